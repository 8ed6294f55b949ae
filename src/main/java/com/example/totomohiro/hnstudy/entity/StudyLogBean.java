package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of course-video-log/study-log for {beginDate, endDate}: the watch time of each day that
 * has a log, and the number of days the user studied.
 */
public class StudyLogBean {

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

        //        学习的天数
        private int learnDays;
        /**
         * One entry per day with a log, oldest first; days without one are left out.
         */
        private List<DateListBean> dateList;

        public int getLearnDays() {
            return learnDays;
        }

        public List<DateListBean> getDateList() {
            return dateList;
        }

        public static class DateListBean {

            /**
             * The day as epoch milliseconds in text, e.g. "1718035200000": the String overloads of
             * DateUtils.getMillisecondDate2/3 turn it into the day label the chart slots use.
             */
            private String stateDate;
            /**
             * Watch time of that day, milliseconds.
             */
            private long watchTime;

            public String getStateDate() {
                return stateDate;
            }

            public long getWatchTime() {
                return watchTime;
            }
        }
    }
}
