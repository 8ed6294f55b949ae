package com.example.totomohiro.hnstudy.entity.live;

import java.util.List;

/**
 * Reply of video-online/videolist: the videos of one trial course in data.content.
 */
public class LiveVideoListBean {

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

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            /**
             * Path of the video on the media host; the player prefixes the host.
             */
            private String onlineUrl;
            private String onlineTitle;
            private String onlineCoverUrl;
            /**
             * Not from the server: whether this is the video being played, which the list
             * highlights.
             */
            private boolean playing;

            public String getOnlineUrl() {
                return onlineUrl;
            }

            public String getOnlineTitle() {
                return onlineTitle;
            }

            public String getOnlineCoverUrl() {
                return onlineCoverUrl;
            }

            public boolean isPlaying() {
                return playing;
            }

            public void setPlaying(boolean playing) {
                this.playing = playing;
            }
        }
    }
}
