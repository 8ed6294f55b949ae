/*
 * Posts a JSON page request for the video lecture list and reports the outcome to an
 * OnLectureListListener. A parsed response with code 1000 is reported as success. Any other code,
 * a server error and a failed call are all reported as an error message, so the listener sees a
 * single kind of failure.
 */
package com.example.totomohiro.hnstudy.ui.lecture.list;

import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONObject;

public class LectureListInteractor {

    public void getVideoLectureList(JSONObject object, final OnLectureListListener onLectureListListener) {
        HttpFactory.createOK().postJson("https://service.example/haip-biz/videoLecture/list", object, new NetWorkCallBack<VideoLectureListBean>() {
            @Override
            public void onSuccess(VideoLectureListBean bean) {
                // Only code 1000 counts as success; any other code passes the response's own
                // message on as the error.
                if (bean.getCode() == 1000) {
                    onLectureListListener.onVideoLectureListSuccess(bean);
                } else {
                    onLectureListListener.onVideoLectureListError(bean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The numeric error code is dropped; only the message reaches the listener.
                onLectureListListener.onVideoLectureListError(msg);
            }

            @Override
            public void onFail(String errorMsg) {
                onLectureListListener.onVideoLectureListError(errorMsg);
            }
        });
    }

    /**
     * Implemented by LectureListPersenter, which passes itself in getLectureList.
     */
    interface OnLectureListListener {
        void onVideoLectureListSuccess(VideoLectureListBean bean);

        void onVideoLectureListError(String message);
    }
}
