package com.example.totomohiro.hnstudy.entity.course;

/**
 * Reply of course/info_v1: one course, for the course screen and the live course screen.
 */
public class CourseDetailsBean {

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

        private String courseName;
        private String courseTitle;
        /**
         * The course's description as HTML.
         */
        private String courseDetail;
        private String courseCoverUrl;
        /**
         * The kind of course (1, 2, 3...).
         */
        private int courseType;
        /**
         * 0 for the school's own courses (with homework and progress saved on pause), other values
         * for online and live courses.
         */
        private int courseSource;
        /**
         * 1 when the course gives a certificate.
         */
        private int cert;
        private String professor;
        private String professorDesc;
        /**
         * Start of a live course, epoch milliseconds.
         */
        private long beginTime;
        /**
         * How many users follow the course.
         */
        private int focus;
        /**
         * 0 while the user does not follow the course, 1 once he does.
         */
        private int isFocus;
        private ProgressDataBean progressData;
        private LastWatchInfoBean lastWatchInfo;

        public String getCourseName() {
            return courseName;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCourseDetail() {
            return courseDetail;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getCourseSource() {
            return courseSource;
        }

        public int getCert() {
            return cert;
        }

        public String getProfessor() {
            return professor;
        }

        public String getProfessorDesc() {
            return professorDesc;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public int getFocus() {
            return focus;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public ProgressDataBean getProgressData() {
            return progressData;
        }

        public LastWatchInfoBean getLastWatchInfo() {
            return lastWatchInfo;
        }

        /**
         * Must be present: the course screen reads it unchecked.
         */
        public static class ProgressDataBean {

            /**
             * When the course was finished, epoch milliseconds; 0 while it is not.
             */
            private long finish_time;

            public long getFinish_time() {
                return finish_time;
            }
        }

        /**
         * The lesson the user watched last; null when none was watched yet.
         */
        public static class LastWatchInfoBean {

            private int courseVideoId;
            /**
             * Where the user stopped in it, milliseconds.
             */
            private long currentTime;

            public int getCourseVideoId() {
                return courseVideoId;
            }

            public long getCurrentTime() {
                return currentTime;
            }
        }
    }
}
