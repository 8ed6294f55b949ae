package com.example.totomohiro.hnstudy.entity.message;

/**
 * Reply of notice/read and notice/info. The callers only look at the code.
 */
public class MessageInfoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
