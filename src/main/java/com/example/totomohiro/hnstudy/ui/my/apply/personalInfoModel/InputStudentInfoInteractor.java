/*
 * Runs the student-profile form's server calls: loading, saving and updating the student record,
 * binding it to the user, and fetching the area and dictionary lists that fill the form's pickers.
 * Each public method builds a request and hands it to the client from HttpFactory.createOK(). The
 * response callback then routes the result to the OnInputStudentInfoInteractorListener passed in,
 * and only a response whose code equals 1000 counts as success. The class holds no fields, so
 * calls share no state beyond the "isBind" flag that bindStudent writes to the user preferences.
 * saveStudentInfo starts bindStudent itself once the insert succeeds, so callers need not order
 * those two.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each call creates its own request body and anonymous callback, so one instance can be reused for
 * any number of calls, and each result goes only to the listener passed with that call.
 */
public class InputStudentInfoInteractor {

    /**
     * Fetches the current student record with an empty parameter map. A code of 1000 hands the
     * whole bean to getStudentInfoSuccess; any other code forwards the server message to
     * getStudentInfoError.
     */
    public void getStudentInfo(Context context, OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener){
        HttpFactory.createOK().getToken("https://service.campus.example/haip-biz/student/info", new HashMap<>(), new NetWorkCallBack<StudentInfoBean>() {

            @Override
            public void onSuccess(StudentInfoBean studentInfoBean) {
                if (studentInfoBean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getStudentInfoSuccess(studentInfoBean);
                }else {
                    onInputStudentInfoInteractorListener.getStudentInfoError(studentInfoBean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                // Both transport failure paths are collapsed into the localized netWorkError text,
                // so the view never sees the numeric code or the raw error message.
                onInputStudentInfoInteractorListener.getStudentInfoError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String errorMsg) {
                onInputStudentInfoInteractorListener.getStudentInfoError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * Posts the form JSON to the insert endpoint. On code 1000 it reports success and then sends
     * the very same JSONObject as the body of bindStudent; any other code reports the server
     * message through onSaveError.
     */
    public void saveStudentInfo(Context context, final JSONObject jsonObject, String province, String city, String country, OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener){
        // Logged before sending, so the body as posted appears in the log even when the request
        // then fails.
        KLog.json("jsonObject",jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.campus.example/haip-biz/student/insert", jsonObject, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    // The listener is told about the save before the bind request is even sent, so
                    // a later bind failure does not change what the user was shown.
                    onInputStudentInfoInteractorListener.onSaveSuccess("保存成功");

                    // once saved, bind the student to the current user
                    try {
                        KLog.e("jsonObject","保存成功");
                        // The try is required because bindStudent declares JSONException; if it is
                        // thrown, only the stack trace is printed and the save remains reported as
                        // successful.
                        bindStudent(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    onInputStudentInfoInteractorListener.onSaveError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onInputStudentInfoInteractorListener.onSaveError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String errorMsg) {
                onInputStudentInfoInteractorListener.onSaveError(context.getString(R.string.netWorkError));
            }
        });
    }
    /**
     * Posts the student JSON to the bind endpoint and reports to no listener. Its only lasting
     * effect is the "isBind" flag, which is written to the user preferences on code 1000. A
     * rejected bind is only logged, and transport failures make no call at all, so callers can
     * learn whether binding happened only by reading that flag.
     */
    public void bindStudent(final JSONObject jsonObject) throws JSONException {
        HttpFactory.createOK().postJson2000("https://service.campus.example/haip-biz/user-student/bind", jsonObject, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                // Logs the request body captured by the callback, once a response has arrived,
                // whether it was accepted or not.
                KLog.json("jsonObject",jsonObject.toString());
                if (bean.getCode() == 1000) {
                    KLog.e("jsonObject","保存成功");
                    // remember locally that the user is bound
                    SharedPreferences userInfoSp = SP_Utils.getUser();
                    SharedPreferences.Editor editor = userInfoSp.edit();
                    // Stored as the string "1" rather than a boolean, so any reader of this
                    // preference must compare against that string.
                    editor.putString("isBind", "1");
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the callback is not blocked by storage.
                    editor.apply();
                }else {
                    KLog.e("jsonObject","绑定失败"+bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
    /**
     * Sends the edited record to the update endpoint. Unlike saveStudentInfo it starts no bind
     * afterwards, and on code 1000 it reports the same fixed success text that a save uses.
     */
    public void updataStudentInfo(Context context, JSONObject jsonObject, OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener){
        KLog.json("jsonObject",jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.campus.example/haip-biz/student/update", jsonObject, new NetWorkCallBack<PublicBean>() {

            @Override
            public void onSuccess(PublicBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.onUpdataSuccess("保存成功");
                }else {
                    onInputStudentInfoInteractorListener.onUpdataError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                // As with the other record calls, transport failures become the localized
                // netWorkError text rather than the raw error.
                onInputStudentInfoInteractorListener.onUpdataError(context.getString(R.string.netWorkError));
            }

            @Override
            public void onFail(String errorMsg) {
                onInputStudentInfoInteractorListener.onUpdataError(context.getString(R.string.netWorkError));
            }
        });
    }

    /**
     * Requests page 1 of the area list with a page size of 1000 and no parentAreaId. getCityData
     * and getCountyData send the same body plus a parentAreaId. Both paging values are put as
     * strings, not numbers.
     */
    public void getProvinceData(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", "1");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/area/list", jsonObject, new NetWorkCallBack<CityBean>() {

            @Override
            public void onSuccess(CityBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getProvinceSuccess(bean);
                }else {
                    // Failures here never reach the listener. A rejected response toasts the
                    // server message and transport failures toast the raw error text, so the view
                    // gets no error callback for this lookup.
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * Sends the same request as getProvinceData with parentAreaId added, so the list comes back
     * filtered by that id; results go to getCitySuccess.
     */
    public void getCityData(String parentAreaId, OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", "1");
        // With org.json, putting a null value removes the key. A null parentAreaId therefore makes
        // this body identical to the province request.
        jsonObject.put("parentAreaId", parentAreaId);
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/area/list", jsonObject, new NetWorkCallBack<CityBean>() {

            @Override
            public void onSuccess(CityBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getCitySuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * The request body is identical to getCityData, and only the listener method differs. The
     * caller chooses the level a parentAreaId belongs to by choosing which method to call.
     */
    public void getCountyData(String parentAreaId, OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageNo", "1");
        jsonObject.put("parentAreaId", parentAreaId);
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/area/list", jsonObject, new NetWorkCallBack<CityBean>() {

            @Override
            public void onSuccess(CityBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getCountySuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                ToastUtil.show(error);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtil.show(errorMsg);
            }
        });
    }

    /**
     * Dictionary lookup for dictType "working_life". The dict endpoint body uses pageNum where the
     * area endpoint uses pageNo, so the two bodies are not interchangeable.
     */
    public void getWorkingLifeData(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "working_life");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {

            @Override
            public void onSuccess(BannerBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getWorkingLifeSuccess(bean);
                }else {
                    // A non-1000 code is only toasted, and the empty transport handlers below make
                    // no call. After a network failure there is neither a toast nor a listener
                    // callback.
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * Same dictionary request as getWorkingLifeData with dictType "country_type", reporting
     * success to getCountrySuccess; failures behave the same way.
     */
    public void getCountryData(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "country_type");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {

            @Override
            public void onSuccess(BannerBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getCountrySuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }
    /**
     * Same dictionary request with dictType "education_type", reporting success to
     * getEducationSuccess; transport failures again produce no call.
     */
    public void getEducationData(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "education_type");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {

            @Override
            public void onSuccess(BannerBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getEducationSuccess(bean);
                }else {
                    ToastUtil.show(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * Unlike the other dictionary lookups, this one parses into BannerBean2 and reports through
     * getChannelCodeSuccess and getChannelCodeError.
     */
    public void getChannelCode(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("dictType", "channel_code");
        jsonObject.put("pageNum", "1");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean2>() {

            @Override
            public void onSuccess(BannerBean2 bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getChannelCodeSuccess(bean);
                }else {
                    onInputStudentInfoInteractorListener.getChannelCodeError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                // Only the error text reaches the listener; the numeric code is dropped here and
                // in onFail.
                onInputStudentInfoInteractorListener.getChannelCodeError(error);
            }

            @Override
            public void onFail(String errorMsg) {
                onInputStudentInfoInteractorListener.getChannelCodeError(errorMsg);
            }
        });
    }

    /**
     * This lookup and getChannelCode pass their failures to the listener. A rejection passes the server
     * message, and transport errors pass the raw error text rather than the localized netWorkError
     * string.
     */
    public void getMajorList(OnInputStudentInfoInteractorListener onInputStudentInfoInteractorListener) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The keys are put in a different order than in the other dictionary lookups, but JSON
        // object keys are unordered, so the body is equivalent.
        jsonObject.put("pageNum", "1");
        jsonObject.put("dictType", "temp_major_type");
        jsonObject.put("pageSize", "1000");

        HttpFactory.createOK().postNotHeaderJson("https://service.campus.example/haip-biz/dict/list", jsonObject, new NetWorkCallBack<BannerBean>() {

            @Override
            public void onSuccess(BannerBean bean) {
                if (bean.getCode() == 1000) {
                    onInputStudentInfoInteractorListener.getMajorListSuccess(bean);
                }else {
                    onInputStudentInfoInteractorListener.getMajorListError(bean.getMessage());
                }
            }

            @Override
            public void onError(int code, String error) {
                onInputStudentInfoInteractorListener.getMajorListError(error);
            }

            @Override
            public void onFail(String errorMsg) {
                onInputStudentInfoInteractorListener.getMajorListError(errorMsg);
            }
        });
    }

    /**
     * Callback contract between this class and its caller. Each request method reports only
     * through the methods named for it. The province, city, county, country, education and
     * working-life lookups have success methods only, and bindStudent uses none of them.
     */
    interface OnInputStudentInfoInteractorListener {
        void getStudentInfoSuccess(StudentInfoBean studentInfoBean);
        void getStudentInfoError(String errorMsg);
        void onSaveSuccess(String errorMsg);
        void onSaveError(String errorMsg);
        void onUpdataSuccess(String errorMsg);
        void onUpdataError(String errorMsg);
        void getProvinceSuccess(CityBean cityBean);
        void getCitySuccess(CityBean cityBean);
        void getCountySuccess(CityBean cityBean);
        void getCountrySuccess(BannerBean bannerBean);
        void getEducationSuccess(BannerBean bannerBean);
        void getWorkingLifeSuccess(BannerBean bannerBean);
        void getChannelCodeSuccess(BannerBean2 bannerBean);
        void getChannelCodeError(String errorMsg);
        void getMajorListSuccess(BannerBean bannerBean);
        void getMajorListError(String errorMsg);

    }
}
