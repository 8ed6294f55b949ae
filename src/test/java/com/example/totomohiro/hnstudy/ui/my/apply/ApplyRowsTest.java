/*
 * Exercises five kinds of application rows: education, work, language, honour and training
 * certificate. The Rows helper ties one list screen, started for student 1, to one server table.
 * shown reads the titles the recycler displays, held reads student 1's titles from the table, and
 * expect waits until both equal the given titles. add and edit click into a form, and form fills
 * it through the caller's Consumer, saves it and waits for it to close. delete long-presses a row
 * and confirms. Each test adds two rows, edits one and deletes one, checking server and screen
 * after every step.
 */
package com.example.totomohiro.hnstudy.ui.my.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ISNav;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import static com.example.totomohiro.hnstudy.Forms.open;
import static com.example.totomohiro.hnstudy.Forms.pick;
import static com.example.totomohiro.hnstudy.Forms.pickDate;
import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The application's education, work, language, honour and training-certificate rows —
 * add two, edit one, delete one, and after each step the list shows what the server holds.
 */
public class ApplyRowsTest extends ServerSupport {

    /** A list screen of one kind of row, for the signed-in student 1. */
    private class Rows {
        /**
         * The controller is kept, not just the activity, so expect can pause and resume the
         * screen.
         */
        final ActivityController<? extends Activity> list;
        final int recycler;
        final String table;
        final String titleField;

        /**
         * Sign-in happens before the screen starts, and the studentId extra of 1 matches the
         * filter that held applies.
         */
        Rows(Class<? extends Activity> screen, int recycler, String table, String titleField) {
            signIn(MOBILE, PASSWORD);
            this.list = Robolectric.buildActivity(screen, new Intent().putExtra("studentId", "1")).setup();
            this.recycler = recycler;
            this.table = table;
            this.titleField = titleField;
        }

        /**
         * Reads only the recycler's current children, in display order, so it reflects the rows
         * laid out now.
         */
        List<String> shown() {
            ViewGroup rows = list.get().findViewById(recycler);
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                titles.add(text(rows.getChildAt(i), R.id.title));
            }
            return titles;
        }

        /**
         * Titles come in table order, so expect also requires the screen to list rows in the
         * server's order.
         */
        List<String> held() {
            List<String> titles = new ArrayList<>();
            for (JsonObject row : server.state().table(table)) {
                if (row.get("studentId").getAsLong() == 1) {
                    titles.add(row.get(titleField).getAsString());
                }
            }
            return titles;
        }

        /** The server holds these rows and the list, reloaded if asked, shows them. */
        void expect(boolean reload, String... titles) {
            if (reload) {
                // Pausing then resuming is the reload used after a form saves; the delete steps
                // pass false and expect the list to update by itself.
                list.pause().resume();
            }
            // Both must hold at once: the server has exactly these titles, and the screen shows
            // the same sequence.
            waitFor(() -> held().equals(Arrays.asList(titles)) && shown().equals(held()));
        }

        View row(String title) {
            ViewGroup rows = list.get().findViewById(recycler);
            // The title must be on screen; otherwise indexOf gives -1, getChildAt gives null and
            // the lookup throws.
            return rows.getChildAt(shown().indexOf(title)).findViewById(R.id.layout);
        }

        /** Fills and saves the form the last click opened, then comes back to the list. */
        void form(Consumer<Activity> fill) {
            // The list's last started intent is the form, and its activity class is resolved from
            // the component name.
            Intent next = shadowOf(list.get()).getNextStartedActivity();
            Activity form = Robolectric.buildActivity(formClass(next), next).setup().get();
            // the form loads its lists, and an edited row, from the server's answers
            settle();
            fill.accept(form);
            click(form, R.id.saveBtn);
            waitFor(form::isFinishing);
        }

        void add(Consumer<Activity> fill) {
            click(list.get(), R.id.addNewEducation);
            form(fill);
        }

        void edit(String title, Consumer<Activity> change) {
            row(title).performClick();
            form(change);
        }

