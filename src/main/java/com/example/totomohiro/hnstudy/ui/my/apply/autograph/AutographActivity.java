/*
 * Lets the user draw a signature with a finger on an image view in landscape, uploads each
 * signature as a PNG, and acts on the returned file reference according to the launch extra type.
 * The touch listener draws line segments onto a bitmap that is created on the first touch. The
 * save button writes that bitmap to the cache directory and uploads it. For types 0 and 1, two
 * signatures are taken in turn, Chinese then English, tracked by num and isUpdate; types 2 and 3
 * take one signature and post it to a contract-signing endpoint.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.autograph;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.IntentUtil;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ThreadPool;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.example.totomohiro.hnstudy.utils.phone.PhoneUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名界面
 */
public class AutographActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Black anti-aliased pen whose stroke width is set again from radio before every segment.
     */
    private Paint paint;
    private Canvas canvas;
    /**
     * Signature image. It stays null until the first ACTION_DOWN, which is how saveBitmap detects
     * that the pad was never touched; canvas draws into it.
     */
    private Bitmap baseBitmap;
    /**
     * Stroke width in pixels. It is set to 8 in initView and again on every ACTION_UP, and is
     * applied to paint on each move.
     */
    float radio;
    @BindView(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @BindView(R.id.btn_resume)
    ImageView btnResume;
    @BindView(R.id.btn_save)
    ImageView btnSave;
    private Button btn_resume;
    private Button btn_save;
    /**
     * Only ever changes from 0 to 1, when the first signature of type 0 or 1 is accepted.
     */
    int num = 0;
    /**
     * Launch mode from the intent extra "type": 0 and 1 collect two signatures, and 2 and 3
     * collect one. With any other value the upload still happens, but its result is not used.
     */
    private int type;
    /**
     * Set by any finger movement and cleared when a signature is accepted or the pad is reset. An
     * upload made while it is false is rejected as empty in the callback, after the file has
     * already been sent.
     */
    private boolean isUpdate = false;
    private String studentId;
    private String declarant;
    private String declarantEn;
    @BindView(R.id.returnBtn)
    ImageView returnBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bigText)
    TextView bigText;

    /**
     * 设置之后产生触控时运行的函数
     */
    private final View.OnTouchListener touch = new View.OnTouchListener() {
        // Last drawn point, so each move event draws only the segment since the previous event.
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 当发生触控时，会返回状态值，通过getAction()来获取具体的状态值
            final int action = event.getAction();
            switch (action) {
                // 手指按下时，获取按下点的位置参数
                case MotionEvent.ACTION_DOWN:
                    // The bitmap takes the view's current size, so the view must already be laid
                    // out when the first touch arrives.
                    if (baseBitmap == null) {
                        baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);

                        canvas = new Canvas(baseBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                    }
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only movement marks the signature as non-empty. A tap with no move draws
                    // nothing and leaves isUpdate unchanged.
                    isUpdate = true;
                    bigText.setVisibility(View.GONE);
                    float stopX = event.getX();
                    float stopY = event.getY();
                    ThreadPool.execute(()-> SystemClock.sleep(1000));
                    paint.setStrokeWidth(radio);
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                    // Moving the start to the current point chains the segments into one stroke.
                    // For example, moves through (10,10), (12,15) and (20,18) after a down at
                    // (10,10) draw two connected segments.
                    startX = event.getX();
                    startY = event.getY();
                    // Setting the bitmap again makes the view show the new segment.
                    iv.setImageBitmap(baseBitmap);
                    break;
                case MotionEvent.ACTION_UP:
                    radio = 8;
                    break;
            }
            // Returning true consumes the down event, so the view keeps receiving the move and up
            // events of the same gesture.
            return true;
        }
    };
    /**
     * Returns the bitmap rotated by alpha degrees, with filtering, and returns null for null
     * input. saveBitmap passes 0, so the image is written unrotated.
     */
    public static Bitmap rotateBitmap(Bitmap origin, int alpha) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        // 围绕原地进行旋转
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
    @Override
    protected void initData() {
        // Forces landscape orientation. type defaults to 0 when the extra is absent; studentId is
        // used only by upDate, for type 1.
        setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        studentId = intent.getStringExtra("studentId");
    }

    @Override
    protected void initView() {

        // Storage and camera permissions are requested at runtime only from Android M, where
        // runtime prompts exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 0x7b);
        }
        // radio must be set before the pen is configured, and it also sets the width of the first
        // stroke.
        radio = 8;
        // 获取签名用的ImageView
        iv = findViewById(R.id.iv);
        // 创建了一个画笔，并对画笔进行了基本的设置
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(radio);
        paint.setColor(Color.BLACK);
        // 设置位图上面执行触屏事件的监听器
        iv.setOnTouchListener(touch);

    }

    /**
     * 该方法用于保存手写的签名结果
     */
    protected void saveBitmap() {
        try {
            // A null bitmap means the pad was never touched, so nothing is written or uploaded.
            if (null == baseBitmap) {
                ToastUtil.show("不能提交空的签名");
                return;
            }
            // The millisecond timestamp keeps file names distinct between saves. upImg deletes the
            // file once the server answers.
            String path = getCacheDir()+"/"+System.currentTimeMillis()+".png";

            File file = new File(path);
            FileOutputStream out = new FileOutputStream(file);
            try {
                Bitmap bitmap = rotateBitmap(baseBitmap, 0);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // Closing the stream before upImg ensures the PNG is fully written when the upload
                // reads it.
                out.close();
            }
           upImg(file);
        } catch (Exception e) {
            e.printStackTrace();
            KLog.e("saveBitmap",e.toString());
            ToastUtil.show("保存图片失败,请检查手机储存权限");
            PhoneUtils.errorSave(4, "保存签名图片失败,请检查手机储存权限"+e);
        }
    }

    private void upImg(File file) {
        // num counts accepted Chinese signatures. For types 0 and 1, an upload while it is 0 is
        // treated as the Chinese signature and any later one as the English one.
        HttpFactory.createOK().upload("https://service.example/haip-file/upload", null, file, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                // The cached PNG is removed in every callback, so a save leaves no file behind
                // once a response arrives.
                file.delete();
                if (data.getCode() == 1000) {


                    // Types 0 and 1 run the same two-step flow and differ only in the last step:
                    // type 0 returns both references to the caller, and type 1 sends them to the
                    // server.
                    if (type == 0) {
                        if (num == 0) {
                            if (isUpdate) {
                                num = 1;
                                isUpdate = false;
                                // Clearing the pad and showing the hint again prepares it for the
                                // English signature. resumeCanvas replaces the bitmap, because the
                                // bitmap is non-null here.
                                resumeCanvas();
                                bigText.setVisibility(View.VISIBLE);
                                title.setText("英文签字板");
                                declarant = data.getData();
                                ToastUtil.show("请签写英文签名");
                            } else {
                                ToastUtil.show("不能提交空的签名");
                            }

                        } else {
                            if (isUpdate) {
                                isUpdate = false;
                                declarantEn = data.getData();
                                Intent intent = getIntent();
                                // The caller receives both references joined by a comma, Chinese
                                // first, in the extra nameImg with result code 200.
                                intent.putExtra("nameImg", declarant+","+declarantEn);
                                setResult(200, intent);
                                finish();
                            } else {
                                ToastUtil.show("不能提交空的签名");
                            }
                        }
                    } else if (type == 1) {
                        if (num == 0) {
                            if (isUpdate) {
                                num = 1;
                                isUpdate = false;
                                resumeCanvas();
                                bigText.setVisibility(View.VISIBLE);
                                title.setText("英文签字板");
                                declarant = data.getData();
                                ToastUtil.show("请签写英文签名");
                            } else {
                                ToastUtil.show("不能提交空的签名");
                            }

                        } else {
                            if (isUpdate) {
                                isUpdate = false;
                                declarantEn = data.getData();
                                upDate();
                            } else {
                                ToastUtil.show("不能提交空的签名");
                            }
                        }
                    } else if (type == 2||type==3){
                        // Types 2 and 3 need only one signature, so num plays no part.
                        if (!isUpdate) {
                            ToastUtil.show("不能提交空的签名");
                            return;
                        }
                        declarant = data.getData();
                        contractSign(data.getData());
                    }

                }else {
                    // Any code other than 1000 counts as a failure, and the server's message is
                    // shown. num and isUpdate keep their values, so the same drawing can be saved
                    // again.
                    ToastUtil.show(data.getMessage());
                }

            }

            @Override
            public void onError(int code, String msg) {
                file.delete();
                ToastUtil.show(msg);
            }

            @Override
            public void onFail(String msg) {
                file.delete();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Sends studentId and both signature references as JSON, and closes the screen only when the
     * server answers with code 1000. On any other outcome the screen stays open and shows the
     * message.
     */
    public void upDate() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("studentId",studentId);
            jsonObject.put("declarant",declarant);
            jsonObject.put("declarantEn",declarantEn);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        KLog.json("jsonData", jsonObject.toString());
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/student/update", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                if (data.getCode() == 1000) {
                    finish();
                }else {
                    ToastUtil.show(data.getMessage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * 该方法用于实现签名画面重绘的功能
     */
    protected void resumeCanvas() {
        // Before the first touch there is no bitmap to clear. After it, a fresh white bitmap the
        // size of the view replaces the old one, and later strokes draw on the new bitmap.
        if (baseBitmap != null) {
            baseBitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            canvas.drawColor(Color.WHITE);
            iv.setImageBitmap(baseBitmap);
        }
    }

    /**
     * Reset also clears isUpdate, so saving a cleared pad is rejected as empty once the upload
     * returns.
     */
    @OnClick({R.id.btn_resume, R.id.btn_save,R.id.returnBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_resume:
                isUpdate = false;
                resumeCanvas();
                break;
            case R.id.btn_save:
                saveBitmap();
                break;
            case R.id.returnBtn:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autograph;
    }

    /**
     * Posts the uploaded signature reference, and on code 1000 uses the returned data. Type 2
     * hands it back to the caller as path with RESULT_OK, and type 3 opens the electronic contract
     * screen with it; both then close this screen.
     */
    public void contractSign( String signPic) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("signPic", signPic);
            KLog.d("TAG", "contractSign: " + jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpFactory.createOK().postJson2000("https://service.example/haip-biz/student/contractSign", jsonObject, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean data) {
                if (data.getCode() == 1000) {
                    AutographActivity.this.declarant = data.getData();
                    if (AutographActivity.this.type == 2){
                        Intent intent = new Intent();
                        intent.putExtra("path",AutographActivity.this.declarant);
                        setResult(RESULT_OK,intent);
                        finish();
                    }else if (AutographActivity.this.type == 3){

                        IntentUtil.go2ElectronicContractActivity(AutographActivity.this,AutographActivity.this.declarant,1);
                        finish();

                    }

                }else {
                    String msg = data.getMessage();
                    ToastUtil.show(msg);
                    KLog.e("TAG", "onSuccess: " + msg);
                }
            }
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
                KLog.e("TAG", "onError: " + msg);

            }


            @Override
            public void onFail(String msg) {
                ToastUtil.show(msg);
                KLog.e("TAG", "onFail: " + msg);
            }
        });
    }
}
