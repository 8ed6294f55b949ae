/*
 * Exercises the notice screens against the test server from ServerSupport, driving
 * MessageListActivity and MessageDetailsActivity under Robolectric. After each action it checks
 * the server's noticeReceivers table. The helpers list and row reach the recycler and a bound
 * row's view. receipt and unread read the server state directly, so the assertions do not depend
 * only on what the screen draws. Each test signs in first, then waits for the asynchronously
 * loaded list to reach its row count before touching rows, because
 * findViewHolderForAdapterPosition gives no holder for rows that are not yet bound.
 */
package com.example.totomohiro.hnstudy.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.message.details.MessageDetailsActivity;
import com.example.totomohiro.hnstudy.ui.message.list.MessageListActivity;
import com.example.totomohiro.hnstudy.view.SlideRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The notices of the signed-in user — read one, delete one. */
public class MessageTest extends ServerSupport {

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerMessage);
    }

    /**
     * Returns the bound item view at the position. Callers first wait for the adapter to hold that
     * many rows; otherwise the lookup has no holder and the call throws a NullPointerException.
     */
    private static View row(Activity screen, int position) {
        return list(screen).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Scans noticeReceivers in order and returns the first row linking this user to this notice,
     * or null when no such row exists; the delete test relies on that null to see a receipt
     * removed.
     */
    private JsonObject receipt(long userId, long noticeId) {
        for (JsonObject rec : server.state().table("noticeReceivers")) {
            if (rec.get("userId").getAsLong() == userId && rec.get("noticeId").getAsLong() == noticeId) {
                return rec;
            }
        }
        return null;
    }

    /**
     * Counts only this user's receipts whose isRead is 0. The conditional adds 1 only when both
     * checks hold, so rows of other users add nothing.
     */
    private int unread(long userId) {
        int n = 0;
        for (JsonObject rec : server.state().table("noticeReceivers")) {
            n += rec.get("userId").getAsLong() == userId && rec.get("isRead").getAsInt() == 0 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listNewestFirstAndATappedNoticeOpensItsDetailsAndIsRead() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(MessageListActivity.class);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 3);

        List<String> titles = new ArrayList<>();
        List<Integer> marks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(text(row(screen, i), R.id.messageTitle));
            marks.add(row(screen, i).findViewById(R.id.isReadImg).getVisibility());
        }
        // The rows are expected newest first, so the titles are listed in that order.
        assertEquals(Arrays.asList("请尽快完成《数据结构与算法》第一次作业", "元旦放假通知", "关于期末考试安排的通知"), titles);
        // The isReadImg mark is shown on unread rows: the first two are unread and the third is
        // read, which agrees with the count of 2 asserted next.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE), marks);
        assertEquals(2, unread(1));

        // One tap both starts the details screen and marks user 1's receipt of notice 2 as read on
        // the server. That update arrives asynchronously, so it is awaited before the unread count
        // is expected to fall from 2 to 1.
        row(screen, 1).findViewById(R.id.item).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        waitFor(() -> receipt(1, 2).get("isRead").getAsInt() == 1);
        assertEquals(1, unread(1));

        // Robolectric only records the started intent, so the test builds the details activity
        // from it by hand, which hands over the intent's extras.
        Activity shown = Robolectric.buildActivity(MessageDetailsActivity.class, details).setup().get();
        View root = shown.getWindow().getDecorView();
        assertEquals("元旦放假通知", text(root, R.id.titleText));
        // The notice body reaches the WebView through loadDataWithBaseURL, so the shadow's last
        // such call holds the HTML page.
        String page = shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("元旦假期为1月1日至1月3日"));
        // This notice has no attachment, so the files button stays hidden.
        assertEquals(View.GONE, shown.findViewById(R.id.filesBtn).getVisibility());
    }

    @Test
    public void attachmentsOfANoticeAreListedAndOneOpensItsDownload() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(MessageListActivity.class);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 3);
        // The third row's notice carries an attachment, so its details screen shows the files
        // button.
        row(screen, 2).findViewById(R.id.item).performClick();
        Activity shown = Robolectric.buildActivity(MessageDetailsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.filesBtn).getVisibility());

        click(shown, R.id.filesBtn);
        // The attachments appear as an AlertDialog whose ListView has one entry per file name.
        AlertDialog files = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView names = files.getListView();
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("期末考试安排.pdf", String.valueOf(names.getAdapter().getItem(0)));
        // Picking entry 0 starts an ACTION_VIEW intent for the download URL, with the attachment's
        // path passed as the fileUrl query parameter.
        names.performItemClick(null, 0, 0);
        Intent view = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://service.example/haip-file/download?fileUrl=notice/final-exam.pdf", view.getDataString());
    }

    @Test
    public void swipedAwayNoticeIsDeletedOnTheServerAndTheEmptyListShows() {
        // This second account receives a single notice.
        signIn("13900000000", "abc12345");
        Activity screen = start(MessageListActivity.class);
        waitFor(() -> list(screen).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.nullLayout).getVisibility());

        ((SlideRecyclerView) list(screen)).openMenu(0);
        row(screen, 0).findViewById(R.id.txt_delete).performClick();
        waitFor(() -> list(screen).getAdapter().getItemCount() == 0);

        // Only user 2's receipt of notice 2 is gone, while users 1 and 3 keep theirs, so deleting
        // removes the user's receipt and not the notice itself.
        assertNull(receipt(2, 2));
        assertTrue(receipt(1, 2) != null && receipt(3, 2) != null);
        // The empty-list layout becomes visible once the last row is removed.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nullLayout).getVisibility());
    }
}
