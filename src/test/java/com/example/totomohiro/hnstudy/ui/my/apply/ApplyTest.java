/*
 * Robolectric tests drive the student application screens against the fake server from
 * ServerSupport, seeding and reading its tables through server.state(). The hub tests check two
 * things: sections stay locked until a userStudents link exists, and the declaration popup keeps
 * coming back until the declarant fields are stored. The form tests type values, save, then start
 * a fresh screen to see the values reloaded from the server. The image test hands a picked file
 * back as an activity result and compares the uploaded bytes. The completeness tests submit from
 * the agreement screen and read either the missing-items popup or the server's dialog.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.apply.agreement.AgreementActivity;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ISNav;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import static com.example.totomohiro.hnstudy.Forms.open;
import static com.example.totomohiro.hnstudy.Forms.pick;
import static com.example.totomohiro.hnstudy.Forms.pickDate;
import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student application's hub, its forms, images and completeness check. */
public class ApplyTest extends ServerSupport {

    /**
     * The seven hub sections that answer with a toast, and start nothing, while the signed-in user
     * has no linked student record.
     */
    private static final int[] LOCKED = {R.id.infoOther, R.id.infoImage, R.id.infoEducation, R.id.infoWork,
            R.id.infoLanguage, R.id.infoHonor, R.id.trainingCert};

    /**
     * Returns the popup the application showed most recently, so a test sees whichever popup the
     * hub or a form opened last; it is null if none was shown.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call consumes one start. It
     * returns the target class name, or null when nothing was started.
     */
    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Reads a students row straight from the fake server's state, which is how saves are checked
     * without going through the app.
     */
    private JsonObject student(long id) {
        return server.state().find("students", "studentId", id);
    }

