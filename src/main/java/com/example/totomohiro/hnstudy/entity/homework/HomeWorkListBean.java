package com.example.totomohiro.hnstudy.entity.homework;

import java.util.List;

/**
 * Reply of homework/mylist: one page of the user's homework in data.content.
 */
public class HomeWorkListBean {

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

            private int homeworkId;
            //        作业名称
            private String homeworkName;
            //        作业简介
            private String homeworkDesc;
            /**
             * Text of a JSON array of the questions, e.g. ["问题1","问题2"].
             */
            private String homeworkDetail;
            /**
             * 1 answered, 0 not yet.
             */
            private int answerState;
            /**
             * The user's answer (homeworkanswer/info takes it as homeworkAnswerId); 0 while there
             * is none.
             */
            private int answerId;
            /**
             * 评分; empty until marked, "F" means failed.
             */
            private String score;
            /**
             * Epoch milliseconds.
             */
            private long createTime;

            public int getHomeworkId() {
                return homeworkId;
            }

            public String getHomeworkName() {
                return homeworkName;
            }

            public String getHomeworkDesc() {
                return homeworkDesc;
            }

            public String getHomeworkDetail() {
                return homeworkDetail;
            }

            public int getAnswerState() {
                return answerState;
            }

            public int getAnswerId() {
                return answerId;
            }

            public String getScore() {
                return score;
            }

            public long getCreateTime() {
                return createTime;
            }
        }
    }
}
