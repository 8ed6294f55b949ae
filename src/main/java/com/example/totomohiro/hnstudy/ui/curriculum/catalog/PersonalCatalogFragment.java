package com.example.totomohiro.hnstudy.ui.curriculum.catalog;

import com.example.totomohiro.hnstudy.view.SignViewPager;

/**
 * The course catalog under the name its binding (PersonalCatalogFragment_ViewBinding) was made
 * for. It is the same screen as CourseCatlogFragment (same three views, same presenter), so it is
 * that class; ButterKnife binds it through PersonalCatalogFragment_ViewBinding. Nothing opens it:
 * use CourseCatlogFragment.
 */
public class PersonalCatalogFragment extends CourseCatlogFragment {

    public PersonalCatalogFragment(SignViewPager pagerPersonalDetails) {
        super(pagerPersonalDetails);
    }

    public PersonalCatalogFragment() {
    }
}
