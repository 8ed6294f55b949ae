package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of haip-file/upload-many: data lists the stored URL of each uploaded file, in upload
 * order.
 */
public class UpImageBean {

    private int code;
    private String message;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
