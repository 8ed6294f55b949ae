/*
 * An Android screen where the user binds their account to a student record by entering a name and
 * an ID card number and picking a major. On start it asks InputStudentPersenter for the major
 * list, which comes back through getMajorListSuccess into majorList; the major picker reads that
 * list. The bind button checks that all three fields are filled and then calls bindClass. A 1000
 * reply saves isBind "1" in the user preferences and closes the screen. A 2000 reply opens a
 * confirmation dialog; confirming runs saveStudentInfo, then bindStudent, which opens
 * ApplyStudentActivity.
 */
package com.example.totomohiro.hnstudy.ui.my.bindingclass;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.entity.user.BindUserInfoBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.my.apply.ApplyStudentActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.CountDownTimerUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.SoftKeyBoardListener;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BinDingClassActivity extends BaseActivity implements InputStudentInfoView {

    /**
     * Assigned by BinDingClassActivity_ViewBinding through its findRequiredView calls, and set
     * back to null by its unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    TextView bindingText;
    TextView majorText;
    Spinner spinnerBindType;
    EditText bindCode;
    EditText nameText;
    Button bindBtn;
    Button cancelBtn;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Holds the position of the last chosen spinner entry. Only the spinner listener writes it.
     */
    private int select = 0;
    /**
     * Filled from the mobile number in a successful getStudentInfo reply; that number also
     * receives the SMS code.
     */
    private String userMobile;
    /**
     * The spinner's entries. initData adds a single entry, so the spinner shows one choice.
     */
    private List<String> listSelect = new ArrayList<>();
    /**
     * Major names shown by the picker. The list stays empty until getMajorListSuccess runs, so a
     * picker opened before then has nothing to choose.
     */
    private List<String> majorList = new ArrayList<>();
    /**
     * Created in initView with this activity as its view, so its results come back through the
     * InputStudentInfoView callbacks below.
     */
    private InputStudentPersenter inputStudentPersenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bin_ding_class;
    }

    @Override
    protected void initData() {
        // Each call to initData appends this entry again. The list is never cleared.
        listSelect.add("身份证号");

        ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listSelect);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerBindType.setAdapter(adapter);
        spinnerBindType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Both position branches set the same hint on the input field.
                select = i;
                if (i == 0) {
                    bindCode.setHint("请输入身份证号");
                } else if (i == 1) {
                    bindCode.setHint("请输入身份证号");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);
        // Reads the teacher's phone from the user preferences. If the key is absent, the default
        // "" leaves the help text ending with no number.
        SharedPreferences user = SP_Utils.getUser();
        titlePublic.setText("绑定学员");
        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);
        String teacherPhone = user.getString("teacher", "");
        bindingText.setText("此学号由教务部提供，如果没有收到，请致电教务部教师。电话：" + teacherPhone);
        try {
            // The call only starts the request. Majors arrive later in getMajorListSuccess, or a
            // message arrives through getMajorListError.
            inputStudentPersenter.getMajorList();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * BinDingClassActivity_ViewBinding routes here from the four clickable views. The soft
     * keyboard is hidden first, whichever view was clicked.
     */
    public void onClick(View v) {
        SoftKeyBoardListener.hideSoftKeyboard(v);
        switch (v.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.bindBtn:
                // Values are trimmed, so a field holding only spaces counts as empty and stops the
                // request with a toast.
                String idCard = bindCode.getText().toString().trim();
                String studentName = nameText.getText().toString().trim();
                String major = majorText.getText().toString().trim();
                if (TextUtils.isEmpty(idCard) || TextUtils.isEmpty(studentName) || TextUtils.isEmpty(major)) {
                    ToastUtil.show("请将信息填写完整");
                    return;
                }
                try {
                    bindClass(studentName,idCard,major);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.majorText:
                // A new picker is built on every click, so it always shows majorList as it is at
                // that moment.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The bounds check skips the update when the picked index is not inside
                        // majorList.
                        if (options1 < majorList.size()) {
                            majorText.setText(majorList.get(options1));
                        }
                    }
                })
                        .setTitleText("性别")//标题
                        .setDividerColor(Color.GRAY)//设置分割线的颜色
                        .setTextColorCenter(Color.GRAY)//设置选中项的颜色
                        .setContentTextSize(17)
                        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                        .setTitleText("") //标题文字
                        .build();
                pvOptions.setPicker(majorList);//添加数据源
                pvOptions.show();
                break;
            case R.id.cancelBtn:
                finish();
                break;
        }
    }

    //核对信息
    public void getStudentInfo(Context context,String mobile,String idCard,String studentNo) throws JSONException {
        // Posts mobile, idCard and studentNo. On a 1000 reply it stores the returned mobile in
        // userMobile and has PhoneUtils send a code to it; any other code shows the server
        // message. Both failure callbacks show the same netWorkError text.
        JSONObject data = new JSONObject();
        data.put("mobile", mobile);
        data.put("idCard", idCard);
        data.put("studentNo", studentNo);
        HttpFactory.createOK().postJson("https://service.example/haip-biz/student/info-pram", data, new NetWorkCallBack<BindUserInfoBean>() {
            @Override
            public void onSuccess(BindUserInfoBean bindUserInfoBean) {
                if (bindUserInfoBean.getCode() == 1000) {
                    userMobile = bindUserInfoBean.getData().getMobile();
                    PhoneUtils.sendCode(context,userMobile);
                } else {
                    ToastUtil.show(bindUserInfoBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * Sends the first bind attempt with studentNo and mobile left as "". The reply code picks the
     * path: 1000 marks the account bound, 2000 asks the user to confirm the entered data, and any
     * other code shows the server message. jsonObject is reused unchanged by the later insert and
     * bind requests.
     */
    public void bindClass(String studentName,String idCard,String tempMajor) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // An exception from put is only printed, so the request still goes out with whichever keys
        // were already set.
        try {
            jsonObject.put("studentNo", "");
            jsonObject.put("mobile", "");
            jsonObject.put("idCard", idCard);
            jsonObject.put("studentName",studentName);
            jsonObject.put("tempMajor",tempMajor);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/user-student/bind", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                // Bound. The flag is written asynchronously with apply before the screen closes.
                if (publicBean.getCode() == 1000) {
                    SharedPreferences user = SP_Utils.getUser();
                    SharedPreferences.Editor edit = user.edit();
                    edit.putString("isBind", "1");
                    edit.apply();
                    finish();
                } else if(publicBean.getCode() == 2000){
                    AlertDialog dialog = new AlertDialog.Builder(BinDingClassActivity.this)
                            .setTitle("提示:请确认输入的信息")
                            .setMessage("姓名："+studentName+"\n"+"身份证号："+idCard+"\n专业："+tempMajor)
                            .setPositiveButton("重填", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Passes the same body the first bind used, with mobile given
                                    // as "".
                                    saveStudentInfo(jsonObject,"",studentName,idCard);
                                }
                            })
                            .create();
                    dialog.show();

                } else {
                    ToastUtil.show(publicBean.getMessage());
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(getString(R.string.netWorkFail));

            }
        });
    }

    /**
     * Posts the bind body to the insert endpoint. Only a 1000 reply goes on to bindStudent; any
     * other code shows the whole reply object's toString, not just its message.
     */
    public void saveStudentInfo(JSONObject jsonObject,String mobile,String name,String idCard) {
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/student/insert", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                if (publicBean.getCode() == 1000) {
                    bindStudent(jsonObject);
                } else {
                    ToastUtil.show(publicBean.toString());
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * Sends the same body to the bind endpoint again, after the insert succeeded. On 1000 it saves
     * isBind "1", opens ApplyStudentActivity with isShow true and closes this screen. Any other
     * code logs the message and shows the reply's toString.
     */
    public void bindStudent(JSONObject jsonObject) {
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/user-student/bind", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                KLog.json("jsonObject", jsonObject.toString());
                if (publicBean.getCode() == 1000) {
                    KLog.e("jsonObject", "保存成功");
                    SharedPreferences user = SP_Utils.getUser();
                    SharedPreferences.Editor edit = user.edit();
                    edit.putString("isBind", "1");
                    edit.apply();
                    Intent intent1 = new Intent(BinDingClassActivity.this, ApplyStudentActivity.class);
                    intent1.putExtra("isShow", true);
                    startActivity(intent1);
                    finish();
                } else{
                    KLog.e("jsonObject", "绑定失败" + publicBean.getMessage());
                    ToastUtil.show(publicBean.toString());
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.show(getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String s) {
                ToastUtil.show(getString(R.string.netWorkFail));
            }
        });
    }

    /**
     * Of the InputStudentInfoView callbacks, only getMajorListSuccess, onSaveError and
     * getMajorListError act. The others have empty bodies.
     */
    @Override
    public void onSaveSuccess(String s) {

    }

    @Override
    public void onUpdataSuccess(String s) {

    }

    @Override
    public void getProvinceSuccess(CityBean cityBean) {

    }

    @Override
    public void getEducationSuccess(BannerBean bannerBean) {

    }

    @Override
    public void getCountrySuccess(BannerBean bannerBean) {

    }

    @Override
    public void getWorkingLifeSuccess(BannerBean bannerBean) {

    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean bannerBean) {

    }

    @Override
    public void getMajorListSuccess(BannerBean bannerBean) {
        // Appends each content value in reply order without clearing majorList first, so a second
        // reply would add the names again.
        List<BannerBean.DataBean.ContentBean> content = bannerBean.getData().getContent();
        for (int i = 0; i < content.size(); i++) {
            majorList.add(content.get(i).getValue());
        }
    }

    @Override
    public void getCitySuccess(CityBean cityBean) {

    }

    @Override
    public void getCountySuccess(CityBean cityBean) {

    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean) {

    }

    @Override
    public void onSaveError(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void getStudentInfoError(String s) {

    }

    @Override
    public void getMajorListError(String s) {
        ToastUtil.show(s);
    }

    @Override
    public void onUpdataError(String s) {

    }

    @Override
    public void getChannelCodeError(String s) {

    }
}
