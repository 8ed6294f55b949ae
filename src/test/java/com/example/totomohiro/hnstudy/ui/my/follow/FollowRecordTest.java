/*
 * Opens the follow screen and then the history screen, and checks each one through a single
 * helper. The helper checks the title bar text, checks that the list adapter has zero rows, and
 * checks that pressing back leaves the activity finishing.
 */
package com.example.totomohiro.hnstudy.ui.my.follow;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.ui.my.record.RecordActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The "关注" and "历史记录" screens: titled, empty lists (their code loads nothing), back closes them. */
public class FollowRecordTest extends ServerSupport {

    /**
     * The list's adapter must already be set by the time the screen is started. If it is not,
     * getAdapter() returns null and the row count check throws a NullPointerException instead of
     * failing the assertion.
     */
    private static void emptyListThatClosesOnBack(Activity screen, int list, String title) {
        assertEquals(title, text(screen.getWindow().getDecorView(), R.id.titlePublic));
        assertEquals(0, ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount());
        click(screen, R.id.returnPublic);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void followAndRecordShowTheirEmptyListsAndClose() {
        emptyListThatClosesOnBack(start(FollowActivity.class), R.id.recyclerFollow, "关注");
        emptyListThatClosesOnBack(start(RecordActivity.class), R.id.recyclerRecord, "历史记录");
    }
}
