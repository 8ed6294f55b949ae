/*
 * Sends the notice list, delete, read and info requests and turns each response into a call on the
 * OnMessageListListener passed in. The list and delete requests post a JSON body, while read and
 * info put the notice id in the query string. A response code of 1000 counts as success. Network
 * errors and failures go to the matching error callback.
 */
package com.example.totomohiro.hnstudy.ui.message.list;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.message.MessageInfoBean;
import com.example.totomohiro.hnstudy.entity.message.MessageListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListInteractor {

    /**
     * Passes the caller's page object through unchanged; the caller chooses its fields.
     */
    public void getMessaeList(JSONObject json, final OnMessageListListener onMessageListListener) {
        String url = "https://api.study-app.example/haip-biz//notice/mylist";
        HttpFactory.createOK().postJson(url, json, new NetWorkCallBack<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageListBean) {
                // Any other code is reported as a list error carrying the server's message text.
                if (messageListBean.getCode() == 1000) {
                    onMessageListListener.onGetMessageListSuccess(messageListBean);
                }else{
                    onMessageListListener.onGetMessageListError(messageListBean.getMessage());
                }

            }

            @Override
            public void onError(int code, String error) {
                // onError also receives a numeric code, which is dropped here; only the text
                // reaches the listener.
                onMessageListListener.onGetMessageListError(error);
            }

            @Override
            public void onFail(String error) {
                onMessageListListener.onGetMessageListError(error);
            }
        });

    }

    public void deleteMessage(int id,final OnMessageListListener onMessageListListener) {

        JSONObject jsonObject = new JSONObject();
        try {
            // The id is stored as a JSON number under noticeId, unlike the string page fields that
            // the list request carries.
            jsonObject.put("noticeId",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://api.study-app.example/haip-biz//notice/delete";
        HttpFactory.createOK().postJson(url, jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    // A delete counts as successful only with code 1000; on that, the activity
                    // reloads the list.
                    onMessageListListener.onDeleteSuccess(publicBean);
                }else{
                    onMessageListListener.onDeleteError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onMessageListListener.onDeleteError(error);
            }

            @Override
            public void onFail(String error) {
                onMessageListListener.onDeleteError(error);
            }
        });
    }
    public void readMessage(int id,final OnMessageListListener onMessageListListener){
        // The notice id is appended to the query string, and no parameter object is passed with
        // the request.
        String url = "https://api.study-app.example/haip-biz//notice/read?noticeId=" + id;
        HttpFactory.createOK().getToken(url, null, new NetWorkCallBack<MessageInfoBean>() {
            @Override
            public void onSuccess(MessageInfoBean messageInfoBean) {
                // For a read, a code other than 1000 calls neither onReadSuccess nor onReadError,
                // so the listener hears nothing.
                if (messageInfoBean.getCode() == 1000) {
                    onMessageListListener.onReadSuccess(messageInfoBean);
                }
            }

            @Override
            public void onError(int code, String error) {
                onMessageListListener.onReadError(error);
            }

            @Override
            public void onFail(String error) {
                onMessageListListener.onReadError(error);
            }
        });
    }
    public void getMessageInfo(int id,final OnMessageListListener onMessageListListener){
        String url = "https://api.study-app.example/haip-biz//notice/info?noticeId=" + id;
        HttpFactory.createOK().getToken(url, null, new NetWorkCallBack<MessageInfoBean>() {
            @Override
            public void onSuccess(MessageInfoBean messageInfoBean) {
                // Same rule as read: a code other than 1000 produces no callback.
                if (messageInfoBean.getCode() == 1000) {
                    onMessageListListener.onInfoSuccess(messageInfoBean);
                }
            }

            @Override
            public void onError(int code, String error) {
                onMessageListListener.onInfoError(error);
            }

            @Override
            public void onFail(String error) {
                onMessageListListener.onInfoError(error);
            }
        });
    }

    /**
     * Package-private callback contract between this interactor and the presenter, with one
     * success and one error method for each request type.
     */
    interface OnMessageListListener {
        void onGetMessageListSuccess(MessageListBean messageListBean);

        void onGetMessageListError(String error);

        void onDeleteSuccess(PublicBean publicBean);

        void onDeleteError(String error);

        void onReadSuccess(MessageInfoBean messageInfoBean);

        void onReadError(String error);

        void onInfoSuccess(MessageInfoBean messageInfoBean);

        void onInfoError(String error);
    }
}
