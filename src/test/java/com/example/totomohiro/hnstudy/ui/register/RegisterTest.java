/*
 * Drives the registration screen against the test server from ServerSupport. Each test first calls
 * fill, which types the mobile, requests an SMS code, lets that exchange settle, then types a code
 * and a password. A successful registration must leave the app signed in, store the mobile in the
 * "phone" preferences, and let the same credentials log in again. A refused attempt must show the
 * screen's or the server's toast and leave no server user for the mobile.
 */
package com.example.totomohiro.hnstudy.ui.register;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new account. */
public class RegisterTest extends ServerSupport {

    private static final String NEW_MOBILE = "13500000000";

    /**
     * A null code types the one the server sent back from sendCode; any other value is typed as
     * given, e.g. "000000" to try a wrong code.
     */
    private Activity fill(String code, String password) {
        Activity screen = start(RegisterActivity.class);
        type(screen, R.id.mobileEdit, NEW_MOBILE);
        String sent = sendCode(screen, R.id.sendCode, NEW_MOBILE);
        // Lets the send-code exchange finish before the remaining fields are typed.
        settle();
        type(screen, R.id.userNameEdit, code == null ? sent : code);
        type(screen, R.id.passwordEdit, password);
        return screen;
    }

    @Test
    public void newAccountIsMadeSignedInAndSentToBinding() {
        Activity screen = fill(null, "secret-1");
        click(screen, R.id.isReadCheck);
        click(screen, R.id.loginBtn);
        // the home screen (IntentUtil.backHome) may start first; binding follows the is-bind answer
        waitFor(() -> {
            // getNextStartedActivity hands out each started intent once, in order, so earlier
            // starts such as the home screen are passed over until the binding screen turns up.
            Intent next = shadowOf(screen).getNextStartedActivity();
            return next != null && BinDingClassActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertTrue(SP_Utils.isSign());
        assertEquals(NEW_MOBILE, SP_Utils.getSp("phone").getString("phone", ""));
        // A fresh login with the new password reaching "home" shows the account really exists on
        // the server, not only in local preferences.
        assertEquals("home", logIn(NEW_MOBILE, "secret-1"));
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        Activity screen = fill("000000", "secret-1");
        // The server's code could by chance be "000000", which would make the typed code right, so
        // it is swapped for another value to keep it wrong.
        if (server.smsCode(NEW_MOBILE).equals("000000")) {
            type(screen, R.id.userNameEdit, "111111");
        }
        click(screen, R.id.isReadCheck);
        click(screen, R.id.loginBtn);
        waitForToast("验证码错误");

        // A refused code must not create the user.
        assertNull(server.state().userByMobile(NEW_MOBILE));
    }

    @Test
    public void uncheckedBoxOrEmptyFieldGivesTheScreensMessage() {
        Activity screen = fill(null, "");
        click(screen, R.id.loginBtn);
        // The password is still empty here, yet the agreement message comes first, so the checkbox
        // is checked before any field.
        assertEquals("请同意并阅读《示例学院服务协议》《隐私政策》", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.isReadCheck);
        click(screen, R.id.loginBtn);
        // The mobile is still filled, so the empty password is what is reported now.
        waitForToast("请输入密码");

        type(screen, R.id.mobileEdit, "");
        click(screen, R.id.loginBtn);
        // The password is still empty, yet the mobile message appears, so the mobile is checked
        // before the password.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        assertNull(server.state().userByMobile(NEW_MOBILE));
        assertFalse(SP_Utils.isSign());
    }
}
