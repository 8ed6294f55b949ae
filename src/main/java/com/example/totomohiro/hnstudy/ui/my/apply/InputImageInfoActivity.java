/*
 * Runs the screen where a student picks nine application images, previews each one in its button,
 * uploads it, and collects the returned URLs in one shared JSONObject. A click on an image button
 * opens the picker with a request code. onActivityResult turns that code into a slot index from 0
 * to 8, and upImage's async callback stores the URL under that slot's JSON key. initData asks the
 * presenter for existing student info, and getStudentInfoSuccess sets data and isUpdata. saveData
 * then sends jsonObject as an update carrying studentId, or as a new save. So the info request has
 * to finish before next is pressed if the update path is wanted.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseActivity;
import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.apply.StudentInfoBean;
import com.example.totomohiro.hnstudy.entity.city.CityBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean;
import com.example.totomohiro.hnstudy.entity.home.BannerBean2;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoInteractor;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentInfoView;
import com.example.totomohiro.hnstudy.ui.my.apply.personalInfoModel.InputStudentPersenter;
import com.example.totomohiro.hnstudy.utils.KLog;
import com.example.totomohiro.hnstudy.utils.Select_ImageUtils;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InputImageInfoActivity extends BaseActivity implements InputStudentInfoView {


    ImageView returnPublic;
    TextView titlePublic;
    ImageButton imgIdCardFront;
    ImageButton imgIdCardOther;
    ImageButton imgNameCardFront;
    ImageButton imgNameCardOther;
    ImageButton imgNameCardEnFront;
    ImageButton imgNameCardEnOther;
    ImageButton imgRecommendLetterFront;
    ImageButton imgRecommendLetterOther;
    ImageButton imgStudentImg;
    Button saveBtn;
    Button returnBtn;
    Button nextBtn;
    ImageView menuBtn;
    /**
     * Built in initData with this activity as its view, so its results arrive through the
     * InputStudentInfoView callbacks further down.
     */
    private InputStudentPersenter inputStudentPersenter;

    /**
     * Student record from getStudentInfoSuccess; it is non-null exactly when isUpdata is true, and
     * saveData reads its studentId only in that case.
     */
    private StudentInfoBean.DataBean data;

    /**
     * Decides in saveData between updataStudentInfo and saveStudentInfo; it stays false until
     * getStudentInfoSuccess gets a non-null record.
     */
    boolean isUpdata = false;

    private List<String> listUri = new ArrayList<>();

    //接口实现数据提交
    private JSONObject jsonObject = new JSONObject();

    //回调的常量
    public static final int SELECT_IMAGE_ONE = 100;
    /**
     * Each request code goes to Select_ImageUtils and comes back in onActivityResult, which maps
     * 100→slot 0, 200→slot 1 and so on up to 900→slot 8; the codes must stay distinct or two
     * buttons would fill the same slot.
     */
    public static final int SELECT_IMAGE_TWO = 200;
    public static final int SELECT_IMAGE_THREE = 300;
    public static final int SELECT_IMAGE_FOUR = 400;


    public static final int SELECT_IMAGE_FIVE = 500;
    public static final int SELECT_IMAGE_SIX = 600;

    public static final int SELECT_IMAGE_SEVEN = 700;
    public static final int SELECT_IMAGE_EIGHT = 800;


    public static final int SELECT_IMAGE_NINE = 900;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_image_info;
    }

    @Override
    protected void initData() {
        // The getStudentInfo result comes back through getStudentInfoSuccess or
        // getStudentInfoError; until then isUpdata is false, so a save made before the reply uses
        // the new-record path.
        inputStudentPersenter = new InputStudentPersenter(new InputStudentInfoInteractor(), this);
        inputStudentPersenter.getStudentInfo(this);
    }

    @Override
    protected void initView() {
        // Registers a Glide-backed loader on ISNav's singleton; ISNav calls displayImage with a
        // path and target ImageView when it needs to draw an image.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        menuBtn.setVisibility(View.GONE);
        titlePublic.setText("\u5b66\u5458\u7533\u8bf7");
    }

    /**
     * Receives clicks from the debouncing listeners set in the binding class and branches on the
     * view id. Both return controls close the screen, next submits jsonObject, and each image
     * button opens the picker with 1 and its own request code.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returnPublic:
            case R.id.returnBtn:
                finish();
                break;
            case R.id.nextBtn:
                saveData();
                break;

            case R.id.imgIdCardFront:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_ONE);
                break;
            case R.id.imgIdCardOther:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_TWO);
                break;
            case R.id.imgNameCardFront:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_THREE);
                break;
            case R.id.imgNameCardOther:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_FOUR);
                break;
            case R.id.imgNameCardEnFront:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_FIVE);
                break;
            case R.id.imgNameCardEnOther:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_SIX);
                break;
            case R.id.imgRecommendLetterFront:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_SEVEN);
                break;
            case R.id.imgRecommendLetterOther:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_EIGHT);
                break;

            case R.id.imgStudentImg:
                Select_ImageUtils.showSelectPopup(this, 1, SELECT_IMAGE_NINE);
                break;


            default:
                break;
        }
    }


    /**
     * Both branches send the same jsonObject, which holds only URLs uploaded on this screen, plus
     * studentId on the update path. Images shown from the loaded record are not copied into it, so
     * an update carries only newly uploaded slots. The outcome arrives at
     * onUpdataSuccess/onSaveSuccess or the matching error callbacks.
     */
    private void saveData() {
        if (isUpdata) {
            try {
                jsonObject.put("studentId", data.getStudentId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            inputStudentPersenter.updataStudentInfo(this, jsonObject);
        } else {
            inputStudentPersenter.saveStudentInfo(this, jsonObject, "", "", "");
        }
    }




    //上传
    private void upImage(String path, final int finalI) {

        // finalI is the slot index from onActivityResult (0 to 8). The upload finishes
        // asynchronously, so the JSON key is set only when onSuccess runs with code 1000. A
        // different code, onError or onFail only logs, and the slot keeps whatever value it had
        // before.
        File file = new File(path);
        String url = "https://service.example/file/upload";
        HttpFactory.createOK().upload(url, null, file, new NetWorkCallBack<PublicBean>() {
            @Override
            public void onSuccess(PublicBean publicBean) {
                // Example: the picture for requestCode 300 arrives here with finalI 2; if the
                // response code is 1000, its data string is stored as nameCardFront.
                if (publicBean.getCode() == 1000) {
                    String ImageUrl = publicBean.getData();
                    KLog.e("ImageUrl", ImageUrl);
                    try {
                        // Index-to-key map that must match the slot numbers used in
                        // onActivityResult. An index outside 0..8 stores nothing, and uploading a
                        // slot again replaces the earlier URL because put overwrites the key.
                        if (finalI == 0) {
                            jsonObject.put("idCardFront", ImageUrl);
                        } else if (finalI == 1) {
                            jsonObject.put("idCardOther", ImageUrl);
                        } else if (finalI == 2) {
                            jsonObject.put("nameCardFront", ImageUrl);
                        } else if (finalI == 3) {
                            jsonObject.put("nameCardOther", ImageUrl);
                        } else if (finalI == 4) {
                            jsonObject.put("nameCardFrontEn", ImageUrl);
                        } else if (finalI == 5) {
                            jsonObject.put("nameCardOtherEn", ImageUrl);
                        } else if (finalI == 6) {
                            jsonObject.put("recommendLetter", ImageUrl);
                        } else if (finalI == 7) {
                            jsonObject.put("recommendLetterEn", ImageUrl);
                        } else if (finalI == 8) {
                            jsonObject.put("studentPic", ImageUrl);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    KLog.e("ImageUrl", publicBean.getMessage());
                }

            }

            @Override
            public void onError(int code, String msg) {
                KLog.e("ImageUrl", msg);
            }

            @Override
            public void onFail(String msg) {
                KLog.e("ImageUrl", msg);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_IMAGE_ONE && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            ShowImageUtils.showUriImageView(this, path, imgIdCardFront);
            upImage(path, 0);


        } else if (requestCode == SELECT_IMAGE_TWO && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            ShowImageUtils.showUriImageView(this, path, imgIdCardOther);
            upImage(path, 1);
        } else if (requestCode == SELECT_IMAGE_THREE && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 2);
            ShowImageUtils.showUriImageView(this, path, imgNameCardFront);
        } else if (requestCode == SELECT_IMAGE_FOUR && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 3);
            ShowImageUtils.showUriImageView(this, path, imgNameCardOther);
        } else if (requestCode == SELECT_IMAGE_FIVE && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 4);
            ShowImageUtils.showUriImageView(this, path, imgNameCardEnFront);
        } else if (requestCode == SELECT_IMAGE_SIX && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 5);
            ShowImageUtils.showUriImageView(this, path, imgNameCardEnOther);
        } else if (requestCode == SELECT_IMAGE_SEVEN && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 6);
            ShowImageUtils.showUriImageView(this, path, imgRecommendLetterFront);
        } else if (requestCode == SELECT_IMAGE_EIGHT && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 7);
            ShowImageUtils.showUriImageView(this, path, imgRecommendLetterOther);
        } else if (requestCode == SELECT_IMAGE_NINE && resultCode == RESULT_OK && data != null) {
            List<String> imgList = data.getStringArrayListExtra("result");
            String path = imgList.get(0);
            upImage(path, 8);
            ShowImageUtils.showUriImageView(this, path, imgStudentImg);
        }

    }

    @Override
    public void getStudentInfoSuccess(StudentInfoBean studentInfoBean) {
        // A non-null record switches the screen to update mode and loads its nine stored image
        // URLs into the matching buttons in the same slot order as upImage. A null record keeps
        // save mode and leaves the buttons unchanged.
        data = studentInfoBean.getData();
        if (data != null) {
            isUpdata = true;
            String srcIdCardFront = data.getIdCardFront();
            String srcIdCardOther = data.getIdCardOther();
            String nameCardFront = data.getNameCardFront();
            String nameCardOther = data.getNameCardOther();
            String nameCardFrontEn = data.getNameCardFrontEn();
            String nameCardOtherEn = data.getNameCardOtherEn();
            String recommendLetter = data.getRecommendLetter();
            String recommendLetterEn = data.getRecommendLetterEn();
            String studentPic = data.getStudentPic();


            ShowImageUtils.showImageView(this, srcIdCardFront, imgIdCardFront);
            ShowImageUtils.showImageView(this, srcIdCardOther, imgIdCardOther);
            ShowImageUtils.showImageView(this, nameCardFront, imgNameCardFront);
            ShowImageUtils.showImageView(this, nameCardOther, imgNameCardOther);
            ShowImageUtils.showImageView(this, nameCardFrontEn, imgNameCardEnFront);
            ShowImageUtils.showImageView(this, nameCardOtherEn, imgNameCardEnOther);
            ShowImageUtils.showImageView(this, recommendLetter, imgRecommendLetterFront);
            ShowImageUtils.showImageView(this, recommendLetterEn, imgRecommendLetterOther);
            ShowImageUtils.showImageView(this, studentPic, imgStudentImg);

        } else {
            isUpdata = false;
        }

    }

    @Override
    public void onSaveSuccess(String code) {
        // Reached after saveStudentInfo succeeds; it logs the submitted JSON and closes the
        // screen.
        KLog.json("jsonObjects", jsonObject.toString());
        finish();
    }

    @Override
    public void onSaveError(String error) {

    }

    @Override
    public void onUpdataSuccess(String code) {
        // Reached after updataStudentInfo succeeds; it logs the JSON that held studentId and the
        // uploaded URLs, then closes the screen.
        KLog.json("jsonObject", jsonObject.toString());
        finish();
    }

    @Override
    public void onUpdataError(String error) {

    }

    /**
     * Empty body, so a failed info load leaves isUpdata false and the next submit creates a new
     * record instead of updating one.
     */
    @Override
    public void getStudentInfoError(String string) {

    }

    /**
     * The province, city, county, channel, country, education, major and working-life callbacks
     * here all have empty bodies, so any result the presenter sends for them is dropped.
     */
    @Override
    public void getProvinceSuccess(CityBean cityBean) {

    }

    @Override
    public void getCitySuccess(CityBean cityBean) {

    }

    @Override
    public void getCountySuccess(CityBean cityBean) {

    }

    @Override
    public void getChannelCodeError(String string) {

    }

    @Override
    public void getChannelCodeSuccess(BannerBean2 bannerBean2) {

    }

    @Override
    public void getCountrySuccess(BannerBean bannerBean) {

    }

    @Override
    public void getMajorListError(String string) {

    }

    @Override
    public void getEducationSuccess(BannerBean educationBean) {

    }

    @Override
    public void getMajorListSuccess(BannerBean majorBean) {

    }

    @Override
    public void getWorkingLifeSuccess(BannerBean workinglifeBean) {

    }
}
