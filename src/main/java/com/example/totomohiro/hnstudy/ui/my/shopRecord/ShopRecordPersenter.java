/*
 * Connects ShopRecordView and ShopRecordInteraction. Each request method passes its arguments to
 * the interaction with this presenter as listener. Each listener callback forwards the reply
 * unchanged to the view method of the same name. It holds no state besides the two objects given
 * to the constructor, so replies from overlapping requests reach the view in the order they
 * arrive.
 */
package com.example.totomohiro.hnstudy.ui.my.shopRecord;

import com.example.totomohiro.hnstudy.entity.course.VideoLogBean;
import com.example.totomohiro.hnstudy.entity.course.WeekLatelyCourseBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;

import org.json.JSONException;

public class ShopRecordPersenter implements ShopRecordInteraction.OnShopRecordInteractionListener {
    private ShopRecordInteraction shopRecordInteraction;
    private ShopRecordView shopRecordView;

    /**
     * The view comes first in the parameter list, then the interaction. Neither is null-checked,
     * so a null one fails at the first request or reply.
     */
    public ShopRecordPersenter(ShopRecordView shopRecordView, ShopRecordInteraction shopRecordInteraction) {
        this.shopRecordInteraction = shopRecordInteraction;
        this.shopRecordView = shopRecordView;
    }

    /**
     * A JSONException from building the body is not caught here; it goes up to whoever called this
     * method.
     */
    public void getData(String pageNo, String pageSize, String courseSource,String status) throws JSONException {
        shopRecordInteraction.getData(pageNo, pageSize, courseSource,status, this);
    }

    public void getAddData(String pageNo, String pageSize, String courseSource) throws JSONException {
        shopRecordInteraction.getAddData(pageNo, pageSize, courseSource,this);
    }
    public void getVideoLog(final int indexes, String sign, String token, int courseId, int rate, String userId) throws JSONException {
        shopRecordInteraction.getVideoLog(indexes, sign, token, courseId, rate, userId,this);
    }
    /**
     * Declares no JSONException, because the interaction catches it itself for this request.
     */
    public void getWeekCourse(){
        shopRecordInteraction.getWeekCourse(this);
    }

    @Override
    public void onSuccess(HomeListBean homeListBean) {
        shopRecordView.onSuccess(homeListBean);
    }

    @Override
    public void onError(int errorCode, String message) {
        shopRecordView.onError(errorCode, message);
    }

    @Override
    public void onAddSuccess(HomeListBean homeListBean) {
        shopRecordView.onAddSuccess(homeListBean);
    }

    /**
     * indexes is the same value that was passed to getVideoLog.
     */
    @Override
    public void onVideoLogSuccess(int indexes, VideoLogBean videoLogBean) {
        shopRecordView.onVideoLogSuccess(indexes, videoLogBean);

    }

    @Override
    public void onVideoLogError(String message) {
        shopRecordView.onVideoLogError(message);
    }

    @Override
    public void onWeekLatelyCoursesSuccess(WeekLatelyCourseBean weekLatelyCourseBean) {
        shopRecordView.onWeekLatelyCoursesSuccess(weekLatelyCourseBean);
    }

    @Override
    public void onWeekLatelyCoursesError(String message) {
        shopRecordView.onWeekLatelyCoursesError(message);
    }
}
