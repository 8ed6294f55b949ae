package com.example.totomohiro.hnstudy.entity.study.studyData;

import java.util.List;

/**
 * Reply of the four study-situation charts (watchTimeAanalysis, learnDaysAanalysis,
 * watchLiveTimesAanalysis, finishNumAanalysis): one point per date. Each chart reads its own
 * value field; the others stay 0.
 */
public class LearnStituationBean {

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

    public static class DataBean {

        /**
         * The point's label on the x axis (a day, month or year by the asked type).
         */
        private String date;
        /**
         * watchTimeAanalysis: watch time of that date, milliseconds.
         */
        private long totalWatchTime;
        //        learnDaysAanalysis: 学习天数
        private int days;
        //        watchLiveTimesAanalysis: 观看直播次数
        private int times;
        //        finishNumAanalysis: 完成课程数
        private int finishNum;

        public String getDate() {
            return date;
        }

        public long getTotalWatchTime() {
            return totalWatchTime;
        }

        public int getDays() {
            return days;
        }

        public int getTimes() {
            return times;
        }

        public int getFinishNum() {
            return finishNum;
        }
    }
}
