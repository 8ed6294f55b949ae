package com.example.totomohiro.hnstudy.entity.apply;

import java.util.List;

/**
 * Reply of student/checkInfo. Code 1000: the application is complete and message says so.
 * Code 2000: it is not, and data lists what is missing, one entry per field.
 */
public class CheckInfoBean {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        //        未填写的项
        private String field;
        //        说明
        private String content;

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
