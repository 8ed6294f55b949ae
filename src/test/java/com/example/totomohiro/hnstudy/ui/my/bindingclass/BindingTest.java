/*
 * Tests binding the signed-in user 2 to a student record through BinDingClassActivity. The bind
 * helper fills the major, ID card and name and taps bind, keeping the major list it was offered.
 * An unknown ID card raises a dialog whose negative button creates and links a new record and
 * opens the application hub; a matching ID card binds at once; and the positive button or a blank
 * field leaves the server untouched.
 */
package com.example.totomohiro.hnstudy.ui.my.bindingclass;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.apply.ApplyStudentActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.example.totomohiro.hnstudy.Forms.open;
import static com.example.totomohiro.hnstudy.Forms.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Binding the signed-in account to a student record. */
public class BindingTest extends ServerSupport {

    private static final String UNBOUND_MOBILE = "13900000000";
    private static final String NEW_ID_CARD = "110101199901011111";

    /**
     * Filled by bind with the major names the picker offered, in list order.
     */
    private List<String> majors;

    /** User 2 fills the screen and asks to bind; the major is picked from the dictionary. */
    private Activity bind(String idCard, String name, int major) {
        signIn(UNBOUND_MOBILE, "abc12345");
        Activity screen = start(BinDingClassActivity.class);
        majors = open(screen, R.id.majorText);
        pick(major);
        type(screen, R.id.bindCode, idCard);
        type(screen, R.id.nameText, name);
        click(screen, R.id.bindBtn);
        return screen;
    }

    private JsonObject link() {
        return server.state().find("userStudents", "userId", 2);
    }

    @Test
    public void unknownRecordIsCreatedOnConfirmBoundAndOpensTheApplication() {
        // Major row 1 is saved as the record's tempMajor, the second name in the list.
        Activity screen = bind(NEW_ID_CARD, "李四", 1);
        assertEquals(Arrays.asList("软件工程", "计算机科学与技术", "工商管理", "国际经济与贸易", "英语"), majors);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // On this dialog the negative button is the one that creates the record and binds it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyStudentActivity.class.getName(), next.getComponent().getClassName());
        // The hub is opened with isShow set to true.
        assertTrue(next.getBooleanExtra("isShow", false));
        assertTrue(screen.isFinishing());
        JsonObject record = server.state().find("students", "idCard", NEW_ID_CARD);
        assertEquals("李四", record.get("studentName").getAsString());
        assertEquals("计算机科学与技术", record.get("tempMajor").getAsString());
        assertEquals(record.get("studentId").getAsLong(), link().get("studentId").getAsLong());

        // Clearing isBind and asking again shows the flag is restored from the server's link; once
        // bound, nothing new is started.
        SP_Utils.getEditor("user").remove("isBind").apply();
        BinDingClassInteractor.isBindClass((BinDingClassActivity) screen);
        waitFor(() -> "1".equals(SP_Utils.getUser().getString("isBind", "")));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void matchingRecordIsBoundAtOnce() {
        // This ID card matches student 2, so it is linked with no dialog and the screen closes.
        Activity screen = bind("430102199202023456", "王五", 2);
        waitFor(screen::isFinishing);

        assertEquals("1", SP_Utils.getUser().getString("isBind", ""));
        assertEquals(2, link().get("studentId").getAsLong());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void refillingOrAnEmptyFieldCreatesNothing() {
        Activity screen = bind(NEW_ID_CARD, "李四", 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button only dismisses the dialog so the form can be filled again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A name of a single space counts as empty.
        type(screen, R.id.nameText, " ");
        click(screen, R.id.bindBtn);
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        assertNull(server.state().find("students", "idCard", NEW_ID_CARD));
        assertNull(link());
        assertFalse(screen.isFinishing());
    }
}
