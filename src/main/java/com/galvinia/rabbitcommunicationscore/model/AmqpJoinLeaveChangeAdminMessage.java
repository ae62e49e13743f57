/*
 * Holds a membership change payload: affected user names, the actor, and the removed and inserted
 * lists.
 */
package com.galvinia.rabbitcommunicationscore.model;

import java.util.List;

public class AmqpJoinLeaveChangeAdminMessage {

    public List<String> user_names;
    public String actor;
    public List<String> removed;
    public List<String> inserted;
}
