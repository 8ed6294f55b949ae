/*
 * Stand-in for the app's backend (which can't be had), used by tests and the start: the server's
 * data, in memory, seeded from seed.json beside this file. Users, sign-in tokens and SMS codes are
 * typed; everything else is a named table of JSON rows (seed arrays such as "classes") that the
 * endpoint files read and change. Every request runs while holding this object's monitor.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class State {

    /** Lifetime of an access token. */
    public static final long TOKEN_TTL_MS = 12L * 3600 * 1000;
    /** Lifetime of an SMS code and of a "this mobile was just verified" mark. */
    public static final long SMS_TTL_MS = 10L * 60 * 1000;
    /**
     * The OAuth client the app signs in as. The app's oapi/delToken call names "frontend-client2",
     * the web portal, whose sessions a password change ends while the app's own stay.
     */
    public static final String DEFAULT_CLIENT = "app-client";

    public static final class User {
        public long userId;
        public String mobile;
        public String password;
        public String userName;
        public String headPic;
        /** The user's class (table "classes", field classId), or null when not assigned. */
        public Long classId;
    }

    public static final class Session {
        public final String accessToken;
        public final String refreshToken;
        public final long userId;
        public final String clientId;
        public final long expiresAt;

        Session(long userId, String clientId) {
            this.accessToken = UUID.randomUUID().toString();
            this.refreshToken = UUID.randomUUID().toString();
            this.userId = userId;
            this.clientId = clientId;
            this.expiresAt = System.currentTimeMillis() + TOKEN_TTL_MS;
        }

        public long expiresInSeconds() {
            return Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000);
        }
    }

    public enum SmsCheck { OK, WRONG, EXPIRED }

    private static final class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, Sms> pendingSms = new LinkedHashMap<>();
    private final Map<String, String> lastSms = new LinkedHashMap<>();
    private final Map<String, Long> verified = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final JsonObject seed;

    private State(JsonObject seed) {
        this.seed = seed;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().equals("users")) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
                tables.put(e.getKey(), rows);
            }
        }
        JsonArray us = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
        for (JsonElement u : us) {
            User user = StubServer.GSON.fromJson(u, User.class);
            users.put(user.userId, user);
        }
    }

    /** A fresh state from stubserver/seed.json on the class path. */
    public static State fromSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new State(new JsonParser().parse(r).getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    // ---------------------------------------------------------------- users

    public synchronized Collection<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User user(long userId) {
        return users.get(userId);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User addUser(String mobile, String password, String userName) {
        User u = new User();
        u.userId = 1;
        for (long id : users.keySet()) {
            u.userId = Math.max(u.userId, id + 1);
        }
        u.mobile = mobile;
        u.password = password;
        u.userName = userName;
        u.headPic = "";
        users.put(u.userId, u);
        return u;
    }

    /** Deletes the user and ends its sessions. */
    public synchronized void removeUser(User u) {
        users.remove(u.userId);
        revokeTokens(u.userId, null);
    }

    // ---------------------------------------------------------------- tokens

    public synchronized Session issueToken(User u, String clientId) {
        Session s = new Session(u.userId, clientId == null ? DEFAULT_CLIENT : clientId);
        sessions.put(s.accessToken, s);
        return s;
    }

    /** The user of a token this server issued and that is still valid, else null. */
    public synchronized User userForToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return users.get(s.userId);
    }

    /** Ends the user's sessions (of one client, or all when clientId is null); returns how many. */
    public synchronized int revokeTokens(long userId, String clientId) {
        int n = 0;
        for (Iterator<Session> it = sessions.values().iterator(); it.hasNext(); ) {
            Session s = it.next();
            if (s.userId == userId && (clientId == null || clientId.equals(s.clientId))) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- SMS (stands in for the gateway)

    /** Makes a random 6-digit code for the mobile, keeps it and prints it to the log. */
    public synchronized String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingSms.put(mobile, new Sms(code, System.currentTimeMillis()));
        lastSms.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return code;
    }

    /** The last code sent to the mobile, used or not; null if none. */
    public synchronized String lastSms(String mobile) {
        return lastSms.get(mobile);
    }

    /** Checks a code; a right one is used up. */
    public synchronized SmsCheck checkSms(String mobile, String code) {
        Sms s = pendingSms.get(mobile);
        if (s == null || code == null || !s.code.equals(code.trim())) {
            return SmsCheck.WRONG;
        }
        pendingSms.remove(mobile);
        return System.currentTimeMillis() - s.sentAt > SMS_TTL_MS ? SmsCheck.EXPIRED : SmsCheck.OK;
    }

    /** Remembers that the mobile just passed an SMS check (for the follow-up call that carries no code). */
    public synchronized void markVerified(String mobile) {
        verified.put(mobile, System.currentTimeMillis());
    }

    /** True when the mobile passed an SMS check within SMS_TTL_MS. */
    public synchronized boolean isVerified(String mobile) {
        Long at = verified.get(mobile);
        return at != null && System.currentTimeMillis() - at <= SMS_TTL_MS;
    }

    /** Like isVerified, and uses the mark up. */
    public synchronized boolean takeVerified(String mobile) {
        boolean v = isVerified(mobile);
        verified.remove(mobile);
        return v;
    }

    // ---------------------------------------------------------------- tables and seed objects

    /** The rows of a named table (a seed array, or a new empty table); the list is live. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field equals the value (compared as strings), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Appends a row to a table and returns it. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** One more than the largest numeric idField in the table (1 for an empty table). */
    public synchronized long nextId(String table, String idField) {
        long max = 0;
        for (JsonObject row : table(table)) {
            if (row.has(idField) && row.get(idField).isJsonPrimitive()) {
                try {
                    max = Math.max(max, row.get(idField).getAsLong());
                } catch (NumberFormatException ignored) {
                    // non-numeric id
                }
            }
        }
        return max + 1;
    }

    /** A top-level seed object (e.g. "app"), live; an empty one when absent. */
    public synchronized JsonObject object(String name) {
        if (!seed.has(name) || !seed.get(name).isJsonObject()) {
            seed.add(name, new JsonObject());
        }
        return seed.getAsJsonObject(name);
    }

    /** The entries ({key, value, ...}) of a dictionary type from the seed's "dicts"; empty when unknown. */
    public synchronized List<JsonObject> dict(String dictType) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject dicts = object("dicts");
        if (dictType != null && dicts.has(dictType)) {
            for (JsonElement e : dicts.getAsJsonArray(dictType)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
