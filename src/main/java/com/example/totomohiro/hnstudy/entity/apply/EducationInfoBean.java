/*
 * Holds the parsed education-list reply: the outer bean carries the status code, the message and a
 * DataBean, whose content list holds one ContentBean per education record. Only ContentBean is
 * Serializable, so a single record can be passed between screens while the wrappers cannot. Every
 * getter and setter copies the field as is, with no checks. A field missing from the reply stays
 * at its Java default: null for strings and the list, 0 for numbers.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of student-education/list: the student's education records in data.content.
 */
public class EducationInfoBean {

    /**
     * Kept as an int, so a reply without a code reads as 0, not null.
     */
    private int code;
    private String message;
    /**
     * Null when the reply has no data object; getData().getContent() then throws a
     * NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null if the reply omits content, and iterating it then throws; an empty list simply
         * yields no records.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One education record. Serializable: the list hands it to AddEducationActivity in a
         * Bundle under "data" for editing.
         */
        public static class ContentBean implements Serializable {

            /**
             * Server id of the record; as an int, a missing id reads as 0.
             */
            private int studentEducationId;
            //        学校名称
            private String schoolName;
            /**
             * English form of schoolName; the two are set separately, so either can be null while
             * the other is filled.
             */
            private String schoolNameEn;
            //        是否统招 1 是 2 否
            private int isUnified;
            /**
             * Key of the education_type dictionary.
             */
            private String education;
            //        学位证书图片地址
            private String degree;
            //        毕业证书图片地址
            private String diploma;
            //        专业
            private String majorName;
            /**
             * English form of majorName, set independently of it.
             */
            private String majorNameEn;
            /**
             * Epoch milliseconds.
             */
            private long beginTime;
            /**
             * Same unit as beginTime; nothing here checks that it is not earlier than beginTime,
             * and it is 0 when absent.
             */
            private long endTime;

            public int getStudentEducationId() {
                return studentEducationId;
            }

            public void setStudentEducationId(int studentEducationId) {
                this.studentEducationId = studentEducationId;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getSchoolNameEn() {
                return schoolNameEn;
            }

            public void setSchoolNameEn(String schoolNameEn) {
                this.schoolNameEn = schoolNameEn;
            }

            public int getIsUnified() {
                return isUnified;
            }

            public void setIsUnified(int isUnified) {
                // Accepts any int, so the 1/2 coding is not enforced; the default 0 means neither
                // value.
                this.isUnified = isUnified;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                // Stores the dictionary key, not its label; the label comes from a separate
                // lookup.
                this.education = education;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getDiploma() {
                return diploma;
            }

            public void setDiploma(String diploma) {
                this.diploma = diploma;
            }

            public String getMajorName() {
                return majorName;
            }

            public void setMajorName(String majorName) {
                this.majorName = majorName;
            }

            public String getMajorNameEn() {
                return majorNameEn;
            }

            public void setMajorNameEn(String majorNameEn) {
                this.majorNameEn = majorNameEn;
            }

            public long getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(long beginTime) {
                // Expects milliseconds: a time of 1,000,000,000 seconds must be passed as
                // 1,000,000,000,000, or it lands 1000 times too early.
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }
        }
    }
}
