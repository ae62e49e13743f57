/*
 * Holds an int phase plus five boolean flags; every flag stays false until set.
 */
package com.galvinia.soltenor.api.model;

public class AaCommGetCurrentPhaseResponse {
    public int phase;
    public boolean with_verify;
    public boolean with_hkiarace;
    public boolean with_hkiarace_binding;
    public boolean with_verify_octopus;
    public boolean with_verify_hkiarace;
}