        void delete(String title) {
            row(title).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A form class that cannot be loaded fails the test as an AssertionError.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> formClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the text into every text field of the form. */
    private static void typeAll(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                typeAll(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void typeAll(Activity form, String text) {
        typeAll(form.getWindow().getDecorView(), text);
    }

    /**
     * Clicks the field and picks month 6, day 1 of the given year through pickDate.
     */
    private static void date(Activity form, int field, int year) {
        click(form, field);
        pickDate(year, 6, 1);
    }

    /**
     * The click starts the image selector for a result. The test answers that request with
     * RESULT_OK and a one-path list under ISNav.INTENT_RESULT, as the selector would.
     */
    private static void image(Activity form, int button, File picture) {
        click(form, button);
        ShadowActivity screen = shadowOf(form);
        Intent request = screen.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picture.getPath()));
        screen.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, paths));
    }

    @Test
    public void educationRows() throws IOException {
        // A three-byte temporary file serves as the picked picture and is deleted when the JVM
        // exits.
        File picture = File.createTempFile("certificate", ".jpg");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        Rows rows = new Rows(InputEducationInfoActivity.class, R.id.recyclerEducation, "studentEducations", "schoolName");
        // Student 1 already holds one education row before anything is added.
        rows.expect(false, "湖南大学");
        for (String school : new String[] {"长沙一中", "中南大学"}) {
            rows.add(form -> {
                typeAll(form, school);
                open(form, R.id.spinnerRecruit);
                pick(0);
                // open returns the options it shows, so the third option is checked before it is
                // picked.
                assertEquals("本科", open(form, R.id.education).get(2));
                pick(2);
                image(form, R.id.certificateImg1, picture);
                image(form, R.id.certificateImg2, picture);
                settle();
                date(form, R.id.startTime, 2010);
                date(form, R.id.endTime, 2014);
            });
        }
        // Rows added through the separate form activities are expected only after the list
        // reloads.
        rows.expect(true, "湖南大学", "长沙一中", "中南大学");
        rows.edit("长沙一中", form -> {
            // the row's degree shows in the first picture, its diploma in the second
            JsonObject held = server.state().find("studentEducations", "schoolName", "长沙一中");
            assertEquals(held.get("degree").getAsString(), glideModel(form.findViewById(R.id.certificateImg1)));
            assertEquals(held.get("diploma").getAsString(), glideModel(form.findViewById(R.id.certificateImg2)));
            type(form, R.id.schoolName, "湖南师大附中");
        });
        rows.expect(true, "湖南大学", "湖南师大附中", "中南大学");
        rows.delete("中南大学");
        rows.expect(false, "湖南大学", "湖南师大附中");
    }

    @Test
    public void workRows() {
        Rows rows = new Rows(InputWorkInfoActivity.class, R.id.recyclerWork, "studentWorks", "companyName");
        for (String company : new String[] {"示例科技", "示例银行"}) {
            rows.add(form -> {
                typeAll(form, company);
                open(form, R.id.industryType);
                pick(1);
                date(form, R.id.startTime, 2014);
                date(form, R.id.endTime, 2018);
            });
        }
        rows.expect(true, "示例科技", "示例银行");
        rows.edit("示例科技", form -> type(form, R.id.companyName, "示例软件"));
        rows.expect(true, "示例软件", "示例银行");
        rows.delete("示例银行");
        rows.expect(false, "示例软件");
    }

    @Test
    public void languageRows() {
        Rows rows = new Rows(InputLanguageInfoActivity.class, R.id.recyclerLanguage, "studentLans", "lanCategoryName");
        // The indices 0 and 1 pick the first two language types, and their names become the row
        // titles through lanCategoryName.
        for (int language : new int[] {0, 1}) {
            rows.add(form -> {
                open(form, R.id.languageType);
                pick(language);
                assertEquals("雅思(IELTS)", open(form, R.id.examinationSubjects).get(0));
                pick(0);
                assertEquals("高级", open(form, R.id.level).get(2));
                pick(2);
                // The field with id schoolNameEn holds the score on this form.
                type(form, R.id.schoolNameEn, "7.5");
                date(form, R.id.time, 2019);
            });
        }
        rows.expect(true, "英语", "日语");
        rows.edit("英语", form -> {
            // the date it was obtained, not the row's creation
            assertTrue(text(form.getWindow().getDecorView(), R.id.time).startsWith("2019"));
            open(form, R.id.languageType);
            // Changing the language type renames the row, because its title is the language's
            // name.
            pick(2);
        });
        rows.expect(true, "法语", "日语");
        rows.delete("日语");
        rows.expect(false, "法语");
    }

    @Test
    public void honourRows() {
        Rows rows = new Rows(InputHonorInfoActivity.class, R.id.recyclerHonor, "studentHonors", "honorName");
        for (String honour : new String[] {"三好学生", "优秀毕业生"}) {
            rows.add(form -> {
                typeAll(form, honour);
                date(form, R.id.time, 2012);
            });
        }
        rows.expect(true, "三好学生", "优秀毕业生");
        rows.edit("三好学生", form -> type(form, R.id.honorName, "国家奖学金"));
        rows.expect(true, "国家奖学金", "优秀毕业生");
        rows.delete("优秀毕业生");
        rows.expect(false, "国家奖学金");
    }

    @Test
    public void trainingCertificateRows() {
        // The training-certificate screen uses the recycler id recyclerHonor.
        Rows rows = new Rows(InputTrainingCertInfoActivity.class, R.id.recyclerHonor, "studentTrainingCerts",
                "certificationName");
        for (String certificate : new String[] {"PMP", "CFA"}) {
            rows.add(form -> {
                typeAll(form, certificate);
                date(form, R.id.getTimeText, 2021);
            });
        }
        rows.expect(true, "PMP", "CFA");
        rows.edit("PMP", form -> type(form, R.id.certificationNameText, "ACCA"));
        rows.expect(true, "ACCA", "CFA");
        rows.delete("CFA");
        rows.expect(false, "ACCA");
    }
}
