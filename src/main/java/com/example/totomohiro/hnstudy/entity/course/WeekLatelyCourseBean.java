/*
 * Holds a course-listing response as plain mutable objects: an envelope with a status code and
 * message, a data block with a count and a list of course entries, and per-course nested objects
 * for the last watch position and progress counters. Each accessor only reads or writes its own
 * field, with no validation, copying or derived values, so whatever is set is returned unchanged.
 * Unset int and long fields read as 0, and unset String, list and nested-object fields read as
 * null. Readers must check data, weekLatelyCourses, lastWatchInfo and progressData before
 * dereferencing them.
 */
package com.example.totomohiro.hnstudy.entity.course;

import java.util.List;

/**
 * Top-level envelope whose code and message sit beside data rather than inside it, so an instance
 * can carry a code and message while data is still null.
 */
public class WeekLatelyCourseBean {

    private int code;
    /**
     * Null until setData is called, so getData().getWeekLatelyCourses() throws
     * NullPointerException on an envelope that has only a code and message.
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
     * Static nested class, so it can be created without a WeekLatelyCourseBean instance. The count
     * and the list are stored independently and no code keeps them in step, so
     * weekLatelyCourseCount can differ from weekLatelyCourses.size(). A count of 0 can also come
     * with a null list rather than an empty one.
     */
    public static class DataBean {

        private int weekLatelyCourseCount;
        private List<WeekLatelyCoursesBean> weekLatelyCourses;

        public int getWeekLatelyCourseCount() {
            return weekLatelyCourseCount;
        }

        public void setWeekLatelyCourseCount(int weekLatelyCourseCount) {
            this.weekLatelyCourseCount = weekLatelyCourseCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the result changes this bean's contents for every holder of that reference.
         */
        public List<WeekLatelyCoursesBean> getWeekLatelyCourses() {
            return weekLatelyCourses;
        }

        public void setWeekLatelyCourses(List<WeekLatelyCoursesBean> weekLatelyCourses) {
            this.weekLatelyCourses = weekLatelyCourses;
        }

        /**
         * One course entry, with scalar fields plus two optional nested objects. Its totalCnt and
         * progressData.total_count are separate fields that nothing links, so they can disagree.
         */
        public static class WeekLatelyCoursesBean {

            private int beactive;
            private int beginEnable;
            private int courseCategory;
            private String courseCoverUrl;
            private int courseCredit;
            private String courseDesc;
            private String courseDetail;
            private int courseId;
            private String courseName;
            private String courseNo;
            private int courseSource;
            private String courseTitle;
            private int courseType;
            /**
             * createTime and lmt are long while the other numeric fields are int, so values beyond
             * the int range fit here; narrowing them to int would truncate them.
             */
            private long createTime;
            private String creator;
            /**
             * Held as an int rather than a boolean, so any value is accepted, and callers must
             * compare against specific values instead of treating it as true or false.
             */
            private int isFocus;
            /**
             * Both nested references stay null unless a setter assigns them, so each needs a null
             * check before its getters are used.
             */
            private LastWatchInfoBean lastWatchInfo;
            private long lmt;
            private String modifier;
            private String professor;
            private String professorDesc;
            private ProgressDataBean progressData;
            private int totalCnt;

            public int getBeactive() {
                return beactive;
            }

            public void setBeactive(int beactive) {
                this.beactive = beactive;
            }

            public int getBeginEnable() {
                return beginEnable;
            }

            public void setBeginEnable(int beginEnable) {
                this.beginEnable = beginEnable;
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

            public int getCourseCredit() {
                return courseCredit;
            }

            public void setCourseCredit(int courseCredit) {
                this.courseCredit = courseCredit;
            }

            public String getCourseDesc() {
                return courseDesc;
            }

            public void setCourseDesc(String courseDesc) {
                this.courseDesc = courseDesc;
            }

            public String getCourseDetail() {
                return courseDetail;
            }

            public void setCourseDetail(String courseDetail) {
                this.courseDetail = courseDetail;
            }

            public int getCourseId() {
                return courseId;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getCourseNo() {
                return courseNo;
            }

            public void setCourseNo(String courseNo) {
                this.courseNo = courseNo;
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

            public int getCourseType() {
                return courseType;
            }

            public void setCourseType(int courseType) {
                this.courseType = courseType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public int getIsFocus() {
                return isFocus;
            }

            public void setIsFocus(int isFocus) {
                this.isFocus = isFocus;
            }

            public LastWatchInfoBean getLastWatchInfo() {
                return lastWatchInfo;
            }

            public void setLastWatchInfo(LastWatchInfoBean lastWatchInfo) {
                this.lastWatchInfo = lastWatchInfo;
            }

            public long getLmt() {
                return lmt;
            }

            public void setLmt(long lmt) {
                this.lmt = lmt;
            }

            public String getModifier() {
                return modifier;
            }

            public void setModifier(String modifier) {
                this.modifier = modifier;
            }

            public String getProfessor() {
                return professor;
            }

            public void setProfessor(String professor) {
                this.professor = professor;
            }

            public ProgressDataBean getProgressData() {
                return progressData;
            }

            public void setProgressData(ProgressDataBean progressData) {
                this.progressData = progressData;
            }

            public int getTotalCnt() {
                return totalCnt;
            }

            public void setTotalCnt(int totalCnt) {
                this.totalCnt = totalCnt;
            }

            public String getProfessorDesc() {
                return professorDesc;
            }

            public void setProfessorDesc(String professorDesc) {
                this.professorDesc = professorDesc;
            }

            /**
             * Watch position as two ints: currentTime is an int here, while the progress last_time
             * field below is a long, so the two cannot be assigned to each other without a cast.
             */
            public static class LastWatchInfoBean {

                private int currentTime;
                private int courseVideoId;

                public int getCurrentTime() {
                    return currentTime;
                }

                public void setCurrentTime(int currentTime) {
                    this.currentTime = currentTime;
                }

                public int getCourseVideoId() {
                    return courseVideoId;
                }

                public void setCourseVideoId(int courseVideoId) {
                    this.courseVideoId = courseVideoId;
                }
            }

            /**
             * The snake_case field names carry into the accessor names (getSum_time,
             * getFinish_count), so renaming a field means renaming its accessor pair too. sum_time
             * is an int here but a long in the ProgressDataBean nested in LearnPathBean, so the
             * two classes are not interchangeable.
             */
            public static class ProgressDataBean {

                private int finish_count;
                private long last_time;
                private int sum_time;
                private int total_count;

                public int getSum_time() {
                    return sum_time;
                }

                public void setSum_time(int sum_time) {
                    this.sum_time = sum_time;
                }

                /**
                 * Nothing here computes a ratio. If a caller divides these ints, 3 / 10 gives 0
                 * rather than 0.3, and a total_count of 0 throws ArithmeticException.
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
}
