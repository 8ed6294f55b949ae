/*
 * Covers listing and deleting the signed-in user's shares in MyShareListActivity, and posting a
 * new share with a picture from ShareActivity, checking the server's tables afterwards. sharesOf
 * filters the "shares" table by userId. The posting test writes an image file into a
 * TemporaryFolder and answers the picker request with its path through the shadow activity. It
 * then checks that the uploaded bytes come back unchanged and that the share stores the title,
 * content and video id.
 */
package com.example.totomohiro.hnstudy.ui.share;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.share.MyShareListActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ISNav;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My shares (list, delete) and posting a share with a picture. */
public class ShareTest extends ServerSupport {

    /**
     * A fresh folder for each test, deleted when the test ends.
     */
    @Rule
    public final TemporaryFolder gallery = new TemporaryFolder();

    /**
     * Compares userId as a long, so both numeric and numeric-string JSON values match.
     */
    private List<JsonObject> sharesOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject share : server.state().table("shares")) {
            if (share.get("userId").getAsLong() == userId) {
                out.add(share);
            }
        }
        return out;
    }

    @Test
    public void myShareIsListedWithItsCountsAndDeletedOnConfirm() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(MyShareListActivity.class);
        RecyclerView list = screen.findViewById(R.id.shareRecycler);
        // The list loads asynchronously; user 1 starts with exactly one share.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row shows author, title, comment count and like count, in that order.
        assertEquals(Arrays.asList("张三", "学习《软件工程导论》的一点心得", "2", "3"), Arrays.asList(text(row, R.id.name),
                text(row, R.id.title), text(row, R.id.commentNum), text(row, R.id.likeNum)));

        row.findViewById(R.id.deleteBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deleting asks for confirmation first; only the positive button removes the share.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        assertEquals(0, sharesOf(1).size());
        // Deleting share 1 also removes its comments and praises on the server.
        assertNull(server.state().find("shareComments", "shareId", 1));
        assertNull(server.state().find("sharePraises", "shareId", 1));
        // Shares of other users, here user 3, are left alone.
        assertEquals(1, sharesOf(3).size());
    }

    @Test
    public void shareWithAPictureIsPostedOnlyWithTitleAndContent() throws Exception {
        File picture = gallery.newFile("picture.png");
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        // These bytes stand as the gallery picture; the same array is compared with the upload at
        // the end.
        Files.write(picture.toPath(), png);
        signIn(MOBILE, PASSWORD);
        // The videoId extra is the value later stored on the new share.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("videoId", "102");
        Activity screen = Robolectric.buildActivity(ShareActivity.class, open).setup().get();

        click(screen, R.id.submitBtn);
        // Submitting with empty fields is refused before anything is sent.
        assertEquals("请输入要分享的内容", ShadowToast.getTextOfLatestToast());

        GridView grid = screen.findViewById(R.id.imgGrid);
        // Tapping the first grid cell starts the image picker for a result.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        ShadowActivity shadow = shadowOf(screen);
        // Takes the picker request so that the same intent can be answered with receiveResult.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ISNav.INTENT_RESULT, new ArrayList<>(Arrays.asList(picture.getPath()))));
        // Runs pending main-thread work so the grid redraws with the chosen picture.
        shadowOf(Looper.getMainLooper()).idle();
        // The grid grows from one cell to two once a picture is chosen.
        assertEquals(2, grid.getChildCount());

        type(screen, R.id.title, "数据结构笔记");
        type(screen, R.id.content, "二叉树遍历的三种方式。");
        click(screen, R.id.submitBtn);
        waitFor(screen::isFinishing);

        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> mine = sharesOf(1);
        assertEquals(2, mine.size());
        // The new share comes after user 1's existing one in the table.
        JsonObject share = mine.get(1);
        assertEquals("数据结构笔记", share.get("shareTitle").getAsString());
        assertEquals("二叉树遍历的三种方式。", share.get("shareContent").getAsString());
        assertEquals("102", share.get("videoId").getAsString());
        // sharePic holds paths separated by "|", escaped because split takes a regex; one picture
        // gives one entry.
        String[] pics = share.get("sharePic").getAsString().split("\\|");
        assertEquals(1, pics.length);
        // The picture is stored byte for byte as written.
        assertArrayEquals(png, fetch(pics[0]));
    }
}
