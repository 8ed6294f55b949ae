/*
 * Holds the home page reply: a code, a message and a data object with one list per section, each
 * list typed by its own nested class. Most nested classes have only getters and are read as the
 * reply filled them. WeekLatelyCoursesBean, its ProgressData and NewsBean also have setters, so
 * screens can build entries of the same shape from other replies and show them through the same
 * lists. A list or nested object the reply omits stays null and an int or long stays 0, since
 * nothing here sets defaults. The two course counts are plain numbers stored beside their lists,
 * not derived from them.
 */
package com.example.totomohiro.hnstudy.entity.main.home;

import java.util.List;

/**
 * Reply of app/index/info: everything the home page shows, one list per section in data.
 */
public class HomePageInfoBean {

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
     * A section the server leaves out is null. The home page reads bbsVideos and news without a
     * check, so they must be sent (empty lists are fine).
     */
    public static class DataBean {

        //        直播课程 (only the first is shown)
        private List<VideoOnlinesBean> videoOnlines;
        //        最近在学
        private List<WeekLatelyCoursesBean> weekLatelyCourses;
        /**
         * Kept apart from weekLatelyCourses and never compared with its size, so a reply may
         * report 12 courses while the list carries 3; getWeekLatelyCourseCount returns it
         * unchanged, even when the list is null.
         */
        private int weekLatelyCourseCount;
        //        学习中, shown when weekLatelyCourses is null
        private List<LearningCoursesBean> learningCourses;
        /**
         * Same as weekLatelyCourseCount but for learningCourses; 0 when the reply leaves it out.
         */
        private int learningCourseCount;
        //        试看专区
        private List<VideoAuditionBean> videoAudition;
        //        视频精彩课堂
        private List<BbsVideosBean> bbsVideos;
        //        精彩资讯
        private List<NewsBean> news;
        //        循环广告
        private List<GroupAdsBean> groupAds;

        /**
         * Returns the list as stored, null when the section is missing, so check it before taking
         * element 0.
         */
        public List<VideoOnlinesBean> getVideoOnlines() {
            return videoOnlines;
        }

        public List<WeekLatelyCoursesBean> getWeekLatelyCourses() {
            return weekLatelyCourses;
        }

        public int getWeekLatelyCourseCount() {
            return weekLatelyCourseCount;
        }

        /**
         * Returns the stored list whether or not weekLatelyCourses is null; this getter does not
         * look at the other section.
         */
        public List<LearningCoursesBean> getLearningCourses() {
            return learningCourses;
        }

        public int getLearningCourseCount() {
            return learningCourseCount;
        }

        /**
         * Null when the section is missing, like every list getter here.
         */
        public List<VideoAuditionBean> getVideoAudition() {
            return videoAudition;
        }

        public List<BbsVideosBean> getBbsVideos() {
            return bbsVideos;
        }

        public List<NewsBean> getNews() {
            return news;
        }

        public List<GroupAdsBean> getGroupAds() {
            // Null when the reply has no ads section; an empty array gives an empty list instead.
            return groupAds;
        }

        /**
         * A live course.
         */
        public static class VideoOnlinesBean {

            private int courseId;
            private String courseTitle;
            private String courseCoverUrl;
            private String professor;
            //        关注人数
            private int focus;
            /**
             * "0" not followed by the user, anything else followed.
             */
            private String isFocus;
            /**
             * "o" live now, "w" not started yet, "e" ended (replay).
             */
            private String liveStatus;
            /**
             * Epoch milliseconds.
             */
            private long beginTime;

            public int getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public int getFocus() {
                return focus;
            }

            /**
             * Returns text, unlike the int isFocus of HomeListBean courses, so a check against "0"
             * must compare strings with equals rather than numbers.
             */
            public String getIsFocus() {
                return isFocus;
            }

            /**
             * Returns the one-letter status as text; a null here matches none of the three
             * statuses.
             */
            public String getLiveStatus() {
                return liveStatus;
            }

            /**
             * 0 when the reply leaves the time out.
             */
            public long getBeginTime() {
                return beginTime;
            }
        }

        /**
         * A course the user studied lately. The home page also builds these itself from the other
         * course lists, through the setters.
         */
        public static class WeekLatelyCoursesBean {

            private int courseId;
            private String courseTitle;
            private String courseName;
            /**
             * The list appends "&type=thumb" to it.
             */
            private String courseCoverUrl;
            private String professor;
            //        总课时
            private int totalCnt;
            /**
             * 1 hides the progress.
             */
            private int courseSource;
            /**
             * 1 hides the close button.
             */
            private int beginEnable;
            /**
             * Must be present for every course shown: the list reads it unchecked.
             */
            private ProgressData progressData;

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public void setCourseTitle(String courseTitle) {
                this.courseTitle = courseTitle;
            }

