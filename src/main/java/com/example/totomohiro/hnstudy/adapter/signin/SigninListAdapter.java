/*
 * Fills a RecyclerView with sign-in entries, showing each course's cover, title, start and end
 * times, a live-status label and a set of action buttons. Three status codes per entry decide
 * whether the sign-in, sign-back and leave buttons show. The live label comes from comparing the
 * device clock with the entry's begin and end times. Taps on the row or any button are not handled
 * here; they go to the single OnSelectListener with the row position, so that listener must be set
 * before the first tap.
 */
package com.example.totomohiro.hnstudy.adapter.signin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.SignInListBean;
import com.example.totomohiro.hnstudy.ui.my.signin.SignInActivity;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.ParseException;
import java.util.List;

public class SigninListAdapter extends RecyclerView.Adapter<SigninListAdapter.ViewHolder> {

    private Context context;
    private List<SignInListBean.DataBean.ContentBean> listData;

    /**
     * The parameter only accepts a SignInActivity, but the field keeps it as a plain Context for
     * inflating and image loading.
     */
    public SigninListAdapter(SignInActivity context, List<SignInListBean.DataBean.ContentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_signin,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each listener reports the position passed to this bind call, and the host looks up the
        // entry by that index.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.itemClickListener(v, position);
            }
        });
        holder.signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.signInListener(v, position);
            }
        });
        holder.signBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.signBackListener(v, position);
            }
        });
        holder.leaveBtnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnSelectListener.leaveListener(v, position);
            }
        });
        SignInListBean.DataBean.ContentBean bean = listData.get(position);
        String courseCoverUrl = bean.getCourseCoverUrl();
        ShowImageUtils.showImageView(context, courseCoverUrl, holder.iconSignIn);
        holder.startTime.setText("开始时间 " + DateUtils.getMillisecondDate(bean.getBeginTime()));
        holder.endTime.setText("结束时间 " + DateUtils.getMillisecondDate(bean.getEndTime()));
        holder.title.setText(bean.getCourseName());

        String startTime = DateUtils.getMillisecondDate(bean.getBeginTime());
        String endTime = DateUtils.getMillisecondDate(bean.getEndTime());
        String currentTime = DateUtils.getThisDate();
        long currentTimeS = System.currentTimeMillis();

        // Begin is inclusive and end exclusive: with begin 1000 and end 2000, a clock of 1500
        // counts as live, 2000 as neither, and 999 as not started.
        boolean isLiving = currentTimeS >= bean.getBeginTime() && currentTimeS < bean.getEndTime();
        boolean isNotStarted = currentTimeS < bean.getBeginTime();
        try {
            // parsed only to surface a ParseException for malformed dates
            DateUtils.stringTransDate(startTime);
            DateUtils.stringTransDate(endTime);
            DateUtils.stringTransDate(currentTime);
            KLog.e("startDate", "" + DateUtils.differentDays(startTime, currentTime));
            KLog.e("startDates", "开始时间 " + DateUtils.getMillisecondDate(bean.getBeginTime()) + "结束时间 " + DateUtils.getMillisecondDate(bean.getEndTime()));
            // The label reads "直播中" while live and "未开始" before the start, and is hidden once the
            // end time has passed.
            if (isLiving) {
                holder.liveingTitle.setVisibility(View.VISIBLE);
                holder.liveingTitle.setText("直播中");
            } else if (isNotStarted) {
                holder.liveingTitle.setText("未开始");
                holder.liveingTitle.setVisibility(View.VISIBLE);
            } else {
                holder.liveingTitle.setVisibility(View.GONE);
            }


            // Buttons are decided in three passes, sign-in, then sign-back, then leave, and each
            // pass may hide what an earlier one showed, so the leave pass has the last word.
            int isFirstSign = bean.getIsFirstSign();
            int isLastSign = bean.getIsLastSign();
            int isLeave = bean.getIsLeave();
            if (isFirstSign == 0) {
                holder.signInBtn.setVisibility(View.VISIBLE);
            } else {
                holder.signInBtn.setVisibility(View.GONE);
            }
            if (isLastSign == 0) {
                holder.signBackBtn.setVisibility(View.VISIBLE);
            } else if (isLastSign == 1) {
                holder.leaveBtnIcon.setVisibility(View.GONE);
                holder.signInBtn.setVisibility(View.GONE);
                holder.signBackBtn.setVisibility(View.GONE);
            } else {
                holder.signBackBtn.setVisibility(View.GONE);
            }
            // Trace with isFirstSign 0, isLastSign 0, isLeave 1: the first two passes show sign-in
            // and sign-back, then this pass hides every button.
            if (isLeave == 0) {
                //请假状态
                if (isLastSign != 1) {
                    holder.leaveBtnIcon.setVisibility(View.VISIBLE);
                    holder.leaveBtnIcon.setText("请假");
                } else {
                    holder.signInBtn.setVisibility(View.GONE);
                    holder.signBackBtn.setVisibility(View.GONE);
                    holder.leaveBtnIcon.setVisibility(View.GONE);
                }
            } else if (isLeave == 1) {
                holder.signInBtn.setVisibility(View.GONE);
                holder.signBackBtn.setVisibility(View.GONE);
                holder.leaveBtnIcon.setVisibility(View.GONE);
            } else if (isLeave == 2) {
                if (isLastSign == 1 && isFirstSign == 1) {
                    holder.signInBtn.setVisibility(View.GONE);
                    holder.signBackBtn.setVisibility(View.GONE);
                    holder.leaveBtnIcon.setVisibility(View.GONE);
                } else {
                    holder.leaveBtnIcon.setVisibility(View.VISIBLE);
                    holder.leaveBtnIcon.setText("补假");
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Callbacks for a tap on the whole row, the sign-in button, the sign-back button and the leave
     * button, each with the tapped view and the adapter position.
     */
    public interface OnSelectListener {
        void itemClickListener(View view, int position);

        void signInListener(View view, int position);

        void signBackListener(View view, int position);

        void leaveListener(View view, int position);
    }

    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.signBackBtn)
        Button signBackBtn;
        @BindView(R.id.signInBtn)
        Button signInBtn;
        @BindView(R.id.layoutItem)
        AutoLinearLayout layoutItem;
        @BindView(R.id.startTime)
        TextView startTime;
        @BindView(R.id.endTime)
        TextView endTime;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.liveingTitle)
        TextView liveingTitle;
        @BindView(R.id.iconSignIn)
        ImageView iconSignIn;
        @BindView(R.id.leaveBtnIcon)
        Button leaveBtnIcon;

    }
}
