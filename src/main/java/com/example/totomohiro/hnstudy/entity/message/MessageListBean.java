/*
 * Holds the parsed notice-list reply. The code and message describe the call, and DataBean holds
 * the list. Each ContentBean is one notice with its id, title, HTML body, raw files JSON, sender,
 * creation time and read flag. Only getters exist, so the values stay as they were parsed.
 */
package com.example.totomohiro.hnstudy.entity.message;

import java.util.List;

/**
 * Reply of notice/mylist: the user's notices in data.content.
 */
public class MessageListBean {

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

            /**
             * Identifies the notice; it reads 0 when the key is absent.
             */
            private int noticeId;
            private String title;
            //        通知正文(HTML)
            private String content;
            /**
             * The attached files as JSON text, handed on to MessageDetailsActivity unread.
             */
            private String files;
            private String creatorName;
            /**
             * Epoch milliseconds.
             */
            private long createTime;
            //        0 未读
            private int isRead;

            public int getNoticeId() {
                return noticeId;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getFiles() {
                return files;
            }

            public String getCreatorName() {
                return creatorName;
            }

            /**
             * Reads 0 when the key is absent, which is the epoch itself rather than "no time".
             */
            public long getCreateTime() {
                return createTime;
            }

            /**
             * Reads 0, the unread value, also when the reply omits the key, because an int field
             * defaults to 0.
             */
            public int getIsRead() {
                return isRead;
            }
        }
    }
}
