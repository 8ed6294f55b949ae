/*
 * Opens two screens directly with Robolectric. The first is CourseAudioActivity, whose player is
 * checked for the fixed MP3 address it sets. The second is ShowImgActivity, given a download URL
 * on the stub server for the first row of its files table. The viewer check passes once the
 * ImageView has a drawable; it says nothing about the picture's content.
 */
package com.example.totomohiro.hnstudy.ui;

import android.content.Intent;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.curriculum.map3.CourseAudioActivity;
import com.example.totomohiro.hnstudy.ui.image.ShowImgActivity;
import com.example.totomohiro.hnstudy.ui.video.JzvdStdMp3;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;

/** Screens nothing opens yet: the demo MP3 player and the picture viewer. */
public class UnlinkedScreensTest extends ServerSupport {

    @Test
    public void audioScreenSetsUpItsFixedMp3() {
        // Marks Jzvd's Wi-Fi tip dialog as already shown before the player is set up.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        CourseAudioActivity screen = start(CourseAudioActivity.class);
        JzvdStdMp3 player = screen.findViewById(R.id.videoplayer);
        assertEquals("https://img.tukuppt.com/newpreview_music/08/99/52/5c8979e84ec822372.mp3",
                player.jzDataSource.getCurrentUrl());
    }

    /** The picture is one of the placeholder PNGs the server stand-in keeps for its seeded pictures. */
    @Test
    public void pictureViewerShowsThePictureOfItsUrl() {
        // The fileKey of the first row of the server's files table; the download address below
        // asks for that file.
        String key = server.state().table("files").get(0).get("fileKey").getAsString();
        Intent intent = new Intent().putExtra("url", server.url() + "/haip-file/download?fileUrl=" + key);
        ShowImgActivity screen = Robolectric.buildActivity(ShowImgActivity.class, intent).setup().get();
        ImageView image = screen.findViewById(R.id.showImage);
        // The picture loads off the main thread, so waitFor idles the looper until a drawable is
        // set, and fails after 10 s.
        waitFor(() -> image.getDrawable() != null);
    }
}
