/*
 * Holds the lists of job types and stores, which are both null until assigned.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class JobDispatchOptionsResponse {

    public List<JobDispatchType> types;

    public List<JobDispatchStore> stores;

}
