/*
 * Describes a training item with a folder, file_ids held as a single string, and dates stored as
 * doubles.
 */
package com.galvinia.soltenor.api.model;

public class CorporateMaterialItem {
    public String training_id;
    public String folder;
    public String file_ids;
    public String name;
    public double create_date;
    public double update_date;
    public String status;
    public String app_icon;
}
