/*
 * Drives the account screens for password reset, password change, change of the bound mobile and
 * account removal, then verifies each outcome by logging in again. The result of logIn is expected
 * to be "home" when the credentials are accepted and "password" when they are refused.
 * Verification codes come from sendCode, and the tests type them back into the form as a user
 * would. Most tests check both sides: the new value works and the old one no longer does.
 */
package com.example.totomohiro.hnstudy.ui.my;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.info.modify.PasswordModifyActivity;
import com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone.ModifyPhone2Activity;
import com.example.totomohiro.hnstudy.ui.my.setting.modifyPhone.ModifyPhone3Activity;
import com.example.totomohiro.hnstudy.ui.my.setting.remove.RemoveAccountActivity;
import com.example.totomohiro.hnstudy.ui.register.RetrievePwdActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account's password, mobile number and removal, through their screens. */
public class AccountTest extends ServerSupport {

    @Test
    public void forgottenPasswordIsReset() {
        Activity screen = start(RetrievePwdActivity.class);
        type(screen, R.id.mobileEdit, MOBILE);
        // The mobile is typed before sendCode, which taps the send button for that number and
        // returns the code that was issued.
        String code = sendCode(screen, R.id.sendCode, MOBILE);
        // On this screen the code goes into the field whose id is userNameEdit.
        type(screen, R.id.userNameEdit, code);
        type(screen, R.id.passwordEdit, "new-secret");
        click(screen, R.id.isReadCheck);
        click(screen, R.id.loginBtn);
        // The screen finishing is the sign that the reset went through; the logins below confirm
        // it on the server.
        waitFor(screen::isFinishing);

        assertEquals("home", logIn(MOBILE, "new-secret"));
        assertEquals("password", logIn(MOBILE, PASSWORD));
    }

    @Test
    public void resetScreenLinksOpenThePagesTheyName() {
        Activity screen = start(RetrievePwdActivity.class);
        // Each link starts an activity with a url extra. The expectation is tied to the link's own
        // label, so a link whose text contains the privacy-policy phrase must open a url ending in
        // /privacyPolicy, and the other link must not.
        for (int link : new int[] {R.id.agreement, R.id.privacy}) {
            click(screen, link);
            String page = shadowOf(screen).getNextStartedActivity().getStringExtra("url");
            assertEquals(text(screen.getWindow().getDecorView(), link).contains("隐私政策"), page.endsWith("/privacyPolicy"));
        }
    }

    @Test
    public void resetWithAnEmptyFieldSendsNothing() {
        Activity screen = start(RetrievePwdActivity.class);
        // The code field is left empty. The screen only shows the fill-everything-in toast, no
        // code is recorded for the number on the server, and the old password still logs in.
        type(screen, R.id.mobileEdit, MOBILE);
        type(screen, R.id.passwordEdit, "new-secret");
        click(screen, R.id.isReadCheck);
        click(screen, R.id.loginBtn);

        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertNull(server.smsCode(MOBILE));
        assertEquals("home", logIn(MOBILE, PASSWORD));
    }

    @Test
    public void signedInUserChangesPassword() {
        signIn(MOBILE, PASSWORD);
        // A second token for the same user under another client name stands for a web portal
        // session, so the test can see which sessions the change ends.
        String portal = server.state().issueToken(server.state().user(1), "frontend-client2").accessToken;
        Activity screen = start(PasswordModifyActivity.class);
        type(screen, R.id.mobileEditOld, PASSWORD);
        type(screen, R.id.mobileEdit, "changed-1");
        type(screen, R.id.mobileEditto, "changed-1");
        click(screen, R.id.modifyBtn);
        waitFor(screen::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // the web portal's session ends, the app's own stays
        waitFor(() -> server.state().userForToken(portal) == null);
        assertNotNull(server.state().userForToken(SP_Utils.getUser().getString("token", "")));
        assertEquals("home", logIn(MOBILE, "changed-1"));
        assertEquals("password", logIn(MOBILE, PASSWORD));
    }

    @Test
    public void wrongOldPasswordKeepsThePassword() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(PasswordModifyActivity.class);
        type(screen, R.id.mobileEditOld, "not-it");
        type(screen, R.id.mobileEdit, "changed-1");
        type(screen, R.id.mobileEditto, "changed-1");
        click(screen, R.id.modifyBtn);
        // The old password is checked on the server, so the rejection toast is awaited. The screen
        // stays open and the password is unchanged.
        waitForToast("原密码错误");

        assertFalse(screen.isFinishing());
        assertEquals("home", logIn(MOBILE, PASSWORD));
    }

    @Test
    public void boundMobileIsChanged() {
        signIn(MOBILE, PASSWORD);
        // Step 2 confirms the current mobile by code and, on success, finishes and starts step 3.
        // Because Robolectric only records that start, the test then starts step 3 itself.
        Activity step2 = start(ModifyPhone2Activity.class);
        type(step2, R.id.codeEdit, sendCode(step2, R.id.sendCode, MOBILE));
        click(step2, R.id.nextBtn);
        waitFor(step2::isFinishing);
        Intent next = shadowOf(step2).getNextStartedActivity();
        assertEquals(ModifyPhone3Activity.class.getName(), next.getComponent().getClassName());

        String newMobile = "13600000000";
        Activity step3 = start(ModifyPhone3Activity.class);
        type(step3, R.id.newMobileEdit, newMobile);
        type(step3, R.id.codeEdit, sendCode(step3, R.id.sendCode, newMobile));
        click(step3, R.id.modifyBtn);
        waitFor(step3::isFinishing);

        // After step 3 only the new number logs in with the unchanged password.
        assertEquals("home", logIn(newMobile, PASSWORD));
        assertEquals("password", logIn(MOBILE, PASSWORD));
    }

    @Test
    public void accountIsRemovedOnlyWithTheRightCode() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(RemoveAccountActivity.class);
        type(screen, R.id.mobileEdit, MOBILE);
        String code = sendCode(screen, R.id.sendCode, MOBILE);

        // The wrong code is chosen so it always differs from the real one: 111111 when the real
        // code is 000000, and 000000 otherwise.
        type(screen, R.id.codeEdit, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.removeBtn);
        waitForToast("验证码错误");
        // The rejected attempt leaves the user signed in.
        assertTrue(SP_Utils.isSign());

        // The same screen retries with the real code, without asking for a new one.
        type(screen, R.id.codeEdit, code);
        click(screen, R.id.removeBtn);
        waitForToast("注销成功");
        // Removal clears the local sign-in, and the server refuses the old credentials.
        assertFalse(SP_Utils.isSign());
        assertEquals("password", logIn(MOBILE, PASSWORD));
    }
}
