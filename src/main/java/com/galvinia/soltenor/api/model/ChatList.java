/*
 * Pairs a chatId with an isFavorite flag and holds no other state.
 */
package com.galvinia.soltenor.api.model;

public class ChatList {

    public String chatId;

    public boolean isFavorite;
}
