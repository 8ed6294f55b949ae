/*
 * Sits between MessageListView and MessageListInteractor. Each request method passes itself to the
 * interactor as the listener, and each listener callback is forwarded unchanged to the view. It
 * keeps no state besides these two collaborators, which lets the activity replace it with a new
 * instance, as it does on resume.
 */
package com.example.totomohiro.hnstudy.ui.message.list;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.message.MessageInfoBean;
import com.example.totomohiro.hnstudy.entity.message.MessageListBean;

import org.json.JSONObject;

public class MessageListPersenter implements MessageListInteractor.OnMessageListListener {
    private MessageListInteractor messageListInteractor;
    private MessageListView messageListView;

    public MessageListPersenter(MessageListInteractor messageListInteractor, MessageListView messageListView) {
        this.messageListInteractor = messageListInteractor;
        this.messageListView = messageListView;
    }

    public void getMessageList(JSONObject json) {
        // Passing this makes the reply come back through onGetMessageListSuccess or
        // onGetMessageListError below.
        messageListInteractor.getMessaeList(json, this);
    }

    public void deleteMessage(int id) {
        messageListInteractor.deleteMessage(id, this);
    }

    public void readMessage(int id) {
        messageListInteractor.readMessage(id, this);
    }

    public void getMessageInfo(int id) {
        messageListInteractor.getMessageInfo(id, this);
    }

    @Override
    public void onGetMessageListSuccess(MessageListBean messageListBean) {
        messageListView.onGetMessageListSuccess(messageListBean);
    }

    @Override
    public void onGetMessageListError(String error) {
        messageListView.onGetMessageListError(error);
    }

    @Override
    public void onDeleteSuccess(PublicBean publicBean) {
        // The activity reacts to this by requesting the list again.
        messageListView.onDeleteSuccess(publicBean);
    }

    @Override
    public void onDeleteError(String error) {

        messageListView.onDeleteError(error);

    }

    @Override
    public void onReadSuccess(MessageInfoBean messageInfoBean) {
        // Read results reach the view, whose read callbacks do nothing with them.
        messageListView.onReadSuccess(messageInfoBean);
    }

    @Override
    public void onReadError(String error) {
        messageListView.onReadError(error);

    }

    @Override
    public void onInfoSuccess(MessageInfoBean messageInfoBean) {
        messageListView.onInfoSuccess(messageInfoBean);
    }

    @Override
    public void onInfoError(String error) {
        messageListView.onInfoError(error);
    }
}
