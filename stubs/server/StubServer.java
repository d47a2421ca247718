// Stand-in for the app's own servers (content, user, subscription, pictures, stats, VAD token): one small HTTP server that is also an HTTP proxy endpoint.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Host prefixes of the app's URL code (UrlConstant) and the service each one stands for; the bare channel domain is "site". */
    private static final String[][] PREFIXES = {{"ctaidcdn.", "cdn"}, {"ctaid.", "ctaid"}, {"sh.aid.", "sh"},
            {"ur.aid.", "ur"}, {"sub.aid.", "sub"}, {"piccdn.", "pic"}};
    static JsonObject catalogue;
    private static HttpServer http;

    private StubServer() {
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) and returns its port; a second call returns the running one. */
    public static synchronized int start(int port) throws IOException {
        if (http != null) return http.getAddress().getPort();
        catalogue = loadCatalogue();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", StubServer::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return http.getAddress().getPort();
    }

    /** Points this JVM's plain-HTTP traffic at the server: http.proxyHost/http.proxyPort; only loopback addresses (a test's own local server) bypass it. */
    public static void useAsProxy(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
    }

    /** start(port) then useAsProxy; returns the port. */
    public static int startAsProxy(int port) throws IOException {
        int p = start(port);
        useAsProxy(p);
        return p;
    }

    public static synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer port " + port);
    }

    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("catalogue.json");
        String path = System.getProperty("stub.catalogue", "stubs/server/catalogue.json");
        if (in == null) in = Files.newInputStream(new File(path).toPath());
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject c = GSON.fromJson(r, JsonObject.class);
            // A run is count titles with its fields, ids from first_id on, named "name 1" to "name count".
            for (JsonElement e : c.has("title_runs") ? c.getAsJsonArray("title_runs") : new com.google.gson.JsonArray()) {
                JsonObject run = e.getAsJsonObject();
                for (int i = 0; i < run.get("count").getAsInt(); i++) {
                    JsonObject t = run.deepCopy();
                    t.addProperty("id", run.get("first_id").getAsInt() + i);
                    t.addProperty("name", run.get("name").getAsString() + " " + (i + 1));
                    c.getAsJsonArray("titles").add(t);
                }
            }
            return c;
        }
    }

    /** One request: the service its host stands for, the channel domain, the path without its leading slash, query and form fields, body. */
    static final class Req {
        String svc, domain, path, raw, host;
        final Map<String, String> q = new LinkedHashMap<>();
        byte[] body;
        String[] g;

        String p(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** Matches the path against a regex; the groups go to g. */
        boolean is(String regex) {
            Matcher m = Pattern.compile(regex).matcher(path);
            if (!m.matches()) return false;
            g = new String[m.groupCount() + 1];
            for (int k = 0; k <= m.groupCount(); k++) g[k] = m.group(k);
            return true;
        }

        JsonObject json() {
            String s = new String(body, StandardCharsets.UTF_8).trim();
            JsonElement e = s.isEmpty() ? null : GSON.fromJson(s, JsonElement.class);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Base URL of another of the app's hosts on the same channel domain. */
        String base(String prefix) {
            return "http://" + prefix + domain + "/";
        }

        /** Catalogue text with {cdn} and {pic} made into this domain's media and picture addresses. */
        String fill(String s) {
            return s.replace("{cdn}", base("ctaidcdn.")).replace("{pic}", base("piccdn.") + "images/");
        }
    }

    /** A raw reply (pictures, media); anything else a handler returns is sent as JSON. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] data;

        Reply(int code, String type, byte[] data) {
            this.code = code;
            this.type = type;
            this.data = data;
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = request(ex);
            Object out = r.svc == null ? null : route(r);
            if (out == null) reply = new Reply(404, "text/plain", ("no endpoint " + r.path).getBytes(StandardCharsets.UTF_8));
            else if (out instanceof Reply) reply = (Reply) out;
            else reply = new Reply(200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception | Error e) {
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        send(ex, reply);
    }

    private static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        URI u = ex.getRequestURI();
        String host = u.getHost() != null ? u.getHost() : ex.getRequestHeaders().getFirst("Host");
        r.host = u.getRawAuthority() != null ? u.getRawAuthority() : host;
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        if (host.equals("stats.example") || host.equals("statistics.example")) r.svc = "stats";
        else if (host.equals("vad-token.example")) r.svc = "vad";
        for (String[] p : PREFIXES) {
            if (r.svc == null && host.startsWith(p[0])) {
                r.svc = p[1];
                r.domain = host.substring(p[0].length());
            }
        }
        if (r.svc == null && !host.isEmpty()) {
            r.svc = "site";
            r.domain = host;
        }
        String path = u.getPath() == null ? "" : u.getPath();
        r.path = path.startsWith("/") ? path.substring(1) : path;
        r.raw = u.getRawQuery();
        parse(r.raw, r.q);
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            r.body = b.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(r.body, StandardCharsets.UTF_8), r.q);
        }
        return r;
    }

    private static void parse(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        byte[] data = reply.data;
        int code = reply.code;
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (code == 200 && !reply.type.startsWith("application/json") && m.matches()) {
            int from = Math.min(Integer.parseInt(m.group(1)), data.length);
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            data = java.util.Arrays.copyOfRange(data, from, Math.max(from, to + 1));
            code = 206;
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(data);
        }
    }

    /** Dispatch on the host's service and the path. Returns null for an unknown endpoint (404). */
    static synchronized Object route(Req r) throws Exception {
        // The operator's outage switch: the system property stub.down names a service (e.g. cdn) that then answers 404.
        if (r.svc.equals(System.getProperty("stub.down"))) return null;
        if (r.path.startsWith("media/") && !r.svc.equals("pic")) return Media.media(r.path, "http://" + r.host + "/");
        switch (r.svc) {
            case "pic":
                return r.path.startsWith("images/") ? Media.picture(r.path) : null;
            case "stats":
                return r.is("app/bi/([\\w]+)\\.do") ? Content.bi(r) : null;
            case "vad":
                return r.is("app/azure/getAccessToken") ? Content.vadToken() : null;
            case "ur":
            case "sub":
                return Users.route(r);
            default:
                return Content.route(r);
        }
    }

    /** The stats uploads accepted so far, oldest first: each one's parameters plus "path". */
    public static synchronized List<Map<String, String>> uploads() {
        return new ArrayList<>(Content.uploads);
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject conf() {
        return catalogue.getAsJsonObject("config");
    }
}
