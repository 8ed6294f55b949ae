/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the accounts
 * service /haip-auth-server — OAuth sign-in by password
 * or SMS code, SMS codes, registration, password reset and change, token revocation, the user's
 * profile, mobile change and account removal. Everything answers from State and the request.
 */
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class AccountApi {

    private static final String P = "/haip-auth-server";

    private AccountApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // password grant (postJsonFrome: form grant_type=password, scope, username, password).
        // A refused grant is HTTP 400 {error, error_description} as in OAuth2.
        s.route(P + "/oauth/token", StubServer.Access.TOKEN, r -> {
            String grant = r.str("grant_type", "");
            if (!grant.equals("password")) {
                return oauthError(400, "unsupported_grant_type", "不支持的授权方式: " + grant);
            }
            State.User u = st.userByMobile(r.compact("username"));
            if (u == null) {
                return oauthError(400, "invalid_grant", "用户不存在");
            }
            if (!u.password.equals(r.str("password", ""))) {
                return oauthError(400, "invalid_grant", "密码错误");
            }
            return tokenReply(st.issueToken(u, r.clientId), r.str("scope", "read"));
        });

        // SMS sign-in (postBody: form grant_type=mobile, scope, mobile, mobileCode). The app
        // reads access_token and shows "message" when there is none, so refusals are HTTP 200.
        s.route(P + "/sms-login", StubServer.Access.TOKEN, r -> {
            String mobile = r.compact("mobile");
            State.User u = st.userByMobile(mobile);
            if (u == null) {
                throw error(FAIL, "该手机号未注册");
            }
            checkCode(st, mobile, r.str("mobileCode"));
            return tokenReply(st.issueToken(u, r.clientId), r.str("scope", "read"));
        });

        // SMS codes for sign-in, registration, password reset, account removal.
        s.route(P + "/sms/send-login-code", r -> sendCode(st, validMobile(r), true));
        s.route(P + "/sms/send-register-code", r -> sendCode(st, validMobile(r), false));
        s.route(P + "/sms/send-find-password-code", r -> sendCode(st, validMobile(r), true));
        s.route(P + "/sms/send-removeaccount-code", r -> sendCode(st, validMobile(r), true));

        // checks {mobile, mobileCode}; the mobile counts as verified for the next step
        // (register, update-mobile), which carries no code of its own.
        s.route(P + "/sms/verify-code", r -> {
            String mobile = r.compact("mobile");
            checkCode(st, mobile, r.str("mobileCode"));
            st.markVerified(mobile);
            return ok(null, "验证成功");
        });

        // {username (= mobile), password, mobile}, after the code check verified the mobile.
        s.route(P + "/register", r -> {
            String mobile = validMobile(r);
            String password = r.str("password", "");
            if (st.userByMobile(mobile) != null) {
                throw error(FAIL, "该手机号已注册");
            }
            if (password.isEmpty()) {
                throw error(FAIL, "密码不能为空");
            }
            if (!st.takeVerified(mobile)) {
                throw error(FAIL, "请先获取并验证短信验证码");
            }
            String name = r.compact("username");
            State.User u = st.addUser(mobile, password, name.isEmpty() ? mobile : name);
            JsonObject data = new JsonObject();
            data.addProperty("userId", String.valueOf(u.userId));
            return ok(data, "注册成功");
        });

        // {mobile, mobileCode}: first step of the reset; updatePwd then sets the password.
        s.route(P + "/boss/forgetPwd", r -> {
            String mobile = r.compact("mobile");
            if (st.userByMobile(mobile) == null) {
                throw error(FAIL, "该手机号未注册");
            }
            checkCode(st, mobile, r.str("mobileCode"));
            st.markVerified(mobile);
            return ok(null, "验证成功");
        });

        // {mobile, password, password1}, without a header: allowed only right after forgetPwd.
        s.route(P + "/boss/updatePwd", r -> {
            String mobile = r.compact("mobile");
            State.User u = st.userByMobile(mobile);
            if (u == null) {
                throw error(FAIL, "该手机号未注册");
            }
            String password = newPassword(r);
            if (!st.takeVerified(mobile)) {
                throw error(FAIL, "请先验证手机号");
            }
            u.password = password;
            st.revokeTokens(u.userId, null);
            return ok(null, "密码修改成功");
        });

        // {oldPassword, password, password1} for the signed-in user.
        s.routeSignedIn(P + "/oapi/update-password", r -> {
            State.User u = r.user;
            if (!u.password.equals(r.str("oldPassword", ""))) {
                throw error(FAIL, "原密码错误");
            }
            u.password = newPassword(r);
            return ok(null, "修改成功");
        });

        // {clientId, mobile}: ends the signed-in user's sessions of the named client (the mobile must be its own).
        s.routeSignedIn(P + "/oapi/delToken", r -> {
            String mobile = r.compact("mobile");
            if (!mobile.isEmpty() && !mobile.equals(r.user.mobile)) {
                throw error(FAIL, "无权操作该账号");
            }
            String clientId = r.str("clientId");
            int n = st.revokeTokens(r.user.userId, clientId == null || clientId.isEmpty() ? null : clientId);
            return ok(n, "退出成功");
        });

        // the signed-in user's profile, read flat by GetUserInfrBean
        // (userId, mobile, headPic, username); code and message ride along.
        s.routeSignedIn(P + "/oapi/user-detail", r -> {
            State.User u = r.user;
            JsonObject o = new JsonObject();
            o.addProperty("code", StubServer.OK);
            o.addProperty("message", "成功");
            o.addProperty("userId", String.valueOf(u.userId));
            o.addProperty("mobile", u.mobile);
            o.addProperty("headPic", u.headPic == null ? "" : u.headPic);
            o.addProperty("username", u.userName);
            o.addProperty("userName", u.userName);
            return StubServer.raw(200, o);
        });

        // {mobile}: code to the signed-in user's current mobile (first step of a mobile change).
        s.routeSignedIn(P + "/sms/send-mmobile-code", r -> {
            String mobile = r.compact("mobile");
            if (!mobile.equals(r.user.mobile)) {
                throw error(FAIL, "手机号与当前账号不一致");
            }
            st.sendSms(mobile);
            return ok(null, "验证码已发送");
        });

        // {mobile}: code to the new mobile, which must not belong to an account yet.
        s.routeSignedIn(P + "/sms/send-identity-code", r -> {
            String mobile = validMobile(r);
            if (st.userByMobile(mobile) != null) {
                throw error(FAIL, "该手机号已被注册");
            }
            st.sendSms(mobile);
            return ok(null, "验证码已发送");
        });

        // {account (old mobile, verified through the code check), mobile (new), mobileCode (sent to the new one)}.
        s.routeSignedIn(P + "/oapi/update-mobile", r -> {
            State.User u = r.user;
            String account = r.compact("account");
            if (!account.equals(u.mobile)) {
                throw error(FAIL, "账号与当前登录账号不一致");
            }
            String mobile = validMobile(r);
            if (st.userByMobile(mobile) != null) {
                throw error(FAIL, "该手机号已被注册");
            }
            if (!st.isVerified(account)) {
                throw error(FAIL, "请先验证原手机号");
            }
            checkCode(st, mobile, r.str("mobileCode"));
            st.takeVerified(account);
            u.mobile = mobile;
            return ok(null, "修改成功");
        });

        // {account, mobileCode}: deletes the signed-in user's own account.
        s.routeSignedIn(P + "/oapi/remove-account", r -> {
            String account = r.compact("account");
            State.User u = st.userByMobile(account);
            if (u == null) {
                throw error(FAIL, "该手机号未注册");
            }
            if (u.userId != r.user.userId) {
                throw error(FAIL, "只能注销当前登录的账号");
            }
            checkCode(st, account, r.str("mobileCode"));
            st.removeUser(u);
            return ok(null, "注销成功");
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The request's "mobile" without spaces; an answer "手机号格式不正确" unless it is 11 digits starting with 1. */
    private static String validMobile(Req r) {
        String m = r.compact("mobile");
        if (!m.matches("1\\d{10}")) {
            throw error(FAIL, "手机号格式不正确");
        }
        return m;
    }

    /** Sends a code; mustExist says whether the mobile has to belong (true) or not belong (false) to an account. */
    private static StubServer.Reply sendCode(State st, String mobile, boolean mustExist) {
        boolean exists = st.userByMobile(mobile) != null;
        if (mustExist && !exists) {
            throw error(FAIL, "该手机号未注册");
        }
        if (!mustExist && exists) {
            throw error(FAIL, "该手机号已注册");
        }
        st.sendSms(mobile);
        return ok(null, "验证码已发送");
    }

    private static void checkCode(State st, String mobile, String code) {
        switch (st.checkSms(mobile, code)) {
            case OK:
                return;
            case EXPIRED:
                throw error(FAIL, "验证码已过期，请重新获取");
            default:
                throw error(FAIL, "验证码错误");
        }
    }

    /** The new password from {password, password1}. */
    private static String newPassword(Req r) {
        String p = r.str("password", "");
        String p1 = r.str("password1", p);
        if (p.isEmpty()) {
            throw error(FAIL, "新密码不能为空");
        }
        if (!p.equals(p1)) {
            throw error(FAIL, "两次输入的密码不一致");
        }
        return p;
    }

    /** The OAuth2 token answer LoginBean reads (access_token, refresh_token, message). */
    private static StubServer.Reply tokenReply(State.Session s, String scope) {
        JsonObject o = new JsonObject();
        o.addProperty("code", StubServer.OK);
        o.addProperty("message", "登录成功");
        o.addProperty("access_token", s.accessToken);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", s.refreshToken);
        o.addProperty("expires_in", s.expiresInSeconds());
        o.addProperty("scope", scope);
        o.addProperty("userId", String.valueOf(s.userId));
        return StubServer.raw(200, o);
    }

    /**
     * A plain OAuth2 error body {error, error_description}. It has no code/message envelope, so
     * the app's HTTP layer reports it through onFail, which the log-in screen shows as "密码错误".
     */
    private static StubServer.Reply oauthError(int status, String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", message);
        return StubServer.raw(status, o);
    }
}
