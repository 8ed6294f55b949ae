/*
 * Callbacks the presenter uses to hand the results of the list, delete, read and info requests to
 * the screen, with one success and one error method for each request.
 */
package com.example.totomohiro.hnstudy.ui.message.list;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.message.MessageInfoBean;
import com.example.totomohiro.hnstudy.entity.message.MessageListBean;

public interface MessageListView {
    void onGetMessageListSuccess(MessageListBean messageListBean);

    void onGetMessageListError(String error);

    void onDeleteSuccess(PublicBean publicBean);

    void onDeleteError(String error);

    void onReadSuccess(MessageInfoBean messageInfoBean);

    void onReadError(String error);

    void onInfoSuccess(MessageInfoBean messageInfoBean);

    void onInfoError(String error);


}
