package com.example.totomohiro.hnstudy.entity.homework;

/**
 * Reply of homeworkanswer/info: the user's answer to one homework in data.
 */
public class AnswerDetailBean {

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

        /**
         * Text of a JSON object mapping each question to its answer, e.g. {"问题":"答案"}; empty
         * when the answer is pictures.
         */
        private String answerDetail;
        /**
         * The answer's pictures, each followed by "|", e.g. "a.jpg|b.jpg|"; empty for a text
         * answer.
         */
        private String answerUrl;
        /**
         * Last change, epoch milliseconds.
         */
        private long lmt;
        //        评语
        private String evaluate;
        /**
         * 评分; "F" means failed, and the answer may be sent again.
         */
        private String score;

        public String getAnswerDetail() {
            return answerDetail;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public long getLmt() {
            return lmt;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getScore() {
            return score;
        }
    }
}
