package com.example.totomohiro.hnstudy.entity.course;

import java.util.List;

/**
 * Reply of videolog/list: the watch-log rows of one course for the user in data.content. Only
 * how many rows there are is read.
 */
public class VideoLogBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One watch-log row; its fields are not read.
         */
        public static class ContentBean {
        }
    }
}
