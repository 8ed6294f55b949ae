/*
 * Holds the parsed study-report reply for one semester. The outer object carries the code and
 * message. DataBean groups three things: one StudentEvaluateBean with the student's name, four int
 * scores and class rank; the class size as an int; and a list of RanksListBean rows, each pairing
 * a half-year label with the rank in it. All members have getters only.
 */
package com.example.totomohiro.hnstudy.entity.study.studyData;

import java.util.List;

/**
 * Reply of app/learnReport for one semester: the teacher's evaluation of the student, the class
 * size and the student's class rank in each half-year.
 */
public class LearnReportBean {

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

        private StudentEvaluateBean studentEvaluate;
        //        班级总人数 (the key keeps its three s)
        private int totalClasssStuNum;
        /**
         * Null when the reply has no ranksList key; each row's halfYear is text, not a number.
         */
        private List<RanksListBean> ranksList;

        public StudentEvaluateBean getStudentEvaluate() {
            return studentEvaluate;
        }

        /**
         * Read together with getClassRank: a rank of 3 with a size of 40 means third of forty.
         * Either one reads 0 when its key is absent.
         */
        public int getTotalClasssStuNum() {
            return totalClasssStuNum;
        }

        public List<RanksListBean> getRanksList() {
            return ranksList;
        }

        public static class StudentEvaluateBean {

            private String studentName;
            //        学习主动性
            private int studyInitiative;
            //        学习认真度
            private int studySerious;
            //        作业完成度
            private int homeworkFinish;
            /**
             * Overall grade 1-5, shown as A-E.
             */
            private int synthesizeEvaluate;
            //        班级排名
            private int classRank;

            public String getStudentName() {
                return studentName;
            }

            public int getStudyInitiative() {
                return studyInitiative;
            }

            public int getStudySerious() {
                return studySerious;
            }

            public int getHomeworkFinish() {
                return homeworkFinish;
            }

            /**
             * A missing key reads as 0, which lies outside the 1-5 range, so it has no A-E letter.
             */
            public int getSynthesizeEvaluate() {
                return synthesizeEvaluate;
            }

            public int getClassRank() {
                return classRank;
            }
        }

        public static class RanksListBean {

            private int classRank;
            private String halfYear;

            public int getClassRank() {
                return classRank;
            }

            public String getHalfYear() {
                return halfYear;
            }
        }
    }
}
