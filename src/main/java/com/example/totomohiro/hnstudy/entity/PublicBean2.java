package com.example.totomohiro.hnstudy.entity;

/**
 * Reply of the exception platform (platform/exceptionInfo/save), whose message field is "msg".
 */
public class PublicBean2 {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
