/*
 * Shows the student declaration screen, where the user signs, picks a statement date, and either
 * saves the declaration or asks the server whether the whole application is complete. initData
 * builds the presenter, which requests the student info, education and working-life data. The
 * results come back through the InputStudentInfoView callbacks, which fill the shared fields
 * infoData, declarant, declarantEn, statementDate and the two content lists. Signing runs
 * AutographActivity with request code 100, and onActivityResult overwrites the two signature
 * fields. One submit button saves the signatures and date text through the presenter; the other
 * runs checkInfo behind the progress dialog built in initView.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.agreement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.CheckInfoBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.PopupUtils;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements InputStudentInfoView, but only the student-info, education, working-life and update
 * callbacks do anything; every other callback is empty, so those results are dropped.
 */
public class AgreementActivity extends BaseActivity implements InputStudentInfoView {


    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.autographImg)
    ImageView autographImg;
    @BindView(R.id.autographImgEn)
    ImageView autographImgEn;
    @BindView(R.id.dateEdit)
    TextView dateEdit;
    @BindView(R.id.reSign)
    TextView reSign;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.submitStudentBtn)
    Button submitStudentBtn;

    private InputStudentPersenter inputStudentPersenter;

    /**
     * Stays null until getStudentInfoSuccess runs, so anything reading it must wait for that
     * response.
     */
    private StudentInfoBean.DataBean infoData;
    /**
     * Server value read in getStudentInfoSuccess and only used to fill dateEdit; submitData sends
     * the text in dateEdit, not this field.
     */
    private long statementDate;
    /**
     * Chinese signature image reference that ShowImageUtils loads; it is set from the server
     * record or from the signing screen's result, whichever arrives last.
     */
    private String declarant;
    private String declarantEn;
    /**
     * Both lists start empty rather than null, so size checks work before the education and
     * working-life responses arrive.
     */
    private List<BannerBean.DataBean.ContentBean> educationContent = new ArrayList<>();
    private List<BannerBean.DataBean.ContentBean> workingContent = new ArrayList<>();
    /**
     * Read from the launching intent; it is null when the extra is absent, and it goes into both
     * the check request and the submit JSON.
     */
    private String studentId;
    //进度框
    private Dialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {

        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);
        // The reply arrives in getStudentInfoSuccess; getStudentInfoError does nothing, so a
        // failure leaves the screen unfilled.
        inputStudentPersenter.getStudentInfo(this);

        // The two calls share one try, so if getEducation throws, getWorkingLife is skipped and
        // workingContent stays empty.
        try {
            inputStudentPersenter.getEducation(this);
            inputStudentPersenter.getWorkingLife(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        studentId = getIntent().getStringExtra("studentId");

    }

    @Override
    protected void initView() {
        titlePublic.setText("学员声明");

        // Only created here, not shown; the submitStudentBtn click shows it and each checkInfo
        // callback dismisses it.
        dialog = ProgressUtils.showMyProgress(this);

    }

    @OnClick({R.id.returnPublic, R.id.dateEdit, R.id.reSign, R.id.submitBtn, R.id.submitStudentBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.dateEdit:
                //日期选择控件, 限定开始结束时间
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dateEdit.setText(DateUtils.dateToStr(date));
                    }
                })
                        //年月日时分秒 的显示与否
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .isDialog(true)
                        .build();

                //设置时间为当前时间
                Calendar calendar = Calendar.getInstance();
                // Opens the picker on today instead of on the date already shown in dateEdit.
                pvTime.setDate(calendar);

                pvTime.show();
                break;
            case R.id.reSign:
                // Request code 100 must match the check in onActivityResult, which also needs
                // result code 200 before it reads the signature.
                IntentUtil.showIntentResult(this, AutographActivity.class, null, null, 100);
                break;
            case R.id.submitBtn:

                try {
                    // A JSONException while building the request is only printed; the user sees no
                    // message.
                    submitData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.submitStudentBtn:


                // Shown before the request so every checkInfo callback, including errors and
                // failures, has a dialog to dismiss.
                dialog.show();

                //检查信息是否完整
                checkInfo();


                break;
        }
    }

    /**
     * POSTs with the student id in the query and no body, then branches on the reply code: 1000
     * shows the message in an alert whose close button ends the screen, 2000 shows the returned
     * items in a popup and records the submission, and any other code shows the message as a
     * toast.
     */
    private void checkInfo() {
        HttpFactory.createOK()
                .postHeader2000("https://service.school.example/haip-biz/student/checkInfo?studentId=" + studentId, null, new NetWorkCallBack<CheckInfoBean>() {
                    @Override
                    public void onSuccess(CheckInfoBean bean) {

                        dialog.dismiss();

                        if (bean.getCode() == 1000) {

                            new AlertDialog.Builder(AgreementActivity.this)
                                    .setTitle("提示")
                                    .setMessage(bean.getMessage())
                                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // This dialog is the click callback's DialogInterface
                                            // parameter, which hides the progress dialog field
                                            // inside this method.
                                            dialog.dismiss();

                                            finish();

                                        }
                                    })
                                    .create()
                                    .show()
                            ;

                        } else if (bean.getCode() == 2000) {

                            List<CheckInfoBean.DataBean> data = bean.getData();

                            PopupUtils.agreementInfo(AgreementActivity.this, data);

                            // Stores "isSubmit" as true in the "apply" preferences; apply() writes
                            // in the background, and nothing here ever resets the flag.
                            SP_Utils.getSp("apply").edit().putBoolean("isSubmit", true).apply();
                        } else {
                            ToastUtil.show(bean.getMessage());
                        }

                    }

                    @Override
                    public void onError(int code, String error) {

                        dialog.dismiss();
                        ToastUtil.show(error);
                    }

                    @Override
                    public void onFail(String error) {
                        dialog.dismiss();
                        ToastUtil.show(error);
                    }
                });
    }

    /**
     * Requires both signature values and a non-blank date; a date text of only spaces becomes
     * empty after trim, so the toast shows and no request is sent.
     */
    private void submitData() throws JSONException {

        String data = dateEdit.getText().toString().trim();
        if (TextUtils.isEmpty(declarant) || TextUtils.isEmpty(declarantEn) || TextUtils.isEmpty(data)) {
            ToastUtil.show("请填写申明人和日期");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId", studentId);
        jsonObject.put("declarant", declarant);
        jsonObject.put("declarantEn", declarantEn);
        // Sends the date as the formatted text from dateEdit, so its format is whatever DateUtils
        // produced when filling or picking the date.
        jsonObject.put("statementDate", data);

        // The outcome arrives in onUpdataSuccess, which closes the screen, or onUpdataError, which
        // only shows a toast.
        inputStudentPersenter.updataStudentInfo(this, jsonObject);
    }

    /**
     * Builds a list of labels for the fields of infoData that are empty, checking each field on
     * its own in a fixed order, so the list keeps that order; infoData must already be loaded.
     */
    private List<String> isEmpty() {

        List<String> errorItem = new ArrayList<>();

        if (TextUtils.isEmpty(infoData.getStudentNo()))
            errorItem.add("学号");
        if (TextUtils.isEmpty(infoData.getChannelCode()))
            errorItem.add("学员编号");

        if (TextUtils.isEmpty(infoData.getStudentName()))
            errorItem.add("姓名(中文)");
        if (TextUtils.isEmpty(infoData.getSurname()))
            errorItem.add("姓氏(英文)");
        if (TextUtils.isEmpty(infoData.getTheName()))
            errorItem.add("名字(英文)");
        if (TextUtils.isEmpty(infoData.getStudentSex()))
            errorItem.add("性别");
        if (TextUtils.isEmpty(infoData.getEducation()))
            errorItem.add("最高学历");
        if (TextUtils.isEmpty(infoData.getHighSchoolGraduationYear()))
            errorItem.add("高中毕业年份");
        if (TextUtils.isEmpty(infoData.getBirth()))
            errorItem.add("生日");
        if (TextUtils.isEmpty(infoData.getCountry()))
            errorItem.add("国籍");
        if (TextUtils.isEmpty(infoData.getBornCityText()))
            errorItem.add("出生地址");
        if (TextUtils.isEmpty(infoData.getLiveCityText()))
            errorItem.add("居住城市");
        if (TextUtils.isEmpty(infoData.getMobile()))
            errorItem.add("手机");
        if (TextUtils.isEmpty(infoData.getIdCard()))
            errorItem.add("身份证号码");
        if (TextUtils.isEmpty(infoData.getContactAddress()))
            errorItem.add("通讯地址(中文)");
        if (TextUtils.isEmpty(infoData.getContactAddressEn()))
            errorItem.add("通讯地址(英文)");


        if (TextUtils.isEmpty(infoData.getIndustry()))
            errorItem.add("所在行业(中文)");
        if (TextUtils.isEmpty(infoData.getIndustryEn()))
            errorItem.add("所在行业(英文)");
        if (TextUtils.isEmpty(infoData.getEmail()))
            errorItem.add("Email");
        if (TextUtils.isEmpty(infoData.getWorkingLife()))
            errorItem.add("工作年限");
        if (TextUtils.isEmpty(infoData.getPosition()))
            errorItem.add("职位(中文)");
        if (TextUtils.isEmpty(infoData.getPositionEn()))
            errorItem.add("职位(英文)");

        if (TextUtils.isEmpty(infoData.getUrgentContact()))
            errorItem.add("紧急联络人(中文)");
        if (TextUtils.isEmpty(infoData.getUrgentContactSurname()))
            errorItem.add("紧急联络人(英文)");
        if (TextUtils.isEmpty(infoData.getUrgentContactRelationship()))
            errorItem.add("与本人关系(中文)");
        if (TextUtils.isEmpty(infoData.getUrgentContactRelationshipEn()))
            errorItem.add("与本人关系(英文)");
        if (TextUtils.isEmpty(infoData.getUrgentContactMobile()))
            errorItem.add("联络人手机");
        if (TextUtils.isEmpty(infoData.getUrgentContactEmail()))
            errorItem.add("联络人邮箱");

        if (TextUtils.isEmpty(infoData.getMotivationLetter()))
            errorItem.add("动机信(中文)");
        if (TextUtils.isEmpty(infoData.getMotivationLetterEn()))
            errorItem.add("动机信(英文)");
        if (TextUtils.isEmpty(infoData.getApplyReason()))
            errorItem.add("个人简介(中文)");
        if (TextUtils.isEmpty(infoData.getApplyReasonEn()))
            errorItem.add("个人简介(英文)");


        if (TextUtils.isEmpty(infoData.getIdCardFront()))
            errorItem.add("身份证正面");
        if (TextUtils.isEmpty(infoData.getIdCardOther()))
            errorItem.add("身份证反面");
        if (TextUtils.isEmpty(infoData.getStudentPic()))
            errorItem.add("个人免冠照片");

        if (TextUtils.isEmpty(infoData.getDeclarant()))
            errorItem.add("声明人(中文)");
        if (TextUtils.isEmpty(infoData.getDeclarantEn()))
            errorItem.add("声明人(英文)");
        // The statement date is a number, so zero, not an empty string, counts as missing.
        if (infoData.getStatementDate() == 0)
            errorItem.add("声明日期");


        if (educationContent.size() > 0)
            errorItem.add("教育背景");
        if (workingContent.size() > 0)
            errorItem.add("工作履历");

        return errorItem;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns with any other request or result code are ignored, including a cancelled
        // signing.
        if (requestCode == 100 && resultCode == 200) {
            String nameImg = data.getStringExtra("nameImg");
            KLog.e("onActivityResult", nameImg);

            // The limit of -1 keeps trailing empty parts, so "x," gives ["x", ""] and declarantEn
            // becomes empty rather than staying unchanged.
            String[] names = nameImg.split(",", -1);

            declarant = names[0];
            declarantEn = names[1];

            // An image is loaded only for a non-empty part, so an empty part clears the field but
            // leaves the old image on screen.
            if (!TextUtils.isEmpty(declarant)) {
                ShowImageUtils.showImageView(this, declarant, autographImg);
            }
            if (!TextUtils.isEmpty(declarantEn)) {
                ShowImageUtils.showImageView(this, declarantEn, autographImgEn);
            }
        }


    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean studentInfoBean) {

        infoData = studentInfoBean.getData();
        // Replaces any signature values already held with the server's copies.
        declarant = infoData.getDeclarant();
        declarantEn = infoData.getDeclarantEn();
        statementDate = infoData.getStatementDate();

        dateEdit.setText(DateUtils.getMillisecondDate2(statementDate));

        // The button text depends only on the Chinese signature, showing the re-sign text when one
        // exists and the sign text otherwise; the English signature only affects its image.
        if (!TextUtils.isEmpty(declarant)) {
            ShowImageUtils.showImageView(this, declarant, autographImg);
            reSign.setText("重新签字");
        } else
            reSign.setText("去签字");

        if (!TextUtils.isEmpty(declarantEn)) {
            ShowImageUtils.showImageView(this, declarantEn, autographImgEn);
        }
    }

    @Override
    public void getStudentInfoError(String error) {

    }

    @Override
    public void getCitySuccess(CityBean cityBean) {

    }

    @Override
    public void getProvinceSuccess(CityBean cityBean) {

    }

    @Override
    public void getCountySuccess(CityBean cityBean) {

    }

    @Override
    public void onSaveSuccess(String success) {

    }

    @Override
    public void onSaveError(String error) {

    }

    @Override
    public void getMajorListSuccess(BannerBean majorSuccess) {

    }

    @Override
    public void getMajorListError(String error) {

    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean) {

    }

    @Override
    public void getChannelCodeError(String msg) {

    }

    @Override
    public void getCountrySuccess(BannerBean bannerBean) {

    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {
        // Replaces the list with the server content; the default empty list stays if this callback
        // never runs.
        educationContent = bannerBean.getData().getContent();
    }

    @Override
    public void getWorkingLifeSuccess(BannerBean bannerBean) {
        workingContent = bannerBean.getData().getContent();
    }

    @Override
    public void onUpdataSuccess(String message) {
        // Shows the server message and closes the screen after a successful save.
        ToastUtil.show(message);
        finish();
    }

    @Override
    public void onUpdataError(String message) {
        // Keeps the screen open so the user can change the signature or date and submit again.
        ToastUtil.show(message);
    }

}
