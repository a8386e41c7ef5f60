// Stands in for the app's server side data: the in-memory state behind the stand-in server,
// seeded from seed.json, with the rules the resolvers share (tokens, lookups, paging, events).
package stubs.server;

import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@SuppressWarnings("unchecked")
public class State {
    /** Which collection and key a stored reference of each GraphQL type is looked up in. */
    static final Map<String, String[]> REFS = Map.ofEntries(
            Map.entry("User", new String[]{"users", "username"}),
            Map.entry("StreamchatUser", new String[]{"users", "username"}),
            Map.entry("SendUser", new String[]{"users", "username"}),
            Map.entry("MessageUser", new String[]{"users", "username"}),
            Map.entry("Follower", new String[]{"users", "username"}),
            Map.entry("Subscriber", new String[]{"users", "username"}),
            Map.entry("SubAnniversary", new String[]{"users", "username"}),
            Map.entry("Category", new String[]{"categories", "id"}),
            Map.entry("DashboardCategorySearchItem", new String[]{"categories", "id"}),
            Map.entry("Language", new String[]{"languages", "id"}),
            Map.entry("Livestream", new String[]{"streams", "permlink"}),
            Map.entry("PastBroadcast", new String[]{"replays", "permlink"}),
            Map.entry("Video", new String[]{"videos", "permlink"}),
            Map.entry("Clip", new String[]{"clips", "id"}),
            Map.entry("ClipComment", new String[]{"comments", "id"}),
            Map.entry("Emote", new String[]{"emotes", "name"}));
    /** The concrete type of a chat event, by its ChatType. */
    static final Map<String, String> CHAT_TYPES = Map.ofEntries(
            Map.entry("Message", "ChatText"), Map.entry("Gift", "ChatGift"), Map.entry("Follow", "ChatFollow"),
            Map.entry("Subscription", "ChatSubscription"), Map.entry("ExtendSub", "ChatExtendSub"),
            Map.entry("SubStreak", "ChatSubStreak"), Map.entry("GiftSub", "ChatGiftSub"),
            Map.entry("GiftSubReceive", "ChatGiftSubReceive"), Map.entry("Host", "ChatHost"),
            Map.entry("ChatMode", "ChatChangeMode"), Map.entry("Delete", "ChatDelete"), Map.entry("Live", "ChatLive"),
            Map.entry("Offline", "ChatOffline"), Map.entry("Emote", "ChatEmoteAdd"), Map.entry("Timeout", "ChatTimeout"),
            Map.entry("Ban", "ChatBan"), Map.entry("UnBan", "ChatUnBan"), Map.entry("Mod", "ChatModerator"),
            Map.entry("TCValue", "ChatTCValueAdd"), Map.entry("Clip", "ChatClip"),
            Map.entry("ValueUpdated", "TreasureChestValueUpdated"), Map.entry("GiveawayStarted", "TreasureChestGiveawayStarted"),
            Map.entry("GiveawayEnd", "TreasureChestGiveawayEnded"), Map.entry("ReadyToCollect", "TreasureChestReadyToCollect"),
            Map.entry("MONEY", "GiveawayMoneyReward"));

