package com.example.totomohiro.hnstudy.entity.study;

import java.util.List;

/**
 * Reply of app/learnPathCInfo for courseIds "5,7": one entry per asked course, in the order of
 * the ids, which StudyRouteActivity copies into its LearnPathBean rows by index.
 */
public class LearnPathCInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The same text fields as LearnPathBean.DataBean, which receives them.
     */
    public static class DataBean {

        //        课程成绩
        private String score;
        /**
         * Empty when the course has no homework, "1" when it was handed in.
         */
        private String hasHomeWork;
        //        开课月份
        private String begin_month;
        /**
         * Homework grade as a letter; "F" withholds the certificate.
         */
        private String hwscore;

        public String getScore() {
            return score;
        }

        public String getHasHomeWork() {
            return hasHomeWork;
        }

        public String getBegin_month() {
            return begin_month;
        }

        public String getHwscore() {
            return hwscore;
        }
    }
}
