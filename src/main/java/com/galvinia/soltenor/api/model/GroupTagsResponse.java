/*
 * Wraps a list of tag strings, and the list is null until assigned.
 */
package com.galvinia.soltenor.api.model;

import java.util.List;

public class GroupTagsResponse {
    public List<String> tags;
}
