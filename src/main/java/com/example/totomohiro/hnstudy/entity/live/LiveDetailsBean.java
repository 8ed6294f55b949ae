package com.example.totomohiro.hnstudy.entity.live;

/**
 * Reply of videoOnlineTrial/info: one trial course in data.
 */
public class LiveDetailsBean {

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

        private String trialTitle;
        //        试听课详情(HTML), shown on the 详情 tab
        private String trialDetail;

        public String getTrialTitle() {
            return trialTitle;
        }

        public String getTrialDetail() {
            return trialDetail;
        }
    }
}
