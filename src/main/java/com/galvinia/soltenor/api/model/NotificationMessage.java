/*
 * Pairs a default text with a custom string. The annotation binds the key "default", a reserved
 * word in Java, to defaultMsg.
 */
package com.galvinia.soltenor.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NotificationMessage {

    @JsonProperty("default")
    public String defaultMsg;
    public String custom;

}
