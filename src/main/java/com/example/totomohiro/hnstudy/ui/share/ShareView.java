package com.example.totomohiro.hnstudy.ui.share;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.UpImageBean;

/**
 * Screen side of posting a share. Mirrors ShareInteractor's listener; upImageError serves the
 * single and the multiple upload.
 */
public interface ShareView {
    void upImageSuccess(PublicBean bean);//上传一张图片

    void shareSuccess(PublicBean bean);//分享课程成功

    void shareError(String error);

    void upImageError(String msg);

    void upImageManySuccess(UpImageBean upImageBean);//上传多张图片
}
