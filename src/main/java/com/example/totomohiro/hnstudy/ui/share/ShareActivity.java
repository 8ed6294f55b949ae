/*
 * Lets the user type a title and content, pick up to three images into a grid, and post a share
 * tied to the "videoId" extra of the launching Intent. listImg holds the chosen paths followed by
 * an empty-string slot, which the grid draws as an add button while fewer than three images are
 * held. Tapping that slot opens the picker, and onActivityResult puts the results at the front of
 * the list. On submit, any images are uploaded first; upImageManySuccess fills sb with the
 * returned strings and only then sends the share.
 */
package com.example.totomohiro.hnstudy.ui.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.UpImageBean;
import com.example.totomohiro.hnstudy.utils.BarUtils;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.Select_ImageUtils;
import com.example.totomohiro.hnstudy.utils.ToastUtil;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShareActivity extends BaseActivity implements ShareView {

    /**
     * Request code given to the picker popup and checked in onActivityResult to recognise its
     * result.
     */
    public static final int SELECT_IMAGE_ONE = 100;


    @BindView(R.id.imgGrid)
    GridView imgGrid;
    @BindView(R.id.returnBtn)
    TextView returnBtn;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    @BindView(R.id.title)
    EditText title;



    private GridBase gridBase;
    /**
     * Image paths with the newest picks first, plus a trailing "" slot while fewer than three are
     * held; the click handler and the adapter both read the last element to tell whether the slot
     * is present.
     */
    private List<String> listImg = new ArrayList<>();
    private SharePresenter sharePresenter;
    /**
     * Collects the uploaded image strings, each followed by "|", to send as the pictures value; it
     * is cleared at the start of every submit so a retry does not repeat earlier results.
     */
    StringBuffer sb=new StringBuffer();
    /**
     * Null if the launching Intent has no "videoId" extra; it is passed as is to submitShare.
     */
    private String videoId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        // Starts with only the add slot, so the grid first shows a single add icon.
        listImg.add("");
        videoId = getIntent().getStringExtra("videoId");
        setAdapter();
        setListener();
    }

    private void setListener() {
        imgGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup opens only when the tapped cell is the last one, the add slot. Its
                // limit is 4 minus the list size, which counts the slot: [""] allows 3 picks, [a,
                // ""] allows 2, and [a, b, ""] allows 1.
                if (listImg.get(listImg.size() - 1).equals("")) {
                    if (listImg.size()<4) {
                        if (position == listImg.size() - 1) {
                            Select_ImageUtils.showSelectPopup(ShareActivity.this, 4 - listImg.size(), SELECT_IMAGE_ONE);
                        }
                    }
                } else {
                    if (listImg.size()<3) {
                        if (position == listImg.size() - 1) {
                            Select_ImageUtils.showSelectPopup(ShareActivity.this, 4 - listImg.size(), SELECT_IMAGE_ONE);
                        }
                    }
                }
            }
        });
    }

    private void setAdapter() {
        gridBase = new GridBase();
        imgGrid.setAdapter(gridBase);
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarFullTransparent(this);

        // Gives the image selector library a loader that draws each path with Glide; this runs in
        // initView, before any popup can be opened.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // The presenter gets a new ShareInteractor and this activity as its view.
        sharePresenter=new SharePresenter(new ShareInteractor(),this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_IMAGE_ONE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    ArrayList<String> list = data.getStringArrayListExtra("result");
                    // New paths go before the existing ones, so the "" slot stays last. If that
                    // makes four entries, index 3, the slot, is dropped: [""] plus three picks
                    // gives [a, b, c, ""] and then [a, b, c].
                    listImg.addAll(0, list);
                    if (listImg.size()>3) {
                        listImg.remove(3);
                    }
                    gridBase.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Grid adapter over listImg; getItem and getItemId return fixed values, so every cell reads
     * its entry straight from listImg by position.
     */
    class GridBase extends BaseAdapter {
        @Override
        public int getCount() {
            return listImg.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every cell; convertView is not reused.
            View view = LayoutInflater.from(ShareActivity.this).inflate(R.layout.item_image, null);
            ImageView img = view.findViewById(R.id.img);
            // Which cells show a picture depends on the list size and on whether the last entry is
            // the "" slot: image paths go through setImageURI, and the slot gets the add icon.
            if (listImg.size() == 1) {
                    img.setImageResource(R.mipmap.add_img_icon);
            } else if (listImg.size() == 2) {
                if (position == 0) {
                    img.setImageURI(Uri.parse(listImg.get(position)));
                } else {
                    img.setImageResource(R.mipmap.add_img_icon);
                }

            } else if (listImg.size() == 3) {
                if (listImg.get(2).equals("")) {
                    if (position==0||position==1){
                        img.setImageURI(Uri.parse(listImg.get(position)));
                    }else {
                        img.setImageResource(R.mipmap.add_img_icon);
                    }
                } else {
                    if (position==0||position==1||position==2){
                        img.setImageURI(Uri.parse(listImg.get(position)));
                    }
                }


            }else if (listImg.size()==4){
                if (position==0||position==1||position==2){
                    img.setImageURI(Uri.parse(listImg.get(position)));
                }
            }

            return view;
        }
    }

    @OnClick({R.id.returnBtn, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                sb.delete(0,sb.length());
                String sharetitle = title.getText().toString();
                String sharecontent = content.getText().toString();
                // Both fields must be non-empty; otherwise a toast is shown and nothing is sent.
                if (TextUtils.isEmpty(sharetitle)||TextUtils.isEmpty(sharecontent)){
                    ToastUtil.show("请输入要分享的内容");
                    return;
                }
                // A size of one means only the slot is present, so the share is sent at once with
                // an empty sb.
                if (listImg.size()<=1){
                    submit(sharetitle,sharecontent);
                }else {
                    // The slot is left out of a copy of listImg so it is not uploaded as a file.
                    List<String> upList = new ArrayList<>(listImg);
                    if (upList.get(upList.size()-1).equals("")){
                        upList.remove(upList.size()-1);
                    }
                    // Stays disabled while the upload runs; it is enabled again by upImageError,
                    // by shareError, or when a JSONException is thrown here.
                    submitBtn.setEnabled(false);
                    try {
                        sharePresenter.upImageMany(upList);
                    } catch (JSONException e) {
                        submitBtn.setEnabled(true);
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.returnBtn:
                finish();
                break;
        }
    }

    /**
     * Sends the share with sb as the pictures string; a JSONException is only printed.
     */
    private void submit(String sharetitle,String sharecontent){
        try {
            sharePresenter.submitShare(sharetitle, sharecontent, sb.toString(),videoId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty; images on this screen are uploaded through upImageMany.
     */
    @Override
    public void upImageSuccess(PublicBean bean) {

    }

    @Override
    public void shareSuccess(PublicBean bean) {
        // Closes the screen and shows the server's message.
        finish();
        ToastUtil.show(bean.getMessage());
    }

    @Override
    public void shareError(String msg) {
        submitBtn.setEnabled(true);
        ToastUtil.show(msg);
    }

    /**
     * Enabling the button again lets the user retry; the error is only written to the log.
     */
    @Override
    public void upImageError(String msg) {
        submitBtn.setEnabled(true);
        KLog.e("image.....","失败"+msg);
    }

    @Override
    public void upImageManySuccess(UpImageBean bean) {
        // Each returned string gets a trailing "|", so ["p1", "p2"] gives "p1|p2|". The title and
        // content are read again from the fields before the share is sent.
        List<String> list = bean.getData();
        for (int i=0;i<list.size();i++){
            sb.append(list.get(i)+"|");
        }
        submit(title.getText().toString(),content.getText().toString());

    }

    @BindView(R.id.content)
    EditText content;
}
