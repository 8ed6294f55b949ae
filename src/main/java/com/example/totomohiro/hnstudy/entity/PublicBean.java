package com.example.totomohiro.hnstudy.entity;

/**
 * The common reply {code, message, data} of calls without a payload of their own. data is read
 * as text: "1"/"0" for is-bind, an unread count, the URL of an uploaded file.
 */
public class PublicBean {

    /**
     * 1000 means success.
     */
    private int code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
