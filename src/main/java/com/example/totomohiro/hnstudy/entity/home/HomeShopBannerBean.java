package com.example.totomohiro.hnstudy.entity.home;

import java.util.List;

/**
 * Reply of the shop's api/front/index/banners, another backend: code 200 (not 1000) means
 * success, and the banners are in data (a plain array).
 */
public class HomeShopBannerBean {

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

        //        图片地址
        private String pic;
        //        点击后打开的商城网页
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
