/*
 * Screen for adding a student honor or editing an existing one. initData picks the mode from the
 * intent: a "data" bundle carrying a ContentBean switches to edit mode and fills the form,
 * otherwise the form starts empty for the studentId extra. Tapping save first checks that every
 * field is filled, then builds a JSON body and sends it through InputHonorInfoPersenter as an
 * update or an insert. On success the screen shows a toast and closes; on failure it shows a toast
 * and stays open. The honor date is kept as epoch milliseconds in getTime, set from the edited
 * record or from the year-month picker.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.honorInfoModel;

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
import com.example.totomohiro.hnstudy.entity.apply.HonorInfoListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddHonorActivity extends BaseActivity implements InputHonorInfoView {


    /**
     * AddHonorActivity_ViewBinding assigns these view fields, so they are null until binding runs
     * and again after unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    Button saveBtn;
    EditText honorName;
    EditText honorNameEn;
    TextView time;
    EditText authorityName;
    EditText authorityNameEn;
    EditText HonorDescribe;
    EditText HonorDescribeEn;

    /**
     * Makes saveData call update instead of insert; it is set only in initData.
     */
    private boolean isUpData = false;
    private InputHonorInfoPersenter inputHonorInfoPersenter;
    /**
     * Honor date in milliseconds, sent as getTime; it stays 0 until setData or the picker sets it.
     */
    private long getTime;
    /**
     * Id of the record being edited; it is 0 in add mode but is sent in the body either way.
     */
    private int studentHonorId;
    private String studentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_honor;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle data = intent.getBundleExtra("data");
        // In edit mode setData replaces this with the record's own studentId.
        studentId = intent.getStringExtra("studentId");
        if (data != null) {
            // The bundle must hold a serializable ContentBean under the same "data" key; setData
            // dereferences it, so a bundle without that entry fails here.
            HonorInfoListBean.DataBean.ContentBean dataBean = (HonorInfoListBean.DataBean.ContentBean) data.getSerializable("data");
            isUpData = true;
            setData(dataBean);
        }else {
            isUpData = false;
        }
    }

    /**
     * Copies the record into the form and the state fields. It writes to the bound views, so
     * binding must already have run when initData calls it. The date text is formatted from the
     * same millisecond value kept in getTime, so what is shown matches what is sent.
     */
    private void setData(HonorInfoListBean.DataBean.ContentBean contentBean) {
        studentId = contentBean.getStudentId()+"";
        this.studentHonorId = contentBean.getStudentHonorId();
        honorName.setText(contentBean.getHonorName());
        this.getTime = contentBean.getGetTime();
        honorNameEn.setText(contentBean.getHonorNameEn());
        time.setText(DateUtils.getMillisecondDate4(contentBean.getGetTime()));
        authorityName.setText(contentBean.getAuthority());
        authorityNameEn.setText(contentBean.getAuthorityEn());
        HonorDescribe.setText(contentBean.getHonorDesc());
        HonorDescribeEn.setText(contentBean.getHonorDescEn());

    }

    @Override
    protected void initView() {
        inputHonorInfoPersenter = new InputHonorInfoPersenter(
                new InputHonorInfoInteractor(), this);
        titlePublic.setText("学员申请");
    }



    public void onClick(View view) {
        // Hides the keyboard before any action, so it does not cover the picker or stay open after
        // finish.
        SoftKeyBoardListener.hideSoftKeyboard(view);
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.saveBtn:
                // isNull returns the hint of the first empty field, or an empty string when all
                // are filled; for example, an empty honorNameEn with honorName filled shows
                // honorNameEn's hint as the toast.
                String s = isNull();
                if (TextUtils.isEmpty(s)) {
                    try {
                        saveData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(s);
                }
                break;
            case R.id.time:
                // Year-month picker: only the first two type flags are true, so the day and time
                // columns are hidden, and DateUtils supplies the selectable range. The chosen
                // date's milliseconds go into getTime and are shown with the same DateUtils
                // formatter that setData uses.
                TimePickerView build = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        AddHonorActivity.this.getTime = date.getTime();
                        time.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime()).build();
                // The picker opens on the current date, not on the stored getTime, even in edit
                // mode.
                build.setDate(Calendar.getInstance());
                build.show();
                break;
        }
    }

    private void saveData() throws JSONException {
        // Every text value is trimmed, which matches the trimmed checks in isNull, so a field
        // holding only spaces is rejected there rather than sent blank.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId",studentId);
        jsonObject.put("studentHonorId",studentHonorId);
        jsonObject.put("honorName",honorName.getText().toString().trim());
        jsonObject.put("honorNameEn",honorNameEn.getText().toString().trim());
        jsonObject.put("getTime",getTime);
        jsonObject.put("authority",authorityName.getText().toString().trim());
        jsonObject.put("authorityEn",authorityNameEn.getText().toString().trim());
        jsonObject.put("honorDesc",HonorDescribe.getText().toString().trim());
        jsonObject.put("honorDescEn",HonorDescribeEn.getText().toString().trim());
        // Only the request differs between the two modes; on success both end in a toast and
        // finish.
        if (isUpData) {
            inputHonorInfoPersenter.upDataHonorInfo(this, jsonObject);
        } else {
            inputHonorInfoPersenter.saveHonorInfo(this,jsonObject);
        }
    }

    /**
     * Checks the fields in a fixed order and returns the first empty one's hint as the error text,
     * so every field relies on having a hint. The time TextView passes only once setData or the
     * picker has set its text.
     */
    private String isNull() {
        if (TextUtils.isEmpty(honorName.getText().toString().trim())) {
            return honorName.getHint().toString();
        }
        if (TextUtils.isEmpty(honorNameEn.getText().toString().trim())) {
            return honorNameEn.getHint().toString();
        }
        if (TextUtils.isEmpty(time.getText().toString().trim())) {
            return time.getHint().toString();
        }
        if (TextUtils.isEmpty(authorityName.getText().toString().trim())) {
            return authorityName.getHint().toString();
        }
        if (TextUtils.isEmpty(authorityNameEn.getText().toString().trim())) {
            return authorityNameEn.getHint().toString();
        }
        if (TextUtils.isEmpty(HonorDescribe.getText().toString().trim())) {
            return HonorDescribe.getHint().toString();
        }
        if (TextUtils.isEmpty(HonorDescribeEn.getText().toString().trim())) {
            return HonorDescribeEn.getHint().toString();
        }
        return "";
    }


    /**
     * Insert and update success behave the same here: show the message and close the screen.
     * InputHonorInfoInteractor reports both through onSaveSuccess.
     */
    @Override
    public void onSaveSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onSaveError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onUpdataError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The list and delete callbacks belong to the shared view contract, but this screen never
     * sends those requests, so they stay empty.
     */
    @Override
    public void getHonorInfoSuccess(HonorInfoListBean honorInfoListBean) {

    }

    @Override
    public void getHonorInfoError(String msg) {

    }

    @Override
    public void onDeleteError(String msg) {

    }

    @Override
    public void onDeleteSuccess(String msg) {

    }
}
