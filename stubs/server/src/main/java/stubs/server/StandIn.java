// Stands in for the app's server on loopback: GraphQL over HTTP POST (as Apollo 2 sends it),
// subscriptions over WebSocket in the graphql-ws protocol of Apollo 2's
// WebSocketSubscriptionTransport, the REST calls (uploads, presigned PUTs, stream stats),
// placeholder images and the HLS playlists the player and DownloadFileTask fetch. The https
// port (a self-signed certificate for 127.0.0.1) serves the stream renditions, which the app's
// M3u8Parser only keeps when they are https.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import graphql.ExecutionInput;
import graphql.ExecutionResult;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings({"unchecked", "rawtypes"})
public class StandIn {
    // Nulls are written out rather than dropped, so result fields that resolve to null still
    // appear in the JSON. Numbers parsed from request bodies become Long when they are integral
    // and Double otherwise, so integer GraphQL variables keep an integral type instead of Gson's
    // default of Double for every number.
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    // The HMAC key for signed URLs is drawn anew on each run, so a URL signed before a restart no
    // longer matches and gets a 403.
    static final byte[] SECRET = new SecureRandom().generateSeed(16);
    final ServerSocket http, https;
    final State state;
    final Wiring wiring;
    // The threads are daemons, so open connections and the two accept loops never keep the JVM
    // alive; main blocks on its own thread to keep the process running.
    final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in");
        t.setDaemon(true);
        return t;
    });

    /** Starts the stand-in on a loopback port (0: any free port), with the schema found from the working directory. */
    public static StandIn start(int port) throws Exception {
        return start(port, schema());
    }

    public static StandIn start(int port, File schema) throws Exception {
        return new StandIn(port, schema);
    }

    // The plain port is the one given and the https port is always a free one, both on loopback.
    // State needs both base URLs before Wiring is built on it. The accept loops start last, so no
    // request can arrive before wiring is set.
    StandIn(int port, File schema) throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = new ServerSocket(port, 50, lo);
        https = tls().getServerSocketFactory().createServerSocket(0, 50, lo);
        state = new State("http://127.0.0.1:" + http.getLocalPort(), "https://127.0.0.1:" + https.getLocalPort());
        wiring = new Wiring(state, schema);
        for (ServerSocket s : List.of(http, https)) pool.execute(() -> accept(s));
    }

    /** src/main/graphql/schema.graphqls of the repository this runs in (or -Dstandin.schema). */
    static File schema() {
        String given = System.getProperty("standin.schema");
        if (given != null) return new File(given);
        // Walks from the working directory up to the filesystem root. For example, started in
        // /r/app/build, it checks /r/app/build/src/main/graphql/schema.graphqls and then
        // /r/app/src/main/graphql/schema.graphqls.
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "src/main/graphql/schema.graphqls");
            if (f.isFile()) return f;
        }
        throw new IllegalStateException("src/main/graphql/schema.graphqls not found above " + new File("").getAbsolutePath());
    }

    /** The TLS context of the https port; a test trusts its certificate through this. */
    public static SSLContext tls() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // One keystore serves as both key material and trust store, so a client using this context
        // trusts exactly the certificate the https port presents.
        ks.load(StandIn.class.getResourceAsStream("/standin.p12"), "standin".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "standin".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return c;
    }

    /** http://127.0.0.1:PORT/ : BASE_URL (GraphQL). */
    public String url() {
        return state.base + "/";
    }

    /** ws://127.0.0.1:PORT/ : SOCKET_BASE_URL. */
    public String wsUrl() {
        return state.base.replace("http", "ws") + "/";
    }

    /** The value each URL field of the app's DaltaDorConstant takes to reach this stand-in (ServiceDomain's fields). */
    public Map<String, String> urls() {
        String b = url();
        // Map.of takes at most ten pairs, so the eleventh key is put on a mutable copy.
        Map<String, String> urls = new HashMap<>(Map.of("BASE_URL", b, "SOCKET_BASE_URL", wsUrl(), "REDIRECT_URL", state.base, "STREAM_URL", b + "hls/live/",
                "SIGN_URL", b + "hls/sign/url", "EMOTE_URL", b + "emote/", "EMOJI_URL", b + "emoji/", "STATS_URL", b, "CLIP_URL", b + "clip/",
                "UPLOAD_BASE_URL", b + "upload/"));
        urls.put("REPORT_URL", b + "hc/requests/new?email=%s&yourname=%s&yourdliveusername=" + state.base.replaceFirst("^https?://", "") + "/%s&description=%s");
        return urls;
    }

    public State state() {
        return state;
    }

    // Closing the sockets makes the blocked accept calls throw, which ends both accept loops.
    public void stop() throws IOException {
        http.close();
        https.close();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        // Arguments are an optional port (default 8080) and an optional schema path.
        StandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? new File(args[1]) : schema());
        System.out.println("stand-in server at " + s.url() + " (https " + s.state.tls + "/)");
        new TreeMap<>(s.urls()).forEach((k, v) -> System.out.println("DaltaDorConstant." + k + " = " + v));
        Thread.currentThread().join();
    }

    static String sign(String url) {
        // Only the URL's path is signed, so query parameters never affect the signature. For
        // example, "…/vod/x/index.m3u8?a=1" gets "&sig=…" appended, and hls checks it against sig
        // of "/vod/x/index.m3u8".
        return url + (url.contains("?") ? "&" : "?") + "sig=" + sig(URI.create(url).getPath());
    }

    static String sig(String path) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            // URL-safe Base64 without padding lets the value sit in a query string unescaped.
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(path.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP/1.1 ----
    void accept(ServerSocket server) {
        // Each accepted connection is served on its own pool thread. An IOException, which a
        // closed socket also raises, ends the loop.
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    // Reads up to LF and drops every CR. It gives null only when the stream ended before any byte
    // was read, so a last line without LF is still returned.
    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
    }

    // Serves successive requests on one kept-alive connection until EOF or an empty request line.
    // Header names are lowercased, and the last of repeated headers wins.
    void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            String start;
            while ((start = line(in)) != null && !start.isEmpty()) {
                String[] req = start.split(" ");
                Map<String, String> h = new HashMap<>();
                for (String l; (l = line(in)) != null && !l.isEmpty(); ) {
                    int i = l.indexOf(':');
                    h.put(l.substring(0, i).trim().toLowerCase(), l.substring(i + 1).trim());
                }
                // The socket is handed to the WebSocket loop for good; the try-with-resources
                // closes it once Ws.run returns.
                if ("websocket".equalsIgnoreCase(h.get("upgrade"))) {
                    new Ws(s, in, out, h).run();
                    return;
                }
                // The body is always consumed before routing, so the next request on the
                // connection starts at its request line.
                byte[] body = body(in, h);
                URI uri = URI.create(req[1]);
                Object[] r;
                try {
                    // The caller's address rides along in the header map so route can answer
                    // /json/ with it.
                    h.put("remote-address", s.getInetAddress().getHostAddress());
                    r = route(req[0], uri.getPath(), uri.getQuery(), h, body);
                } catch (Exception e) {
                    e.printStackTrace();
                    r = new Object[]{500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)};
                }
                byte[] b = r[2] instanceof byte[] ? (byte[]) r[2] : String.valueOf(r[2]).getBytes(StandardCharsets.UTF_8);
                // The reason phrase is only "OK" below 400 or "Error" otherwise. Content-Length is
                // always the full body length, even for HEAD, whose body is not sent.
                out.write(("HTTP/1.1 " + r[0] + " " + (((int) r[0]) < 400 ? "OK" : "Error") + "\r\nContent-Type: " + r[1]
                        + "\r\nContent-Length: " + b.length + "\r\nCache-Control: no-store\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                if (!"HEAD".equals(req[0])) out.write(b);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    static byte[] body(InputStream in, Map<String, String> h) throws IOException {
        // Content-Length takes precedence. Otherwise a chunked body is decoded: each hex size line
        // (extensions after ';' dropped) is followed by that many bytes, then line() eats the CRLF
        // after them, and size 0 ends it. With neither header, the body is empty.
        if (h.containsKey("content-length")) return in.readNBytes(Integer.parseInt(h.get("content-length")));
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding")))
            for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) b.write(in.readNBytes(n));
        return b.toByteArray();
    }

    /**
     * The captcha page CLoudFlareDialog shows. No captcha service can be reached here, so nobody
     * solves it: the page only hands the token of a solved challenge to the app's bridge.
     */
    static final String CLOUDFLARE = "<html><body><div id=\"challenge\"></div><script>"
            + "function solved(token) { AndroidInterface.successToken(JSON.stringify({token: token})); }"
            + "</script></body></html>";

    /** The help desk's request form REPORT_URL opens, filled in from its query; sending it files the request. */
    static final String REPORT_FORM = "<html><body><form method=\"post\"><input name=\"email\"><input name=\"yourname\">"
            + "<input name=\"yourdliveusername\"><textarea name=\"description\"></textarea><button>Submit</button></form><script>"
            + "new URLSearchParams(location.search).forEach((v, k) => document.forms[0][k].value = v);</script></body></html>";

    // A response is {status, content type, body}, where the body is a byte[] or anything
    // String.valueOf can turn into text.
    static Object[] ok(String type, Object body) {
        return new Object[]{200, type, body};
    }

    static final Object[] NOT_FOUND = {404, "text/plain", "not found"};

    // The order matters: write routes are matched first, then every other method besides GET and
    // HEAD gets 404, then the read routes.
    Object[] route(String method, String path, String query, Map<String, String> h, byte[] body) throws Exception {
        if (method.equals("POST") && (path.equals("/") || path.equals("/graphql"))) {
            // The body is a JSON object with query, operationName and variables. The authorization
            // header and the device-id header go on to execute.
            Map req = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            return ok("application/json", GSON.toJson(execute(req, h.get("authorization"), h.get("x-daltador-mid")).toSpecification()));
        }
        if (method.equals("POST") && path.startsWith("/upload/")) {
            // Each upload is stored under a fresh id with a .jpg name, whatever it holds, and both
            // returned URLs point at the same file.
            String id = state.id(), name = "/files/uploads/" + id + ".jpg";
            state.files.put(name, multipartFile(h.get("content-type"), body));
            return ok("application/json", GSON.toJson(Map.of("imgURL", state.base + name, "imgURLWithWatermark", state.base + name)));
        }
        if (method.equals("PUT") && path.startsWith("/upload/")) {
            // A PUT to /upload/X is stored as /files/X, so a later GET /files/X serves it with a
            // type taken from its extension.
            state.files.put(path.replaceFirst("^/upload/", "/files/"), body);
            return ok("text/plain", "");
        }
        if ((method.equals("POST") || method.equals("DELETE")) && path.startsWith("/live/")) // the RTMP ingest
            return wiring.ingest(path.substring(6), method.equals("POST"), query) ? ok("text/plain", "") : NOT_FOUND;
        if (method.equals("POST") && path.equals("/stream-stats")) {
            state.all("stats").add(Map.of("at", State.now(), "body", new String(body, StandardCharsets.UTF_8)));
            return ok("text/plain", "");
        }
        if (path.equals("/hc/requests/new")) {
            if (!method.equals("POST")) return ok("text/html", REPORT_FORM);
            Map<String, Object> r = new LinkedHashMap<>();
            // Form pairs are split at their first '=' and URL-decoded, and the LinkedHashMap keeps
            // the form's field order.
            for (String kv : new String(body, StandardCharsets.UTF_8).split("&"))
                r.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), StandardCharsets.UTF_8));
            r.put("at", State.now());
            state.all("reports").add(r);
            return ok("text/html", "<html><body>Your request was received.</body></html>");
        }
        if (!method.equals("GET") && !method.equals("HEAD")) return NOT_FOUND;
        if (path.equals("/json/")) { // ApiService.getGeoIp: where the caller is
            // A copy of the configured geo map, so adding the caller's ip never changes the
            // configuration.
            Map<String, Object> geo = new LinkedHashMap<>(state.cfg("geo"));
            geo.put("ip", h.get("remote-address"));
            return ok("application/json", GSON.toJson(geo));
        }
        if (path.equals("/h5/cloudflare")) return ok("text/html", CLOUDFLARE);
        if (path.equals("/outbox")) return ok("application/json", GSON.toJson(state.outbox));
        // Only exact stored paths are served.
        if (path.startsWith("/files/")) return state.files.containsKey(path) ? ok(type(path), state.files.get(path)) : NOT_FOUND;
        if (path.startsWith("/hls/") || path.startsWith("/vod/")) return hls(path, query);
        // Paths ending in .svg get an SVG; every other path gets a PNG, whatever its extension.
        if (path.startsWith("/img/") || path.startsWith("/emote/") || path.startsWith("/emoji/") || path.startsWith("/badge/"))
            return path.endsWith(".svg") ? ok("image/svg+xml", svg(path)) : ok("image/png", png(path));
        return NOT_FOUND;
    }

    ExecutionResult execute(Map req, String auth, String device) {
        // A missing viewer or device becomes "" because Map.of rejects null values. WebSocket
        // start messages reach here too, with the token from connection_init and no device.
        String viewer = state.viewer(auth);
        Map vars = (Map) req.get("variables");
        synchronized (state) { // one request at a time: the state has no other locks
            return wiring.graphQL.execute(ExecutionInput.newExecutionInput().query((String) req.get("query"))
                    .operationName((String) req.get("operationName")).variables(vars == null ? Map.of() : vars)
                    .graphQLContext(Map.of("viewer", viewer == null ? "" : viewer, "device", device == null ? "" : device)));
        }
    }

    static byte[] multipartFile(String contentType, byte[] body) {
        // Pulls the boundary from Content-Type with or without quotes, so "multipart/form-data;
        // boundary=XyZ" gives "--XyZ".
        String b = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        // ISO-8859-1 maps each byte to exactly one char, so indices found in the string are byte
        // offsets into body. The first part's content runs from the blank line after the first
        // boundary up to the CRLF before the next one.
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n", s.indexOf(b)) + 4, end = s.indexOf("\r\n" + b, start);
        return Arrays.copyOfRange(body, start, end);
    }

    static String type(String path) {
        // Anything that is neither .mp4 nor .png is served as JPEG.
        return path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    // ---- placeholder images: a colour drawn from the path ----
    static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();

    // Images are cached per path, so a path always gets the same bytes. Each is 64×64 in the
    // colour of the low 24 bits of the path's hash, with an 8-pixel band along the top and left in
    // the inverted colour.
    static byte[] png(String path) {
        return IMAGES.computeIfAbsent(path, p -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = p.hashCode() & 0xffffff;
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, x < 8 || y < 8 ? ~rgb & 0xffffff : rgb);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", b);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return b.toByteArray();
        });
    }

    static String svg(String path) {
        // The fill uses the same hash colour as png() but is built anew on each call.
        return String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\"><circle cx=\"32\" cy=\"32\" r=\"30\" fill=\"#%06x\"/></svg>",
                path.hashCode() & 0xffffff);
    }

    // ---- HLS: /hls/live/USER.m3u8 (live), /vod/PERMLINK/index.m3u8 (replays), their renditions and segments ----
    Object[] hls(String path, String query) {
        // "/hls/live/alice.m3u8" splits into ["hls","live","alice.m3u8"], three parts, which names
        // a live master playlist. "/hls/live/alice/720p.m3u8" names rendition 720p of alice, and
        // "/vod/perm/index.m3u8" the master for permlink perm.
        String[] p = path.substring(1).split("/");
        boolean live = p[0].equals("hls");
        // Any .ts path, for any stream, returns seven zero-filled MPEG-TS packets of 188 bytes.
        if (path.endsWith(".ts")) return ok("video/mp2t", new byte[188 * 7]);
        if (live && p.length == 3) {
            String user = p[2].replace(".m3u8", "");
            Map s = state.liveOf(user);
            Object pwd = s == null ? null : state.user(user).get("streamPassword");
            // The password matches if "pwd=" plus its value appears anywhere in the query. A user
            // with no live stream has no password looked up and falls through to 404.
            if (pwd != null && (query == null || !query.contains("pwd=" + pwd))) return new Object[]{403, "text/plain", "password required"};
            return s == null ? NOT_FOUND : ok("application/vnd.apple.mpegurl", master((List) s.get("renditions"), state.tls + "/hls/live/" + user + "/"));
        }
        // Replays are found by permlink first. Videos are only the fallback and need a signature
        // made over this exact path.
        Map v = live ? state.liveOf(p[2]) : state.find("replays", "permlink", p[1]);
        if (!live && v == null) {
            v = state.find("videos", "permlink", p[1]);
            if (v != null && (query == null || !query.contains("sig=" + sig(path)))) return new Object[]{403, "text/plain", "unsigned"};
        }
        if (v == null) return NOT_FOUND;
        // A stream without a renditions list has the single rendition "src".
        List<Object> renditions = (List) v.getOrDefault("renditions", List.of("src"));
        String name = p[p.length - 1].replace(".m3u8", "");
        if (name.equals("index")) return ok("application/vnd.apple.mpegurl", master(renditions, state.tls + "/vod/" + p[1] + "/"));
        if (!renditions.contains(name)) return NOT_FOUND;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n");
        // Segment URIs are absolute paths under the playlist's own name, such as
        // "/hls/live/alice/720p/32.ts", so they resolve against whichever port served the
        // playlist.
        String dir = path.replace(".m3u8", "/");
        if (live) {
            // A sliding live window: the sequence is the milliseconds since createdAt divided by
            // 2000, and three 2-second segments follow. For example, 65 s after start gives
            // sequence 32 and segments 32 to 34. There is no ENDLIST, so players keep reloading.
            long seq = (State.now() - State.num(v.get("createdAt"))) / 2000;
            b.append("#EXT-X-MEDIA-SEQUENCE:").append(seq).append('\n');
            for (long i = seq; i < seq + 3; i++) b.append("#EXTINF:2.0,\n").append(dir).append(i).append(".ts\n");
        } else {
            // One 2-second segment per two units of length, by integer division and never fewer
            // than one: a length of 61 gives 30 segments, and 0 or 1 gives one.
            for (long i = 0; i < Math.max(1, State.num(v.get("length")) / 2); i++) b.append("#EXTINF:2.0,\n").append(dir).append(i).append(".ts\n");
            b.append("#EXT-X-ENDLIST\n");
        }
        return ok("application/vnd.apple.mpegurl", b.toString());
    }

    static String master(List<Object> renditions, String prefix) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        // The bandwidth halves per entry, 6,000,000, then 3,000,000, then 1,500,000, so the first
        // rendition listed is advertised as the highest.
        int bw = 6_000_000;
        for (Object r : renditions) {
            b.append("#EXT-X-MEDIA:TYPE=VIDEO,GROUP-ID=\"").append(r).append("\",NAME=\"").append(r).append("\",AUTOSELECT=YES,DEFAULT=YES\n")
                    .append("#EXT-X-STREAM-INF:BANDWIDTH=").append(bw).append(",VIDEO=\"").append(r).append("\"\n")
                    .append(prefix).append(r).append(".m3u8\n");
            bw /= 2;
        }
        return b.toString();
    }

    // ---- WebSocket (RFC 6455) speaking graphql-ws ----
    class Ws implements Runnable {
        /**
         * One instance per upgraded connection. running maps each operation id to its subscription
         * so that stop and disconnect can cancel it, and viewer holds the token from
         * connection_init for later start messages.
         */
        final Socket s;
        final InputStream in;
        final OutputStream out;
        final Map<String, String> h;
        final Map<String, Subscription> running = new ConcurrentHashMap<>();
        String viewer;

        Ws(Socket s, InputStream in, OutputStream out, Map<String, String> h) {
            this.s = s;
            this.in = in;
            this.out = out;
            this.h = h;
        }

        public void run() {
            try {
                // The handshake answer is the Base64 SHA-1 of the client's key joined with the
                // protocol's fixed GUID.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((h.get("sec-websocket-key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                // graphql-ws is named in the answer whenever the client asked for any subprotocol.
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept
                        + (h.containsKey("sec-websocket-protocol") ? "\r\nSec-WebSocket-Protocol: graphql-ws" : "") + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
                // Any failure, including malformed JSON or an unknown type's null switch key, ends
                // the connection, and finally cancels every subscription still running.
                for (String text; (text = read()) != null; ) message(GSON.fromJson(text, Map.class));
            } catch (Exception ignored) {
            } finally {
                running.values().forEach(Subscription::cancel);
            }
        }

        void message(Map m) {
            String type = (String) m.get("type"), id = (String) m.get("id");
            Map payload = (Map) m.get("payload");
            switch (type) {
                case "connection_init":
                    viewer = payload == null ? null : (String) payload.get("Authorization");
                    send(Map.of("type", "connection_ack"));
                    // A single keep-alive follows the ack; none are sent after it.
                    send(Map.of("type", "ka"));
                    break;
                case "start":
                    ExecutionResult r = execute(payload, viewer, null);
                    // A result whose data is not a Publisher, such as a plain query sent over the
                    // socket or one with validation errors, goes back as an error message carrying
                    // the whole result.
                    if (!(r.getData() instanceof Publisher)) {
                        send(Map.of("type", "error", "id", id, "payload", r.toSpecification()));
                        break;
                    }
                    ((Publisher<ExecutionResult>) r.getData()).subscribe(new Subscriber<>() {
                        public void onSubscribe(Subscription sub) {
                            running.put(id, sub);
                            // Demand is unbounded, so every event is sent as soon as it is
                            // published.
                            sub.request(Long.MAX_VALUE);
                        }

                        public void onNext(ExecutionResult event) {
                            send(Map.of("type", "data", "id", id, "payload", event.toSpecification()));
                        }

                        public void onError(Throwable t) {
                            send(Map.of("type", "error", "id", id, "payload", Map.of("message", String.valueOf(t))));
                        }

                        public void onComplete() {
                            send(Map.of("type", "complete", "id", id));
                        }
                    });
                    break;
                case "stop":
                    // complete is sent even for an id that is not running.
                    Subscription sub = running.remove(id);
                    if (sub != null) sub.cancel();
                    send(Map.of("type", "complete", "id", id));
                    break;
                case "connection_terminate":
                    // Closing the socket makes read() fail, so run's finally cancels the
                    // subscriptions.
                    close();
                    break;
                default:
            }
        }

        /** The next text message, or null once the peer closed. */
        String read() throws IOException {
            // Parses frames: FIN is bit 0x80 of the first byte and the opcode is its low nibble.
            // The 7-bit length may be 126 for a 16-bit length or 127 for a 64-bit one, and masked
            // client payloads are XORed with the 4-byte key.
            ByteArrayOutputStream msg = new ByteArrayOutputStream();
            while (true) {
                int b0 = in.read(), b1 = in.read();
                if (b0 < 0 || b1 < 0) return null;
                long len = b1 & 0x7f;
                if (len == 126) len = (in.read() << 8) | in.read();
                else if (len == 127) len = new DataInputStream(in).readLong();
                byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null, data = in.readNBytes((int) len);
                if (mask != null) for (int i = 0; i < data.length; i++) data[i] ^= mask[i % 4];
                int op = b0 & 0x0f;
                // A close frame is echoed before ending, a ping is answered by a pong with the
                // same data, and binary frames are skipped.
                if (op == 8) {
                    frame(8, data);
                    return null;
                }
                if (op == 9) frame(10, data);
                // Text and continuation frames accumulate until one has FIN set; a ping between
                // fragments leaves the message intact.
                if (op == 0 || op == 1) {
                    msg.write(data);
                    if ((b0 & 0x80) != 0) return msg.toString(StandardCharsets.UTF_8);
                }
            }
        }

        /**
         * A failed write closes the socket, which ends the read loop.
         */
        void send(Object m) {
            try {
                frame(1, GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                close();
            }
        }

        /**
         * Synchronized because subscription callbacks and the read loop's pong and close replies
         * write from different threads. Server frames are unmasked with FIN set, and a 300-byte
         * payload is headed 0x81, 126, 0x01, 0x2C.
         */
        synchronized void frame(int op, byte[] data) throws IOException {
            out.write(0x80 | op);
            if (data.length < 126) out.write(data.length);
            else if (data.length < 65536) out.write(new byte[]{126, (byte) (data.length >> 8), (byte) data.length});
            else {
                out.write(127);
                new DataOutputStream(out).writeLong(data.length);
            }
            out.write(data);
            out.flush();
        }

        void close() {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
