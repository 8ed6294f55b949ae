package com.example.totomohiro.hnstudy.entity.course.lecture;

import java.util.List;

/**
 * Reply of videoLectureComment/commentList: the lecture's top-level comments in data (a plain
 * array), each with its replies in replyList.
 */
public class LectureCommentListBean {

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

    /**
     * One top-level comment.
     */
    public static class DataBean {

        private int commentId;
        /**
         * The author; the list compares it with the signed-in user's id to offer deleting.
         */
        private String userId;
        private String studentName;
        private String headPic;
        private String content;
        /**
         * Epoch milliseconds.
         */
        private long createTime;
        //        点赞数
        private int diggs;
        //        0 未点赞 1 已点赞 (by the signed-in user)
        private int isDigg;
        private List<ReplyListBean> replyList;
        /**
         * Not from the server: whether the list shows this comment's replies.
         */
        private boolean showSubComment;

        public int getCommentId() {
            return commentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getDiggs() {
            return diggs;
        }

        public int getIsDigg() {
            return isDigg;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public boolean isShowSubComment() {
            return showSubComment;
        }

        public void setShowSubComment(boolean showSubComment) {
            this.showSubComment = showSubComment;
        }

        /**
         * One reply under the comment.
         */
        public static class ReplyListBean {

            private int commentId;
            private String userId;
            private String studentName;
            //        被回复人的名字
            private String replyStudentName;
            private String headPic;
            private String content;
            /**
             * Epoch milliseconds.
             */
            private long createTime;

            public int getCommentId() {
                return commentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getReplyStudentName() {
                return replyStudentName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
