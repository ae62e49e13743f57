/*
 * Binds a name to workflow location input data; both are set once by the constructor and exposed
 * only through getters, so neither can be replaced afterwards.
 */
package com.galvinia.soltenor.event;

import com.galvinia.soltenor.api.model.WorkflowLocationInputData;

public class LocationFieldItem {
    private String name;
    private WorkflowLocationInputData location;

    public LocationFieldItem(String name, WorkflowLocationInputData location) {
        this.name = name;
        this.location = location;
    }

    public WorkflowLocationInputData getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }
}
