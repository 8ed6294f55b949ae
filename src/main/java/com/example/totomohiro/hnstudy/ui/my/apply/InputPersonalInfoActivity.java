/*
 * Drives the student application form. It loads option lists and any saved record, lets the user
 * fill text fields and choose values from pickers and a three-level area popup, then validates and
 * posts the data. initData starts requests for the nationality, education, working-life and
 * channel-code lists through the presenter. The education reply then triggers the saved-record
 * fetch, whose success fills the form and switches isUpdata on. Picker choices are kept in key
 * fields (country, education, sex, channelCode) and area-id arrays rather than read back from the
 * labels. On submit, edit mode sends an update with the stored studentId, while a new entry is
 * first looked up by student number and then either saved or updated and bound.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主要实现申请时基本信息输入与保存、提交等功能
 */
public class InputPersonalInfoActivity extends BaseActivity implements InputStudentInfoView {

    //供用于判断新增学员信息还是修改已有学员信息
    boolean isUpdata = false;

    TextView titlePublic;
    Button nextPersonal1;
    TextView studentNoText, channelCodeText, studentName, spinnerEducation,
            spinnerSex, highSchoolGraduationYearText, spinnerCountry, birthText, selectBornCity, selectLiveCity, statementDateText;
    EditText studentXin, studentMin, mobileText, studentIdCard, declarantText, declarantEnText;
    EditText contactAddressText, contactAddressEnText;
    Button savePersonal1;
    ImageView returnPublic, menuBtn;

    /**
     * Holds the bornCity value from a loaded record. While it is non-empty, submitData leaves
     * bornCity out of the JSON; confirming a new birthplace in the area popup clears it so the
     * fresh ids are sent. liveCityPrevious plays the same role for liveCity.
     */
    private String bornCityPrevious;
    private String liveCityPrevious;


    /**
     * One adapter per ListView of the area popup. setAdapter rebuilds them every time the popup
     * opens, and the province, city and county callbacks refill them.
     */
    private ArrayAdapter<String> stringArrayAdapter, stringArrayAdapter2, stringArrayAdapter3;
    private ListView listProvince, listCity, listCounty;
    /**
     * Area rows from the last province, city and county replies. Item clicks index into these by
     * list position, so each list must match the rows its adapter shows.
     */
    private List<com.example.totomohiro.hnstudy.entity.city.CityBean.DataBean.ContentBean> provinceList, cityList, countyList;
    /**
     * Ids of the current popup selection, copied into bornCityText or liveCityText on confirm.
     * Choosing a province blanks the city and county ids; choosing a city blanks the county id.
     */
    private String provinceAreaId, cityAreaId, countyAreaId;

    private PopupWindow popWindow;
    private TextWatcher textWatcher;

    private InputStudentPersenter inputStudentPersenter;

    private StudentInfoBean.DataBean data;

    /**
     * Nationality options: getKey is what is sent as country and getValue is the label shown.
     */
    private ArrayList<BannerBean.DataBean.ContentBean> nationalityList = new ArrayList<>();

    private ArrayList<BannerBean.DataBean.ContentBean> educationList = new ArrayList<>();

    /**
     * Channel codes. Unlike the other pickers, both the shown label and the stored value use
     * getKey.
     */
    private ArrayList<BannerBean2.DataBean.ContentBean> channelCodeList = new ArrayList<>();

    /**
     * Index 0 is 女 and index 1 is 男, so the picker position itself becomes the sex code "0" or
     * "1".
     */
    private ArrayList<String> sexList = new ArrayList<>();


    /**
     * Server keys chosen through the pickers or loaded from a record, sent unchanged by
     * submitData; they stay "" until set.
     */
    private String country = "";

    private String education = "";

    private String sex = "";

    private String channelCode = "";

    /**
     * Set by the birth picker, but submitData reads the birth date from birthText through a local
     * variable of the same name.
     */
    private String birth = "";

    private String contactAddress = "";

    private String contactAddressEn = "";

    private String declarant = "";

    private String declarantEn = "";

    /**
     * Names of the current area-popup selection. These fields are shared by the birthplace and
     * residence pickers, so confirming without new taps reuses whatever was last picked in either.
     */
    String province = "";
    String city = "";
    String county = "";

