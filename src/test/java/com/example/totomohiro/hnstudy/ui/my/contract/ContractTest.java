/*
 * Tests signing user 3's training contract. The download helper runs ElectronicContractPresenter
 * with an inline view that records only the final download path or an error. It checks that the
 * file lands in the bbsContract folder under the contract's own file name and returns its content
 * as text. The test downloads the unsigned PDF and opens the contract screen. From there it signs
 * on the board started with type 3, then checks the student record, the board's reopen intent and
 * the newly signed PDF.
 */
package com.example.totomohiro.hnstudy.ui.my.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.totomohiro.hnstudy.R;
import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.Signing;
import com.example.totomohiro.hnstudy.ui.my.apply.autograph.AutographActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * User 3's unsigned training contract is downloaded, signed and handed back signed. The X5
 * reader is a host component: the job is followed up to the file it is handed.
 */
public class ContractTest extends ServerSupport {

    /**
     * Supplies the sdcard setup and the stroke that puts a signature on the board.
     */
    @Rule
    public final Signing signing = new Signing();

    /** Downloads a contract through the screen's presenter and returns the copy's text. */
    private static String download(String contractPdf) throws IOException {
        // Filled from the presenter's callback thread and polled by waitFor, hence the atomic
        // holder.
        AtomicReference<String> path = new AtomicReference<>();
        new ElectronicContractPresenter(new ElectronicContractInteractor(), new ElectronicContractView() {
            @Override
            public void onDownloadError(String errorMsg) {
                // An error also fills the holder, so the wait ends and the folder assertion fails
                // with the message instead of timing out.
                path.set("error: " + errorMsg);
            }

            @Override
            public void onDownloadSuccess(String file, int progress) {
                // Progress calls before 100 are ignored; only a finished download with a file
                // gives the path.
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
        // For contract/S2024003.pdf the last slash leaves S2024003.pdf, so the copy must be
        // bbsContract/S2024003.pdf.
        assertEquals("bbsContract/" + contractPdf.substring(contractPdf.lastIndexOf('/') + 1),
                copy.getParentFile().getName() + "/" + copy.getName());
        // ISO-8859-1 maps every byte to one character, so the binary PDF becomes text whose ASCII
        // status line can be searched.
        return new String(Files.readAllBytes(copy.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void unsignedContractIsDownloadedSignedAndReopenedSigned() throws IOException {
        signing.needSdcard();
        signIn("13700000002", "zhao1234");
        assertTrue(download("contract/S2024003.pdf").contains("Status: NOT SIGNED"));

        // isSign 0 makes the screen offer signing.
        Intent open = new Intent().putExtra("contractPdf", "contract/S2024003.pdf").putExtra("isSign", 0);
        Activity contract = Robolectric.buildActivity(ElectronicContractActivity.class, open).setup().get();
        // The sign button becomes visible only once the screen has checked the contract, so the
        // test waits for it.
        waitFor(() -> contract.findViewById(R.id.tv_go_sign).getVisibility() == View.VISIBLE);
        click(contract, R.id.tv_go_sign);
        Intent sign = shadowOf(contract).getNextStartedActivity();
        // Type 3 selects the contract mode of the board, unlike the declaration's type 0.
        assertEquals(3, sign.getIntExtra("type", 0));
        Activity board = Robolectric.buildActivity(AutographActivity.class, sign).setup().get();
        Signing.stroke(board);
        click(board, R.id.btn_save);
        waitFor(board::isFinishing);

        JsonObject student = server.state().find("students", "studentId", 3);
        // Saving the board marks the student as signed and stores the signature's address, which
        // must serve non-empty bytes.
        assertEquals(1, student.get("isSign").getAsInt());
        assertTrue(fetch(student.get("signPic").getAsString()).length > 0);
        String signed = student.get("contractPdf").getAsString();
        // The board itself reopens the contract screen with the new signed PDF and isSign 1.
        Intent reopen = shadowOf(board).getNextStartedActivity();
        assertEquals(ElectronicContractActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(signed, reopen.getStringExtra("contractPdf"));
        assertEquals(1, reopen.getIntExtra("isSign", 0));
        assertTrue(download(signed).contains("Status: SIGNED"));
    }
}
