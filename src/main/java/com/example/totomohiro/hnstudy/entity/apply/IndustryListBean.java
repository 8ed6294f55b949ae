/*
 * Parses a dictionary reply into DataBean.content, one ContentBean per entry. Each entry
 * implements the pickerview library's IPickerViewData, so a list of them can feed a picker
 * straight away, which reads its label through getPickerViewText.
 */
package com.example.totomohiro.hnstudy.entity.apply;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of dict/list for dictionaries such as trade_detail, ForeignLSort, foreign_test_type,
 * language_Level, lineType: the entries in data.content.
 */
public class IndustryListBean {

    /**
     * Unlike the other list replies, this bean has no code or message, so a failed reply shows
     * only as null data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public static class ContentBean implements IPickerViewData {

            /**
             * Numeric row id; the key, not this id, is what is sent back.
             */
            private int id;
            /**
             * The stored value (sent back to the server).
             */
            private String key;
            /**
             * The label shown in the pickers.
             */
            private String value;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Returns value unchanged, so the picker shows the label and the key stays hidden; a
             * null value passes straight through.
             */
            @Override
            public String getPickerViewText() {
                return value;
            }
        }
    }
}
