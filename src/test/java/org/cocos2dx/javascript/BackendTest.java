/*
 * Runs the install report and strengthAD against the local server, which answers 1 for an id in
 * UUID form, 2 otherwise, done for a num report of a recorded id, and echoes strengthAD bodies.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.net.ServerSocket;

import org.junit.Test;

public class BackendTest extends AppTestBase {

    @Test
    public void firstStartReportsTheFetchedIdAndKeepsTheAnswer() throws Exception {
        assertEquals(1, AppActivity.getIsNetwork());
        assertEquals("1", read("isOran.txt"));
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(activity).getId(), read("installed.txt"));
    }

    @Test
    public void nextStartRestoresTheIdAndTheAnswerWithoutFetching() throws Exception {
        String id = read("installed.txt");
        write("token.txt", "");
        write("isOran.txt", "2");
        relaunch();
        assertEquals(2, AppActivity.getIsNetwork());
        // Only the first launch found no token file; the relaunch, with token.txt present, logs
        // nothing more and keeps the saved 2.
        assertEquals(1, logged("no tokenCheckFile"));
        AppActivity.valueLogEvent("205_Stage_pass_all", "9");
        assertTrue(logs("Adjust").contains("f9y17h {Value=9, Version=1.0, PlayerUid=" + id + "}"));
    }

    @Test
    public void reportInstall2IsRepeatedUntilTheServerAnswersDone() throws Exception {
        AppActivity.reportInstall2("5");
        // The launch already recorded this id, so a report with num can be answered done; once the
        // preference says done, no further request is sent.
        waitFor(() -> "done".equals(activity.getSharedPreferences("data", 0).getString("reportState", "")));
        long sent = logged("url===reportInstall2");
        AppActivity.reportInstall2("6");
        assertEquals(sent, logged("url===reportInstall2"));
    }

    @Test
    public void reportInstall2ForAnUnrecordedIdKeepsTheAnswer() throws Exception {
        write("token.txt", "");
        // Not in UUID form and never recorded, this id is answered 2, never done.
        write("installed.txt", "not-an-id");
        relaunch();
        AppActivity.reportInstall2("3");
        waitFor(() -> AppActivity.getIsNetwork() == 2);
        assertEquals("2", read("isOran.txt"));
        assertEquals("not-an-id", read("installed.txt"));
    }

    @Test
    public void strengthAdHandsTheEscapedAnswerToJs() throws Exception {
        AppActivity.strengthAD("{\"tip\":\"it's\nnew\"}");
        // The echoed quote and newline reach JS escaped as backslash sequences inside the
        // single-quoted argument.
        waitFor(() -> js().contains("showJsonstrengthADJava('{\"tip\":\"it\\'s\\nnew\"}');"));
    }

    @Test
    public void strengthAdSendsNothingForAnEmptyParamAndTellsJsNothingOnFailure() throws Exception {
        AppActivity.strengthAD("");
        assertEquals(0, logged("url====strengthAD"));
        // Closing the socket frees the port with nothing listening, so the request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("backend", "http://127.0.0.1:" + closed.getLocalPort());
        }
        AppActivity.strengthAD("{}");
        // Time for the failed request to end before idling.
        Thread.sleep(500);
        idle();
        assertFalse(js().stream().anyMatch(call -> call.startsWith("showJsonstrengthADJava")));
    }
}
