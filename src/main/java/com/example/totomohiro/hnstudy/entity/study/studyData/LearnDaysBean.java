package com.example.totomohiro.hnstudy.entity.study.studyData;

import java.util.List;

/**
 * Reply of app/learnReport/getSemester: the half-years a study report can be asked for, shown in
 * a picker.
 */
public class LearnDaysBean {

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

    public static class DataBean {

        /**
         * The semester's label; the report request sends it back as semester.
         */
        private String halfYear;

        public String getHalfYear() {
            return halfYear;
        }
    }
}
