/*
 * Holds learning-statistics results: a status code, a message and a nested set of figures such as
 * total and today's learning time, days studied and course counts. Each value is only stored and
 * returned by plain getters and setters, with no computation, validation or link between fields.
 */
package com.example.totomohiro.hnstudy.entity.study.studyData;

/**
 * 计算这个学习时间 总数据集
 */
public class LearnSituationTimeDataBean {

    private int code;
    /**
     * Stays null until setData is called, so a caller reading a figure through getData() must
     * check for null first.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Being a static nested class, it can be created without an outer instance; each numeric field
     * reads as zero until its setter runs.
     */
    public static class DataBean {

//        学习的总天数
        private int learnTotalDays;

//        学习的总时间
        private long totalLearnTime;


        /**
         * 今日学习/参与学习的时间
         */
        private long todayLearnTime;

//        今日观看的时间
        private long todayWatchTime;

//        观看 直播的次数
        private int watchLiveTimes;

//        学习了多少门课
        private int finishCourseNum;

//        必修课完成率
        private double bxFinishRate;

//        选修课  学习了多少门
        private int finishXXCourseNum;

//        必修课  学习的多少门
        private int finishBXCourseNum;


//        连续学习的天数
        private int continuousLearnDays;


        /**
         * Kept as a long like totalLearnTime, but nothing here fixes the time unit or ties today's
         * value to the total.
         */
        public long getTodayLearnTime() {
            return todayLearnTime;
        }

        public void setTodayLearnTime(long todayLearnTime) {
            this.todayLearnTime = todayLearnTime;
        }

        public long getTodayWatchTime() {
            return todayWatchTime;
        }

        public void setTodayWatchTime(long todayWatchTime) {
            this.todayWatchTime = todayWatchTime;
        }

        public int getContinuousLearnDays() {
            return continuousLearnDays;
        }

        public void setContinuousLearnDays(int continuousLearnDays) {
            this.continuousLearnDays = continuousLearnDays;
        }

        public int getWatchLiveTimes() {
            return watchLiveTimes;
        }

        public void setWatchLiveTimes(int watchLiveTimes) {
            this.watchLiveTimes = watchLiveTimes;
        }


        /**
         * Returned exactly as set, with no clamping, so its range depends entirely on the caller;
         * it is not derived from finishBXCourseNum.
         */
        public double getBxFinishRate() {
            return bxFinishRate;
        }

        public void setBxFinishRate(double bxFinishRate) {
            this.bxFinishRate = bxFinishRate;
        }

        /**
         * Stored on its own: it is not computed as finishXXCourseNum plus finishBXCourseNum, and
         * nothing keeps the three counts consistent.
         */
        public int getFinishCourseNum() {
            return finishCourseNum;
        }

        public void setFinishCourseNum(int finishCourseNum) {
            this.finishCourseNum = finishCourseNum;
        }

        public long getTotalLearnTime() {
            return totalLearnTime;
        }

        public void setTotalLearnTime(long totalLearnTime) {
            this.totalLearnTime = totalLearnTime;
        }

        public int getFinishBXCourseNum() {
            return finishBXCourseNum;
        }

        public void setFinishBXCourseNum(int finishBXCourseNum) {
            this.finishBXCourseNum = finishBXCourseNum;
        }

        public int getLearnTotalDays() {
            return learnTotalDays;
        }

        public void setLearnTotalDays(int learnTotalDays) {
            this.learnTotalDays = learnTotalDays;
        }

        public int getFinishXXCourseNum() {
            return finishXXCourseNum;
        }

        /**
         * Like every setter here, it accepts any int, including negatives, without checks.
         */
        public void setFinishXXCourseNum(int finishXXCourseNum) {
            this.finishXXCourseNum = finishXXCourseNum;
        }
    }


}
