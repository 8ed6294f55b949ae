package com.example.totomohiro.hnstudy.entity.home;

import java.util.List;

/**
 * Reply of ad/getAdList: the home carousel's ads in data (a plain array).
 */
public class AdListBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Sent back with ad/addClicks when the ad is tapped.
         */
        private int adId;
        /**
         * Path of the picture on the media host; an ad without one is not shown.
         */
        private String mobileImgUrl;
        //        点击后打开的网页
        private String link;

        public int getAdId() {
            return adId;
        }

        public String getMobileImgUrl() {
            return mobileImgUrl;
        }

        public String getLink() {
            return link;
        }
    }
}
