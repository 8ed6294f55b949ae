/*
 * Shows the user's notices in a SlideRecyclerView. It fetches them through the presenter and
 * interactor, which call back into the MessageListView methods here. Each fetch asks for page 1
 * with a page size of 1000 and replaces the whole list. Tapping an item opens the details screen
 * and marks the notice read. An item's delete action removes the notice on the server and then
 * reloads the list. The progress dialog is shown before a request and dismissed in the list or
 * delete callbacks.
 */
package com.example.totomohiro.hnstudy.ui.message.list;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.message.MessageListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.message.MessageInfoBean;
import com.example.totomohiro.hnstudy.entity.message.MessageListBean;
import com.example.totomohiro.hnstudy.ui.message.details.MessageDetailsActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.SlideRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity implements MessageListView{
    /**
     * These view fields are package-private so the binding class in the same package can assign
     * them.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    SlideRecyclerView recyclerMessage;
    AutoLinearLayout nullLayout;

    /**
     * The adapter gets this same list instance. It is therefore cleared and refilled in place
     * rather than replaced, and adapter positions index straight into it.
     */
    private List<MessageListBean.DataBean.ContentBean> messageData = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    private Dialog dialog;
    private MessageListPersenter messageListPersenter;

    @Override
    protected void initData() {
        messageListPersenter = new MessageListPersenter(new MessageListInteractor(), this);
        JSONObject json = new JSONObject();
        try {
            json.put("pageNum", "1");
            json.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // dialog is created in initView, so this call relies on initView having run first.
        dialog.show();
        messageListPersenter.getMessageList(json);


    }

    @Override
    protected void initView() {
        titlePublic.setText("消息中心");
        dialog = ProgressUtils.showMyProgress(this);
        setAdapter();
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built and the list is fetched again each time the activity resumes,
        // for example after the user comes back from the details screen.
        messageListPersenter = new MessageListPersenter(new MessageListInteractor(), this);
        JSONObject json = new JSONObject();
        try {
            json.put("pageNum", "1");
            json.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.show();
        messageListPersenter.getMessageList(json);
    }

    private void setListener() {
        messageListAdapter.setOnSelectListener(new MessageListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View view, int position) {
                MessageListBean.DataBean.ContentBean contentBean = messageData.get(position);
                int id = contentBean.getNoticeId();
                String title = contentBean.getTitle();
                String timeText = DateUtils.getMillisecondDate2(contentBean.getCreateTime());
                String content = contentBean.getContent();
                String filesJson = contentBean.getFiles();

                MessageDetailsActivity.actionActivity(MessageListActivity.this, title, timeText, content, filesJson);
                // The read request is sent after the details screen is started. Its callbacks here
                // do nothing, so its result and any failure are not shown.
                messageListPersenter.readMessage(id);

            }

            @Override
            public void itemDeleteListener(View view, int position) {
                MessageListBean.DataBean.ContentBean contentBean = messageData.get(position);
                int id = contentBean.getNoticeId();
                messageListPersenter.deleteMessage(id);
                // The dialog stays up through the delete and through the reload that
                // onDeleteSuccess starts, and the list or delete callbacks dismiss it.
                dialog.show();
            }
        });
    }

    private void setAdapter() {
        messageListAdapter = new MessageListAdapter(messageData, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MessageListActivity.this);
        recyclerMessage.setLayoutManager(linearLayoutManager);
        recyclerMessage.setAdapter(messageListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    public void onViewClicked(View view) {
        // Only the back view is handled; taps on the menu view reach the default branch.
        switch (view.getId()) {
            case R.id.returnPublic:
                //返回
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetMessageListSuccess(MessageListBean messageListBean) {
        dialog.dismiss();
        messageData.clear();
        // The interactor calls this only when the response code is 1000. If three notices come
        // back, messageData ends up holding exactly those three and the empty-state layout is
        // hidden; if none come back, the layout is shown.
        List<MessageListBean.DataBean.ContentBean> data = messageListBean.getData().getContent();
        messageData.addAll(data);
        messageListAdapter.notifyDataSetChanged();

        if (messageData.size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetMessageListError(String error) {
        dialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onDeleteSuccess(PublicBean publicBean) {
        // Reloads the first 1000 notices without showing the dialog again, because the one shown
        // when the delete started is still open.
        JSONObject json = new JSONObject();
        try {
            json.put("pageNum", "1");
            json.put("pageSize", "1000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        messageListPersenter.getMessageList(json);
    }

    @Override
    public void onDeleteError(String error) {
        dialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onReadSuccess(MessageInfoBean messageInfoBean) {

    }

    @Override
    public void onReadError(String error) {

    }

    @Override
    public void onInfoSuccess(MessageInfoBean messageInfoBean) {

    }

    @Override
    public void onInfoError(String error) {

    }
}
