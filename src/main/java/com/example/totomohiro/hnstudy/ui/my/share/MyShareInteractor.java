/*
 * Sends the user's share-list, load-more and delete requests and turns each reply into a call on
 * an OnMyShareInteractor listener. Both list methods post the same JSON paging body to the same
 * address. They differ only in which success callback gets a reply with code 1000, so the caller
 * can tell a first page from an appended one. Any other code, a transport error or a failure goes
 * to the matching error callback with its message, and the error code itself is dropped.
 */
package com.example.totomohiro.hnstudy.ui.my.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShareInteractor {
    /**
     * List requests report every kind of failure only through onShareListError, and the delete
     * request only through onDeleteError.
     */
    interface OnMyShareInteractor{
        void onShareListSuccess(ShareListBean shareListBean);
        void onShareListError(String message);
        void onShareListAddSuccess(ShareListBean shareListBean);
        void onDeleteSuccess(PublicBean publicBean);
        void onDeleteError(String message);
    }

    /**
     * 我的分享列表
     */
    public void getShareList(String pageNum, String pageSize, final OnMyShareInteractor onMyShareInteractor) throws JSONException {
        // pageNum and pageSize are put as the strings given, so the body reads like
        // {"pageNum":"1","pageSize":"15"}. A JSONException from put is passed up to the caller.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/share/my-list", jsonObject, new NetWorkCallBack<ShareListBean>() {
            @Override
            public void onSuccess(ShareListBean shareListBean) {
                // Only code 1000 counts as success. Any other code sends the server's message to
                // onShareListError even though the HTTP call itself worked.
                if (shareListBean.getCode() == 1000) {
                    onMyShareInteractor.onShareListSuccess(shareListBean);
                } else {
                    onMyShareInteractor.onShareListError(shareListBean.getMessage());
                }
            }

            // Both onError and onFail end in onShareListError, so the listener cannot tell a
            // server error from a network failure.
            @Override
            public void onError(int errorCode, String message) {
                onMyShareInteractor.onShareListError(message);
            }

            @Override
            public void onFail(String message) {
                onMyShareInteractor.onShareListError(message);
            }
        });
    }

    /**
     * 我的分享列表加载更多
     */
    public void getAddShareList(String pageNum, String pageSize, final OnMyShareInteractor onMyShareInteractor) throws JSONException {
        // The body and address are the same as in getShareList. Only the success callback differs,
        // which lets the caller append instead of replace.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNum", pageNum);
        jsonObject.put("pageSize", pageSize);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/share/my-list", jsonObject, new NetWorkCallBack<ShareListBean>() {
            @Override
            public void onSuccess(ShareListBean shareListBean) {
                if (shareListBean.getCode() == 1000) {
                    onMyShareInteractor.onShareListAddSuccess(shareListBean);
                } else {
                    // Load-more errors share onShareListError with first-page errors.
                    onMyShareInteractor.onShareListError(shareListBean.getMessage());
                }

            }

            @Override
            public void onError(int errorCode, String message) {
                onMyShareInteractor.onShareListError(message);
            }

            @Override
            public void onFail(String message) {
                onMyShareInteractor.onShareListError(message);
            }
        });
    }

    /**
     * 我的分享中删除分享
     * @param mapShareDelete 分享id
     */
    public void deleteShare(Map<String, String> mapShareDelete, final OnMyShareInteractor onMyShareInteractor){
        // Unlike the list calls, the map goes to postHeader instead of being sent as a JSON body.
        // The list screen fills it with one shareId entry.
        HttpFactory.createOK().postHeader("https://service.example/haip-biz/share/del", mapShareDelete, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                // Code 1000 means the delete went through. Other codes and transport problems go
                // to onDeleteError with their message.
                if (publicBean.getCode() == 1000){
                    onMyShareInteractor.onDeleteSuccess(publicBean);
                }else{
                    onMyShareInteractor.onDeleteError(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                onMyShareInteractor.onDeleteError(message);
            }

            @Override
            public void onFail(String message) {
                onMyShareInteractor.onDeleteError(message);
            }
        });
    }
}
