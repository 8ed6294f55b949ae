/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the change of
 * the signed-in user's profile in the accounts service (/haip-auth-server/oapi/modify-user,
 * sent after a new avatar was uploaded). The new avatar then shows in oapi/user-detail.
 */
package stubserver;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StubServer s) {
        State st = s.state();

        // {headPic (an uploaded file's address), mobile, account (both the user's own mobile)}.
        s.routeSignedIn("/haip-auth-server/oapi/modify-user", r -> {
            State.User u = r.user;
            for (String f : new String[] {"account", "mobile"}) {
                String v = r.compact(f);
                if (!v.isEmpty() && !v.equals(u.mobile)) {
                    throw error(FAIL, "账号与当前登录账号不一致");
                }
            }
            String headPic = r.str("headPic", "").trim();
            if (headPic.isEmpty()) {
                throw error(FAIL, "请选择头像");
            }
            if (FileApi.find(st, headPic) == null) {
                throw error(FAIL, "头像图片不存在，请重新上传");
            }
            u.headPic = headPic;
            return ok(null, "修改成功");
        });
    }
}
