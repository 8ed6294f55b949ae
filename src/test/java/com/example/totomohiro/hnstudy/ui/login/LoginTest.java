/*
 * Tests password log-in and SMS-code log-in against the stub server. Success is judged by the
 * stored token mapping back to an account, the saved phone number, the toast, and whether the
 * screen finished or started another. passwordLogIn() and codeLogIn() fill a screen and set the
 * agreement box. Only the password helper clicks log-in, so the code tests type the code the
 * server issued before clicking themselves.
 */
package com.example.totomohiro.hnstudy.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.example.totomohiro.hnstudy.Forms;
import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.main.MainActivity;
import com.example.totomohiro.hnstudy.ui.my.bindingclass.BinDingClassActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Password log-in (LoginActivity) and SMS-code log-in (CodeLoginActivity). */
public class LoginTest extends ServerSupport {

    private static String token() {
        // Reads the token saved in the "user" preferences, or "" if none is stored, so the tests
        // check for "" to mean no one was signed in.
        return SP_Utils.getUser().getString("token", "");
    }

    /** The account the stored token signs in as, or null. */
    private State.User signedIn() {
        // Maps the saved token back to the stub server's account; when no account matches, the
        // result is null.
        return server.state().userForToken(token());
    }

    private static Activity passwordLogIn(String mobile, String password, boolean ticked) {
        Activity screen = start(LoginActivity.class);
        type(screen, R.id.userNameEdit, mobile);
        type(screen, R.id.passwordEdit, password);
        ((CheckBox) screen.findViewById(R.id.isReadCheck)).setChecked(ticked);
        click(screen, R.id.loginBtn);
        return screen;
    }

    @Test
    public void passwordLogInSignsInAndReloadsHome() {
        MainActivity home = start(MainActivity.class);
        View learning = home.findViewById(R.id.learningCoursesLayout);
        Forms.settle();
        assertEquals(View.GONE, learning.getVisibility());

        // The number is typed with spaces, yet it signs in as account 1 and MOBILE is the phone
        // number saved.
        Activity screen = passwordLogIn("138 0000 0000", PASSWORD, true);
        waitFor(screen::isFinishing);
        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(1, signedIn().userId);
        assertEquals(MOBILE, SP_Utils.getSp("phone").getString("phone", ""));

        // the home tab learns of it through HomeEventBean(400) and shows the user's courses
        waitFor(() -> learning.getVisibility() == View.VISIBLE);
        assertTrue(text(home.getWindow().getDecorView(), R.id.weekLatelyCourseCountText).matches("共[1-9]\\d*门课程"));
        // The log-in screen only finishes and starts nothing, so the home screen learns of the
        // log-in without being restarted.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordOrAnEmptyFieldSignsNothingIn() {
        Activity screen = passwordLogIn(MOBILE, "wrong-one", true);
        waitForToast("密码错误");
        assertFalse(screen.isFinishing());

        // The blank password is refused on the click, before any request, which is why the toast
        // is read at once without waiting.
        type(screen, R.id.passwordEdit, "  ");
        click(screen, R.id.loginBtn);
        assertEquals("用户名错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", token());
    }

    @Test
    public void unboundAccountIsSentToBindingAfterLogIn() {
        // Account 2 is not bound to a class, so after log-in the screen moves on to binding.
        // peekNextStartedActivity leaves the intent queued for the assertion below.
        Activity screen = passwordLogIn("13900000000", "abc12345", true);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(2, signedIn().userId);
        assertEquals(BinDingClassActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    private Activity codeLogIn(String mobile, boolean ticked) {
        Activity screen = start(CodeLoginActivity.class);
        type(screen, R.id.mobileEdit, mobile);
        // Asks the stub server to issue a code for this number, which server.smsCode then returns.
        sendCode(screen, R.id.sendCode, mobile);
        Forms.settle();
        ((CheckBox) screen.findViewById(R.id.isReadCheck)).setChecked(ticked);
        return screen;
    }

    @Test
    public void smsCodeLogInSignsInAndOpensHome() {
        Activity screen = codeLogIn("13700000002", true);
        type(screen, R.id.userNameEdit, server.smsCode("13700000002"));
        click(screen, R.id.loginBtn);
        waitFor(screen::isFinishing);

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(3, signedIn().userId);
        assertEquals("13700000002", SP_Utils.getSp("phone").getString("phone", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeShowsTheServersAnswer() {
        Activity screen = codeLogIn(MOBILE, true);
        String code = server.smsCode(MOBILE);
        // Picks a code that is sure to differ from the issued one, whatever that one is.
        type(screen, R.id.userNameEdit, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.loginBtn);
        waitForToast("验证码错误");

        assertFalse(screen.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void agreementBoxGatesBothLogIns() {
        // Both screens must give the same refusal when the box is left unticked.
        String message = "请同意并阅读《示例学堂服务协议》《隐私政策》";
        Activity password = passwordLogIn(MOBILE, PASSWORD, false);
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        Activity code = codeLogIn(MOBILE, false);
        type(code, R.id.userNameEdit, server.smsCode(MOBILE));
        click(code, R.id.loginBtn);
        assertEquals(message, ShadowToast.getTextOfLatestToast());

        // Settles so that a request sent despite the refusal would still have time to store a
        // token.
        Forms.settle();
        assertEquals("", token());
        assertFalse(password.isFinishing() || code.isFinishing());
    }
}
