/*
 * Holds one mention in a chat message: user id, name, location and length.
 */
package com.galvinia.rabbitcommunicationscore.model;

public class AmqpMessageMention {

    public String user_id;
    public String name;
    public int location;
    public int length;

}
