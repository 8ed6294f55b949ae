/*
 * Tests of the signature board against the fake server, driving it with strokes from the Signing
 * rule. The first test checks the board's two-step flow: a Chinese signature, a prompt and title
 * switch for the English one, then both uploaded, returned with result code 200 as one
 * comma-separated extra, and no PNG left behind. The second checks that saving an empty board is
 * refused and leaves the files table unchanged.
 */
package com.example.totomohiro.hnstudy.ui.my.apply.autograph;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.Signing;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The handwritten signature board, as the application's declaration (type 0) uses it. */
public class AutographTest extends ServerSupport {

    /**
     * Supplies the sdcard setup, stroke drawing and the list of saved PNGs that the tests check.
     */
    @Rule
    public final Signing signing = new Signing();

    @Test
    public void twoSignaturesAreSavedUploadedAndReturned() throws Exception {
        signing.needSdcard();
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);

        Signing.stroke(board);
        click(board, R.id.btn_save);
        // After the first signature the board asks for the English one instead of finishing.
        waitForToast("请签写英文签名");
        assertEquals("英文签字板", text(board.getWindow().getDecorView(), R.id.title));

        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        assertEquals(200, shadowOf(board).getResultCode());
        Intent result = shadowOf(board).getResultIntent();
        String[] addresses = result.getStringExtra("nameImg").split(",");
        assertEquals(2, addresses.length);
        // each signature was uploaded as a PNG, and no copy stays on the device
        for (String address : addresses) {
            // Bytes 1 to 3 of every PNG file spell PNG, so this shows each address serves a real
            // PNG.
            assertEquals("PNG", new String(fetch(address), 1, 3, StandardCharsets.US_ASCII));
        }
        // Neither the rule's saved-file list nor the cache directory keeps a PNG after upload.
        assertTrue(signing.savedPngs().isEmpty());
        assertEquals(0, board.getCacheDir().list((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void emptyBoardIsNotSaved() {
        signIn(MOBILE, PASSWORD);
        Activity board = start(AutographActivity.class);
        // The files count is taken before the tap so that any upload would change it.
        int files = server.state().table("files").size();
        click(board, R.id.btn_save);

        assertEquals("不能提交空的签名", ShadowToast.getTextOfLatestToast());
        assertFalse(board.isFinishing());
        assertEquals(files, server.state().table("files").size());
    }
}
