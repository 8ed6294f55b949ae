/*
 * Callbacks the details screen implements: one pair for loading course details and one for the
 * result of a follow request, both fed by LiveDetailsPersenter.
 */
package com.example.totomohiro.hnstudy.ui.live.details;

import com.example.totomohiro.hnstudy.entity.PublicBean;
import com.example.totomohiro.hnstudy.entity.course.CourseDetailsBean;

public interface LiveDetailsView {
    void onDetailsSuccess(CourseDetailsBean entry);
    void onDetailsError(String error);
    void onFocusSuccess(PublicBean entry);
    void onFocusError(String error);
}
