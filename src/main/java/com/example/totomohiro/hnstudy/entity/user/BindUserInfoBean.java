/*
 * Holds the parsed student-record reply. The top object carries the code, the message and a
 * DataBean. DataBean holds the student's identity, contact, declaration and contract fields, many
 * of them dictionary keys or text codes rather than display values. Every field has a plain getter
 * and setter, so a caller can build or change a record in memory. The setters store each value as
 * given, with no checks.
 */
package com.example.totomohiro.hnstudy.entity.user;

/**
 * Reply of student/info and student/info-pram: the student record bound to the user (or
 * found by student number). A code other than 1000 means there is none.
 */
public class BindUserInfoBean {

    private int code;
    private String message;
    /**
     * Stays null when the reply has no data object, so check it before reading any field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Changing code changes whether the reply counts as a found record, since 1000 is the value
     * that means one exists.
     */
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
         * Reads 0 when the key is missing, so 0 cannot tell an absent id from a real one.
         */
        private int studentId;
        //        学员编号
        private String studentNo;
        //        姓名
        private String studentName;
        //        姓(拼音)
        private String surname;
        //        名(拼音)
        private String theName;
        /**
         * "0" is female, anything else male.
         */
        private String studentSex;
        /**
         * Key of the country_type dictionary.
         */
        private String country;
        private String idCard;
        /**
         * Key of the education_type dictionary.
         */
        private String education;
        private String mobile;
        /**
         * Birthday as text, e.g. "2000-01-31".
         */
        private String birth;
        //        渠道码
        private String channelCode;
        //        联系地址
        private String contactAddress;
        private String contactAddressEn;
        //        填报人
        private String declarant;
        private String declarantEn;
        /**
         * Date of the declaration, epoch milliseconds.
         */
        private long statementDate;
        //        高中毕业年份
        private String highSchoolGraduationYear;
        /**
         * Path of the signed contract; empty before signing.
         */
        private String contractPdf;
        //        是否签约 1 已签
        private int isSign;

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getStudentNo() {
            return studentNo;
        }

        /**
         * Kept as text, so a number with leading zeros such as "007" keeps them.
         */
        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSurname() {
            return surname;
        }

        public void setSurname(String surname) {
            this.surname = surname;
        }

        public String getTheName() {
            return theName;
        }

        public void setTheName(String theName) {
            this.theName = theName;
        }

        public String getStudentSex() {
            return studentSex;
        }

        /**
         * Stores any text with no check. Under the rule above, any value but "0", such as "1" or
         * "", reads as male.
         */
        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        public String getCountry() {
            return country;
        }

        /**
         * Expects a country_type key, not a display name; nothing here checks the value.
         */
        public void setCountry(String country) {
            this.country = country;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getEducation() {
            return education;
        }

        /**
         * Expects an education_type key, not a display name; the value is stored unchecked.
         */
        public void setEducation(String education) {
            this.education = education;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBirth() {
            return birth;
        }

        /**
         * Stored as plain text with no parsing, so a value such as "31/01/2000" is kept exactly as
         * given.
         */
        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getContactAddressEn() {
            return contactAddressEn;
        }

        public void setContactAddressEn(String contactAddressEn) {
            this.contactAddressEn = contactAddressEn;
        }

        public String getDeclarant() {
            return declarant;
        }

        public void setDeclarant(String declarant) {
            this.declarant = declarant;
        }

        public String getDeclarantEn() {
            return declarantEn;
        }

        public void setDeclarantEn(String declarantEn) {
            this.declarantEn = declarantEn;
        }

        public long getStatementDate() {
            return statementDate;
        }

        /**
         * Holds epoch milliseconds. A value of 0, the default when unset, is the epoch itself
         * rather than no date.
         */
        public void setStatementDate(long statementDate) {
            this.statementDate = statementDate;
        }

        public String getHighSchoolGraduationYear() {
            return highSchoolGraduationYear;
        }

        public void setHighSchoolGraduationYear(String highSchoolGraduationYear) {
            this.highSchoolGraduationYear = highSchoolGraduationYear;
        }

        public String getContractPdf() {
            return contractPdf;
        }

        /**
         * An empty path goes with a record that is not yet signed. This setter leaves isSign
         * alone, so setIsSign must be called as well to keep the two in step.
         */
        public void setContractPdf(String contractPdf) {
            this.contractPdf = contractPdf;
        }

        public int getIsSign() {
            return isSign;
        }

        /**
         * isSign stays 0 when unset or missing from the reply, and 0 is not the signed value 1.
         */
        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }
}
