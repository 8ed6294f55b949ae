/*
 * Shows the user's profile page: name and portrait, school, major and class, a seven-day chart of
 * study time, certificate count, total learning time, a daily sign-in button and a contract row.
 * Each onResume either blanks the page when not logged in or starts a chain of presenter calls.
 * getInfoSuccess calls isBind, isBind on "1" requests bound details, and getInfoBindSuccess then
 * requests the study log, achievements and sign-in status. Each result comes back through a
 * MyInformationView callback that fills its own widgets. Taps go through onNoDoubleClick, which
 * sends the user to login or class binding when needed. A new portrait goes from the picker
 * through onActivityResult and upImage to modifyUserInfo.
 */
package com.example.totomohiro.hnstudy.ui.main.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.entity.MyClassBean;
import com.example.totomohiro.hnstudy.entity.MyMajorBean;
import com.example.totomohiro.hnstudy.entity.MySchoolBean;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.StudyLogBean;
import com.example.totomohiro.hnstudy.entity.study.AchievementInfoBean;
import com.example.totomohiro.hnstudy.entity.study.signin.GetSignInStatusBean;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.h5.ShopWebActivity;
import com.example.totomohiro.hnstudy.ui.login.LoginActivity;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationInteractor;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationPersenter;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationView;
import com.example.totomohiro.hnstudy.ui.message.list.MessageListActivity;
import com.example.totomohiro.hnstudy.ui.my.about.AboutActivity;
import com.example.totomohiro.hnstudy.ui.my.applets.AppletsActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.ApplyStudentActivity;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.ui.my.certificate.MyCertificateListActivity;
import com.example.totomohiro.hnstudy.ui.my.learningData.LearningDataActivity;
import com.example.totomohiro.hnstudy.ui.my.major.MyMajorActivity;
import com.example.totomohiro.hnstudy.ui.my.myclass.MyClassActivity;
import com.example.totomohiro.hnstudy.ui.my.school.MySchoolActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.SettingActivity;
import com.example.totomohiro.hnstudy.ui.my.shopRecord.ShopRecordActivity;
import com.example.totomohiro.hnstudy.ui.my.study.report.StudyReportActivity;
import com.example.totomohiro.hnstudy.ui.my.study.route.StudyRouteActivity;
import com.example.totomohiro.hnstudy.ui.my.study.situation.StudySituationActivity;
import com.example.totomohiro.hnstudy.ui.scanCode.ScanCodeActivity;
import com.example.totomohiro.hnstudy.utils.AntiShake;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.PopupUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.Select_ImageUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.RoundImageView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyInformationView, so the presenter created in initView reports every network result
 * through the callback methods below. The view fields are read in onResume and in those callbacks
 * without null checks.
 */
public class PersonalHome2Fragment extends BaseFragment implements MyInformationView {

    RoundImageView myPortrait;
    TextView name;
    TextView studentNo;
    AutoLinearLayout studySituationBtn;
    AutoLinearLayout learningDataLayout;
    AutoLinearLayout studyReportLayout;
    AutoLinearLayout studyRouteBtn;
    AutoLinearLayout passwordLayout;
    AutoLinearLayout aboutLayout;
    ImageView saoyisaoBtn;
    ImageView messageBtn;
    ImageView settingBtn;
    TextView schoolName;
    AutoLinearLayout schoolLayout;
    TextView majorName;
    AutoLinearLayout majorLayout;
    TextView className;
    AutoLinearLayout shopLayout;
    AutoLinearLayout classLayout;
    AutoLinearLayout applyLayout;
    AutoLinearLayout certificateLayout;
    AutoLinearLayout shopAddressLayout;
    LineChartView lineChart;
    ImageView readIcon;
    ImageView signBtn;
    TextView dayText;
    TextView minuteText;
    Button goStudy;
    TextView certNumText;
    TextView totalLearnTimeText;

