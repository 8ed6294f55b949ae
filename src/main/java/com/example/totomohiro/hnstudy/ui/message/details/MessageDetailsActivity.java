package com.example.totomohiro.hnstudy.ui.message.details;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息详情: one notice as the list handed it over (title, time, HTML content and the attached
 * files as JSON text [{fileName, fileUrl}]). The list screen marks it read; this screen sends no
 * request of its own. filesBtn shows only when there are attachments and lists them; a picked one
 * opens through the file service's download link.
 */
public class MessageDetailsActivity extends BaseActivity {
    ImageView returnPublic;
    TextView titlePublic;
    ImageView menuBtn;
    TextView timeText;
    TextView titleText;
    TextView filesBtn;
    WebView webView;

    private JSONArray files = new JSONArray();

    public static void actionActivity(Activity activity, String title, String time, String content, String filesJson) {
        Intent intent = new Intent(activity, MessageDetailsActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("content", content);
        intent.putExtra("files", filesJson);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {
        titlePublic.setText("消息详情");
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        titleText.setText(intent.getStringExtra("title"));
        timeText.setText(intent.getStringExtra("time"));
        String html = "<html><head><style>* {font-size:15px; color:#212121;} img {max-width:100%; width:auto; height:auto;}</style></head><body>" + intent.getStringExtra("content") + "</body></html>";
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

        // No files, an empty list or text that is not a JSON array all mean no attachments.
        String filesJson = intent.getStringExtra("files");
        if (!TextUtils.isEmpty(filesJson)) {
            try {
                files = new JSONArray(filesJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        filesBtn.setVisibility(files.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Bound by MessageDetailsActivity_ViewBinding. menuBtn is bound too but does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.filesBtn:
                showFiles();
                break;
            default:
                break;
        }
    }

    /**
     * Lists the attachments by name; the picked one is handed to the app that opens its download
     * link (a browser or a document viewer).
     */
    private void showFiles() {
        String[] names = new String[files.length()];
        for (int i = 0; i < files.length(); i++) {
            names[i] = files.optJSONObject(i).optString("fileName");
        }
        new AlertDialog.Builder(this)
                .setTitle("附件")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JSONObject file = files.optJSONObject(which);
                        Uri uri = Uri.parse("https://service.example/haip-file/download?fileUrl=" + Uri.encode(file.optString("fileUrl"), "/"));
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                }).show();
    }
}
