/*
 * Serializable holder of two strings, octopus_no and name, with no behavior.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class AaCommScanOctopusResponse implements Serializable {
   public String octopus_no;
   public String name;
}
