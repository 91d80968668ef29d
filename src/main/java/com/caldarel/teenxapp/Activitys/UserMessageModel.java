package com.caldarel.teenxapp.Activitys;

/**
 * One chat message as kept in the Realtime Database under the user's node; the no-argument
 * constructor and setters let the database read it back.
 */
public class UserMessageModel {
    /**
     * The getter and setter names give the stored keys senderId, message and timestamp. Renaming
     * one changes the key, and existing messages would no longer fill it.
     */
    private String senderId;
    private String message;
    private long timestamp;

    public UserMessageModel() {
    }

    /**
     * senderId tells the user's own messages apart from the admin's replies in the same node.
     */
    public UserMessageModel(String senderId, String message, long timestamp) {
        this.senderId = senderId;
        this.message = message;
        this.timestamp = timestamp;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Epoch milliseconds.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
