/*
 * Main screen that hosts four fragments in a FragmentTabHost, with a "continue watching" banner
 * filled from the "course" preferences. initData checks for an update, asks the server whether the
 * student is bound to a class, and shows the banner for a signed-in user with a stored courseId. A
 * bound result leads through MyInformationPersenter.getInfoBind to getInfoBindSuccess, which may
 * prompt the user to sign a contract. onResume refreshes the unread-message badge on the fourth
 * tab and records a login when the memory-trim flag allows. Most MyInformationView callbacks here
 * are empty.
 */
package com.example.totomohiro.hnstudy.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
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
import com.example.totomohiro.hnstudy.ui.curriculum.CurriculumDetailsActivity;
import com.example.totomohiro.hnstudy.ui.main.curriculum.CurriculumFragment;
import com.example.totomohiro.hnstudy.ui.main.find.FindHomeFragment;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationInteractor;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationPersenter;
import com.example.totomohiro.hnstudy.ui.main.my.MyInformationView;
import com.example.totomohiro.hnstudy.ui.main.personal.PersonalHome2Fragment;
import com.example.totomohiro.hnstudy.ui.main.resources.ResourcesHomeFragment;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.PopupUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.UpDateUtils;
import com.example.totomohiro.hnstudy.utils.UserUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class MainActivity extends BaseActivity implements MyInformationView {

    @BindView(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @BindView(R.id.tabhost)
    FragmentTabHost mTabHost;


    // 碎片数组
    private final Class<?>[] mFragmentArray = {FindHomeFragment.class, ResourcesHomeFragment.class,
            CurriculumFragment.class, PersonalHome2Fragment.class};
    // 图片数组
    private final int[] mImageArray = {R.drawable.find_hone, R.drawable.live_home, R.drawable.user_home, R.drawable.friend_home};
    // 标签数组
    private final String[] mTextArray = {"首页", "学习计划", "课程知识", "我的"};
    /**
     * Built once on first need and then reused, so later prompts only show the existing builder
     * again.
     */
    private AlertDialog.Builder dialog;
    /**
     * Main-looper handler used only to delay showing the contract dialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MyInformationPersenter myInformationPersenter;
    /**
     * The "course" preferences hold the last watched course: its id, names, cover URL and details,
     * which are read both for the banner and when the banner is clicked.
     */
    private SharedPreferences course;
    @BindView(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.lastPlayLayout)
    AutoLinearLayout lastPlayLayout;
    @BindView(R.id.courseImg)
    ImageView courseImg;
    @BindView(R.id.courseTitle)
    TextView courseTitle;
    @BindView(R.id.courseTime)
    TextView courseTime;
    private LayoutInflater mLayoutInflater;
    private TextView readHome;
    private String courseId;
    /**
     * Starts at 0 and becomes 1 on the first window focus, so the festival popup shows at most
     * once per activity instance.
     */
    int hasFocusNum = 0;
    /**
     * Starts true so the first resume of a signed-in user records a login. onResume clears it and
     * onTrimMemory sets it again.
     */
    private boolean onTrimMemory = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        UpDateUtils.inspectUpDate(UpDateUtils.TYPE_AUTO);
        mTabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        isBindClass();
        course = SP_Utils.getSp("course");
        // An empty string means no course is stored, and then the banner stays hidden.
        courseId = course.getString("courseId", "");
        // The banner shows only when the user is signed in and a courseId is stored.
        if (SP_Utils.isSign()) {
            if (!TextUtils.isEmpty(courseId)) {
                lastPlayLayout.setVisibility(View.VISIBLE);
                String courseName = course.getString("courseName", "");
                String videoName = course.getString("videoName", "");
                String courseCoverUrl = course.getString("courseCoverUrl", "");
                courseTitle.setText(courseName);
                courseTime.setText(videoName);
                ShowImageUtils.showImageView(this, courseCoverUrl, courseImg);
            }
        }
        myInformationPersenter = new MyInformationPersenter(this, new MyInformationInteractor());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first gain of focus shows the popup; later focus changes are ignored.
        if (hasFocus && hasFocusNum == 0) {
            hasFocusNum = 1;
            KLog.e("MainActivity", "onWindowFocusChanged");
            PopupUtils.ShowFestivalAdPopup(this);
        }
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(MainActivity.this);
        //实例化布局对象
        mLayoutInflater = LayoutInflater.from(this);

        //实例化TabHost对象，得到TabHost
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        //得到fragment的个数
        int count = mFragmentArray.length;
        // Tab i gets label mTextArray[i], its icon and fragment mFragmentArray[i]; the label also
        // serves as the tab's tag.
        for (int i = 0; i < count; i++) {
            //为每一个Tab按钮设置图标、文字和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTextArray[i]).setIndicator(getTabItemView(i));
            //将Tab按钮添加进Tab选项卡中
            mTabHost.addTab(tabSpec, mFragmentArray[i], null);
            //设置Tab按钮的背景
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.selector_tab_background);
        }

    }

    public void isBindClass() {
        JSONObject jsonObject = new JSONObject();
        SharedPreferences.Editor edit = SP_Utils.getUser().edit();
        // Posts an empty JSON body. Reply code 1000 with data "1" stores isBind as "1" and asks
        // the presenter for bound-user info; any other code or data stores "0". Errors and
        // failures leave the stored flag unchanged.
        HttpFactory.createOK().postJson("https://service.example/haip-biz/user-student/is-bind", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    if (publicBean.getData().equals("1")) {
                        edit.putString("isBind", "1");
                        myInformationPersenter.getInfoBind();
                    } else {
                        edit.putString("isBind", "0");
                    }
                } else {
                    edit.putString("isBind", "0");
                }
                // A single apply() covers all three branches and writes asynchronously.
                edit.apply();
            }

            @Override
            public void onError(int errorCode, String message) {
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated with no parent, because the tab host attaches the view as the tab indicator
        // itself.
        View view = mLayoutInflater.inflate(R.layout.tab_item_view, null);

        ImageView imageView = view.findViewById(R.id.home_icon);
        imageView.setImageResource(mImageArray[index]);

        TextView textView = view.findViewById(R.id.home_text);
        textView.setText(mTextArray[index]);
        // Only the fourth tab (index 3) keeps a reference to its badge text view, which
        // onGetMessageNumSuccess later fills.
        if (index == 3) {
            readHome = view.findViewById(R.id.readHome);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The unread count is requested again on every resume.
        myInformationPersenter.getMessageNum();
        if (SP_Utils.isSign()) {
            // A login is logged on the first resume and again after each onTrimMemory, not on
            // every resume.
            if (onTrimMemory) {
                UserUtils.insertLoginLog();
            }
            onTrimMemory = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @OnClick({R.id.closeBtn, R.id.lastPlayLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lastPlayLayout:
                String title = course.getString("title", "");
                String content = course.getString("content", "");
                String courseCoverUrl = course.getString("courseCoverUrl", "");
                String courseDetail = course.getString("courseDetail", "");
                // Keys and values are paired by position, nine each. courseSource and
                // showCertificate are "0", and lastTime and courseVideoId are empty.
                IntentUtil.showIntent(this, CurriculumDetailsActivity.class,
                        new String[]{"courseSource", "courseId", "title", "content", "courseCoverUrl", "courseDetail", "showCertificate", "lastTime", "courseVideoId"},
                        new String[]{"0", courseId + "", title + "", content, courseCoverUrl, courseDetail, "0", "","",});
                // Hides the banner but keeps courseId, so the banner comes back the next time
                // initData runs.
                lastPlayLayout.setVisibility(View.GONE);
                break;
            case R.id.closeBtn:
                lastPlayLayout.setVisibility(View.GONE);
                // Putting null removes the key from SharedPreferences, so the next read returns ""
                // and the banner is not shown.
                course.edit().putString("courseId", null).apply();
                break;
        }
    }

    @Override
    public void onSignSuccess(PublicBean publicBean) {

    }

    @Override
    public void getInfoSuccess(GetUserInfrBean getUserInfrBean) {

    }

    @Override
    public void getInfoError(String message) {

    }

    @Override
    public void getSignStatusSuccess(GetSignInStatusBean getSignInStatusBean) {

    }

    @Override
    public void getClassSuccess(MyClassBean myClassBean) {

    }

    @Override
    public void getClassError(String message) {

    }

    @Override
    public void getMajorSuccess(MyMajorBean myMajorBean) {

    }

    @Override
    public void getMajorError(String message) {

    }

    @Override
    public void getSchoolSuccess(MySchoolBean mySchoolBean) {

    }

    @Override
    public void getSchoolError(String message) {

    }

    @Override
    public void getStudyLogSuccess(StudyLogBean studyLogBean) {

    }

    @Override
    public void getStudyLogError(String message) {

    }

    @Override
    public void getInfoBindSuccess(BindUserInfoBean bindUserInfrBean) {
        // The contract prompt is considered only when both the bean and its data are non-null.
        if (bindUserInfrBean != null) {
            BindUserInfoBean.DataBean data = bindUserInfrBean.getData();
            if (data != null) {
                showContractDialog(data.getContractPdf(), data.getIsSign());
            }

        }
    }

    /**
     * Prompts only when the contract URL is non-empty and isSign is 0. Confirming opens the
     * electronic contract screen with the same URL and flag; cancelling only dismisses the dialog.
     */
    public void showContractDialog(String contractUrl, int isSign) {
        if (!TextUtils.isEmpty(contractUrl)) {
            if (isSign == 0) {
                if (dialog == null) {
                    try {
                        dialog = new AlertDialog.Builder(this)
                                .setTitle("提示").setMessage("您还未签署协议，是否前往签署电子协议？")
                                .setPositiveButton("确定", (dialog1, which) -> {
                                    dialog1.dismiss();
                                    IntentUtil.go2ElectronicContractActivity(MainActivity.this, contractUrl, isSign);
                                }).setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Shown 500 ms later on the main looper. Exceptions from building or showing the
                // dialog are caught and printed.
                handler.postDelayed(() -> {
                    try {
                        if (!dialog.create().isShowing()) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 500);
            }
        }

    }

    @Override
    public void getInfoBindError(String message) {

    }

    @Override
    public void modifyUserInfoSuccess(PublicBean publicBean) {

    }

    @Override
    public void modifyUserInfoError(String message) {

    }

    @Override
    public void onGetMessageNumSuccess(PublicBean publicBean) {
        // Updates the badge only when the user is signed in and the fourth tab has been built.
        // Data "0" hides it; any other value is shown as its text, so "5" shows "5".
        if (SP_Utils.isSign()) {
            if (readHome != null) {
                String data = publicBean.getData();
                if (data.equals("0")) {
                    readHome.setVisibility(View.GONE);
                } else {
                    readHome.setVisibility(View.VISIBLE);
                    readHome.setText(data);
                }
            }
        }
    }

    @Override
    public void isBind(PublicBean publicBean) {
    }

    @Override
    public void getAchievementInfoSuccess(AchievementInfoBean achievementInfoBean) {

    }

    /**
     * The 我的 tab starts its avatar picker from this activity (Select_ImageUtils takes an
     * Activity), so the picked image is handed on to the tabs' fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every attached fragment receives the result, not just the one that started the request,
        // so each fragment has to filter by requestCode itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Re-arms the login log, so the next onResume records a login again.
        onTrimMemory = true;
    }
}
