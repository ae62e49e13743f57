package com.galvinia.soltenor.event;

/**
 * Asks a chat room to play a voice message: the chat, the file, whether the request succeeded
 * and whether the file is still on its way.
 */
public class AudioPlayTask {
    public String chatId;
    public String fileId;
    public boolean success;
    public boolean pending;

    public AudioPlayTask(String chatId, String fileId, boolean success, boolean pending) {
        this.chatId = chatId;
        this.fileId = fileId;
        this.success = success;
        this.pending = pending;
    }
}
