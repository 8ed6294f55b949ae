/*
 * Lets a student enter one work-history entry in Chinese and English, either as a new record or as
 * an edit of an entry passed in. initData reads the student id and an optional serialized entry
 * from the Intent, and setData copies that entry into the fields. Taps go through onClick, which
 * opens an industry picker or month pickers whose choices are stored in trade, beginTimeLong and
 * endTimeLong. On save, isNull checks every field before saveData builds a JSON body and hands it
 * to the presenter. A successful save or update shows the message and closes the screen.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.workInfoModel;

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
import com.example.totomohiro.hnstudy.entity.apply.StudentWorkListBean;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWorkActivity extends BaseActivity implements InputWorkInfoView {


    ImageView returnPublic;
    TextView titlePublic;
    EditText companyName;
    EditText companyNameEn;
    TextView industryType;
    EditText departmentName;
    EditText industryTypeEn;
    EditText positionName;
    EditText positionNameEn;
    TextView startTime;
    TextView endTime;
    EditText workDescribe;
    EditText workDescribeEn;
    Button saveBtn;

    /**
     * Industry labels shown in the picker, kept in the same order as content, so a picker index
     * maps to the content entry with the same index.
     */
    private List<String> listIndustryData = new ArrayList<>();
    /**
     * Industry entries from the last onIndustrySuccess; null until then, which the picker callback
     * checks before indexing into it.
     */
    private List<IndustryListBean.DataBean.ContentBean> content;
    /**
     * Millisecond times sent to the server; they stay 0 until setData or a picker sets them, and
     * each is set together with its text view, which is what isNull checks.
     */
    private long beginTimeLong, endTimeLong;
    private String trade;
    /**
     * Sent with every save; initData takes it from the Intent, then replaces it with the edited
     * entry's own student id when an entry is passed.
     */
    private String studentId;
    private boolean isUpData = false;//当前是添加还是修改
    /**
     * Id of the entry being edited; it stays 0 for a new entry and is sent in both cases.
     */
    private int studentWorkId;
    private InputWorkInfoPersenter inputWorkInfoPersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_work;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        studentId = intent.getStringExtra("studentId");

        // Uses inputWorkInfoPersenter, which initView creates, so initView has to have run before
        // this point.
        try {
            inputWorkInfoPersenter.getInputWorkInfo(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = intent.getBundleExtra("data");
        if (bundle != null) {
            // An edit passes the entry as a Serializable under "data" inside the Bundle extra also
            // named "data"; whether that Bundle is present is the only thing that switches the
            // screen into update mode.
            StudentWorkListBean.DataBean.ContentBean data = (StudentWorkListBean.DataBean.ContentBean) bundle.getSerializable("data");
            studentId = data.getStudentId() + "";
            isUpData = true;
            setData(data);
        } else {
            isUpData = false;
        }

    }

    private void setData(StudentWorkListBean.DataBean.ContentBean bean) {
        studentWorkId = bean.getStudentWorkId();
        companyName.setText(bean.getCompanyName());
        companyNameEn.setText(bean.getCompanyNameEn());
        departmentName.setText(bean.getDepartment());
        // The industry label is not set here: trade holds the dictionary key, and
        // onIndustrySuccess fills industryType by finding the entry whose key equals it.
        trade = bean.getTrade();
        // The English department is shown in the field named industryTypeEn, and saveData reads it
        // back from there as departmentEn.
        industryTypeEn.setText(bean.getDepartmentEn());
        positionName.setText(bean.getPosition());
        positionNameEn.setText(bean.getPositionEn());
        // The raw times are kept for saving, while the text views show them formatted by
        // DateUtils.getMillisecondDate4.
        endTimeLong = bean.getEndTime();
        beginTimeLong = bean.getBeginTime();
        startTime.setText(DateUtils.getMillisecondDate4(bean.getBeginTime()));
        endTime.setText(DateUtils.getMillisecondDate4(bean.getEndTime()));
        workDescribe.setText(bean.getWorkDesc());
        workDescribeEn.setText(bean.getWorkDescEn());

    }

    @Override
    protected void initView() {
        // The activity passes itself as the view that receives every result callback.
        inputWorkInfoPersenter = new InputWorkInfoPersenter(new InputWorkInfoInteractor(), this);


        titlePublic.setText("学员申请");
    }


    public void onClick(View view) {
        // Runs for every tapped view, so the keyboard is closed before any picker opens or a save
        // starts.
        SoftKeyBoardListener.hideSoftKeyboard(view);
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.industryType:
                // A new picker is built on every tap from the current listIndustryData, so it
                // shows whatever list has arrived since the last tap.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (content == null || options1 >= listIndustryData.size()) {
                            // A tap before the industry list has loaded leaves content null, and
                            // the selection is ignored.
                            return;
                        }
                        // Picking index 2 shows listIndustryData.get(2) and stores
                        // content.get(2).getKey() in trade; saveData sends the key, not the label.
                        industryType.setText(listIndustryData.get(options1));
                        trade = content.get(options1).getKey();
                    }
                }).setTitleText("所属行业")//标题
                        .setDividerColor(Color.GRAY)//设置分割线的颜色
                        .setTextColorCenter(Color.GRAY)//设置选中项的颜色
                        .setContentTextSize(17)//设置滚轮文字大小
                        .setOutSideCancelable(false)
                        .build();

                pvOptions.setPicker(listIndustryData);//一级选择器
                pvOptions.show();
                break;
            case R.id.startTime:
                // Shows only year and month, limited to the DateUtils start and end range; the
                // chosen Date sets both beginTimeLong and the text that isNull checks.
                TimePickerView pvTimeStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date,View v) {
                        beginTimeLong = date.getTime();
                        startTime.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime()).build();
                // Each opening starts at the current date, not at a previously chosen begin time.
                pvTimeStart.setDate(Calendar.getInstance());
                pvTimeStart.show();
                break;
            case R.id.endTime:
                // Same year-and-month picker as the start time, but writes endTimeLong and the
                // endTime text.
                TimePickerView pvTimeEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date,View v) {
                        endTimeLong = date.getTime();
                        endTime.setText(DateUtils.getMillisecondDate4(date.getTime()));
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "", "", "", "")
                        .setRangDate(DateUtils.getStarTime(), DateUtils.getEndTime()).build();
                pvTimeEnd.setDate(Calendar.getInstance());
                pvTimeEnd.show();
                break;
            case R.id.saveBtn:
                // An empty result means every field is filled; otherwise it is the hint of the
                // first empty field, shown as the toast.
                String isNull = isNull();
                if (!TextUtils.isEmpty(isNull)) {
                    ToastUtil.show(isNull);
                } else {
                    try {
                        saveData();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void saveData() throws JSONException {
        // Insert and update send the same body; for a new entry studentWorkId is still 0.
        JSONObject object = new JSONObject();
        object.put("studentId", studentId);
        object.put("studentWorkId", studentWorkId);
        object.put("companyName", companyName.getText().toString().trim());
        object.put("companyNameEn", companyNameEn.getText().toString().trim());
        object.put("trade", trade);
        object.put("department", departmentName.getText().toString().trim());
        object.put("departmentEn", industryTypeEn.getText().toString().trim());
        object.put("position", positionName.getText().toString().trim());
        object.put("positionEn", positionNameEn.getText().toString().trim());
        object.put("beginTime", beginTimeLong);
        object.put("endTime", endTimeLong);
        object.put("workDesc", workDescribe.getText().toString().trim());
        object.put("workDescEn", workDescribeEn.getText().toString().trim());
        KLog.json("jsonData",object.toString());

        // isUpData, fixed in initData, chooses between update and insert.
        if (isUpData) {
            inputWorkInfoPersenter.onUpDataWork(this, object);
        } else {
            inputWorkInfoPersenter.onSaveWork(this, object);
        }


    }

    /**
     * Checks the fields in on-screen order and returns at the first empty one, so only one hint
     * shows at a time. For example, with the company name filled and the English company name
     * blank, it returns companyNameEn's hint. Text is trimmed, so a field holding only spaces
     * counts as empty, and an empty string comes back when everything is filled.
     */
    private String isNull() {
        String str = "";
        if (TextUtils.isEmpty(companyName.getText().toString().trim())) {
            str = companyName.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(companyNameEn.getText().toString().trim())) {
            str = companyNameEn.getHint().toString();
            return str;
        }
        // The industry and the two times are TextViews filled only by the pickers or by loaded
        // data, so these checks confirm that a choice was made.
        if (TextUtils.isEmpty(industryType.getText().toString().trim())) {
            str = industryType.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(departmentName.getText().toString().trim())) {
            str = departmentName.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(industryTypeEn.getText().toString().trim())) {
            str = industryTypeEn.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(positionName.getText().toString().trim())) {
            str = positionName.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(positionNameEn.getText().toString().trim())) {
            str = positionNameEn.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(startTime.getText().toString().trim())) {
            str = startTime.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(endTime.getText().toString().trim())) {
            str = endTime.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(workDescribe.getText().toString().trim())) {
            str = workDescribe.getHint().toString();
            return str;
        }
        if (TextUtils.isEmpty(workDescribeEn.getText().toString().trim())) {
            str = workDescribeEn.getHint().toString();
            return str;
        }
        return str;
    }

    @Override
    public void getWorkInfoError(String msg) {

    }

    @Override
    public void getWorkInfoSuccess(StudentWorkListBean bean) {

    }

    /**
     * A successful save closes the screen, while the error callbacks below only show the message
     * and keep the entered data.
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

    @Override
    public void onDeleteSuccess(String msg) {

    }

    @Override
    public void onDeleteError(String msg) {

    }

    /**
     * Clears before refilling, so a repeated response does not double the picker list.
     */
    @Override
    public void onIndustrySuccess(IndustryListBean bean) {
        listIndustryData.clear();
        content = bean.getData().getContent();
        for (int i = 0; i < content.size(); i++) {
            listIndustryData.add(content.get(i).getValue());
        }
        try {
            // Requests the work list for studentId once the industry list has arrived.
            inputWorkInfoPersenter.getWorkInfo(this,studentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Maps the key stored in trade to its label: with trade "A" and an entry whose key is "A"
        // and value is "IT", the field shows "IT". A trade that matches no key leaves the field
        // unchanged.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).getKey().equals(trade)) {
                industryType.setText(content.get(i).getValue());
            }
        }
    }

}
