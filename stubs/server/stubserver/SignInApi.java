/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: sign-ins —
 * the daily check-in of the personal page (sign/info, sign/signin; once a day) and the
 * class sessions of the user's class with their sign-in, sign-out and leave requests (
 * course-plan/list, sign/sign-first, sign/sign-last, leave/ask, the reason being
 * one of the dictionary "leave_reason_type" that dict/list serves). Everything answers from State
 * and the request.
 *
 * Tables: dailySigns {userId, signDate "yyyy-MM-dd", createTime} (seed rows give daysAgo);
 * coursePlans {coursePlanId, classId, courseId, courseName?, beginTime, endTime} (seed rows give
 * startsInMinutes and minutes, counted from the server's start, so there is always a session on
 * now); planSigns {coursePlanId, userId, firstSign, firstSignTime, lastSign, lastSignTime, leave,
 * reason, leaveTime}.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.error;
import static stubserver.StubServer.ok;

final class SignInApi {

    private static final String P = "/haip-biz";
    static final String DAILY = "dailySigns";
    static final String PLANS = "coursePlans";
    static final String PLAN_SIGNS = "planSigns";
    static final String LEAVE_REASONS = "leave_reason_type";

    private static final long MINUTE = 60_000L;
    /** Sign-in opens this long before a session begins. */
    private static final long SIGN_IN_EARLY = 30 * MINUTE;
    /** Sign-out stays open this long after a session ends. */
    private static final long SIGN_OUT_LATE = 60 * MINUTE;

    private SignInApi() {
    }

    static void register(StubServer s) {
        State st = s.state();
        resolveSeedTimes(st);

        // (GET) -> {num: days checked in so far, status: 1 when today is one of them, else 0}.
        s.routeSignedIn(P + "/sign/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("num", dailySigns(st, r.user.userId).size());
            o.addProperty("status", signedToday(st, r.user.userId) ? 1 : 0);
            return o;
        });

        // postHeader (empty form): today's check-in; data = the new count (PublicBean reads a
        // string); a second one the same day is refused.
        s.routeSignedIn(P + "/sign/signin", r -> {
            if (signedToday(st, r.user.userId)) {
                throw error(FAIL, "今天已签到，请勿重复签到");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", r.user.userId);
            row.addProperty("signDate", LocalDate.now(Learning.ZONE).toString());
            row.addProperty("createTime", System.currentTimeMillis());
            st.insert(DAILY, row);
            return ok(String.valueOf(dailySigns(st, r.user.userId).size()), "签到成功");
        });

        // {pageNum, pageSize} -> paged sessions of the user's class, latest first:
        // {coursePlanId, courseId, courseName, courseCoverUrl, beginTime, endTime, isFirstSign,
        // isLastSign, isLeave, reason}; flags 0 = still open, 1 = done, 2 = closed (isLeave 2: the
        // session passed without both signs, so a make-up leave can be asked); 2001 when the
        // user is in no class.
        s.routeSignedIn(P + "/course-plan/list", r -> {
            Long classId = classOf(st, r.user);
            if (classId == null) {
                return StubServer.fail(AppApi.NOT_IN_CLASS, "您还未分配班级");
            }
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : st.table(PLANS)) {
                if (plan.get("classId").getAsLong() == classId) {
                    plans.add(view(st, plan, r.user.userId));
                }
            }
            plans.sort(Comparator.comparingLong((JsonObject p) -> p.get("beginTime").getAsLong()).reversed());
            return StubServer.page(plans, r.integer("pageNum", 1), r.integer("pageSize", 0));
        });

        // {coursePlanId}: signs in, from 30 minutes before the session until its end.
        s.routeSignedIn(P + "/sign/sign-first", r -> {
            JsonObject plan = plan(st, r);
            JsonObject rec = record(st, plan, r.user.userId);
            long now = System.currentTimeMillis();
            if (flag(rec, "leave")) {
                throw error(FAIL, "您已请假，无需签到");
            }
            if (flag(rec, "firstSign")) {
                throw error(FAIL, "您已签到，请勿重复签到");
            }
            if (now < begin(plan) - SIGN_IN_EARLY) {
                throw error(FAIL, "未到签到时间，开课前30分钟开放签到");
            }
            if (now >= end(plan)) {
                throw error(FAIL, "课程已结束，无法签到");
            }
            rec.addProperty("firstSign", 1);
            rec.addProperty("firstSignTime", now);
            keep(st, rec);
            return ok(null, "签到成功");
        });

