/*
 * Shows one homework's questions and lets the student answer either by typing one answer per
 * question or by attaching up to nine photos, then sends the answer through the presenter as a new
 * submission or a resubmission. initView reads the intent extras, creates the presenter and the
 * two adapters, and fills the fields that initData reads. For already answered homework
 * (answerState "1"), getAnswerSuccess rebuilds listData, listUrl and the grade display from the
 * server's answer. Picked photos are compressed and written to files on a pool thread and then
 * uploaded. upImgSuccess appends the returned URLs to listUrl, which submit joins into a single
 * "|"-separated string.
 */
package com.example.totomohiro.hnstudy.ui.main.homework.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.homework.GridViewAdapter;
import com.example.totomohiro.hnstudy.adapter.homework.TopicListAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.homework.AnswerBean;
import com.example.totomohiro.hnstudy.entity.homework.AnswerDetailBean;
import com.example.totomohiro.hnstudy.ui.main.homework.insert.InsertHomeworkInteractor;
import com.example.totomohiro.hnstudy.ui.main.homework.insert.InsertHomeworkPersenter;
import com.example.totomohiro.hnstudy.ui.main.homework.insert.InsertHomeworkView;
import com.example.totomohiro.hnstudy.utils.DateUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.Select_ImageUtils;
import com.example.totomohiro.hnstudy.utils.ThreadPool;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.view.ExpandGridView;
import com.example.totomohiro.hnstudy.view.ExpandRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeworkDetailActivity extends BaseActivity implements InsertHomeworkView {
    /**
     * These view fields are assigned by HomeworkDetailActivity_ViewBinding and set back to null by
     * its unbind.
     */
    ImageView returnPublic;
    TextView titlePublic;
    AutoLinearLayout insert0Btn;
    AutoLinearLayout insert1Btn;
    AutoLinearLayout gridLayouut;
    Button submitBtn;
    Button addImg;
    Button updataBtn;
    ExpandRecyclerView recycler;
    ExpandGridView gridView;
    AutoLinearLayout selectInsertLayout;
    AutoLinearLayout evaluateLayout;
    TextView scoreText;
    TextView evaluateText;
    TextView homeworkTime;
    private ProgressDialog progressDialog;
    private TopicListAdapter topicListAdapter;
    /**
     * Holds one AnswerBean per question and is shared by reference with TopicListAdapter, so every
     * change here must be followed by notifyDataSetChanged.
     */
    private List<AnswerBean> listData = new ArrayList<>();
    private GridViewAdapter gridViewAdapter;
    /**
     * Built anew by each submit and read again later in the confirm-dialog callback, which adds
     * answerId when the homework is being resubmitted.
     */
    private JSONObject jsonData = null;
    /**
     * Holds the uploaded image URLs. It is shared with GridViewAdapter, limits how many more
     * photos the picker offers, and is joined into answerUrl on submit.
     */
    private List<String> listUrl = new ArrayList<>();
    private InsertHomeworkPersenter insertHomeworkPersenter;
    private String homeworkId;
    private String homeworkDetail;
    private String answerState;
    private String homeworkAnswerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_homework_detail;
    }

    @Override
    protected void initData() {
        // Relies on answerState, homeworkAnswerId and the presenter set in initView. Homework
        // already answered fetches its saved answer, while new homework builds blank questions
        // from the detail extra.
        if (answerState.equals("1")) {//作业已完成
            submitBtn.setVisibility(View.GONE);
            selectInsertLayout.setVisibility(View.GONE);
            try {
                insertHomeworkPersenter.getAnswer(homeworkAnswerId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (!TextUtils.isEmpty(homeworkDetail)) {
                // Only detail text that starts with "[" is parsed, as a JSON array whose elements
                // are cast to String. For example, ["Q1","Q2"] gives two beans with problems Q1
                // and Q2 and no answers. Any other text leaves the list empty.
                String substring = homeworkDetail.substring(0, 1);
                if (substring.equals("[")) {
                    Gson gson = new Gson();
                    List<Object> objects = gson.fromJson(homeworkDetail, new TypeToken<List<Object>>() {
                    }.getType());
                    for (int i = 0; i < objects.size(); i++) {
                        AnswerBean bean = new AnswerBean();
                        bean.setProblem((String) objects.get(i));
                        listData.add(bean);
                    }
                    topicListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void initView() {
        // Gives the image picker library a Glide-backed loader; this must happen before addImg
        // opens the picker.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        recycler.setFocusable(false);
        insertHomeworkPersenter = new InsertHomeworkPersenter(new InsertHomeworkInteractor(), this);
        Intent intent = getIntent();
        homeworkId = intent.getStringExtra("id");
        homeworkDetail = intent.getStringExtra("detail");
        answerState = intent.getStringExtra("answerState");
        homeworkAnswerId = intent.getStringExtra("homeworkAnswerId");
        titlePublic.setText(intent.getStringExtra("name"));
        // The adapters have to exist before initData or getAnswerSuccess calls
        // notifyDataSetChanged on them.
        setAdapter();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void setAdapter() {
        topicListAdapter = new TopicListAdapter(this, listData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(topicListAdapter);

        gridViewAdapter = new GridViewAdapter(this, listUrl);
        gridView.setAdapter(gridViewAdapter);
    }

    /**
     * Receives clicks from the six views wired in the binding class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
                finish();
                break;
            case R.id.insert0Btn:
                // Photo mode sets insertType 0 on every question and clears all typed answers.
                // With no images uploaded, submit then stops at the first empty answer; once
                // listUrl has URLs, submit skips answerDetail entirely.
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setInsertType(0);
                }
                topicListAdapter.notifyDataSetChanged();
                selectInsertLayout.setVisibility(View.GONE);
                addImg.setVisibility(View.VISIBLE);
                submitBtn.setVisibility(View.VISIBLE);
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setAnswer("");
                }
                gridLayouut.setVisibility(View.VISIBLE);
                break;
            case R.id.insert1Btn:
                // Text mode sets insertType 1 and hides the image grid, but leaves any URLs
                // already in listUrl.
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setInsertType(1);
                }
                topicListAdapter.notifyDataSetChanged();
                selectInsertLayout.setVisibility(View.GONE);
                submitBtn.setVisibility(View.VISIBLE);
                gridLayouut.setVisibility(View.GONE);
                break;
            case R.id.submitBtn:
                submit();
                break;
            case R.id.updataBtn:
                // Starting an edit drops the previous image URLs so the resubmission begins empty,
                // and it shows the mode choice again.
                listUrl.clear();
                updataBtn.setVisibility(View.GONE);
                selectInsertLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.addImg:
                // Offers only the remaining slots out of nine, so with 3 images uploaded the
                // picker allows 6. Request code 100 is the one onActivityResult checks for.
                Select_ImageUtils.showSelectPopup(this, 9 - listUrl.size(), 100);
                break;
        }
    }

    private void submit() {
        jsonData = new JSONObject();
        try {
            jsonData.put("homeworkId", homeworkId);
            // Each URL is followed by "|", so ["a","b"] becomes "a|b|" and an empty list becomes
            // "".
            StringBuffer url = new StringBuffer();
            for (int i = 0; i < listUrl.size(); i++) {
                url.append(listUrl.get(i)).append("|");
            }
            // Typed answers are sent only when no image was uploaded. The first empty answer at
            // index i shows question number i+1 and returns before any dialog appears. Answers are
            // keyed by problem text, so two questions with identical text keep only the later
            // answer.
            if (listUrl.size() == 0) {//上传答案
                JSONObject jsonObject = new JSONObject();
                for (int i = 0; i < listData.size(); i++) {
                    AnswerBean bean = listData.get(i);
                    String answer = bean.getAnswer();
                    if (TextUtils.isEmpty(answer)) {
                        ToastUtil.show("请填写第" + (i + 1) + "题");
                        return;
                    } else {
                        jsonObject.put(bean.getProblem(), answer);
                    }
                }
                jsonData.put("answerDetail", jsonObject);
            }
            // answerUrl is always sent, as an empty string in text mode.
            jsonData.put("answerUrl", url.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Nothing is sent until the user confirms; cancelling leaves jsonData built but unused.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确定要提交么?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An answered homework ("1") goes to updataHomework along with its answer id, and
                // anything else goes to insertHomework.
                if (answerState.equals("1")) {//重新提交
                    try {
                        jsonData.put("answerId", homeworkAnswerId);
                        KLog.e("answerJsonData", jsonData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    insertHomeworkPersenter.updataHomework(jsonData);
                } else {
                    KLog.e("answerJsonData", jsonData.toString());
                    insertHomeworkPersenter.insertHomework(jsonData);
                }
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @Override
    public void insertSuccess(String result) {
        progressDialog.dismiss();
        ToastUtil.show(result);
        finish();
    }

    @Override
    public void insertError(String result) {
        progressDialog.dismiss();
        ToastUtil.show(result);
    }

    @Override
    public void updataSuccess(String result) {
        ToastUtil.show(result);
    }

    @Override
    public void updataError(String result) {
        ToastUtil.show(result);
    }

    @Override
    public void getAnswerSuccess(AnswerDetailBean bean) {
        // Both lists are cleared first, so a repeated fetch does not duplicate rows.
        listData.clear();
        listUrl.clear();
        AnswerDetailBean.DataBean data = bean.getData();
        String answerUrl = data.getAnswerUrl();
        // An empty answerUrl means a text answer: each key/value in the answerDetail JSON object
        // becomes a text-mode question with its answer and modification time.
        if (TextUtils.isEmpty(answerUrl)) {
            String answerDetail = data.getAnswerDetail();
            if (!TextUtils.isEmpty(answerDetail)) {
                Gson gson = new Gson();
                Map<String, String> map = gson.fromJson(answerDetail, Map.class);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String problem = entry.getKey();
                    String answer = entry.getValue();
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.setInsertType(1);
                    answerBean.setProblem(problem);
                    answerBean.setAnswer(answer);
                    answerBean.setCreateTime(data.getLmt());
                    listData.add(answerBean);
                }
            }
            topicListAdapter.notifyDataSetChanged();
        } else {
            // The submission time is shown only for image answers.
            homeworkTime.setText(DateUtils.getMillisecondDate2(data.getLmt()));
            // String.split drops trailing empty pieces, so the stored "a|b|" gives the two URLs a
            // and b. The questions are then rebuilt from the detail extra without answers, the
            // same way initData does it.
            String[] split = answerUrl.split("\\|");
            for (int i = 0; i < split.length; i++) {
                listUrl.add(split[i]);
                gridLayouut.setVisibility(View.VISIBLE);
            }
            gridViewAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(homeworkDetail)) {
                String substring = homeworkDetail.substring(0, 1);
                if (substring.equals("[")) {
                    Gson gson = new Gson();
                    List<Object> objects = gson.fromJson(homeworkDetail, new TypeToken<List<Object>>() {
                    }.getType());
                    for (int i = 0; i < objects.size(); i++) {
                        AnswerBean answerBean = new AnswerBean();
                        answerBean.setProblem((String) objects.get(i));
                        listData.add(answerBean);
                    }
                    topicListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Grading decides whether updataBtn appears. Any comment or score hides it, except a score
        // of "F". A missing score shows it even when there is a comment; for example, comment "ok"
        // with an empty score leaves updataBtn visible.
        String evaluate = data.getEvaluate();//评语
        String score = data.getScore();//评分
        if (!TextUtils.isEmpty(evaluate)) {
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateText.setText("评语 ：" + evaluate);
            updataBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(score)) {
            evaluateLayout.setVisibility(View.VISIBLE);
            updataBtn.setVisibility(View.GONE);
            scoreText.setText("评分：" + score);
            if (score.equals("F")) {
                updataBtn.setVisibility(View.VISIBLE);
            }
        } else {
            updataBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取答案失败
     *
     * @param result
     */
    @Override
    public void getAnswerError(String result) {
        ToastUtil.show(result);
    }

    /**
     * 上传图片成功
     *
     * @param list
     */
    @Override
    public void upImgSuccess(List<String> list) {
        // Logs every returned URL before they are appended below.
        for (int i = 0; i < list.size(); i++) {
            KLog.e("upImgSuccess", list.get(i));
        }
        ToastUtil.show("图片上传成功");
        // The upload result is added to the list, so images from an earlier pick are kept.
        listUrl.addAll(list);
        progressDialog.dismiss();
        gridViewAdapter.notifyDataSetChanged();
    }

    /**
     * 上传图片失败
     *
     * @param result
     */
    @Override
    public void upImgError(String result) {
        ToastUtil.show(result);
        progressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with request code 100, RESULT_OK and non-null data are handled. The
        // chosen paths arrive in the "result" string list.
        if (100 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    final ArrayList<String> pathList = data.getStringArrayListExtra("result");
                    final List<File> listFile = new ArrayList<>();
                    // The dialog is shown before the background work starts and is dismissed by
                    // upImgSuccess or upImgError.
                    progressDialog.show();
                    progressDialog.setMessage(getString(R.string.upImg));
                    ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Each path is decoded, compressed, and rewritten as a new JPEG file.
                            // Missing or empty files are skipped, and the remaining files are
                            // uploaded together in one upImage call made from the pool thread.
                            for (int i = 0; i < pathList.size(); i++) {
                                File AttachFile = new File(pathList.get(i));
                                Bitmap smallBitmap = compressImage(BitmapFactory.decodeFile(AttachFile.getPath()));//压缩
                                File file = getFile(smallBitmap);//转换File
                                if (file.exists() && file.length() > 0) {
                                    listFile.add(file);
                                }
                            }
                            insertHomeworkPersenter.upImage(listFile);
                        }
                    });
                }
            }
        }
    }


    /**
     * 获取file为图片存储到本地
     *
     * @param bm
     * @return
     */
    public File getFile(Bitmap bm) {
        // Re-encodes at JPEG quality 50 in memory, then copies the bytes to a file in the external
        // storage root named after the current milliseconds. Exceptions are only printed and the
        // File is still returned, so the caller checks exists() and length().
        long timestamp = System.currentTimeMillis();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        File file = new File(Environment.getExternalStorageDirectory() + "/" + timestamp + ".jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            int x = 0;
            // The bytes are copied in 100 KB chunks.
            byte[] b = new byte[1024 * 100];
            while ((x = is.read(b)) != -1) {
                fos.write(b, 0, x);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }


    //根据Uri获取相册中的图片
    public static Bitmap getBitmapFormUri(AppCompatActivity ac, Uri uri) throws FileNotFoundException, IOException {
        // Decodes in two passes: the first reads only the image bounds so the sample size can be
        // chosen without loading the pixels.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // Dimensions of -1 mean the stream could not be decoded, so null is returned.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以480x800为标准
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // The scale factor comes from the longer side. 1920x1080 gives 1920/480 = 4, 1080x1920
        // gives (int) 2.4 = 2, and a square image matches neither branch, so its factor stays 1.
        if (originalWidth > originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;//optional
        // The first stream was consumed by the bounds pass, so the content is opened again for the
        // real decode.
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        return compressImage(bitmap);//再进行质量压缩
    }

    public static Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first pass uses quality 70. If the result is over 500 KB, the loop re-encodes
        // starting at 100 and lowering by 10 each round. The size check uses integer KB, so up to
        // 500*1024+1023 bytes still passes.
        image.compress(Bitmap.CompressFormat.JPEG, 70, baos);//质量压缩方法，把压缩后的数据存放到baos中
        int options = 100;
        while (baos.toByteArray().length / 1024 > 500) {  //循环判断如果压缩后图片是否大于500kb,大于继续压缩
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        // The compressed bytes are decoded back into a new Bitmap, so callers get the lossy
        // version and not the original pixels.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

}
