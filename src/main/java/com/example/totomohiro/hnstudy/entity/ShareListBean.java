/*
 * Mirrors the share/my-list reply read-only, with getters but no setters. data.content holds one
 * ContentBean per post of the page. Each post carries its id, title, text, author name and
 * picture, its counts and its joined picture string.
 */
package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * Reply of share/my-list: one page of the user's share posts in data.content.
 */
public class ShareListBean {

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
         * The stored list itself, not a copy; null when the reply had no content.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private int shareId;
            private String shareTitle;
            private String shareContent;
            /**
             * Picture URLs joined by '|', e.g. "a.png|b.png|"; empty or null for a text-only post.
             */
            private String sharePic;
            private String studentName;
            private String studentPic;
            //        评论数
            private int comments;
            //        点赞数
            private int praises;

            public int getShareId() {
                return shareId;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            /**
             * Raw joined text: a caller splitting it with split("\\|") must escape the bar because
             * split takes a regex, and "a.png|b.png|" then gives two URLs, since split drops
             * trailing empty strings.
             */
            public String getSharePic() {
                return sharePic;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentPic() {
                return studentPic;
            }

            /**
             * Counts as sent; 0 when absent, the int default.
             */
            public int getComments() {
                return comments;
            }

            public int getPraises() {
                return praises;
            }
        }
    }
}