        // {coursePlanId}: signs out after signing in, until an hour after the session.
        s.routeSignedIn(P + "/sign/sign-last", r -> {
            JsonObject plan = plan(st, r);
            JsonObject rec = record(st, plan, r.user.userId);
            long now = System.currentTimeMillis();
            if (flag(rec, "leave")) {
                throw error(FAIL, "您已请假，无需签退");
            }
            if (!flag(rec, "firstSign")) {
                throw error(FAIL, "请先签到");
            }
            if (flag(rec, "lastSign")) {
                throw error(FAIL, "您已签退，请勿重复签退");
            }
            if (now > end(plan) + SIGN_OUT_LATE) {
                throw error(FAIL, "签退时间已过");
            }
            rec.addProperty("lastSign", 1);
            rec.addProperty("lastSignTime", now);
            keep(st, rec);
            return ok(null, "签退成功");
        });

        // {coursePlanId, reason (a leave_reason_type value)}: a leave for a session not yet
        // completed; after the session it is a make-up leave (补假).
        s.routeSignedIn(P + "/leave/ask", r -> {
            JsonObject plan = plan(st, r);
            String reason = r.str("reason", "").trim();
            if (reason.isEmpty()) {
                throw error(FAIL, "请选择请假原因");
            }
            boolean known = false;
            for (JsonObject e : st.dict(LEAVE_REASONS)) {
                known |= reason.equals(StudentApi.text(e, "value"));
            }
            if (!known) {
                throw error(FAIL, "请假原因无效: " + reason);
            }
            JsonObject rec = record(st, plan, r.user.userId);
            if (flag(rec, "leave")) {
                throw error(FAIL, "您已请假，请勿重复提交");
            }
            if (flag(rec, "firstSign") && flag(rec, "lastSign")) {
                throw error(FAIL, "您已完成签到和签退，无需请假");
            }
            long now = System.currentTimeMillis();
            rec.addProperty("leave", 1);
            rec.addProperty("reason", reason);
            rec.addProperty("leaveTime", now);
            keep(st, rec);
            return ok(null, now >= end(plan) ? "补假成功" : "请假成功");
        });
    }

    // ---------------------------------------------------------------- daily check-in

    private static List<JsonObject> dailySigns(State st, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.table(DAILY)) {
            if (row.get("userId").getAsLong() == userId) {
                out.add(row);
            }
        }
        return out;
    }

    private static boolean signedToday(State st, long userId) {
        String today = LocalDate.now(Learning.ZONE).toString();
        for (JsonObject row : dailySigns(st, userId)) {
            if (today.equals(StudentApi.text(row, "signDate"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- class sessions

    /** The user's class, or null when none (or an unknown one). */
    private static Long classOf(State st, State.User u) {
        return u.classId != null && st.find("classes", "classId", u.classId) != null ? u.classId : null;
    }

    /** The session named by coursePlanId, which must belong to the user's class. */
    private static JsonObject plan(State st, Req r) {
        int id = r.integer("coursePlanId", 0);
        if (id == 0) {
            throw error(FAIL, "缺少课程安排编号");
        }
        Long classId = classOf(st, r.user);
        JsonObject plan = st.find(PLANS, "coursePlanId", id);
        if (classId == null) {
            throw StubServer.error(AppApi.NOT_IN_CLASS, "您还未分配班级");
        }
        if (plan == null || plan.get("classId").getAsLong() != classId) {
            throw error(FAIL, "课程安排不存在");
        }
        return plan;
    }

    /** The user's record of a session (a new, not yet kept one when there is none). */
    private static JsonObject record(State st, JsonObject plan, long userId) {
        long planId = plan.get("coursePlanId").getAsLong();
        for (JsonObject rec : st.table(PLAN_SIGNS)) {
            if (rec.get("coursePlanId").getAsLong() == planId && rec.get("userId").getAsLong() == userId) {
                return rec;
            }
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("coursePlanId", planId);
        rec.addProperty("userId", userId);
        return rec;
    }

    private static void keep(State st, JsonObject rec) {
        if (!st.table(PLAN_SIGNS).contains(rec)) {
            st.insert(PLAN_SIGNS, rec);
        }
    }

    private static boolean flag(JsonObject rec, String field) {
        return Learning.intOf(rec, field) == 1;
    }

    private static long begin(JsonObject plan) {
        return plan.get("beginTime").getAsLong();
    }

    private static long end(JsonObject plan) {
        return plan.get("endTime").getAsLong();
    }

    /** The session as the list shows it to this user. */
    private static JsonObject view(State st, JsonObject plan, long userId) {
        JsonObject rec = record(st, plan, userId);
        long now = System.currentTimeMillis();
        boolean first = flag(rec, "firstSign");
        boolean last = flag(rec, "lastSign");
        boolean leave = flag(rec, "leave");
        JsonObject course = st.find(Learning.COURSES, "courseId", StudentApi.text(plan, "courseId"));
        JsonObject o = new JsonObject();
        o.add("coursePlanId", plan.get("coursePlanId"));
        o.add("courseId", plan.get("courseId"));
        String name = StudentApi.text(plan, "courseName");
        o.addProperty("courseName", name.isEmpty() && course != null ? StudentApi.text(course, "courseName") : name);
        o.addProperty("courseCoverUrl", course == null ? "" : StudentApi.text(course, "courseCoverUrl"));
        o.addProperty("beginTime", begin(plan));
        o.addProperty("endTime", end(plan));
        o.addProperty("isFirstSign", first ? 1 : now >= end(plan) ? 2 : 0);
        o.addProperty("isLastSign", last ? 1 : now > end(plan) + SIGN_OUT_LATE ? 2 : 0);
        o.addProperty("isLeave", leave ? 1 : now >= end(plan) && !(first && last) ? 2 : 0);
        o.addProperty("reason", StudentApi.text(rec, "reason"));
        return o;
    }

    /**
     * Once per start: dailySigns {daysAgo} -> {signDate, createTime}; coursePlans
     * {startsInMinutes, minutes} -> {beginTime, endTime}; seeded planSigns get their times.
     */
    private static void resolveSeedTimes(State st) {
        long now = System.currentTimeMillis() / MINUTE * MINUTE;
        LocalDate today = LocalDate.now(Learning.ZONE);
        for (JsonObject row : st.table(DAILY)) {
            if (row.has("daysAgo")) {
                LocalDate day = today.minusDays(row.get("daysAgo").getAsInt());
                row.remove("daysAgo");
                row.addProperty("signDate", day.toString());
                row.addProperty("createTime", day.atStartOfDay(Learning.ZONE).toInstant().toEpochMilli() + 8 * 60 * MINUTE);
            }
        }
        for (JsonObject plan : st.table(PLANS)) {
            if (plan.has("startsInMinutes")) {
                long begin = now + plan.get("startsInMinutes").getAsLong() * MINUTE;
                long minutes = plan.has("minutes") ? plan.get("minutes").getAsLong() : 90;
                plan.remove("startsInMinutes");
                plan.remove("minutes");
                plan.addProperty("beginTime", begin);
                plan.addProperty("endTime", begin + minutes * MINUTE);
            }
        }
        for (JsonObject rec : st.table(PLAN_SIGNS)) {
            JsonObject plan = st.find(PLANS, "coursePlanId", rec.get("coursePlanId").getAsLong());
            if (plan == null) {
                continue;
            }
            if (flag(rec, "firstSign") && !rec.has("firstSignTime")) {
                rec.addProperty("firstSignTime", begin(plan) + 5 * MINUTE);
            }
            if (flag(rec, "lastSign") && !rec.has("lastSignTime")) {
                rec.addProperty("lastSignTime", end(plan));
            }
            if (flag(rec, "leave") && !rec.has("leaveTime")) {
                rec.addProperty("leaveTime", begin(plan) - 24 * 60 * MINUTE);
            }
        }
    }
}
