/*
 * Stand-in for com.yuyh.library.imgsel.config.ISListConfig of yuyh's ImageSelector
 * (com.yuyh.imgsel:library), which no registry serves. The app's image-picker launcher
 * (utils/Select_ImageUtils) is the only place that builds one;
 * this keeps the few settings such a launcher needs: single/multiple choice, the most images,
 * and whether a camera entry is offered. ISNav.toListActivity copies them onto its request
 * Intent (see ISNav for the extra keys).
 */
package com.yuyh.library.imgsel.config;

public class ISListConfig {

    public final boolean multiSelect;
    public final int maxNum;
    public final boolean needCamera;

    private ISListConfig(Builder b) {
        multiSelect = b.multiSelect;
        maxNum = b.multiSelect ? Math.max(1, b.maxNum) : 1;
        needCamera = b.needCamera;
    }

    public static class Builder {
        private boolean multiSelect = true;
        private int maxNum = 9;
        private boolean needCamera = true;

        /** false: one image only (maxNum is then 1). Default true. */
        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** The most images that may be picked when multiSelect is on. Default 9. */
        public Builder maxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        /** Whether a "take a photo" entry is offered. Default true. */
        public Builder needCamera(boolean needCamera) {
            this.needCamera = needCamera;
            return this;
        }

        public ISListConfig build() {
            return new ISListConfig(this);
        }
    }
}
