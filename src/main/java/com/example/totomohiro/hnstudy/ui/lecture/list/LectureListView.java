/*
 * Contract through which the presenter delivers a loaded lecture page or an error message to the
 * screen.
 */
package com.example.totomohiro.hnstudy.ui.lecture.list;

import com.example.totomohiro.hnstudy.entity.main.home.VideoLectureListBean;

public interface LectureListView {
    void onVideoLectureListSuccess(VideoLectureListBean bean);

    void onVideoLectureListError(String message);
}
