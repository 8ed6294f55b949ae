/*
 * Only getters exist, so Java callers can only read the fields. They hold whatever the reply put
 * there or else the defaults: null for text and lists, 0 for lmt. data.content keeps the entries
 * in the order of the list it was given.
 */
package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of course-catalog/list: the catalog entries of one course, one page in data.content.
 */
public class CatlogBean {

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

        /**
         * Returns the stored list itself, not a copy, so a caller changing it changes the bean;
         * null when content was never set.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One catalog entry.
         */
        public static class ContentBean {

            private String catalogTitle;
            private String catalogName;
            private String catalogDesc;
            /**
             * The entry's full text (the row shows catalogDesc).
             */
            private String catalogDetail;
            private String picUrl;
            /**
             * Last modified, epoch milliseconds.
             */
            private long lmt;

            public String getCatalogTitle() {
                return catalogTitle;
            }

            public String getCatalogName() {
                return catalogName;
            }

            public String getCatalogDesc() {
                return catalogDesc;
            }

            public String getCatalogDetail() {
                return catalogDetail;
            }

            public String getPicUrl() {
                return picUrl;
            }

            /**
             * 0 when lmt is absent, the default of a long, so a caller cannot tell a missing value
             * from a real zero.
             */
            public long getLmt() {
                return lmt;
            }
        }
    }
}
