package com.example.totomohiro.hnstudy.ui.my.apply.autograph;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.Signing;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39: the handwritten signature board, as the application's declaration (type 0) uses it. */
public class AutographTest extends ServerSupport {

    @Rule
    public final Signing signing = new Signing();

    private String uploadedName(String key) {
        JsonObject file = server.state().find("files", "fileKey", key);
        assertNotNull("not uploaded: " + key, file);
        return file.get("fileName").getAsString();
    }

    @Test
    public void twoSignaturesAreSavedUploadedAndReturned() {
        signing.needSdcard();
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);

        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitForToast("请签写英文签名");
        assertEquals("英文签字板", text(board.getWindow().getDecorView(), R.id.title));

        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        assertEquals(200, shadowOf(board).getResultCode());
        Intent result = shadowOf(board).getResultIntent();
        String[] keys = result.getStringExtra("nameImg").split(",");
        assertEquals(2, keys.length);
        List<String> pngs = new ArrayList<>();
        for (File png : signing.savedPngs()) {
            assertTrue(png.length() > 0);
            pngs.add(png.getName());
        }
        Collections.sort(pngs);
        assertEquals(pngs, Arrays.asList(uploadedName(keys[0]), uploadedName(keys[1])));
    }

    @Test
    public void emptyBoardIsNotSaved() {
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);
        int files = server.state().table("files").size();
        click(board, R.id.btn_save);

        assertEquals("不能提交空的签名", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        assertEquals(files, server.state().table("files").size());
    }
}
