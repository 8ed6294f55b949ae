/*
 * Holds the parsed foreign-language list reply: the outer bean carries code, message and a
 * DataBean, and the DataBean's content list holds one ContentBean per language entry. Three of the
 * entry's fields are dictionary keys, and a label is needed to show each of them. ContentBean is
 * static and Serializable, so a single entry can be passed on without the wrappers, which are not.
 * Accessors copy fields without checks, so an omitted field stays null or 0.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of student-lan/list: the student's foreign languages in data.content.
 */
public class LanguageInfoListBean {

    private int code;
    private String message;
    /**
     * Null when the reply carries no data object; getData().getContent() then throws.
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
         * May be null if the reply omits it; an empty list means no language entries.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One language entry. Serializable: the list hands it to AddLanguageActivity in a Bundle
         * under "data".
         */
        public static class ContentBean implements Serializable {

            /**
             * Server id of the entry; an int, so a missing id reads as 0.
             */
            private int studentLanId;
            /**
             * Owner of the entry, carried along with each one.
             */
            private int studentId;
            /**
             * Key of the ForeignLSort dictionary (外语语种).
             */
            private String lanCategory;
            //        语种名称
            private String lanCategoryName;
            /**
             * Key of the foreign_test_type dictionary (考试科目).
             */
            private String lanSubject;
            //        成绩
            private String lanGrade;
            /**
             * Key of the language_Level dictionary (等级).
             */
            private String lanLevel;
            /**
             * Date of the test, epoch milliseconds.
             */
            private long getTime;
            /**
             * When the entry was made, epoch milliseconds.
             */
            private long createTime;

            public int getStudentLanId() {
                return studentLanId;
            }

            public void setStudentLanId(int studentLanId) {
                this.studentLanId = studentLanId;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getLanCategory() {
                return lanCategory;
            }

            public void setLanCategory(String lanCategory) {
                this.lanCategory = lanCategory;
            }

            /**
             * Stored alongside the lanCategory key, so the language name can be shown without a
             * dictionary lookup; the two are set independently and nothing keeps them in step.
             */
            public String getLanCategoryName() {
                return lanCategoryName;
            }

            public void setLanCategoryName(String lanCategoryName) {
                this.lanCategoryName = lanCategoryName;
            }

            public String getLanSubject() {
                return lanSubject;
            }

            public void setLanSubject(String lanSubject) {
                this.lanSubject = lanSubject;
            }

            public String getLanGrade() {
                return lanGrade;
            }

            /**
             * The grade is free text, so a non-numeric result such as a letter grade fits; its
             * format is not checked.
             */
            public void setLanGrade(String lanGrade) {
                this.lanGrade = lanGrade;
            }

            public String getLanLevel() {
                return lanLevel;
            }

            public void setLanLevel(String lanLevel) {
                this.lanLevel = lanLevel;
            }

            /**
             * Named getGetTime because the field is called getTime; JavaBeans naming sees a
             * property called getTime.
             */
            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            /**
             * Differs from getTime: this is when the entry was recorded, not when the test was
             * taken, and it may be later than getTime.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