    /**
     * Request code given to Select_ImageUtils.showSelectPopup for the portrait picker, and matched
     * again in onActivityResult.
     */
    public static final int SELECT_IMAGE = 100;
    private FragmentActivity activity;
    private MyInformationPersenter myInformationPersenter;
    /**
     * Portrait URL taken from getInfoSuccess and replaced by the URL an upload returns. It is also
     * passed to the certificate list screen.
     */
    private String headPic;
    /**
     * Set from the bound student data. It is cleared to null on logout and when the bound info
     * request fails, and a null or empty value hides the contract row.
     */
    private String contractPdf;
    /**
     * Written only in isBind. When it is not 1, the apply, class, goStudy, major and school taps
     * open BinDingClassActivity instead of their own screen.
     */
    int isBindFlag = 0;//0未绑定 1绑定了  默认0
    /**
     * Chart model lists rebuilt from score and date by getAxisPoints and getAxisXLables. Entry i
     * of each refers to the same day.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    private List<AxisValue> mAxisXValues = new ArrayList<AxisValue>();
    /**
     * Parallel lists filled by getStudyLogSuccess: date.get(i) is a day label and score.get(i) is
     * the study time for that day.
     */
    private List<String> date = new ArrayList<>();
    private List<Float> score = new ArrayList<>();
    /**
     * True once today's sign-in is known, either from getSignStatusSuccess or after onSignSuccess.
     * While true, a signBtn tap shows a toast instead of signing in again.
     */
    private boolean isSignPunch;
    private LinearLayout llContract;
    /**
     * Sign flag from the bound student data, passed unchanged to the contract activity and to
     * MainActivity.showContractDialog.
     */
    private int isSign;

