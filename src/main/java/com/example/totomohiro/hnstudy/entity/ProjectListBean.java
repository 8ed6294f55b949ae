package com.example.totomohiro.hnstudy.entity;

import java.util.List;

/**
 * A project of the home page's project list (ProjectRecyclerAdapter). No request in the app
 * returns this bean; only its entries are read.
 */
public class ProjectListBean {

    public static class DataBean {

        public static class ContentBean {

            private String projectTitle;
            private String projectDesc;
            /**
             * The project's text as HTML, shown when the row is tapped.
             */
            private String projectContent;
            /**
             * Picture addresses; the row shows the first three.
             */
            private List<String> projectPics;
            private int comments;
            private int praises;

            public String getProjectTitle() {
                return projectTitle;
            }

            public String getProjectDesc() {
                return projectDesc;
            }

            public String getProjectContent() {
                return projectContent;
            }

            public List<String> getProjectPics() {
                return projectPics;
            }

            public int getComments() {
                return comments;
            }

            public int getPraises() {
                return praises;
            }
        }
    }
}
