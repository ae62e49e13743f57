/*
 * Serializable holder of four permit strings, with expiry_date kept as text rather than as a date
 * type.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class AaCommScanAraPermitResponse implements Serializable {
   public String permit_no;
   public String name;
   public String company;
   public String expiry_date;
}
