/*
 * Checks the app's HTTP layer against the stub server that ServerSupport starts.
 * OkBaseHttpImpl.serverUrl rewrites a request URL while hnstudy.server is set. A user-detail
 * request made through HttpFactory ends in one of the three NetWorkCallBack methods. userDetail()
 * sends the request and waits on the main looper until a callback has written its outcome.
 */
package com.example.totomohiro.hnstudy.net;

import com.example.totomohiro.hnstudy.ServerSupport;
import com.example.totomohiro.hnstudy.entity.user.GetUserInfrBean;
import com.example.totomohiro.hnstudy.net.callback.NetWorkCallBack;
import com.example.totomohiro.hnstudy.utils.SP_Utils;

import org.junit.Test;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/** The app's HTTP layer: the server setting, the token header, and where each outcome goes. */
public class HttpLayerTest extends ServerSupport {

    /**
     * serverUrl replaces this address's scheme, host and port with the stub server's and keeps the
     * path.
     */
    private static final String USER_DETAIL = "https://service.example/haip-auth-server/oapi/user-detail";

    /** Records which callback a request reached, and with what. */
    private static class Outcome extends NetWorkCallBack<GetUserInfrBean> {
        /**
         * Stays null until a callback runs; each callback sets a string naming which one ran, such
         * as "error 401".
         */
        String result;

        @Override
        public void onSuccess(GetUserInfrBean bean) {
            result = "success " + bean.getMobile();
        }

        @Override
        public void onError(int code, String msg) {
            result = "error " + code;
        }

        @Override
        public void onFail(String msg) {
            result = "fail";
        }
    }

    private static String userDetail() {
        Outcome outcome = new Outcome();
        HttpFactory.createOK().getToken(USER_DETAIL, null, outcome);
        // The answer arrives on another thread, so waitFor idles the main looper until result is
        // set, and fails after 10 s.
        waitFor(() -> outcome.result != null);
        return outcome.result;
    }

    @Test
    public void settingPointsRequestsAtThisMachineKeepingPathAndQuery() {
        HttpUrl url = HttpUrl.get("https://service.example/haip-biz/notice/list?page=2");
        assertEquals("http://127.0.0.1:" + server.port() + "/haip-biz/notice/list?page=2",
                OkBaseHttpImpl.serverUrl(url).toString());

        System.clearProperty("hnstudy.server");
        // Once the property is cleared, the URL comes back equal to the one passed in.
        assertEquals(url, OkBaseHttpImpl.serverUrl(url));
    }

    @Test
    public void tokenHeaderSignsTheCallIn() {
        // No one has signed in yet, so the server answers 401 and onError receives that code.
        assertEquals("error 401", userDetail());

        signIn(MOBILE, PASSWORD);
        assertEquals("success " + MOBILE, userDetail());

        // Overwriting the stored token makes the next call fail, which shows the header is taken
        // from the stored user on each call.
        SP_Utils.getEditor("user").putString("token", "forged").apply();
        assertEquals("error 401", userDetail());
    }

    @Test
    public void noAnswerReachesOnFail() {
        signIn(MOBILE, PASSWORD);
        // With the server stopped no HTTP answer comes back, and the request ends in onFail rather
        // than onError.
        server.stop();
        assertEquals("fail", userDetail());
    }
}
