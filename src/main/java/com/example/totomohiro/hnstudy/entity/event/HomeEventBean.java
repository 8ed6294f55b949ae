package com.example.totomohiro.hnstudy.entity.event;

/**
 * EventBus event of the home and course screens; type says what happened:
 * 100 a lesson's progress was saved (courseVideoId says which), 200 play this lesson from its
 * resume point, 300 play the lesson picked in the episode list, 310 the playing lesson changed
 * (repaint the lists), 400 the user signed in (reload). The course catalog also listens for 1
 * (show the info) and 2 (show the list). The lesson's values travel as text.
 */
public class HomeEventBean {

    private int type;
    private String url;
    private String imgUrl;
    private String currentTime;
    private String courseVideoId;
    private String title;
    private String viewRatio;
    private String totalTime;

    public HomeEventBean(int type) {
        this.type = type;
    }

    public HomeEventBean(int type, String url, String imgUrl, String currentTime, String courseVideoId, String title, String viewRatio, String totalTime) {
        this.type = type;
        this.url = url;
        this.imgUrl = imgUrl;
        this.currentTime = currentTime;
        this.courseVideoId = courseVideoId;
        this.title = title;
        this.viewRatio = viewRatio;
        this.totalTime = totalTime;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getCourseVideoId() {
        return courseVideoId;
    }

    public void setCourseVideoId(String courseVideoId) {
        this.courseVideoId = courseVideoId;
    }

    public String getTitle() {
        return title;
    }

    public String getViewRatio() {
        return viewRatio;
    }

    public String getTotalTime() {
        return totalTime;
    }
}
