// Stands in for the app's GraphQL server: loads the app's schema (src/main/graphql/schema.graphqls)
// and answers every field from State. A stored field is read as it is (a stored key names the
// object it refers to); the fields below compute their answer from the state and the request, and
// the mutations change the state.
package stubs.server;

import graphql.GraphQL;
import graphql.execution.DataFetcherResult;
import graphql.TypeResolutionEnvironment;
import graphql.language.*;
import graphql.schema.*;
import graphql.schema.idl.*;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

import java.io.File;
import java.time.*;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static stubs.server.State.*;

/**
 * Builds an executable GraphQL schema from the schema file and answers every field from State. The
 * constructor first fills the map f with "Type.field" fetchers, and only then builds the schema,
 * because the wiring factory reads f and falls back to stored() for every field not in it. Types
 * are resolved from "__t", and custom scalars pass through unchanged. The viewer comes from the
 * request's "viewer" context or from the local context that asViewer sets after a log-in. Failures
 * come back as payloads with an "err" entry, whose other non-null fields zero() fills in. Chat and
 * chest events reach subscribers through State's topics, and a timer thread ends giveaways.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class Wiring {
    /** Error codes the app's ErrorCode / callers know. */
    static final int LOGIN = 1001, PASSWORD = 1002, FORBIDDEN = 7001, BALANCE = 1302, TWO_FA = 7101, NOT_FOUND = 9000,
            INTERVAL = 2371, EMAIL_INVALID = 2372, EMAIL_TAKEN = 2373, BAD_CODE = 2375, FOLLOW_DELAY = 6021,
            NAME_TAKEN = 6001, MUTED = 6002, UPLOADED = 9010, DONE = 9001;
    /** An error whose message the app shows as the server words it (ErrorUtil: 10033). */
    static final int TOLD = 10033;
    static final Map<String, String> SETTING = Map.of("LIVE", "live", "USER_FOLLOW", "userFollow", "GIFTS_AND_REWARDS",
            "giftsRewards", "SUBSCRIPTIONS", "subscriptions", "WITHDRAW", "withdraw", "PARTNER_STATUS", "partnerStatus",
            "EVENT", "event", "GENERAL", "general");

    final State st;
    final Map<String, DataFetcher<?>> f = new HashMap<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in-timer");
        t.setDaemon(true);
        return t;
    });
    final GraphQL graphQL;

    Wiring(State st, File schema) {
        this.st = st;
        query();
        users();
        content();
        mutations();
        var registry = new SchemaParser().parse(schema);
        var factory = new WiringFactory() {
            public boolean providesDataFetcher(FieldWiringEnvironment env) {
                return true;
            }

            public DataFetcher getDataFetcher(FieldWiringEnvironment env) {
                return f.getOrDefault(env.getParentType().getName() + "." + env.getFieldDefinition().getName(), Wiring.this::stored);
            }

            public boolean providesTypeResolver(InterfaceWiringEnvironment env) {
                return true;
            }

            public TypeResolver getTypeResolver(InterfaceWiringEnvironment env) {
                return Wiring::type;
            }

            public boolean providesTypeResolver(UnionWiringEnvironment env) {
                return true;
            }

            public TypeResolver getTypeResolver(UnionWiringEnvironment env) {
                return Wiring::type;
            }

            public boolean providesScalar(ScalarWiringEnvironment env) {
                return !ScalarInfo.isGraphqlSpecifiedScalar(env.getScalarTypeDefinition().getName());
            }

            public GraphQLScalarType getScalar(ScalarWiringEnvironment env) {
                return GraphQLScalarType.newScalar().name(env.getScalarTypeDefinition().getName()).coercing(PASS).build();
            }
        };
        graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(registry,
                RuntimeWiring.newRuntimeWiring().wiringFactory(factory).build())).build();
    }

    /** Custom scalars (DateTime, Coin, URL, ...) travel as they are stored. */
    static final Coercing<Object, Object> PASS = new Coercing<>() {
        public Object serialize(Object o) {
            return o;
        }

        public Object parseValue(Object o) {
            return o;
        }

        public Object parseLiteral(Object o) {
            if (o instanceof StringValue) return ((StringValue) o).getValue();
            if (o instanceof IntValue) return ((IntValue) o).getValue().longValue();
            if (o instanceof FloatValue) return ((FloatValue) o).getValue().doubleValue();
            if (o instanceof BooleanValue) return ((BooleanValue) o).isValue();
            return null;
        }
    };

    static GraphQLObjectType type(TypeResolutionEnvironment env) {
        Map m = env.getObject();
        Object t = m.get("__t");
        if (t == null) t = CHAT_TYPES.get(String.valueOf(m.get("type")));
        return env.getSchema().getObjectType(String.valueOf(t));
    }

    /** A stored field: the value itself, or the stored object(s) a stored key refers to. */
    Object stored(DataFetchingEnvironment e) {
        Object src = e.getSource();
        if (!(src instanceof Map)) return null;
        Object v = ((Map) src).get(e.getFieldDefinition().getName());
        if (v == null && ((Map) src).get("err") != null && GraphQLTypeUtil.isNonNull(e.getFieldType())) return zero(GraphQLTypeUtil.unwrapAll(e.getFieldType()));
        return shape(v, e.getFieldType());
    }

    /** What a payload that carries an error holds in its other non-null fields. */
    static Object zero(GraphQLNamedType t) {
        switch (t.getName()) {
            case "Int": return 0;
            case "Float": return 0.0;
            case "Boolean": return false;
            default: return t instanceof GraphQLScalarType ? "" : null;
        }
    }

    Object shape(Object v, GraphQLType t) {
        t = GraphQLTypeUtil.unwrapNonNull(t);
        if (t instanceof GraphQLList) {
            if (v == null) return null;
            GraphQLType w = ((GraphQLList) t).getWrappedType();
            return (v instanceof List ? ((List<?>) v).stream() : Stream.of(v)).map(x -> shape(x, w)).collect(Collectors.toList());
        }
        if (v instanceof List) return ((List) v).isEmpty() ? null : shape(((List) v).get(0), t);
        return t instanceof GraphQLNamedType ? st.ref(((GraphQLNamedType) t).getName(), v) : v;
    }

    // ---- helpers ----
    void on(String key, DataFetcher<?> fetcher) {
        f.put(key, fetcher);
    }

    static <T> T a(DataFetchingEnvironment e, String name) {
        return e.getArgument(name);
    }

    static Map in(DataFetchingEnvironment e) {
        Map m = e.getArgument("input");
        return m == null ? Map.of() : m;
    }

    static Map src(DataFetchingEnvironment e) {
        return e.getSource();
    }

    /** The viewer: the owner of the request's token, or the user a log-in just answered with. */
    Map me(DataFetchingEnvironment e) {
        return st.user(e.getLocalContext() instanceof String ? e.getLocalContext() : e.getGraphQlContext().get("viewer"));
    }

    static Object asViewer(Object user) {
        return user == null ? null : DataFetcherResult.newResult().data(user).localContext(name((Map) user)).build();
    }

    static String name(Map u) {
        return u == null ? null : (String) u.get("username");
    }

    static Map fail(int code, String message) {
        return map("err", err(code, message));
    }

    static <T> List<T> sorted(List<T> l, Comparator<T> c) {
        l.sort(c);
        return l;
    }

    static Comparator<Map<String, Object>> desc(String key) {
        return Comparator.comparingLong((Map<String, Object> m) -> num(m.get(key))).reversed();
    }

    boolean follows(Object follower, Object followee) {
        return st.all("follows").stream().anyMatch(x -> same(x.get("follower"), follower) && same(x.get("followee"), followee));
    }

    Map subOf(Object viewer, Object streamer) {
        for (var s : st.all("subscriptions"))
            if (same(s.get("viewer"), viewer) && same(s.get("streamer"), streamer)) return s;
        return null;
    }

    static boolean active(Map sub) {
        return sub != null && List.of("active", "p_cancel", "grace_period").contains(sub.get("status"))
                && (sub.get("nextBillingAt") == null || num(sub.get("nextBillingAt")) > now());
    }

    String roomRole(Object viewer, Object streamer) {
        if (same(viewer, streamer)) return "Owner";
        Map s = st.user(streamer);
        return s != null && strs(s, "moderators").contains(viewer) ? "Moderator" : "Member";
    }

    Map chest(Object streamer) {
        Map c = st.find("chests", "streamer", streamer);
        if (c == null) st.all("chests").add(c = map("streamer", streamer, "enabled", true, "value", "0", "state", "COLLECTING",
                "buffs", new ArrayList<>(), "threshold", "0", "lastGiveawayRewards", new ArrayList<>()));
        return c;
    }

    /** Start of the window a RankingType / TimeOpts names, in ms; [from, to). */
    static long[] window(String kind) {
        ZonedDateTime n = ZonedDateTime.now(ZoneOffset.UTC);
        ZonedDateTime day = n.toLocalDate().atStartOfDay(ZoneOffset.UTC);
        ZonedDateTime month = day.withDayOfMonth(1);
        switch (kind == null ? "" : kind) {
            case "THIS_WEEK": return new long[]{day.minusDays(day.getDayOfWeek().getValue() - 1).toInstant().toEpochMilli(), Long.MAX_VALUE};
            case "THIS_MONTH": return new long[]{month.toInstant().toEpochMilli(), Long.MAX_VALUE};
            case "LAST_MONTH": return new long[]{month.minusMonths(1).toInstant().toEpochMilli(), month.toInstant().toEpochMilli()};
            case "LAST_24_HOURS": return new long[]{now() - 86_400_000L, Long.MAX_VALUE};
            case "LAST_7_DAYS": return new long[]{now() - 7 * 86_400_000L, Long.MAX_VALUE};
            case "LAST_30_DAYS": return new long[]{now() - 30 * 86_400_000L, Long.MAX_VALUE};
            default: return new long[]{0, Long.MAX_VALUE};
        }
    }

    /** Donation totals per sender or receiver in a window, best first, as {rank, amount, user}. */
    List<Map> ranks(boolean byReceiver, long[] w) {
        Map<Object, Long> sums = new LinkedHashMap<>();
        for (var d : st.all("donations")) {
            long at = num(d.get("createdAt"));
            if (at >= w[0] && at < w[1]) sums.merge(d.get(byReceiver ? "to" : "from"), num(d.get("amount")), Long::sum);
        }
        List<Map> out = new ArrayList<>();
        sums.entrySet().stream().sorted(Map.Entry.<Object, Long>comparingByValue().reversed()).forEach(x ->
                out.add(map("rank", String.valueOf(out.size() + 1), "amount", String.valueOf(x.getValue() / 100_000L), "user", x.getKey()))); // whole lemons
        return out;
    }

    List<Map<String, Object>> liveStreams(Map o) {
        boolean nsfw = Boolean.TRUE.equals(o.get("showNSFW")), mature = Boolean.TRUE.equals(o.get("showMatureContent"));
        var l = st.all("streams").stream().filter(s -> !Boolean.FALSE.equals(s.get("live")))
                .filter(s -> o.get("categoryID") == null || same(s.get("category"), o.get("categoryID")))
                .filter(s -> o.get("languageID") == null || same(s.get("language"), o.get("languageID")))
                .filter(s -> nsfw || !Boolean.TRUE.equals(catOf(s).get("nsfw")))
                .filter(s -> mature || !Boolean.TRUE.equals(s.get("ageRestriction")))
                .filter(s -> !Boolean.TRUE.equals(s.get("hidden")))
                .collect(Collectors.toList());
        return sorted(l, "NEW".equals(o.get("order")) ? desc("createdAt") : desc("watchingCount"));
    }

    Map catOf(Map stream) {
        Map c = st.find("categories", "id", stream.get("category"));
        return c == null ? Map.of() : c;
    }

    static boolean has(Object text, Object... values) {
        String t = String.valueOf(text).toLowerCase();
        return Arrays.stream(values).anyMatch(v -> v != null && String.valueOf(v).toLowerCase().contains(t));
    }

    // ---- root queries ----
    void query() {
        on("Query.me", this::me);
        on("LoginResponse.me", e -> asViewer(src(e).get("me")));
        on("RegisterResponse.me", e -> asViewer(src(e).get("me")));
        on("Subscription.streamMessageReceived", e -> events("chat:" + a(e, "streamer")));
        on("Subscription.treasureChestMessageReceived", e -> events("chest:" + a(e, "streamer")));
        on("Query.user", e -> st.user(a(e, "username")));
        on("Query.userByDisplayName", e -> st.userByDisplay(a(e, "displayname")));
        on("Query.clip", e -> st.find("clips", "id", a(e, "id")));
        on("Query.pastBroadcastV2", e -> st.find("replays", "permlink", a(e, "permlink")));
        on("Query.video", e -> st.find("videos", "permlink", a(e, "permlink")));
        on("Query.globalInfo", e -> st.cfg("globalInfo"));
        on("Query.payment", e -> map("androidActivePurchaseProductIDs", new ArrayList<>(st.cfg("iap").keySet())));
        on("Query.androidGiftSubProductID", e -> st.cfg("products").get("giftSub"));
        on("Query.listBadgeResource", e -> st.all("badgeResources"));
        on("Query.tags", e -> st.all("tags").stream().map(t -> t.get("name")).filter(t -> has(a(e, "text"), t)).collect(Collectors.toList()));
        on("Query.giftList", e -> st.all("gifts").stream().map(g -> {
            Map c = new LinkedHashMap(g);
            if (g.get("name") instanceof Map) c.put("name", ((Map) g.get("name")).getOrDefault(a(e, "userLanguageCode"), ((Map) g.get("name")).get("en")));
            return c;
        }).collect(Collectors.toList()));
        on("Query.Advertises", e -> {
            Map info = a(e, "info");
            List pos = (List) info.get("positions");
            return st.all("advertises").stream().filter(x -> pos.contains(x.get("position")))
                    .filter(x -> x.get("accessType") == null || same(x.get("accessType"), info.get("accessType"))
                            && (x.get("accessVal") == null || same(x.get("accessVal"), info.get("accessVal"))))
                    .collect(Collectors.toList());
        });
        on("Query.carousels", e -> st.all("carousels").stream().limit(a(e, "count") == null ? 5 : (Integer) a(e, "count")).collect(Collectors.toList()));
        on("Carousel.item", e -> "LIVESTREAM".equals(src(e).get("type")) ? st.find("streams", "permlink", src(e).get("item")) : src(e).get("item"));
        on("Query.benefit", e -> st.find("benefits", "name", in(e).get("name")));
        on("Benefit.inProgress", e -> num(src(e).get("startTime")) <= now() && now() < num(src(e).get("endTime")));
        on("Query.getActivityInfo", e -> {
            Map b = st.find("benefits", "name", a(e, "seriesKey"));
            return b == null ? null : map("activity", map("status", now() < num(b.get("startTime")) ? "NOT_STARTED" : now() < num(b.get("endTime")) ? "IN_PROGRESS" : "ENDED"));
        });
        on("Query.checkJoinBenefit", e -> {
            Map b = st.find("benefits", "name", in(e).get("benefitName"));
            return map("join", b != null && strs(b, "joined").contains(name(me(e))));
        });
        on("Query.joinBenefit", e -> {
            Map b = st.find("benefits", "name", in(e).get("benefitName")), u = me(e);
            if (u == null) return fail(LOGIN, "login required");
            if (b == null || num(b.get("endTime")) <= now()) return fail(NOT_FOUND, "no such running campaign");
            if (!strs(b, "joined").contains(name(u))) strs(b, "joined").add(name(u));
            return map("success", true);
        });
        on("Query.getLatestPointEvent", e -> map("event", st.all("benefits").stream().anyMatch(b -> Boolean.TRUE.equals(b.get("pointEvent"))
                && num(b.get("startTime")) <= now() && now() < num(b.get("endTime")))));
        on("GlobalInfo.languages", e -> st.all("languages"));
        on("GlobalInfo.systemMessage", e -> {
            Map msgs = (Map) src(e).get("systemMessages");
            return msgs.getOrDefault(a(e, "languageCode"), msgs.get("en"));
        });
        on("GlobalInfo.recommendChannels", e -> {
            Integer limit = a(e, "limit");
            return st.all("users").stream().filter(u -> Boolean.TRUE.equals(u.get("recommended")))
                    .sorted(Comparator.comparing((Map<String, Object> u) -> st.liveOf(u.get("username")) == null))
                    .limit(limit == null ? 20 : limit)
                    .map(u -> map("streaming", st.liveOf(u.get("username")) != null, "user", u)).collect(Collectors.toList());
        });
        on("Query.getMobileUpgradeNotify", e -> {
            Map u = new LinkedHashMap(st.cfg("upgrade"));
            u.put("hasNewNotice", compareVersions(a(e, "version"), (String) u.get("newVersion")) < 0);
            u.put("oldVersion", a(e, "version"));
            return u;
        });
        for (String d : List.of("GetPurchaseLemonDiscount", "GetPurchaseLemonDiscountChristmas", "GetPurchaseLemonDiscountHalloween"))
            on("Query." + d, e -> {
                Map c = new LinkedHashMap(st.cfg(d));
                long begin = num(c.get("DiscountBeginTime")), end = num(c.get("DiscountEndTime"));
                c.put("DiscountIsBeginning", begin <= now() && now() < end);
                c.put("EndCountdown", (int) Math.min(Integer.MAX_VALUE, Math.max(0, (end - now()) / 1000)));
                return c;
            });
        on("Query.getUserMessagesSettings", e -> {
            Map u = me(e);
            if (u == null) return null;
            Map s = new LinkedHashMap(sub(u, "settings"));
            s.put("username", u.get("username"));
            return s;
        });
        on("Query.followeesNotificationSetting", e -> {
            Map u = me(e);
            return ((List<String>) a(e, "followees")).stream().map(x -> map("followee", x, "enabled",
                    u == null || !Boolean.FALSE.equals(sub(u, "followeeNotify").get(x)))).collect(Collectors.toList());
        });
        on("Query.listTopMoments", e -> {
            Map i = a(e, "input");
            long[] w = window((String) i.get("timeOpts"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (String c : List.of("replays", "videos")) for (var v : st.where(c, "creator", i.get("steamer")))
                if (num(v.get("createdAt")) >= w[0]) l.add(moment(v, c.equals("replays") ? "VideoType_Replay" : "VideoType_Video", num(v.get("createdAt")),
                        num(v.get("length")), v.get("title"), num(v.get("viewCount")), v.getOrDefault("playbackUrl", ""), ""));
            for (var c : st.where("clips", "streamer", i.get("steamer")))
                if (num(c.get("createdAt")) * 1000 >= w[0]) l.add(moment(c, same(c.get("clippedBy"), c.get("streamer")) ? "VideoType_ClipByMeAndOfMe" : "VideoType_ClipOfMe",
                        num(c.get("createdAt")) * 1000, num(c.get("endTime")) - num(c.get("startTime")), c.get("description"), num(c.get("views")), c.get("url"), c.get("id")));
            sorted(l, desc("viewCount"));
            for (int k = 0; k < l.size(); k++) l.get(k).put("position", k + 1);
            return map("topMoments", l);
        });
        on("Query.search", e -> map("text", a(e, "text")));
        on("Search.livestreams", e -> map("list", liveStreams(Map.of("showNSFW", true)).stream().filter(s -> {
            Map u = st.user(s.get("creator"));
            return has(src(e).get("text"), s.get("title"), u.get("displayname"), u.get("username"));
        }).limit(a(e, "first") == null ? 20 : (Integer) a(e, "first")).collect(Collectors.toList())));
        on("Search.allUsers", e -> {
            // A channel that is live comes back as its live stream; a live stream also matches by its title.
            List<Object> l = st.all("users").stream().filter(u -> !Boolean.TRUE.equals(u.get("deactivated"))
                    && has(src(e).get("text"), u.get("displayname"), u.get("username")))
                    .map(u -> st.liveOf(u.get("username")) != null ? st.liveOf(u.get("username")) : u).collect(Collectors.toList());
            liveStreams(Map.of("showNSFW", true)).stream().filter(s -> !l.contains(s) && has(src(e).get("text"), s.get("title"))).forEach(l::add);
            return map("list", l);
        });
        on("Search.liveCategories", e -> map("list", st.all("categories").stream().filter(c -> has(src(e).get("text"), c.get("title"))).collect(Collectors.toList())));
        on("Query.dashboardCategorySearch", e -> map("list", st.all("categories").stream().filter(c -> has(a(e, "text"), c.get("title"))).collect(Collectors.toList())));
        on("Query.categories", e -> {
            Map o = in(e);
            var l = st.all("categories").stream().filter(c -> Boolean.TRUE.equals(o.get("showNSFW")) || !Boolean.TRUE.equals(c.get("nsfw")))
                    .collect(Collectors.toList());
            l.sort(Comparator.comparingLong((Map<String, Object> c) -> watching(c)).reversed());
            return page(l, o.get("first"), o.get("after"));
        });
        on("Category.watchingCount", e -> watching(src(e)));
        on("Category.backendID", e -> num(src(e).get("id")));
        on("DashboardCategorySearchItem.backendID", e -> num(src(e).get("id")));
        on("Query.livestreams", e -> page(liveStreams(in(e)), in(e).get("first"), in(e).get("after")));
        on("Query.listRecommendation", e -> page(liveStreams(in(e)).stream().filter(s -> Boolean.TRUE.equals(st.user(s.get("creator")).get("recommended")))
                .collect(Collectors.toList()), in(e).get("first"), in(e).get("after")));
        on("Query.liveCarousel", e -> map("list", liveStreams(in(e)).stream().limit(in(e).get("first") == null ? 5 : (Integer) in(e).get("first"))
                .map(s -> map("id", num(s.get("id")), "live", s)).collect(Collectors.toList())));
        on("Query.superchat", e -> {
            Map i = a(e, "input");
            return st.all("donations").stream().filter(d -> same(d.get("from"), i.get("from")) && same(d.get("to"), i.get("to"))
                    && same(d.get("type"), i.get("type")) && num(d.get("expiresAt")) > now() && d.get("message") != null
                    && !String.valueOf(d.get("message")).isEmpty()).collect(Collectors.toList());
        });
        on("Query.rankDonationList", e -> map("list", ranks(Boolean.TRUE.equals(a(e, "isStreamer")), window(a(e, "rankingType")))));
        on("Query.userDonationRank", e -> map("amount", ranks(Boolean.TRUE.equals(a(e, "isStreamer")), window(a(e, "rankingType"))).stream()
                .filter(r -> same(r.get("user"), a(e, "username"))).map(r -> r.get("amount")).findFirst().orElse("0")));
        on("Query.donationRankListPerDay", e -> dayRanks(e, false));
        on("Query.receivedRankListPerDay", e -> dayRanks(e, true));
        on("Query.checkDigitalCode", e -> {
            var m = st.outbox.stream().filter(x -> same(x.get("kind"), "signup") && same(x.get("value"), a(e, "code"))).findFirst();
            m.ifPresent(x -> x.put("checked", true));
            return map("err", m.isPresent() ? null : err(BAD_CODE, "wrong code"));
        });
        on("Query.displayNameIsValid", e -> validName(a(e, "displayName"), null));
        on("Query.checkEmail", e -> {
            String m = a(e, "email");
            return map("err", m == null || !m.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? err(EMAIL_INVALID, "invalid e-mail")
                    : st.find("users", "email", m) != null ? err(EMAIL_TAKEN, "e-mail already registered") : null);
        });
        on("Query.checkEmailRegisterInterval", e -> {
            Object device = e.getGraphQlContext().get("device");
            long last = st.all("users").stream().filter(u -> same(u.get("device"), device)).mapToLong(u -> num(u.get("createdAt"))).max().orElse(0);
            return map("err", now() - last < num(st.cfg("rules").get("registerIntervalSeconds")) * 1000 ? err(INTERVAL, "too soon") : null);
        });
        on("Query.checkMaturePopupClosedByUsername", e -> map("isClosed", strs(st.cfg("rules"), "maturePopupClosed").contains(a(e, "username"))));
        on("Query.emoteByName", e -> {
            Map em = st.find("emotes", "name", a(e, "name"));
            return em == null ? null : map("emote", em, "creator", em.get("owner"));
        });
        on("Query.freeSubOffer", e -> {
            Map s = st.user(a(e, "username")), u = me(e);
            return map("canFree", s != null && Boolean.TRUE.equals(s.get("freeSubOffer")) && (u == null
                    || !strs(u, "freeSubsUsed").contains(a(e, "username")) && !active(subOf(name(u), a(e, "username")))));
        });
        on("Query.getEmailByThirdLoginToken", e -> {
            Map t = st.find("thirdTokens", "token", in(e).get("token"));
            return map("email", t == null ? null : t.get("email"));
        });
        on("Query.getMessagesByUser", e -> page(sorted(st.where("messages", "username", name(me(e))), desc("createdAt")), 20, a(e, "after")));
        on("Query.hasUnreadMessages", e -> map("show", st.where("messages", "username", name(me(e))).stream().anyMatch(m -> !Boolean.TRUE.equals(m.get("isRead")))));
        on("Query.getNotifyByTypeAndRead", e -> st.where("notifies", "username", name(me(e))).stream()
                .filter(n -> !Boolean.TRUE.equals(n.get("read")) && !"ELECTION".equals(n.get("notifyType"))).collect(Collectors.toList()));
        on("Query.getUsElectionNotReadNotification", e -> st.where("notifies", "username", a(e, "username")).stream()
                .filter(n -> !Boolean.TRUE.equals(n.get("read")) && "ELECTION".equals(n.get("notifyType")))
                .map(n -> map("id", num(n.get("id")), "lemons", n.get("lemon"), "content", n.get("content"))).findFirst().orElse(null));
        on("Query.getPointRankSeasonRewardNotReadEvents", e -> map("notifications", st.where("seasonRewards", "username", a(e, "username")).stream()
                .filter(n -> !Boolean.TRUE.equals(n.get("read"))).collect(Collectors.toList())));
        on("Query.getSubGuide", e -> {
            String id = a(e, "streamer") + ":" + a(e, "viewer");
            Map g = st.find("subGuides", "id", id);
            if (g == null) st.all("subGuides").add(g = map("id", id, "isShow", false, "watched", 0L));
            g.put("status", num(g.get("watched")) >= num(st.cfg("rules").get("subGuideWatchTicks")) ? "collected" : "collecting");
            return g;
        });
        on("Query.recordWatchTime", e -> {
            Map u = me(e);
            if (u != null) {
                String id = a(e, "username") + ":" + u.get("username");
                Map g = st.find("subGuides", "id", id);
                if (g == null) st.all("subGuides").add(g = map("id", id, "isShow", false, "watched", 0L));
                g.put("watched", num(g.get("watched")) + 1);
            }
            return map();
        });
        on("Query.shareStreamTask", e -> {
            Map u = me(e);
            if (u != null) strs(u, "sharedStreams").add(a(e, "streamer"));
            return map();
        });
        on("Query.getSunPumpTokens", e -> {
            Map u = st.user(a(e, "username"));
            return u == null ? List.of() : strs(u, "sunPumpTokens");
        });
        on("Query.isBlockedRegion", e -> {
            Map i = a(e, "info");
            // Without info, the region is where the caller is (what json/ answers).
            boolean b = strs(st.cfg("rules"), "blockedCountries").contains(i != null ? i.get("countryCode") : st.cfg("geo").get("country_code"));
            return map("blocked", b, "err", b ? err(FORBIDDEN, "Not available in your region") : null);
        });
        on("Query.IsFirstLemonPurchase", e -> map("isFirstLemonPurchase", st.all("transactions").stream()
                .noneMatch(t -> same(t.get("username"), a(e, "username")) && same(t.get("txType"), "purchase"))));
        on("Query.isFirstThirdLogin", e -> {
            Map u = st.user(a(e, "username"));
            return map("isFirstThirdLogin", u != null && num(u.get("thirdLogins")) == 1);
        });
        on("Query.IsUserBanned", e -> {
            Map s = st.user(a(e, "streamer")), u = me(e);
            return u != null && (s != null && strs(s, "banned").contains(name(u)) || Boolean.TRUE.equals(u.get("globalBanned")));
        });
        on("Query.IsUserVerifyEmailButNoPwd", e -> {
            Map u = st.user(a(e, "username"));
            return map("isUserVerifyEmailButNoPwd", u != null && Boolean.TRUE.equals(u.get("emailVerified")) && u.get("password") == null);
        });
        on("Query.pwdCheck", e -> {
            Map u = st.userByDisplay(a(e, "displayName"));
            // A stream with no password is open to all; a locked one takes its own password.
            return map("valid", u != null && (u.get("streamPassword") == null || same(u.get("streamPassword"), a(e, "pwd"))));
        });
        on("Query.treasureChestSettings", e -> map("isEnabled", Boolean.TRUE.equals(chest(a(e, "streamer")).get("enabled"))));
        on("Query.channelCanBeGiftSubscription", e -> {
            Map s = st.user(a(e, "streamer"));
            return s == null ? map("can", false, "err", err(NOT_FOUND, "no such channel"))
                    : map("can", Boolean.TRUE.equals(s.get("canSubscribe")) && !Boolean.TRUE.equals(s.get("subscribeDisabled")));
        });
        on("Query.receiverCanGetGiftSubscription", e -> {
            Map r = st.user(a(e, "receiver"));
            if (r == null) r = st.userByDisplay(a(e, "receiver"));
            if (r == null) return map("can", false, "err", err(NOT_FOUND, "no such user"));
            if (same(r.get("username"), a(e, "streamer"))) return map("can", false, "err", err(TOLD, "A streamer cannot get a sub to their own channel"));
            if (active(subOf(r.get("username"), a(e, "streamer"))))
                return map("can", false, "err", err(TOLD, r.get("displayname") + " is already subscribed to this channel"));
            return map("can", true);
        });
    }

    /** A video, replay or clip as a TopMoment; createdAt in seconds. */
    Map<String, Object> moment(Map v, String type, long createdAt, long length, Object title, long views, Object playbackUrl, Object clipId) {
        Object category = v.get("category") != null ? v.get("category") : catOf(st.find("streams", "permlink", v.get("permlink")) == null ? Map.of()
                : st.find("streams", "permlink", v.get("permlink"))).get("id");
        return map("id", num(v.get("id")), "permlink", v.get("permlink"), "username", v.getOrDefault("creator", v.get("streamer")),
                "mixVideoType", type.replace("VideoType_", ""), "mixVideoTypeEnum", type, "createdAt", createdAt, "title", title, "length", length,
                "thumbnailUrl", v.get("thumbnailUrl"), "ageRestriction", Boolean.TRUE.equals(v.get("ageRestriction")), "viewCount", views,
                "playbackUrl", playbackUrl, "categoryId", num(category), "CipId", clipId);
    }

    long watching(Map c) {
        return st.all("streams").stream().filter(s -> (Boolean.TRUE.equals(c.get("all")) || same(s.get("category"), c.get("id"))) && !Boolean.FALSE.equals(s.get("live")))
                .mapToLong(s -> num(s.get("watchingCount"))).sum();
    }

    Map dayRanks(DataFetchingEnvironment e, boolean byReceiver) {
        Map i = a(e, "input");
        long t;
        try {
            t = Long.parseLong(String.valueOf(i.get("time")));
        } catch (NumberFormatException x) {
            t = now();
        }
        long day = Instant.ofEpochMilli(t).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        return page(ranks(byReceiver, new long[]{day, day + 86_400_000L}), i.get("first"), i.get("after"));
    }

    Object validName(String n, Map self) {
        Map other = st.userByDisplay(n);
        return n != null && n.matches("[A-Za-z0-9_ ]{2,25}") && (other == null || other == self);
    }

    static int compareVersions(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- users ----
    void users() {
        on("User.private", e -> same(name(src(e)), name(me(e))) ? src(e) : null);
        on("User.myRoomRole", e -> me(e) == null ? null : roomRole(name(me(e)), name(src(e))));
        on("User.myChatBadgesStr", e -> worn(src(e)));
        on("StreamchatUser.badgesStr", e -> worn(src(e)));
        on("StreamchatUser.badges", e -> src(e).getOrDefault("myChatBadges", List.of()));
        on("SendUser.displyname", e -> src(e).get("displayname"));
        on("MessageUser.displyname", e -> src(e).get("displayname"));
        on("User.isFollowing", e -> me(e) != null && follows(name(me(e)), name(src(e))));
        on("User.followers", e -> page(st.where("follows", "followee", name(src(e))).stream().map(x -> st.user(x.get("follower")))
                .collect(Collectors.toList()), 20, a(e, "after")));
        on("User.following", e -> page(st.where("follows", "follower", name(src(e))).stream().map(x -> st.user(x.get("followee")))
                .collect(Collectors.toList()), 20, a(e, "after")));
        on("User.mySubscription", e -> me(e) == null ? null : subOf(name(me(e)), name(src(e))));
        on("User.isSubscribing", e -> me(e) != null && active(subOf(name(me(e)), name(src(e)))));
        on("MySubscription.isSubscribing", e -> active(src(e)));
        on("User.livestream", e -> st.liveOf(name(src(e))));
        on("User.hostingLivestream", e -> st.liveOf(src(e).get("hosting")));
        on("User.recentDonations", e -> {
            Integer limit = a(e, "limit");
            return sorted(st.where("donations", "to", name(src(e))), desc("createdAt")).stream().filter(d -> num(d.get("expiresAt")) > now())
                    .limit(limit == null ? 10 : limit).map(d -> map("user", d.get("from"), "type", d.get("type"), "count", num(d.get("count")),
                            "expiresAt", d.get("expiresAt"), "expirationTime", (int) ((num(d.get("expiresAt")) - now()) / 1000)))
                    .collect(Collectors.toList());
        });
        on("User.ongoingGiftSub", e -> {
            Map g = (Map) src(e).get("ongoingGiftSub");
            return g == null || num(g.get("count")) <= 0 || me(e) != null && strs(g, "dismissedBy").contains(name(me(e))) ? null : g;
        });
        on("User.wallet", e -> same(name(src(e)), name(me(e))) ? sub(src(e), "wallet") : null);
        on("User.topContributions", e -> contributions(name(src(e)), a(e, "rule"), "THIS_STREAM".equals(a(e, "rule")) && st.liveOf(name(src(e))) != null
                ? st.liveOf(name(src(e))).get("permlink") : a(e, "permlink")));
        on("Livestream.topContributions", e -> contributions(src(e).get("creator"), "THIS_STREAM", src(e).get("permlink")));
        on("User.allowedActionsIn", e -> {
            Map u = me(e), target = src(e);
            String streamer = a(e, "streamer"), role = u == null ? "Member" : roomRole(name(u), streamer);
            List<String> l = new ArrayList<>();
            if (u == null || same(name(target), streamer) || same(name(target), name(u))) return l;
            if (!role.equals("Member")) {
                l.add(strs(st.user(streamer), "banned").contains(name(target)) ? "Unban" : "Ban");
                l.addAll(List.of("Delete", "SetTimeout"));
            }
            if (role.equals("Owner")) l.add(strs(u, "moderators").contains(name(target)) ? "RemoveModerator" : "SetModerator");
            if (List.of("Staff", "Guardian").contains(u.get("role"))) l.add("GlobalBan");
            return l;
        });
        on("User.chats", e -> {
            var l = st.where("chats", "streamer", name(src(e)));
            return l.subList(Math.max(0, l.size() - (int) num(st.cfg("rules").get("chatHistory"))), l.size());
        });
        on("User.transactions", e -> page(st.where("transactions", "username", name(src(e))).stream()
                .filter(t -> a(e, "currency") == null || same(t.get("currency"), a(e, "currency"))).collect(Collectors.toList()), a(e, "first"), a(e, "after")));
        on("User.pastBroadcastsV2", e -> page(sorted(st.where("replays", "creator", name(src(e))), desc("createdAt")), a(e, "first"), a(e, "after")));
        on("User.pastBroadcasts", f.get("User.pastBroadcastsV2"));
        on("User.videos", e -> page(sorted(st.where("videos", "creator", name(src(e))), desc("createdAt")), a(e, "first"), a(e, "after")));
        on("User.centerVideos", e -> {
            String by = a(e, "sortedBy");
            Comparator<Map<String, Object>> c = "Old".equals(by) ? desc("createdAt").reversed() : List.of("Trending", "Views").contains(by) ? desc("viewCount") : desc("createdAt");
            Integer vo = a(e, "videoOffset"), po = a(e, "pdOffset"), first = a(e, "first");
            var videos = sorted(st.where("videos", "creator", name(src(e))), c);
            var replays = sorted(st.where("replays", "creator", name(src(e))), c);
            List<Map> l = new ArrayList<>();
            int v = vo == null ? 0 : vo, p = po == null ? 0 : po, n = first == null ? 20 : first;
            while (l.size() < n && (v < videos.size() || p < replays.size())) {
                boolean takeVideo = p >= replays.size() || v < videos.size() && c.compare(videos.get(v), replays.get(p)) <= 0;
                Map x = takeVideo ? videos.get(v++) : replays.get(p++);
                Map cv = new LinkedHashMap(x);
                cv.put("videoType", takeVideo ? 0 : 1);
                cv.put("viewCount", String.valueOf(x.get("viewCount")));
                cv.put("length", String.valueOf(x.get("length")));
                l.add(cv);
            }
            return map("totalCount", videos.size() + replays.size(), "videoOffset", v, "pdOffset", p, "list", l);
        });
        on("User.emoji", e -> emotes(e, "EMOJI"));
        on("User.emote", e -> emotes(e, "EMOTE"));
        on("User.treasureChest", e -> chest(name(src(e))));
        on("TreasureChest.myLastGiveawayReward", e -> me(e) == null ? null : ((List<Map>) src(e).get("lastGiveawayRewards")).stream()
                .filter(r -> same(r.get("user"), name(me(e)))).findFirst().orElse(null));
        on("OngoingGiveaway.claimed", e -> me(e) != null && strs(src(e), "claimedBy").contains(name(me(e))));
        on("User.clipsMade", e -> clips(st.where("clips", "clippedBy", name(src(e))), a(e, "order"), a(e, "after")));
        on("User.clips", e -> clips(st.where("clips", "streamer", name(src(e))).stream().filter(c -> Boolean.TRUE.equals(c.get("picked")))
                .collect(Collectors.toList()), a(e, "order"), a(e, "after")));
        // UserPrivate: the viewer's own user
        on("UserPrivate.subscribers", e -> page(st.where("subscriptions", "streamer", name(src(e))).stream().filter(Wiring::active)
                .map(s -> map("subscriber", s.get("viewer"))).collect(Collectors.toList()), 20, a(e, "after")));
        on("UserPrivate.subscribing", e -> page(st.where("subscriptions", "viewer", name(src(e))), 20, a(e, "after")));
        on("UserPrivate.followeeFeed", e -> page(st.where("follows", "follower", name(src(e))).stream().map(x -> st.user(x.get("followee")))
                .sorted(Comparator.comparing((Map<String, Object> u) -> st.liveOf(u.get("username")) == null)).collect(Collectors.toList()), 20, a(e, "after")));
        on("UserPrivate.badges", e -> strs(src(e), "badges"));
        on("UserPrivate.gotNewBadge", e -> ((List<Map>) (List) strs(src(e), "badges")).stream().anyMatch(b -> Boolean.TRUE.equals(b.get("newBadge"))));
        on("UserPrivate.hasSubscribed", e -> !st.where("subscriptions", "viewer", name(src(e))).isEmpty());
        // A daily report: the last one the server made for the user (a streamer), counting the day before its time.
        on("UserPrivate.dailyReport", e -> st.where("dailyReports", "username", name(src(e))).stream()
                .max(Comparator.comparing((Map<String, Object> r) -> num(r.get("at")))).orElse(null));
        on("DailyReport.followers", e -> recent(st.where("follows", "followee", src(e).get("username")).stream()
                .filter(x -> reportDay(src(e), x.get("at"))).map(x -> x.get("follower")), a(e, "first")));
        on("DailyReport.subscribers", e -> recent(st.where("subscriptions", "streamer", src(e).get("username")).stream()
                .filter(x -> reportDay(src(e), x.get("subscribedAt"))).map(x -> x.get("viewer")), a(e, "first")));
        on("DailyReport.subAnniversaries", e -> recent(st.where("subscriptions", "streamer", src(e).get("username")).stream().filter(x -> {
            LocalDate d = Instant.ofEpochMilli(num(x.get("subscribedAt"))).atZone(ZoneOffset.UTC).toLocalDate(),
                    t = Instant.ofEpochMilli(num(src(e).get("at")) - 1).atZone(ZoneOffset.UTC).toLocalDate();
            return active(x) && d.getDayOfMonth() == t.getDayOfMonth() && d.isBefore(t.withDayOfMonth(1));
        }).map(x -> x.get("viewer")), a(e, "first")));
        on("UserPrivate.clipsFeed", e -> {
            List<Object> followees = st.where("follows", "follower", name(src(e))).stream().map(x -> x.get("followee")).collect(Collectors.toList());
            var l = sorted(st.all("clips").stream().filter(c -> followees.contains(c.get("streamer"))).collect(Collectors.toList()), desc("createdAt"));
            return map("preview", l.isEmpty() ? null : map("thumbnail", l.get(0).get("thumbnailUrl"), "previewUser",
                    l.stream().map(c -> c.get("streamer")).distinct().limit(3).collect(Collectors.toList())), "clips", page(l, 20, null));
        });
        on("UserPrivate.subedStreamerEmojis", e -> map("list", st.where("subscriptions", "viewer", name(src(e))).stream().filter(Wiring::active)
                .map(s -> map("streamer", s.get("streamer"), "emotes", st.all("emotes").stream().filter(x -> same(x.get("type"), "EMOJI")
                        && same(x.get("level"), "VIP_LEVEL") && same(x.get("owner"), s.get("streamer"))).collect(Collectors.toList())))
                .collect(Collectors.toList())));
    }

    /** A channel's emotes or emoji by level (a channel's own and added ones less those it banned); mine: the viewer's saved ones. */
    Map emotes(DataFetchingEnvironment e, String type) {
        String owner = name(src(e));
        Map u = me(e);
        Map<String, Object> sets = new LinkedHashMap<>();
        for (String level : List.of("VIP", "CHANNEL", "GLOBAL"))
            sets.put(level.toLowerCase(), map("list", st.all("emotes").stream().filter(x -> same(x.get("type"), type) && (same(x.get("level"), level + "_LEVEL")
                    && (level.equals("GLOBAL") || same(x.get("owner"), owner)) || level.equals("CHANNEL") && strs(st.user(owner), "channelEmotes").contains(x.get("name")))
                    && (level.equals("GLOBAL") || !strs(st.user(owner), "bannedEmotes").contains(x.get("name"))))
                    .collect(Collectors.toList())));
        sets.put("mine", map("list", u == null ? List.of() : strs(u, "savedEmotes").stream().map(n -> st.find("emotes", "name", n))
                .filter(x -> x != null && same(((Map) x).get("type"), type)).collect(Collectors.toList())));
        return sets;
    }

    /** Whether a time falls in the day a daily report covers: the 24 hours up to its time. */
    static boolean reportDay(Map report, Object at) {
        return at != null && num(at) > num(report.get("at")) - 86_400_000L && num(at) <= num(report.get("at"));
    }

    static Map recent(Stream<Object> users, Object first) {
        var l = users.collect(Collectors.toList());
        return map("totalCount", l.size(), "list", l.subList(0, Math.min(l.size(), first == null ? 20 : ((Number) first).intValue())));
    }

    static List<Object> worn(Map u) {
        return ((List<Map>) (List) strs(u, "badges")).stream().filter(b -> Boolean.TRUE.equals(b.get("wore"))).map(b -> b.get("badgeStr")).collect(Collectors.toList());
    }

    Map contributions(Object streamer, String rule, Object permlink) {
        Map<Object, Long> sums = new LinkedHashMap<>();
        long[] w = window(rule);
        for (var d : st.where("donations", "to", streamer))
            if ("ALL_TIME".equals(rule) || "THIS_MONTH".equals(rule) ? num(d.get("createdAt")) >= w[0] : same(d.get("permlink"), permlink))
                sums.merge(d.get("from"), num(d.get("amount")), Long::sum);
        return map("list", sums.entrySet().stream().sorted(Map.Entry.<Object, Long>comparingByValue().reversed())
                .map(x -> map("contributor", x.getKey(), "amount", String.valueOf(x.getValue()))).collect(Collectors.toList()));
    }

    Map clips(List<Map<String, Object>> l, String order, Object after) {
        String key = "Upvotes".equals(order) ? "upvotes" : "Views".equals(order) ? "views" : "PickTime".equals(order) ? "pickedAt" : "createdAt";
        l.sort(Comparator.comparingLong((Map<String, Object> c) -> key.equals("upvotes") ? strs(c, "voters").size() : num(c.get(key))).reversed());
        return page(l, 20, after);
    }

    // ---- clips, comments, chests ----
    void content() {
        on("Clip.upvotes", e -> strs(src(e), "voters").size());
        on("Clip.hasUpvoted", e -> me(e) != null && strs(src(e), "voters").contains(name(me(e))));
        on("Clip.comments", e -> st.where("comments", "clip", src(e).get("id")).size());
        on("Clip.clipComments", e -> page(sorted(topComments(src(e)), desc("createdAt")), 20, a(e, "after")));
        on("Clip.latest", f.get("Clip.clipComments"));
        on("Clip.like", e -> {
            var l = topComments(src(e));
            l.sort(Comparator.comparingInt((Map<String, Object> c) -> strs(c, "likers").size()).reversed());
            return page(l.stream().filter(c -> !strs(c, "likers").isEmpty()).collect(Collectors.toList()), 3, null);
        });
        on("Query.clipCommentReplies", e -> page(sorted(st.where("comments", "parent", a(e, "id")), desc("createdAt").reversed()), 20, a(e, "after")));
        on("ClipComment.likeCount", e -> strs(src(e), "likers").size());
        on("ClipComment.liked", e -> me(e) != null && strs(src(e), "likers").contains(name(me(e))));
        on("ClipComment.hasReplies", e -> !st.where("comments", "parent", src(e).get("id")).isEmpty());
    }

    List<Map<String, Object>> topComments(Map clip) {
        return st.where("comments", "clip", clip.get("id")).stream().filter(c -> c.get("parent") == null).collect(Collectors.toList());
    }

    // ---- mutations ----
    interface Act {
        Object run(DataFetchingEnvironment e, Map me);
    }

    /** A mutation that needs the viewer: without a login it answers with the login error. */
    void act(String field, Act a) {
        on("Mutation." + field, e -> {
            Map u = me(e);
            if (u == null) return map("err", err(LOGIN, "login required"), "Success", false);
            Object r = a.run(e, u);
            return r == null ? map() : r;
        });
    }

    void mutations() {
        accounts();
        social();
        money();
        media();
        moderation();
    }

    Map loginResponse(Map u) {
        if (Boolean.TRUE.equals(u.get("deactivated"))) return map("err", err(PASSWORD, "account deleted"));
        if (u.get("twoFactorCode") != null) {
            String t = st.token();
            st.all("twoFactor").add(map("token", t, "username", u.get("username")));
            return map("twofactorToken", t, "err", err(TWO_FA, "two-factor code required"));
        }
        return map("me", u, "accessToken", st.login(u));
    }

    void accounts() {
        for (String p : List.of("Google", "Facebook", "Twitch")) {
            String method = p.toUpperCase();
            on("Mutation.loginWith" + p, e -> {
                // the code names a third-party account; a bound account signs in, another gets a token to register with
                Map acct = st.find("thirdAccounts", "code", a(e, "code"));
                if (acct == null || !same(acct.get("method"), method)) return map("err", err(PASSWORD, "sign-in refused"));
                Map u = st.user(acct.get("username"));
                if (u != null) {
                    u.put("thirdLogins", num(u.get("thirdLogins")) + 1);
                    return loginResponse(u);
                }
                String t = st.token();
                st.all("thirdTokens").add(map("token", t, "method", method, "email", acct.get("email"), "account", acct.get("code")));
                return map("accessToken", t);
            });
            on("Mutation.registerWith" + p, e -> {
                Map i = in(e), t = st.find("thirdTokens", "token", i.get("accessToken"));
                if (t == null) return fail(PASSWORD, "sign-in expired");
                Map r = register(e, (String) i.get("displayname"), (String) t.get("email"), null, (String) i.get("avatar"), (String) i.get("referrer"));
                if (r.get("err") == null) {
                    st.find("thirdAccounts", "code", t.get("account")).put("username", ((Map) r.get("me")).get("username"));
                    ((Map) r.get("me")).put("thirdLogins", 1L);
                    ((Map) r.get("me")).put("emailVerified", t.get("email") != null);
                }
                return r;
            });
        }
        on("Mutation.loginWithTwoFactor", e -> {
            Map t = st.find("twoFactor", "token", a(e, "twofactorToken"));
            Map u = t == null ? null : st.user(t.get("username"));
            if (u == null || !same(u.get("twoFactorCode"), a(e, "code"))) return map("err", err(PASSWORD, "wrong code"));
            st.all("twoFactor").remove(t);
            return map("me", u, "accessToken", st.login(u));
        });
        on("Mutation.loginWithEmail", e -> {
            Map u = st.find("users", "email", a(e, "email"));
            if (u == null || !same(u.get("password"), a(e, "password"))) return map("err", err(PASSWORD, "wrong e-mail or password"));
            return loginResponse(u);
        });
        on("Mutation.registerWithEmail", e -> {
            if (st.find("users", "email", a(e, "email")) != null) return fail(EMAIL_TAKEN, "e-mail already registered");
            Map r = register(e, a(e, "displayname"), a(e, "email"), a(e, "password"), null, a(e, "referrer"));
            if (r.get("me") != null) ((Map) r.get("me")).put("emailVerified", st.outbox.stream().anyMatch(m -> same(m.get("to"), a(e, "email"))
                    && same(m.get("kind"), "signup") && Boolean.TRUE.equals(m.get("checked"))));
            return r;
        });
        on("Mutation.registerWithEmailStep1", e -> {
            if (st.outbox.stream().noneMatch(m -> same(m.get("to"), a(e, "email")) && same(m.get("value"), a(e, "code")))) return fail(BAD_CODE, "wrong code");
            String t = st.token();
            st.all("emailTokens").add(map("token", t, "email", a(e, "email"), "password", a(e, "password")));
            return map("emailToken", t);
        });
        on("Mutation.sendDigitalCode", e -> {
            st.mail(a(e, "email"), "signup", st.code());
            return map();
        });
        on("Mutation.sendVerificationLinkToEmail", e -> {
            Map u = me(e);
            if (u == null) return fail(LOGIN, "login required");
            long wait = resend(a(e, "email"), "verify");
            if (wait > 0) return map("err", err(INTERVAL, "sent recently"), "remainSeconds", wait);
            String t = st.token();
            st.all("verifyLinks").add(map("token", t, "username", u.get("username"), "email", a(e, "email")));
            st.mail(a(e, "email"), "verify", t);
            return map("remainSeconds", num(st.cfg("rules").get("resendSeconds")));
        });
        on("Mutation.verifyEmailLink", e -> {
            Map l = st.find("verifyLinks", "token", a(e, "token"));
            if (l == null) return fail(BAD_CODE, "link expired");
            Map u = st.user(l.get("username"));
            u.put("email", l.get("email"));
            u.put("emailVerified", true);
            st.all("verifyLinks").remove(l);
            return map();
        });
        on("Mutation.sendResetPasswordCodeToEmail", e -> {
            if (st.find("users", "email", a(e, "email")) == null) return fail(NOT_FOUND, "no account with this e-mail");
            long wait = resend(a(e, "email"), "reset");
            if (wait > 0) return map("err", err(INTERVAL, "sent recently"), "remainSeconds", wait);
            st.mail(a(e, "email"), "reset", st.code());
            return map("remainSeconds", num(st.cfg("rules").get("resendSeconds")));
        });
        on("Mutation.resetPasswordWithEmailCode", e -> {
            Map u = st.find("users", "email", a(e, "email"));
            if (u == null || !same(st.lastMail(a(e, "email"), "reset"), a(e, "code"))) return err(BAD_CODE, "wrong code");
            u.put("password", a(e, "newPassword"));
            st.mail(a(e, "email"), "reset", null);
            return null;
        });
        act("setPassword", (e, u) -> {
            u.put("password", a(e, "password"));
            return null;
        });
        act("userDelete", (e, u) -> {
            if (!same(u.get("password"), a(e, "password"))) return fail(PASSWORD, "wrong password");
            u.put("deactivated", true);
            st.tokens.values().removeIf(x -> x.equals(u.get("username")));
            return null;
        });
        act("userUpdate", (e, u) -> {
            Map i = a(e, "user");
            if (i.get("displayname") != null && !Boolean.TRUE.equals(validName((String) i.get("displayname"), u))) return fail(NAME_TAKEN, "name not available");
            i.forEach((k, v) -> {
                if (v != null) u.put((String) k, v);
            });
            return null;
        });
        act("registerDevice", (e, u) -> {
            strs(u, "devices").remove(a(e, "token"));
            strs(u, "devices").add(a(e, "token"));
            return null;
        });
        act("deregisterDevice", (e, u) -> {
            strs(u, "devices").remove(a(e, "token"));
            return null;
        });
        on("Mutation.receiveNotification", e -> push(a(e, "msgid"), "received"));
        on("Mutation.clickNotification", e -> push(a(e, "msgid"), "clicked"));
        act("updateNotificationSetting", (e, u) -> {
            sub(u, "settings").put(SETTING.get(a(e, "field")), a(e, "isEnabled"));
            return null;
        });
        act("enableAllNotifications", (e, u) -> {
            SETTING.values().forEach(k -> sub(u, "settings").put(k, true));
            return null;
        });
        act("updateFolloweeNotificationSetting", (e, u) -> {
            sub(u, "followeeNotify").put(a(e, "followee"), a(e, "enabled"));
            return null;
        });
        act("markMessageAsRead", (e, u) -> {
            Map m = st.find("messages", "id", a(e, "id"));
            if (m == null || !same(m.get("username"), name(u))) return fail(NOT_FOUND, "no such message");
            m.put("isRead", true);
            return null;
        });
        act("markAllMessageAsRead", (e, u) -> {
            st.where("messages", "username", name(u)).forEach(m -> m.put("isRead", true));
            return null;
        });
        act("deleteMessage", (e, u) -> {
            st.all("messages").removeIf(m -> same(m.get("id"), a(e, "id")) && same(m.get("username"), name(u)));
            return null;
        });
        act("updateNotifyReadById", (e, u) -> {
            st.where("notifies", "id", a(e, "id")).forEach(n -> n.put("read", true));
            return null;
        });
        act("readPointRankSeasonRewardNotify", (e, u) -> {
            st.where("seasonRewards", "notifyId", a(e, "notifyId")).forEach(n -> n.put("read", true));
            return null;
        });
        act("wearBadgesStr", (e, u) -> {
            for (Map b : (List<Map>) a(e, "badges"))
                for (Map mine : (List<Map>) (List) strs(u, "badges"))
                    if (same(mine.get("badgeStr"), b.get("badge"))) {
                        mine.put("wore", b.get("wore"));
                        mine.put("newBadge", false);
                    }
            return null;
        });
        act("updateGuideIsShow", (e, u) -> {
            Map g = st.find("subGuides", "id", a(e, "id"));
            if (g != null) g.put("isShow", a(e, "isShow"));
            return null;
        });
        on("Mutation.addMaturePopupClosedUser", e -> {
            strs(st.cfg("rules"), "maturePopupClosed").add(a(e, "username"));
            return map();
        });
        on("Mutation.incrExposureOrClicks", e -> count("advertises", a(e, "id"), a(e, "typ")));
        on("Mutation.incrExposureOrClicksForCarousel", e -> count("carousels", a(e, "id"), a(e, "typ")));
        on("Language.id", e -> "language: " + src(e).get("id"));
        act("streamTemplateSet", (e, u) -> {
            Map t = new LinkedHashMap((Map) a(e, "template"));
            t.put("category", t.remove("categoryID"));
            t.put("language", t.remove("languageID"));
            u.put("streamTemplate", t);
            return null;
        });
        act("streamKeyGenerate", (e, u) -> {
            u.put("streamKey", st.token());
            return map("streamKey", map("url", st.base.replace("http", "rtmp") + "/live", "key", u.get("streamKey")));
        });
        act("tronSenderAddressSet", (e, u) -> {
            u.put("tronSenderAddress", a(e, "address"));
            return null;
        });
        act("report", (e, u) -> {
            st.all("reports").add(map("by", name(u), "username", a(e, "username"), "reason", a(e, "reason"), "at", now()));
            return null;
        });
    }

    long resend(String to, String kind) {
        long last = st.outbox.stream().filter(m -> same(m.get("to"), to) && same(m.get("kind"), kind)).mapToLong(m -> num(m.get("at"))).max().orElse(0);
        return Math.max(0, (last + num(st.cfg("rules").get("resendSeconds")) * 1000 - now()) / 1000);
    }

    Map push(Object msgid, String what) {
        st.all("pushes").add(map("msgid", msgid, "event", what, "at", now()));
        return map();
    }

    Map count(String coll, Object id, Object typ) {
        for (var x : st.all(coll)) {
            List<Map> targets = new ArrayList<>(List.of(x));
            if (x.get("showmaker") != null) targets.addAll((List<Map>) x.get("showmaker"));
            for (Map t : targets) if (same(t.get("id"), id)) t.put(String.valueOf(typ), num(t.get(String.valueOf(typ))) + 1);
        }
        return map();
    }

    Map register(DataFetchingEnvironment e, String displayname, String email, String password, String avatar, String referrer) {
        if (!Boolean.TRUE.equals(validName(displayname, null))) return fail(NAME_TAKEN, "name not available");
        String username = displayname.toLowerCase().replaceAll("\\W", "");
        while (st.user(username) != null) username += st.code().charAt(0);
        Map u = map("__t", "User", "username", username, "displayname", displayname, "email", email, "password", password,
                "emailVerified", false, "avatar", avatar != null ? avatar : st.base + "/img/avatar/" + username + ".png",
                "partnerStatus", "NONE", "role", "None", "myChatBadges", new ArrayList<>(), "banStatus", "NO_BAN", "deactivated", false,
                "chatMode", "DEFAULT", "chatInterval", 0L, "chatDisabled", false, "chatVerifiedOnly", false, "followChatDelay", "NONE",
                "canSubscribe", false, "subscribeDisabled", false, "donateDisabled", false, "offlineImage", "", "lastStreamedAt", "0",
                "emoteMode", map("NoMineEmote", false, "NoGlobalEmote", false, "NoAllEmote", false), "androidRecurringSubProductIDs", List.of(),
                "hadLemonBack", false, "sunPumpWhitelist", false, "referrer", referrer, "device", e.getGraphQlContext().get("device"),
                "createdAt", now(), "settings", new LinkedHashMap<>(st.cfg("defaultSettings")),
                "wallet", map("balance", "0", "balanceCoin", "0", "balanceLino", "0", "exchangeCoinConfig", st.cfg("exchange"), "totalEarning", "0"));
        st.all("users").add(u);
        Object bonus = st.cfg("rules").get("signUpBonus");
        st.addTo(u, "balance", num(bonus), "LEMON", "bonus", "sign-up bonus", "IN");
        return map("me", u, "accessToken", st.login(u), "bonus", String.valueOf(bonus));
    }

    void social() {
        act("follow", (e, u) -> {
            Map s = st.user(a(e, "streamer"));
            if (s == null) return fail(NOT_FOUND, "no such channel");
            if (!follows(name(u), name(s))) {
                st.all("follows").add(map("follower", name(u), "followee", name(s), "at", now()));
                st.chat(name(s), "Follow", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), name(s)),
                        "subscribing", active(subOf(name(u), name(s)))));
                message(name(s), "USER_FOLLOW", "USER_FOLLOW_NOTIFICATION", u, u.get("displayname") + " followed you");
            }
            return null;
        });
        act("unfollow", (e, u) -> {
            st.all("follows").removeIf(x -> same(x.get("follower"), name(u)) && same(x.get("followee"), a(e, "streamer")));
            return null;
        });
        act("sendStreamchatMessage", (e, u) -> {
            Map i = in(e), s = st.user(i.get("streamer"));
            if (s == null) return fail(NOT_FOUND, "no such channel");
            Object why = chatRefusal(u, s);
            if (why instanceof Map) return map("err", why);
            if (s.get("streamPassword") != null && !same(s.get("streamPassword"), i.get("pwd")) && !same(name(u), name(s)))
                return fail(FORBIDDEN, "wrong password");
            Map sub = subOf(name(u), name(s));
            Map c = st.chat(name(s), "Message", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), name(s)),
                    "subscribing", active(sub), "content", i.get("message"), "emojis", i.get("emojis"), "subLength", sub == null ? 0 : num(sub.get("month"))));
            return map("message", c);
        });
        act("chatDelete", (e, u) -> {
            if (roomRole(name(u), a(e, "streamer")).equals("Member")) return fail(FORBIDDEN, "not a moderator");
            st.all("chats").removeIf(c -> same(c.get("id"), a(e, "id")) && same(c.get("streamer"), a(e, "streamer")));
            st.chat(a(e, "streamer"), "Delete", map("ids", List.of((String) a(e, "id"))));
            return null;
        });
        act("giftSubClaim", (e, u) -> {
            Map s = st.user(a(e, "streamer")), g = s == null ? null : (Map) s.get("ongoingGiftSub");
            if (g == null || num(g.get("count")) <= 0) return fail(DONE, "no gifted subscription left");
            if (active(subOf(name(u), name(s)))) return fail(DONE, "already subscribed");
            g.put("count", num(g.get("count")) - 1);
            subscribe(u, s, "once", "android", (String) g.get("gifter"));
            st.chat(name(s), "GiftSubReceive", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), name(s)),
                    "subscribing", true, "gifter", ((Map) st.user(g.get("gifter"))).get("displayname")));
            return null;
        });
        act("giftSubDismiss", (e, u) -> {
            Map s = st.user(a(e, "streamer"));
            if (s != null && s.get("ongoingGiftSub") != null) strs((Map) s.get("ongoingGiftSub"), "dismissedBy").add(name(u));
            return null;
        });
        act("subStreakCheer", (e, u) -> {
            Map sub = subOf(name(u), a(e, "streamer"));
            if (!active(sub) || !Boolean.TRUE.equals(sub.get("canCheerStreak"))) return fail(DONE, "nothing to cheer");
            sub.put("canCheerStreak", false);
            st.chat(a(e, "streamer"), "SubStreak", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), a(e, "streamer")),
                    "subscribing", true, "length", num(sub.get("subStreak"))));
            return null;
        });
        act("cancelSubscriptionReason", (e, u) -> {
            Map sub = subOf(name(u), a(e, "streamer"));
            if (sub == null) return fail(NOT_FOUND, "no subscription");
            sub.put("cancelReason", a(e, "reason"));
            return null;
        });
        act("giveawayStart", (e, u) -> {
            Map c = chest(name(u));
            if (!"CLAIMING".equals(c.get("state")) && num(c.get("value")) <= 0) return fail(DONE, "the chest is empty");
            if (c.get("ongoingGiveaway") != null) return fail(DONE, "a giveaway is running");
            long secs = num(st.cfg("rules").get("giveawaySeconds"));
            c.put("state", "CLAIMING");
            c.put("ongoingGiveaway", map("pricePool", c.get("value"), "closeAt", now() + secs * 1000, "durationInSeconds", secs, "claimedBy", new ArrayList<>()));
            st.publish("chest:" + name(u), map("type", "GiveawayStarted", "pricePool", c.get("value"), "endTime", now() + secs * 1000, "durationInSeconds", secs));
            timer.schedule(() -> endGiveaway(name(u)), secs, TimeUnit.SECONDS);
            return null;
        });
        act("giveawayClaim", (e, u) -> {
            Map g = (Map) chest(a(e, "streamer")).get("ongoingGiveaway");
            if (g == null) return fail(DONE, "no giveaway running");
            if (!strs(g, "claimedBy").contains(name(u))) strs(g, "claimedBy").add(name(u));
            return null;
        });
    }

    /** Why this viewer may not chat in the streamer's room (an error), or null. */
    Object chatRefusal(Map u, Map s) {
        String role = roomRole(name(u), name(s));
        if (Boolean.TRUE.equals(u.get("globalBanned")) || strs(s, "banned").contains(name(u))) return err(MUTED, "you are banned in this chat");
        long until = num(sub(s, "timeouts").get(name(u)));
        if (until > now()) return err(MUTED, "timed out for " + (until - now()) / 1000 + "s");
        if (!role.equals("Member")) return null;
        if (Boolean.TRUE.equals(s.get("chatDisabled"))) return err(FORBIDDEN, "chat is off");
        if (Boolean.TRUE.equals(s.get("chatVerifiedOnly")) && !Boolean.TRUE.equals(u.get("emailVerified"))) return err(FORBIDDEN, "verify your e-mail");
        if ("SUBONLY".equals(s.get("chatMode")) && !active(subOf(name(u), name(s)))) return err(FORBIDDEN, "subscribers only");
        if ("FOLLOWONLY".equals(s.get("chatMode"))) {
            var f = st.all("follows").stream().filter(x -> same(x.get("follower"), name(u)) && same(x.get("followee"), name(s))).findFirst();
            if (f.isEmpty()) return err(FORBIDDEN, "followers only");
            long delay = Map.of("TEN_MIN", 600L, "ONE_HOUR", 3600L, "ONE_DAY", 86400L).getOrDefault(s.get("followChatDelay"), 0L);
            if (num(f.get().get("at")) + delay * 1000 > now()) return err(FOLLOW_DELAY, "followed too recently");
        }
        return null;
    }

    void endGiveaway(String streamer) {
        synchronized (st) {
            Map c = chest(streamer), g = (Map) c.remove("ongoingGiveaway");
            if (g == null) return;
            // the app follows and claims at once: a claimer wins who follows the channel when it closes
            List<Object> winners = new ArrayList<>(strs(g, "claimedBy"));
            winners.removeIf(w -> !follows(w, streamer));
            List<Map> rewards = new ArrayList<>();
            long share = winners.isEmpty() ? 0 : num(g.get("pricePool")) / winners.size();
            for (Object w : winners) {
                st.addTo(st.user(w), "balanceCoin", share, "COIN", "giveaway", "treasure chest of " + streamer, "IN");
                rewards.add(map("__t", "GiveawayMoneyReward", "type", "MONEY", "value", String.valueOf(share), "user", w));
            }
            c.put("lastGiveawayRewards", rewards);
            c.put("value", "0");
            c.put("state", "COLLECTING");
            c.put("nextGiveawayThresholdAt", now() + num(st.cfg("rules").get("giveawayCooldownSeconds")) * 1000);
            st.publish("chest:" + streamer, map("type", "GiveawayEnd", "nextGiveawayThresholdAt", c.get("nextGiveawayThresholdAt")));
            // The rewards are announced a moment after the end: the app's subscription hands each message to its own
            // thread and keeps only the latest of two that arrive at once, so back to back one of them can be lost.
            timer.schedule(() -> {
                synchronized (st) {
                    st.publish("chest:" + streamer, map("type", "ReadyToCollect"));
                }
            }, 500, TimeUnit.MILLISECONDS);
        }
    }

    void message(Object to, String messageType, String noticeType, Map from, String content) {
        if (Boolean.FALSE.equals(sub(st.user(to), "settings").get(SETTING.get(messageType)))) return;
        st.all("messages").add(map("id", Long.parseLong(st.id()), "username", to, "messageType", messageType, "noticeType", noticeType,
                "title", content, "content", content, "isRead", false, "createdAt", String.valueOf(now() / 1000),
                "action", from == null ? "" : from.get("username"), "sendUser", from == null ? null : from.get("username"),
                "messageUser", from == null ? null : from.get("username")));
    }

    Map subscribe(Map u, Map s, String subType, String platform, String gifter) {
        Map sub = subOf(name(u), name(s));
        boolean renew = active(sub);
        if (sub == null) st.all("subscriptions").add(sub = map("viewer", name(u), "streamer", name(s), "month", 0L, "subStreak", 0L, "subscribedAt", now()));
        long base = renew ? num(sub.get("nextBillingAt")) : now();
        sub.putAll(map("subType", subType, "platform", platform, "status", "active", "lastBilledDate", now(), "nextBillingAt", base + 30L * 86_400_000L,
                "month", num(sub.get("month")) + 1, "subStreak", renew ? num(sub.get("subStreak")) + 1 : 1L, "canCheerStreak", renew,
                "lemonSub", "lemon".equals(platform), "topic", "sub_" + name(s), "gifter", gifter));
        if (gifter == null) st.chat(name(s), renew ? "ExtendSub" : "Subscription", map("sender", name(u), "role", u.get("role"),
                "roomRole", roomRole(name(u), name(s)), "subscribing", true, "month", num(sub.get("month")), "length", num(sub.get("subStreak"))));
        message(name(s), "SUBSCRIPTIONS", "SUB_NOTIFICATION", u, u.get("displayname") + " subscribed");
        return sub;
    }

    void money() {
        // The gifts' effect files it hosts: placeholders without frames (decoding is a device).
        for (var g : st.all("gifts")) st.files.put(String.valueOf(g.get("effectUrl")).replaceFirst("^.*?/files/", "/files/"), new byte[188]);
        act("donate", (e, u) -> {
            Map i = in(e);
            Map stream = st.find("streams", "permlink", i.get("permlink"));
            if (stream == null) stream = st.find("replays", "permlink", i.get("permlink"));
            if (stream == null) return fail(NOT_FOUND, "no such stream");
            Map to = st.user(stream.get("creator"));
            if (Boolean.TRUE.equals(to.get("donateDisabled"))) return fail(FORBIDDEN, "gifts are off");
            Map gift = i.get("giftId") != null ? st.find("gifts", "id", i.get("giftId")) : null;
            Map prices = st.cfg("donationPrices");
            String type = i.get("type") != null ? (String) i.get("type") : "DIAMOND";
            long count = i.get("count") == null ? 1 : ((Number) i.get("count")).longValue();
            long unit = gift != null ? num(gift.get("price")) : num(prices.getOrDefault(type, 1L));
            long amount = unit * count * 100_000L;
            if (num(sub(u, "wallet").get("balance")) < amount) return fail(BALANCE, "balance too low");
            String what = gift != null ? "gift " + gift.get("name") : type;
            st.transfer(u, to, "balance", amount, "LEMON", "donation", what + " to " + to.get("username"));
            sub(to, "wallet").put("totalEarning", String.valueOf(num(sub(to, "wallet").get("totalEarning")) + amount));
            stream.put("totalReward", String.valueOf(num(stream.get("totalReward")) + amount));
            long sticky = num(st.cfg("rules").get("stickySeconds")), combo = num(st.cfg("rules").get("comboSeconds")) * 1000;
            long recent = st.all("donations").stream().filter(d -> same(d.get("from"), name(u)) && same(d.get("to"), name(to))
                    && same(d.get("type"), type) && same(d.get("giftId"), i.get("giftId")) && num(d.get("createdAt")) > now() - combo).count() + 1;
            Map d = map("id", st.id(), "from", name(u), "to", name(to), "permlink", stream.get("permlink"), "type", type, "giftId", i.get("giftId"),
                    "count", count, "amount", amount, "message", i.get("message"), "createdAt", now(), "expiresAt", now() + sticky * 1000);
            st.all("donations").add(d);
            Map currency = (Map) st.cfg("currencies").getOrDefault(type, st.cfg("currencies").get("DIAMOND"));
            st.chat(name(to), "Gift", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), name(to)),
                    "subscribing", active(subOf(name(u), name(to))), "gift", gift != null ? String.valueOf(gift.get("id")) : type,
                    "amount", String.valueOf(count), "recentCount", recent, "expireDuration", sticky, "message", i.get("message") == null ? "" : i.get("message"),
                    "cryptocurrency", currency, "giftIconUrl", gift != null ? gift.get("iconUrl") : currency.get("avatar"),
                    "effectPosition", gift != null ? gift.get("effectPosition") : 0L, "giftEffectUrl", gift != null ? gift.get("effectUrl") : "",
                    "giftBarrageDuration", gift != null ? gift.get("barrageDuration") : 0L));
            message(name(to), "GIFTS_AND_REWARDS", "DONATION_NOTIFICATION", u, u.get("displayname") + " sent " + what);
            Map c = chest(name(to));
            if (Boolean.TRUE.equals(c.get("enabled")) && c.get("ongoingGiveaway") == null) {
                long value = num(c.get("value")) + amount * num(st.cfg("rules").get("chestPercent")) / 100;
                c.put("value", String.valueOf(value));
                st.publish("chest:" + name(to), map("type", "ValueUpdated", "value", String.valueOf(value)));
            }
            return map("id", d.get("id"), "recentCount", recent, "expireDuration", sticky, "happyHourTicketCount", 0);
        });
        act("exchangeCurrency", (e, u) -> {
            Map i = in(e), x = st.cfg("exchange");
            long amount = num(i.get("amount")) * 100_000L;
            if (!"COIN".equals(i.get("fromCurrency")) || "COIN".equals(i.get("toCurrency"))) return fail(FORBIDDEN, "exchange not offered");
            if (amount <= 0 || amount > num(x.get("limit"))) return fail(FORBIDDEN, "amount out of range");
            if (num(sub(u, "wallet").get("balanceCoin")) < amount) return fail(BALANCE, "balance too low");
            st.addTo(u, "balanceCoin", -amount, "COIN", "exchange", "exchange to " + i.get("toCurrency"), "OUT");
            st.addTo(u, "balance", amount, "LEMON", "exchange", "exchange from COIN", "IN");
            return null;
        });
        act("validateAndroidIAP", (e, u) -> {
            List<Object> done = new ArrayList<>();
            for (Map p : (List<Map>) a(e, "purchases")) {
                Object diamonds = st.cfg("iap").get(p.get("sku"));
                if (diamonds == null || st.find("purchases", "purchaseToken", p.get("purchaseToken")) != null) continue;
                st.all("purchases").add(new LinkedHashMap(p));
                st.addTo(u, "balance", num(diamonds) * 100_000L, "LEMON", "purchase", "bought " + p.get("sku"), "IN");
                done.add(p.get("purchaseToken"));
            }
            return map("processedOrders", done);
        });
        act("validateAndroidRecurringSub", (e, u) -> purchased(e, u, p -> {
            Map s = st.user(p.get("streamer"));
            if (s == null) return err(NOT_FOUND, "no such channel");
            subscribe(u, s, "recurring", "android", null);
            return null;
        }));
        act("validateAndroidGiftSub", (e, u) -> purchased(e, u, p -> {
            Map s = st.user(p.get("streamer"));
            if (s == null) return err(NOT_FOUND, "no such channel");
            long n = p.get("giftSubCount") == null ? 1 : num(p.get("giftSubCount"));
            return giveSubs(u, s, n, (String) p.get("giftSubReceiver"));
        }));
        act("giftSub", (e, u) -> {
            Map s = st.user(a(e, "streamer"));
            if (s == null) return fail(NOT_FOUND, "no such channel");
            long n = ((Number) a(e, "count")).longValue(), cost = n * num(st.cfg("rules").get("lemonSubPrice")) * 100_000L;
            if (num(sub(u, "wallet").get("balance")) < cost) return fail(BALANCE, "balance too low");
            st.transfer(u, s, "balance", cost, "LEMON", "giftSub", "gift subscriptions to " + name(s));
            Object r = giveSubs(u, s, n, null);
            return r == null ? null : map("err", r);
        });
        act("subscribeWithCashback", (e, u) -> {
            Map s = st.user(a(e, "streamer"));
            if (s == null) return fail(NOT_FOUND, "no such channel");
            long months = a(e, "month") == null ? 1 : ((Number) a(e, "month")).longValue(), cost = months * num(st.cfg("rules").get("lemonSubPrice")) * 100_000L;
            if (num(sub(u, "wallet").get("balance")) < cost) return fail(BALANCE, "balance too low");
            st.transfer(u, s, "balance", cost, "LEMON", "subscription", "subscription to " + name(s));
            for (long m = 0; m < months; m++) subscribe(u, s, "once", "lemon", null);
            return null;
        });
        act("addFreeSub", (e, u) -> {
            // The app's report of a closed sub sheet (shown from/to); subFlag 1: the free month was taken there.
            Map i = in(e), s = st.user(i.get("streamer"));
            if (s == null) return fail(NOT_FOUND, "no such channel");
            st.all("freeSubReports").add(new LinkedHashMap(i));
            if (num(i.get("subFlag")) == 1 && Boolean.TRUE.equals(s.get("freeSubOffer"))) strs(u, "freeSubsUsed").add(name(s));
            return null;
        });
        act("addFirstLemonPurchase", (e, u) -> {
            st.all("firstPurchases").add(new LinkedHashMap(e.getArguments()));
            return null;
        });
        act("dailyRewardClaim", (e, u) -> {
            long day = now() / 86_400_000L;
            if (num(u.get("dailyRewardDay")) == day) return fail(DONE, "already claimed today");
            u.put("dailyRewardDay", day);
            long reward = num(st.cfg("rules").get("dailyReward"));
            st.addTo(u, "balance", reward * 100_000L, "LEMON", "reward", "daily reward", "IN");
            return map("reward", reward);
        });
        act("userAdRewardClaim", (e, u) -> {
            if (strs(u, "adRewards").contains(a(e, "eventID"))) return fail(DONE, "already claimed");
            strs(u, "adRewards").add(a(e, "eventID"));
            long reward = num(st.cfg("rules").get("adReward"));
            st.addTo(u, "balance", reward * 100_000L, "LEMON", "reward", "ad reward", "IN");
            return map("amount", String.valueOf(reward));
        });
    }

    interface Purchase {
        Object apply(Map p);
    }

    /** Handles each Play purchase once (by its token); the first refusal comes back as err. */
    Map purchased(DataFetchingEnvironment e, Map u, Purchase handle) {
        for (Map p : (List<Map>) a(e, "purchases")) {
            if (st.find("purchases", "purchaseToken", p.get("purchaseToken")) != null) continue;
            Object r = handle.apply(p);
            if (r != null) return map("err", r);
            st.all("purchases").add(new LinkedHashMap(p));
        }
        return null;
    }

    Object giveSubs(Map u, Map s, long n, String receiver) {
        if (receiver != null) {
            Map r = st.user(receiver) != null ? st.user(receiver) : st.userByDisplay(receiver);
            if (r == null) return err(NOT_FOUND, "no such user");
            subscribe(r, s, "once", "android", name(u));
            st.chat(name(s), "GiftSubReceive", map("sender", name(r), "role", r.get("role"), "roomRole", roomRole(name(r), name(s)),
                    "subscribing", true, "gifter", u.get("displayname")));
            return null;
        }
        Map g = (Map) s.get("ongoingGiftSub");
        if (g == null || num(g.get("count")) <= 0) s.put("ongoingGiftSub", g = map("gifter", name(u), "count", 0L, "dismissedBy", new ArrayList<>()));
        g.put("count", num(g.get("count")) + n);
        st.chat(name(s), "GiftSub", map("sender", name(u), "role", u.get("role"), "roomRole", roomRole(name(u), name(s)),
                "subscribing", active(subOf(name(u), name(s))), "receiver", null, "count", n));
        return null;
    }

    Map newClip(DataFetchingEnvironment e, Map u) {
        Map c = map("__t", "Clip", "id", st.id(), "clippedBy", name(u), "streamer", a(e, "streamer"), "permlink", a(e, "permlink"),
                "url", a(e, "url"), "thumbnailUrl", a(e, "thumbnailUrl"), "description", a(e, "description"), "startTime", a(e, "startTime"),
                "endTime", a(e, "endTime"), "createdAt", now() / 1000, "views", 0L, "shares", 0L, "picked", false, "voters", new ArrayList<>());
        st.all("clips").add(c);
        if (Boolean.TRUE.equals(a(e, "sendChat"))) st.chat(a(e, "streamer"), "Clip", map("sender", name(u), "role", u.get("role"),
                "roomRole", roomRole(name(u), a(e, "streamer")), "subscribing", active(subOf(name(u), a(e, "streamer"))), "url", a(e, "url")));
        return map("id", c.get("id"));
    }

    Map clip(DataFetchingEnvironment e) {
        return st.find("clips", "id", a(e, "id"));
    }

    /** Stores a clip file of ms milliseconds and gives its address: an MP4 whose header (ftyp, moov/mvhd) holds its length; no encoder here, so no frames. */
    String clipFile(long ms) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(140).putInt(24).put(ascii("ftypisom")).putInt(512).put(ascii("isommp41"))
                .putInt(116).put(ascii("moov")).putInt(108).put(ascii("mvhd")).putInt(0).putInt(0).putInt(0).putInt(1000).putInt((int) ms)
                .putInt(0x10000).putShort((short) 0x100).put(new byte[10]).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000)
                .putInt(0).putInt(0).putInt(0).putInt(0x40000000).put(new byte[24]).putInt(1);
        String name = "/files/clips/" + st.id() + ".mp4";
        st.files.put(name, b.array());
        return st.base + name;
    }

    static byte[] ascii(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    void media() {
        // The app reads a replay's permlink from its id, "<type>:<permlink>".
        on("PastBroadcast.id", e -> "PastBroadcast:" + src(e).get("permlink"));
        act("clipPresignURLGenerate", (e, u) -> {
            String id = st.id();
            return map("presignURL", map("url", st.base + "/upload/clips/" + id + ".mp4", "videoURL", st.base + "/files/clips/" + id + ".mp4"));
        });
        act("currentLivestreamClip", (e, u) -> {
            Map s = st.liveOf(a(e, "streamer"));
            if (s == null) return fail(NOT_FOUND, "not live");
            // the stream's last minute (less when it began later), as a clip file of its own
            return map("imgUrl", s.get("thumbnailUrl"), "url", clipFile(Math.min(60_000, now() - num(s.get("createdAt")))));
        });
        act("currentReplayClip", (e, u) -> {
            Map r = st.find("replays", "playbackUrl", a(e, "playbackurl"));
            // a minute of the replay from where the viewer looks (less near its end)
            return r == null ? fail(NOT_FOUND, "no such replay")
                    : map("imgUrl", r.get("thumbnailUrl"), "url", clipFile(Math.min(60, num(r.get("length")) - num(a(e, "lookat"))) * 1000));
        });
        act("clipAdd", this::newClip);
        act("replayClipAdd", this::newClip);
        on("Mutation.clipView", e -> {
            Map c = clip(e);
            if (c != null) c.put("views", num(c.get("views")) + 1);
            return map();
        });
        on("Mutation.clipShare", e -> {
            Map c = clip(e);
            if (c != null) c.put("shares", num(c.get("shares")) + 1);
            return map();
        });
        act("clipUpvote", (e, u) -> {
            Map c = clip(e);
            if (c == null) return fail(NOT_FOUND, "no such clip");
            if (!strs(c, "voters").contains(name(u))) strs(c, "voters").add(name(u));
            return null;
        });
        act("clipUnvote", (e, u) -> {
            Map c = clip(e);
            if (c == null) return fail(NOT_FOUND, "no such clip");
            strs(c, "voters").remove(name(u));
            return null;
        });
        act("clipPick", (e, u) -> {
            Map c = clip(e);
            if (c == null || !same(c.get("streamer"), name(u))) return fail(FORBIDDEN, "only the channel picks highlights");
            c.put("picked", true);
            c.put("pickedAt", now());
            return null;
        });
        act("clipUnpick", (e, u) -> {
            Map c = clip(e);
            if (c == null || !same(c.get("streamer"), name(u))) return fail(FORBIDDEN, "only the channel picks highlights");
            if (Boolean.TRUE.equals(c.get("uploaded"))) return fail(UPLOADED, "uploaded highlights stay");
            c.put("picked", false);
            return null;
        });
        act("clipDelete", (e, u) -> {
            Map c = clip(e);
            if (c == null || !same(c.get("streamer"), name(u)) && !same(c.get("clippedBy"), name(u))) return fail(FORBIDDEN, "not your clip");
            st.all("clips").remove(c);
            return null;
        });
        act("clipComment", (e, u) -> {
            Map c = st.find("clips", "id", a(e, "clipID"));
            if (c == null) return fail(NOT_FOUND, "no such clip");
            if (strs(st.user(c.get("streamer")), "clipMuted").contains(name(u))) return fail(MUTED, "you cannot comment here");
            Map reply = st.find("comments", "id", a(e, "replyID"));
            Map m = map("__t", "ClipComment", "id", st.id(), "clip", c.get("id"), "author", name(u), "content", a(e, "content"),
                    "parent", a(e, "commentID"), "replyTo", reply == null ? null : reply.get("author"), "createdAt", now() / 1000, "likers", new ArrayList<>());
            st.all("comments").add(m);
            return map("clipComment", m);
        });
        act("clipCommentLike", (e, u) -> {
            Map m = st.find("comments", "id", a(e, "id"));
            if (m == null) return fail(NOT_FOUND, "no such comment");
            strs(m, "likers").remove(name(u));
            if ("Like".equals(a(e, "action"))) strs(m, "likers").add(name(u));
            return null;
        });
        act("clipCommentDelete", (e, u) -> deleteComment(e, u, false));
        act("clipCommentDeleteAndMute", (e, u) -> deleteComment(e, u, true));
        act("watch", (e, u) -> {
            Map v = st.find("replays", "permlink", a(e, "permlink"));
            if (v == null) v = st.find("videos", "permlink", a(e, "permlink"));
            if (v == null) return fail(NOT_FOUND, "no such video");
            v.put("viewCount", String.valueOf(num(v.get("viewCount")) + 1));
            return null;
        });
        act("updatePastbroadcastThumbnaiUrl", (e, u) -> replayEdit(e, u, "thumbnailUrl", a(e, "thumbnailUrl")));
        act("UpdatePostTitle", (e, u) -> replayEdit(e, u, "title", a(e, "title")));
        act("UpdatePastbroadcastCategory", (e, u) -> replayEdit(e, u, "category", a(e, "categoryId")));
        act("pastbroadcastDelete", (e, u) -> {
            st.all("replays").removeIf(r -> same(r.get("permlink"), a(e, "permlink")) && same(r.get("creator"), name(u)));
            return null;
        });
        on("Mutation.signURLGenerate", e -> {
            String url = java.net.URLDecoder.decode((String) a(e, "hash"), java.nio.charset.StandardCharsets.UTF_8);
            return url.startsWith(st.tls) || url.startsWith(st.base) ? map("url", StandIn.sign(url)) : fail(NOT_FOUND, "not one of our files");
        });
        act("saveEmote", (e, u) -> {
            Map em = st.find("emotes", "name", in(e).get("name"));
            if (em == null) return fail(NOT_FOUND, "no such emote");
            // myLevel CHANNEL_LEVEL adds it to a channel (the given streamer's, else the viewer's own); else to the viewer's saved ones
            Map ch = in(e).get("streamer") == null ? u : st.user(in(e).get("streamer"));
            boolean channel = "CHANNEL_LEVEL".equals(in(e).get("myLevel"));
            if (channel && (ch == null || roomRole(name(u), name(ch)).equals("Member"))) return fail(FORBIDDEN, "not a moderator");
            List<Object> to = strs(channel ? ch : u, channel ? "channelEmotes" : "savedEmotes");
            if (!to.contains(em.get("name"))) to.add(em.get("name"));
            return map("emote", em);
        });
        act("deleteEmote", (e, u) -> {
            Map i = in(e), em = st.find("emotes", "name", i.get("name"));
            if ("USER_LEVEL".equals(i.get("level"))) strs(u, "savedEmotes").remove(i.get("name"));
            else if (em != null && same(em.get("owner"), name(u))) st.all("emotes").remove(em);
            else return fail(FORBIDDEN, "not your emote");
            return null;
        });
    }

    Map deleteComment(DataFetchingEnvironment e, Map u, boolean mute) {
        Map m = st.find("comments", "id", a(e, "id"));
        if (m == null) return fail(NOT_FOUND, "no such comment");
        Map c = st.find("clips", "id", m.get("clip"));
        boolean owner = c != null && same(c.get("streamer"), name(u));
        if (!owner && (mute || !same(m.get("author"), name(u)))) return fail(FORBIDDEN, "not allowed");
        st.all("comments").removeIf(x -> x == m || same(x.get("parent"), m.get("id")));
        if (mute) strs(u, "clipMuted").add(m.get("author"));
        return null;
    }

    Map replayEdit(DataFetchingEnvironment e, Map u, String field, Object value) {
        Map r = st.find("replays", "permlink", a(e, "permlink"));
        boolean ok = r != null && same(r.get("creator"), name(u));
        if (ok) r.put(field, value);
        return map("Success", ok);
    }

    void moderation() {
        act("moderatorAdd", (e, u) -> mod(u, a(e, "username"), true));
        act("moderatorRemove", (e, u) -> mod(u, a(e, "username"), false));
        act("chatMute", (e, u) -> ban(e, u, true));
        act("chatUnmute", (e, u) -> ban(e, u, false));
        act("chatTimeout", (e, u) -> {
            if (roomRole(name(u), a(e, "streamer")).equals("Member")) return fail(FORBIDDEN, "not a moderator");
            long minutes = num(st.cfg("rules").get("timeoutMinutes"));
            sub(st.user(a(e, "streamer")), "timeouts").put(a(e, "username"), now() + minutes * 60_000L);
            st.chat(a(e, "streamer"), "Timeout", map("sender", a(e, "username"), "minute", minutes));
            return null;
        });
        act("chatGlobalBan", (e, u) -> {
            if (!List.of("Staff", "Guardian").contains(u.get("role"))) return fail(FORBIDDEN, "not staff");
            Map t = st.user(a(e, "username"));
            if (t == null) return fail(NOT_FOUND, "no such user");
            t.put("globalBanned", true);
            st.chat(a(e, "streamer"), "Ban", map("sender", name(t), "bannedBy", name(u)));
            return null;
        });
        act("emoteBan", (e, u) -> {
            if (roomRole(name(u), a(e, "streamer")).equals("Member")) return fail(FORBIDDEN, "not a moderator");
            String emote = a(e, "emoteStr"); // ":emote/level/channel/name:"; the channel's lists are filtered by name
            strs(st.user(a(e, "streamer")), "bannedEmotes").add(emote.substring(emote.lastIndexOf('/') + 1).replace(":", ""));
            return null;
        });
    }

    Map mod(Map u, String username, boolean add) {
        if (st.user(username) == null) return fail(NOT_FOUND, "no such user");
        strs(u, "moderators").remove(username);
        if (add) strs(u, "moderators").add(username);
        // the app reads a moderator change as the chat type Mod
        st.chat(name(u), "Mod", map("sender", username, "add", add));
        return null;
    }

    Map ban(DataFetchingEnvironment e, Map u, boolean ban) {
        String streamer = a(e, "streamer"), who = a(e, "username");
        if (roomRole(name(u), streamer).equals("Member")) return fail(FORBIDDEN, "not a moderator");
        strs(st.user(streamer), "banned").remove(who);
        if (ban) strs(st.user(streamer), "banned").add(who);
        st.chat(streamer, ban ? "Ban" : "UnBan", map("sender", who, ban ? "bannedBy" : "unbannedBy", name(u)));
        return null;
    }

    /**
     * The RTMP ingest: a publish on a user's stream key starts a live stream from the user's
     * template (with the publisher's metadata); its end (or a new publish) ends the running one.
     */
    synchronized boolean ingest(String key, boolean start, String meta) {
        Map u = st.find("users", "streamKey", key);
        if (u == null) return false;
        String name = name(u);
        Map live = st.liveOf(name);
        if (live != null) {
            live.put("live", false);
            st.chat(name, "Offline", map());
        }
        if (!start) return true;
        Map t = sub(u, "streamTemplate"), encoder = map();
        for (String kv : meta == null ? new String[0] : meta.split("&")) encoder.put(kv.split("=")[0], kv.substring(kv.indexOf('=') + 1));
        String id = st.id();
        st.all("streams").add(map("id", num(id), "permlink", name + "+" + id, "creator", name, "title", t.get("title"),
                "thumbnailUrl", t.get("thumbnailUrl"), "watchingCount", 0, "totalReward", "0", "createdAt", now(), "language", t.get("language"),
                "category", t.get("category"), "ageRestriction", Boolean.TRUE.equals(t.get("ageRestriction")),
                "earnRestriction", Boolean.TRUE.equals(t.get("earnRestriction")), "tags", t.get("tags"), "renditions", List.of("src"),
                "encoder", encoder, "__t", "Livestream"));
        st.chat(name, "Live", map());
        return true;
    }

    // ---- subscriptions ----
    /** A publisher of the events of one topic (a room's chat or a channel's chest). */
    Publisher<Object> events(String topic) {
        return s -> {
            Runnable[] stop = new Runnable[1];
            s.onSubscribe(new Subscription() {
                public void request(long n) {
                }

                public void cancel() {
                    if (stop[0] != null) stop[0].run();
                }
            });
            stop[0] = st.listen(topic, s::onNext);
        };
    }

}
