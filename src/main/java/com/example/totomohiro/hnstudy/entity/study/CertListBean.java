package com.example.totomohiro.hnstudy.entity.study;

import java.util.List;

/**
 * Reply of app/cert/list: the finished courses the user holds a certificate for, in data.content.
 */
public class CertListBean {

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

        public static class ContentBean {

            private String courseTitle;
            /**
             * Read unchecked for every row, so the server sends it for each certificate.
             */
            private ProgressDataBean progressData;

            public String getCourseTitle() {
                return courseTitle;
            }

            public ProgressDataBean getProgressData() {
                return progressData;
            }

            public static class ProgressDataBean {

                /**
                 * When the course was finished, epoch milliseconds: the certificate's date.
                 */
                private long finish_time;

                public long getFinish_time() {
                    return finish_time;
                }
            }
        }
    }
}
