/*
 * Passes the "my shares" list, load-more and delete requests from the screen to the interactor,
 * and returns each outcome to the screen.
 */
package com.example.totomohiro.hnstudy.ui.my.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.ShareListBean;

import java.util.Map;

import org.json.JSONException;

/**
 * Hands each request to MyShareInteractor with itself as listener, and relays every result
 * unchanged to MyShareView.
 */
public class MySharePersenter implements MyShareInteractor.OnMyShareInteractor {
    /**
     * Both references are set once in the constructor and kept for the presenter's lifetime.
     */
    private MyShareInteractor myShareInteractor;
    private MyShareView myShareView;

    public MySharePersenter(MyShareInteractor myShareInteractor, MyShareView myShareView) {
        this.myShareInteractor = myShareInteractor;
        this.myShareView = myShareView;
    }

    /**
     * 我的分享列表 (first page)
     */
    public void getShareList(String pageNum, String pageSize) throws JSONException {
        // The page values go out as the caller's text, and a JSONException from the interactor
        // reaches the caller.
        myShareInteractor.getShareList(pageNum, pageSize, this);
    }

    /**
     * 我的分享列表加载更多
     */
    public void getAddShareList(String pageNum, String pageSize) throws JSONException {
        // Results come back through onShareListAddSuccess instead of onShareListSuccess, so the
        // view can add rows rather than replace them.
        myShareInteractor.getAddShareList(pageNum, pageSize, this);
    }

    /**
     * 删除分享. The map is sent as given; the caller puts the id under "shareId".
     */
    public void deleteShare(Map<String, String> mapShareDelete) {
        // The outcome arrives later through onDeleteSuccess or onDeleteError.
        myShareInteractor.deleteShare(mapShareDelete, this);
    }

    @Override
    public void onShareListSuccess(ShareListBean shareListBean) {
        myShareView.onShareListSuccess(shareListBean);
    }

    @Override
    public void onShareListError(String message) {
        // Failures of the first page and of load-more both arrive here.
        myShareView.onShareListError(message);
    }

    @Override
    public void onShareListAddSuccess(ShareListBean shareListBean) {
        myShareView.onShareListAddSuccess(shareListBean);
    }

    @Override
    public void onDeleteSuccess(PublicBean publicBean) {
        myShareView.onDeleteSuccess(publicBean);
    }

    @Override
    public void onDeleteError(String message) {
        myShareView.onDeleteError(message);
    }
}
