package com.galvinia.soltenor.event;

/**
 * Snapshot of the push-to-talk service: its threads, connection, chat, push-to-talk and Bluetooth
 * states, and the status text it shows.
 */
public class PttServiceState {
    public boolean sendThreadRunning;
    public boolean readThreadRunning;
    public boolean connected;
    public String chatId;
    public String chatName;
    public String contactId;
    public boolean destroyed;
    public int pttState;
    public int btState;
    public String statusDescription;

    public PttServiceState(boolean sendThreadRunning, boolean readThreadRunning, boolean connected,
                           String chatId, String chatName, String contactId, boolean destroyed,
                           int pttState, int btState, String statusDescription) {
        this.sendThreadRunning = sendThreadRunning;
        this.readThreadRunning = readThreadRunning;
        this.connected = connected;
        this.chatId = chatId;
        this.chatName = chatName;
        this.contactId = contactId;
        this.destroyed = destroyed;
        this.pttState = pttState;
        this.btState = btState;
        this.statusDescription = statusDescription;
    }
}
