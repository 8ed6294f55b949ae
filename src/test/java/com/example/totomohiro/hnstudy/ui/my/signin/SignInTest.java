/*
 * Checks the sign-in screen's list of class sessions for the seed user, and the three actions a
 * row offers: sign in, sign out and leave. sessions() signs in, opens the screen and waits for the
 * five rows. row() scrolls a position into view before reading its holder. Each action is checked
 * by its toast, by the server's planSigns record for user 1, and by the row's buttons turning
 * GONE.
 */
package com.example.totomohiro.hnstudy.ui.my.signin;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class sessions of user 1's class (seed.json coursePlans, latest first): 2 begins tomorrow,
 * 1 is on now, 4 was yesterday, 3 (signed in and out) and 5 (on leave) before.
 */
public class SignInTest extends ServerSupport {

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerSignIn);
    }

    private static View row(Activity screen, int position) {
        RecyclerView list = list(screen);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out. The
        // list is therefore scrolled first, and the main looper is idled so the layout the scroll
        // asks for actually runs.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Returns the visibilities of the sign-in, sign-back and leave buttons, in that order. Three
     * GONE values mean the row offers no action.
     */
    private static List<Integer> buttons(View row) {
        return Arrays.asList(row.findViewById(R.id.signInBtn).getVisibility(),
                row.findViewById(R.id.signBackBtn).getVisibility(), row.findViewById(R.id.leaveBtnIcon).getVisibility());
    }

    /**
     * Scans the planSigns table for the record of this session and user 1. It returns null when
     * there is none, so calling get on the result would then throw.
     */
    private JsonObject record(long plan) {
        for (JsonObject rec : server.state().table("planSigns")) {
            if (rec.get("coursePlanId").getAsLong() == plan && rec.get("userId").getAsLong() == 1) {
                return rec;
            }
        }
        return null;
    }

    private Activity sessions() {
        signIn(MOBILE, PASSWORD);
        Activity screen = start(SignInActivity.class);
        // Five is the number of sessions the class lists. Until all five have arrived, the wait
        // keeps going.
        waitFor(() -> list(screen).getAdapter().getItemCount() == 5);
        return screen;
    }

    @Test
    public void sessionOnNowIsSignedInThenOut() {
        Activity screen = sessions();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            titles.add(text(row(screen, i), R.id.title));
        }
        assertEquals(Arrays.asList("数据结构与算法", "项目管理实务", "职场沟通技巧", "软件工程导论", "数据结构与算法"), titles);
        assertEquals("直播中", text(row(screen, 1), R.id.liveingTitle));
        // Row 3 is session 3, already signed in and out, so none of its buttons show.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE), buttons(row(screen, 3)));

        // Row 1 is session 1, which is on now. Signing in sets firstSign to 1 on its record and
        // hides the sign-in button, while the sign-back button stays available.
        row(screen, 1).findViewById(R.id.signInBtn).performClick();
        waitForToast("签到成功");
        assertEquals(1, record(1).get("firstSign").getAsInt());
        // The row is looked up again on every check rather than held, because the list can give
        // the position a different view after it refreshes.
        waitFor(() -> row(screen, 1).findViewById(R.id.signInBtn).getVisibility() == View.GONE);

        row(screen, 1).findViewById(R.id.signBackBtn).performClick();
        waitForToast("签退成功");
        assertEquals(1, record(1).get("lastSign").getAsInt());
        waitFor(() -> buttons(row(screen, 1)).equals(Arrays.asList(View.GONE, View.GONE, View.GONE)));
    }

    @Test
    public void leaveIsAskedOnlyWithAReason() {
        Activity screen = sessions();
        // Row 0 is session 2, which begins tomorrow, so it reads 未开始 and offers only leave.
        View tomorrow = row(screen, 0);
        assertEquals("未开始", text(tomorrow, R.id.liveingTitle));
        assertEquals("请假", text(tomorrow, R.id.leaveBtnIcon));

        // the reasons (dictionary leave_reason_type) may still be on their way
        PopupWindow[] popup = new PopupWindow[1];
        // Each try clicks leave and takes the newest popup. If the grid does not yet hold four
        // reasons, that popup is dismissed so the next try opens a fresh one.
        waitFor(() -> {
            row(screen, 0).findViewById(R.id.leaveBtnIcon).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (((GridView) popup[0].getContentView().findViewById(R.id.gridLeave)).getChildCount() == 4) {
                return true;
            }
            popup[0].dismiss();
            return false;
        });
        View content = popup[0].getContentView();
        // Submitting with no reason picked leaves the popup showing and sends nothing.
        content.findViewById(R.id.submit).performClick();
        assertTrue(popup[0].isShowing());

        GridView reasons = content.findViewById(R.id.gridLeave);
        // Picking position 1 selects the second reason. After submitting, that reason is stored as
        // 事假 and leave is set to 1 on session 2's record.
        reasons.performItemClick(reasons.getChildAt(1), 1, 0);
        content.findViewById(R.id.submit).performClick();
        waitForToast("请假成功");
        assertEquals("事假", record(2).get("reason").getAsString());
        assertEquals(1, record(2).get("leave").getAsInt());
        waitFor(() -> buttons(row(screen, 0)).equals(Arrays.asList(View.GONE, View.GONE, View.GONE)));
    }
}
