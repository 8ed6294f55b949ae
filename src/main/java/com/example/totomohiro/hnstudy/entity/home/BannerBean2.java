/*
 * Holds a reply with a code, a message and a data object whose content list carries key/value
 * entries. Each entry implements IPickerViewData, so a picker can show it directly: the label
 * comes from getPickerViewText, while key, the only entry field with both a getter and a setter,
 * is what code reads back from the picked entry.
 */
package com.example.totomohiro.hnstudy.entity.home;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of dict/list for dictType channel_code: the channel codes in data.content.
 */
public class BannerBean2 {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

            //        渠道码
            private String key;
            //        渠道名, the label shown in the picker
            private String value;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            /**
             * Returns value unchanged, so an entry whose reply had no value gives the picker a
             * null label; value has no other getter.
             */
            @Override
            public String getPickerViewText() {
                return value;
            }
        }
    }
}
