/*
 * Holds code and message on the outer object and the version fields in the nested DataBean, each
 * through a plain getter and setter pair with no checks. data stays null while nothing sets it, so
 * a caller tests getData() for null before reading a version field.
 */
package com.example.totomohiro.hnstudy.entity;

/**
 * Reply of appVersion/latest: the newest published Android version in data, or no data when
 * none is published.
 */
public class AppVersionBean {

    private int code;
    private String message;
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

    /**
     * Static, so it can be built without an AppVersionBean instance, as a mapper that creates it
     * on its own requires.
     */
    public static class DataBean {

        //        版本号, compared with the installed versionCode
        private int versionCode;

        //        版本名, e.g. "1.2.0"
        private String versionName;

        //        安装包地址
        private String downloadUrl;

        //        更新说明
        private String updateDesc;

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * Stores any int as given, 0 or negative too; an absent value leaves the default 0.
         */
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Null when nothing set it; the text is not checked for being a URL.
         */
        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }
    }
}
