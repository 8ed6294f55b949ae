/*
 * Finds the videoplayer view for CourseAudioActivity, by default from the activity's window decor
 * view, and clears the field on unbind. A view id that is missing or has the wrong type throws at
 * bind time. Unbinding twice throws IllegalStateException.
 */
package com.example.totomohiro.hnstudy.ui.curriculum.map3;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ui.video.JzvdStdMp3;

public class CourseAudioActivity_ViewBinding implements Unbinder {
  private CourseAudioActivity target;

  public CourseAudioActivity_ViewBinding(CourseAudioActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseAudioActivity_ViewBinding(CourseAudioActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JzvdStdMp3.class);
  }

  @Override
  public void unbind() {
    CourseAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
  }
}
