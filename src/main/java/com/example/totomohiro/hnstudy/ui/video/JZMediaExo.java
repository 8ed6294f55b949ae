package com.example.totomohiro.hnstudy.ui.video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The media engine the app's players are set up with (setUp(url, title, screen, JZMediaExo.class)).
 * Its name comes from ExoPlayer, which is not served here, so it hands every call on to the
 * player library's own Android MediaPlayer engine, JZMediaSystem. The player creates it by
 * reflection through the (Jzvd) constructor when a video starts.
 */
public class JZMediaExo extends JZMediaSystem {

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
