/*
 * Lets a student enter a training certificate's name, issuing agency and introduction, each with
 * an English counterpart, plus a month of issue, and sends it as a new record or as an edit.
 * initData switches to edit mode when the launching Intent carries a "data" bundle, filling the
 * form and remembering the record id. Taps arrive through onViewClicked, where the save path runs
 * isNull and then saveData, which builds a JSONObject and hands it to the presenter's save or
 * update call. Results come back through the view callbacks below, which toast the message and
 * close the screen on success.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.trainingCertModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.TrainingCertListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 培训证书
 */
public class AddTrainingCertActivity extends BaseActivity implements InputTrainingCertView {
    /**
     * Assigned by AddTrainingCertActivity_ViewBinding from the layout and set back to null by its
     * unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    EditText certificationNameText;
    EditText certificationNameEnText;
    TextView getTimeText;
    EditText issuingAgencyText;
    EditText issuingAgencyEnText;
    EditText introductionText;
    EditText introductionEnText;
    Button saveBtn;

    private InputTrainingCertPersenter inputTrainingCertPersenter;
    /**
     * Taken from the Intent's "studentId" extra, but replaced by the loaded record's own student
     * id in edit mode; it goes into the JSON as text.
     */
    private String studentId;
    /**
     * Stays 0 unless a record was loaded for editing; saveData adds it to the JSON only when it is
     * non-zero.
     */
    private int studentTrainingCertId;
    //是否为修改
    private boolean isUpData = false;
    /**
     * Issue date in epoch milliseconds, set from the loaded record or from the picker; for a new
     * record it stays 0 until a month is picked, but isNull blocks saving while the date text is
     * still empty.
     */
    private long getTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_training_cert;
    }

    @Override
    protected void initData() {
        Intent getIntent = getIntent();
        // The presence of this bundle alone decides edit mode; the record inside it is stored
        // under the same "data" key.
        Bundle getExtras = getIntent.getBundleExtra("data");
        studentId = getIntent.getStringExtra("studentId");
        if (getExtras != null) {
            //修改
            TrainingCertListBean.DataBean.ContentBean data = (TrainingCertListBean.DataBean.ContentBean) getExtras.getSerializable("data");
            isUpData = true;
            setData(data);
        } else {
            //新增
            isUpData = false;
        }
    }

    private void setData(TrainingCertListBean.DataBean.ContentBean data) {
        // Concatenation turns the record's student id into text, so it replaces the Intent extra
        // in the same form.
        studentId = "" + data.getStudentId();

        getTime = data.getGetTime();
        studentTrainingCertId = data.getStudentTrainingCertId();

        certificationNameText.setText(data.getCertificationName());
        certificationNameEnText.setText(data.getCertificationNameEn());
        // The raw timestamp is kept in getTime for saving, while the field shows only the
        // formatted date.
        getTimeText.setText(DateUtils.getMillisecondDate4(data.getGetTime()));
        issuingAgencyText.setText(data.getIssuingAgency());
        issuingAgencyEnText.setText(data.getIssuingAgencyEn());
        introductionText.setText(data.getIntroduction());
        introductionEnText.setText(data.getIntroductionEn());
    }

    @Override
    protected void initView() {
        titlePublic.setText("学员申请");
        // Pairs a new interactor with this activity; saveData sends every save or update through
        // this presenter.
        inputTrainingCertPersenter = new InputTrainingCertPersenter(new InputTrainingCertInteractor(), AddTrainingCertActivity.this);
    }

    public void onViewClicked(View view) {
        // Runs for every tap, so the keyboard closes before the picker opens or the form is
        // checked.
        SoftKeyBoardListener.hideSoftKeyboard(view);
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.getTimeText:

                // The picker shows only year and month columns, labelled 年 and 月, and is limited
                // to the DateUtils start and end times; a confirmed choice updates the stored
                // milliseconds and the shown text together, so the two never disagree.
                TimePickerView pvTime = new TimePickerView.Builder(AddTrainingCertActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        getTime = date.getTime();
                        getTimeText.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .build();
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();

                break;
            case R.id.saveBtn:
                // isNull returns the hint of the first empty field, or an empty string when all
                // are filled; that hint is toasted as the prompt.
                String nullMes = isNull();
                if (TextUtils.isEmpty(nullMes)) {
                    try {
                        saveData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(nullMes);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存
     */
    private void saveData() throws JSONException {
        // Values are trimmed as in isNull, so text made only of spaces never reaches the request.
        String certificationName = certificationNameText.getText().toString().trim();
        String certificationNameEnName = certificationNameEnText.getText().toString().trim();
        String introduction = introductionText.getText().toString().trim();
        String introductionEn = introductionEnText.getText().toString().trim();
        String issuingAgency = issuingAgencyText.getText().toString().trim();
        String issuingAgencyEn = issuingAgencyEnText.getText().toString().trim();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId", studentId);
        jsonObject.put("certificationName", certificationName);
        jsonObject.put("certificationNameEn", certificationNameEnName);
        jsonObject.put("getTime", getTime);
        jsonObject.put("introduction", introduction);
        jsonObject.put("introductionEn", introductionEn);
        jsonObject.put("issuingAgency", issuingAgency);
        jsonObject.put("issuingAgencyEn", issuingAgencyEn);
        // Example: editing a record with id 7 adds "studentTrainingCertId": 7, while a new record
        // keeps 0 and leaves the key out.
        if (studentTrainingCertId != 0) {
            jsonObject.put("studentTrainingCertId", studentTrainingCertId);
        }

        // The choice rests on isUpData, not on the id; initData sets both at the same time from
        // the same bundle.
        if (isUpData) {
            inputTrainingCertPersenter.upDataLanguageInfo(jsonObject);
        } else {
            inputTrainingCertPersenter.saveLanguageInfo(jsonObject);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so the user is told
     * about one missing field at a time; whitespace-only text counts as empty.
     */
    private String isNull() {
        if (TextUtils.isEmpty(certificationNameText.getText().toString().trim())) {
            return certificationNameText.getHint().toString();
        } else if (TextUtils.isEmpty(certificationNameEnText.getText().toString().trim())) {
            return certificationNameEnText.getHint().toString();
        } else if (TextUtils.isEmpty(getTimeText.getText().toString().trim())) {
            return getTimeText.getHint().toString();
        } else if (TextUtils.isEmpty(issuingAgencyText.getText().toString().trim())) {
            return issuingAgencyText.getHint().toString();
        } else if (TextUtils.isEmpty(issuingAgencyEnText.getText().toString().trim())) {
            return issuingAgencyEnText.getHint().toString();
        } else if (TextUtils.isEmpty(introductionText.getText().toString().trim())) {
            return introductionText.getHint().toString();
        } else if (TextUtils.isEmpty(introductionEnText.getText().toString().trim())) {
            return introductionEnText.getHint().toString();
        } else {
            return "";
        }
    }

    @Override
    public void onGetTrainingCertListSuccess(TrainingCertListBean trainingCertListBean) {

    }

    @Override
    public void onGetTrainingCertListError(String errorMes) {

    }

    @Override
    public void onSaveSuccess(String message) {
        // Both success callbacks close the screen after the toast, while both error callbacks
        // leave it open so the form can be corrected and saved again.
        ToastUtil.show(message);
        finish();
    }

    @Override
    public void onSaveError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onUpdataSuccess(String message) {
        ToastUtil.show(message);
        finish();
    }

    @Override
    public void onUpdataError(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onDeleteSuccess(String message) {

    }

    @Override
    public void onDeleteError(String message) {

    }
}
