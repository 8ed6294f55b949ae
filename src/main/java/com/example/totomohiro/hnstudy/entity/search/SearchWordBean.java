/*
 * Holds the parsed suggestion reply. Data is a plain list of DataBean entries, each wrapping a
 * single word, next to the status code and message.
 */
package com.example.totomohiro.hnstudy.entity.search;

import java.util.List;

/**
 * Reply of searchWord/wordList: the suggested search words, in data.
 */
public class SearchWordBean {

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

        private String word;

        public String getWord() {
            return word;
        }
    }
}
