package com.example.totomohiro.hnstudy.entity.study;

/**
 * Reply of app/achievement/info: the user's certificate count and total study time.
 */
public class AchievementInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        //        证书数量
        private int certNum;
        /**
         * Total study time, milliseconds.
         */
        private long totalLearnTime;

        public int getCertNum() {
            return certNum;
        }

        public long getTotalLearnTime() {
            return totalLearnTime;
        }
    }
}
