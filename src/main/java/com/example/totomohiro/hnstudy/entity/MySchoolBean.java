package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of school/list: the user's school in data.content, shaped like MyClassBean. Code 2001
 * means the user is not in a class yet.
 */
public class MySchoolBean {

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

            //        学校名称: the title of a row in MySchoolAdapter
            private String schoolName;

            //        学校介绍(HTML)
            private String schoolDesc;

            public String getSchoolName() {
                return schoolName;
            }

            public String getSchoolDesc() {
                return schoolDesc;
            }
        }
    }
}
