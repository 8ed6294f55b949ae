/*
 * Sends the lecture screen's five server requests and reports each outcome to a listener: fetch
 * lecture details, fetch the comment list, digg a comment, delete a comment and add a comment.
 * Each method builds its parameters and starts the request through HttpFactory.createOK(), passing
 * an anonymous NetWorkCallBack typed to the expected response bean. On onSuccess, a bean whose
 * code is 1000 goes to the listener's success method. Any other code sends the bean's message to
 * the matching error method, and onError and onFail also forward their text there. The class has
 * no fields, so calls share no state and may be made in any order.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Every method follows the same three-way mapping, so a new request should keep that shape: one
 * success/error pair on the listener, with all three failure routes converging on the error
 * method.
 */
public class LectureDetailsInteractor {

    /**
     * The listener is final because the anonymous callback captures it and calls it later, after
     * this method has already returned.
     */
    public void getLectureDetails(final OnLectureDetailsListener onLectureDetailsListener, int lectureId){
        // The id goes straight into the query string, so lectureId 42 yields
        // "...info?lectureId=42"; the params argument is null since there is nothing else to send.
        HttpFactory.createOK().getToken("https://service.lecture.example/haip-biz/videoLecture/info?lectureId="+lectureId,
                null, new NetWorkCallBack<LectureDetailsBean>() {
                    @Override
                    public void onSuccess(LectureDetailsBean lectureDetailsBean) {
                        // Only code 1000 counts as success; a parsed body with any other code is
                        // still an error, and its server message is what the listener receives.
                        if(lectureDetailsBean.getCode()==1000){
                            onLectureDetailsListener.onGetLectureDetailsSuccess(lectureDetailsBean);
                        }else{
                            onLectureDetailsListener.onGetLectureDetailsError(lectureDetailsBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The numeric code is dropped here, so the listener cannot tell a
                        // server-side code, an onError and an onFail apart; all arrive as a single
                        // message string.
                        onLectureDetailsListener.onGetLectureDetailsError(msg);
                    }

                    @Override
                    public void onFail(String err) {
                        onLectureDetailsListener.onGetLectureDetailsError(err);
                    }
                });
    }

    public void getCommentList(final OnLectureDetailsListener onLectureDetailsListener, int lectureId){
        // A raw HashMap is used for form-style parameters; the id is turned into text with +"", so
        // 7 becomes "7".
        HashMap map = new HashMap<String,String>();
        map.put("lectureId",lectureId+"");
        // postHeader sends the map rather than a query string, unlike the details request above.
        HttpFactory.createOK().postHeader("https://service.lecture.example/haip-biz/videoLectureComment/commentList",
                map, new NetWorkCallBack<LectureCommentListBean>() {
                    @Override
                    public void onSuccess(LectureCommentListBean lectureCommentListBean) {
                        if(lectureCommentListBean.getCode()==1000){
                            onLectureDetailsListener.onGetCommentListSuccess(lectureCommentListBean);
                        }else{
                            onLectureDetailsListener.onGetCommentListError(lectureCommentListBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLectureDetailsListener.onGetCommentListError(msg);
                    }

                    @Override
                    public void onFail(String err) {
                        onLectureDetailsListener.onGetCommentListError(err);
                    }
                });

    }

    /**
     * Same flow as getCommentList, but keyed by commentId and answered with the generic
     * PublicBean, whose code and message are all that is checked.
     */
    public void diggComment(final OnLectureDetailsListener onLectureDetailsListener, int commentId){
        HashMap map = new HashMap<String,String>();
        map.put("commentId",commentId+"");
        HttpFactory.createOK().postHeader("https://service.lecture.example/haip-biz/videoLectureComment/digg",
                map, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if(publicBean.getCode()==1000){
                            onLectureDetailsListener.onCommentDiggSuccess(publicBean);
                        }else{
                            onLectureDetailsListener.onCommentDiggError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLectureDetailsListener.onCommentDiggError(msg);
                    }

                    @Override
                    public void onFail(String err) {
                        onLectureDetailsListener.onCommentDiggError(err);
                    }
                });

    }

    /**
     * Identical in shape to diggComment apart from the endpoint and the delete pair of listener
     * methods it reports to.
     */
    public void deleteComment(final OnLectureDetailsListener onLectureDetailsListener, int commentId){
        HashMap map = new HashMap<String,String>();
        map.put("commentId",commentId+"");
        HttpFactory.createOK().postHeader("https://service.lecture.example/haip-biz/videoLectureComment/delete",
                map, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if(publicBean.getCode()==1000){
                            onLectureDetailsListener.onCommentDeleteSuccess(publicBean);
                        }else{
                            onLectureDetailsListener.onCommentDeleteError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLectureDetailsListener.onCommentDeleteError(msg);
                    }

                    @Override
                    public void onFail(String err) {
                        onLectureDetailsListener.onCommentDeleteError(err);
                    }
                });

    }

    /**
     * The caller builds the whole request body; this method neither validates nor adds fields to
     * the JSONObject.
     */
    public void addComment(final OnLectureDetailsListener onLectureDetailsListener, JSONObject object){
        // Logs the outgoing JSON body before the request is made.
        KLog.json("addComment",object.toString());
        // Unlike the other requests, this one sends a JSON body through postJson2000 instead of a
        // parameter map.
        HttpFactory.createOK().postJson2000("https://service.lecture.example/haip-biz/videoLectureComment/review",
                object, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean publicBean) {
                        if(publicBean.getCode()==1000){
                            onLectureDetailsListener.onCommentAddSuccess(publicBean);
                        }else{
                            onLectureDetailsListener.onCommentAddError(publicBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        onLectureDetailsListener.onCommentAddError(msg);
                    }

                    @Override
                    public void onFail(String err) {
                        onLectureDetailsListener.onCommentAddError(err);
                    }
                });

    }

    /**
     * Package-private, with one success/error pair per request method above;
     * LectureDetailsPresenter implements it and is what the interactor is normally handed.
     */
    interface OnLectureDetailsListener {
        void onGetCommentListSuccess(LectureCommentListBean lectureCommentListBean);
        void onGetCommentListError(String message);
        void onCommentDiggSuccess(PublicBean publicBean);
        void onCommentDiggError(String message);
        void onCommentDeleteSuccess(PublicBean publicBean);
        void onCommentDeleteError(String message);
        void onCommentAddSuccess(PublicBean publicBean);
        void onCommentAddError(String message);
        void onGetLectureDetailsSuccess(LectureDetailsBean lectureDetailsBean);
        void onGetLectureDetailsError(String message);
    }

}
