package com.galtaren.videocallstranger.randomchat.model;

/**
 * One tile of the video room: the drawable it shows and its label.
 */
public class ApiResponse {

    private int code;
    private String message;

    /**
     * Plain holder. The code and message are set once here and never changed.
     */
    public ApiResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
