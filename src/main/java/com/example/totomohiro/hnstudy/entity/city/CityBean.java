/*
 * Parses an area-list reply: the outer bean carries code, message and a DataBean, and the
 * DataBean's content list holds one ContentBean per area. Each entry pairs a code with a display
 * name. Asking again with an entry's areaId as parent walks down one level, as in the areaId
 * example.
 */
package com.example.totomohiro.hnstudy.entity.city;

import java.util.List;

/**
 * Reply of area/list: the areas under the asked parent (provinces when none), in
 * data.content.
 */
public class CityBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object; getData().getContent() then throws.
     */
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
         * Unlike the other list entries it is neither Serializable nor a picker item; it holds
         * only a code and a name.
         */
        public static class ContentBean {

            /**
             * Area code, e.g. "11" for a province or "1101" for one of its cities.
             */
            private String areaId;
            //        地区名称
            private String areaName;

            public String getAreaId() {
                return areaId;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
