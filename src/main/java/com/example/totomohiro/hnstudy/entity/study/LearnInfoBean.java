/*
 * Holds the parsed learning-summary reply. The outer object has the status code and message, and
 * DataBean carries four int counts for days, videos, courses and notes, read through getters only.
 */
package com.example.totomohiro.hnstudy.entity.study;

/**
 * Reply of app/learn/info: the counts on the learning data screen.
 */
public class LearnInfoBean {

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

    /**
     * Any count the reply leaves out reads as 0, so a 0 does not prove the server sent that value.
     */
    public static class DataBean {

        //        学习天数
        private int learnDays;
        //        学习视频数
        private int learnVideoNum;
        //        学习课程数
        private int learnCourseNum;
        //        笔记数
        private int videoNoteCount;

        public int getLearnDays() {
            return learnDays;
        }

        public int getLearnVideoNum() {
            return learnVideoNum;
        }

        public int getLearnCourseNum() {
            return learnCourseNum;
        }

        public int getVideoNoteCount() {
            return videoNoteCount;
        }
    }
}
