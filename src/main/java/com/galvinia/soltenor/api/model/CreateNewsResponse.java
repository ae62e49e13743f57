/*
 * Single isSuccess flag, which is false on a new instance until it is assigned.
 */
package com.galvinia.soltenor.api.model;

public class CreateNewsResponse {
    public boolean isSuccess;
}
