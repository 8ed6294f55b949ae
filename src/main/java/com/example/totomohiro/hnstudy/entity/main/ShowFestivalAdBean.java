package com.example.totomohiro.hnstudy.entity.main;

/**
 * Reply of festivalInfo/ad: the start-up ad, or no data when there is none.
 */
public class ShowFestivalAdBean {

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

        //        广告图片地址
        private String url;
        /**
         * Page opened when the picture is tapped.
         */
        private String link;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
