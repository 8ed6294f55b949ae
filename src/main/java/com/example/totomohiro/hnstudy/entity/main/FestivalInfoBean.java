package com.example.totomohiro.hnstudy.entity.main;

/**
 * Reply of festivalInfo/now: the festival picture of the day, or no data when there is none.
 */
public class FestivalInfoBean {

    private int code;
    private DataBean data;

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

    public static class DataBean {

        /**
         * Remembered once the popup is closed, so a festival shows once.
         */
        private int id;
        //        节日图片地址
        private String url;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
