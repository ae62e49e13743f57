/*
 * Serializable pair of flags, success and suspended, which are both false by default.
 */
package com.galvinia.soltenor.api.model;

import java.io.Serializable;

public class LoginSuspendedResponse implements Serializable {
    public boolean success;
    public boolean suspended;
}
