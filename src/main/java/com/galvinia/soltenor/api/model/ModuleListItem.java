/*
 * Maps one module entry whose permission value may come in as a single integer or as an array, and
 * turns both shapes into a list of strings through a Jackson setter.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModuleListItem implements Serializable {
    public String module_key;
    private List<String> permission;

    @JsonSetter("permission")
    public void setPermission(JsonNode node) {
        // A new list is made on every call, so a null node leaves an empty list; getPermission
        // returns null only if this setter never ran.
        permission = new ArrayList<>();
        if (node != null) {
            // An integer 5 becomes ["5"]. An array [1, "read"] becomes ["1", "read"] through
            // asText. A string scalar is not an int and has size 0, so it adds nothing.
            if (node.isInt()) {
                permission.add(String.valueOf(node.asInt()));
            } else {
                int size = node.size();
                for (int i = 0; i < size; i++) {
                    permission.add(node.get(i).asText());
                }
            }
        }
    }

    public List<String> getPermission() {
        return permission;
    }
}