    final Map<String, Object> db;
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Mails the server "sent" (verification codes, links): tests read them here. */
    public final List<Map<String, Object>> outbox = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, List<Consumer<Object>>> listeners = new ConcurrentHashMap<>();
    final String base, tls;
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    /** base: this server's http address; tls: its https address; both without a trailing slash. */
    State(String base, String tls) {
        this.base = base;
        this.tls = tls;
        try (var in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            String text = readAll(in);
            db = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                    .fromJson(text.replace("{base}", base).replace("{tls}", tls), new TypeToken<Map<String, Object>>() {}.getType());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Map.of("users", "User", "categories", "Category", "languages", "Language", "streams", "Livestream", "replays", "PastBroadcast",
                "videos", "Video", "clips", "Clip", "comments", "ClipComment", "emotes", "Emote").forEach((k, t) -> all(k).forEach(m -> m.put("__t", t)));
        all("chats").forEach(c -> c.put("__t", CHAT_TYPES.get(c.get("type"))));
    }

    private static String readAll(java.io.Reader r) throws java.io.IOException {
        var sw = new java.io.StringWriter();
        r.transferTo(sw);
        return sw.toString();
    }

    // ---- lookups ----
    public synchronized List<Map<String, Object>> all(String coll) {
        return (List<Map<String, Object>>) db.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    public Map<String, Object> cfg(String key) {
        return (Map<String, Object>) ((Map<String, Object>) db.get("config")).get(key);
    }

    Map<String, Object> find(String coll, String key, Object val) {
        if (val == null) return null;
        for (var m : all(coll)) if (same(m.get(key), val)) return m;
        return null;
    }

    List<Map<String, Object>> where(String coll, String key, Object val) {
        return all(coll).stream().filter(m -> same(m.get(key), val)).collect(Collectors.toList());
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public Map<String, Object> user(Object username) {
        return find("users", "username", username);
    }

    Map<String, Object> userByDisplay(Object displayname) {
        for (var u : all("users")) if (String.valueOf(u.get("displayname")).equalsIgnoreCase(String.valueOf(displayname))) return u;
        return null;
    }

    /** The stored object a reference of this type names, or the value itself. */
    Object ref(String type, Object v) {
        String[] r = REFS.get(type);
        if (r == null || !(v instanceof String || v instanceof Number)) return v;
        return find(r[0], r[1], v);
    }

    /** The live stream of a user, if the user is live. */
    public Map<String, Object> liveOf(Object username) {
        for (var s : all("streams")) if (same(s.get("creator"), username) && !Boolean.FALSE.equals(s.get("live"))) return s;
        return null;
    }

    static List<Object> strs(Map<String, Object> m, String key) {
        return (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static Map<String, Object> sub(Map<String, Object> m, String key) {
        return (Map<String, Object>) m.computeIfAbsent(key, k -> new LinkedHashMap<>());
    }

    // ---- sessions ----
    String login(Map<String, Object> u) {
        String t = token();
        tokens.put(t, (String) u.get("username"));
        u.put("accessToken", t);
        return t;
    }

    /** Checks the password and hands out a token; null when they do not match or the account was deleted. */
    public String login(String usernameOrEmail, String password) {
        Map<String, Object> u = user(usernameOrEmail);
        if (u == null) u = find("users", "email", usernameOrEmail);
        return u != null && same(u.get("password"), password) && !Boolean.TRUE.equals(u.get("deactivated")) ? login(u) : null;
    }

    String viewer(String token) {
        return token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
    }

    String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    synchronized String id() {
        return String.valueOf(++seq);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> err(int code, String message) {
        return map("code", code, "message", message);
    }

    void mail(String to, String kind, String value) {
        outbox.add(map("to", to, "kind", kind, "value", value, "at", now()));
    }

    /** The value of the last mail of this kind sent to this address. */
    public String lastMail(String to, String kind) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            var m = outbox.get(i);
            if (same(m.get("to"), to) && same(m.get("kind"), kind)) return (String) m.get("value");
        }
        return null;
    }

    /** One page of items after the cursor (an index), with pageInfo and totalCount. */
    static Map<String, Object> page(List<?> items, Object first, Object after) {
        int from = after == null || String.valueOf(after).isEmpty() ? 0 : Integer.parseInt(String.valueOf(after));
        int n = first == null ? 20 : ((Number) first).intValue();
        int to = Math.min(items.size(), from + n);
        List<?> list = from >= items.size() ? List.of() : items.subList(from, to);
        return map("list", new ArrayList<>(list), "totalCount", items.size(),
                "pageInfo", map("endCursor", String.valueOf(to), "hasNextPage", to < items.size()));
    }

    // ---- events ----
    void publish(String topic, Object event) {
        for (var l : listeners.getOrDefault(topic, List.of())) l.accept(event);
    }

    Runnable listen(String topic, Consumer<Object> l) {
        listeners.computeIfAbsent(topic, k -> new CopyOnWriteArrayList<>()).add(l);
        return () -> listeners.get(topic).remove(l);
    }

    /** Adds a chat event to a streamer's room and pushes it to the room's subscribers. */
    Map<String, Object> chat(String streamer, String type, Map<String, Object> fields) {
        Map<String, Object> c = map("id", id(), "streamer", streamer, "type", type, "createdAt", now(), "__t", CHAT_TYPES.get(type));
        c.putAll(fields);
        all("chats").add(c);
        publish("chat:" + streamer, List.of(c));
        return c;
    }

    /** Moves an amount of a currency field between wallets and records both transactions. */
    void transfer(Map<String, Object> from, Map<String, Object> to, String field, long amount, String currency, String txType, String description) {
        if (from != null) addTo(from, field, -amount, currency, txType, description, "OUT");
        if (to != null) addTo(to, field, amount, currency, txType, description, "IN");
    }

    void addTo(Map<String, Object> u, String field, long amount, String currency, String txType, String description, String direction) {
        Map<String, Object> w = sub(u, "wallet");
        w.put(field, String.valueOf(num(w.get(field)) + amount));
        all("transactions").add(0, map("seq", id(), "username", u.get("username"), "currency", currency, "createdAt", now(),
                "description", description, "txType", txType, "amount", String.valueOf(Math.abs(amount)), "direction", direction));
    }

    static long num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).longValue();
        String s = String.valueOf(o);
        return s.isEmpty() ? 0 : new java.math.BigDecimal(s).longValue();
    }
}
