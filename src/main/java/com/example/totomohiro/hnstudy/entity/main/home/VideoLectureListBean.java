/*
 * Holds the parsed lecture-list reply. The outer object carries the status code and message,
 * DataBean wraps the page, and each ContentBean is one lecture with its name, cover, lecturer and
 * lecturer text. Every field is private and has only a getter, so nothing here changes a bean once
 * it is filled.
 */
package com.example.totomohiro.hnstudy.entity.main.home;

import java.util.List;

/**
 * Reply of videoLecture/list: one page of lectures ("大咖讲堂") in data.content.
 */
public class VideoLectureListBean {

    private int code;
    private String message;
    /**
     * Stays null when the reply has no data object, so check it before calling getContent.
     */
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

        /**
         * One lecture; its id opens LectureDetailsActivity.
         */
        public static class ContentBean {

            /**
             * An int, so a reply without this key reads as lecture 0.
             */
            private int lectureId;
            //        讲座名称
            private String lectureName;
            private String lectureCoverUrl;
            //        讲师
            private String professor;
            //        讲师简介
            private String professorDesc;

            public int getLectureId() {
                return lectureId;
            }

            public String getLectureName() {
                return lectureName;
            }

            public String getLectureCoverUrl() {
                return lectureCoverUrl;
            }

            public String getProfessor() {
                return professor;
            }

            public String getProfessorDesc() {
                return professorDesc;
            }
        }
    }
}
