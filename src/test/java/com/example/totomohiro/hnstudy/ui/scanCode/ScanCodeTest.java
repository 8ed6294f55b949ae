/*
 * Hands scanned text to the scanner screen's ZXingView through onTextScanned and checks where the
 * app goes next. A code carrying the signed-in mobile with type 0 opens AutographActivity with
 * type 1 and finishes the scanner. On that board, two strokes saved in turn become the Chinese and
 * English declarant signatures stored on the server. A code for another mobile, or text that is
 * not such JSON, only shows a toast and leaves the scanner open.
 */
package com.example.totomohiro.hnstudy.ui.scanCode;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.Signing;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning the web portal's signing code, then signing the declaration on the board. */
public class ScanCodeTest extends ServerSupport {

    @Rule
    public final Signing signing = new Signing();

    /**
     * The view returns true only while it is spotting and has a delegate, so each assertTrue on it
     * also confirms that the screen started scanning.
     */
    private static boolean scan(Activity scanner, String text) {
        return ((ZXingView) scanner.findViewById(R.id.zxingview)).onTextScanned(text);
    }

    @Test
    public void ownCodeOpensTheBoardAndBothSignaturesBecomeTheDeclarant() throws Exception {
        signing.needSdcard();
        signIn(MOBILE, PASSWORD);
        Activity scanner = start(ScanCodeActivity.class);

        assertTrue(scan(scanner, "{\"mobile\":\"" + MOBILE + "\",\"type\":0}"));
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(AutographActivity.class.getName(), next.getComponent().getClassName());
        // The board learns from this extra which signing it serves; this code must yield 1.
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(scanner.isFinishing());

        // The board is built from the exact intent the scanner started, so it receives the
        // scanner's extras.
        Activity board = Robolectric.buildActivity(AutographActivity.class, next).setup().get();
        Signing.stroke(board);
        click(board, R.id.btn_save);
        // The first save keeps the first stroke as the Chinese signature and then asks for the
        // English one, so a second stroke and save are needed.
        waitForToast("请签写英文签名");
        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        JsonObject record = server.state().find("students", "studentId", 1);
        String cn = record.get("declarant").getAsString();
        String en = record.get("declarantEn").getAsString();
        // fetch downloads each stored reference; both must have content and differ, so two
        // separate signatures were uploaded.
        assertTrue(fetch(cn).length > 0 && fetch(en).length > 0);
        assertNotEquals(cn, en);
    }

    @Test
    public void codeOfAnotherUserOrUnreadableTextOpensNothing() {
        signIn(MOBILE, PASSWORD);
        Activity scanner = start(ScanCodeActivity.class);

        // A mobile other than MOBILE must be refused even though the JSON is well formed.
        assertTrue(scan(scanner, "{\"mobile\":\"13900000000\",\"type\":0}"));
        assertEquals("APP当前登陆用户和web端不是同一用户", ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the next assertion from reading the previous message.
        ShadowToast.reset();
        assertTrue(scan(scanner, "https://example.com/not-a-signing-code"));
        assertEquals("二维码无效，请重新扫描", ShadowToast.getTextOfLatestToast());

        // Neither refused scan may start an activity or close the scanner.
        assertNull(shadowOf(scanner).getNextStartedActivity());
        assertFalse(scanner.isFinishing());
    }
}
