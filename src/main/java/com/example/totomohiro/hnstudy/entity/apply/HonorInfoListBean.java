/*
 * Holds the parsed honour-list reply: the outer bean carries code, message and a DataBean, and the
 * DataBean's content list holds one ContentBean per honour. ContentBean alone is Serializable and
 * is static, so one honour can be passed on without its non-serializable wrappers. The accessors
 * copy fields with no checks, and a field the reply omits keeps its Java default: null for text
 * and the list, 0 for numbers and times.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of student-honor/list: the student's honours in data.content.
 */
public class HonorInfoListBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so reading content through it then throws a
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
         * May be null as well as empty; only the empty case can be iterated safely.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One honour. Serializable: the list hands it to AddHonorActivity in a Bundle under "data".
         */
        public static class ContentBean implements Serializable {

            /**
             * Server id of the honour; reads as 0 if the reply leaves it out.
             */
            private int studentHonorId;
            /**
             * Owner of the honour, carried along with each entry.
             */
            private int studentId;
            //        荣誉名称
            private String honorName;
            /**
             * English form of honorName; each language form is stored independently and may be
             * null alone.
             */
            private String honorNameEn;
            /**
             * Date the honour was received, epoch milliseconds.
             */
            private long getTime;
            //        颁发机构
            private String authority;
            /**
             * English form of authority, kept separately from it.
             */
            private String authorityEn;
            //        荣誉描述
            private String honorDesc;
            /**
             * English form of honorDesc, kept separately from it.
             */
            private String honorDescEn;

            public int getStudentHonorId() {
                return studentHonorId;
            }

            public void setStudentHonorId(int studentHonorId) {
                this.studentHonorId = studentHonorId;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getHonorName() {
                return honorName;
            }

            public void setHonorName(String honorName) {
                this.honorName = honorName;
            }

            public String getHonorNameEn() {
                return honorNameEn;
            }

            public void setHonorNameEn(String honorNameEn) {
                this.honorNameEn = honorNameEn;
            }

            /**
             * Named getGetTime because the field is called getTime; JavaBeans naming therefore
             * sees a property called getTime.
             */
            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public String getAuthority() {
                return authority;
            }

            public void setAuthority(String authority) {
                this.authority = authority;
            }

            public String getAuthorityEn() {
                return authorityEn;
            }

            public void setAuthorityEn(String authorityEn) {
                this.authorityEn = authorityEn;
            }

            public String getHonorDesc() {
                return honorDesc;
            }

            public void setHonorDesc(String honorDesc) {
                this.honorDesc = honorDesc;
            }

            public String getHonorDescEn() {
                return honorDescEn;
            }

            public void setHonorDescEn(String honorDescEn) {
                this.honorDescEn = honorDescEn;
            }
        }
    }
}
