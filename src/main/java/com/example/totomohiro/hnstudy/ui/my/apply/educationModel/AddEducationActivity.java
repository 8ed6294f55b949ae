/*
 * Lets a student add or edit one education record: school names, an education level from a server
 * list, a yes/no recruitment flag, two certificate images, major names, and start and end months.
 * initView creates the presenter and requests the education list. getEducationSuccess then stores
 * that list, reads the intent and, when a "data" bundle is present, switches to edit mode and
 * fills the form. onClick opens the pickers or the image selector, and onActivityResult uploads
 * each chosen image and keeps the string the server returns. Saving runs isNull and then saveData,
 * which sends either an update or a new record through the presenter.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.educationModel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.EducationInfoBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ProgressUtils;
import com.example.totomohiro.hnstudy.utils.Select_ImageUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddEducationActivity extends BaseActivity implements InputEducationInfoView {
    ImageView returnPublic;
    TextView titlePublic;
    EditText schoolName;
    EditText schoolNameEn;
    TextView educationText;
    ImageButton certificateImg1;
    ImageButton certificateImg2;
    EditText major;
    EditText majorEn;
    TextView startTime;
    TextView endTime;
    Button saveBtn;
    TextView spinnerRecruit;
    private InputEducationInfoPersenter inputEducationInfoPersenter;
    /**
     * False until getEducationSuccess finds a "data" bundle in the intent. saveData reads it to
     * choose between updating a record and sending a new one.
     */
    private boolean isUpData = false;
    /**
     * Education options from the server, each with a key that is sent back and a value that is
     * shown. getEducationSuccess fills the list, and both setData and the education picker read it
     * by index.
     */
    private ArrayList<BannerBean.DataBean.ContentBean> listEducation = new ArrayList<>();
    /**
     * Chosen months as milliseconds since the epoch, taken from Date.getTime in the pickers or
     * from the record in setData. Both stay 0 until one of these sets them.
     */
    private long beginTimeLong, endTimeLong;
    /**
     * Only education starts as "". degree and diploma start null and later hold the strings
     * returned by a successful upload, or the record's values when editing. education holds the
     * key of the chosen option, not its label.
     */
    private String degree, diploma, education = "";
    /**
     * Progress dialog shown while a certificate image uploads.
     */
    private Dialog dialog;
    /**
     * Stays 0 for a new record and is set from the record in edit mode. It is sent in the JSON
     * either way.
     */
    private int studentEducationId;
    /**
     * Labels for the recruitment picker. Their index plus one becomes isUnified.
     */
    private ArrayList<String> listRecruit = new ArrayList<>();
    /**
     * studentId is read from the intent in getEducationSuccess and sent only for new records.
     * isUnified holds the recruitment flag as text and stays "" until it is picked or loaded.
     */
    private String studentId, isUnified = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_education;
    }

    @Override
    protected void initData() {
        titlePublic.setText("学员申请");
        // Order matters here: index 0 is 是 and index 1 is 否, which matches both the mapping in
        // setData and the index-plus-one rule in the recruitment picker.
        listRecruit.add("是");
        listRecruit.add("否");
    }

    /**
     * Copies an existing record into the form and into the fields that saveData sends.
     * listEducation must already be loaded, because the stored education key is turned into its
     * label by searching that list.
     */
    private void setData(EducationInfoBean.DataBean.ContentBean data) {
        degree = data.getDegree();
        diploma = data.getDiploma();
        studentEducationId = data.getStudentEducationId();
        schoolName.setText(data.getSchoolName());
        schoolNameEn.setText(data.getSchoolNameEn());
        // isUnified keeps the server's number as text, while the label shows 是 only for 1 and 否
        // for any other value, for example 2 or 0.
        int recruit = data.getIsUnified();
        isUnified = recruit + "";
        if (recruit == 1)
            spinnerRecruit.setText("是");
        else
            spinnerRecruit.setText("否");

        education = data.getEducation();
        // If no option has the stored key, educationText keeps its earlier text. If several
        // options share the key, the last match's label wins.
        for (int ii = 0; ii < listEducation.size(); ii++) {
            BannerBean.DataBean.ContentBean c = listEducation.get(ii);
            if (c.getKey().equals(education))
                educationText.setText(c.getValue());
        }
        // The previews load from the same stored strings that are kept in degree and diploma.
        ShowImageUtils.showImageView(this, data.getDegree(), certificateImg1);
        ShowImageUtils.showImageView(this, data.getDiploma(), certificateImg2);

        major.setText(data.getMajorName());
        majorEn.setText(data.getMajorNameEn());
        // Times are kept as raw milliseconds for saving and formatted with getMillisecondDate4
        // only for display.
        beginTimeLong = data.getBeginTime();
        endTimeLong = data.getEndTime();
        startTime.setText(DateUtils.getMillisecondDate4(data.getBeginTime()));
        endTime.setText(DateUtils.getMillisecondDate4(data.getEndTime()));
    }

    /**
     * Builds the JSON body from the current field values and hands it to the presenter. The caller
     * runs isNull first, so the required fields are set. Text is trimmed, and studentEducationId
     * goes out as 0 for a new record.
     */
    private void saveData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentEducationId", studentEducationId);
        jsonObject.put("schoolName", schoolName.getText().toString().trim());
        jsonObject.put("schoolNameEn", schoolNameEn.getText().toString().trim());
        jsonObject.put("isUnified", isUnified);
        jsonObject.put("degree", degree);
        jsonObject.put("education", education);// 学历
        jsonObject.put("diploma", diploma);
        jsonObject.put("majorName", major.getText().toString().trim());
        jsonObject.put("majorNameEn", majorEn.getText().toString().trim());
        jsonObject.put("beginTime", beginTimeLong);
        jsonObject.put("endTime", endTimeLong);
        KLog.json("jsonData", jsonObject.toString());
        // In edit mode the record is updated and the result arrives in onUpdataSuccess or
        // onUpdataError. Otherwise studentId is added so the new record is tied to that student,
        // and the result arrives in onSaveSuccess or onSaveError.
        if (isUpData)
            inputEducationInfoPersenter.upDataEducation(this, jsonObject);
        else {
            jsonObject.put("studentId", studentId);
            inputEducationInfoPersenter.saveEducation(this, jsonObject);
        }
    }

    /**
     * Returns the message for the first missing field in form order, or "" when everything is
     * filled. For an empty text field the message is that field's hint; for a missing certificate
     * it is a fixed prompt. Example: both school names filled but no education chosen returns
     * educationText's hint.
     */
    private String isNull() {
        String msg = "";
        if (TextUtils.isEmpty(schoolName.getText().toString().trim())) {
            msg = schoolName.getHint().toString();
            return msg;
        }
        if (TextUtils.isEmpty(schoolNameEn.getText().toString().trim())) {
            msg = schoolNameEn.getHint().toString();
            return msg;
        }
        if (TextUtils.isEmpty(educationText.getText().toString().trim())) {
            msg = educationText.getHint().toString();
            return msg;
        }
        // degree and diploma are set only by a successful upload or by setData, so this blocks
        // saving until each certificate upload has succeeded.
        if (TextUtils.isEmpty(degree)) {
            msg = "请上传学历证书";
            return msg;
        }
        if (TextUtils.isEmpty(diploma)) {
            msg = "请上传学位证书";
            return msg;
        }
        if (TextUtils.isEmpty(major.getText().toString().trim())) {
            msg = major.getHint().toString();
            return msg;
        }
        if (TextUtils.isEmpty(majorEn.getText().toString().trim())) {
            msg = majorEn.getHint().toString();
            return msg;
        }
        if (TextUtils.isEmpty(startTime.getText().toString().trim())) {
            msg = startTime.getHint().toString();
            return msg;
        }
        if (TextUtils.isEmpty(endTime.getText().toString().trim())) {
            msg = endTime.getHint().toString();
            return msg;
        }
        return msg;
    }

    @Override
    protected void initView() {
        // Created once here. onActivityResult shows it, and each upload callback dismisses it.
        dialog = ProgressUtils.showMyProgress(this);
        dialog.setTitle("正在上传");
        // Registers the Glide-based loader that the image selector library uses to draw images.
        // This happens before any selection popup can open.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // The presenter reports back through the InputEducationInfoView methods below.
        // getEducationList starts the load that ends in getEducationSuccess, which decides between
        // add and edit mode.
        inputEducationInfoPersenter = new InputEducationInfoPersenter(new InputEducationInfoInteractor(), this);
        try {
            inputEducationInfoPersenter.getEducationList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEducationInfoSuccess(EducationInfoBean bean) {
    }

    @Override
    public void getEducationInfoError(String err) {
    }

    @Override
    public void onSaveSuccess(String err) {
        // Success shows the server's message and closes the screen. On error the activity stays
        // open with the form intact, so the user can try again.
        ToastUtil.show(err);
        finish();
    }

    @Override
    public void onSaveError(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        // Same pattern as saving: success closes the screen, and an error only shows the message.
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onUpdataError(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void onDeleteSuccess(String msg) {

    }

    @Override
    public void onDeleteError(String msg) {

    }

    public void onClick(View v) {
        // Runs for every clicked view, so pickers and popups open with the keyboard hidden.
        SoftKeyBoardListener.hideSoftKeyboard(v);
        switch (v.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.startTime:
                // Picks year and month only, within the DateUtils range. The picker opens on the
                // current date, not the saved one. A choice sets both the raw milliseconds and the
                // visible label.
                TimePickerView pv = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        beginTimeLong = date.getTime();
                        startTime.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .build();
                pv.setDate(Calendar.getInstance());
                pv.show();
                break;
            case R.id.endTime:
                // Same as startTime, but writes endTimeLong and the endTime label.
                TimePickerView pvInvitation = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTimeLong = date.getTime();
                        endTime.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .build();
                pvInvitation.setDate(Calendar.getInstance());
                pvInvitation.show();
                break;
            case R.id.saveBtn:
                // isNull returns "" only when every required field is set. Any other result is a
                // message that is shown instead of saving.
                String isNull = isNull();
                if (TextUtils.isEmpty(isNull)) {
                    try {
                        saveData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else
                    ToastUtil.show(isNull);
                break;
            case R.id.education:
                // Rows come from listEducation, and options1 indexes into it. The chosen option's
                // value goes to educationText and its key to education. With an empty list there
                // is nothing to pick.
                OptionsPickerView educationPV = new OptionsPickerView.Builder(AddEducationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        BannerBean.DataBean.ContentBean c = listEducation.get(options1);
                        educationText.setText(c.getValue());
                        education = c.getKey();
                    }
                }).setTitleText("学历")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                educationPV.setPicker(listEducation);
                educationPV.show();
                break;
            case R.id.spinnerRecruit:
                // isUnified becomes the index plus one, so 是 at index 0 gives "1" and 否 at index 1
                // gives "2".
                OptionsPickerView recruitPV = new OptionsPickerView.Builder(AddEducationActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String recruit = listRecruit.get(options1);
                        spinnerRecruit.setText(recruit);
                        isUnified = (options1 + 1) + "";
                    }
                }).setTitleText("学历")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                recruitPV.setPicker(listRecruit);
                recruitPV.show();
                break;
            case R.id.certificateImg1:
                // Request code 100 is used for the first certificate and 200 for the second.
                // onActivityResult uses these codes to decide which preview and field an upload
                // fills.
                Select_ImageUtils.showSelectPopup(this, 1, 100);
                break;
            case R.id.certificateImg2:
                Select_ImageUtils.showSelectPopup(this, 1, 200);
                break;
        }
    }

    @Override
    public void getEducationSuccess(BannerBean bean) {
        // Clears before adding, so a repeated load replaces the options instead of duplicating
        // them.
        listEducation.clear();
        List<BannerBean.DataBean.ContentBean> list = bean.getData().getContent();
        listEducation.addAll(list);
        //判断是新增还是修改
        Intent intent = getIntent();
        // Edit mode depends only on whether a "data" bundle holding a serialized record is
        // present. studentId is read either way but is sent only for new records.
        studentId = intent.getStringExtra("studentId");
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            EducationInfoBean.DataBean.ContentBean data = (EducationInfoBean.DataBean.ContentBean) bundle.getSerializable("data");
            isUpData = true;
            // setData runs only after listEducation is filled, so the stored key can be shown as
            // its label.
            setData(data);

        } else {
            isUpData = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs the matching request code, RESULT_OK and a result intent; anything
        // else is ignored. Only the first path in the "result" list is used.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("result");
            // The preview changes at once from the local file, before the upload result is known,
            // so it shows the new image even if degree keeps its old value.
            dialog.show();
            ShowImageUtils.showUriImageView(this, imagePaths.get(0), certificateImg1);
            File file = new File(imagePaths.get(0));
            HttpFactory.createOK().upload("https://service.example/haip-file/upload", null, file, new NetWorkCallBack<PublicBean>() {
                @Override
                public void onSuccess(PublicBean bean) {
                    // Only code 1000 counts as success, and then the returned data string becomes
                    // degree. Any other code leaves degree unchanged and shows the upload error.
                    if (bean.getCode() == 1000) {
                        degree = bean.getData();
                        KLog.e("ImageUrl", bean.getData() + "-----");
                    } else {

                        KLog.e("ImageUrl", bean.getMessage());
                        ToastUtil.show(getString(R.string.upImgError));
                    }
                    dialog.dismiss();
                }

                @Override
                public void onError(int code, String errMsg) {
                    KLog.e("ImageUrl", errMsg);
                    ToastUtil.show(getString(R.string.upImgError));
                    dialog.dismiss();
                }

                @Override
                public void onFail(String exception) {
                    KLog.e("ImageUrl", exception);
                    dialog.dismiss();
                }
            });

        } else if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            // Same flow as request 100, but for certificateImg2, with the result stored in
            // diploma. Here the dialog is shown before the path is read.
            dialog.show();
            ArrayList<String> imagePaths = data.getStringArrayListExtra("result");
            ShowImageUtils.showUriImageView(this, imagePaths.get(0), certificateImg2);
            File file2 = new File(imagePaths.get(0));
            HttpFactory.createOK().upload("https://service.example/haip-file/upload", null, file2, new NetWorkCallBack<PublicBean>() {
                @Override
                public void onSuccess(PublicBean bean) {
                    if (bean.getCode() == 1000) {
                        // Like the first upload, only code 1000 updates diploma.
                        diploma = bean.getData();
                        KLog.e("ImageUrl", bean.getData() + "-----");
                    } else {
                        ToastUtil.show(getString(R.string.upImgError));
                        KLog.e("ImageUrl", bean.getMessage());
                    }
                    dialog.dismiss();
                }

                @Override
                public void onError(int code, String errMsg) {
                    KLog.e("ImageUrl", errMsg);
                    ToastUtil.show(getString(R.string.upImgError));
                    dialog.dismiss();
                }

                @Override
                public void onFail(String exception) {
                    KLog.e("ImageUrl", exception);
                    dialog.dismiss();
                }
            });

        }
    }
}
