package io.daltador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.apollographql.apollo.subscription.SubscriptionManagerState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import go.daltador.EmailLoginMutation;
import go.daltador.SCMessagesQuery;
import go.daltador.SCMsgSubscription;
import go.daltador.SendSCMsgMutation;
import go.daltador.fragment.ChatFragment;
import go.daltador.fragment.LoginResp;
import go.daltador.type.RoomRole;
import go.daltador.type.SendStreamchatMessageInput;
import io.daltador.network.SocketClient;
import io.daltador.util.LoginUtil;
import io.daltador.util.UserUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app starts, Koin hands out the ApolloClient that AppModule builds, and a chat round trip
 * runs against the stand-in server: history, email login, a sent message, and its live push.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void chatRoundTripThroughTheAppsClients() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof DaltaDorApp);
        ApolloClient client = KoinJavaComponent.get(ApolloClient.class);
        assertEquals(standIn.server.url(), client.getServerUrl().toString());

        assertTrue(chats(client).contains("good luck on the run!"));

        LoginResp login = Rx2Apollo.from(client.mutate(EmailLoginMutation.builder()
                .email("dave@example.com").password("dave-pass").build()))
                .blockingFirst().getData().loginWithEmail().fragments().loginResp();
        assertNull(login.err());
        LoginUtil.getInstance().handleLoginInfo(context, login, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.accessToken(), UserUtil.getInstance().getLoginToken(context));

        // The chat room's live feed, as PlayerChatFragment.initChatSocket subscribes to it.
        ApolloClient socket = SocketClient.getSocketClient(context);
        socket.enableSubscriptions();
        BlockingQueue<Response<SCMsgSubscription.Data>> pushed = new LinkedBlockingQueue<>();
        Disposable feed = Rx2Apollo.from(socket.subscribe(SCMsgSubscription.builder()
                .streamer("alice").viewer("dave").build()))
                .subscribeOn(Schedulers.io())
                .subscribe(pushed::add);
        long deadline = System.currentTimeMillis() + 10_000;
        while (socket.getSubscriptionManagerState() != SubscriptionManagerState.ACTIVE
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        // The "start" frame follows the connection ack on the socket; give it time to arrive.
        Thread.sleep(1000);

        SendSCMsgMutation.SendStreamchatMessage sent = Rx2Apollo.from(client.mutate(SendSCMsgMutation.builder()
                .input(SendStreamchatMessageInput.builder().streamer("alice").message("hello from dave")
                        .roomRole(RoomRole.MODERATOR).subscribing(true).build())
                .build())).blockingFirst().getData().sendStreamchatMessage();
        assertNull(sent.err());
        assertTrue(chats(client).contains("hello from dave"));

        Response<SCMsgSubscription.Data> push = pushed.poll(10, TimeUnit.SECONDS);
        ChatFragment chat = push.getData().streamMessageReceived().get(0).fragments().chatFragment();
        assertEquals("hello from dave",
                ((ChatFragment.AsChatText) chat).fragments().chatTextFragment().content());
        feed.dispose();
    }

    /** The text of the messages in alice's chat history. */
    private static List<String> chats(ApolloClient client) {
        List<String> texts = new ArrayList<>();
        for (SCMessagesQuery.Chat chat : Rx2Apollo.from(client.query(SCMessagesQuery.builder().username("alice").build()))
                .blockingFirst().getData().user().chats()) {
            ChatFragment c = chat.fragments().chatFragment();
            if (c instanceof ChatFragment.AsChatText) {
                texts.add(((ChatFragment.AsChatText) c).fragments().chatTextFragment().content());
            }
        }
        return texts;
    }
}
