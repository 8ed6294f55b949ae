package com.example.totomohiro.hnstudy.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.app.App;
import com.example.totomohiro.hnstudy.entity.AppVersionBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App upgrade check. The server names the newest published Android version; it is newer when
 * its versionCode is above the installed one.
 */
public class UpDateUtils {

    /**
     * 自动检查 (MainActivity start): only a newer version is told, as a toast.
     */
    public static final String TYPE_AUTO = "0";

    /**
     * 手动检查 (关于我们 → 版本信息): a newer version is downloaded, and every other outcome is
     * told too.
     */
    public static final String TYPE_MANUAL = "1";

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    /**
     * 检查更新
     *
     * @param type TYPE_AUTO ("0") or TYPE_MANUAL ("1")
     */
    public static void inspectUpDate(final String type) {
        final boolean manual = TYPE_MANUAL.equals(type);
        final Context context = App.getApp();
        final int versionCode = APKVersionCodeUtils.getVersionCode(context);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("terminalType", "Android");
            jsonObject.put("versionCode", versionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postNotHeaderJson("https://service.example/haip-biz/appVersion/latest", jsonObject, new NetWorkCallBack<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean bean) {
                if (bean.getCode() != 1000) {
                    KLog.e("inspectUpDate", bean.getMessage());
                    if (manual) {
                        ToastUtil.show(bean.getMessage());
                    }
                    return;
                }
                AppVersionBean.DataBean data = bean.getData();
                if (data == null || data.getVersionCode() <= versionCode) {
                    if (manual) {
                        ToastUtil.show("当前已是最新版本");
                    }
                    return;
                }
                if (manual) {
                    download(context, data);
                } else {
                    ToastUtil.showLongToast("发现新版本 V" + data.getVersionName() + "，可在“关于我们”中更新");
                }
            }

            // A failed automatic check stays silent; the user did not ask for it.
            @Override
            public void onError(int code, String message) {
                KLog.e("inspectUpDate", message);
                if (manual) {
                    ToastUtil.show(context.getString(R.string.netWorkError));
                }
            }

            @Override
            public void onFail(String message) {
                KLog.e("inspectUpDate", message);
                if (manual) {
                    ToastUtil.show(context.getString(R.string.netWorkFail));
                }
            }
        });
    }

    /**
     * Hands the package to the system's download manager. Its notification stays when the
     * download is done, and tapping it installs the new version.
     */
    private static void download(Context context, AppVersionBean.DataBean data) {
        if (TextUtils.isEmpty(data.getDownloadUrl())) {
            ToastUtil.show("安装包地址无效");
            return;
        }
        String title = context.getString(R.string.app_name) + " V" + data.getVersionName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(data.getDownloadUrl()));
        request.setTitle(title);
        request.setDescription(TextUtils.isEmpty(data.getUpdateDesc()) ? "正在下载新版本" : data.getUpdateDesc());
        request.setMimeType(APK_MIME_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "hnstudy_" + data.getVersionName() + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager == null) {
            ToastUtil.show("无法下载新版本");
            return;
        }
        downloadManager.enqueue(request);
        ToastUtil.showLongToast("发现新版本 V" + data.getVersionName() + "，正在后台下载");
    }
}
