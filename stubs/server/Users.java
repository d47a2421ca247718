// Stand-in for the app's user (ur.aid.) and subscription (sub.aid.) servers: accounts, history, favourites, coins and orders, kept in memory.
package server;

import static server.StubServer.conf;
import static server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Users {
    static final String DOUBLE = "1000300001", VIDEO = "1000300002", AD = "1000300003";
    static final int PAGE = 20;

    static final class User {
        String name, password, token, contentToken, photo = "";
        int coins, streak, adCount, watchCoins;
        long vipUntil, checkDay = -1, doubleDay = -1, adDay = -1, watchDay = -1;
        final LinkedHashMap<Long, Map<String, Object>> favourites = new LinkedHashMap<>();
        final LinkedHashMap<Long, Map<String, Object>> history = new LinkedHashMap<>();
    }

    static final Map<String, User> byName = new HashMap<>(), byThird = new HashMap<>(), byToken = new HashMap<>();
    static final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    static final Set<String> usedPurchaseTokens = new HashSet<>();
    /** Password-reset requests that were accepted, by e-mail address. */
    static final List<String> resetMails = new ArrayList<>();
    private static int seq;

    private Users() {
    }

    static Object route(StubServer.Req r) throws Exception {
        if (r.svc.equals("sub")) {
            if (r.is("app/member/doPackage/([^/]+)\\.do")) return packages(byToken.get(r.g[1]));
            if (r.is("app/order/doCreate/([^/]+)\\.do")) return create(byToken.get(r.g[1]), r.json());
            if (r.is("app/order/doConfirm/([^/]+)\\.do")) return confirm(r.g[1], r.json());
            if (r.is("app/order/doExchange/([^/]+)\\.do")) return exchange(byToken.get(r.g[1]), r.json());
            return null;
        }
        if (r.is("app/coins/(\\w+)/([^/]*)\\.do")) return coins(r.g[1], byToken.get(r.g[2]), r.json());
        if (!r.is("app/member/(v2/)?(\\w+)\\.do")) return null;
        boolean v2 = r.g[1] != null;
        Map<String, String> f = v2 ? v2Fields(r.json()) : r.q;
        User u = byToken.get(r.p("token"));
        if (u == null && r.g[2].matches("do(Play|Delete)History|do\\w*Collect\\w*")) return o("status", 2);
        switch (r.g[2]) {
            case "doUserLogin": return login(f.get("userName"), f.get("password"));
            case "doRegister": return register(f.get("userName"), f.get("password"));
            case "doThirdLogin": return thirdLogin(f);
            case "doRetrievePasswordOne": return forgot(f.get("email"));
            case "doLoginOut": return o("status", byToken.remove(r.p("token")) != null ? 1 : 0);
            case "doIsLogin": return isLogin(u);
            case "doAddHistory": return addHistory(r.json());
            case "doPlayHistory": return o("status", 3, "historyList", page(u.history, r.i("page", 1)));
            case "doDeleteHistory": return o("status", remove(u.history, r.p("historyIds")) ? 4 : 0);
            case "doObtainCollect": return o("status", u.favourites.containsKey(id(r.p("albumId"))) ? 1 : 0);
            case "doSaveCollection": return saveFavourite(u, r);
            case "doCancelCollection": return o("status", u.favourites.remove(id(r.p("albumId"))) != null ? 1 : 0);
            case "doMyCollection": return o("status", 3, "collectionList", page(u.favourites, r.i("page", 1)));
            case "doDeleteCollection": return o("status", remove(u.favourites, r.p("collectionIds")) ? 4 : 0);
            default: return null;
        }
    }

    /** v2 bodies: {body, sign}, body being the JSON fields sealed with the live cipher (see Media); plain JSON is read too. */
    static Map<String, String> v2Fields(JsonObject json) {
        String text = str(json, "body");
        try {
            text = Media.decrypt(text, Media.LIVE_KEY, Media.LIVE_IV);
        } catch (Exception notSealed) {
            // read as plain JSON
        }
        Map<String, String> m = new HashMap<>();
        JsonElement e = text.trim().startsWith("{") ? StubServer.GSON.fromJson(text, JsonElement.class) : null;
        if (e != null) {
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                if (!kv.getValue().isJsonNull()) m.put(kv.getKey(), kv.getValue().getAsString());
            }
        }
        return m;
    }

    private static long id(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Issues a fresh user token and content token. */
    private static User signIn(User u) {
        u.token = newToken();
        u.contentToken = newToken();
        byToken.put(u.token, u);
        return u;
    }

    private static String dueTime(User u) {
        return u.vipUntil == 0 ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipUntil));
    }

    private static Map<String, Object> session(User u, Object... extra) {
        Map<String, Object> m = o("token", u.token, "contentToken", u.contentToken, "userName", u.name,
                "dueTime", dueTime(u), "isVip", u.vipUntil > System.currentTimeMillis() ? 1 : 0, "photo", u.photo, "coins", u.coins);
        m.putAll(o(extra));
        return m;
    }

    static Object login(String name, String password) {
        if (blank(name) || blank(password)) return o("errCode", -1000, "errMassage", "userName and password are required", "success", "false");
        User u = byName.get(name.trim().toLowerCase());
        if (u == null) return o("errCode", -1001, "errMassage", "no such account", "success", "false");
        if (!password.equals(u.password)) return o("errCode", -1002, "errMassage", "wrong password", "success", "false");
        return o("errCode", 0, "success", "true", "data", session(signIn(u)));
    }

    static Object register(String name, String password) {
        if (blank(name) || blank(password)) return o("status", 0);
        String key = name.trim().toLowerCase();
        if (byName.containsKey(key)) return o("status", 1);
        User u = new User();
        u.name = name.trim();
        u.password = password;
        byName.put(key, u);
        return session(signIn(u), "status", 2);
    }

    static Object thirdLogin(Map<String, String> f) {
        String openId = f.get("openId"), third = f.get("thirdName");
        if (blank(openId) || blank(third)) return o("status", 1);
        User u = byThird.get(third + ":" + openId);
        if (u == null) {
            u = new User();
            u.name = !blank(f.get("nickName")) ? f.get("nickName") : !blank(f.get("email")) ? f.get("email") : openId;
            byThird.put(third + ":" + openId, u);
        }
        return session(signIn(u), "status", 0);
    }

    static Object forgot(String email) {
        if (blank(email) || !email.contains("@")) return o("status", 0);
        if (!byName.containsKey(email.trim().toLowerCase())) return o("status", 2);
        resetMails.add(email.trim());
        return o("status", 1);
    }

    static Object isLogin(User u) {
        if (u == null) return o("status", 2, "contentToken", newToken(), "isVip", 0, "coins", 0);
        u.contentToken = newToken();
        return session(u, "status", 1);
    }

    static Object addHistory(JsonObject req) {
        User u = byToken.get(str(req, "token"));
        if (u == null) return o("status", 2);
        JsonArray list = req.has("historys") && req.get("historys").isJsonArray() ? req.getAsJsonArray("historys") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject h = e.getAsJsonObject();
            long album = h.get("albumId").getAsLong();
            long time = h.has("playTimestamp") ? h.get("playTimestamp").getAsLong() : System.currentTimeMillis();
            Map<String, Object> old = u.history.remove(album);
            if (old != null && (long) old.get("time") > time) {
                u.history.put(album, old);
                continue;
            }
            u.history.put(album, o("albumId", album, "albumTitle", str(h, "albumTitle"), "episodes", h.has("episodes") ? h.get("episodes").getAsInt() : 0,
                    "id", ++seq, "playbackProgress", str(h, "playbackProgress"), "sourcePlatform", str(h, "sourcePlatform"),
                    "watchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time)), "albumImg", str(h, "albumImg"), "time", time));
        }
        return o("status", 3);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static Object saveFavourite(User u, StubServer.Req r) {
        long album = id(r.p("albumId"));
        if (album <= 0) return o("status", 0);
        u.favourites.remove(album);
        u.favourites.put(album, o("id", ++seq, "albumId", album, "albumImg", r.p("albumImg"), "albumTitle", r.p("albumTitle"),
                "watchTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "time", System.currentTimeMillis()));
        return o("status", 1);
    }

    /** Newest first, PAGE entries a page, pages from 1. */
    private static List<Map<String, Object>> page(LinkedHashMap<Long, Map<String, Object>> all, int page) {
        List<Map<String, Object>> list = new ArrayList<>(all.values());
        java.util.Collections.reverse(list);
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + PAGE)));
    }

    /** Removes the entries whose id or albumId is in the comma-separated list. */
    private static boolean remove(LinkedHashMap<Long, Map<String, Object>> all, String ids) {
        Set<Long> set = new HashSet<>();
        for (String s : ids.split(",")) set.add(id(s));
        return all.values().removeIf(m -> set.contains(((Number) m.get("id")).longValue()) || set.contains(((Number) m.get("albumId")).longValue()));
    }

    private static long today() {
        return LocalDate.now(ZoneOffset.UTC).toEpochDay();
    }

    private static long secondsToTomorrow() {
        return (today() + 1) * 86400 - System.currentTimeMillis() / 1000;
    }

    private static int mark(int day) {
        JsonArray marks = conf().getAsJsonArray("coin_marks");
        return marks.get((day - 1) % marks.size()).getAsInt();
    }

    private static int cfg(String k) {
        return conf().get(k).getAsInt();
    }

    static Object coins(String op, User u, JsonObject body) {
        if (u == null) return o("success", false, "msg", "token invalid", "errCode", 2);
        long day = today();
        if (u.adDay != day) { u.adDay = day; u.adCount = 0; }
        if (u.watchDay != day) { u.watchDay = day; u.watchCoins = 0; }
        int watchLeft = cfg("coin_watch_max") - u.watchCoins;
        switch (op) {
            case "doTotal":
                return o("success", true, "coins", u.coins);
            case "doCheckIn":
                if (u.checkDay == day) return o("success", true, "data", o("coins", 0, "diff", secondsToTomorrow(), "sign", true));
                u.streak = u.checkDay == day - 1 ? u.streak % 7 + 1 : 1;
                u.checkDay = day;
                u.coins += mark(u.streak);
                return o("success", true, "data", o("coins", mark(u.streak), "diff", secondsToTomorrow(), "sign", false));
            case "doGetMore":
                List<Object> week = new ArrayList<>();
                for (int d = 1; d <= 7; d++) week.add(o("coins", mark(d), "day", d));
                return o("success", true, "coins", u.coins, "checkinDays", u.checkDay >= day - 1 ? u.streak : 0,
                        "receivedCoins", u.adCount * cfg("coin_free_watch_one"), "diff", cfg("coin_free_number") - u.adCount,
                        "list", week, "checkinDouble", u.doubleDay == day);
            case "doRemaining":
                return o("success", true, "coins", watchLeft, "data", o("coins", watchLeft));
            case "doUnlock":
                int cost = cfg("unlock_coins");
                if (u.coins < cost) return o("errCode", 1, "success", "false", "msg", "not enough coins", "coins", u.coins);
                u.coins -= cost;
                return o("errCode", 0, "success", "true", "coins", u.coins);
            case "doReceive":
                return receive(u, body, day, watchLeft);
            default:
                return null;
        }
    }

    /** Double check-in reward, a rewarded-ad reward, or coins earned by watching; amounts come from the config, not the request. */
    private static Object receive(User u, JsonObject body, long day, int watchLeft) {
        String way = body.has("coinsGetWay") && !body.get("coinsGetWay").isJsonNull() ? body.get("coinsGetWay").getAsString() : "";
        if (DOUBLE.equals(way)) {
            if (u.checkDay != day || u.doubleDay == day) return o("success", false, "msg", "no check-in reward to double today");
            u.doubleDay = day;
            u.coins += mark(u.streak) * (cfg("coin_mark_multiple") - 1);
            return o("success", true, "coins", u.coins, "data", o("coins", u.coins, "diff", 0));
        }
        if (AD.equals(way)) {
            if (u.adCount >= cfg("coin_free_number")) return o("success", false, "msg", "no more ad rewards today");
            u.adCount++;
            u.coins += cfg("coin_free_watch_one");
            return o("success", true, "coins", u.coins, "data", o("coins", u.coins, "diff", cfg("coin_free_number") - u.adCount));
        }
        if (VIDEO.equals(way)) {
            int asked = (int) id(str(body, "coins"));
            int grant = Math.min(asked, watchLeft);
            if (grant <= 0) return o("success", false, "msg", "no more watch coins today", "coins", u.coins);
            u.coins += grant;
            u.watchCoins += grant;
            return o("success", true, "coins", u.coins, "data", o("coins", watchLeft - grant, "diff", 0));
        }
        return o("success", false, "msg", "unknown coinsGetWay");
    }

    private static JsonObject pack(String list, String id) {
        for (JsonElement e : StubServer.catalogue.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("packageId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void extendVip(User u, JsonObject pack) {
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + pack.get("days").getAsLong() * 86400000L;
    }

    static Object packages(User u) {
        if (u == null) return o("success", "false", "msg", "token invalid");
        return o("success", "true", "packages", StubServer.catalogue.get("packages"), "coinPackages", StubServer.catalogue.get("coinPackages"));
    }

    static Object create(User u, JsonObject body) {
        if (u == null) return o("success", "false", "msg", "token invalid");
        JsonObject p = pack("packages", str(body, "packageId"));
        if (p == null) return o("success", "false", "msg", "no such package");
        String orderNo = "NO" + System.currentTimeMillis() + (++seq);
        String product = p.get("productId").getAsString();
        orders.put(orderNo, o("user", u, "package", p, "productId", product, "purchaseToken", null));
        return o("success", "true", "data", o("orderNo", orderNo, "productId", product));
    }

    /** Confirms an order only against a purchase token that PurchaseTokens issued for its product, and only once per token. */
    static Object confirm(String orderNo, JsonObject body) {
        Map<String, Object> order = orders.get(orderNo);
        String token = str(body, "token");
        if (order == null) return o("success", "false", "msg", "no such order");
        User u = (User) order.get("user");
        if (token.equals(order.get("purchaseToken"))) return o("success", "true", "data", o("dueTime", dueTime(u), "isVip", 1));
        if (order.get("purchaseToken") != null || !PurchaseTokens.isIssued(token) || usedPurchaseTokens.contains(token)
                || !order.get("productId").equals(PurchaseTokens.productOf(token))) {
            return o("success", "false", "msg", "purchase not verified");
        }
        usedPurchaseTokens.add(token);
        order.put("purchaseToken", token);
        extendVip(u, (JsonObject) order.get("package"));
        return o("success", "true", "data", o("dueTime", dueTime(u), "isVip", 1));
    }

    static Object exchange(User u, JsonObject body) {
        if (u == null) return o("success", false, "msg", "token invalid");
        JsonObject p = pack("coinPackages", str(body, "packageId"));
        if (p == null) return o("success", false, "msg", "no such package");
        int cost = p.get("coins").getAsInt();
        if (u.coins < cost) return o("success", false, "msg", "not enough coins");
        u.coins -= cost;
        extendVip(u, p);
        return o("success", true, "data", o("coins", u.coins, "isVip", 1, "dueTime", dueTime(u)));
    }
}
