/*
 * Builds paged course-list requests and a follow request, posts them through HttpFactory, and
 * turns each response into a call on an OnLiveListListener. The three list fetches send the same
 * four-field JSON body to the same endpoint. They differ only in which success callback gets the
 * result, so the caller tells the lists apart by the callback and by the echoed startStatus. Every
 * failure path ends in onLiveError for lists or onFocusError for following: a code other than
 * 1000, an error, or a failure.
 */
package com.example.totomohiro.hnstudy.ui.live;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.home.HomeListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListInteractor {
    //获取未开播列表
    void getLiveNotData(int pageNum, int pageSize, int courseSource, final int startStatus, final OnLiveListListener onLiveListListener) {
        JSONObject object = new JSONObject();
        // A JSONException is only printed, so the request is still sent with whichever keys were
        // added before it.
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("courseSource",courseSource);
            object.put("startStatus",startStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.hnstudy.example/haip-biz/mycourse/list", object, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean entry) {
                // Only code 1000 counts as success; any other code sends the server's message to
                // onLiveError, so the listener never gets a list from a rejected response.
                if (entry.getCode() == 1000) {

                    entry.getData().getContent();
                    onLiveListListener.onLiveNotSuccess(entry);
                } else {
                    onLiveListListener.onLiveError(entry.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                // The numeric code is dropped here; only the text reaches the listener.
                onLiveListListener.onLiveError(error);
            }

            @Override
            public void onFail(String e) {
                onLiveListListener.onLiveError(e);
            }
        });

    }

    //获取已结束的
    void getLiveEndData(int pageNum, int pageSize, int courseSource, final int startStatus, final OnLiveListListener onLiveListListener) {
        // Same body and endpoint as getLiveNotData; startStatus is also echoed to
        // onLiveEndSuccess, so one listener can tell which status a page belongs to.
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("courseSource",courseSource);
            object.put("startStatus",startStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.hnstudy.example/haip-biz/mycourse/list", object, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean entry) {
                if (entry.getCode() == 1000) {

                    entry.getData().getContent();
                    onLiveListListener.onLiveEndSuccess(entry,startStatus);
                } else {
                    onLiveListListener.onLiveError(entry.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onLiveListListener.onLiveError(error);
            }

            @Override
            public void onFail(String e) {
                onLiveListListener.onLiveError(e);
            }
        });
    }

    //获取直播中数据
    public void getLiveIngData(int pageNum, int pageSize, int courseSource, final int startStatus, final OnLiveListListener onLiveListListener) {
        // Identical request to the other two list fetches; the result goes to onLiveIngSuccess
        // with startStatus echoed back.
        JSONObject object = new JSONObject();
        try {
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("courseSource",courseSource);
            object.put("startStatus",startStatus);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.hnstudy.example/haip-biz/mycourse/list", object, new NetWorkCallBack<HomeListBean>() {
            @Override
            public void onSuccess(HomeListBean entry) {
                if (entry.getCode() == 1000) {

                    entry.getData();
                    onLiveListListener.onLiveIngSuccess(entry,startStatus);

                } else {
                    onLiveListListener.onLiveError(entry.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onLiveListListener.onLiveError(error);
            }

            @Override
            public void onFail(String e) {
                onLiveListListener.onLiveError(e);
            }
        });
    }

    //设置关注
    public void setFocus(int id, final OnLiveListListener onLiveListListener) {
        // The course id travels in the query string, so the JSON body stays empty, and the reply
        // is read as a PublicBean rather than a list.
        JSONObject object = new JSONObject();
        HttpFactory.createOK().postJson("https://service.hnstudy.example/haip-biz/course/setFocus?courseId=" + id, object, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean entry) {
                // Follow outcomes use the focus callbacks, kept apart from onLiveError, so the
                // listener can tell a failed follow from a failed page load.
                if (entry.getCode() == 1000) {

                    onLiveListListener.onFocusSuccess(entry);
                } else {
                    onLiveListListener.onFocusError(entry.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onLiveListListener.onFocusError(error);
            }

            @Override
            public void onFail(String e) {
                onLiveListListener.onFocusError(e);
            }
        });
    }
    /**
     * Package-private callback set that LiveListPresenter implements; each network callback above
     * ends in exactly one of these calls.
     */
    interface OnLiveListListener{
        void onLiveNotSuccess(HomeListBean entry);
        void onLiveEndSuccess(HomeListBean entry,int startStatus);
        void onLiveIngSuccess(HomeListBean entry,int startStatus);
        void onLiveError(String error);
        void onFocusSuccess(PublicBean entry);
        void onFocusError(String error);
    }
}
