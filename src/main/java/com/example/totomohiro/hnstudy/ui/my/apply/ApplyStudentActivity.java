/*
 * Drives the student application hub, where each row opens one section's input screen and most
 * rows stay locked until basic information exists. Each resume asks the presenter for the student
 * record. The success callback then stores the student id and sets ifEntry from whether an ID card
 * number is present. It also opens the agreement popup while no declarant is recorded. Taps read
 * ifEntry and studentId as the latest callback left them, so a tap before the first response sees
 * false and an empty id.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.ui.my.apply.agreement.AgreementActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.PopupUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.zhy.autolayout.AutoRelativeLayout;

public class ApplyStudentActivity extends BaseActivity implements InputStudentInfoView {

    // Views are bound by ApplyStudentActivity_ViewBinding
    ImageView returnPublic;
    TextView titlePublic;
    AutoRelativeLayout InfoEssential;
    AutoRelativeLayout infoOther;
    AutoRelativeLayout infoImage;
    AutoRelativeLayout infoEducation;
    AutoRelativeLayout infoWork;
    AutoRelativeLayout infoLanguage;
    AutoRelativeLayout infoHonor;
    AutoRelativeLayout agreement;
    ImageView menuBtn;
    /**
     * Set true only by a record with a non-empty ID card, reset to false by an empty ID card or a
     * load error, and left unchanged by a response with no data.
     */
    boolean ifEntry = false;//基本信息是否已填写
    /**
     * Sent as the studentId extra to the gated section screens and the agreement screen; stays
     * empty until a record with data arrives.
     */
    String studentId = "";
    private InputStudentPersenter inputStudentPersenter;
    Handler handler = new Handler();
    /**
     * Filled by onActivityResult from a signature result and handed unchanged to the agreement
     * popup; both are empty until a signature request returns.
     */
    String nameImg = "";
    String nameEnImg = "";

    @Override
    protected void initData() {
        getIntent().getBooleanExtra("isShow", false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_student;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        menuBtn.setVisibility(View.GONE);
        titlePublic.setText("学员申请");
        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Reloads on every resume, so returning from a section screen refreshes ifEntry and
        // studentId from the server's current record.
        inputStudentPersenter.getStudentInfo(this);
    }

    /**
     * Routes taps from the binding class by view id. Basic info and the agreement always open.
     * Every other row opens only when ifEntry is true and otherwise shows a toast asking for basic
     * info first. Education, language, work, honor, training certificate and agreement pass
     * studentId as an extra, while the other-info and image screens get no extras.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.InfoEssential:
                IntentUtil.showIntent(this, InputPersonalInfoActivity.class, null, null);
                break;
            case R.id.infoOther:
                if (ifEntry) IntentUtil.showIntent(this, InputPersonalInfo2Activity.class, null, null);
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.infoImage:
                if (ifEntry) IntentUtil.showIntent(this, InputImageInfoActivity.class, null, null);
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.infoEducation:
                if (ifEntry)
                    IntentUtil.showIntent(this, InputEducationInfoActivity.class, new String[]{"studentId"}, new String[]{studentId});
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.infoLanguage:
                if (ifEntry)
                    IntentUtil.showIntent(this, InputLanguageInfoActivity.class, new String[]{"studentId"}, new String[]{studentId});
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.infoWork:
                if (ifEntry)
                    IntentUtil.showIntent(this, InputWorkInfoActivity.class, new String[]{"studentId"}, new String[]{studentId});
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.infoHonor:
                if (ifEntry)
                    IntentUtil.showIntent(this, InputHonorInfoActivity.class, new String[]{"studentId"}, new String[]{studentId});
                else ToastUtil.show("请先填写基本信息");
                break;
            case R.id.agreement:
                IntentUtil.showIntent(this, AgreementActivity.class, new String[]{"studentId"}, new String[]{studentId});
                break;
            // trainingCert has no field in this class; the binding only attaches a click listener
            // to it.
            case R.id.trainingCert:
                if (ifEntry)
                    IntentUtil.showIntent(this, InputTrainingCertInfoActivity.class, new String[]{"studentId"}, new String[]{studentId});
                else ToastUtil.show("请先填写基本信息");
                break;
        }
    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean2) {

    }

    @Override
    public void getChannelCodeError(String s) {

    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean bean) {
        // Null data changes nothing, so ifEntry and studentId keep their earlier values.
        if (bean.getData() != null) {
            studentId = bean.getData().getStudentId() + "";
            // A non-empty ID card marks basic info as saved; an idCard of "" or null sends control
            // to the else branch.
            if (!TextUtils.isEmpty(bean.getData().getIdCard())) {
                ifEntry = true;
                // Because onResume reloads each time, the popup reappears on every showing of this
                // screen until a declarant is stored.
                if (TextUtils.isEmpty(bean.getData().getDeclarant())) {//如果没有填写申请承诺，让学员填写
                    PopupUtils.agreement(this, studentId, nameImg, nameEnImg);
                }
            } else {
                ifEntry = false;
            }
        }
    }

    @Override
    public void getStudentInfoError(String s) {
        // A failed load locks the gated rows again but keeps the last studentId.
        ifEntry = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Expects the "nameImg" extra as a comma-separated pair, e.g. "a.png,b.png" gives nameImg
        // "a.png" and nameEnImg "b.png". The value must contain a comma.
        // Both signature requests (100 Chinese name, 300 English name) come back with the pair.
        if ((requestCode == 100 || requestCode == 300) && resultCode == 200){
            nameImg = data.getStringExtra("nameImg");
            KLog.e("onActivityResult",nameImg);
            // The comma has no special regex meaning, so the split is literal; "a,b,c" keeps "a"
            // and "b" and drops "c".
            String[] split = nameImg.split(",");
            nameImg = split[0];
            nameEnImg = split[1];
        }
    }

    //横竖屏切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //监听屏幕切换
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                break;
            case Configuration.ORIENTATION_LANDSCAPE: //横屏
                break;
        }
    }


    @Override
    public void getCountrySuccess(BannerBean response) {

    }

    @Override
    public void getCountySuccess(CityBean response) {

    }

    @Override
    public void getCitySuccess(CityBean response) {

    }

    @Override
    public void getProvinceSuccess(CityBean response) {

    }

    @Override
    public void getEducationSuccess(BannerBean response) {

    }

    @Override
    public void onSaveSuccess(String s) {

    }

    @Override
    public void onSaveError(String s) {

    }

    @Override
    public void onUpdataSuccess(String s) {

    }

    @Override
    public void getWorkingLifeSuccess(BannerBean response) {

    }

    @Override
    public void onUpdataError(String s) {

    }

    @Override
    public void getMajorListSuccess(BannerBean response) {

    }

    @Override
    public void getMajorListError(String s) {

    }
}
