/*
 * Edits the second page of a student application: contact details, an emergency contact, work
 * experience and the birth city, which is picked through a three-level province, city and county
 * popup. initView creates the presenter and asks for the stored application. getStudentInfoSuccess
 * fills the form and sets isUpdata, which later decides whether submitData sends an update or a
 * fresh save. The popup list handlers, the presenter's area callbacks and the confirm button share
 * the province, city and county fields. The four uploaded documents can only be downloaded and
 * opened here.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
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
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.DownloadUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ThreadPool;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view: each request the activity starts comes back through one of the
 * success or error callbacks below, and the callbacks this page has no use for are left empty.
 */
public class InputPersonalInfo2Activity extends BaseActivity implements InputStudentInfoView {
    /**
     * Built in initView. Every data request (student info, working-life options, areas, save and
     * update) goes through it, so initData and selectCity rely on initView having run first.
     */
    private InputStudentPersenter inputStudentPersenter;
    @BindView(R.id.returnBtn)
    Button returnBtn;
    @BindView(R.id.titlePublic)
    TextView titlePublic;
    @BindView(R.id.menuBtn)
    ImageView menuBtn;
    @BindView(R.id.saveInfoBtn)
    Button saveInfoBtn;
    /**
     * Set to true only when the server returned stored application data. submitData then adds that
     * data's studentId and calls update instead of save.
     */
    boolean isUpdata = false;
    @BindView(R.id.selectBornCity)
    TextView selectBornCity;
    @BindView(R.id.weiXingText)
    EditText weiXingText;
    @BindView(R.id.qqText)
    EditText qqText;
    @BindView(R.id.emailText)
    EditText emailText;
    @BindView(R.id.urgentContactName)
    EditText urgentContactName;
    @BindView(R.id.urgentContactNameEn)
    EditText urgentContactNameEn;
    @BindView(R.id.urgentContactRelationship)
    EditText urgentContactRelationship;
    @BindView(R.id.urgentContactRelationshipEn)
    EditText urgentContactRelationshipEn;
    @BindView(R.id.urgentContactMobile)
    EditText urgentContactMobile;
    @BindView(R.id.urgentContactEmail)
    EditText urgentContactEmail;
    @BindView(R.id.spinnerWorkingLife)
    TextView spinnerWorkingLife;
    @BindView(R.id.industryText)
    EditText industryText;
    @BindView(R.id.industryEnText)
    EditText industryEnText;
    @BindView(R.id.positionText)
    EditText positionText;
    @BindView(R.id.positionEnText)
    EditText positionEnText;
    @BindView(R.id.motivationLetterText)
    TextView motivationLetterText;
    @BindView(R.id.motivationLetterEnText)
    TextView motivationLetterEnText;
    @BindView(R.id.applyReasonText)
    TextView applyReasonText;
    @BindView(R.id.applyReasonEnText)
    TextView applyReasonEnText;
    @BindView(R.id.nextBtn)
    Button nextBtn;
    /**
     * Display names of the area last tapped at each level in the popup. The confirm button joins
     * them into the shown text, for example "A" + "B" + "" gives "AB" when no county was picked.
     */
    String province = "";
    String city = "";
    String county = "";
    /**
     * Area ids matching the names above. The confirm button copies them into the target array, and
     * submitData turns that array into the bornCity or liveCity value.
     */
    private String provinceAreaId;
    private String cityAreaId;
    private String countyAreaId;
    /**
     * City value held by the stored application. While it is non-empty, submitData leaves that key
     * out of the request. Confirming a new pick clears it so the new selection is sent.
     */
    private String bornCityPrevious;
    private String liveCityPrevious;
    /**
     * Key of the chosen working-life option, which is what submitData sends. The text field only
     * shows the matching label.
     */
    private String workingLife = "";
    /**
     * Area ids for province, city and county, in that order, written by the popup's confirm
     * button. An empty slot marks a level that was not picked.
     */
    private String[] bornCityText = {"", "", ""};
    private String[] liveCityText = {"", "", ""};
    /**
     * Only one popup is referenced at a time; each selectCity call replaces it with a new one.
     */
    private PopupWindow popWindow;
    private ListView listProvince;
    private ListView listCity;
    private ListView listCounty;
    /**
     * Area lists from the last province, city and county responses. A tap at index i reads the
     * same index here, which works because each list fills its adapter in the same order.
     */
    private List<CityBean.DataBean.ContentBean> provinceList;
    private List<CityBean.DataBean.ContentBean> cityList;
    private List<CityBean.DataBean.ContentBean> countyList;
    /**
     * One adapter per column of the popup, created fresh by setAdapter each time the popup opens.
     */
    private ArrayAdapter<String> stringArrayAdapter;
    private ArrayAdapter<String> stringArrayAdapter2;
    private ArrayAdapter<String> stringArrayAdapter3;
    /**
     * Working-life options from the server, each a key and a display value. The picker shows them
     * and the chosen entry's key is stored in workingLife.
     */
    private ArrayList<BannerBean.DataBean.ContentBean> workLife = new ArrayList<>();
    @BindView(R.id.returnPublic)
    ImageView returnPublic;
    /**
     * Stored application data, or null when none exists. The download clicks check it before
     * reading file names from it.
     */
    private StudentInfoBean.DataBean data;

