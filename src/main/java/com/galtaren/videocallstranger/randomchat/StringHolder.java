package com.galtaren.videocallstranger.randomchat;

/**
 * Holds one video URL of the list that ConnectRoomActivity loads.
 */
public class StringHolder {

    /**
     * Package-private, so only classes in this package read it directly.
     */
    String value;

    public void setValue(String value) {
        this.value = value;
    }
}
