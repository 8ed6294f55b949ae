/*
 * Form screen for adding or editing one foreign-language record of a student. It loads the
 * language, subject and level dictionaries through the presenter, fills three option pickers and a
 * month picker from them, and keeps the chosen dictionary keys in fields. If the launching intent
 * carries a "data" bundle, the screen edits that record; otherwise it creates one. On save, the
 * fields are checked in order, packed into a JSONObject, and sent as an update or an insert
 * depending on isUpData. Success toasts the message and closes the screen; failure only toasts.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.lanInfoModel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.IndustryListBean;
import com.example.totomohiro.hnstudy.entity.apply.LanguageInfoListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class AddLanguageActivity extends BaseActivity implements InputLanguageInfoView {

    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.languageType)
    TextView languageType;
    @BindView(R.id.examinationSubjects)
    TextView examinationSubjects;
    @BindView(R.id.schoolNameEn)
    EditText schoolNameEn;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    /**
     * Created in initView; initData and every save go through it, so initView must have run before
     * initData.
     */
    private InputLanguageInfoPersenter inputLanguageInfoPersenter;
    /**
     * Taken from the intent extra "studentId", or from the edited record's studentId when setData
     * runs; sent unchanged in the save JSON.
     */
    private String studentId;
    /**
     * Stays 0 for a new record, because only setData assigns it.
     */
    private int studentLanId;
    /**
     * Epoch milliseconds of the chosen month, set by the time picker or copied from the edited
     * record.
     */
    private long getTime;
    /**
     * Chooses the request in saveData: true for update, false for insert. It is set again each
     * time a dictionary reply arrives, from whether the intent has a "data" bundle.
     */
    private boolean isUpData = false;
    /**
     * Display strings shown by the language picker. They are read by index in parallel with
     * listLanTypeBean, which holds the matching key at the same position.
     */
    private List<String> listLanType = new ArrayList<>();
    private List<IndustryListBean.DataBean.ContentBean> listLanTypeBean = new ArrayList<>();
    private List<IndustryListBean.DataBean.ContentBean> foreignTestType = new ArrayList<>();
    private List<IndustryListBean.DataBean.ContentBean> languageLevel = new ArrayList<>();
    private String lanCategory = "";//外语语种
    /**
     * Dictionary keys, not display text, for the subject and level; these keys are what saveData
     * sends.
     */
    private String lanSubject = "";
    private String lanLevel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_language;
    }

    @Override
    protected void initData() {
        // Only starts loading here; the pickers stay empty until the dictionary success callbacks
        // fill their lists.
        inputLanguageInfoPersenter.getLanSelectList(this);
    }

    /**
     * 设置数据
     */
    private void setData(LanguageInfoListBean.DataBean.ContentBean contentBean) {
        // Each key is turned back into its label by a linear search of the list loaded so far. A
        // list that has not arrived yet leaves its TextView unchanged, and the label fills in when
        // a later callback calls setData again.
        studentId = contentBean.getStudentId() + "";
        getTime = contentBean.getGetTime();
        studentLanId = contentBean.getStudentLanId();
        //外语语种keys
        lanCategory = contentBean.getLanCategory();
        for (int i = 0; i < listLanTypeBean.size(); i++) {
            IndustryListBean.DataBean.ContentBean contentBean1 = listLanTypeBean.get(i);
            if (contentBean1.getKey().equals(lanCategory)) {
                languageType.setText(contentBean1.getValue());
            }
        }
        lanSubject = contentBean.getLanSubject();
        //科目keys
        for (int i = 0; i < foreignTestType.size(); i++) {
            IndustryListBean.DataBean.ContentBean contentBean1 = foreignTestType.get(i);
            if (contentBean1.getKey().equals(lanSubject)) {
                examinationSubjects.setText(contentBean1.getValue());
            }
        }
        // 成绩
        schoolNameEn.setText(contentBean.getLanGrade());
        // 等级
        lanLevel = contentBean.getLanLevel();
        for (int i = 0; i < languageLevel.size(); i++) {
            IndustryListBean.DataBean.ContentBean contentBean1 = languageLevel.get(i);
            if (contentBean1.getKey().equals(lanLevel)) {
                level.setText(contentBean1.getValue());
            }
        }
        // Shows the stored millisecond time formatted by DateUtils, the same formatter the time
        // picker uses.
        time.setText(DateUtils.getMillisecondDate4(contentBean.getGetTime()));
    }

    @Override
    protected void initView() {
        // Wires this activity as the view for the presenter, together with a new interactor that
        // performs the HTTP calls.
        inputLanguageInfoPersenter = new InputLanguageInfoPersenter(new InputLanguageInfoInteractor(), this);
        titlePublic.setText("学员申请");
    }

    @OnClick({R.id.returnPublic, R.id.languageType, R.id.examinationSubjects, R.id.level, R.id.time
            , R.id.saveBtn})
    public void onClick(View view) {
        // Runs for every click, so the grade EditText loses the keyboard before a picker opens or
        // the form is checked.
        SoftKeyBoardListener.hideSoftKeyboard(view);
        OptionsPickerView pickerView;
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.languageType:
                // options1 is the selected row index. For example, with listLanType ["A","B"] and
                // row 1 chosen, the label becomes "B" and lanCategory becomes the key of
                // listLanTypeBean.get(1).
                pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    // The guard keeps get(options1) from being called on a list that is still
                    // empty because its dictionary has not loaded.
                    if (listLanType.isEmpty()) {
                        return;
                    }
                    languageType.setText(listLanType.get(options1));
                    lanCategory = listLanTypeBean.get(options1).getKey();
                })
                        .setTitleText("外语语种")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                // The picker reads whatever the list holds at the moment of the click, so
                // reopening it after the dictionary loads shows the full list.
                pickerView.setPicker(listLanType);
                pickerView.show();
                break;
            case R.id.examinationSubjects:
                // Same pattern as the language picker, except that the label and the key both come
                // from the same bean list, with no separate string list.
                pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    if (foreignTestType.isEmpty()) {
                        return;
                    }
                    examinationSubjects.setText(foreignTestType.get(options1).getValue());
                    lanSubject = foreignTestType.get(options1).getKey();
                })
                        .setTitleText("考试科目")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                // The bean objects themselves are handed to the picker as its rows.
                pickerView.setPicker(foreignTestType);
                pickerView.show();
                break;
            case R.id.level:
                pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                    if (languageLevel.isEmpty()) {
                        return;
                    }
                    level.setText(languageLevel.get(options1).getValue());
                    lanLevel = languageLevel.get(options1).getKey();
                })
                        .setTitleText("等级")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                pickerView.setPicker(languageLevel);
                pickerView.show();
                break;
            case R.id.time:
                // The boolean array enables only the year and month columns, labelled 年 and 月.
                // Selection is limited to the range returned by DateUtils.getStarTime and
                // getEndTime.
                TimePickerView timePicker = new TimePickerView.Builder(this, (date, view1) -> {
                    getTime = date.getTime();
                    time.setText(DateUtils.getMillisecondDate4(date.getTime()));
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime())
                        .build();
                // Opens the picker at the current date rather than at the previously chosen
                // getTime.
                Calendar calendar = Calendar.getInstance();
                //调用Calendar.getInstance()以获取当前国家和地区的日历
                timePicker.setDate(calendar); //需要什么时候时间　就比调用其set( )设置，month从0开始,1月是0，便于使用
                timePicker.show();
                break;
            case R.id.saveBtn:
                // The result is empty when every field is filled; otherwise it is the hint of the
                // first blank field, which is shown as a toast and nothing is sent.
                String isNull = isNull();
                if (TextUtils.isEmpty(isNull)) {
                    try {
                        saveData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.show(isNull);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the stored keys, the grade text and getTime. It uses isUpData to
     * pick update or insert, and the presenter reports back through onSaveError, onUpdataSuccess
     * and the related callbacks.
     */
    private void saveData() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentId", studentId);
        jsonObject.put("studentLanId", studentLanId);
        jsonObject.put("lanCategory", lanCategory);
        jsonObject.put("lanSubject", lanSubject);
        // schoolNameEn is the field holding the grade text; it is trimmed so surrounding spaces
        // are not stored.
        jsonObject.put("lanGrade", schoolNameEn.getText().toString().trim());
        jsonObject.put("lanLevel", lanLevel);
        jsonObject.put("getTime", getTime);
        if (isUpData) {
            inputLanguageInfoPersenter.upDataLanguageInfo(this, jsonObject);
        } else {
            inputLanguageInfoPersenter.saveLanguageInfo(this, jsonObject);
        }
    }

    /**
     * 判断控件是否为空
     */
    private String isNull() {
        // Checks run in screen order: language, subject, grade, level, time. Only the first blank
        // one is reported, so a form missing both subject and level reports the subject hint.
        if (TextUtils.isEmpty(languageType.getText().toString().trim())) {
            return languageType.getHint().toString();
        }
        if (TextUtils.isEmpty(examinationSubjects.getText().toString().trim())) {
            return examinationSubjects.getHint().toString();
        }
        if (TextUtils.isEmpty(schoolNameEn.getText().toString().trim())) {
            return schoolNameEn.getHint().toString();
        }
        if (TextUtils.isEmpty(level.getText().toString().trim())) {
            return level.getHint().toString();
        }
        if (TextUtils.isEmpty(time.getText().toString().trim())) {
            return time.getHint().toString();
        }
        // An empty string signals "all filled" to onClick through TextUtils.isEmpty.
        return "";
    }

    @Override
    public void getLanguageInfoSuccess(LanguageInfoListBean bean) {

    }

    @Override
    public void getLanguageInfoError(String error) {

    }

    /**
     * Both success callbacks close the screen after the toast; the error callbacks keep the form
     * open so the input can be retried.
     */
    @Override
    public void onSaveSuccess(String data) {
        ToastUtil.show(data);
        finish();
    }

    @Override
    public void onSaveError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onDeleteSuccess(String data) {

    }

    @Override
    public void onDeleteError(String error) {

    }

    @Override
    public void onUpdataSuccess(String data) {
        ToastUtil.show(data);
        finish();
    }

    @Override
    public void onUpdataError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void onIndustrySuccess(IndustryListBean bean) {
        // Only the string list is cleared; listLanTypeBean keeps appending on each call.
        listLanType.clear();
        // Each dictionary item supplies its value for display and is kept whole for its key.
        List<IndustryListBean.DataBean.ContentBean> contentBeans = bean.getData().getContent();
        for (int i = 0; i < contentBeans.size(); i++) {
            listLanType.add(contentBeans.get(i).getValue());
            listLanTypeBean.add(contentBeans.get(i));
        }
        // All three dictionary callbacks repeat this block: each reads the intent again, requests
        // the student's language list, and if a record was passed in, marks the screen as editing
        // and refills the form from it.
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        Bundle bundle = intent.getBundleExtra("data");
        try {
            // The language-list reply arrives in getLanguageInfoSuccess or getLanguageInfoError.
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bundle's "data" entry is cast to the record type; its presence alone sets edit mode.
        if (bundle != null) {
            LanguageInfoListBean.DataBean.ContentBean dataBean = (LanguageInfoListBean.DataBean.ContentBean) bundle.getSerializable("data");
            isUpData = true;
            setData(dataBean);
        } else {
            isUpData = false;
        }
    }

    @Override
    public void onForeignTestTypSuccess(IndustryListBean bean) {
        // The subject list is replaced, not appended, so repeated replies do not duplicate rows.
        foreignTestType.clear();
        List<IndustryListBean.DataBean.ContentBean> contentBeans = bean.getData().getContent();
        foreignTestType.addAll(contentBeans);
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        Bundle bundle = intent.getBundleExtra("data");
        try {
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bundle != null) {
            LanguageInfoListBean.DataBean.ContentBean dataBean = (LanguageInfoListBean.DataBean.ContentBean) bundle.getSerializable("data");
            isUpData = true;
            setData(dataBean);
        } else {
            isUpData = false;
        }
    }

    @Override
    public void onLevelSuccess(IndustryListBean bean) {
        // The level list is replaced the same way as the subject list, and then the shared intent
        // handling runs.
        languageLevel.clear();
        List<IndustryListBean.DataBean.ContentBean> contentBeans = bean.getData().getContent();
        languageLevel.addAll(contentBeans);
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");
        Bundle bundle = intent.getBundleExtra("data");
        try {
            inputLanguageInfoPersenter.getLanguageInfo(this, studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (bundle != null) {
            LanguageInfoListBean.DataBean.ContentBean dataBean = (LanguageInfoListBean.DataBean.ContentBean) bundle.getSerializable("data");
            isUpData = true;
            setData(dataBean);
        } else {
            isUpData = false;
        }
    }
}