    // 选中的省、市、县的区域 id
    private String[] bornCityText = {"", "", ""};
    /**
     * Each array is filled as [provinceId, cityId, countyId] on confirm. A "" slot means that
     * level was not chosen, and submitData uses this to trim the array.
     */
    private String[] liveCityText = {"", "", ""};

    int i = 0;

    @Override
    protected int getLayoutId() {
        // 软键盘弹出时调整布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return R.layout.activity_input_personal_info;
    }

    @Override
    protected void initView() {
        titlePublic.setText("学员申请");
        // The presenter receives this activity as its view, so every Success and Error callback
        // below comes back to this class.
        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);

        menuBtn.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        sexList.add("女");
        sexList.add("男");
        // The watcher is attached before any record loads. A later setText on studentNoText can
        // therefore trigger lookups unless isUpdata is already true.
        setListener();
        // The four requests start together and their replies may arrive in any order. Only the
        // education reply goes on to fetch the saved record.
        try {
            //获取国籍列表
            inputStudentPersenter.getCountry(this);
            //获取学历列表
            inputStudentPersenter.getEducation(this);
            //工作年限
            inputStudentPersenter.getWorkingLife(this);
            //获取渠道编码
            inputStudentPersenter.getChannelCode(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the picker or popup about to open.
        SoftKeyBoardListener.hideSoftKeyboard(v);
        switch (v.getId()) {
            case R.id.selectBornCity:
                // The code 1 or 2 tells the popup's confirm button which Previous field to clear.
                selectCity(selectBornCity, bornCityText, 1);
                break;
            case R.id.selectLiveCity:
                selectCity(selectLiveCity, liveCityText, 2);
                break;
            case R.id.returnPublic:
                finish();
                break;
            // The next and save buttons both run the same validation and submission.
            case R.id.nextPersonal1:
                try {
                    submitData();
                }catch (JSONException j){
                    j.printStackTrace();
                }

                break;
            case R.id.savePersonal1:
                try {
                    submitData();
                }catch (JSONException j){
                    j.printStackTrace();
                }
                break;

            case R.id.spinnerEducation://学历
                // The picker gets the whole educationList, and options1 is the row index into that
                // same list. The chosen entry's key goes to education and its value to the label.
                OptionsPickerView pvOptions2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        spinnerEducation.setText(educationList.get(options1).getValue());
                        education = educationList.get(options1).getKey();
                    }
                }).setTitleText("学历")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                pvOptions2.setPicker(educationList);
                pvOptions2.show();
                break;
            case R.id.spinnerSex://性别
                OptionsPickerView pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        spinnerSex.setText(sexList.get(options1));
                        // Position 0 or 1 becomes "0" or "1"; for example, picking 男 at index 1
                        // sets sex to "1".
                        sex = options1 + "";
                    }
                }).setTitleText("性别")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                pvOptionsSex.setPicker(sexList);
                pvOptionsSex.show();
                break;
            case R.id.spinnerCountry://国籍
                OptionsPickerView pvOptionsNation = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        spinnerCountry.setText(nationalityList.get(options1).getValue());
                        country = nationalityList.get(options1).getKey();
                    }
                }).setTitleText("国籍")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                pvOptionsNation.setPicker(nationalityList);
                pvOptionsNation.show();
                break;
            case R.id.channelCodeText://渠道编码
                OptionsPickerView pvOptionsChannelCode = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        channelCodeText.setText(channelCodeList.get(options1).getKey());
                        channelCode = channelCodeList.get(options1).getKey();
                    }
                }).setTitleText("渠道编码")
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY)
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)
                        .build();
                pvOptionsChannelCode.setPicker(channelCodeList);
                pvOptionsChannelCode.show();
                break;
            case R.id.birthText:
                // A date-only wheel: setType shows year, month and day and hides hour, minute and
                // second.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调

                        // The field and the label both get the same DateUtils.dateToStr text, but
                        // submitData sends the label's text.
                        birth = DateUtils.dateToStr(date);
                        birthText.setText(DateUtils.dateToStr(date));
                    }
                })
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                        .setOutSideCancelable(false)//是否可点外空白区域
                        .setType(new boolean[]{true, true, true, false, false, false})  //显示  年月日
                        .setLabel("年", "月", "日", "", "", "")
                        .setTitleText("")//标题
                        .build();
                pvTime.show();
                break;
            case R.id.highSchoolGraduationYearText://高中毕业年份，只显示年
                // Only the year wheel is shown, and DateUtils.dateToStr2 formats the chosen date
                // straight into the label. No separate field holds it, so submitData reads it from
                // the text view.
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调
                        highSchoolGraduationYearText.setText(DateUtils.dateToStr2(date));
                    }
                })
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                        .setOutSideCancelable(false)//是否可点外空白区域
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setLabel("年", "", "", "", "", "")
                        .setTitleText("")//标题
                        .build();
                pvTime2.show();
                break;
            case R.id.statementDateText:
                // The same year-month-day picker as birth, but the result only goes to the label,
                // which submitData reads as statementDate.
                TimePickerView pvTime3 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View view) {//选中事件回调

                        statementDateText.setText(DateUtils.dateToStr(date));
                    }
                })
                        .setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                        .setOutSideCancelable(false)//是否可点外空白区域
                        .setType(new boolean[]{true, true, true, false, false, false})  //显示  年月日
                        .setLabel("年", "月", "日", "", "", "")
                        .setTitleText("")//标题
                        .build();
                pvTime3.show();
                break;
            default:
                break;
        }


    }

    /**
     * Opens the area popup for one target. tv shows the chosen names, ss receives the three ids,
     * and code (1 for birthplace, 2 for residence) picks which Previous field to clear on confirm.
     */
    private void selectCity(TextView tv, String[] ss, int code) {

        // The activity's root layout is the anchor for showAtLocation; the popup's own view is
        // inflated separately below.
        View conentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

        View contentView = View.inflate(this, R.layout.popup_selectcity, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the full screen width and a third of its height; on a 1080×1920 display
        // it is 1080×640 pixels.
        int height = getResources().getDisplayMetrics().heightPixels / 3;

        popWindow = new PopupWindow(contentView, width, height);
        //动画效果
        popWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);

        // The popup is focusable so its lists get touches, and touches outside it do not close it.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity while the popup is up. The dismiss
        // listener sets alpha back to 1 whichever button closes it.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // The popup is shown before its lists are looked up; their adapters are attached right
        // after, before any province data arrives.
        popWindow.showAtLocation(conentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        listProvince = contentView.findViewById(R.id.listProvince);
        listCity = contentView.findViewById(R.id.listCity);
        listCounty = contentView.findViewById(R.id.listCounty);
        TextView cancel = contentView.findViewById(R.id.cancel);
        TextView determine = contentView.findViewById(R.id.determine);

        // 适配器
        setAdapter();

        try {
            // 获取省
            inputStudentPersenter.getProvince(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the matching Previous value makes submitData send the newly picked ids
                // instead of skipping the field.
                if (code == 1) {
                    bornCityPrevious = "";
                }
                if (code == 2) {
                    liveCityPrevious = "";
                }
                // The label joins the names with no separator. With only a province picked, it
                // shows just that name and the ids become [provinceId, "", ""].
                tv.setText(province + city + county);
                ss[0] = provinceAreaId;
                ss[1] = cityAreaId;
                ss[2] = countyAreaId;
                popWindow.dismiss();
            }
        });
    }

    // 适配器
    private void setAdapter() {
        // Each adapter starts empty with a simple dropdown row layout; rows come only from the
        // presenter callbacks.
        stringArrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        listProvince.setAdapter(stringArrayAdapter);
        stringArrayAdapter2 = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        listCity.setAdapter(stringArrayAdapter2);
        stringArrayAdapter3 = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item);
        listCounty.setAdapter(stringArrayAdapter3);
        listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes provinceList, which getProvinceSuccess filled in the same order
                // as the adapter rows.
                CityBean.DataBean.ContentBean item = provinceList.get(position);
                province = item.getAreaName();
                provinceAreaId = item.getAreaId();
                // Because the lower levels are blanked, confirming right after a province click
                // gives a province-only selection, even if a city was chosen before.
                city = "";
                cityAreaId = "";
                county = "";
                countyAreaId = "";
                try {
                    // The city list refreshes asynchronously through getCitySuccess, which also
                    // empties the county list.
                    inputStudentPersenter.getCity(InputPersonalInfoActivity.this, provinceAreaId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean.DataBean.ContentBean item = cityList.get(position);
                city = item.getAreaName();
                cityAreaId = item.getAreaId();
                county = "";
                countyAreaId = "";
                try {
                    // The reply arrives in getCountySuccess, which replaces the county rows.
                    inputStudentPersenter.getCounty(InputPersonalInfoActivity.this, cityAreaId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        listCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean.DataBean.ContentBean item = countyList.get(position);
                county = item.getAreaName();
                // This is the last level, so nothing more is fetched; the choice takes effect only
                // when the confirm button is pressed.
                countyAreaId = item.getAreaId();

            }
        });
    }

    //提交数据
    private void submitData() throws JSONException {

        // The validator returns the label of the first missing required field, or "" when all are
        // filled, so a non-empty result stops the submit with a prompt. For example, a blank
        // mobile with every earlier field filled shows 请填写手机号.
        String isEmpty = isEmpty();
        if (!TextUtils.isEmpty(isEmpty)) {
            ToastUtil.show("请填写" + isEmpty);
            return;
        }
        // A new object is built on every call; the area arrays are added first, then the remaining
        // fields.
        JSONObject jsonObject = new JSONObject();
        // 学员编号
        String studentNo = studentNoText.getText().toString().trim();
        // 姓名
        String student_name = studentName.getText().toString().trim();
        // 姓
        String surname = studentXin.getText().toString().trim();
        // 名
        String student_min = studentMin.getText().toString().trim();

        // 手机
        String mobile = mobileText.getText().toString().trim();
        // 身份证号
        String id_card = studentIdCard.getText().toString().trim();
        // 生日
        String birth = birthText.getText().toString().trim();
        // 联系地址
        String contact_address = contactAddressText.getText().toString().trim();
        // 联系地址(英文)
        String contact_address_en = contactAddressEnText.getText().toString().trim();
        // 填报人
        String declarant = declarantText.getText().toString().trim();
        // EN填报人
        String declarant_en = declarantEnText.getText().toString().trim();
        // 填报日期
        String statement_date = statementDateText.getText().toString().trim();
        // 高中毕业年份
        String highSchoolGraduationYear = highSchoolGraduationYearText.getText().toString().trim();

        // An edit-mode record keeps its saved birthplace unless the popup was confirmed; only then
        // is bornCity sent.
        if (TextUtils.isEmpty(bornCityPrevious)) {//不是编辑态进来  出生地
            StringBuffer stringBuffer = new StringBuffer();

            String str = "";//出生地

            // The array is trimmed to the levels picked. An empty city id drops county and city;
            // an empty county id drops only county. For example, {"11","1101",""} becomes
            // {"11","1101"}, which Arrays.toString writes as "[11, 1101]".
            if (TextUtils.isEmpty(bornCityText[1])) {
                str = Arrays.toString(delete(delete(bornCityText, 2), 1));
            } else if (TextUtils.isEmpty(bornCityText[2])) {
                str = Arrays.toString(delete(bornCityText, 2));
            } else {
                str = Arrays.toString(bornCityText);
            }
            // JSONArray parses that "[a, b]" text back into elements, and the loop wraps each one
            // in quotes again. The example therefore ends as the string ["11","1101"], so bornCity
            // is sent as JSON-formatted text rather than a nested array.
            JSONArray jsonArray = new JSONArray(str);
            stringBuffer.append("[");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != jsonArray.length() - 1) {
                    stringBuffer.append("\"" + jsonArray.get(i).toString() + "\",");
                } else {
                    stringBuffer.append("\"" + jsonArray.get(i).toString() + "\"");
                }
            }

            jsonObject.put("bornCity", stringBuffer.append("]").toString());
        }

        // The same trimming and quoting as bornCity, applied to liveCityText. It is skipped while
        // liveCityPrevious still holds a loaded value.
        if (TextUtils.isEmpty(liveCityPrevious)) {//不是编辑态进来 居住地

            StringBuffer str = new StringBuffer();

            String str1;//居住地
            if (TextUtils.isEmpty(liveCityText[1])) {
                str1 = Arrays.toString(delete(delete(liveCityText, 2), 1));
            } else if (TextUtils.isEmpty(liveCityText[2])) {
                str1 = Arrays.toString(delete(liveCityText, 2));
            } else {
                str1 = Arrays.toString(liveCityText);
            }
            JSONArray jsonArray = new JSONArray(str1);
            str.append("[");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != jsonArray.length() - 1) {
                    str.append("\"" + jsonArray.get(i).toString() + "\",");
                } else {
                    str.append("\"" + jsonArray.get(i).toString() + "\"");
                }
            }
            jsonObject.put("liveCity", str.append("]").toString());
        }

        // These values come from the text views read above and from the picker key fields. A
        // picker never used sends its "" default.
        jsonObject.put("studentNo", studentNo);//学员编号
        jsonObject.put("studentName", student_name);//姓名
        jsonObject.put("surname", surname);//姓
        jsonObject.put("theName", student_min);//名
        // sex is "0" or "1" from the picker, or the server value from a loaded record.
        jsonObject.put("studentSex", sex);//性别
        jsonObject.put("country", country);//国籍
        jsonObject.put("idCard", id_card);//身份证
        jsonObject.put("education", education);//学历
        jsonObject.put("mobile", mobile);//手机号
        jsonObject.put("birth", birth);//生日
        jsonObject.put("channelCode", channelCode);//渠道编码
        jsonObject.put("contactAddress", contact_address);//联系地址
        jsonObject.put("contactAddressEn", contact_address_en);//联系地址
        jsonObject.put("highSchoolGraduationYear", highSchoolGraduationYear);//高中毕业年份
        jsonObject.put("declarant", declarant);//填报人
        jsonObject.put("declarantEn", declarant_en);//EN填报人
        jsonObject.put("statementDate", statement_date);//填报日期
        // isUpdata is true only after a loaded record with a non-zero studentId, and that record
        // is kept in data so its id can be added here.
        if (isUpdata) {
            //有数据，更新数据
            if (data != null) {
                jsonObject.put("studentId", data.getStudentId());
            }

            // In edit mode the update goes out directly. Otherwise the else branch checks the
            // student number with the server before choosing between save and update.
            inputStudentPersenter.updataStudentInfo(this, jsonObject);

        } else {
            //无数据 保存数据
            getStudentInfoforIDCard(studentNo, student_name, jsonObject);
        }
    }


    /**
     * 删除指定数组元素
     *
     * @param a     操作的数组
     * @param index 删除的位置
     * @return 删除后的新数组，位置越界时返回原数组
     */
    public static String[] delete(String[] a, int index) {
        // An out-of-range index returns the same array instance, not a copy.
        if (index < 0 || index >= a.length) {
            return a;
        }
        // The copy is one element shorter, and j advances only for kept elements, so order is
        // preserved. For example, delete({"a","b","c"}, 1) gives {"a","c"}.
        String[] ret = new String[a.length - 1];
        int i = 0, j = 0, k = a.length;
        while (i < k) {
            if (i != index) {
                ret[j] = a[i];
                j++;
            }
            i++;
        }
        return ret;
    }


    private void setListener() {
        // Each change in the student-number field posts a lookup while not in edit mode, so a
        // matching record fills the rest of the form as the user types.
        studentNoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try {
                    // This is checked on each change. Once a record has loaded, isUpdata is true,
                    // so setting the number from that record does not trigger a lookup.
                    if (!isUpdata) {
                        getStudentInfoforIDCard2(studentNoText.getText().toString().trim());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // 已提交时把未填写项的提示文字标红
    private void isRed(StudentInfoBean bean) {
        // The isSubmit flag in the "apply" preferences decides whether missing items are
        // highlighted; when it is false, nothing is marked.
        SharedPreferences sp = SP_Utils.getSp("apply");
        boolean isSubmit = sp.getBoolean("isSubmit", false);
        if (isSubmit) {
            // Each listed server value is checked, and the matching view's hint turns red when the
            // value is empty.
            StudentInfoBean.DataBean data = bean.getData();
            setColor(data.getChannelCode(), channelCodeText);
            setColor(data.getSurname(), studentXin);
            setColor(data.getTheName(), studentMin);
            setColor(data.getStudentSex(), spinnerSex);
            setColor(data.getEducation(), spinnerEducation);
            setColor(data.getHighSchoolGraduationYear(), highSchoolGraduationYearText);
            setColor(data.getBirth(), birthText);
            setColor(data.getCountry(), spinnerCountry);
            setColor(data.getBornCityText(), selectBornCity);
            setColor(data.getLiveCityText(), selectLiveCity);
            setColor(data.getContactAddress(), contactAddressText);
            setColor(data.getContactAddressEn(), contactAddressEnText);
            setColor(data.getMobile(), mobileText);
        }
    }

    /*
    * 设置颜色
    * */
    private void setColor(String s, TextView tv) {
        // This only turns the hint red and never sets it back, so a highlight stays even after the
        // field is filled.
        if (TextUtils.isEmpty(s)) {
            tv.setHintTextColor(Color.RED);
        }
    }


    /*
    必填项
    * */
    private String isEmpty() {
        // The fields are checked in this order, so only the first gap is reported: channel code,
        // name, birthday, nationality, mobile, birthplace.
        if (TextUtils.isEmpty(channelCodeText.getText().toString().trim())) {
            return "渠道编码";
        } else if (TextUtils.isEmpty(studentName.getText().toString().trim())) {
            return "姓名";
        } else if (TextUtils.isEmpty(birthText.getText().toString().trim())) {
            return "生日";
        } else if (TextUtils.isEmpty(spinnerCountry.getText().toString().trim())) {
            return "国籍";
        } else if (TextUtils.isEmpty(mobileText.getText().toString().trim())) {
            return "手机号";
        } else if (TextUtils.isEmpty(selectBornCity.getText().toString().trim())) {
            return "出生地址";
        }
        return "";
    }


    /**
     * Decides between save and update for a new entry. It posts the student number alone and lets
     * the reply code choose the path, while jsonObject1 carries the full form data built by
     * submitData.
     */
    public void getStudentInfoforIDCard(String studentNo, String student_name, JSONObject jsonObject1) throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentNo", studentNo);

        HttpFactory.createOK().postJson2000("https://api.example/haip-biz/student/info-pram", jsonObject, new NetWorkCallBack<BindUserInfoBean>() {
            @Override
            public void onSuccess(BindUserInfoBean bindUserInfoBean) {
                int code = bindUserInfoBean.getCode();
                // Any code other than 1000 is treated as no existing record, so the form is saved
                // as new together with the number and name.
                if (code != 1000) {
                    //无数据 保存数据
                    inputStudentPersenter.saveStudentInfo(InputPersonalInfoActivity.this, jsonObject1, studentNo, student_name, "");
                } else {
                    // With code 1000, the returned studentId is added to the form data, the record
                    // is updated, and bindStudent is then called with the same JSON.
                    int studentId = bindUserInfoBean.getData().getStudentId();
                    //有数据，更新数据
                    try {
                        jsonObject1.put("studentId", studentId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    inputStudentPersenter.updataStudentInfo(InputPersonalInfoActivity.this, jsonObject1);

                    try {
                        inputStudentPersenter.bindStudent(jsonObject1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String exception) {
                // Errors and failures only show a toast; nothing is saved.
                ToastUtil.show(exception);
            }

            @Override
            public void onFail(String exception) {
                ToastUtil.show(exception);
            }
        });

    }


    /**
     * Looks up a typed student number. On code 1000 it copies the found record into the form; any
     * other reply, error or failure is ignored without a message.
     */
    public void getStudentInfoforIDCard2(String studentNo) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("studentNo", studentNo);

        KLog.e("getStudentInfofor", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://api.example/haip-biz/student/info-pram", jsonObject, new NetWorkCallBack<BindUserInfoBean>() {
            @Override
            public void onSuccess(BindUserInfoBean bindUserInfoBean) {

                KLog.e("getStudentInfofor", bindUserInfoBean.toString());

                int code = bindUserInfoBean.getCode();
                if (code == 1000) {
                    //有数据，填充已有信息
                    BindUserInfoBean.DataBean data = bindUserInfoBean.getData();
                    studentName.setText(data.getStudentName());
                    studentXin.setText(data.getSurname());
                    studentMin.setText(data.getTheName());
                    mobileText.setText(data.getMobile());
                    birthText.setText(data.getBirth());
                    contactAddressText.setText(data.getContactAddress());

                    contactAddressEnText.setText(data.getContactAddressEn());

                    declarantText.setText(data.getDeclarant());
                    declarantEnText.setText(data.getDeclarantEn());

                    // The statement date from the server goes through
                    // DateUtils.getMillisecondDate2 before display, while the birth date is shown
                    // as received.
                    statementDateText.setText(DateUtils.getMillisecondDate2(data.getStatementDate()));

                    highSchoolGraduationYearText.setText(data.getHighSchoolGraduationYear());


                    // Sex "0" maps to 女 and any other non-empty value to 男, matching the picker's
                    // index order.
                    if (!TextUtils.isEmpty(data.getStudentSex())) {
                        if (data.getStudentSex().equals("0")) {
                            spinnerSex.setText("女");
                        } else {
                            spinnerSex.setText("男");
                        }

                    }
                    // The key is stored even when no nationality entry matches. The label changes
                    // only for a key found in nationalityList.
                    country = data.getCountry();
                    for (int i = 0; i < nationalityList.size(); i++) {
                        BannerBean.DataBean.ContentBean contentBean = nationalityList.get(i);
                        if (contentBean.getKey().equals(data.getCountry())) {
                            spinnerCountry.setText(contentBean.getValue());
                        }
                    }

                    sex = data.getStudentSex();
                    studentIdCard.setText(data.getIdCard());
                    education = data.getEducation();

                    // Unlike getStudentInfoSuccess, a null or empty education skips the match
                    // loop.
                    if (!TextUtils.isEmpty(education)) {
                        for (int i = 0; i < educationList.size(); i++) {
                            BannerBean.DataBean.ContentBean contentBean = educationList.get(i);

                            if (contentBean.getKey().equals(education)) {
                                spinnerEducation.setText(contentBean.getValue());
                            }
                        }
                    }


                    // The channel code is shown as the raw key, as the channel picker does.
                    channelCode = data.getChannelCode();
                    channelCodeText.setText(channelCode);
                }
            }

            @Override
            public void onError(int code, String exception) {

            }

            @Override
            public void onFail(String exception) {

            }
        });

    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean bean) {
        // A reply with no data leaves isUpdata false and the form blank.
        if (bean.getData() == null) {
            return;
        }
        isUpdata = true;
        // A zero studentId is treated as no saved record: isUpdata goes back to false and nothing
        // is filled. A non-zero id marks edit mode before any setText, which keeps the
        // student-number watcher from firing a lookup.
        if (bean.getData().getStudentId() != 0) {
            isRed(bean);
        } else {
            isUpdata = false;
            return;
        }

        // Kept so submitData can attach its studentId to updates.
        data = bean.getData();

        // 学员编号
        studentNoText.setText(data.getStudentNo());


        // 学员名字
        studentName.setText(data.getStudentName());
        studentXin.setText(data.getSurname());
        studentMin.setText(data.getTheName());

        // 手机
        mobileText.setText(data.getMobile());

        // 生日
        birthText.setText(data.getBirth());

        // 联系地址
        contactAddressText.setText(data.getContactAddress());
        // 联系地址(en)
        contactAddressEnText.setText(data.getContactAddressEn());

        // 填报人
        declarantText.setText(data.getDeclarant());
        // EN
        declarantEnText.setText(data.getDeclarantEn());
        // 填报时间
        statementDateText.setText(DateUtils.getMillisecondDate2(data.getStatementDate()));
        // 高中毕业年份
        highSchoolGraduationYearText.setText(data.getHighSchoolGraduationYear());

        // The saved area values are kept unchanged, and submitData skips bornCity and liveCity
        // while they are non-empty. The labels below come from the record's separate text fields.
        bornCityPrevious = data.getBornCity();
        liveCityPrevious = data.getLiveCity();

        // 出生地
        selectBornCity.setText(data.getBornCityText());
        // 居住地
        selectLiveCity.setText(data.getLiveCityText());

        // 性别
        if (!TextUtils.isEmpty(data.getStudentSex())) {
            if (data.getStudentSex().equals("0")) {
                spinnerSex.setText("女");
            } else {
                spinnerSex.setText("男");
            }
        }


        // The nationality list may still be pending at this point. getCountrySuccess repeats this
        // match with the stored country when that list arrives.
        country = data.getCountry();
        for (int i = 0; i < nationalityList.size(); i++) {
            BannerBean.DataBean.ContentBean contentBean = nationalityList.get(i);
            if (contentBean.getKey().equals(data.getCountry())) {
                spinnerCountry.setText(contentBean.getValue());
            }
        }

        sex = data.getStudentSex();
        studentIdCard.setText(data.getIdCard());
        education = data.getEducation();

        // educationList is already filled here because this fetch starts from getEducationSuccess,
        // so the key can be turned into its label.
        for (int i = 0; i < educationList.size(); i++) {
            BannerBean.DataBean.ContentBean contentBean = educationList.get(i);

            if (contentBean.getKey().equals(education)) {
                spinnerEducation.setText(contentBean.getValue());
            }
        }

        // 渠道码
        channelCode = data.getChannelCode();
        channelCodeText.setText(channelCode);
    }

    @Override
    public void getProvinceSuccess(CityBean bean) {
        // A new province list clears all three adapters, dropping city and county rows from any
        // earlier choice.
        stringArrayAdapter.clear();
        stringArrayAdapter2.clear();
        stringArrayAdapter3.clear();
        // provinceList is replaced, not merged, so list positions line up with the adapter rows
        // added next.
        provinceList = bean.getData().getContent();
        for (int i = 0; i < provinceList.size(); i++) {
            stringArrayAdapter.add(provinceList.get(i).getAreaName());
        }
        stringArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCountrySuccess(BannerBean bean) {
        // The list is replaced on each reply. The loop then sets the nationality label if a record
        // already set country, which covers a reply that arrives after the record.
        nationalityList.clear();
        List<BannerBean.DataBean.ContentBean> content = bean.getData().getContent();
        nationalityList.addAll(content);
        for (BannerBean.DataBean.ContentBean contentBean : nationalityList) {
            if (contentBean.getKey().equals(country)) {
                spinnerCountry.setText(contentBean.getValue());
            }
        }
    }

    @Override
    public void getEducationSuccess(BannerBean bean) {
        educationList.clear();
        List<BannerBean.DataBean.ContentBean> content = bean.getData().getContent();
        educationList.addAll(content);

        // The record fetch is chained here so that educationList exists before
        // getStudentInfoSuccess maps the saved record to labels.
        inputStudentPersenter.getStudentInfo(this);
    }

    @Override
    public void getWorkingLifeSuccess(BannerBean bean) {
    }

    @Override
    public void getCitySuccess(CityBean bean) {
        // A new city list also empties the county adapter, since counties depend on the city.
        stringArrayAdapter2.clear();
        stringArrayAdapter3.clear();
        cityList = bean.getData().getContent();
        for (int i = 0; i < cityList.size(); i++) {
            stringArrayAdapter2.add(cityList.get(i).getAreaName());
        }
        stringArrayAdapter2.notifyDataSetChanged();
    }

    @Override
    public void getCountySuccess(CityBean bean) {
        stringArrayAdapter3.clear();
        // countyList is replaced wholesale so item clicks index the rows shown.
        countyList = bean.getData().getContent();
        for (int i = 0; i < countyList.size(); i++) {
            stringArrayAdapter3.add(countyList.get(i).getAreaName());
        }
        stringArrayAdapter3.notifyDataSetChanged();
    }

    //获取渠道编码
    @Override
    public void getChannelCodeSuccess(BannerBean2 bean) {
        // The list is replaced on each reply. The channel picker reads it when opened, so it
        // offers whatever has arrived by then.
        channelCodeList.clear();
        List<BannerBean2.DataBean.ContentBean> content = bean.getData().getContent();
        channelCodeList.addAll(content);
    }

    //获取专业列表
    @Override
    public void getMajorListSuccess(BannerBean bean) {

    }

    @Override
    public void getStudentInfoError(String exception) {
        // Without a loaded record, submissions go through the student-number check instead of a
        // direct update.
        isUpdata = false;
    }

    @Override
    public void getChannelCodeError(String exception) {
        ToastUtil.show(exception);
    }

    @Override
    public void getMajorListError(String exception) {

    }

    @Override
    public void onSaveSuccess(String msgg) {
        // After a successful save the message is shown and the activity closes; onUpdataSuccess
        // does the same for updates.
        ToastUtil.show(msgg);
        finish();
    }

    @Override
    public void onSaveError(String exception) {
        // Save errors only show a message and log, leaving the form open for another try.
        ToastUtil.show(exception);
        KLog.e("onSaveError", "onSaveError");
    }

    @Override
    public void onUpdataSuccess(String msgg) {
        ToastUtil.show(msgg);
        finish();
    }

    @Override
    public void onUpdataError(String exception) {
        ToastUtil.show(exception);
        KLog.e("onSaveSuccess", "onUpdataError");
    }

}
