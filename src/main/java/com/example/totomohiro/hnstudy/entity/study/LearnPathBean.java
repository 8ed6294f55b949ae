/*
 * Holds a course-path response whose data is a flat list of course entries, each with begin and
 * end times, score and homework fields kept as text, and an optional nested progress object. Each
 * accessor only reads or writes its own field, and nothing validates, copies or derives values.
 * Unset numbers read as 0, while an unset list, string or progressData reads as null. Unlike
 * WeekLatelyCourseBean, there is no wrapper block with a separate count, so code written for one
 * response shape cannot read the other.
 */
package com.example.totomohiro.hnstudy.entity.study;

import java.util.List;

/**
 * Envelope with code and message next to a list that is held directly as data.
 */
public class LearnPathBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so entries can be built without a LearnPathBean instance. Its field set
     * overlaps WeekLatelyCoursesBean, but the two are unrelated types, and some names differ, such
     * as begin_enable versus beginEnable.
     */
    public static class DataBean {

        private int beactive;
        private String professor;
        private String courseName;
        /**
         * isAuth, isFocus and focus are plain ints. focus and isFocus are separate fields with
         * their own accessors, so setting one leaves the other unchanged.
         */
        private int isAuth;
        private int totalCnt;
        private int isFocus;
        private long createTime;
        private String courseNo;
        private int courseCredit;
        private int begin_enable;
        private int courseId;
        private String courseDetail;
        /**
         * beginTime and endTime are stored as given, with no check that endTime is not before
         * beginTime.
         */
        private long beginTime;
        private long endTime;
        private int courseType;
        private String creator;
        private String courseDesc;
        private String modifier;
        private int focus;
        private ProgressDataBean progressData;
        private int courseCategory;
        private String courseCoverUrl;
        private int courseSource;
        private String courseTitle;
        private long lmt;
        private String professorDesc;           //关于老师
        /**
         * score, hasHomeWork, begin_month, liveStatus and hwscore are Strings, so any numeric use
         * is up to callers. Integer.parseInt on a null or non-numeric value throws
         * NumberFormatException.
         */
        private String score;
        private String hasHomeWork;
        private String begin_month;
        private String liveStatus;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHwscore() {
            return hwscore;
        }

        public void setHwscore(String hwscore) {
            this.hwscore = hwscore;
        }

        /**
         * Declared after its accessors. Java lets methods use a field declared later in the class,
         * so moving this line changes nothing.
         */
        private String hwscore;



        public String getBegin_month() {
            return begin_month;
        }

        public void setBegin_month(String begin_month) {
            this.begin_month = begin_month;
        }




        public String getHasHomeWork() {
            return hasHomeWork;
        }

        public void setHasHomeWork(String hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }



        public int getCourseType() {
            return courseType;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCourseDesc() {
            return courseDesc;
        }

        public void setCourseDesc(String courseDesc) {
            this.courseDesc = courseDesc;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public int getFocus() {
            return focus;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }
        public ProgressDataBean getProgressData() {
            return progressData;
        }

        public void setProgressData(ProgressDataBean progressData) {
            this.progressData = progressData;
        }

        public int getCourseCategory() {
            return courseCategory;
        }

        public void setCourseCategory(int courseCategory) {
            this.courseCategory = courseCategory;
        }

        public String getCourseCoverUrl() {
            return courseCoverUrl;
        }

        public void setCourseCoverUrl(String courseCoverUrl) {
            this.courseCoverUrl = courseCoverUrl;
        }

        public int getCourseSource() {
            return courseSource;
        }

        public void setCourseSource(int courseSource) {
            this.courseSource = courseSource;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public int getBeactive() {
            return beactive;
        }

        public void setBeactive(int beactive) {
            this.beactive = beactive;
        }

        public String getProfessor() {
            return professor;
        }

        public void setProfessor(String professor) {
            this.professor = professor;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public long getLmt() {
            return lmt;
        }

        public void setLmt(long lmt) {
            this.lmt = lmt;
        }

        public int getIsAuth() {
            return isAuth;
        }

        public void setIsAuth(int isAuth) {
            this.isAuth = isAuth;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getCourseNo() {
            return courseNo;
        }

        public void setCourseNo(String courseNo) {
            this.courseNo = courseNo;
        }

        public int getCourseCredit() {
            return courseCredit;
        }

        public void setCourseCredit(int courseCredit) {
            this.courseCredit = courseCredit;
        }

        public int getBegin_enable() {
            return begin_enable;
        }

        public void setBegin_enable(int begin_enable) {
            this.begin_enable = begin_enable;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseDetail() {
            return courseDetail;
        }

        public void setCourseDetail(String courseDetail) {
            this.courseDetail = courseDetail;
        }


        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getProfessorDesc() {
            return professorDesc;
        }

        public void setProfessorDesc(String professorDesc) {
            this.professorDesc = professorDesc;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Separate from the ProgressDataBean in WeekLatelyCourseBean: sum_time is a long here and
         * there is an extra finish_time. Values copied across must be converted and checked for
         * int range.
         */
        public static class ProgressDataBean {

            private long last_time;
            private long sum_time;
            private int finish_count;
            private int total_count;
            private long finish_time;

            public long getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(long finish_time) {
                this.finish_time = finish_time;
            }

            public long getSum_time() {
                return sum_time;
            }

            public void setSum_time(long sum_time) {
                this.sum_time = sum_time;
            }

            /**
             * No method derives a percentage from these counts. A caller computing finish_count /
             * total_count with ints gets 0 for 4 / 9, and a total_count of 0 throws
             * ArithmeticException, so callers must guard for zero.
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

            public long getLast_time() {
                return last_time;
            }

            public void setLast_time(long last_time) {
                this.last_time = last_time;
            }
        }
    }
}
