package com.example.totomohiro.hnstudy.ui.video;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.event.HomeEventBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saves how far the user got in a course lesson (not ui.curriculum.video.VideoInteraction, which
 * reads the lesson lists).
 */
public class VideoInteractor {

    /**
     * 上传观看进度: the lesson's id, the position reached and the lesson's length (milliseconds),
     * and the time spent watching since the last upload (milliseconds, "0" for the periodic save).
     * The values go into the JSON body as the strings given. Once the server has stored it, the
     * refresh event (type 100) is posted, so the course screen reads the saved progress back from
     * course-video-log/list.
     */
    public static void upVideoCurrentTime(final String courseVideoId, String currentTime, String totalTime, String watchTime) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseVideoId", courseVideoId);
        jsonObject.put("currentTime", currentTime);
        jsonObject.put("totalTime", totalTime);
        jsonObject.put("watchTime", watchTime);
        KLog.json("upVideoCurrentTime", jsonObject.toString());
        HttpFactory.createOK().postJson("https://service.example/haip-biz/course-video-log/insert", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean bean) {
                KLog.e("upVideoCurrentTime", bean.getCode() + "," + bean.getMessage());
                if (bean.getCode() == 1000) {
                    HomeEventBean homeEventBean = new HomeEventBean(100);
                    homeEventBean.setCourseVideoId(courseVideoId);
                    EventBus.getDefault().post(homeEventBean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                KLog.e("upVideoCurrentTime", msg);
            }

            @Override
            public void onFail(String msg) {
                KLog.e("upVideoCurrentTime", msg);
            }
        });
    }
}