            /**
             * There is no setter, so an entry the home page builds by hand keeps courseName null;
             * only courseTitle is set on those.
             */
            public String getCourseName() {
                return courseName;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public void setCourseCoverUrl(String courseCoverUrl) {
                this.courseCoverUrl = courseCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public void setProfessor(String professor) {
                this.professor = professor;
            }

            /**
             * A separate number from progressData.total_count; setTotalCnt changes only this
             * field, so a hand-built entry needs both set if both are shown.
             */
            public int getTotalCnt() {
                return totalCnt;
            }

            public void setTotalCnt(int totalCnt) {
                this.totalCnt = totalCnt;
            }

            /**
             * No setter, so a hand-built entry keeps 0 here, which leaves the progress visible.
             */
            public int getCourseSource() {
                return courseSource;
            }

            /**
             * No setter, so a hand-built entry keeps 0 and shows the close button.
             */
            public int getBeginEnable() {
                return beginEnable;
            }

            public ProgressData getProgressData() {
                return progressData;
            }

            /**
             * A hand-built entry starts with a null progressData; it has to be given one here
             * before the list reads it.
             */
            public void setProgressData(ProgressData progressData) {
                this.progressData = progressData;
            }

            /**
             * A type of its own, apart from LearningCoursesBean.ProgressDataBean though both hold
             * finish_count and total_count, so moving progress from a learning course means
             * copying the two counts through these setters, e.g. 4 finished of 10 gives
             * setFinish_count(4) and setTotal_count(10).
             */
            public static class ProgressData {

                //        已学完的课时
                private int finish_count;
                //        总课时
                private int total_count;

                /**
                 * Both counts are stored as given; nothing here keeps finish_count at or below
                 * total_count or rejects a total of 0.
                 */
                public int getFinish_count() {
                    return finish_count;
                }

                public void setFinish_count(int finish_count) {
                    this.finish_count = finish_count;
                }

                public int getTotal_count() {
                    return total_count;
                }

                public void setTotal_count(int total_count) {
                    this.total_count = total_count;
                }
            }
        }

        /**
         * A course the user is studying.
         */
        public static class LearningCoursesBean {

            private int courseId;
            private String courseTitle;
            private String courseCoverUrl;
            private String professor;
            /**
             * Must be present: the home page reads it unchecked.
             */
            private ProgressDataBean progressData;

            /**
             * Only getters, so these entries are read as the reply sent them; copying one into the
             * recent list goes through WeekLatelyCoursesBean's setters.
             */
            public int getCourseId() {
                return courseId;
            }

            public String getCourseTitle() {
                return courseTitle;
            }

            public String getCourseCoverUrl() {
                return courseCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public ProgressDataBean getProgressData() {
                return progressData;
            }

            public static class ProgressDataBean {

                //        已学完的课时
                private int finish_count;
                //        总课时
                private int total_count;

                public int getFinish_count() {
                    return finish_count;
                }

                public int getTotal_count() {
                    return total_count;
                }
            }
        }

        /**
         * A trial ("试听") course; its id opens OnLineVideoDetailsActivity.
         */
        public static class VideoAuditionBean {

            private int trialId;
            private String onlineTitle;
            private String onlineCoverUrl;
            private String onlineUrl;
            private String professor;
            //        学习人数
            private int focus;

            public int getTrialId() {
                return trialId;
            }

            public String getOnlineTitle() {
                return onlineTitle;
            }

            public String getOnlineCoverUrl() {
                return onlineCoverUrl;
            }

            /**
             * Returned as stored; nothing here adds a host or checks that it is present.
             */
            public String getOnlineUrl() {
                return onlineUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public int getFocus() {
                return focus;
            }
        }

        /**
         * A highlight video.
         */
        public static class BbsVideosBean {

            /**
             * Read-only like the other reply sections; each of the three strings is null when the
             * reply omits it.
             */
            private String title;
            private String cover;
            private String videoUrl;

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }

        /**
         * A news article. The news screen also builds these from CmsListBean rows, through the
         * setters.
         */
        public static class NewsBean {

            //        标题
            private String cmsTitle;
            //        摘要
            private String cmsDesc;
            //        正文(HTML)
            private String cmsContent;
            /**
             * Cover picture; the list appends "&type=thumb" to it.
             */
            private String cmsIco;

            /**
             * Getters return what the reply or a setter stored last; an entry built from a
             * CmsListBean row holds only what its builder set, the rest null.
             */
            public String getCmsTitle() {
                return cmsTitle;
            }

            public void setCmsTitle(String cmsTitle) {
                this.cmsTitle = cmsTitle;
            }

            public String getCmsDesc() {
                return cmsDesc;
            }

            public void setCmsDesc(String cmsDesc) {
                this.cmsDesc = cmsDesc;
            }

            public String getCmsContent() {
                return cmsContent;
            }

            public void setCmsContent(String cmsContent) {
                this.cmsContent = cmsContent;
            }

            public String getCmsIco() {
                return cmsIco;
            }

            public void setCmsIco(String cmsIco) {
                this.cmsIco = cmsIco;
            }
        }

        /**
         * A rotating ad.
         */
        public static class GroupAdsBean {

            /**
             * File key of the picture; the home page loads it through haip-file/download.
             */
            private String pic;
            //        点击后打开的网页
            private String url;

            /**
             * Null when the ad has no picture; nothing here filters such ads out of the list.
             */
            public String getPic() {
                return pic;
            }

            /**
             * Returned as stored, without any check that it is a web address.
             */
            public String getUrl() {
                return url;
            }
        }
    }
}