    @Override
    protected void initData() {
        // Sets the title and hides the menu, then requests the working-life options so the picker
        // has entries before the user opens it.
        titlePublic.setText("学员申请");
        menuBtn.setVisibility(View.GONE);
        try {
            inputStudentPersenter.getWorkingLife(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom popup, one third of the screen high, with province, city and county columns.
     * textView receives the joined names and strings receives the three ids on confirm. type 1
     * marks the birth city and type 2 the living city, which decides which stored value is
     * cleared.
     */
    private void selectCity(TextView textView, String[] strings, int type) {
        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View inflate = View.inflate(this, R.layout.popup_selectcity, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels / 3;
        popWindow = new PopupWindow(inflate, width, height);
        popWindow.setAnimationStyle(R.style.Search_PopupWindowAnimation);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // 0x30000000 is black with an alpha of 0x30, a faint shade behind the popup.
        ColorDrawable colorDrawable = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(colorDrawable);
        //设置半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open. The dismiss listener below sets
        // alpha back to 1, so both cancel and confirm restore the window.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        // 设置位置
        popWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        listProvince = inflate.findViewById(R.id.listProvince);
        listCity = inflate.findViewById(R.id.listCity);
        listCounty = inflate.findViewById(R.id.listCounty);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView determine = inflate.findViewById(R.id.determine);
        // Must run before the province request: getProvinceSuccess writes into these adapters and
        // would find them missing otherwise.
        setAdapter();
        try {
            inputStudentPersenter.getProvince(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the stored value makes submitData send the freshly picked ids instead
                // of skipping the key.
                if (type == 1) {
                    bornCityPrevious = "";
                }
                if (type == 2) {
                    liveCityPrevious = "";
                }
                // The names and ids come from activity fields that earlier taps set. Picking a
                // province or city clears the levels below it. Otherwise a level not tapped in
                // this popup keeps its value from a previous pick, or null if none was ever made.
                textView.setText(province + city + county);
                strings[0] = provinceAreaId;
                strings[1] = cityAreaId;
                strings[2] = countyAreaId;
                popWindow.dismiss();
            }
        });
    }

    /**
     * Creates a new adapter for each column and the tap handlers that chain the levels. A province
     * tap requests its cities and a city tap requests its counties, and the results arrive in
     * getCitySuccess and getCountySuccess.
     */
    private void setAdapter() {
        stringArrayAdapter = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        listProvince.setAdapter(stringArrayAdapter);
        stringArrayAdapter2 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        listCity.setAdapter(stringArrayAdapter2);
        stringArrayAdapter3 = new ArrayAdapter<>(this, R.layout.support_simple_spinner_dropdown_item);
        listCounty.setAdapter(stringArrayAdapter3);
        listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CityBean.DataBean.ContentBean contentBean = provinceList.get(i);
                province = contentBean.getAreaName();
                provinceAreaId = contentBean.getAreaId();
                // Resets the lower levels so a new province never keeps a city or county from
                // another province.
                city = "";
                cityAreaId = "";
                county = "";
                countyAreaId = "";
                try {
                    // Requests the cities under the tapped province; the answer refills the city
                    // column and empties the county column.
                    inputStudentPersenter.getCity(InputPersonalInfo2Activity.this, provinceAreaId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CityBean.DataBean.ContentBean contentBean = cityList.get(i);
                city = contentBean.getAreaName();
                cityAreaId = contentBean.getAreaId();
                // Resets only the county, keeping the province that is already chosen.
                county = "";
                countyAreaId = "";
                try {
                    inputStudentPersenter.getCounty(InputPersonalInfo2Activity.this, cityAreaId + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        listCounty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CityBean.DataBean.ContentBean contentBean = countyList.get(i);
                county = contentBean.getAreaName();
                countyAreaId = contentBean.getAreaId();
            }
        });
    }


    @Override
    protected void initView() {
        // Creates the presenter before anything else uses it, then loads any stored application to
        // decide between the new and update modes.
        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);
        inputStudentPersenter.getStudentInfo(this);

    }

    @Override
    protected int getLayoutId() {
        // Pans the window instead of resizing it when the soft keyboard opens, so the long form
        // keeps its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_input_personal_info2;
    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean studentInfoBean) {
        data = studentInfoBean.getData();
        if (data != null) {
            isUpdata = true;
            // Colors the hints of empty fields red, but only after the application has been
            // submitted once, as recorded in preferences.
            isRed(studentInfoBean);
            if (!TextUtils.isEmpty(data.getBornCityText())) {

            }
            bornCityPrevious = data.getBornCity();
            liveCityPrevious = data.getLiveCity();
            selectBornCity.setText(data.getBornCityText());
            //联系人信息
            weiXingText.setText(data.getWeixin());
            qqText.setText(data.getQq());
            emailText.setText(data.getEmail());

            urgentContactName.setText(data.getUrgentContact());
            urgentContactNameEn.setText(data.getUrgentContactSurname());
            urgentContactRelationship.setText(data.getUrgentContactRelationship());
            urgentContactRelationshipEn.setText(data.getUrgentContactRelationshipEn());
            urgentContactMobile.setText(data.getUrgentContactMobile());
            urgentContactEmail.setText(data.getUrgentContactEmail());
            //工作经验
            industryText.setText(data.getIndustry());
            industryEnText.setText(data.getIndustryEn());
            positionText.setText(data.getPosition());
            positionEnText.setText(data.getPositionEn());

            // The stored key is turned into its label by a fixed table. For example "3" shows
            // 10-15 years, and a key outside 1 to 6 leaves the field blank.
            workingLife = data.getWorkingLife();
            if (!TextUtils.isEmpty(workingLife)) {
                if (workingLife.equals("1")) {
                    spinnerWorkingLife.setText("1-5年");
                } else if (workingLife.equals("2")) {
                    spinnerWorkingLife.setText("5-10年");

                } else if (workingLife.equals("3")) {
                    spinnerWorkingLife.setText("10-15年");

                } else if (workingLife.equals("4")) {
                    spinnerWorkingLife.setText("15-20年");

                } else if (workingLife.equals("5")) {
                    spinnerWorkingLife.setText("20-25年");

                } else if (workingLife.equals("6")) {
                    spinnerWorkingLife.setText("25年以上");

                }
            }
            //申请资料
            if (TextUtils.isEmpty(data.getMotivationLetter())) {
                motivationLetterText.setHint("请在电脑端上传");
            } else {
                motivationLetterText.setHint("点击下载预览");

            }
            if (TextUtils.isEmpty(data.getMotivationLetterEn())) {
                motivationLetterEnText.setHint("请在电脑端上传");
            } else {
                motivationLetterEnText.setHint("点击下载预览");

            }
            if (TextUtils.isEmpty(data.getApplyReason())) {
                applyReasonText.setHint("请在电脑端上传");
            } else {
                applyReasonText.setHint("点击下载预览");

            }
            if (TextUtils.isEmpty(data.getApplyReasonEn())) {
                applyReasonEnText.setHint("请在电脑端上传");
            } else {
                applyReasonEnText.setHint("点击下载预览");

            }
        } else {
            // With no stored data, submitData uses the save call rather than update.
            isUpdata = false;
        }
    }

    @Override
    public void getStudentInfoError(String msg) {
        ToastUtil.show(msg);
    }

    @OnClick({R.id.returnBtn, R.id.saveInfoBtn, R.id.nextBtn
            , R.id.selectBornCity, R.id.spinnerWorkingLife
            , R.id.motivationLetterText, R.id.motivationLetterEnText, R.id.applyReasonText, R.id.applyReasonEnText
            , R.id.returnPublic})
    public void onClick(View view) {
        SoftKeyBoardListener.hideSoftKeyboard(view);
        switch (view.getId()) {
            case R.id.returnBtn:
                finish();
                break;
            case R.id.returnPublic:
                finish();
                break;
            // Save and Next run the same submit path; the screen closes only through the save or
            // update success callbacks.
            case R.id.saveInfoBtn:
                try {
                    submitData();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                break;
            case R.id.selectBornCity:
                selectCity(selectBornCity, bornCityText, 1);
                break;
            case R.id.spinnerWorkingLife:
                // Builds a single-column picker over workLife. Selecting an entry shows its value
                // and stores its key.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int option3, View v) {

                        // If the options request has not returned yet, the list is empty and the
                        // selection is ignored rather than indexing into it.
                        if (workLife.isEmpty()) {
                            return;
                        }
                        spinnerWorkingLife.setText(workLife.get(options1).getValue());
                        workingLife = workLife.get(options1).getKey();
                    }
                }).setTitleText("工作年限").setDividerColor(Color.GRAY)
                        .setTextColorCenter(Color.GRAY).setContentTextSize(17)//滚轮文字大小
                        .setOutSideCancelable(false)
                        .build();
                pvOptions.setPicker(workLife);
                pvOptions.show();
                break;


            case R.id.nextBtn:
                try {
                    submitData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.motivationLetterText:
                // data is null when nothing was stored, so there are no file names to download.
                if (data != null) {
                    download(data.getMotivationLetter());
                }
                break;
            case R.id.motivationLetterEnText:
                if (data != null) {
                    download(data.getMotivationLetterEn());
                }
                break;
            case R.id.applyReasonText:
                if (data != null) {
                    download(data.getApplyReason());
                }
                break;
            case R.id.applyReasonEnText:
                if (data != null) {
                    download(data.getApplyReasonEn());
                }
                break;

        }
    }

    /**
     * 打开指定文件
     *
     * @param dir
     */
    private void openAssignFolder(String dir) {
        // Opens a downloaded file in any installed viewer. It returns quietly if the file is
        // missing and only logs the error when no app handles the intent.
        File file = new File(dir);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent uses the Word document MIME type for the file, whatever its extension.
        intent.setDataAndType(Uri.fromFile(file), "application/msword");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getProvinceSuccess(CityBean cityBean) {
        stringArrayAdapter.clear();
        stringArrayAdapter2.clear();
        stringArrayAdapter3.clear();
        provinceList = cityBean.getData().getContent();
        for (int i = 0; i < provinceList.size(); i++) {
            stringArrayAdapter.add(provinceList.get(i).getAreaName());
        }
        stringArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCitySuccess(CityBean cityBean) {
        stringArrayAdapter2.clear();
        stringArrayAdapter3.clear();
        cityList = cityBean.getData().getContent();
        for (int i = 0; i < cityList.size(); i++) {
            stringArrayAdapter2.add(cityList.get(i).getAreaName());
        }
        stringArrayAdapter2.notifyDataSetChanged();
    }

    @Override
    public void getCountySuccess(CityBean cityBean) {
        stringArrayAdapter3.clear();
        countyList = cityBean.getData().getContent();
        for (int i = 0; i < countyList.size(); i++) {
            stringArrayAdapter3.add(countyList.get(i).getAreaName());
        }
        stringArrayAdapter3.notifyDataSetChanged();
    }

    @Override
    public void getWorkingLifeSuccess(BannerBean bannerBean) {
        workLife.clear();
        List<BannerBean.DataBean.ContentBean> content = bannerBean.getData().getContent();
        workLife.addAll(content);
    }

    @Override
    public void onSaveSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onSaveError(String emg) {
        ToastUtil.show(emg);
    }

    @Override
    public void onUpdataSuccess(String msg) {
        ToastUtil.show(msg);
        finish();
    }

    @Override
    public void onUpdataError(String emg) {
        ToastUtil.show(emg);
    }

    /**
     * Downloads the named file on the thread pool and then opens it. Nothing happens for an empty
     * or null name, so the stored-data check alone does not have to guard against missing files.
     */
    public void download(String endUrl) {
        if (!TextUtils.isEmpty(endUrl)) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在下载");
            progressDialog.show();
            ThreadPool.execute(new Runnable() {

                @Override
                public void run() {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    // A random name per download keeps repeated downloads of the same document
                    // from overwriting each other.
                    UUID uuid = UUID.randomUUID();
                    DownloadUtil.get().download("https://media.example/" + endUrl, path + "/海纳易学/", uuid + ".docx", new DownloadUtil.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(File file) {
                            //下载完成进行相关逻辑操作
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    openAssignFolder(file.getPath());
                                    ToastUtil.show("下载成功");
                                    progressDialog.dismiss();
                                }
                            });


                        }

                        @Override
                        public void onDownloading(int progress) {
                            progressDialog.dismiss();

                        }//下载异常进行相关提示操作

                        @Override
                        public void onDownloadFailed(Exception e) {

                            progressDialog.dismiss();
                            ToastUtil.show("下载失败，请检查手机储存权限");
                            // Records the failure with the exception text under category 4 through
                            // PhoneUtils.
                            PhoneUtils.errorSave(4, "文件下载失败，请检查手机储存权限" + e.toString());
                        }
                    });
                }
            });

        }
    }



    /*
    提交信息
     */
    private void submitData() throws JSONException {
        String isTrue = isEmpty();
        if (TextUtils.isEmpty(isTrue)) {
            JSONObject jsonObject = new JSONObject();
            String weixingString = weiXingText.getText().toString().trim();  //微信
            String qqString = qqText.getText().toString().trim();  //qq
            String emailString = emailText.getText().toString().trim();  //emailText
            String urgentContactNameStr = urgentContactName.getText().toString().trim();
            String urgentContactNameEnStr = urgentContactNameEn.getText().toString().trim();
            String urgentContactRelationshipStr = urgentContactRelationship.getText().toString().trim();
            String urgentContactRelationshipEnStr = urgentContactRelationshipEn.getText().toString().trim();
            String urgentContactMobileStr = urgentContactMobile.getText().toString().trim();
            String urgentContactEmailStr = urgentContactEmail.getText().toString().trim();
            String industryStr = industryText.getText().toString().trim();
            String industryEnStr = industryEnText.getText().toString().trim();
            String positionStr = positionText.getText().toString().trim();
            String positionEnStr = positionEnText.getText().toString().trim();
            // Sent only when there is no stored birth city, either because none was returned or
            // because a pick was confirmed. Trailing empty levels are removed before encoding.
            if (TextUtils.isEmpty(bornCityPrevious)) {
                JSONArray bornCity;

                StringBuffer bornCityBuffer = new StringBuffer();
                // If the city slot is empty, both lower slots are removed; if only the county is
                // empty, just that slot is removed. For example {"11","1101",""} becomes
                // {"11","1101"}.
                if (TextUtils.isEmpty(bornCityText[1])) {
                    // Arrays.toString gives "[11, 1101]", which the lenient JSONArray parser reads
                    // as two entries. A single empty slot prints as "[]" and yields no entries.
                    bornCity = new JSONArray(Arrays.toString(delete(delete(bornCityText, 2), 1)));
                } else if (TextUtils.isEmpty(bornCityText[2])) {
                    bornCity = new JSONArray(Arrays.toString(delete(bornCityText, 2)));
                } else {
                    bornCity = new JSONArray(Arrays.toString(bornCityText));
                }
                // Re-quotes each entry, so the example becomes ["11","1101"]. The whole bracketed
                // text is then stored as one string value, not as a nested JSON array.
                bornCityBuffer.append("[");
                for (int i = 0; i < bornCity.length(); i++) {
                    if (i != bornCity.length() - 1) {
                        bornCityBuffer.append("\"" + bornCity.get(i).toString() + "\",");
                    } else {
                        bornCityBuffer.append("\"" + bornCity.get(i).toString() + "\"");
                    }
                }
                bornCityBuffer.append("]");
                jsonObject.put("bornCity", bornCityBuffer.toString());
            }

            // Same encoding as the birth city above, applied to the living-city ids and
            // liveCityPrevious.
            if (TextUtils.isEmpty(liveCityPrevious)) {
                JSONArray liveCity;

                StringBuffer liveCityBuffer = new StringBuffer();
                if (TextUtils.isEmpty(liveCityText[1])) {
                    liveCity = new JSONArray(Arrays.toString(delete(delete(liveCityText, 2), 1)));
                } else if (TextUtils.isEmpty(liveCityText[2])) {
                    liveCity = new JSONArray(Arrays.toString(delete(liveCityText, 2)));
                } else {
                    liveCity = new JSONArray(Arrays.toString(liveCityText));
                }
                liveCityBuffer.append("[");
                for (int i = 0; i < liveCity.length(); i++) {
                    if (i != liveCity.length() - 1) {
                        liveCityBuffer.append("\"" + liveCity.get(i).toString() + "\",");
                    } else {
                        liveCityBuffer.append("\"" + liveCity.get(i).toString() + "\"");
                    }
                }
                liveCityBuffer.append("]");
                jsonObject.put("liveCity", liveCityBuffer.toString());
            }
            jsonObject.put("weixin", weixingString);
            jsonObject.put("qq", qqString);
            jsonObject.put("email", emailString);
            jsonObject.put("urgentContact", urgentContactNameStr);
            jsonObject.put("urgentContactSurname", urgentContactNameEnStr);
            jsonObject.put("urgentContactRelationship", urgentContactRelationshipStr);
            jsonObject.put("urgentContactRelationshipEn", urgentContactRelationshipEnStr);
            jsonObject.put("urgentContactMobile", urgentContactMobileStr);
            jsonObject.put("urgentContactEmail", urgentContactEmailStr);
            // Sends the option key, not the label shown in the field.
            jsonObject.put("workingLife", workingLife);
            jsonObject.put("industry", industryStr);
            jsonObject.put("industryEn", industryEnStr);
            jsonObject.put("position", positionStr);
            jsonObject.put("positionEn", positionEnStr);
            KLog.json("jsonData", jsonObject.toString());
            if (isUpdata) {
                // data is non-null here because isUpdata is set only when it was returned.
                jsonObject.put("studentId", data.getStudentId());
                inputStudentPersenter.updataStudentInfo(this, jsonObject);
            } else {
                // The three empty strings are passed through unchanged to the presenter's save
                // call.
                inputStudentPersenter.saveStudentInfo(this, jsonObject, "", "", "");
            }
        } else {
            ToastUtil.show(isTrue);
        }
    }

    private void isRed(StudentInfoBean studentInfoBean) {
        // The "isSubmit" flag in the "apply" preferences decides whether empty fields are marked.
        // It defaults to false, so a first-time applicant sees no red hints.
        SharedPreferences sp = SP_Utils.getSp("apply");
        boolean isSubmit = sp.getBoolean("isSubmit", false);
        if (isSubmit) {
            StudentInfoBean.DataBean data = studentInfoBean.getData();
            setColor(data.getIndustry(), industryText);
            setColor(data.getIndustryEn(), industryEnText);
            setColor(data.getEmail(), emailText);
            setColor(data.getWorkingLife(), spinnerWorkingLife);
            setColor(data.getPosition(), positionText);
            setColor(data.getPositionEn(), positionEnText);
            setColor(data.getUrgentContact(), urgentContactName);
            setColor(data.getUrgentContactSurname(), urgentContactNameEn);
            setColor(data.getUrgentContactRelationship(), urgentContactRelationship);
            setColor(data.getUrgentContactRelationshipEn(), urgentContactRelationshipEn);
            setColor(data.getUrgentContactMobile(), urgentContactMobile);
            setColor(data.getUrgentContactEmail(), urgentContactEmail);
            setColor(data.getMotivationLetter(), motivationLetterText);
            setColor(data.getMotivationLetterEn(), motivationLetterEnText);
            setColor(data.getApplyReason(), applyReasonText);
            setColor(data.getApplyReasonEn(), applyReasonEnText);
        }
    }

    /**
     * Only ever turns a hint red and never resets it, which is enough because each activity
     * instance colors its fields only once, on load.
     */
    private void setColor(String s, TextView textView) {
        if (TextUtils.isEmpty(s)) {
            textView.setHintTextColor(Color.RED);
        }
    }

    /**
     * Returns the hint text of the first empty required field in a fixed order, starting with
     * email and ending with the English position, or "" when all are filled. WeChat, QQ and the
     * city are not checked.
     */
    private String isEmpty() {
        if (TextUtils.isEmpty(emailText.getText().toString().trim())) {
            return emailText.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactName.getText().toString().trim())) {
            return urgentContactName.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactNameEn.getText().toString().trim())) {
            return urgentContactNameEn.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactRelationship.getText().toString().trim())) {
            return urgentContactRelationship.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactRelationshipEn.getText().toString().trim())) {
            return urgentContactRelationshipEn.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactMobile.getText().toString().trim())) {
            return urgentContactMobile.getHint().toString();
        }
        if (TextUtils.isEmpty(urgentContactEmail.getText().toString().trim())) {
            return urgentContactEmail.getHint().toString();
        }
        // The working-life field is a TextView filled only by the loaded label or the picker, so
        // this check also covers a choice never made.
        if (TextUtils.isEmpty(spinnerWorkingLife.getText().toString().trim())) {
            return spinnerWorkingLife.getHint().toString();
        }
        if (TextUtils.isEmpty(industryText.getText().toString().trim())) {
            return industryText.getHint().toString();
        }
        if (TextUtils.isEmpty(industryEnText.getText().toString().trim())) {
            return industryEnText.getHint().toString();
        }
        if (TextUtils.isEmpty(positionText.getText().toString().trim())) {
            return positionText.getHint().toString();
        }
        if (TextUtils.isEmpty(positionEnText.getText().toString().trim())) {
            return positionEnText.getHint().toString();
        }
        return "";
    }


    /**
     * No-op: these callbacks belong to the shared view interface, and this page requests none of
     * that data.
     */
    @Override
    public void getMajorListSuccess(BannerBean bannerBean) {

    }

    @Override
    public void getMajorListError(String msg) {

    }

    @Override
    public void getCountrySuccess(BannerBean bannerBean) {
    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean2) {

    }

    @Override
    public void getChannelCodeError(String msg) {

    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {

    }

    /**
     * Returns a new array one shorter without the element at index, for example
     * delete({"a","b","c"}, 1) gives {"a","c"}. An index outside the array returns the same array
     * unchanged.
     */
    public static String[] delete(String[] arr, int index) {
        if (index < 0 || index >= arr.length) {
            return arr;
        }
        String[] result = new String[arr.length - 1];
        int resultIndex = 0;
        for (int i = 0; i < arr.length; i++) {
            if (i == index) {
                continue;
            }
            result[resultIndex++] = arr[i];
        }
        return result;
    }

}
