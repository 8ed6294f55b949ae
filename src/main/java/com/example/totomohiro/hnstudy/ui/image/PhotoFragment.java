package com.example.totomohiro.hnstudy.ui.image;

import android.os.Bundle;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.base.BaseFragment;
import com.example.totomohiro.hnstudy.utils.ShowImageUtils;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of the image pager (ShowImageActivity): shows the picture at one URL, whole, in a
 * PhotoView that pinches and double-taps to zoom. The URL travels in the arguments under "url",
 * so the page survives being recreated by the fragment manager.
 */
public class PhotoFragment extends BaseFragment {

    /** Key of the picture's URL in the arguments. */
    public static final String KEY_URL = "url";

    PhotoView mPhotoView;
    private String url;

    /** A page showing the picture at url (a web address or a local file path). */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_photo;
    }

    /** A bundle with "url" replaces the picture's URL; one without it changes nothing. */
    @Override
    public void setBundle(Bundle bundle) {
        if (bundle != null && bundle.containsKey(KEY_URL)) {
            url = bundle.getString(KEY_URL);
        }
    }

    @Override
    protected void initView(View view) {
        // mPhotoView is bound by PhotoFragment_ViewBinding from BaseFragment.
    }

    @Override
    protected void initData() {
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        // A missing URL leaves the page empty; a failed load leaves it as it was.
        if (url != null && !url.isEmpty() && getActivity() != null) {
            ShowImageUtils.showImageView4(getActivity(), url, mPhotoView);
        }
    }
}
