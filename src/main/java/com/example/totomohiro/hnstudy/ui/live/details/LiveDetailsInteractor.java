/*
 * Issues the two course requests for the details screen through HttpFactory and maps each response
 * onto OnLiveDetailsListener. getDetails fetches the course through getToken with courseId in the
 * query string. setFocus posts an empty JSON body with the id in the query string. Only responses
 * with code 1000 reach a success callback; other codes, errors and failures go to the matching
 * error callback with their text.
 */
package com.example.totomohiro.hnstudy.ui.live.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONObject;

public class LiveDetailsInteractor {

    /**
     * Implemented by LiveDetailsPersenter; details and follow outcomes have separate callbacks, so
     * the screen can react to each action on its own.
     */
    interface OnLiveDetailsListener{
        void onDetailsSuccess(CourseDetailsBean entry);
        void onDetailsError(String error);
        void onFocusSuccess(PublicBean entry);
        void onFocusError(String error);

    }
    public void getDetails(int id, final OnLiveDetailsListener onLiveDetailsListener) {
        // null is passed as the second argument; the course id rides only in the query string.
        HttpFactory.createOK().getToken("https://service.hnstudy.example/haip-biz/course/info_v1?courseId=" + id, null,new NetWorkCallBack<CourseDetailsBean>() {
            @Override
            public void onSuccess(CourseDetailsBean entry) {
                if (entry.getCode() == 1000) {
                    onLiveDetailsListener.onDetailsSuccess(entry);
                } else {
                    onLiveDetailsListener.onDetailsError(entry.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                // The numeric code is dropped; the listener only gets the text.
                onLiveDetailsListener.onDetailsError(error);
            }

            @Override
            public void onFail(String e) {
                onLiveDetailsListener.onDetailsError(e);
            }
        });
    }
        public void setFocus(int id, final OnLiveDetailsListener onLiveDetailsListener) {
            JSONObject object=new JSONObject();
            // Same endpoint and empty body as LiveListInteractor.setFocus, so following from
            // either screen sends the same request.
            HttpFactory.createOK().postJson("https://service.hnstudy.example/haip-biz/course/setFocus?courseId=" + id,object,new NetWorkCallBack<PublicBean>() {
                @Override
                public void onSuccess(PublicBean entry) {
                    if(entry.getCode()==1000){
                        onLiveDetailsListener.onFocusSuccess(entry);
                    }else {
                        onLiveDetailsListener.onFocusError(entry.getMessage());
                    }
                }

                @Override
                public void onError(int code, String error) {

                    onLiveDetailsListener.onFocusError(error);
                }

                @Override
                public void onFail(String e) {

                    onLiveDetailsListener.onFocusError(e);
                }
            });
    }
}
