// Stand-in for the app's content servers (ctaid., ctaidcdn., sh.aid.), stats servers and VAD token host: answers computed from the catalogue and kept state.
package server;

import static server.StubServer.conf;
import static server.StubServer.o;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Content {
    /** Every stats upload that was accepted: its parameters and path. */
    static final List<Map<String, String>> uploads = new ArrayList<>();
    static final Map<String, Long> sequences = new HashMap<>();
    static final Map<String, List<Object>> threads = new HashMap<>();
    static final Map<String, Set<Integer>> readNotices = new HashMap<>();

    private Content() {
    }

    static Object route(StubServer.Req r) throws Exception {
        if (r.svc.equals("sh")) return yq(r);
        if (r.svc.equals("site")) return site(r);
        if (r.is("app/content/doLogin\\.do")) return login(r);
        if (r.is("app/content/doUpdateGenres\\.do")) return genres(r);
        if (r.is("app/content/doUpdateTemp\\.do")) return temp(byId("genres", "id", r.i("temp_id", -1)));
        if (r.is("app/content/doUpdateFocus\\.do")) return focus(byId("genres", "id", r.i("focus_id", -1)));
        if (r.is("app/content/doUpdateContent\\.do")) return content(r.i("content_id", -1), r);
        if (r.is("app/content/doUpdateAllMovies\\.do")) return allMovies(r);
        if (r.is("app/content/doUpdateMovie\\.do")) return movie(r);
        if (r.is("app/content/doGetAds")) return o("data", StubServer.catalogue.get("vad"));
        if (r.is("api/ad/v2/(\\d+)/?")) return o("success", byId("advertising", "ad_id", Long.parseLong(r.g[1])) != null, "msg", "");
        if (r.is("feedbacks/?")) return postFeedback(r);
        if (r.is("app/shortvideo/getVideoCates")) return o("errorcode", 0, "errormsg", "", "cates", StubServer.catalogue.get("clip_cates"));
        if (r.is("app/shortvideo/getVideoPage")) return clipRange(clips(0).size(), r.i("curPage", 0));
        if (r.is("app/shortvideo/getCateVideoPage")) return clipRange(clips(r.i("type", -1)).size(), r.i("curPage", 0));
        if (r.is("app/shortvideo/getShortVideo")) return clipPage(clips(0), r.i("pageNum", 1));
        if (r.is("app/shortvideo/getCateShortVideo")) return clipPage(clips(r.i("type", -1)), r.i("pageNum", 1));
        if (r.is("app/shortvideo/getLongVideo")) return longVideo(r.json());
        return null;
    }

    /** sh.aid.: category, search, hot words, feedback, messages, related titles and live TV. */
    private static Object yq(StubServer.Req r) {
        if (r.is("albums/(\\d+)/?")) return category(r, true);
        if (r.is("albums_page/(\\d+)/?")) return category(r, false);
        if (r.is("search/?")) return suggestions(r);
        if (r.is("search_page/?")) return search(r);
        if (r.is("hots/?")) {
            List<Object> hots = new ArrayList<>();
            for (JsonElement e : StubServer.catalogue.getAsJsonArray("hots")) hots.add(o("id", hots.size() + 1, "name", e.getAsString()));
            return o("success", "true", "data", hots);
        }
        if (r.is("feedbackInfo/?")) return feedbackInfo(r.p("device_id"));
        if (r.is("feedbacks/?")) return postFeedback(r);
        if (r.is("hasnewmsg/?")) return o("success", "true", "data", o("hasNewMsg", notice(r.p("device_id")) != null));
        if (r.is("related/v2/(\\d+)/?")) return related(Long.parseLong(r.g[1]), r);
        if (r.is("tv/nav/?")) return live(r, -1);
        if (r.is("tv/channel/(\\d+)/?")) return live(r, Integer.parseInt(r.g[1]));
        return null;
    }

    /** The bare channel domain (strings.xml): clip pictures and videos, agreement pages, share pages. */
    private static Object site(StubServer.Req r) throws Exception {
        if (r.is("clip/pic/.+")) return Media.picture(r.path);
        if (r.is("clip/video/.+\\.mp4")) return new StubServer.Reply(200, "audio/mpeg", Media.silentMp3(Media.SEGMENT_SECONDS));
        JsonObject t = r.is("share/(\\d+)") ? title(Long.parseLong(r.g[1])) : null;
        String[] page = t != null ? new String[]{text(t, "name"), text(t, "description")} : null;
        if (r.is("agreement/(\\w+)\\.html")) {
            for (Map.Entry<String, JsonElement> e : StubServer.catalogue.getAsJsonObject("pages").entrySet()) {
                if (r.g[1].equals(e.getKey()) || r.g[1].startsWith(e.getKey() + "_")) {
                    page = new String[]{e.getValue().getAsJsonArray().get(0).getAsString(), e.getValue().getAsJsonArray().get(1).getAsString()};
                }
            }
        }
        if (page == null) return null;
        String html = "<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", html.getBytes("UTF-8"));
    }

    private static JsonArray arr(String k) {
        return StubServer.catalogue.getAsJsonArray(k);
    }

    private static int num(JsonObject o, String k, int def) {
        return o.has(k) ? o.get(k).getAsInt() : def;
    }

    private static String text(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : null;
    }

    /** The entry of a catalogue list whose key holds id. */
    static JsonObject byId(String list, String key, long id) {
        for (JsonElement e : arr(list)) if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject title(long id) {
        return byId("titles", "id", id);
    }

    private static int version() {
        return conf().get("version").getAsInt();
    }

    private static String feature(int id) {
        JsonObject f = byId("features", "id", id);
        return f == null ? "" : text(f, "name");
    }

    /** The title's basic fields as VideoDetailModel; full adds its sources (the title's own, else the catalogue's) and episodes (playInfo). */
    static Map<String, Object> model(JsonObject t, StubServer.Req r, boolean full) {
        long id = t.get("id").getAsLong();
        int eps = num(t, "eps", 1);
        Map<String, Object> m = o("movieId", id, "pic_h", "/h.jpg", "pic_v", "/v.jpg", "name", text(t, "name"),
                "update_progress", eps > 1 ? eps + " episodes" : "HD", "description", text(t, "description"),
                "category", String.valueOf(num(t, "genre", 0)), "subclass", feature(num(t, "feature", 0)), "score", text(t, "score"),
                "actor", text(t, "actor"), "director", text(t, "director"), "year", String.valueOf(num(t, "year", 0)),
                "share_links", "http://" + r.domain + "/share/" + id, "lockEps", t.has("lockEps") ? t.get("lockEps").getAsInt() : null,
                "eps", String.valueOf(eps), "limit_type", num(t, "limit_type", 3), "limit_id", t.get("limit_id"), "version", num(t, "version", 1),
                "insertAdRule", t.get("insertAdRule"), "countDown", num(t, "countDown", 0));
        if (!full) return m;
        List<Object> play = new ArrayList<>();
        for (JsonElement se : t.has("sources") ? t.getAsJsonArray("sources") : arr("sources")) {
            JsonObject s = se.getAsJsonObject();
            String name = text(s, "name"), base = s.has("host") ? "http://" + text(s, "host") + "/" : r.base("ctaidcdn.");
            List<Object> episodes = new ArrayList<>();
            for (int n = 1; n <= eps; n++) {
                episodes.add(o("title", String.valueOf(n), "url", base + "media/v/" + id + "/" + name + "/" + n + "." + text(s, "ext")));
            }
            play.add(o("down", "1", "url", s.has("url") ? text(s, "url") : base + "media/" + name, "icon", r.fill("{pic}icon/" + name + ".png"), "episodes", episodes));
        }
        m.put("playInfo", play);
        return m;
    }

    private static List<Object> movieIds(JsonArray ids) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : ids) {
            JsonObject t = title(e.getAsLong());
            if (t != null) list.add(o("movie_id", e.getAsLong(), "movie_version", num(t, "version", 1), "name", text(t, "name"), "template", 0));
        }
        return list;
    }

    /** App config; errorcode 39 (forced) or 38 (optional) when the app's version code is below the configured ones. */
    static Object login(StubServer.Req r) {
        String[] v = r.p("version").split("\\.");
        int code;
        try {
            code = Integer.parseInt(v[v.length - 1]);
        } catch (NumberFormatException e) {
            code = 0;
        }
        JsonObject c = conf();
        int err = code < num(c, "force_code", 0) ? 39 : code < num(c, "latest_code", 0) ? 38 : 0;
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().matches("latest_code|force_code|update")) m.put(e.getKey(), e.getValue());
        }
        Map<String, Object> update = null;
        if (err != 0) {
            JsonObject u = c.getAsJsonObject("update");
            update = o("file", r.fill(text(u, "file")), "log", text(u, "log"), "log_shot", text(u, "log_shot"), "isForce", err == 39);
        }
        // The operator's ad switch: the system property stub.ads.open=false turns the served isOpenAdvertising off.
        if ("false".equals(System.getProperty("stub.ads.open"))) m.put("isOpenAdvertising", false);
        m.put("errorcode", err);
        m.put("errormsg", update);
        return m;
    }

    static Object genres(StubServer.Req r) {
        List<Object> genres = null, ads = null;
        if (r.i("version", 0) < version()) {
            genres = new ArrayList<>();
            for (JsonElement e : arr("genres")) {
                JsonObject g = e.getAsJsonObject();
                genres.add(o("temp_id", g.get("id"), "id", g.get("id"), "name", g.get("name"), "genre_id", g.get("genre_id"), "tem_version", version()));
            }
        }
        int adVersion = conf().get("advertising_version").getAsInt();
        if (r.i("advertising_version", 0) < adVersion) {
            ads = new ArrayList<>();
            for (JsonElement e : arr("advertising")) ads.add(e);
        }
        return o("errorcode", 0, "version", version(), "genres", genres, "advertising", ads, "advertising_version", adVersion);
    }

    static Object temp(JsonObject g) {
        if (g == null) return o("errorcode", 422, "errormsg", "no such template");
        List<Object> rows = new ArrayList<>();
        JsonArray list = g.getAsJsonArray("rows");
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            rows.add(o("id", i + 1, "content_id", g.get("id").getAsInt() * 100 + i + 1, "content_version", version(), "name", row.get("name"),
                    "more", "More", "template", row.get("template"), "genre_id", g.get("genre_id"),
                    "ad_id", row.has("ad_id") ? row.get("ad_id") : 0, "advertises", row.get("advertises")));
        }
        return o("errorcode", 0, "version", version(), "focus", g.get("id"), "focus_version", version(), "temp", rows);
    }

    static Object focus(JsonObject g) {
        if (g == null) return o("errorcode", 422, "errormsg", "no such focus");
        return o("errorcode", 0, "version", version(), "focus", movieIds(g.getAsJsonArray("focus")));
    }

    static Object content(int id, StubServer.Req r) {
        JsonObject g = byId("genres", "id", id / 100);
        JsonArray rows = g == null ? null : g.getAsJsonArray("rows");
        if (rows == null || id % 100 < 1 || id % 100 > rows.size()) return o("errorcode", 422, "errormsg", "no such content");
        return o("errorcode", 0, "version", version(), "content", movieIds(rows.get(id % 100 - 1).getAsJsonObject().getAsJsonArray("movies")));
    }

    static Object allMovies(StubServer.Req r) {
        JsonObject body = r.json();
        List<Object> infos = new ArrayList<>(), missing = new ArrayList<>();
        if (body.has("movies") && body.get("movies").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("movies")) {
                String id = e.getAsJsonObject().get("movie_id").getAsString();
                JsonObject t = id.matches("\\d+") ? title(Long.parseLong(id)) : null;
                if (t == null) missing.add(id);
                else infos.add(model(t, r, false));
            }
        }
        return o("errorcode", 0, "infos", infos, "errMovies", missing);
    }

    /** 422 for an unknown title, 1 when the app's version is current, else the whole detail. */
    static Object movie(StubServer.Req r) {
        JsonObject t = title(r.i("movieId", -1));
        if (t == null) return o("errorcode", 422, "errormsg", "no such movie");
        int v = num(t, "version", 1);
        if (r.i("version", 0) >= v) return o("errorcode", 1, "version", v);
        return o("errorcode", 0, "version", v, "infos", model(t, r, true));
    }

    static Object related(long id, StubServer.Req r) {
        JsonObject t = title(id);
        List<Object> data = new ArrayList<>();
        for (JsonElement e : arr("titles")) {
            JsonObject o = e.getAsJsonObject();
            if (t != null && o != t && o.get("genre").equals(t.get("genre"))) {
                data.add(o("ad_id", 0, "movie_id", o.get("id"), "movie_version", num(o, "version", 1), "template", 0, "videoDetailModel", model(o, r, false)));
            }
        }
        return o("data", data);
    }

    private static List<JsonObject> find(int genre, int feature, int year, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        String k = keyword == null ? null : keyword.trim().toLowerCase();
        for (JsonElement e : arr("titles")) {
            JsonObject t = e.getAsJsonObject();
            boolean hit = (genre <= 0 || num(t, "genre", 0) == genre) && (feature <= 0 || num(t, "feature", 0) == feature)
                    && (year <= 0 || num(t, "year", 0) == year);
            if (k != null) hit &= !k.isEmpty() && (text(t, "name").toLowerCase().contains(k) || String.valueOf(text(t, "actor")).toLowerCase().contains(k));
            if (hit) list.add(t);
        }
        return list;
    }

    /** {count, next, previous, results} for one page; next/previous are full URLs of the neighbouring pages. */
    private static Map<String, Object> pageOf(List<JsonObject> all, StubServer.Req r) {
        int page = Math.max(1, r.i("page", 1)), size = Math.max(1, r.i("page_size", 20));
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            results.add(o("movie_id", all.get(i).get("id").getAsLong(), "movie_version", num(all.get(i), "version", 1)));
        }
        return o("count", all.size(), "next", page * size < all.size() ? link(r, page + 1) : null,
                "previous", page > 1 ? link(r, page - 1) : null, "results", results);
    }

    private static String link(StubServer.Req r, int page) {
        String q = (r.raw == null ? "" : r.raw).replaceAll("(^|&)page=[^&]*", "").replaceFirst("^&", "");
        return r.base("sh.aid.") + r.path + "?" + (q.isEmpty() ? "" : q + "&") + "page=" + page;
    }

    /** albums/{genre_id}/ (filter rows: classes 1 = feature, 2 = year; id 0 = all) and albums_page/{genre_id}. */
    static Object category(StubServer.Req r, boolean withFilters) {
        Map<String, Object> album = pageOf(find(Integer.parseInt(r.g[1]), r.i("feature", 0), r.i("year", 0), null), r);
        if (!withFilters) {
            Map<String, Object> m = o("success", "true", "status", 1, "album", album);
            m.putAll(o("count", album.get("count"), "next", album.get("next"), "previous", album.get("previous")));
            return m;
        }
        List<Object> features = new ArrayList<>(), years = new ArrayList<>();
        features.add(o("name", "All", "id", 0));
        years.add(o("name", "All", "id", 0));
        for (JsonElement e : arr("features")) features.add(e);
        for (JsonElement e : arr("years")) years.add(o("name", e.getAsString(), "id", e.getAsInt()));
        return o("success", "true", "status", 1, "category", java.util.Arrays.asList(o("classes", 1, "data", features), o("classes", 2, "data", years)), "album", album);
    }

    static Object suggestions(StubServer.Req r) {
        List<Object> data = new ArrayList<>();
        for (JsonObject t : find(r.i("genre_id", 0), 0, 0, r.p("keyword"))) data.add(o("name", text(t, "name"), "id", t.get("id").getAsLong()));
        return o("success", "true", "status", 1, "data", data);
    }

    static Object search(StubServer.Req r) {
        Map<String, Object> m = pageOf(find(r.i("genre_id", 0), 0, 0, r.p("keyword")), r);
        m.put("status", 1);
        return m;
    }

    private static Map<String, Object> notice(String device) {
        Set<Integer> read = readNotices.getOrDefault(device, new HashSet<>());
        for (JsonElement e : arr("notices")) {
            JsonObject n = e.getAsJsonObject();
            if (!read.contains(n.get("id").getAsInt())) return o("id", n.get("id").getAsInt(), "content", text(n, "content"));
        }
        return null;
    }

    static Object feedbackInfo(String device) {
        if (device.isEmpty()) return o("success", "false", "msg", "device_id is required");
        List<Object> thread = threads.get(device);
        return o("success", "true", "feedbacks", thread == null ? null : new ArrayList<>(thread), "sysmsg", notice(device));
    }

    /** A message from the user (roleId 1), or with news_id the read receipt of a notice, which joins the thread as a support message (roleId 2). */
    static Object postFeedback(StubServer.Req r) {
        String device = r.p("device_id"), msg = r.p("msg");
        if (device.isEmpty()) return o("success", "false", "msg", "device_id is required");
        // The app sends action_date in milliseconds and shows a thread's actionDate as seconds.
        long when = (r.p("action_date").matches("\\d+") ? Long.parseLong(r.p("action_date")) : System.currentTimeMillis()) / 1000;
        List<Object> thread = threads.computeIfAbsent(device, k -> new ArrayList<>());
        if (!r.p("news_id").isEmpty()) {
            int id = r.i("news_id", -1);
            for (JsonElement e : arr("notices")) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsInt() == id && readNotices.computeIfAbsent(device, k -> new HashSet<>()).add(id)) {
                    thread.add(o("msg", text(n, "content"), "actionDate", when, "roleId", 2));
                }
            }
            return o("success", "true", "msg", "read");
        }
        if (msg.trim().isEmpty()) return o("success", "false", "msg", "empty message");
        thread.add(o("msg", msg, "actionDate", when, "roleId", 1));
        return o("success", "true", "msg", "sent");
    }

    /** tv/nav/ (navId -1: categories and the first one's channels) or tv/channel/{navId}/; data sealed with the live cipher. */
    static Object live(StubServer.Req r, int navId) {
        JsonArray navs = arr("live_nav");
        int nav = navId < 0 && navs.size() > 0 ? navs.get(0).getAsJsonObject().get("id").getAsInt() : navId;
        boolean known = false;
        for (JsonElement e : navs) known |= e.getAsJsonObject().get("id").getAsInt() == nav;
        if (!known) return o("success", "false", "msg", "no such category");
        List<Object> channels = new ArrayList<>();
        for (JsonElement e : arr("channels")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("nav").getAsInt() != nav) continue;
            List<Object> sources = new ArrayList<>();
            for (int k = 1; k <= num(c, "sources", 1); k++) {
                sources.add(o("url", r.base("ctaidcdn.") + "media/live/" + c.get("id") + "/" + k + ".m3u8", "title", "Line " + k));
            }
            channels.add(o("id", c.get("id"), "name", text(c, "name"), "subname", text(c, "subname"),
                    "logo", r.fill("{pic}icon/live" + c.get("id") + ".png"), "live_sources", sources));
        }
        Map<String, Object> payload = o("channel_list", channels);
        if (navId < 0) payload.put("channel_nav", navs);
        return o("success", "true", "data", Media.encrypt(StubServer.GSON.toJson(payload), Media.LIVE_KEY, Media.LIVE_IV));
    }

    /** Clips of a category type; type 0 is the recommend feed (all clips). */
    private static List<JsonObject> clips(int type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr("clips")) if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) list.add(e.getAsJsonObject());
        return list;
    }

    private static int clipPageSize() {
        return StubServer.catalogue.get("clip_page_size").getAsInt();
    }

    /** The page window: curPage inside it keeps it, 0 or past the end starts a new round from page 1. */
    static Object clipRange(int count, int curPage) {
        int pages = Math.max(1, (count + clipPageSize() - 1) / clipPageSize());
        int start = curPage >= 1 && curPage <= pages ? curPage : 1;
        return o("errorcode", 0, "errormsg", "", "startPage", start, "endPage", pages, "startNum", (start - 1) * clipPageSize() + 1, "endNum", count);
    }

    /** Page p of a list with n pages is its page ((p - 1) mod n) + 1: every page of the shared range has clips. */
    static Object clipPage(List<JsonObject> all, int page) {
        page = (Math.max(1, page) - 1) % Math.max(1, (all.size() + clipPageSize() - 1) / clipPageSize()) + 1;
        List<Object> info = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * clipPageSize()); i < Math.min(all.size(), page * clipPageSize()); i++) {
            JsonObject c = all.get(i);
            info.add(o("id", text(c, "id"), "time", num(c, "time", 10), "longVideoInfo", longInfo(c)));
        }
        return o("errorcode", 0, "errormsg", "", "info", info);
    }

    private static Map<String, Object> longInfo(JsonObject clip) {
        return clip.has("movie") ? o("eps", num(clip, "eps", 1), "movie_id", clip.get("movie").getAsLong(), "id", text(clip, "id")) : null;
    }

    static Object longVideo(JsonObject body) {
        List<Object> info = new ArrayList<>();
        if (body.has("sids") && body.get("sids").isJsonArray()) {
            for (JsonElement sid : body.getAsJsonArray("sids")) {
                for (JsonObject c : clips(0)) if (text(c, "id").equals(sid.getAsString()) && c.has("movie")) info.add(longInfo(c));
            }
        }
        return o("errorcode", 0, "errormsg", "", "info", info);
    }

    /** Records an upload. With mac and sequence, one at or below the last accepted sequence is refused with errorcode 27 and the sequence to use. */
    static Object bi(StubServer.Req r) {
        String mac = r.p("mac");
        long seq = r.p("sequence").matches("\\d+") ? Long.parseLong(r.p("sequence")) : -1;
        if (!mac.isEmpty() && seq >= 0) {
            long last = sequences.getOrDefault(mac, 0L);
            if (seq <= last) return o("errorcode", 27, "errormsg", "stale sequence", "sequence", last + 1);
            sequences.put(mac, seq);
        }
        Map<String, String> rec = new java.util.LinkedHashMap<>(r.q);
        rec.put("path", "/" + r.path);
        uploads.add(rec);
        return o("errorcode", 0, "errormsg", "", "sequence", seq + 1);
    }

    static Object vadToken() {
        return o("success", true, "msg", "", "data", UUID.randomUUID().toString());
    }
}
