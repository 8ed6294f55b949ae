package com.example.totomohiro.hnstudy.ui.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.UpImageBean;

import java.util.List;

import org.json.JSONException;

/**
 * Hands the uploads and the share post to ShareInteractor with itself as listener, and relays
 * every result unchanged to ShareView.
 */
public class SharePresenter implements ShareInteractor.OnShareListener {
    private ShareInteractor shareInteractor;
    private ShareView shareView;

    public SharePresenter(ShareInteractor shareInteractor, ShareView shareView) {
        this.shareInteractor = shareInteractor;
        this.shareView = shareView;
    }

    /**
     * 上传多张图片: all paths go in one request, in list order.
     */
    public void upImageMany(List<String> filepath) throws JSONException {
        shareInteractor.upImageMany(filepath, this);
    }

    /**
     * 分享课程
     */
    public void submitShare(String shareTitle, String shareContent, String pics, String videoId) throws JSONException {
        shareInteractor.submitShare(shareTitle, shareContent, pics, videoId, this);
    }

    @Override
    public void upImageSuccess(PublicBean bean) {
        shareView.upImageSuccess(bean);
    }

    @Override
    public void shareSuccess(PublicBean bean) {
        shareView.shareSuccess(bean);
    }

    @Override
    public void shareError(String error) {
        shareView.shareError(error);
    }

    @Override
    public void upImageError(String msg) {
        shareView.upImageError(msg);
    }

    @Override
    public void upImageManySuccess(UpImageBean upImageBean) {
        shareView.upImageManySuccess(upImageBean);
    }
}
