/*
 * Shows a lecture's comments in a RecyclerView, each row with avatar, name, text, time, like count
 * and a collapsible nested list of replies drawn by the inner SubAdapter. Row taps, likes, deletes
 * and replies are not handled here; each is forwarded with the outer row position to the
 * OnSelectListener given to setOnSelectListener. That listener must be set before rows are
 * clicked, since every click handler calls it directly. The only data the adapter changes itself
 * is each comment's show-sub-comment flag, followed by a full refresh.
 */
package com.example.totomohiro.hnstudy.adapter.lecture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.course.lecture.LectureCommentListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.view.ExpandListView;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

/**
 *   * 类描述：评论
 *  
 */
public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.MyHolder>{

    /**
     * Used both to inflate rows and to load avatar images.
     */
    private Context context;

    /**
     * Kept by reference, so the caller's list and this adapter see the same comments; it must not
     * be null because getItemCount reads its size.
     */
    private List<LectureCommentListBean.DataBean> listComment;

    public CommentListAdapter (Context context,List<LectureCommentListBean.DataBean> list) {
        this.context = context;
        this.listComment = list;
    }

    @Override
    public CommentListAdapter.MyHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself while the row still takes
        // layout params from parent.
        View   view   = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder (final MyHolder holder, final int position) {
        // The final position is captured by the click handlers below, so each reports the position
        // this row was bound at.
        final LectureCommentListBean.DataBean dataBean = listComment.get(position);
        List<LectureCommentListBean.DataBean.ReplyListBean> list = dataBean.getReplyList();
        //头像
        String headUri = dataBean.getHeadPic();
        // Both branches set an image, so a recycled holder never keeps the previous row's avatar;
        // a null or empty URL falls back to logo2.
        if(!TextUtils.isEmpty(headUri)){
            ShowImageUtils.showImageView(context,headUri,holder.headImg);
        }else{
            holder.headImg.setImageResource(R.drawable.logo2);
        }
        holder.nameText.setText(dataBean.getStudentName());
        holder.contentText.setText(dataBean.getContent());
        holder.timeText.setText(DateUtils.getMillisecondDate2(dataBean.getCreateTime()));
        // Appending an empty string turns the count into text for setText.
        holder.goodNumText.setText(dataBean.getDiggs ()+"");
        // An isDigg of 0 shows zan_icon; any other value shows zan_blue_icon.
        if(dataBean.getIsDigg ()==0)
        {
            holder.goodImg.setImageResource (R.mipmap.zan_icon);
        }else
            {
                holder.goodImg.setImageResource (R.mipmap.zan_blue_icon);
            }

        holder.item.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener (v , position);
            }
        });
        holder.goodImg.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Hands the listener this row's count and icon views together with the position.
                mOnSelectListener.itemDiggsListener (holder.goodNumText ,holder.goodImg, position);

            }
        });

        // A null reply list hides the reply bar outright. For a non-empty list, the flag picks the
        // state: expanded shows the list with the collapse label and an up arrow; collapsed hides
        // it and shows the count, e.g. 3 replies gives "展开3条回复".
        if(list !=null)
        {
            int size = list.size();
            if(size > 0){
                holder.commentSubLayout.setVisibility(View.VISIBLE);
                if(dataBean.isShowSubComment ()){
                    holder.subListView.setVisibility(View.VISIBLE);
                    holder.commentSubText.setText("收起");
                    holder.subArrow.setImageResource (R.mipmap.triangle_top_icon);
                }else{
                    holder.subListView.setVisibility(View.GONE);
                    holder.commentSubText.setText("展开" + size + "条回复");
                    holder.subArrow.setImageResource (R.mipmap.triangle_lower_icon);
                }
            }else{
                holder.commentSubLayout.setVisibility(View.GONE);
            }

            // The expand state lives on the bean, not the holder, so it survives recycling.
            // notifyDataSetChanged rebinds every row, which redraws this row's label, arrow and
            // list visibility.
            holder.commentSubLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(dataBean.isShowSubComment()){
                        dataBean.setShowSubComment(false);
                    }else{
                        dataBean.setShowSubComment(true);
                    }
                    notifyDataSetChanged();
                }
            });
        }else{
            holder.commentSubLayout.setVisibility(View.GONE);
        }
        // Delete appears only when the comment's userId equals the "userId" stored through
        // SP_Utils, which defaults to "" when none is stored. Both branches set visibility because
        // holders are reused.
        if(dataBean.getUserId ().equals (SP_Utils.getUser ().getString ("userId","")))
        {
            holder.delete.setVisibility (View.VISIBLE);
        }else
            {
                holder.delete.setVisibility (View.GONE);
            }
        holder.delete.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Passes the top-level comment's id with its row position.
                mOnSelectListener.itemDeleteListener (v ,dataBean.getCommentId (), position);
            }
        });
        holder.addCommentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replying to a comment targets that comment's id and its author's id and name.
                int commentId = dataBean.getCommentId();
                String userId = dataBean.getUserId();
                String userName = dataBean.getStudentName();
                mOnSelectListener.itemAddCommentListener(v , commentId , userId , userName ,position);
            }
        });
        // A fresh SubAdapter is built on every bind and may receive a null list, which its
        // getCount treats as zero rows.
        final SubAdapter subAdapter = new SubAdapter(list ,position);
        holder.subListView .setAdapter (subAdapter);
    }

    /**
     * Supplies the reply rows of one comment to the nested list. parentPosition ties every reply
     * action back to the outer row.
     */
    class SubAdapter extends BaseAdapter {
        private List<LectureCommentListBean.DataBean.ReplyListBean> replyList;
        private int parentPosition;
        public SubAdapter(List<LectureCommentListBean.DataBean.ReplyListBean> list, int pos) {
            replyList = list;
            parentPosition = pos;
        }
        @Override
        public int getCount() {
            // a comment without replies may carry no reply list
            return replyList == null ? 0 : replyList.size();
        }
        @Override
        public Object getItem(int i) {
            return replyList.get (i);
        }
        @Override
        public long getItemId(int i) {
            // The row index doubles as the id.
            return i;
        }
        @Override
        public View getView (int position, View view, ViewGroup viewGroup) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment_sub, null);
            AutoLinearLayout layout = (AutoLinearLayout)view.findViewById(R.id.itemSub);
            RoundImageView headImg = (RoundImageView)view.findViewById(R.id.headSubImg);
            TextView nameText = (TextView)view.findViewById(R.id.nameSubText);
            TextView contentText = (TextView)view.findViewById(R.id.contentSubText);
            TextView timeText = (TextView)view.findViewById(R.id.timeSubText);
            TextView deleteText = (TextView)view.findViewById(R.id.delete);
            TextView replyNameText = (TextView)view.findViewById(R.id.replyStudentNameText);
            final LectureCommentListBean.DataBean.ReplyListBean replyListBean = replyList.get(position);
            ShowImageUtils.showImageView(context,"",headImg);
            nameText.setText(replyListBean.getStudentName());
            replyNameText.setText("");
            // The reply target's name goes into the content line, e.g. target "A" and content "ok"
            // show "回复 A：ok", so the separate reply-name view is cleared.
            contentText.setText("回复 " + replyListBean.getReplyStudentName() + "：" + replyListBean.getContent());
            timeText.setText(DateUtils.getMillisecondDate2(replyListBean.getCreateTime()));
            //头像
            String headUri = replyListBean.getHeadPic();
            if(!TextUtils.isEmpty(headUri)){
                ShowImageUtils.showImageView(context,headUri,headImg);
            }else{
                headImg.setImageResource(R.drawable.logo2);
            }

            // The same owner check as for comments: delete shows only on replies written by the
            // stored user.
            if(replyListBean.getUserId ().equals (SP_Utils.getUser ().getString ("userId","")))
            {
                deleteText.setVisibility (View.VISIBLE);
            }else
            {
                deleteText.setVisibility (View.GONE);
            }
            deleteText.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    // Sends the reply's own commentId but the parent row's position.
                    mOnSelectListener.itemDeleteListener (view ,replyListBean.getCommentId (), parentPosition);
                }
            });


            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new reply is attached to the parent comment's id, read from listComment,
                    // while it addresses the tapped reply's author.
                    int commentId = listComment.get(parentPosition).getCommentId();
                    String userId = replyListBean.getUserId();
                    String userName = replyListBean.getStudentName();
                    mOnSelectListener.itemAddCommentListener(view , commentId , userId , userName , parentPosition);
                }
            });
            return view;
        }
    }

    @Override
    public int getItemCount() {
        return listComment.size();
    }

    /**
     * Fields stay non-private because the binding class assigns them directly.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        RoundImageView headImg;
        TextView nameText;
        TextView contentText;
        TextView timeText;
        TextView goodNumText;
        ImageView goodImg;
        ExpandListView subListView;
        TextView commentSubText;
        TextView delete;

        ImageView subArrow;

        ImageView addCommentBtn;
        AutoLinearLayout commentSubLayout;

        AutoLinearLayout item;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
/**
 * All four callbacks receive the outer comment row's position, including those fired from a reply.
 */
public interface OnSelectListener {
    void itemClickListener(View view, int position);
    void itemDiggsListener(TextView diggsNum , ImageView diggsImg , int position);
    void itemDeleteListener(View view, int commentId, int position);
    void itemAddCommentListener(View view, int commentId, String userId, String userName, int position);
}

    /**
     * Null until setOnSelectListener is called.
     */
    private OnSelectListener mOnSelectListener ;
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }
}
