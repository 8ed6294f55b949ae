package com.example.totomohiro.hnstudy.ui.my.contract;

import android.app.Activity;
import android.content.Intent;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.Signing;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J38: user 3's unsigned training contract is downloaded, signed and handed back signed.
 * ElectronicContractActivity itself can't be made: the X5 SDK the build serves (tbssdk 44286)
 * throws from TbsReaderView's constructor ("Current SDK not support TbsReaderView."), so the job
 * is followed through the screen's presenter and the signature board it opens.
 */
public class ContractTest extends ServerSupport {

    @Rule
    public final Signing signing = new Signing();

    /** Downloads a contract through the screen's presenter and returns the copy's text. */
    private static String download(String contractPdf) throws IOException {
        AtomicReference<String> path = new AtomicReference<>();
        new ElectronicContractPresenter(new ElectronicContractInteractor(), new ElectronicContractView() {
            @Override
            public void onDownloadError(String errorMsg) {
                path.set("error: " + errorMsg);
            }

            @Override
            public void onDownloadSuccess(String file, int progress) {
                if (file != null && progress == 100) {
                    path.set(file);
                }
            }

            @Override
            public void onUploadError(String errorMsg) {
            }

            @Override
            public void oUploadSuccess(String fileUrl) {
            }
        }).downloadContract(contractPdf);
        waitFor(() -> path.get() != null);
        File copy = new File(path.get());
        assertEquals("bbsContract/" + contractPdf.substring(contractPdf.lastIndexOf('/') + 1),
                copy.getParentFile().getName() + "/" + copy.getName());
        return new String(Files.readAllBytes(copy.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void unsignedContractIsDownloadedSignedAndReopenedSigned() throws IOException {
        signing.needSdcard();
        signIn("13700000002", "zhao1234");
        assertTrue(download("contract/S2024003.pdf").contains("Status: NOT SIGNED"));

        // 去签署 of the contract screen
        Intent sign = new Intent(RuntimeEnvironment.getApplication(), AutographActivity.class).putExtra("type", 3);
        Activity board = Robolectric.buildActivity(AutographActivity.class, sign).setup().get();
        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        JsonObject student = server.state().find("students", "studentId", 3);
        assertEquals(1, student.get("isSign").getAsInt());
        assertNotNull(server.state().find("files", "fileKey", student.get("signPic").getAsString()));
        String signed = student.get("contractPdf").getAsString();
        Intent reopen = shadowOf(board).getNextStartedActivity();
        assertEquals(ElectronicContractActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(signed, reopen.getStringExtra("contractPdf"));
        assertEquals(1, reopen.getIntExtra("isSign", 0));
        assertTrue(download(signed).contains("Status: SIGNED"));
    }
}
