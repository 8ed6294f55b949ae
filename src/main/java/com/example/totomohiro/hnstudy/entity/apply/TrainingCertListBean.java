/*
 * Holds the parsed training-certificate list reply: the outer bean carries code, message and a
 * DataBean, and the DataBean's content list holds one ContentBean per certificate. Each
 * certificate keeps its name, issuer and introduction in a Chinese and an English field.
 * ContentBean is static and Serializable, so one certificate can be passed on without the
 * non-serializable wrappers. The accessors copy values with no checks, and missing fields stay
 * null or 0.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of studentTrainingCert/list: the student's training certificates in data.content.
 */
public class TrainingCertListBean {

    private int code;
    private String message;
    /**
     * Null when the reply carries no data object; reading content through it then throws.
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
         * May be null as well as empty; only an empty list can be iterated safely.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One certificate. Serializable: the list hands it to AddTrainingCertActivity in a Bundle
         * under "data".
         */
        public static class ContentBean implements Serializable {

            /**
             * Server id of the certificate; reads as 0 when absent.
             */
            private int studentTrainingCertId;
            /**
             * Owner of the certificate, carried in each entry.
             */
            private int studentId;
            //        证书名称
            private String certificationName;
            /**
             * English form of certificationName; each form is stored independently and may be null
             * alone.
             */
            private String certificationNameEn;
            /**
             * Date the certificate was obtained, epoch milliseconds.
             */
            private long getTime;
            //        颁发机构
            private String issuingAgency;
            /**
             * English form of issuingAgency, kept apart from it.
             */
            private String issuingAgencyEn;
            //        证书介绍
            private String introduction;
            /**
             * English form of introduction, kept apart from it.
             */
            private String introductionEn;

            public int getStudentTrainingCertId() {
                return studentTrainingCertId;
            }

            public void setStudentTrainingCertId(int studentTrainingCertId) {
                this.studentTrainingCertId = studentTrainingCertId;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getCertificationName() {
                return certificationName;
            }

            public void setCertificationName(String certificationName) {
                this.certificationName = certificationName;
            }

            public String getCertificationNameEn() {
                return certificationNameEn;
            }

            public void setCertificationNameEn(String certificationNameEn) {
                this.certificationNameEn = certificationNameEn;
            }

            /**
             * Named getGetTime because the field is called getTime; JavaBeans naming sees a
             * property called getTime. It is 0 when the reply omits the date.
             */
            public long getGetTime() {
                return getTime;
            }

            public void setGetTime(long getTime) {
                this.getTime = getTime;
            }

            public String getIssuingAgency() {
                return issuingAgency;
            }

            public void setIssuingAgency(String issuingAgency) {
                this.issuingAgency = issuingAgency;
            }

            public String getIssuingAgencyEn() {
                return issuingAgencyEn;
            }

            public void setIssuingAgencyEn(String issuingAgencyEn) {
                this.issuingAgencyEn = issuingAgencyEn;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getIntroductionEn() {
                return introductionEn;
            }

            public void setIntroductionEn(String introductionEn) {
                this.introductionEn = introductionEn;
            }
        }
    }
}
