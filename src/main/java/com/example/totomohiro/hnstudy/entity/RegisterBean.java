package com.example.totomohiro.hnstudy.entity;

/**
 * Reply of verify-code and register: only the code (1000 = success) and the server's message.
 */
public class RegisterBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
