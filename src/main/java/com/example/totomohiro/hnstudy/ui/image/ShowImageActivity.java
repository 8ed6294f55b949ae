/*
 * Shows images from URLs in a full-screen pager and can save the current image to external
 * storage. initData builds the adapter over urlList, copies the "url" intent extra into it and
 * shows page 0. The page listener keeps the counter text and position in step. A click on the
 * download view runs a background task that fetches the image at position, writes it to a PNG file
 * named by time and sends message 111 to a main-thread handler. That handler shows a toast,
 * inserts the image into the media store and sends media-scan broadcasts; a failure posts a
 * failure toast instead.
 */
package com.example.totomohiro.hnstudy.ui.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.adapter.PhotoPagerAdapter;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.ThreadPool;
import com.example.totomohiro.hnstudy.utils.ToastUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class ShowImageActivity extends BaseActivity {

    /**
     * These are package-private so the binding class in this package can assign them.
     */
    ViewPager viewPager;
    TextView tvNum;
    TextView downloadImage;
    ImageView returnShowImage;
    private PhotoPagerAdapter viewPagerAdapter;
    /**
     * Handed to the adapter in setAdapter and filled afterwards in initParam, which then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<String> urlList = new ArrayList<>();
    /**
     * Holds the URLs read from the intent before initParam copies them into urlList; the shown
     * code adds exactly one entry.
     */
    private final ArrayList<String> listData = new ArrayList<>();
    /**
     * Index of the page to save. The page listener writes it on the main thread and the download
     * task reads it on a pool thread.
     */
    private int position;
    /**
     * The download task sets this folder and the handler later passes it to the scan broadcasts,
     * so message 111 relies on the task having set it.
     */
    private File files;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // setFullscreen calls requestWindowFeature, which the platform accepts only before a
        // content view is set, so this call has to stay ahead of that.
        setFullscreen();
        return R.layout.activity_show_img;
    }

    @Override
    protected void initData() {
        BarUtils.setStatusBarFullTransparent(this);
        Intent intent = getIntent();
        // The adapter must exist before initParam runs, because initParam notifies it; adding the
        // URL first would leave viewPagerAdapter null there.
        setAdapter();
        String url = intent.getStringExtra("url");
        listData.add(url);
        initParam(listData);
        viewPager.setCurrentItem(0);
        returnShowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Appends every entry of data to urlList through an array copy and refreshes the adapter. An
     * empty list adds nothing but still notifies, and a missing "url" extra becomes a null entry.
     */
    private void initParam(ArrayList<String> data) {
        String[] temp = new String[data.size()];
        data.toArray(temp);
        Collections.addAll(urlList, temp);
        viewPagerAdapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        viewPagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), urlList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The counter is 1-based. On the first of three pages i is 0, so the text reads
                // 1/3.
                tvNum.setText(i + 1 + "/" + urlList.size());
                position = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private Bitmap bitmap;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 111 is the code the download task sends after the file is written; any other code is
            // ignored.
            if (msg.what == 111) {
                ToastUtil.show("图片已保存到本地");
                long time = System.currentTimeMillis();
                try {
                    // A FileNotFoundException from this path-based insert is only logged, so the
                    // bitmap insert and broadcasts below still run.
                    MediaStore.Images.Media.insertImage(getContentResolver(), Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "xczf/", time + ".png", null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // bitmap was decoded by the download task before it sent 111.
                MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, time + "", "description");
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(files)));
                // Before KitKat, a mounted broadcast goes out for the folder and the else branch
                // adds one for the storage root. From KitKat on, the folder gets a second scan
                // request instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "xczf/")));
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(files));
                    sendBroadcast(intent);
                } else {
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
            }
        }
    };

    public void setFullscreen() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private String newPath;

    /**
     * Called through the click listener set in the binding class. The download goes to ThreadPool
     * so that network and file I/O stay off the main thread.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.downloadImage) {
            ThreadPool.execute(runnable);
        }
    }

    /**
     * Opens the URL twice. The first stream is decoded into bitmap for the media store, and the
     * second is copied byte for byte into xczf under external storage. Then message 111 is sent.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // position is read once at the start, so a page change during the download does not
            // change which URL is saved.
            String iPath = urlList.get(position);
            KLog.e("iPath", iPath);
            InputStream in = null;
            InputStream is = null;
            FileOutputStream os = null;
            try {
                URL url = new URL(iPath);
                in = url.openStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();

                files = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "xczf/");
                // If the folder cannot be made, opening the output file below throws an
                // IOException, which ends in the failure toast.
                if (!files.exists()) {
                    files.mkdirs();
                }

                is = url.openStream();
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/xczf/";
                // The file name is the current time in milliseconds plus .png, so saving the same
                // image twice makes two files.
                newPath = savePath + System.currentTimeMillis() + ".png";
                File file = new File(newPath);

                os = new FileOutputStream(file);
                int read;
                // Copies one byte per read call until read returns -1 at the end of the stream.
                while ((read = is.read()) != -1) {
                    os.write(read);
                }
                os.close();
                is.close();
                // Sent only after both streams are closed, so the handler runs on a complete file.
                handler.sendEmptyMessage(111);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                showSaveFailed();
            } catch (IOException e) {
                e.printStackTrace();
                showSaveFailed();
            } finally {
                closeQuietly(in);
                closeQuietly(is);
                closeQuietly(os);
            }
        }
    };

    private void showSaveFailed() {
        // Posting through the main-looper handler puts the toast on the UI thread, because this is
        // called from the pool thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.show("图片保存失败");
            }
        });
    }

    /**
     * Closes c when it is non-null and only logs an IOException, so cleanup in finally cannot
     * throw over the original error.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
