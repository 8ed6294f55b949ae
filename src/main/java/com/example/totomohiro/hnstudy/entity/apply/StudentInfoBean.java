/*
 * Holds one student application record inside a small envelope made of a numeric status code, a
 * message text and a nested DataBean. The outer class and DataBean are plain mutable holders: each
 * private field has a public getter and setter, and no setter checks, trims or converts what it is
 * given, so any validation belongs to the caller. Only getWorkingLife adds logic, substituting a
 * default when its field is empty, and DataBean.toString renders all of its own fields on one
 * line. Instances share no state and no call order is required; an object is usable right after
 * no-argument construction.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import android.text.TextUtils;

/**
 * Declares no constructor, so only the implicit no-argument one exists; code starts at 0 and data
 * and message start as null until their setters assign them.
 */
public class StudentInfoBean {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until setData is called; a caller reading nested values such as
     * getData().getStudentName() must check for null first or get a NullPointerException.
     */
    private DataBean data;
    /**
     * Free text stored exactly as given; null when never set.
     */
    private String message;

    /**
     * Returns the stored value; the class itself attaches no meaning to any particular code.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are also
     * seen through this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Keeps the passed reference rather than a copy, so later edits to that object show through
     * getData; passing null clears it.
     */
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
     * Static nested class, so it is created with new StudentInfoBean.DataBean() and holds no link
     * to an outer StudentInfoBean; it can be built and filled on its own and attached later
     * through setData.
     */
    public static class DataBean {

        /**
         * Many text fields come in pairs, a base field and a twin with the En suffix; no method
         * keeps a pair in step, so each half must be set separately.
         */
        private String applyReason;
        private String applyReasonEn;
        /**
         * bornCity and bornCityText, like liveCity and liveCityText, are separate fields with
         * separate setters; changing one leaves the other untouched.
         */
        private String bornCity;
        private String country;
        /**
         * The three long fields createTime, lmt and statementDate read as 0 when unset, and the
         * class applies no unit, range or format to them.
         */
        private long createTime;
        private String creator;
        private String education;
        private String email;
        private String idCard;
        private String idCardFront;
        private String idCardOther;
        private String imToken;
        private String liveCity;
        private long lmt;
        private String mobile;
        private String modifier;
        private String nameCardFront;
        private String nameCardFrontEn;
        private String nameCardOther;
        private String nameCardOtherEn;
        private String qq;
        private String recommendLetter;
        private String recommendLetterEn;
        /**
         * studentId is an int defaulting to 0, while studentNo is a separate String; neither is
         * derived from the other.
         */
        private int studentId;
        private String studentName;
        private String studentNo;
        private String studentSex;
        private String surname;
        private String theName;
        private String urgentContact;
        private String urgentContactEn;
        private String urgentContactEmail;
        private String urgentContactMobile;
        private String urgentContactRelationship;
        private String urgentContactRelationshipEn;
        private String urgentContactSurname;
        private String urgentContactTheName;
        private String weixin;
        private String workingLife;
        private String bornCityText;
        private String liveCityText;
        private String motivationLetter;
        private String motivationLetterEn;
        private String contactAddress;
        private String contactAddressEn;
        private String declarant;
        private String declarantEn;
        private long statementDate;
        private String industry;
        private String industryEn;
        private String position;
        private String positionEn;
        private String studentPic;
        private String channelCode;
        /**
         * birth and highSchoolGraduationYear are kept as Strings, so no date or year parsing
         * happens here and any text, including an empty string, is stored unchanged.
         */
        private String birth;
        private String highSchoolGraduationYear;

        /**
         * The getter and setter pairs from here on share one pattern: the getter returns the field
         * as stored and the setter assigns the argument with no check, so passing null clears a
         * value. getWorkingLife is the single exception.
         */
        public String getUrgentContactEn() {
            return urgentContactEn;
        }

        public void setUrgentContactEn(String urgentContactEn) {
            this.urgentContactEn = urgentContactEn;
        }

        public String getHighSchoolGraduationYear() {
            return highSchoolGraduationYear;
        }

