package com.example.totomohiro.hnstudy.entity.user;

/**
 * Reply of dept/agentInfo: the training agent (channel) the student signed up through.
 */
public class AgentInfoBean {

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

        private String name;
        /**
         * Address of the agent's logo picture.
         */
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
