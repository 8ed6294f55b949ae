/*
 * Holds one reply with a code, a message and a data object whose content list carries trial course
 * rows. Every field has only a getter, so rows are read as they arrived and nothing in these
 * classes lets code change a row.
 */
package com.example.totomohiro.hnstudy.entity.live;

import java.util.List;

/**
 * Reply of videoOnlineTrial/list: one page of trial ("试听") courses in data.content.
 */
public class LiveDataBean {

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
         * Null when the reply has no content list, so a caller checks it before looping.
         */
        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * One trial course; its id opens OnLineVideoDetailsActivity.
         */
        public static class ContentBean {

            private int trialId;
            private String trialTitle;
            /**
             * The list appends "&type=thumb" to it.
             */
            private String trialCoverUrl;
            //        讲师
            private String professor;
            /**
             * Epoch milliseconds.
             */
            private long createTime;

            public int getTrialId() {
                return trialId;
            }

            public String getTrialTitle() {
                return trialTitle;
            }

            public String getTrialCoverUrl() {
                return trialCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            /**
             * 0 when the reply leaves the time out, since the field is a primitive long.
             */
            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
