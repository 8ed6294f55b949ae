package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of course-video-log/list: the user's saved progress of the asked lessons, one entry per
 * lesson that has any, in data. Times are milliseconds.
 */
public class VideoPositionBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int courseVideoId;
        /**
         * How far the user has got.
         */
        private long currentTime;
        /**
         * Where the user stopped last time: the resume point.
         */
        private long lastCurrentTime;
        private int totalTime;
        /**
         * The share of the lesson the user may seek within (0 to 1).
         */
        private double viewRatio;

        public int getCourseVideoId() {
            return courseVideoId;
        }

        public long getCurrentTime() {
            return currentTime;
        }

        public long getLastCurrentTime() {
            return lastCurrentTime;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public double getViewRatio() {
            return viewRatio;
        }
    }
}
