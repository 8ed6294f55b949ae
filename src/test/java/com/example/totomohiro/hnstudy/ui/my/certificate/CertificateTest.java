/*
 * Tests of the certificate screens and the full-screen picture viewer. The first test lists three
 * certificates of the seeded student, newest first, with finish dates taken from today's date. It
 * opens the second one and checks the name and birth text that come from the intent and the user
 * preferences. The second uploads a PNG through the app's own HTTP client, shows it in
 * ShowImageActivity and saves it to external storage. Because that save needs the main looper left
 * alone, the test polls the folder on its own clock instead of settling.
 */
package com.example.totomohiro.hnstudy.ui.my.certificate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.entity.UpImageBean;
import com.example.totomohiro.hnstudy.net.HttpFactory;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.ui.curriculum.certificate.CertificateActivity;
import com.example.totomohiro.hnstudy.ui.image.ShowImageActivity;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My certificates, one certificate, a picture full screen. */
public class CertificateTest extends ServerSupport {

    @Test
    public void certificatesOfTheServerAreListedAndARowOpensItsCertificate() {
        // The list screen takes the name from its intent; the certificate view reads the birth
        // date from the user preferences.
        signIn(MOBILE, PASSWORD);
        // the personal page keeps the student's name and birth
        SP_Utils.getEditor("user").putString("name", "张三").putString("birth", "1990-01-01").apply();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCertificateListActivity.class)
                .putExtra("name", "张三");
        Activity screen = Robolectric.buildActivity(MyCertificateListActivity.class, open).setup().get();
        GridView grid = screen.findViewById(R.id.gridCerti);
        // The grid fills only after the server answers, so the test waits for exactly three
        // children.
        waitFor(() -> grid.getChildCount() == 3);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(text(grid.getChildAt(i), R.id.nameText) + " " + text(grid.getChildAt(i), R.id.timeText));
        }
        // finished 18, 40 and 399 days ago (seed.json videoLogs), newest first
        LocalDate today = LocalDate.now();
        assertEquals(Arrays.asList("职场沟通技巧 " + today.minusDays(18), "软件工程导论 " + today.minusDays(40),
                "人工智能前沿讲座 " + today.minusDays(399)), rows);
        assertEquals("张三", text(screen.getWindow().getDecorView(), R.id.name));

        // The second row is the certificate finished 40 days ago; tapping it passes that course on
        // to CertificateActivity.
        grid.getChildAt(1).findViewById(R.id.item).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CertificateActivity.class.getName(), next.getComponent().getClassName());
        View cert = Robolectric.buildActivity(CertificateActivity.class, next).setup().get().getWindow().getDecorView();
        assertEquals("软件工程导论", text(cert, R.id.courseNameText));
        assertEquals("This course certification is awarded to 张三", text(cert, R.id.nameText));
        assertEquals("Born on 1990-01-01", text(cert, R.id.birthTimeText));
        assertEquals("Done at Brest (France)this course on " + today.minusDays(40), text(cert, R.id.lastTimeText));
    }

    @Test
    public void pictureIsShownFullScreenAndSaved() throws Exception {
        // an 80 x 20 PNG
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAFAAAAAUCAIAAACVui2AAAAAMElEQVR42u3PAQ0AAAgDoEcyotGMZg4nGwVI9bwSYWFhYWFhYWFhYWFhYWFhYeHrFtuP/HlUrsZHAAAAAElFTkSuQmCC");
        // uploaded as the share and homework screens upload pictures; the answer is the picture's address
        signIn(MOBILE, PASSWORD);
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), png);
        List<String> answer = new ArrayList<>();
        // Only onSuccess records anything, so a failed upload leaves the list empty and the wait
        // below times out.
        HttpFactory.createOK().uploadMany("https://service.example/haip-file/upload-many", null,
                Collections.singletonList(picture), new NetWorkCallBack<UpImageBean>() {
                    @Override
                    public void onSuccess(UpImageBean bean) {
                        answer.addAll(bean.getData());
                    }

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
        waitFor(() -> !answer.isEmpty());
        String url = answer.get(0);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShowImageActivity.class).putExtra("url", url);
        Activity screen = Robolectric.buildActivity(ShowImageActivity.class, open).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // A single url gives a pager with exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        // The picture loads asynchronously, so the wait needs both the page and its drawable.
        waitFor(() -> pager.getChildCount() == 1
                && ((ImageView) pager.getChildAt(0).findViewById(R.id.photoview)).getDrawable() != null);
        Drawable shown = ((ImageView) pager.getChildAt(0).findViewById(R.id.photoview)).getDrawable();
        // the picture's own shape (4:1), fitted to the page
        int w = shown.getIntrinsicWidth();
        int h = shown.getIntrinsicHeight();
        // The width must be within four of four times the height; an 80 by 20 picture gives a
        // difference of 0.
        assertTrue(w + "x" + h, h > 0 && Math.abs(w - 4 * h) <= 4);

        click(screen, R.id.downloadImage);
        // The worker posts its "saved" message before it sets the folder that message's handler
        // reads, so the main looper is left alone until the file is written.
        File dir = new File(Environment.getExternalStorageDirectory(), "xczf");
        long end = System.currentTimeMillis() + 10000;
        // The loop polls every 10 ms for up to 10 seconds. It requires exactly one file at the
        // full PNG length, so a partially written file is not accepted.
        while (!(dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() == png.length)) {
            assertTrue("not saved", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        assertArrayEquals(png, Files.readAllBytes(dir.listFiles()[0].toPath()));
        // The toast comes from the handler that runs once the main looper is processed again.
        waitForToast("图片已保存到本地");
    }
}
