package com.example.totomohiro.hnstudy.entity.home;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Reply of dict/list (majors, countries, education, working life...) and the entries of the
 * home banners: data.content.
 */
public class BannerBean {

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

        /**
         * One entry. Also built by hand from an ad (id and link) for the home banner.
         */
        public static class ContentBean implements IPickerViewData {

            private int id;
            /**
             * The stored value (sent back to the server).
             */
            private String key;
            /**
             * The label shown.
             */
            private String value;
            /**
             * Page opened when a banner is tapped.
             */
            private String link;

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

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            @Override
            public String getPickerViewText() {
                return value;
            }
        }
    }
}
