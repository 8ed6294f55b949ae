/*
 * Holds the parsed news-list reply. The top object has the status code and message, and DataBean
 * holds the page of articles. Each ContentBean is one article with its title, summary, HTML body,
 * cover image, extra pictures and read count. Only getters exist, so the beans cannot be changed
 * once they are built.
 */
package com.example.totomohiro.hnstudy.entity.news;

import java.util.List;

/**
 * Reply of cms/list: one page of news articles in data.content.
 */
public class CmsListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            //        标题
            private String cmsTitle;
            //        摘要
            private String cmsDesc;
            //        正文(HTML)
            private String cmsContent;
            //        封面图
            private String cmsIco;
            //        配图
            private List<String> cmsPics;
            //        阅读数
            private int clicks;

            public String getCmsTitle() {
                return cmsTitle;
            }

            public String getCmsDesc() {
                return cmsDesc;
            }

            public String getCmsContent() {
                return cmsContent;
            }

            public String getCmsIco() {
                return cmsIco;
            }

            /**
             * Null when the reply has no cmsPics key, so callers must handle both null and an
             * empty list.
             */
            public List<String> getCmsPics() {
                return cmsPics;
            }

            /**
             * Reads 0 both for an article nobody has read and for a missing key.
             */
            public int getClicks() {
                return clicks;
            }
        }
    }
}
