/*
 * Shows a message list, one item_message_list row per ContentBean, with the title, sender,
 * formatted creation time and an unread marker. A tap on the row or on the sender text reports an
 * item click. A tap on the delete text reports a delete. Each report carries the position bound
 * into the row and goes to the one OnSelectListener. That listener must be set through
 * setOnSelectListener before any row is tapped, because the handlers call it directly.
 */
package com.example.totomohiro.hnstudy.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.message.MessageListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MyHolder> {
    /**
     * Read on every getItemCount and bind call, so changes the caller makes to this list appear
     * once the adapter is notified.
     */
    private List<MessageListBean.DataBean.ContentBean> messageData;
    private OnSelectListener mOnSelectListener;
    private Context context;

    public MessageListAdapter(List<MessageListBean.DataBean.ContentBean> messageData,
                              Context context) {
        this.messageData = messageData;
        this.context = context;
    }

    public class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.messageTitle)
        TextView messageTitle;
        @BindView(R.id.messageTime)
        TextView messageTime;
        @BindView(R.id.messageContent)
        TextView messageContent;
        @BindView(R.id.isReadImg)
        ImageView isReadImg;
        @BindView(R.id.ll_item)
        AutoLinearLayout llItem;
        @BindView(R.id.item)
        AutoLinearLayout item;
        @BindView(R.id.txt_delete)
        TextView txtDelete;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent ,false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        MessageListBean.DataBean.ContentBean bean = messageData.get(position);

        holder.messageTitle.setText(bean.getTitle());
        String creatorName = bean.getCreatorName();
        // The content line shows the sender after a fixed "publisher:" label, not the message
        // body.
        holder.messageContent.setText("发布人: " + creatorName);
        holder.messageTime.setText(DateUtils.getMillisecondDate5(bean.getCreateTime()));
        // An isRead of 0 shows the unread marker. Any other value hides it with GONE, so it takes
        // no space in the row.
        if (bean.getIsRead() == 0){
            holder.isReadImg.setVisibility(View.VISIBLE);
        } else {
            holder.isReadImg.setVisibility(View.GONE);
        }

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });
        // The sender line gets its own handler that reports the same item click, so a tap there
        // reaches the listener just like a tap on the row.
        holder.messageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });

        // The delete text reports a separate callback. The adapter does not remove the item itself
        // and leaves that to the listener.
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemDeleteListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageData.size();
    }

    public interface OnSelectListener {
        void itemClickListener(View v, int position);
        void itemDeleteListener(View v, int position);
    }
    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }
}
