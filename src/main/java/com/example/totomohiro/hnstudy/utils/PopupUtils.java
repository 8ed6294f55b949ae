/*
 * Builds the app's PopupWindow dialogs over an activity: a leave-reason picker, a declaration form
 * and its read-only summary, a festival advert followed by a festival notice, and a sign-in
 * message. Each popup is anchored to the first child of android.R.id.content and centred there.
 * Each one also dims the activity window to 0.7 alpha while open, and its dismiss listener
 * restores 1.0. ShowFestivalAdPopup and showFestivalPopup chain two network requests, and
 * showFestivalPopup and show share the "festivalId" string set in the "festival" preferences so
 * that a festival already closed is not shown again.
 */
package com.example.totomohiro.hnstudy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.LeaveExcuseBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.CheckInfoBean;
import com.example.totomohiro.hnstudy.entity.main.FestivalInfoBean;
import com.example.totomohiro.hnstudy.entity.main.ShowFestivalAdBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.h5.WebViewActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.example.totomohiro.hnstudy.ui.my.signin.SignInPersenter;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupUtils {
    /**
     * Shows the leave reasons as a grid of checkboxes and keeps at most one of them selected. On
     * submit it passes the selected reason's value with courseId to signInPersenter.leave.
     * listData is shared with the adapter and changed in place, so the selection flags stay set in
     * the caller's list after the popup closes.
     */
    public static void backSign(Activity context, List<LeaveExcuseBean.DataBean.ContentBean> listData, SignInPersenter signInPersenter, int courseId) {
        final ViewGroup parent = (ViewGroup) context.findViewById(android.R.id.content);
        // showAtLocation only needs a view attached to the activity window, for its window token,
        // and the first content child serves for that.
        final View container = parent.getChildAt(0);

        final View view = View.inflate(context, R.layout.popup_leave, null);
        // Construction runs ButterKnife.bind, so cancel, submit and gridLeave are filled before
        // the listeners below use them.
        ViewHolder viewHolder = new ViewHolder(view);

        // The popup is 200 px narrower than the screen, and its height follows its content: a
        // screen 1080 px wide gives a popup 880 px wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - 200;
        int height = context.getResources().getDisplayMetrics().heightPixels / 3;
        final PopupWindow popWindow = new PopupWindow(view,
                width,
                WindowManager.LayoutParams.WRAP_CONTENT);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Dims the whole activity window while the popup is open. The dismiss listener sets alpha
        // back to 1, so every way of closing the popup restores it.
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }

        });


        // The adapter holds the same list instance, so flags set in the click handler below are
        // what it draws.
        MyAdapter myAdapter = new MyAdapter(listData, context);
        viewHolder.gridLeave.setAdapter(myAdapter);
        viewHolder.gridLeave.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped reason, then clears all the others, so at most one reason is
                // selected. Tapping the selected reason again leaves none selected. Example: with
                // item 0 selected, tapping item 2 leaves only item 2 selected.
                LeaveExcuseBean.DataBean.ContentBean bean = listData.get(position);
                if (!bean.isSelect()) {
                    bean.setSelect(true);
                } else {
                    bean.setSelect(false);
                }

                for (int i = 0; i < listData.size(); i++) {
                    if (i != position) {
                        listData.get(i).setSelect(false);
                    }
                }
                // The adapter reads isSelect from the same list, so a refresh is enough to redraw
                // every checkbox.
                myAdapter.notifyDataSetChanged();
            }
        });
        viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        viewHolder.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After any tap in the grid, at most one entry is selected, so this normally sends
                // one leave request. With none selected, nothing is sent and the popup stays open.
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isSelect()) {

                        try {
                            // A JSONException raised while building the request is only printed,
                            // and the popup is still dismissed.
                            signInPersenter.leave(courseId, listData.get(i).getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        popWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Holds the views of popup_leave. ButterKnife fills these package-private fields through the
     * generated binding, which fails if any of the ids is missing from the layout.
     */
    static class ViewHolder {
        TextView cancel;
        TextView submit;
        GridView gridLeave;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }


    /**
     * Grid adapter over the caller's list. Each cell is a checkbox whose checked state comes from
     * isSelect and whose text comes from getValue.
     */
    static class MyAdapter extends BaseAdapter {
        List<LeaveExcuseBean.DataBean.ContentBean> listData = new ArrayList<>();
        private Activity activity;

        public MyAdapter(List<LeaveExcuseBean.DataBean.ContentBean> listData, Activity activity) {
            this.listData = listData;
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new cell on every call and does not reuse convertView, so each cell is
            // built fresh from the current flags.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_check, null);
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            checkBox.setChecked(listData.get(position).isSelect());
            checkBox.setText(listData.get(position).getValue());
            return view;
        }
    }

    /**
     * Shows a full-screen declaration form with two signature slots and a date field. When all
     * three are filled, it posts them with studentId. nameImg and nameEnImg are captured for the
     * popup's lifetime, so new signatures reach the form only through a new call to this method.
     */
    public static void agreement(Activity context, String studentId, String nameImg, String nameEnImg) {
        final ViewGroup parent = (ViewGroup) context.findViewById(android.R.id.content);
        final View container = parent.getChildAt(0);

        final View view = View.inflate(context, R.layout.popup_agreement_layout, null);
        final PopupWindow popWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }

        });
        TextView nameEdit = (TextView) view.findViewById(R.id.nameEdit);
        TextView nameEnEdit = (TextView) view.findViewById(R.id.nameEnEdit);
        TextView dateEdit = (TextView) view.findViewById(R.id.dateEdit);
        Button button = (Button) view.findViewById(R.id.submitBtn);

        ImageView nameImageView = (ImageView) view.findViewById(R.id.nameImg);
        ImageView nameEnImageView = (ImageView) view.findViewById(R.id.nameEnImg);

        KLog.e("onActivityResult2", nameImg);
        // A non-empty signature replaces its tap-to-sign text with the image. Both the text and
        // the image open the signing screen.
        if (!TextUtils.isEmpty(nameImg)) {

            nameImageView.setVisibility(View.VISIBLE);
            nameEdit.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(nameEnImg)) {
            nameEnImageView.setVisibility(View.VISIBLE);
            nameEnEdit.setVisibility(View.GONE);
        }
        ShowImageUtils.showImageView(context, nameImg, nameImageView);
        ShowImageUtils.showImageView(context, nameEnImg, nameEnImageView);

        // Each signing view closes the form and opens AutographActivity for a result. It uses
        // request code 100 for the nameImg slot and 300 for the nameEnImg slot.
        nameEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                IntentUtil.showIntentResult(context, AutographActivity.class, null, null, 100);
            }
        });
        nameImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                IntentUtil.showIntentResult(context, AutographActivity.class, null, null, 100);
            }
        });
        nameEnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                IntentUtil.showIntentResult(context, AutographActivity.class, null, null, 300);
            }
        });

        nameEnImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                IntentUtil.showIntentResult(context, AutographActivity.class, null, null, 300);
            }
        });

        dateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the picker dialog opens.
                SoftKeyBoardListener.hideSoftKeyboard(v);
                // The picker shows year, month and day only, within the DateUtils start and end
                // range, and starts at today. It writes the chosen date back as text formatted by
                // DateUtils.dateToStr.
                TimePickerView timePickerView = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dateEdit.setText(DateUtils.dateToStr(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .isDialog(true)
                        .build();
                timePickerView.setDate(Calendar.getInstance());
                timePickerView.show();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = dateEdit.getText().toString().trim();
                // Checks the captured signatures and the typed date. The date is trimmed first, so
                // whitespace alone counts as empty and shows the prompt toast instead of sending.
                if (TextUtils.isEmpty(nameImg) || TextUtils.isEmpty(nameEnImg) ||
                        TextUtils.isEmpty(date)) {
                    ToastUtil.show("请填写申明人和日期");

                } else {
                    // A JSONException while filling the body is only printed. The request is still
                    // sent with whatever keys were added before it.
                    JSONObject object = new JSONObject();
                    try {
                        object.put("studentId", studentId);
                        object.put("declarant", nameImg);
                        object.put("declarantEn", nameEnImg);
                        object.put("statementDate", date);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HttpFactory.createOK().postJson2000("https://service.host.example/haip-biz/student/update",
                            object, new NetWorkCallBack<PublicBean>() {
                                @Override
                                public void onSuccess(PublicBean data) {
                                    // Only code 1000 closes the form. Any other code shows the
                                    // server message and keeps the form open for another try.
                                    // onError and onFail do nothing, so the form stays open with
                                    // no message.
                                    if (data.getCode() == 1000) {
                                        popWindow.dismiss();
                                    } else {
                                        ToastUtil.show(data.getMessage());
                                    }
                                }

                                @Override
                                public void onError(int code, String msg) {

                                }

                                @Override
                                public void onFail(String message) {

                                }
                            });
                }


            }
        });
    }

    /**
     * Shows a read-only, full-screen list of CheckInfoBean entries, one numbered row each. The
     * submit button only closes it.
     */
    public static void agreementInfo(Activity context, List<CheckInfoBean.DataBean> list
    ) {
        final ViewGroup parent = (ViewGroup) context.findViewById(android.R.id.content);
        final View container = parent.getChildAt(0);

        final View view = View.inflate(context, R.layout.popup_agreement, null);
        final PopupWindow popWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.setBackgroundDrawable(new ColorDrawable(0x30000000));
        popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().setAttributes(params);
            }

        });

        ExpandRecyclerView listAgreement = (ExpandRecyclerView) view.findViewById(R.id.listAgreement);
        Button button = (Button) view.findViewById(R.id.submitBtn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        AgreementAdapter agreementAdapter = new AgreementAdapter(context, list);
        // A RecyclerView shows no rows without a layout manager. The vertical LinearLayoutManager
        // stacks the rows in list order.
        listAgreement.setLayoutManager(new LinearLayoutManager(context));
        listAgreement.setAdapter(agreementAdapter);
    }

    /**
     * Binds each entry's field and content into a row of item_agreement_info and numbers the rows
     * from 1. It keeps the caller's list instance rather than a copy.
     */
    private static class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.MyHolder> {
        private Context context;
        private List<CheckInfoBean.DataBean> list;

        public AgreementAdapter(Context context, List<CheckInfoBean.DataBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_agreement_info, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            CheckInfoBean.DataBean bean = list.get(position);
            // Rows are numbered from 1, so position 0 shows "1". Appending "" turns the sum into
            // text, because setText(int) would treat the number as a resource id.
            holder.numText.setText(position + 1 + "");
            holder.nameText.setText(bean.getField());
            holder.statusText.setText(bean.getContent());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }


        class MyHolder extends RecyclerView.ViewHolder {
            TextView numText;
            TextView nameText;
            TextView statusText;

            public MyHolder(View itemView) {
                super(itemView);
                numText = (TextView) itemView.findViewById(R.id.numText);
                nameText = (TextView) itemView.findViewById(R.id.nameText);
                statusText = (TextView) itemView.findViewById(R.id.statusText);
            }
        }
    }

    /**
     * Requests the current advert and, when one arrives, shows it full-screen. If there is none,
     * or once the advert closes, it requests the festival notice. In this way showFestivalPopup is
     * reached on every path: advert shown and closed, no advert data, another response code,
     * onError or onFail.
     */
    public static void ShowFestivalAdPopup(Activity activity) {
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postNotHeaderJson("https://service.host.example/haip-biz/festivalInfo/ad", jsonObject
                , new NetWorkCallBack<ShowFestivalAdBean>() {
                    @Override
                    public void onSuccess(ShowFestivalAdBean data) {

                        // Code 1000 with non-null data is the only case that shows the advert.
                        // Every other outcome goes straight to showFestivalPopup.
                        if (data.getCode() == 1000) {
                            ShowFestivalAdBean.DataBean bean = data.getData();
                            if (bean != null) {
                                String url = bean.getUrl();
                                String link = bean.getLink();
                                KLog.e("MainActivity", "有广告");
                                final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
                                final View container = parent.getChildAt(0);

                                final View view = View.inflate(activity, R.layout.popup_festival, null);
                                final PopupWindow popWindow = new PopupWindow(view,
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.MATCH_PARENT);
                                popWindow.setFocusable(true);
                                popWindow.setOutsideTouchable(false);
                                popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
                                //设置背景半透明
                                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                                params.alpha = 0.7f;
                                activity.getWindow().setAttributes(params);
                                //添加pop窗口关闭事件
                                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                                    @Override
                                    public void onDismiss() {
                                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                                        params.alpha = 1f;
                                        activity.getWindow().setAttributes(params);
                                        // Because the chain starts here, the festival request
                                        // begins only after the advert closes, by either the image
                                        // or the close button, so the festival popup cannot appear
                                        // on top of this advert.
                                        showFestivalPopup(activity);
                                        KLog.e("MainActivity", "关闭广告，请求节日");
                                    }

                                });
                                ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
                                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                                ShowImageUtils.showImageView4(activity, url, imageView);
                                imageView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opening the link also dismisses the popup, and the
                                        // dismiss listener then starts the festival request.
                                        WebViewActivity.actionActivity(activity, link);
                                        KLog.e("MainActivity", "查看广告");
                                        popWindow.dismiss();
                                    }
                                });

                                closeBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        popWindow.dismiss();
                                    }
                                });
                            } else {
                                showFestivalPopup(activity);
                                KLog.e("MainActivity", "无广告，请求节日");
                            }

                        } else {
                            showFestivalPopup(activity);
                            KLog.e("MainActivity", "无广告，请求节日");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showFestivalPopup(activity);
                        KLog.e("MainActivity", "无广告，请求节日");
                    }

                    @Override
                    public void onFail(String message) {
                        showFestivalPopup(activity);
                        KLog.e("MainActivity", "无广告，请求节日");
                    }
                });
    }


    /**
     * Requests the current festival and shows it through show, unless its id is in the stored
     * "festivalId" set. Error codes, null data, onError and onFail show nothing.
     */
    public static void showFestivalPopup(Activity activity
    ) {
        KLog.e("MainActivity", "请求节日");
        JSONObject jsonObject = new JSONObject();
        HttpFactory.createOK().postNotHeaderJson("https://service.host.example/haip-biz/festivalInfo/now", jsonObject
                , new NetWorkCallBack<FestivalInfoBean>() {
                    @Override
                    public void onSuccess(FestivalInfoBean data) {
                        if (data.getCode() == 1000) {

                            FestivalInfoBean.DataBean bean = data.getData();
                            if (bean != null) {
                                // show only festivals whose id has not been stored as seen
                                boolean isShow = true;
                                // Read-only use of the stored set. The same preference file and
                                // key are rewritten by show's dismiss listener.
                                SharedPreferences sp = SP_Utils.getSp("festival");
                                Set<String> set = sp.getStringSet("festivalId", new HashSet<>());
                                Iterator<String> iterator = set.iterator();
                                while (iterator.hasNext()) {
                                    String festivalId = iterator.next();
                                    // Ids are compared as strings: festival id 7 matches a stored
                                    // "7".
                                    if (festivalId.equals(bean.getId() + "")) {
                                        isShow = false;
                                    }
                                }
                                if (isShow) {
                                    PopupUtils.show(activity, bean.getUrl(), bean.getId() + "");
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFail(String message) {

                    }
                });
    }

    /**
     * Displays the festival image full-screen. When the popup is dismissed, it records the
     * festival id as seen, so that showFestivalPopup skips it next time.
     */
    private static void show(Activity activity, String url, String id
    ) {
        SharedPreferences sp = SP_Utils.getSp("festival");
        final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        final View container = parent.getChildAt(0);

        final View view = View.inflate(activity, R.layout.popup_festival, null);
        final PopupWindow popWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);
                // A new HashSet is written rather than the one returned by getStringSet, which
                // must not be modified. The stored set is replaced, not extended, so it holds only
                // the most recently closed id. Example: stored {"7"}; festival 8 shown and closed
                // leaves {"8"}, so festival 7 would show again if the server returned it later.
                Set<String> sets = new HashSet<>();
                sets.add(id);
                sp.edit().putStringSet("festivalId", sets).apply();

            }

        });
        ImageView closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        ImageView imageView = (ImageView) view.findViewById(R.id.img);
        ShowImageUtils.showImageView4(activity, url, imageView);
        KLog.e("xxxxxx", url);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }

    /**
     * Shows content as text in a full-screen popup with a single close button.
     */
    public static void signInShow(Activity activity, String content) {


        final ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        final View container = parent.getChildAt(0);

        final View view = View.inflate(activity, R.layout.popup_sign_in, null);
        final PopupWindow popWindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        popWindow.showAtLocation(container, Gravity.CENTER, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1f;
                activity.getWindow().setAttributes(params);

            }

        });
        // In popup_sign_in, closeBtn is cast to a Button, while in popup_festival the same id is
        // cast to an ImageView.
        Button closeBtn = (Button) view.findViewById(R.id.closeBtn);
        TextView text = (TextView) view.findViewById(R.id.text);
        text.setText(content);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }
}
