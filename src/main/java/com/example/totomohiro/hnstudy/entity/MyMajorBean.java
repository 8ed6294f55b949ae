package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of major/list: the majors of the user's class in data.content, shaped like MyClassBean.
 * Code 2001 means the user is not in a class yet.
 */
public class MyMajorBean {

    private int code;
    private String message;
    /**
     * Null when the server sends no data, so callers check the code first.
     */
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

        public static class ContentBean {

            //        专业名称
            private String majorName;

            //        专业介绍(HTML)
            private String majorDesc;

            public String getMajorName() {
                return majorName;
            }

            public String getMajorDesc() {
                return majorDesc;
            }
        }
    }
}