        public void setHighSchoolGraduationYear(String highSchoolGraduationYear) {
            this.highSchoolGraduationYear = highSchoolGraduationYear;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public String getMotivationLetter() {
            return motivationLetter;
        }

        public void setMotivationLetter(String motivationLetter) {
            this.motivationLetter = motivationLetter;
        }

        public String getMotivationLetterEn() {
            return motivationLetterEn;
        }

        public void setMotivationLetterEn(String motivationLetterEn) {
            this.motivationLetterEn = motivationLetterEn;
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

        /**
         * Returns the raw long; 0 means either never set or set to zero, and callers cannot tell
         * which.
         */
        public long getStatementDate() {
            return statementDate;
        }

        public void setStatementDate(long statementDate) {
            this.statementDate = statementDate;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getIndustryEn() {
            return industryEn;
        }

        public void setIndustryEn(String industryEn) {
            this.industryEn = industryEn;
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

        public String getStudentPic() {
            return studentPic;
        }

        public void setStudentPic(String studentPic) {
            this.studentPic = studentPic;
        }

        public String getBornCityText() {
            return bornCityText;
        }

        public void setBornCityText(String bornCityText) {
            this.bornCityText = bornCityText;
        }

        public String getLiveCityText() {
            return liveCityText;
        }

        public void setLiveCityText(String liveCityText) {
            this.liveCityText = liveCityText;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getApplyReasonEn() {
            return applyReasonEn;
        }

        public void setApplyReasonEn(String applyReasonEn) {
            this.applyReasonEn = applyReasonEn;
        }

        public String getBornCity() {
            return bornCity;
        }

        public void setBornCity(String bornCity) {
            this.bornCity = bornCity;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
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

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardOther() {
            return idCardOther;
        }

        public void setIdCardOther(String idCardOther) {
            this.idCardOther = idCardOther;
        }

        /**
         * Kept and returned as plain text like every other String field; nothing here masks,
         * checks or expires it.
         */
        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public String getLiveCity() {
            return liveCity;
        }

        public void setLiveCity(String liveCity) {
            this.liveCity = liveCity;
        }

        public long getLmt() {
            return lmt;
        }

        public void setLmt(long lmt) {
            this.lmt = lmt;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getModifier() {
            return modifier;
        }

        public void setModifier(String modifier) {
            this.modifier = modifier;
        }

        public String getNameCardFront() {
            return nameCardFront;
        }

        public void setNameCardFront(String nameCardFront) {
            this.nameCardFront = nameCardFront;
        }

        public String getNameCardFrontEn() {
            return nameCardFrontEn;
        }

        public void setNameCardFrontEn(String nameCardFrontEn) {
            this.nameCardFrontEn = nameCardFrontEn;
        }

        public String getNameCardOther() {
            return nameCardOther;
        }

        public void setNameCardOther(String nameCardOther) {
            this.nameCardOther = nameCardOther;
        }

        public String getNameCardOtherEn() {
            return nameCardOtherEn;
        }

        public void setNameCardOtherEn(String nameCardOtherEn) {
            this.nameCardOtherEn = nameCardOtherEn;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getRecommendLetter() {
            return recommendLetter;
        }

        public void setRecommendLetter(String recommendLetter) {
            this.recommendLetter = recommendLetter;
        }

        public String getRecommendLetterEn() {
            return recommendLetterEn;
        }

        public void setRecommendLetterEn(String recommendLetterEn) {
            this.recommendLetterEn = recommendLetterEn;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
        }

        public String getStudentSex() {
            return studentSex;
        }

        public void setStudentSex(String studentSex) {
            this.studentSex = studentSex;
        }

        /**
         * surname and theName are stored apart from studentName; no method builds the full name
         * from the parts or splits it back.
         */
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

        /**
         * The urgent contact details are spread over independent fields for name parts, email,
         * mobile and relationship, several with En twins; nothing here combines
         * urgentContactSurname and urgentContactTheName into urgentContact or keeps them
         * consistent.
         */
        public String getUrgentContact() {
            return urgentContact;
        }

        public void setUrgentContact(String urgentContact) {
            this.urgentContact = urgentContact;
        }

        public String getUrgentContactEmail() {
            return urgentContactEmail;
        }

        public void setUrgentContactEmail(String urgentContactEmail) {
            this.urgentContactEmail = urgentContactEmail;
        }

        public String getUrgentContactMobile() {
            return urgentContactMobile;
        }

        public void setUrgentContactMobile(String urgentContactMobile) {
            this.urgentContactMobile = urgentContactMobile;
        }

        public String getUrgentContactRelationship() {
            return urgentContactRelationship;
        }

        public void setUrgentContactRelationship(String urgentContactRelationship) {
            this.urgentContactRelationship = urgentContactRelationship;
        }

        public String getUrgentContactRelationshipEn() {
            return urgentContactRelationshipEn;
        }

        public void setUrgentContactRelationshipEn(String urgentContactRelationshipEn) {
            this.urgentContactRelationshipEn = urgentContactRelationshipEn;
        }

        public String getUrgentContactSurname() {
            return urgentContactSurname;
        }

        public void setUrgentContactSurname(String urgentContactSurname) {
            this.urgentContactSurname = urgentContactSurname;
        }

        public String getUrgentContactTheName() {
            return urgentContactTheName;
        }

        public void setUrgentContactTheName(String urgentContactTheName) {
            this.urgentContactTheName = urgentContactTheName;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }

        // Falls back to "1" when no working life is set
        public String getWorkingLife() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // returns "1"; a string of spaces is not empty and comes back unchanged, so " "
            // returns " " while "" returns "1".
            if (TextUtils.isEmpty(workingLife)){
                return "1";
            }
            // Any non-empty stored value passes straight through, so a stored "3" returns "3".
            return workingLife;
        }

        /**
         * Stores the argument as given, including null or ""; the "1" default is applied only on
         * read, so the field itself keeps the empty value.
         */
        public void setWorkingLife(String workingLife) {
            this.workingLife = workingLife;
        }

        /**
         * Builds the text from the raw fields, not from the getters, so an empty workingLife
         * prints as workingLife='null' or workingLife='' even though getWorkingLife would return
         * "1".
         */
        @Override
        public String toString() {
            // Each DataBean field appears once, in roughly declaration order except that
            // studentPic and urgentContactEn are placed among earlier entries; String values are
            // wrapped in single quotes, numbers are not, and null strings print as 'null'. A newly
            // added field appears here only if a matching line is added by hand. The outer code
            // and message are not included because this method belongs to DataBean.
            return "DataBean{" +
                    "applyReason='" + applyReason + '\'' +
                    ", applyReasonEn='" + applyReasonEn + '\'' +
                    ", bornCity='" + bornCity + '\'' +
                    ", country='" + country + '\'' +
                    ", createTime=" + createTime +
                    ", creator='" + creator + '\'' +
                    ", education='" + education + '\'' +
                    ", email='" + email + '\'' +
                    ", idCard='" + idCard + '\'' +
                    ", idCardFront='" + idCardFront + '\'' +
                    ", idCardOther='" + idCardOther + '\'' +
                    ", imToken='" + imToken + '\'' +
                    ", liveCity='" + liveCity + '\'' +
                    ", lmt=" + lmt +
                    ", mobile='" + mobile + '\'' +
                    ", modifier='" + modifier + '\'' +
                    ", nameCardFront='" + nameCardFront + '\'' +
                    ", nameCardFrontEn='" + nameCardFrontEn + '\'' +
                    ", nameCardOther='" + nameCardOther + '\'' +
                    ", nameCardOtherEn='" + nameCardOtherEn + '\'' +
                    ", qq='" + qq + '\'' +
                    ", recommendLetter='" + recommendLetter + '\'' +
                    ", recommendLetterEn='" + recommendLetterEn + '\'' +
                    ", studentPic='" + studentPic + '\'' +
                    ", studentId=" + studentId +
                    ", studentName='" + studentName + '\'' +
                    ", studentNo='" + studentNo + '\'' +
                    ", studentSex='" + studentSex + '\'' +
                    ", surname='" + surname + '\'' +
                    ", theName='" + theName + '\'' +
                    ", urgentContact='" + urgentContact + '\'' +
                    ", urgentContactEn='" + urgentContactEn + '\'' +
                    ", urgentContactEmail='" + urgentContactEmail + '\'' +
                    ", urgentContactMobile='" + urgentContactMobile + '\'' +
                    ", urgentContactRelationship='" + urgentContactRelationship + '\'' +
                    ", urgentContactRelationshipEn='" + urgentContactRelationshipEn + '\'' +
                    ", urgentContactSurname='" + urgentContactSurname + '\'' +
                    ", urgentContactTheName='" + urgentContactTheName + '\'' +
                    ", weixin='" + weixin + '\'' +
                    ", workingLife='" + workingLife + '\'' +
                    ", bornCityText='" + bornCityText + '\'' +
                    ", liveCityText='" + liveCityText + '\'' +
                    ", motivationLetter='" + motivationLetter + '\'' +
                    ", motivationLetterEn='" + motivationLetterEn + '\'' +
                    ", contactAddress='" + contactAddress + '\'' +
                    ", contactAddressEn='" + contactAddressEn + '\'' +
                    ", declarant='" + declarant + '\'' +
                    ", declarantEn='" + declarantEn + '\'' +
                    ", statementDate=" + statementDate +
                    ", industry='" + industry + '\'' +
                    ", industryEn='" + industryEn + '\'' +
                    ", position='" + position + '\'' +
                    ", positionEn='" + positionEn + '\'' +
                    ", channelCode='" + channelCode + '\'' +
                    ", birth='" + birth + '\'' +
                    ", highSchoolGraduationYear='" + highSchoolGraduationYear + '\'' +
                    '}';
        }
    }
}
