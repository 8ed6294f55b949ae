/*
 * Checks the homework tabs and the homework detail screen for user 1 against the test server. The
 * tabs test reads both tab lists and opens the open homework; the other tests build
 * HomeworkDetailActivity directly with the extras a row would pass, fill answers, confirm the
 * submit dialog and read the stored answer back from the homeworkAnswers table. answerOf also
 * asserts that user 1 has at most one answer row for homework 2, so an update that adds a second
 * row fails. Image answers go through the picker's result and are fetched back from the server.
 */
package com.example.totomohiro.hnstudy.ui.main.homework;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.image.ShowImageActivity;
import com.example.totomohiro.hnstudy.ui.main.homework.detail.HomeworkDetailActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yuyh.library.imgsel.ISNav;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.example.totomohiro.hnstudy.Forms.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The signed-in user's homework lists and answering a homework. Homework 2 (course 2, topics
 * "比较顺序表与链表的优缺点" and "写出二叉树的中序遍历结果") is still open for user 1.
 */
public class HomeworkTest extends ServerSupport {

    private static final String TOPIC1 = "比较顺序表与链表的优缺点";
    private static final String TOPIC2 = "写出二叉树的中序遍历结果";

    /**
     * Finds the tab's fragment by class among the attached fragments and returns its recycler; a
     * missing tab fails the test with an AssertionError instead of returning null.
     */
    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.recycler);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens homework 2 with the extras its list row passes. */
    private static HomeworkDetailActivity open(String answerState, String answerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkDetailActivity.class)
                .putExtra("id", "2").putExtra("name", "数据结构与算法 第一次作业").putExtra("desc", "线性表与树")
                .putExtra("detail", "[\"" + TOPIC1 + "\",\"" + TOPIC2 + "\"]")
                .putExtra("answerState", answerState).putExtra("homeworkAnswerId", answerId);
        return Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
    }

    private static TextView answer(Activity screen, int topic) {
        RecyclerView topics = screen.findViewById(R.id.recycler);
        // Each topic row's edit field holds its answer; topic is the 0-based adapter position.
        return row(topics, topic).findViewById(R.id.edit);
    }

    private static void confirm() {
        // The latest dialog must be the submit question; its positive button sends the answer.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要提交么?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button before the caller waits for
        // the screen to finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject answerOf(long userId) {
        JsonObject found = null;
        for (JsonObject a : server.state().table("homeworkAnswers")) {
            // Only rows for homework 2 and the given user count; a second match fails with "two
            // answers", and no match returns null.
            if (a.get("homeworkId").getAsLong() == 2 && a.get("userId").getAsLong() == userId) {
                assertNull("two answers", found);
                found = a;
            }
        }
        return found;
    }

    private static String stored(JsonObject answer, String topic) {
        // answerDetail is itself a JSON string whose object maps each topic's text to its answer.
        return new JsonParser().parse(answer.get("answerDetail").getAsString()).getAsJsonObject().get(topic).getAsString();
    }

    @Test
    public void tabsListTheUsersDoneAndOpenHomework() {
        signIn(MOBILE, PASSWORD);
        FragmentActivity screen = start(HomeWorkActivity.class);
        RecyclerView done = list(screen, CompletedFragment.class);
        RecyclerView open = list(screen, NotCompletedFragment.class);
        // Both lists fill asynchronously, so the test waits until each has at least one row.
        waitFor(() -> done.getChildCount() > 0 && open.getChildCount() > 0);
        settle();

        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("软件工程导论 期末作业", text(row(done, 0), R.id.homeworkName));
        assertEquals("教师评分:B", text(row(done, 0), R.id.scoreText));
        assertEquals(1, open.getAdapter().getItemCount());
        assertEquals("数据结构与算法 第一次作业", text(row(open, 0), R.id.homeworkName));
        assertEquals("作业状态:未提交", text(row(open, 0), R.id.stateText));

        row(open, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("id"));
        // The open homework passes answerState "0".
        assertEquals("0", next.getStringExtra("answerState"));
    }

    @Test
    public void textAnswerIsStoredShownAgainAndReplaced() {
        signIn(MOBILE, PASSWORD);
        HomeworkDetailActivity screen = open("0", "0");
        // insert1Btn is the path that shows the text fields filled below.
        click(screen, R.id.insert1Btn);
        answer(screen, 0).setText("链表插入快");
        answer(screen, 1).setText("DBEAFCG");
        click(screen, R.id.submitBtn);
        confirm();
        waitFor(screen::isFinishing);
        JsonObject stored = answerOf(1);
        assertEquals("链表插入快", stored(stored, TOPIC1));
        // A text-only answer stores an empty answerUrl.
        assertEquals("", stored.get("answerUrl").getAsString());

        // Reopening with state "1" and the stored answerId makes the screen load the saved answer,
        // which shows in topic 2's field.
        HomeworkDetailActivity again = open("1", stored.get("answerId").getAsString());
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recycler)).getChildCount() == 2);
        assertEquals("DBEAFCG", answer(again, 1).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.updataBtn).getVisibility());

        // updataBtn and then insert1Btn make the fields editable again; the resubmit replaces
        // topic 2's answer, and answerOf's single-row check shows that no second row was added.
        click(again, R.id.updataBtn);
        click(again, R.id.insert1Btn);
        answer(again, 1).setText("DBEAFC");
        click(again, R.id.submitBtn);
        confirm();
        waitFor(again::isFinishing);
        assertEquals("DBEAFC", stored(answerOf(1), TOPIC2));
    }

    @Test
    public void unansweredTopicIsNamedAndNothingSent() {
        signIn(MOBILE, PASSWORD);
        HomeworkDetailActivity screen = open("0", "0");
        click(screen, R.id.insert1Btn);
        answer(screen, 0).setText("链表插入快");
        click(screen, R.id.submitBtn);

        // The toast numbers topics from 1, so the empty field at position 1 is named 第2题.
        assertEquals("请填写第2题", ShadowToast.getTextOfLatestToast());
        // Validation stops before the confirm dialog, so none was shown.
        assertNull(ShadowDialog.getLatestDialog());
        settle();
        // After settling, the server still holds no answer for user 1.
        assertNull(answerOf(1));
    }

    @Test
    public void pickedImageIsUploadedAndSubmitted() throws Exception {
        signIn(MOBILE, PASSWORD);
        HomeworkDetailActivity screen = open("0", "0");
        File picture = File.createTempFile("answer", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40 by 30 PNG is written so the upload receives a genuine image rather than
            // arbitrary bytes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(screen, R.id.insert0Btn);
        click(screen, R.id.addImg);
        ShadowActivity sa = shadowOf(screen);
        Intent request = sa.getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(picture.getPath()));
        // The picker's answer is delivered as an activity result carrying the chosen paths under
        // ISNav.INTENT_RESULT.
        sa.receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, paths));
        waitForToast("图片上传成功");
        // the grid shows the uploaded picture, which a tap opens full screen
        GridView grid = screen.findViewById(R.id.gridView);
        waitFor(() -> grid.getChildCount() == 1);
        // a second pick adds to the first
        click(screen, R.id.addImg);
        // Picking the same file again adds a second upload instead of replacing the first, so the
        // grid grows to 2.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, paths));
        waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        Intent full = sa.getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen intent carries the first uploaded address, compared below with the
        // stored one.
        String url = full.getStringExtra("url");
        click(screen, R.id.submitBtn);
        confirm();
        waitFor(screen::isFinishing);

        // answerUrl joins the uploaded addresses with |; split takes a regex, in which a bare |
        // would match the empty string, so it is escaped.
        String[] submitted = answerOf(1).get("answerUrl").getAsString().split("\\|");
        assertEquals(2, submitted.length);
        assertEquals(url, submitted[0]);
        assertTrue(url.endsWith(".jpg"));
        // The fetched file must begin with the given two bytes, checked together with the .jpg
        // ending of the stored address.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(fetch(url), 2));
    }
}
