package com.example.totomohiro.hnstudy.entity.homework;

/**
 * One question of a homework and the answer typed for it, built by the homework screen (not a
 * server reply).
 */
public class AnswerBean {

    //        题目
    private String problem;
    //        答案
    private String answer;
    /**
     * 0: answered with pictures, the answer box is hidden; 1: answered with text.
     */
    private int insertType;
    /**
     * When the answer was saved, epoch milliseconds.
     */
    private long createTime;

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getInsertType() {
        return insertType;
    }

    public void setInsertType(int insertType) {
        this.insertType = insertType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
