/*
 * Shows a lecture's comments in a RecyclerView and lets the user digg, delete, add or reply to
 * comments. Each action goes through LectureDetailsPresenter. After a successful add or delete the
 * whole list is fetched again, and onGetCommentListSuccess refreshes the adapter. The fields
 * refreshPosition, isAdd and isDelete carry which row was acted on from the action's handler to
 * that later list callback. There they decide whether a row's sub-comments are expanded and
 * whether the adapter gets a removal notice or a full rebind. Posting is done in a PopupWindow
 * that dims the activity window while open.
 */
package com.example.totomohiro.hnstudy.ui.lecture.details.comment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.lecture.CommentListAdapter;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureDetailsBean;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsActivity;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsInteractor;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsPresenter;
import com.example.totomohiro.hnstudy.ui.lecture.details.LectureDetailsView;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.MyLinearLayoutManager;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LectureCommentFragment extends BaseFragment implements LectureDetailsView {
    @BindView(R.id.recyclerComment)
    RecyclerView recyclerComment;
    @BindView(R.id.commentLayout)
    AutoLinearLayout commentLayout;
    @BindView(R.id.nullLayout)
    AutoLinearLayout nullLayout;

    private LectureDetailsPresenter lectureDetailsPresenter;
    /**
     * The same list object is handed to the adapter and refilled in place, so it must never be
     * reassigned.
     */
    private List<LectureCommentListBean.DataBean> listComment = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    private FragmentActivity activity;
    /**
     * Index of the row affected by the last add or delete; read only in onGetCommentListSuccess
     * once the list has been reloaded.
     */
    private int refreshPosition = 0;
    /**
     * Set when an add succeeds and cleared after the following list reload, so only that reload
     * expands a row.
     */
    private boolean isAdd = false;
    /**
     * Set when a delete is confirmed; cleared on delete failure or after the next list reload.
     */
    private boolean isDelete = false;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_lecture_coomment;
    }

    @Override
    protected void initData() {
        // lectureDetailsPresenter is only assigned in initView, so this needs initView to have run
        // first; lectureId is read from a static on LectureDetailsActivity.
        lectureDetailsPresenter.getCommentList(LectureDetailsActivity.lectureId);
    }

    @Override
    protected void initView(View view) {
        // activity is cached here for the adapter, the dialogs and the popup, which all need a
        // Context or the window.
        activity = getActivity();
        lectureDetailsPresenter = new LectureDetailsPresenter(new LectureDetailsInteractor(),this);
        // setAdapter must come before setListener, which calls setOnSelectListener on the adapter
        // this creates.
        setAdapter();
        setListener();
    }

    @Override
    public void setBundle(Bundle bundle) {

    }

    private void setListener() {
        commentListAdapter.setOnSelectListener(new CommentListAdapter.OnSelectListener() {
            @Override
            public void itemClickListener(View v,int position) {

            }

            @Override
            public void itemDiggsListener(TextView textView,ImageView imageView,int position) {
                // The tapped row is read from listComment by position, so the position must match
                // the list the adapter is currently showing.
                LectureCommentListBean.DataBean dataBean = listComment.get(position);
                int isDigg = dataBean.getIsDigg();
                int diggs = dataBean.getDiggs();
                // Only an un-digged comment sends the request; for an already digged one the tap
                // does nothing.
                if(isDigg == 0){
                    int commentId = dataBean.getCommentId();
                    lectureDetailsPresenter.diggComment(commentId);
                    // The count and icon are updated at once without waiting for the server, e.g.
                    // 4 is shown as 5. The digg callbacks are empty, so the row is not re-synced
                    // afterwards.
                    diggs = diggs + 1;
                    textView.setText(diggs+"");
                    imageView.setImageResource(R.mipmap.zan_blue_icon);
                }
            }

            @Override
            public void itemDeleteListener(View v,int commentId,int position) {
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("确定删除此条评论？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The request is started before the flags are set; they are only
                                // read once the delete succeeds and the follow-up list reload
                                // returns.
                                lectureDetailsPresenter.deleteComment(commentId);
                                dialog.dismiss();
                                isDelete = true;
                                // Records the row being deleted, so the reload can notify a
                                // removal at exactly that index.
                                refreshPosition = position;
                            }
                        })
                        .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create().show();
            }

            @Override
            public void itemAddCommentListener(View v,int parentId,String replyUserId,String replyUserName,int position) {
                // The tapped comment's id becomes parentId, making the posted text a reply to it.
                showCommentPopup(parentId,replyUserId,replyUserName);
                // After the reply is posted and the list reloaded, this row's sub-comments are
                // expanded.
                refreshPosition = position;
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a top-level comment, the target index is the current size, which is where a
                // newly appended comment lands: with 3 comments it is 3, and after a reload to 4
                // comments row 3 is expanded.
                refreshPosition = listComment.size();
                // parentId 0 and empty reply fields mark a top-level comment, so the submit
                // handler leaves parentId and replyUserId out.
                showCommentPopup(0,"","");
            }
        });
    }

    private void setAdapter() {
        commentListAdapter = new CommentListAdapter(activity,listComment);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(activity);
        recyclerComment.setLayoutManager(myLinearLayoutManager);
        recyclerComment.setAdapter(commentListAdapter);
    }

    @Override
    public void onGetCommentListSuccess(LectureCommentListBean lectureCommentListBean) {
        // A null data list from the server would fail at addAll.
        List<LectureCommentListBean.DataBean> list = lectureCommentListBean.getData();
        listComment.clear();
        listComment.addAll(list);

        // An empty result hides the list and shows the placeholder layout instead.
        if(listComment.size() == 0){
            nullLayout.setVisibility(View.VISIBLE);
            recyclerComment.setVisibility(View.GONE);
        }else{
            nullLayout.setVisibility(View.GONE);
            recyclerComment.setVisibility(View.VISIBLE);
        }
        // Bounds guard: deleting the last of 3 rows sets refreshPosition to 2, but the reloaded
        // list has size 2, so nothing is expanded.
        if(refreshPosition < listComment.size()){
            if(isDelete || isAdd) {
                listComment.get(refreshPosition).setShowSubComment(true);
            }
        }
        // A delete is reported as one removal plus a change of every row after it; e.g. removing
        // position 1 with 4 rows left changes rows 1 to 3, a count of 4 - 1 = 3.
        if(isDelete){
            commentListAdapter.notifyItemRemoved(refreshPosition);
            commentListAdapter.notifyItemRangeChanged(refreshPosition, listComment.size() - refreshPosition);
        }else {
            // Otherwise the whole list is rebound, since rows may have been added.
            commentListAdapter.notifyDataSetChanged();
        }
        KLog.e("commentListAdapter",refreshPosition+"");
        // Both flags are reset so a later plain reload, such as from initData, takes the full
        // rebind path and expands nothing.
        isAdd = false;
        isDelete = false;
    }

    @Override
    public void onGetCommentListError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onCommentDiggSuccess(PublicBean publicBean) {

    }

    @Override
    public void onCommentDiggError(String message) {

    }

    @Override
    public void onCommentDeleteSuccess(PublicBean publicBean) {
        // Instead of removing the row locally, the list is fetched again; isDelete, set when the
        // dialog was confirmed, makes that reload notify a removal.
        ToastUtil.show("删除成功");
        lectureDetailsPresenter.getCommentList(LectureDetailsActivity.lectureId);
    }

    @Override
    public void onCommentDeleteError(String message) {
        // Clearing the flag keeps the next reload from treating an unchanged list as if a row had
        // been removed.
        isDelete = false;
        ToastUtil.show(message);
    }

    @Override
    public void onCommentAddSuccess(PublicBean publicBean) {
        // Must be set before the reload starts, since onGetCommentListSuccess reads it to expand
        // the row at refreshPosition.
        isAdd = true;
        ToastUtil.show("发表成功");
        lectureDetailsPresenter.getCommentList(LectureDetailsActivity.lectureId);
    }

    @Override
    public void onCommentAddError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onGetLectureDetailsSuccess(LectureDetailsBean lectureDetailsBean) {

    }

    @Override
    public void onGetLectureDetailsError(String message) {

    }

    public void showCommentPopup(int parentId,String replyUserId,String replyUserName){
        // The first child of the activity's content view is the anchor the popup is shown against.
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        View view = View.inflate(activity, R.layout.popup_comment,null);
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        final int keyboardHeight = screenHeight/2 ;
        // The popup spans the full screen width and 70 px less than the full height, e.g. 1920
        // becomes 1850.
        PopupWindow popupWindow = new PopupWindow(view,screenWidth,screenHeight-70);
        popupWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);
        // Focusable is needed so the EditText inside the popup can receive keyboard input.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(rootView,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
        // Dims the whole activity window to 0.7 alpha while the popup is shown; the dismiss
        // listener below sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // The alpha is restored in onDismiss, so it is reset however the popup closes: the close
        // button, a submit or a touch outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });

        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        Button submitBtn = (Button) view.findViewById(R.id.submitBtn);
        EditText commentEdit = (EditText) view.findViewById(R.id.commentEdit);

        // Only replies pass a name, so the hint names the user being answered; top-level comments
        // pass "" and keep the layout's default hint.
        if(!TextUtils.isEmpty(replyUserName)){
            commentEdit.setHint("@" + replyUserName + "（300字以内）");
        }

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoftKeyBoardListener.hideSoftKeyboard(v);
                popupWindow.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input of only spaces counts as empty and the popup
                // stays open with a toast.
                String content = commentEdit.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.show("评论内容不能为空");
                }else {
                    // The keyboard is hidden and the popup dismissed before the request is built,
                    // so the window alpha is already restored when the result arrives.
                    SoftKeyBoardListener.hideSoftKeyboard(v);
                    popupWindow.dismiss();
                    JSONObject jsonObject = new JSONObject();
                    // A JSONException is only printed, and the request is still sent with whatever
                    // fields were already put.
                    try {
                        jsonObject.put("lectureId",LectureDetailsActivity.lectureId);
                        jsonObject.put("content",content);
                        // parentId 0 stands for a top-level comment, so the reply fields are added
                        // only for replies.
                        if(parentId != 0){
                            jsonObject.put("parentId",parentId);
                            jsonObject.put("replyUserId",replyUserId);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    lectureDetailsPresenter.addComment(jsonObject);
                }
            }
        });

    }

}
