/*
 * Holds the parsed sign-in reply: a status code plus a DataBean with the sign-in count and today's
 * status. A missing data object leaves getData returning null.
 */
package com.example.totomohiro.hnstudy.entity.study.signin;

/**
 * Reply of sign/info: today's daily sign-in state.
 */
public class GetSignInStatusBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        //        已签到的次数
        private int num;
        //        0 今天还没签到
        private int status;

        public int getNum() {
            return num;
        }

        public int getStatus() {
            return status;
        }
    }
}
