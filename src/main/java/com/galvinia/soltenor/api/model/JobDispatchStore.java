/*
 * Store record with ids, a name, a location held in two fields, int flags for deleted, store and
 * manager, and create and update dates as doubles.
 */
package com.galvinia.soltenor.api.model;

public class JobDispatchStore {

    public double update_date;

    public String user_group_id;

    public int is_deleted;

    public double create_date;

    public String extension;

    public int is_store;

    public String name;

    public String manager_id;

    public String location;

    public String store_code;

    public String company_domain;

    public String location_en;

    public String store_id;

    public int is_manager;
}