    @Override
    public void setBundle(Bundle bundle) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_personal_home2;
    }

    @Override
    protected void initData() {
        // Cached so that every launch and image load in this class has a context. It is taken here
        // because initData runs before the user can tap anything.
        this.activity = getActivity();
        // Registers a Glide-backed loader with the image selector library, which it uses to draw
        // thumbnails when the portrait picker is opened.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every return to this page, so logging out elsewhere blanks the page and logging
        // in refetches everything.
        super.onResume();
        boolean sign = SP_Utils.isSign();
        if (!sign) {
            name.setText("登录/注册");
            studentNo.setText("");
            myPortrait.setImageResource(R.drawable.hnicon);
            schoolName.setText("");
            majorName.setText("");
            className.setText("");
            certNumText.setText("");
            totalLearnTimeText.setText("");
            dayText.setText("");
            minuteText.setText("");
            lineChart.setVisibility(View.GONE);
            contractPdf = null;
            llContract.setVisibility(View.GONE);
            readIcon.setVisibility(View.GONE);
            signBtn.setVisibility(View.GONE);
        } else {
            // Starts the getInfo, then isBind, then getInfoBind chain. The unread-message count is
            // fetched on its own.
            myInformationPersenter.getInfo();
            myInformationPersenter.getMessageNum();
        }
    }

    @Override
    protected void initView(View view) {
        // Created here because onResume and every click handler use it, and initView runs before
        // onResume.
        myInformationPersenter = new MyInformationPersenter(this, new MyInformationInteractor());
        llContract = view.findViewById(R.id.ll_contract);
        // A logged-in tap opens the contract with the latest contractPdf and isSign. Those values
        // can be null or stale if the bound info has not arrived yet.
        llContract.setOnClickListener(view1 -> {
            if (SP_Utils.isSign()) {
                IntentUtil.go2ElectronicContractActivity(activity, contractPdf, isSign);
            } else {
                IntentUtil.showIntent(activity, LoginActivity.class, null, null);
            }
        });
    }

    /**
     * 初始化linechart
     */
    private void initLineChart() {
        // Reads mPointValues and mAxisXValues, so getAxisXLables and getAxisPoints must run first,
        // as getStudyLogSuccess does. A new LineChartData is built on each call, replacing the
        // previous chart.
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFCD41"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(true);//曲线的数据坐标是否加上备注
        line.setHasLines(true);//是否用直线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        line.setPointRadius(2);
        line.setStrokeWidth(2);
        LineChartData data = new LineChartData();
        data.setLines(lines);
        data.setValueLabelTextSize(0);
        data.setValueLabelBackgroundColor(Color.RED);
        data.setValueLabelBackgroundEnabled(false);
        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的显示（true是斜的显示）
        axisX.setTextColor(Color.parseColor("#D6D6D9"));  //设置字体颜色
        axisX.setTextSize(8);//设置字体大小
        axisX.setMaxLabelChars(8); //坐标标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(true); //x 轴分割线
        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextSize(8);//设置字体大小
        axisY.setMaxLabelChars(5);
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        lineChart.setZoomType(ZoomType.HORIZONTAL);
        lineChart.setMaxZoom(3f);//最大放大比例
        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // Starts from a copy of the full viewport and narrows x to 0..7 so the seven points at
        // indices 0 to 6 fill the visible width. Horizontal zoom is capped at 3x.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.right = 7;
        lineChart.setCurrentViewport(v);
    }

    /**
     * X 轴的显示
     */
    private void getAxisXLables() {
        // Cleared first so that repeated study-log results replace the labels instead of adding to
        // them.
        mAxisXValues.clear();
        for (int i = 0; i < date.size(); i++) {
            // Label i is placed at x index i, the same x that getAxisPoints uses for score i, so
            // each label sits under its own point.
            mAxisXValues.add(new AxisValue(i).setLabel(date.get(i)));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        // Cleared for the same reason as the axis labels; point i has x = i and y = score.get(i).
        mPointValues.clear();
        for (int i = 0; i < score.size(); i++) {
            mPointValues.add(new PointValue(i, score.get(i)));
        }
    }

    /**
     * AntiShake.check returns early for a repeated tap on the same view id. Most targets need
     * SP_Utils.isSign, otherwise LoginActivity opens, and the class, major, school, apply and
     * goStudy targets also need isBindFlag == 1. About, the applets entry and settings open
     * without any check.
     */
    public void onNoDoubleClick(View view) {
        if (AntiShake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.aboutLayout:
                IntentUtil.showIntent(activity, AboutActivity.class, null, null);
                break;
            case R.id.applyLayout:
                if (SP_Utils.isSign()) {
                    if (isBindFlag == 1) {
                        IntentUtil.showIntent(activity, ApplyStudentActivity.class, null, null);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
                break;
            case R.id.certificateLayout:
                if (SP_Utils.isSign()) {
                    String[] keys2 = {"img", "name"};
                    // Keys and values are paired by index, so the certificate screen gets the
                    // portrait URL under "img" and the displayed name text under "name".
                    String[] values2 = {headPic, name.getText().toString().trim()};
                    IntentUtil.showIntent(activity, MyCertificateListActivity.class, keys2, values2);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
                break;
            case R.id.classLayout:
                if (SP_Utils.isSign()) {
                    if (isBindFlag == 1) {
                        IntentUtil.showIntent(activity, MyClassActivity.class, null, null);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.goStudy:
                if (SP_Utils.isSign()) {
                    if (isBindFlag == 1) {
                        // Opens the purchase record screen with courseSource "0" as its only
                        // extra.
                        String[] keys = {"courseSource"};
                        String[] values = {"0"};
                        IntentUtil.showIntent(activity, ShopRecordActivity.class, keys, values);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.learningDataLayout:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, LearningDataActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.majorLayout:
                if (SP_Utils.isSign()) {
                    if (isBindFlag == 1) {
                        IntentUtil.showIntent(activity, MyMajorActivity.class, null, null);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.messageBtn:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, MessageListActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.myPortrait:
                if (SP_Utils.isSign()) {
                    // The chosen image comes back through onActivityResult with request code
                    // SELECT_IMAGE.
                    Select_ImageUtils.showSelectPopup(activity, 1, SELECT_IMAGE);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.name:
                // When logged in, tapping the name does nothing; only logged-out users are sent to
                // login.
                if (SP_Utils.isSign()) {

                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.passwordLayout:
                IntentUtil.showIntent(activity, AppletsActivity.class, null, null);
                break;
            case R.id.saoyisaoBtn:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, ScanCodeActivity.class, null, null);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.schoolLayout:
                if (SP_Utils.isSign()) {
                    if (isBindFlag == 1) {
                        IntentUtil.showIntent(activity, MySchoolActivity.class, null, null);
                    } else {
                        IntentUtil.showIntent(activity, BinDingClassActivity.class, null, null);
                    }
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.settingBtn:
                IntentUtil.showIntent(activity, SettingActivity.class, null, null);

                break;
            case R.id.shopAddressLayout:
                if (SP_Utils.isSign()) {
                    ShopWebActivity.actionActivity(activity, activity.getString(R.string.shopAddressUrl));
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.shopLayout:
                if (SP_Utils.isSign()) {
                    ShopWebActivity.actionActivity(activity, activity.getString(R.string.shopOrderUrl));
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }
                break;
            case R.id.signBtn:
                // signBtn is only made visible after a sign-in status arrives, so this flag has
                // been set from that status before the first tap.
                if (isSignPunch) {
                    ToastUtil.show("今天已打卡！");
                } else {
                    //签到
                    myInformationPersenter.signIn(activity);
                }
                break;
            case R.id.studyReportLayout:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, StudyReportActivity.class);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.studyRouteBtn:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, StudyRouteActivity.class);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
            case R.id.studySituationBtn:
                if (SP_Utils.isSign()) {
                    IntentUtil.showIntent(activity, StudySituationActivity.class);
                } else {
                    IntentUtil.showIntent(activity, LoginActivity.class, null, null);
                }

                break;
        }
    }

    /**
     * =========================接口回调实现================================
     */

    @Override
    public void isBind(PublicBean publicBean) {
        // Any data other than "1" clears the flag. Only the "1" branch requests the bound details,
        // so unbound users keep the name and number from getInfoSuccess.
        if (publicBean.getData().equals("1")) {
            isBindFlag = 1;
            //已绑定
            myInformationPersenter.getInfoBind();
            myInformationPersenter.getMajorName();
            myInformationPersenter.getSchool();
            myInformationPersenter.getMajor();
            myInformationPersenter.getClassMy();

        } else {
            isBindFlag = 0;
        }
    }

    @Override
    public void getInfoBindSuccess(BindUserInfoBean bindUserInfoBean) {
        BindUserInfoBean.DataBean data = bindUserInfoBean.getData();
        // With null data the name, number and contract fields are left unchanged, but the study
        // log, achievements and sign-in status below are still requested.
        if (data != null) {
            studentNo.setText(data.getStudentNo());
            if (!TextUtils.isEmpty(data.getStudentName())) {
                name.setText(data.getStudentName());
            }
            contractPdf = data.getContractPdf();
            KLog.d("TAG", "getInfoBindSuccess: " + contractPdf);
            isSign = data.getIsSign();
            PersonalInteractor.getAgentInfo(data.getChannelCode());
            //存贮此学生的生日和姓名
            SP_Utils.getSp("user").edit().putString("birth", data.getBirth())
                    .putString("name", data.getStudentName()).apply();
        }

        // Offsets 6 and 0 ask for a seven-day range. That matches the seven slots that
        // getStudyLogSuccess builds with DateUtils.lastDays(7), and the 0..7 viewport in
        // initLineChart.
        String beginDate = DateUtils.getPastDate(6);
        String endDate = DateUtils.getPastDate(0);
        KLog.e("beginDate", beginDate + "," + endDate);
        // If getStudyLog throws, getAchievementInfo is skipped for this round, while
        // getSignInStatus below still runs.
        try {
            myInformationPersenter.getStudyLog(beginDate, endDate);
            myInformationPersenter.getAchievementInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myInformationPersenter.getSignInStatus();

        if (llContract != null) {
            // The contract row is shown only when the bound data gave a non-empty contract path.
            llContract.setVisibility(TextUtils.isEmpty(contractPdf) ? View.GONE : View.VISIBLE);
        }
        ((MainActivity) activity).showContractDialog(contractPdf, isSign);
    }

    @Override
    public void getInfoSuccess(GetUserInfrBean getUserInfrBean) {
        // Sets the account name and clears the student number. For bound users the later
        // getInfoBindSuccess overwrites both with the student's name and number.
        if (!TextUtils.isEmpty(getUserInfrBean.getUsername())) {
            name.setText(getUserInfrBean.getUsername());
            studentNo.setText("");
        }
        headPic = getUserInfrBean.getHeadPic();
        // An empty portrait URL leaves the current image in place, which is the default icon after
        // logout.
        if (!TextUtils.isEmpty(headPic)) {
            ShowImageUtils.showImageView(activity, headPic, myPortrait);
        }
        // Called only from this success path, so when getInfo fails the bind check and everything
        // after it never run.
        myInformationPersenter.isBind();
    }

    @Override
    public void modifyUserInfoSuccess(PublicBean bean) {
        ToastUtil.show("修改成功");
        // Redraws the portrait from headPic, which upImage has already set to the newly uploaded
        // URL.
        ShowImageUtils.showImageView(activity, headPic, myPortrait);
    }

    @Override
    public void getStudyLogSuccess(StudyLogBean studyLogBean) {
        // Starts from seven zero slots labelled by DateUtils.lastDays(7), so days without a log
        // entry still appear on the chart at 0. Each log entry is then matched to a slot by
        // comparing its getMillisecondDate3-formatted date with the slot label.
        date.clear();
        score.clear();
        StudyLogBean.DataBean data = studyLogBean.getData();
        ArrayList<String> lastDays = DateUtils.lastDays(7);
        for (int i = 0; i < lastDays.size(); i++) {
            date.add(lastDays.get(i));
            score.add(0f);
        }
        List<StudyLogBean.DataBean.DateListBean> dateList = data.getDateList();
        for (int i = 0; i < dateList.size(); i++) {
            for (int j = 0; j < date.size(); j++) {
                if (DateUtils.getMillisecondDate3(dateList.get(i).getStateDate()).equals(date.get(j))) {
                    // generateTime's output must parse as an integer, or Integer.parseInt throws.
                    // If two entries fall on the same day, the later one overwrites the earlier.
                    // For example, an entry matching the fourth label sets score[3], and the other
                    // six slots stay 0.
                    score.set(j, (float) (Integer.parseInt(DateUtils.generateTime(dateList.get(i).getWatchTime()))));
                    KLog.e("时长x", String.valueOf(score.get(j)));
                } else if (score.get(j) == 0.0) {
                    score.set(j, 0f);
                }
            }
        }
        // Labels and points must be rebuilt before initLineChart reads them.
        getAxisXLables();
        getAxisPoints();
        initLineChart();
        KLog.e("时长s", "" + score.size());
        // Fixed at 7 because DateUtils.lastDays(7) filled score above. Changing that count without
        // changing this bound would overrun or skip entries.
        for (int i = 0; i < 7; i++) {
            KLog.e("时长", i + " " + score.get(i));
        }

        // Shown as a plain count.
        int learnDays = data.getLearnDays();
        dayText.setText("" + learnDays);

        // Today's minutes come from the last log entry only, formatted with getMillisecondDate2
        // and compared with today's getPastDate(0). A last entry from an earlier day shows "0",
        // and an empty list leaves the previous text in place.
        if (dateList.size() > 0) {
            StudyLogBean.DataBean.DateListBean dateListBean = dateList.get(dateList.size() - 1);
            long watchTime = dateListBean.getWatchTime();
            String stateDate = dateListBean.getStateDate();
            String millisecondDate3 = DateUtils.getMillisecondDate2(stateDate);
            String pastDate = DateUtils.getPastDate(0);
            if (millisecondDate3.equals(pastDate)) {
                String s = DateUtils.generateTime(watchTime);
                minuteText.setText(s);
            } else {
                minuteText.setText("0");
            }

        }
    }

    /**
     * Errors are ignored here, so the chart and counters keep whatever they showed before.
     */
    @Override
    public void getStudyLogError(String msg) {

    }

    @Override
    public void getClassError(String msg) {
        // Each of these error callbacks blanks only its own label. The other rows keep their
        // values.
        className.setText("");
    }

    @Override
    public void getMajorError(String msg) {
        majorName.setText("");

    }

    @Override
    public void getSchoolError(String msg) {
        schoolName.setText("");
    }

    @Override
    public void getInfoError(String msg) {

    }

    @Override
    public void getInfoBindError(String msg) {
        // A failed bound info request hides the contract row and drops the stored path, so a
        // contract tap then passes null.
        contractPdf = null;
        if (llContract != null) {
            llContract.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMajorSuccess(MyMajorBean myMajorBean) {
        // Only the first major in the list is shown, and an empty list gives a blank label.
        majorName.setText(myMajorBean.getData().getContent().isEmpty() ? ""
                : myMajorBean.getData().getContent().get(0).getMajorName());
    }

    @Override
    public void getSchoolSuccess(MySchoolBean mySchoolBean) {
        // A class may have no school: the label stays empty then.
        List<MySchoolBean.DataBean.ContentBean> schools = mySchoolBean.getData().getContent();
        schoolName.setText(schools.isEmpty() ? "" : schools.get(0).getSchoolName());
    }

    @Override
    public void getClassSuccess(MyClassBean myClassBean) {
        // Same rule as major and school: the first class name is shown, or a blank label if there
        // is none.
        className.setText(myClassBean.getData().getContent().isEmpty() ? ""
                : myClassBean.getData().getContent().get(0).getClassName());
    }

    @Override
    public void modifyUserInfoError(String msg) {

    }

    @Override
    public void getAchievementInfoSuccess(AchievementInfoBean bean) {
        AchievementInfoBean.DataBean data = bean.getData();
        int certNum = data.getCertNum();
        long totalLearnTime = data.getTotalLearnTime();
        // The certificate count is shown with the unit suffix attached.
        certNumText.setText(certNum + "张");
        // totalLearnTime is compared with 3600 * 1000, so it is treated as milliseconds. 3,600,001
        // goes to generateTime2 with the hours suffix, while exactly 3,600,000 or less shows the
        // under-one-hour text.
        if (totalLearnTime > 3600 * 1000) {
            String learnHours = DateUtils.generateTime2(totalLearnTime);
            totalLearnTimeText.setText(learnHours + "小时");
        } else {
            totalLearnTimeText.setText("小于1小时");
        }


    }

    @Override
    public void onGetMessageNumSuccess(PublicBean publicBean) {
        // Any count other than the string "0" shows the unread dot.
        if (!publicBean.getData().equals("0")) {
            readIcon.setVisibility(View.VISIBLE);
        } else {
            readIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSignStatusSuccess(GetSignInStatusBean signInStatusBean) {
        GetSignInStatusBean.DataBean data = signInStatusBean.getData();
        // Saved so that onSignSuccess can show the next count without fetching the status again.
        signInNum = data.getNum();
        int status = data.getStatus();
        // Status 0 means not signed in today, and any other value is treated as signed in and
        // switches to the second icon.
        if (status == 0) {
            //未签到
            signBtn.setImageResource(R.mipmap.sign_in_my_back);
            isSignPunch = false;
        } else {
            //已签到
            signBtn.setImageResource(R.mipmap.sign_in_my_back2);
            isSignPunch = true;
        }
        // The button stays hidden until a status arrives and is hidden again on logout in
        // onResume.
        signBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Sign-in count from the most recent getSignStatusSuccess. It is not updated after a
     * successful sign-in.
     */
    private int signInNum;

    @Override
    public void onSignSuccess(PublicBean publicBean) {
        // Shows the stored count plus one; for example, a status count of 4 shows "5". The icon
        // and flag are switched locally, with no new status request.
        PopupUtils.signInShow(activity, "" + (signInNum + 1));
        signBtn.setImageResource(R.mipmap.sign_in_my_back2);
        isSignPunch = true;

    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void upImage(String path) {
        //上传图片的接口
        final String url = "https://upload.example/file/upload";

        // Sends the picked file to the upload endpoint. Only code 1000 counts as success, and its
        // data is taken as the new portrait URL.
        File file = new File(path);
        HttpFactory.createOK().upload(url, null, file, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                if (data.getCode() == 1000) {
                    headPic = data.getData();
                    // The new portrait is shown right after the upload, before modifyUserInfo
                    // confirms the profile change.
                    ShowImageUtils.showImageView(activity, headPic, myPortrait);
                    KLog.e("ImageUrl", headPic);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("headPic", headPic);
                        // The stored mobile number, or an empty string if none is saved, is sent
                        // both as mobile and as account.
                        String mobile = SP_Utils.getUser().getString("mobile", "");
                        jsonObject.put("mobile", mobile);
                        jsonObject.put("account", mobile);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called even if a put above threw, so the request carries whichever fields
                    // were added before the exception.
                    myInformationPersenter.modifyUserInfo(jsonObject);
                } else {
                    // Any other result code, an error or a failure is only logged, and the
                    // portrait and headPic keep their previous values.
                    KLog.e("ImageUrl", data.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                KLog.e("ImageUrl", error);
            }

            @Override
            public void onFail(String error) {
                KLog.e("ImageUrl", error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. Only the first path in the "result" list is uploaded,
        // and any others are ignored.
        if (requestCode == SELECT_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            KLog.e("onActivityResult", pathList.get(0));

            upImage(pathList.get(0));
        }
    }
}
