package com.example.totomohiro.hnstudy.entity.course.lecture;

/**
 * Reply of videoLecture/info: one lecture in data.
 */
public class LectureDetailsBean {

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

        //        讲座名称
        private String lectureName;
        /**
         * Path of the lecture video on the media host; the screen prefixes the host.
         */
        private String lectureUrl;
        private String lectureCoverUrl;
        //        讲座详情(HTML), shown on the 详情 tab
        private String lectureDetail;

        public String getLectureName() {
            return lectureName;
        }

        public String getLectureUrl() {
            return lectureUrl;
        }

        public String getLectureCoverUrl() {
            return lectureCoverUrl;
        }

        public String getLectureDetail() {
            return lectureDetail;
        }
    }
}
