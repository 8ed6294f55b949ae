package com.example.totomohiro.hnstudy.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of course-video/list_v1: the lessons (videos, or audio for videoType "2") of one course in
 * data.content. Times are milliseconds.
 */
public class VideoBean {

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

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One lesson. Serializable because the episode list goes to SelectCourseActivity in an
         * Intent. The progress fields are filled in afterwards from course-video-log/list
         * (VideoPositionBean).
         */
        public static class ContentBean implements Serializable {

            private int courseVideoId;
            private String videoTitle;
            /**
             * Path on the media host; the player puts the host in front.
             */
            private String videoUrl;
            private String videoCoverUrl;
            private int totalTime;
            /**
             * How far the user has got.
             */
            private long currentTime;
            /**
             * Where the user stopped last time: the resume point.
             */
            private long lastCurrentTime;
            /**
             * The share of the lesson the user may seek within (0 to 1).
             */
            private double viewRatio;
            /**
             * Not sent by the server: marks the lesson now playing in the lists.
             */
            private boolean playing;

            public int getCourseVideoId() {
                return courseVideoId;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getVideoCoverUrl() {
                return videoCoverUrl;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public long getCurrentTime() {
                return currentTime;
            }

            public void setCurrentTime(long currentTime) {
                this.currentTime = currentTime;
            }

            public long getLastCurrentTime() {
                return lastCurrentTime;
            }

            public void setLastCurrentTime(long lastCurrentTime) {
                this.lastCurrentTime = lastCurrentTime;
            }

            public double getViewRatio() {
                return viewRatio;
            }

            public void setViewRatio(double viewRatio) {
                this.viewRatio = viewRatio;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
