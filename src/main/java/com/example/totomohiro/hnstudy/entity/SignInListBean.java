package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of course-plan/list: the class sessions the user signs in to, in data.content.
 */
public class SignInListBean {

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

            private int coursePlanId;
            private String courseName;
            private String courseCoverUrl;
            /**
             * Start and end of the session, epoch milliseconds.
             */
            private long beginTime;
            private long endTime;
            /**
             * 0 while that step is still open (not signed in / not signed back / no leave asked).
             */
            private int isFirstSign;
            private int isLastSign;
            private int isLeave;

            public int getCoursePlanId() {
                return coursePlanId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getIsFirstSign() {
                return isFirstSign;
            }

            public int getIsLastSign() {
                return isLastSign;
            }

            public int getIsLeave() {
                return isLeave;
            }
        }
    }
}
