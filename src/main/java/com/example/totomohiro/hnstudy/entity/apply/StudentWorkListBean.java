/*
 * Holds the parsed work-experience list reply: the outer bean carries code, message and a
 * DataBean, and the DataBean's content list holds one ContentBean per job. Each job keeps a
 * Chinese and an English form of its text fields side by side. The trade field holds a dictionary
 * key that must be resolved to a label for display. ContentBean is static and Serializable, so one
 * job can be passed on without the wrappers, which are not. Getters and setters copy values with
 * no checks, and omitted fields keep Java defaults.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of student-work/list: the student's work experience in data.content.
 */
public class StudentWorkListBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so getData().getContent() then throws a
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
         * May be null if the reply omits it, and iterating it then throws; an empty list yields no
         * jobs.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One job. Serializable: the list hands it to AddWorkActivity in a Bundle under "data".
         */
        public static class ContentBean implements Serializable {

            /**
             * Server id of the job; as an int it reads as 0 when absent.
             */
            private int studentWorkId;
            /**
             * Owner of the job, repeated in each entry.
             */
            private int studentId;
            //        公司名称
            private String companyName;
            /**
             * English form of companyName; the two forms are set separately, and either may be
             * null while the other is filled.
             */
            private String companyNameEn;
            /**
             * Key of the trade_detail dictionary (行业).
             */
            private String trade;
            //        部门
            private String department;
            /**
             * English form of department, held independently of it.
             */
            private String departmentEn;
            //        职位
            private String position;
            /**
             * English form of position, held independently of it.
             */
            private String positionEn;
            /**
             * Epoch milliseconds.
             */
            private long beginTime;
            /**
             * Same unit as beginTime; no check keeps it at or after beginTime, and it is 0 when
             * the reply omits it.
             */
            private long endTime;
            //        工作描述
            private String workDesc;
            /**
             * English form of workDesc, held independently of it.
             */
            private String workDescEn;

            public int getStudentWorkId() {
                return studentWorkId;
            }

            public void setStudentWorkId(int studentWorkId) {
                this.studentWorkId = studentWorkId;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getCompanyNameEn() {
                return companyNameEn;
            }

            public void setCompanyNameEn(String companyNameEn) {
                this.companyNameEn = companyNameEn;
            }

            public String getTrade() {
                return trade;
            }

            /**
             * Stores the trade_detail key as given; an unknown key is accepted and would find no
             * label in the dictionary.
             */
            public void setTrade(String trade) {
                this.trade = trade;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
            }

            public String getDepartmentEn() {
                return departmentEn;
            }

            public void setDepartmentEn(String departmentEn) {
                this.departmentEn = departmentEn;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPositionEn() {
                return positionEn;
            }

            public void setPositionEn(String positionEn) {
                this.positionEn = positionEn;
            }

            public long getBeginTime() {
                return beginTime;
            }

            /**
             * Takes milliseconds: a start of 1,000,000,000 seconds must be passed as
             * 1,000,000,000,000, or it lands 1000 times too early.
             */
            public void setBeginTime(long beginTime) {
                this.beginTime = beginTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public String getWorkDesc() {
                return workDesc;
            }

            public void setWorkDesc(String workDesc) {
                this.workDesc = workDesc;
            }

            public String getWorkDescEn() {
                return workDescEn;
            }

            public void setWorkDescEn(String workDescEn) {
                this.workDescEn = workDescEn;
            }
        }
    }
}