    /**
     * Searches the whole window through the decor view, so views inside included layouts are found
     * too.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    // ------------------------------------------------------------------ hub

    @Test
    public void sectionsStayLockedUntilBasicInfoExists() {
        // This account has no student record yet; the link inserted below gives it userId 2.
        signIn("13900000000", "abc12345");
        ActivityController<ApplyStudentActivity> controller = Robolectric.buildActivity(ApplyStudentActivity.class).setup();
        ApplyStudentActivity hub = controller.get();
        settle();
        for (int section : LOCKED) {
            // Resetting before each click keeps the previous section's toast from satisfying this
            // section's assertion.
            ShadowToast.reset();
            click(hub, section);
            assertEquals("请先填写基本信息", ShadowToast.getTextOfLatestToast());
            assertNull(next(hub));
        }
        // The basic-info and agreement entries are the two that open even without a link.
        click(hub, R.id.InfoEssential);
        assertEquals(InputPersonalInfoActivity.class.getName(), next(hub));
        click(hub, R.id.agreement);
        assertEquals(AgreementActivity.class.getName(), next(hub));

        JsonObject link = new JsonObject();
        link.addProperty("userId", 2);
        link.addProperty("studentId", 2);
        server.state().insert("userStudents", link);
        // The hub picks up the new link only on resume, so the pause/resume cycle and the settle
        // are what unlock the sections.
        controller.pause().resume();
        settle();
        click(hub, R.id.infoEducation);
        Intent education = shadowOf(hub).getNextStartedActivity();
        assertEquals(InputEducationInfoActivity.class.getName(), education.getComponent().getClassName());
        // The student id travels as a String extra, so "2" is compared, not the number 2.
        assertEquals("2", education.getStringExtra("studentId"));
    }

    @Test
    public void declarationPopupShowsUntilTheDeclarationIsSubmitted() {
        signIn(MOBILE, PASSWORD);
        ActivityController<ApplyStudentActivity> controller = Robolectric.buildActivity(ApplyStudentActivity.class).setup();
        ApplyStudentActivity hub = controller.get();
        settle();
        PopupWindow first = popup();
        assertTrue(first.isShowing());

        // Submitting with neither a signature nor a date is refused with a toast, and the popup
        // stays up.
        first.getContentView().findViewById(R.id.submitBtn).performClick();
        assertEquals("请填写申明人和日期", ShadowToast.getTextOfLatestToast());

        // signed from the English name's entry, the board hands back both signatures
        first.getContentView().findViewById(R.id.nameEnEdit).performClick();
        ShadowActivity.IntentForResult sign = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(AutographActivity.class.getName(), sign.intent.getComponent().getClassName());
        assertEquals(300, sign.requestCode);
        // The result is delivered between pause and resume, as when the signature board returns,
        // so the hub's onActivityResult runs before it refreshes.
        controller.pause();
        // The board answers with code 200 and packs both addresses into one comma-separated extra;
        // the first becomes declarant and the second declarantEn.
        shadowOf(hub).receiveResult(sign.intent, 200, new Intent().putExtra("nameImg", "upload/cn.png,upload/en.png"));
        controller.resume();
        settle();

        PopupWindow second = popup();
        View form = second.getContentView();
        assertTrue(second.isShowing());
        // Once signed, the signature images replace the text entry in the form.
        assertEquals(View.VISIBLE, form.findViewById(R.id.nameImg).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.nameEdit).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.nameEnImg).getVisibility());
        form.findViewById(R.id.dateEdit).performClick();
        pickDate(2024, 5, 17);
        form.findViewById(R.id.submitBtn).performClick();
        waitFor(() -> !second.isShowing());

        JsonObject record = student(1);
        assertEquals("upload/cn.png", record.get("declarant").getAsString());
        assertEquals("upload/en.png", record.get("declarantEn").getAsString());
        // Any positive millisecond value passes; the exact date is not checked.
        assertTrue(record.get("statementDate").getAsLong() > 0);
        controller.pause().resume();
        settle();
        // assertSame shows that no new popup was raised after the resume once the declaration
        // exists.
        assertSame(second, popup());
    }

    // ------------------------------------------------------------------ forms

    private static void pickArea(PopupWindow popup, int province, int city, int county) {
        // Province, city and county lists are filled in turn; each waits for its adapter, because
        // a list loads only after the row above it is picked.
        View areas = popup.getContentView();
        int[] lists = {R.id.listProvince, R.id.listCity, R.id.listCounty};
        int[] rows = {province, city, county};
        for (int i = 0; i < lists.length; i++) {
            ListView list = areas.findViewById(lists[i]);
            waitFor(() -> list.getAdapter().getCount() > 0);
            list.performItemClick(null, rows[i], 0);
        }
        areas.findViewById(R.id.determine).performClick();
    }

    @Test
    public void basicInformationIsSavedAndComesBack() {
        signIn("13900000000", "abc12345");
        Activity form = start(InputPersonalInfoActivity.class);
        settle();
        // open returns the choices the picker offers; pick then selects the row by position.
        assertEquals("广州学习中心", open(form, R.id.channelCodeText).get(2));
        pick(2);
        type(form, R.id.studentName, "李四");
        type(form, R.id.studentIdCard, "110101199901011111");
        type(form, R.id.mobileText, "13900000000");
        type(form, R.id.declarantText, "李四");
        click(form, R.id.birthText);
        pickDate(1999, 1, 1);
        assertEquals("中国", open(form, R.id.spinnerCountry).get(0));
        pick(0);
        click(form, R.id.selectBornCity);
        // Province row 2, city row 0 and county row 1 are saved as one joined place name, as read
        // back below.
        pickArea(popup(), 2, 0, 1);
        click(form, R.id.savePersonal1);
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving basic info for an unlinked user also creates the userStudents link, which arrives
        // asynchronously.
        waitFor(() -> server.state().find("userStudents", "userId", 2) != null);

        Activity again = start(InputPersonalInfoActivity.class);
        settle();
        // The channel picked by its label at position 2 comes back as its stored code rather than
        // that label.
        assertEquals("HNYX003", text(again, R.id.channelCodeText));
        assertEquals("李四", text(again, R.id.studentName));
        assertEquals("1999-01-01", text(again, R.id.birthText));
        assertEquals("中国", text(again, R.id.spinnerCountry));
        assertEquals("湖南省长沙市岳麓区", text(again, R.id.selectBornCity));
        assertEquals("110101199901011111", text(again, R.id.studentIdCard));
        assertEquals("李四", text(again, R.id.declarantText));
    }

    @Test
    public void contactAndCareerAreSavedAndComeBack() throws Exception {
        signIn(MOBILE, PASSWORD);
        Activity form = start(InputPersonalInfo2Activity.class);
        settle();
        int[] fields = {R.id.emailText, R.id.urgentContactName, R.id.urgentContactNameEn, R.id.urgentContactRelationship,
                R.id.urgentContactRelationshipEn, R.id.urgentContactMobile, R.id.urgentContactEmail, R.id.industryText,
                R.id.industryEnText, R.id.positionText, R.id.positionEnText};
        for (int field : fields) {
            // Each field gets a value built from its own id, so a value that lands in the wrong
            // field shows up on reload.
            type(form, field, "v" + field);
        }
        // This overrides one generated value so the record check can see that field's column name,
        // urgentContact.
        type(form, R.id.urgentContactName, "张父");
        assertEquals("5-10年", open(form, R.id.spinnerWorkingLife).get(1));
        pick(1);
        click(form, R.id.saveInfoBtn);
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject record = student(1);
        assertEquals("张父", record.get("urgentContact").getAsString());
        // Row 1 of the working-life list is saved as "2", one above its position.
        assertEquals("2", record.get("workingLife").getAsString());
        Activity again = start(InputPersonalInfo2Activity.class);
        settle();
        for (int field : fields) {
            assertEquals(field == R.id.urgentContactName ? "张父" : "v" + field, text(again, field));
        }
        assertEquals("5-10年", text(again, R.id.spinnerWorkingLife));

        // the letters are only read here: a tap downloads one and opens it as a Word document
        click(again, R.id.motivationLetterText);
        waitForToast("下载成功");
        Intent letter = shadowOf(again).getNextStartedActivity();
        assertEquals("application/msword", letter.getType());
        // A docx file is a zip archive, so opening it and finding word/document.xml proves a real
        // Word file was written to that path.
        try (ZipFile docx = new ZipFile(letter.getData().getPath())) {
            assertNotNull(docx.getEntry("word/document.xml"));
        }
    }

    @Test
    public void missingRequiredFieldIsNamedAndNothingIsSent() {
        // The row count is taken before any save so that a stray insert by either form would
        // change it.
        int students = server.state().table("students").size();
        signIn("13900000000", "abc12345");
        Activity basic = start(InputPersonalInfoActivity.class);
        settle();
        open(basic, R.id.channelCodeText);
        pick(0);
        type(basic, R.id.studentName, "李四");
        type(basic, R.id.mobileText, "13900000000");
        click(basic, R.id.savePersonal1);
        // The basic form names the first missing field, here the birthday, and sends nothing.
        assertEquals("请填写生日", ShadowToast.getTextOfLatestToast());

        signIn(MOBILE, PASSWORD);
        Activity contact = start(InputPersonalInfo2Activity.class);
        settle();
        type(contact, R.id.emailText, "zs@example.com");
        click(contact, R.id.saveInfoBtn);
        assertEquals("请输入紧急联络人（中文）", ShadowToast.getTextOfLatestToast());

        // Settling lets any late request finish before the no-change assertions run.
        settle();
        assertFalse(basic.isFinishing());
        assertFalse(contact.isFinishing());
        assertEquals(students, server.state().table("students").size());
        // The typed email never reached the record, because validation stopped the save.
        assertFalse(student(1).has("email"));
    }

    // ------------------------------------------------------------------ images

    @Test
    public void pickedImageIsUploadedAndItsAddressSaved() throws Exception {
        signIn(MOBILE, PASSWORD);
        Activity form = start(InputImageInfoActivity.class);
        settle();
        File picture = File.createTempFile("id-front", ".jpg");
        picture.deleteOnExit();
        // Any bytes will do; the test only compares what the server stored with what was written.
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});

        click(form, R.id.imgIdCardFront);
        ShadowActivity screen = shadowOf(form);
        Intent request = screen.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The image selector's answer is a list of paths under ISNav.INTENT_RESULT; one path
        // stands for one picked image.
        screen.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, paths));
        settle();
        click(form, R.id.nextBtn);
        waitFor(form::isFinishing);

        // The upload happens on save, and the record keeps only the file's address, which fetch
        // resolves back to bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), fetch(student(1).get("idCardFront").getAsString()));
    }

    // ------------------------------------------------------------------ completeness check

    private AgreementActivity agreement() {
        signIn(MOBILE, PASSWORD);
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class,
                new Intent().putExtra("studentId", "1")).setup().get();
        settle();
        click(screen, R.id.submitStudentBtn);
        settle();
        return screen;
    }

    @Test
    public void checkWithItemsMissingListsThem() {
        agreement();
        RecyclerView list = popup().getContentView().findViewById(R.id.listAgreement);
        List<String> items = new ArrayList<>();
        // Only the rows laid out as children are read; the item-count check below confirms that
        // every row was laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(text(list.getChildAt(i), R.id.nameText) + ":" + text(list.getChildAt(i), R.id.statusText));
        }
        assertTrue(popup().isShowing());
        assertTrue(items.contains("Email:未填写"));
        // The work-history row comes last and asks for at least one entry, since the seed has none
        // for this student.
        assertEquals("工作履历:请至少添加一条工作经历", items.get(items.size() - 1));
        assertEquals(list.getAdapter().getItemCount(), items.size());
        // The isSubmit flag in the apply preferences is set even though the check failed.
        assertTrue(SP_Utils.getSp("apply").getBoolean("isSubmit", false));
    }

    @Test
    public void checkWithAllFilledShowsTheServersMessage() {
        // Every checked field is filled on the stored record so that the server reports the
        // application as complete.
        JsonObject record = student(1);
        for (String field : new String[] {"industry", "industryEn", "email", "workingLife", "position", "positionEn",
                "urgentContact", "urgentContactSurname", "urgentContactRelationship", "urgentContactRelationshipEn",
                "urgentContactMobile", "urgentContactEmail", "idCardFront", "idCardOther", "studentPic", "declarant",
                "declarantEn"}) {
            record.addProperty(field, "x");
        }
        record.addProperty("statementDate", 1718035200000L);
        // One studentWorks row for student 1 satisfies the at-least-one-work rule.
        JsonObject work = new JsonObject();
        work.addProperty("studentWorkId", 1);
        work.addProperty("studentId", 1);
        work.addProperty("companyName", "示例公司");
        server.state().insert("studentWorks", work);

        AgreementActivity screen = agreement();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("学员信息已完整，提交成功", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the finish that the positive button triggers.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The server marks the record as submitted with status "1".
        assertEquals("1", student(1).get("submitStatus").getAsString());
    }
}
