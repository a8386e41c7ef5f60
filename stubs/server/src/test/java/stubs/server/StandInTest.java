package stubs.server;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@SuppressWarnings({"unchecked", "rawtypes"})
public class StandInTest {
    StandIn server;
    final HttpClient http = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    @Before
    public void start() throws Exception {
        // runs once the app's schema (src/main/graphql/schema.graphqls) is in the tree
        Assume.assumeNoException(catching(StandIn::schema));
        server = StandIn.start(0);
    }

    @After
    public void stop() throws Exception {
        if (server != null) server.stop();
    }

    static Throwable catching(Runnable r) {
        try {
            r.run();
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }

    Map gql(String token, String query, Map vars) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url())).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(StandIn.GSON.toJson(Map.of("query", query, "variables", vars))));
        if (token != null) b.header("Authorization", token);
        Map r = StandIn.GSON.fromJson(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body(), Map.class);
        assertNull(String.valueOf(r.get("errors")), r.get("errors"));
        return (Map) r.get("data");
    }

    static Object at(Object m, String... path) {
        for (String p : path) m = ((Map) m).get(p);
        return m;
    }

    @Test
    public void answersFromTheSeed() throws Exception {
        Map d = gql(null, "query($u: String!) { user(username: $u) { displayname followers { totalCount } livestream { title category { title } } } }",
                Map.of("u", "alice"));
        assertEquals("Alice", at(d, "user", "displayname"));
        assertEquals(2L, at(d, "user", "followers", "totalCount"));
        assertEquals("Any% practice", at(d, "user", "livestream", "title"));
        assertEquals("Retro Games", at(d, "user", "livestream", "category", "title"));
    }

    @Test
    public void followChangesTheNextAnswer() throws Exception {
        assertNull(server.state().login("carol", "wrong"));
        String carol = server.state().login("carol", "carol-pass");
        String q = "{ user(username: \"bob\") { isFollowing followers { totalCount } } }";
        assertEquals(false, at(gql(carol, q, Map.of()), "user", "isFollowing"));
        assertNull(at(gql(carol, "mutation { follow(streamer: \"bob\") { err { code } } }", Map.of()), "follow", "err"));
        Map d = gql(carol, q, Map.of());
        assertEquals(true, at(d, "user", "isFollowing"));
        assertEquals(3L, at(d, "user", "followers", "totalCount"));
    }

    @Test
    public void chatMessageIsPushedOverTheSubscription() throws Exception {
        BlockingQueue<Map> got = new LinkedBlockingQueue<>();
        WebSocket ws = http.newWebSocketBuilder().subprotocols("graphql-ws").buildAsync(URI.create(server.wsUrl()), new WebSocket.Listener() {
            StringBuilder text = new StringBuilder();

            public CompletionStage<?> onText(WebSocket w, CharSequence data, boolean last) {
                text.append(data);
                if (last) {
                    got.add(StandIn.GSON.fromJson(text.toString(), Map.class));
                    text = new StringBuilder();
                }
                w.request(1);
                return null;
            }
        }).get(5, TimeUnit.SECONDS);
        ws.sendText(StandIn.GSON.toJson(Map.of("type", "connection_init", "payload", Map.of())), true).get();
        assertEquals("connection_ack", got.poll(5, TimeUnit.SECONDS).get("type"));
        ws.sendText(StandIn.GSON.toJson(Map.of("id", "1", "type", "start", "payload", Map.of("query",
                "subscription($s: String!) { streamMessageReceived(streamer: $s) { type ... on ChatText { content sender { displayname } } } }",
                "variables", Map.of("s", "alice")))), true).get();
        for (int i = 0; i < 50 && server.state().listeners.getOrDefault("chat:alice", List.of()).isEmpty(); i++) Thread.sleep(100);

        String dave = server.state().login("dave", "dave-pass");
        Map sent = gql(dave, "mutation($i: SendStreamchatMessageInput!) { sendStreamchatMessage(input: $i) { err { code } } }",
                Map.of("i", Map.of("streamer", "alice", "message", "nice run", "roomRole", "Moderator", "subscribing", true)));
        assertNull(at(sent, "sendStreamchatMessage", "err"));

        Map m;
        do m = got.poll(5, TimeUnit.SECONDS); while (m != null && !"data".equals(m.get("type")));
        assertNotNull("no data pushed", m);
        Map chat = ((List<Map>) at(m, "payload", "data", "streamMessageReceived")).get(0);
        assertEquals("nice run", chat.get("content"));
        assertEquals("Dave", at(chat, "sender", "displayname"));

        List<Map> chats = (List<Map>) at(gql(null, "{ user(username: \"alice\") { chats { ... on ChatText { content } } } }", Map.of()), "user", "chats");
        assertEquals("nice run", chats.get(chats.size() - 1).get("content"));
        ws.abort();
    }
}
