package com.example.totomohiro.hnstudy.entity.home;

import java.util.List;

/**
 * The course list reply shared by the course, live, search and purchase screens: one page of
 * courses in data.content.
 */
public class HomeListBean {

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
        /**
         * The live list screens show this number as a count of courses.
         */
        private int totalPages;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public static class ContentBean {

            private int courseId;
            private String courseName;
            private String courseTitle;
            private String courseDesc;
            //        课程详情(HTML)
            private String courseDetail;
            private String courseCoverUrl;
            private String professor;
            /**
             * The kind of course (1, 2, 3...), which the video log requests turn into a rate.
             */
            private int courseType;
            private int courseSource;
            private int begin_enable;
            /**
             * Epoch milliseconds.
             */
            private long createTime;
            private long beginTime;
            /**
             * Live status: "o" live now, "w" not started yet, "e" ended (replay).
             */
            private String liveStatus;
            //        关注人数
            private int focus;
            //        0 未关注 1 已关注
            private int isFocus;
            /**
             * Must be present for every course a list shows: the adapters read it unchecked.
             */
            private ProgressDataBean progressData;
            private LastWatchInfoBean lastWatchInfo;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseDesc() {
                return courseDesc;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getCourseSource() {
                return courseSource;
            }

            public int getBegin_enable() {
                return begin_enable;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            public int getFocus() {
                return focus;
            }

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public ProgressDataBean getProgressData() {
                return progressData;
            }

            public LastWatchInfoBean getLastWatchInfo() {
                return lastWatchInfo;
            }

            public static class ProgressDataBean {

                //        已学完的课时
                private int finish_count;
                //        总课时
                private int total_count;
                /**
                 * When the course was finished, epoch milliseconds; 0 while it is not.
                 */
                private long finish_time;

                public int getFinish_count() {
                    return finish_count;
                }

                public int getTotal_count() {
                    return total_count;
                }

                public long getFinish_time() {
                    return finish_time;
                }
            }

            /**
             * The lesson the user watched last; null when none was watched yet.
             */
            public static class LastWatchInfoBean {

                private String courseVideoId;

                public String getCourseVideoId() {
                    return courseVideoId;
                }
            }
        }
    }
}
