/*
 * Device, storage and network helpers, plus two server requests: one asks for an SMS code for a
 * phone number, the other reports playback or app exceptions. Both errorSave overloads read the
 * user's id, name, class name and mobile from the "user" preferences and add the app version. They
 * also add a detailInfo array built from the device getters, getMaxMemory, getRemainingMemory and
 * isWifi, then post asynchronously and only log the result. The storage getters format byte counts
 * through getUnit with the shared units table. hasPermission is an instance method, so unlike the
 * static members it needs a PhoneUtils object.
 */
package com.example.totomohiro.hnstudy.utils.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.PublicBean2;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.APKVersionCodeUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneUtils {


    //获取验证码
    public static void sendCode(Context context, String ph) {
        // The number must be non-empty and exactly 11 characters long; only the length is checked,
        // not the characters. Each rejection case shows its own toast and sends no request.
        if (!TextUtils.isEmpty(ph)) {
            if (ph.length() == 11) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", ph);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String url = "https://service.study-portal.example/haip-auth-server/sms/send-identity-code";

                HttpFactory.createOK().postJson(url, jsonObject, new NetWorkCallBack<PublicBean>() {
                    @Override
                    public void onSuccess(PublicBean bean) {
                        // On success, the server's own message is shown as-is.
                        ToastUtil.show(bean.getMessage());
                    }

                    @Override
                    public void onError(int code, String error) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkError));
                    }

                    @Override
                    public void onFail(String fail) {
                        ToastUtil.show(App.getApp().getString(R.string.netWorkFail));
                    }
                });
            } else {
                ToastUtil.show(context.getString(R.string.phoneError));
            }
        } else {
            ToastUtil.show(context.getString(R.string.phonenull));
        }
    }

    /**
     * Masks the middle ten of eighteen consecutive digits, so "123456789012345678" becomes
     * "1234**********5678". Input with no run of 18 digits, such as an 11-digit phone number,
     * comes back unchanged. Null or empty input gives an empty string.
     */
    public static String hideId(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            return phone.replaceAll("(\\d{4})\\d{10}(\\d{4})", "$1**********$2");
        }
        return "";
    }

    /**
     * 有课程操作的异常
     *
     * @param exceptionType 异常类型
     * @param courseName    课程名字
     * @param videoName     视频名字
     * @param fine          异常来源
     * @param playTime      播放节点
     */
    public static void errorSave(int exceptionType, String courseName, String videoName, String fine, long playTime) {
        // The outer try catches anything thrown while reading preferences, querying storage or the
        // network, or starting the post. A report therefore never throws into the caller; such
        // errors are only printed and logged.
        try {
            SharedPreferences sp = SP_Utils.getUser();
            // Missing preference values become empty strings. className is written by
            // UserUtils.getClassInfo and stays empty until that call has succeeded.
            String userId = sp.getString("userId", "");

            String studentName = sp.getString("name", "");
            String className = sp.getString("className", "");
            String mobile = sp.getString("mobile", "");
            String verName = APKVersionCodeUtils.getVerName(App.getApp());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("exceptionType", exceptionType);
                jsonObject.put("userId", userId);
                // appId is always sent as 1.
                jsonObject.put("appId", 1);
                jsonObject.put("studentName", studentName);
                jsonObject.put("phoneNum", mobile);
                jsonObject.put("className", className);


                JSONObject cn = new JSONObject();
                cn.put("detailName", "课程名字");
                cn.put("detailValue", courseName);

                JSONObject vs = new JSONObject();
                vs.put("detailName", "当前版本");
                vs.put("detailValue", verName);

                JSONObject vn = new JSONObject();
                vn.put("detailName", "视频名字");
                vn.put("detailValue", videoName);

                JSONObject pp = new JSONObject();
                pp.put("detailName", "手机品牌");
                pp.put("detailValue", getDeviceProduct());

                JSONObject pm = new JSONObject();
                pm.put("detailName", "手机型号");
                pm.put("detailValue", getDeviceModel());

                JSONObject mm = new JSONObject();
                mm.put("detailName", "最大内存");
                mm.put("detailValue", getMaxMemory());

                JSONObject rm = new JSONObject();
                rm.put("detailName", "可用内存");
                rm.put("detailValue", getRemainingMemory());

                JSONObject p = new JSONObject();
                p.put("detailName", "操作平台");
                p.put("detailValue", "安卓");


                JSONObject ef = new JSONObject();
                ef.put("detailName", "异常来源");
                ef.put("detailValue", fine);

                // This entry always carries the fixed foreground marker, whatever the arguments
                // are.
                JSONObject ei = new JSONObject();
                ei.put("detailName", "异常信息");
                ei.put("detailValue", "前台");

                JSONObject ct = new JSONObject();
                ct.put("detailName", "当前播放时间");
                // playTime is put as a long, so it is sent as a JSON number rather than as text.
                ct.put("detailValue", playTime);

                JSONObject nm = new JSONObject();
                String netType = isWifi();
                nm.put("detailName", "网络环境");
                nm.put("detailValue", netType);

                // Twelve entries in fixed order: course, version, video, manufacturer, model,
                // total storage, available storage, platform, source, the fixed marker, play
                // position and network type.
                JSONArray detailInfo = new JSONArray();
                detailInfo.put(cn);
                detailInfo.put(vs);
                detailInfo.put(vn);
                detailInfo.put(pp);
                detailInfo.put(pm);
                detailInfo.put(mm);
                detailInfo.put(rm);
                detailInfo.put(p);
                detailInfo.put(ef);
                detailInfo.put(ei);
                detailInfo.put(ct);
                detailInfo.put(nm);

                jsonObject.put("detailInfo", detailInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            KLog.json("errorSave", jsonObject.toString());

            String url = "https://exc.study-portal.example/platform/exceptionInfo/save";
            // The report goes to a separate exception host. Its response is read as PublicBean2
            // through getMsg, not as the PublicBean used by the other requests.
            HttpFactory.createOK().postJson2000(url, jsonObject, new NetWorkCallBack<PublicBean2>() {
                @Override
                public void onSuccess(PublicBean2 bean) {
                    KLog.e("errorSave", bean.getMsg());
                }

                @Override
                public void onError(int code, String error) {
                    KLog.e("errorSave", error);
                }

                @Override
                public void onFail(String fail) {
                    KLog.e("errorSave", fail);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("errorSave", "错误" + e.toString());
        }
    }

    /**
     * 非课程操作异常
     *
     * @param exceptionType 异常类型
     * @param fine          异常信息
     */
    public static void errorSave(int exceptionType, String fine) {
        // Same flow as the course overload, but without the course, video, source or play-time
        // entries. Here fine becomes the value of an exception-information entry.
        try {
            SharedPreferences sp = SP_Utils.getUser();
            String userId = sp.getString("userId", "");

            String studentName = sp.getString("name", "");
            String className = sp.getString("className", "");
            String mobile = sp.getString("mobile", "");
            String verName = APKVersionCodeUtils.getVerName(App.getApp());

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("exceptionType", exceptionType);
                jsonObject.put("userId", userId);
                jsonObject.put("appId", 1);
                jsonObject.put("studentName", studentName);
                jsonObject.put("phoneNum", mobile);
                jsonObject.put("className", className);


                JSONObject pp = new JSONObject();
                pp.put("detailName", "手机品牌");
                pp.put("detailValue", getDeviceProduct());

                JSONObject vs = new JSONObject();
                vs.put("detailName", "当前版本");
                vs.put("detailValue", verName);

                JSONObject pm = new JSONObject();
                pm.put("detailName", "手机型号");
                pm.put("detailValue", getDeviceModel());

                JSONObject mm = new JSONObject();
                mm.put("detailName", "最大内存");
                mm.put("detailValue", getMaxMemory());

                JSONObject rm = new JSONObject();
                rm.put("detailName", "可用内存");
                rm.put("detailValue", getRemainingMemory());

                JSONObject p = new JSONObject();
                p.put("detailName", "操作平台");
                p.put("detailValue", "安卓");

                JSONObject ei = new JSONObject();
                ei.put("detailName", "异常信息");
                ei.put("detailValue", fine);

                JSONObject ef = new JSONObject();
                ef.put("detailName", "异常信息");
                ef.put("detailValue", "前台");

                JSONObject nm = new JSONObject();
                String netType = isWifi();
                nm.put("detailName", "网络环境");
                nm.put("detailValue", netType);

                // Nine entries in fixed order: manufacturer, version, model, total storage,
                // available storage, platform, the fine text, the fixed marker and network type.
                JSONArray detailInfo = new JSONArray();
                detailInfo.put(pp);
                detailInfo.put(vs);
                detailInfo.put(pm);
                detailInfo.put(mm);
                detailInfo.put(rm);
                detailInfo.put(p);
                detailInfo.put(ei);
                detailInfo.put(ef);
                detailInfo.put(nm);
                jsonObject.put("detailInfo", detailInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            KLog.json("errorSave", jsonObject.toString());

            String url = "https://exc.study-portal.example/platform/exceptionInfo/save";
            HttpFactory.createOK().postJson2000(url, jsonObject, new NetWorkCallBack<PublicBean2>() {
                @Override
                public void onSuccess(PublicBean2 bean) {
                    KLog.e("errorSave", bean.getMsg());
                }

                @Override
                public void onError(int code, String error) {
                    KLog.e("errorSave", error);
                }

                @Override
                public void onFail(String fail) {
                    KLog.e("errorSave", fail);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("errorSave", "错误" + e.toString());
        }
    }


    public static String getDeviceManufacturer() {
        /**返回设备厂商,如Xiaomi*/
        return Build.MANUFACTURER;
    }

    /**
     * Returns Build.MANUFACTURER, the same value as getDeviceManufacturer. The login and exception
     * reports send this value under the brand label.
     */
    public static String getDeviceProduct() {
        /**返回设备厂商,如Xiaomi*/
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        /**返回设备品牌,如：vivo*/
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        /**返回设备型号,如：vivo_Xplay3S*/
        return Build.MODEL;
    }

    public static String getDeviceBoard() {
        /**获取设备主板,枚举(3.0):gsl3680*/
        return Build.BOARD;
    }

    public static String getDeviceDevice() {
        /**获取设备驱动,枚举:gsl3680*/
        return Build.DEVICE;
    }

    public static String getDeviceFubgerprint() {
        /**获取设备指纹,指纹:vivo/vivo_Xplay3S/vivo_Xplay3S:4.3/JSS15J/eng.Mpass.20140725.150631:user/test-keys*/
        return Build.FINGERPRINT;
    }


    /**
     * 获取SDCard或ROM存储空间总大小
     */
    public static String getMaxMemory() {
        // 获得sdcard上 所有 内存的总和
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The block count and block size are multiplied as longs before the result is turned into
        // a float, so the product does not overflow int. Float keeps about seven significant
        // digits, which is enough for the two-decimal output.
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        float totoal = blockCount * blockSize;
        String totoalStr = getUnit(totoal);
        KLog.d("statfs", "total = " + getUnit(totoal));
        return totoalStr;
    }

    /**
     * 获取SDCard或ROM剩余存储空间
     */
    public static String getRemainingMemory() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        // Available blocks count only the space usable by ordinary apps, which can be less than
        // the free blocks read on the next line.
        long availCount = sf.getAvailableBlocks();
        long fressCount = sf.getFreeBlocks();

        float availcout = availCount * blockSize;
        return getUnit(availcout);
    }

    /**
     * Only logs the total, available and free space; nothing is returned.
     */
    public static void queryStorage() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        long fressCount = sf.getFreeBlocks();

        long totoal1 = sf.getTotalBytes();
        long remain = sf.getAvailableBytes();

        float totoal = blockCount * blockSize;
        float availableSize = availCount * blockSize;
        float freeSize = fressCount * blockSize;
        KLog.d("statfs", "total = " + getUnit(totoal));
        KLog.d("statfs", "available = " + getUnit(availableSize));
        KLog.d("statfs", "free = " + getUnit(freeSize));
    }


    /**
     * Indexed by how many times getUnit divided by 1024, and index 4 is the last entry.
     */
    private static String[] units = {"B", "KB", "MB", "GB", "TB"};

    /**
     * Divides by 1024 while the size is strictly above 1024 and the index is below 4, then prints
     * two decimals after a leading space. For example, 1536 gives " 1.50 KB", exactly 1024 stays "
     * 1024.00 B", and sizes beyond the terabyte range stay in TB with a larger number. The decimal
     * separator follows the default locale.
     */
    private static String getUnit(float size) {
        int index = 0;
        while (size > 1024 && index < 4) {
            size /= 1024;
            index++;
        }
        return String.format(Locale.getDefault(), " %.2f %s", size, units[index]);
    }

    /**
     * 判断是否是wifi
     */
    public static String isWifi() {
        // getActiveNetworkInfo needs the network-state permission in the manifest.
        ConnectivityManager connManager = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connManager.getActiveNetworkInfo();
        // No active network gives the no-network label. Any active type other than Wi-Fi, ethernet
        // included, gives the mobile-network label.
        if (activeNetInfo == null)
            return "没有网络";

        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        } else {
            return "移动网络";
        }
    }


    /*
     * 检查权限
     */
    public boolean hasPermission(Context context, String permission) {
        // During an incoming IPC call this checks the calling process; otherwise it checks this
        // app itself.
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

}
