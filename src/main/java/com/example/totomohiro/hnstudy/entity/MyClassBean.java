package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of classes/list: the user's classes in data.content. Code 2001 means the user is not in
 * a class yet.
 */
public class MyClassBean {

    private int code;
    private String message;
    /**
     * Null when the server sends no data, so callers check the code first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean {

            //        班级名称
            private String className;

            //        班级介绍(HTML)
            private String classDesc;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getClassDesc() {
                return classDesc;
            }

            public void setClassDesc(String classDesc) {
                this.classDesc = classDesc;
            }
        }
    }
}
