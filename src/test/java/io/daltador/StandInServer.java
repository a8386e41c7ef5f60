/*
 * A JUnit rule around each test. before starts the StandIn server and copies each of its URLs into
 * the public static field of DaltaDorConstant named by the URL's key. It then sets up the download
 * provider. after first runs pending main-looper work and closes the windows. It then resets
 * process-wide state that outlives a Robolectric Application: Koin, the login and several static
 * singletons, cleared by reflection. The server is stopped last.
 */
package io.daltador;

import org.junit.rules.ExternalResource;

import android.os.Looper;
import android.view.WindowManagerGlobal;

import androidx.core.content.FileProvider;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.app.ad.AdFragment;
import io.daltador.core.action.SequenceActionManager;
import io.daltador.network.ApiClient;
import io.daltador.network.ChestSocketClient;
import io.daltador.network.SocketClient;
import io.daltador.util.SpUtil;
import io.daltador.util.UserUtil;
import butterknife.internal.DebouncingOnClickListener;
import org.greenrobot.eventbus.EventBus;
import org.koin.core.context.DefaultContextExtKt;
import org.koin.java.KoinJavaComponent;
import com.apollographql.apollo.ApolloClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubs.server.StandIn;

/**
 * Starts the stand-in server on a free loopback port and points the app's service URLs
 * (DaltaDorConstant, which ServiceEnv assigns) at it, before the test's first call.
 */
public class StandInServer extends ExternalResource {
    /**
     * Set in before and null until then. It is public, so a test can reach the running server.
     */
    public StandIn server;

    @Override
    protected void before() throws Throwable {
        // The URLs are read from this instance, so they carry the port it actually got.
        server = StandIn.start(0);
        for (Map.Entry<String, String> e : server.urls().entrySet()) {
            // getField finds only public fields, and set with a null target writes a static one. A
            // key with no matching field throws out of before and fails the test.
            DaltaDorConstant.class.getField(e.getKey()).set(null, e.getValue());
        }
        // The download library's provider starts with the process on a device; Robolectric starts none of the manifest's.
        Robolectric.setupContentProvider(OkDownloadProvider.class);
    }

    @Override
    protected void after() {
        // Frames and answers still queued for this test's screens run now, not in the next test's set-up; then the
        // screens' windows close, as the process would end, so that an answer coming later lays out no window there.
        try {
            // An error thrown by a queued task is swallowed, so the rest of the clean-up still
            // runs.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
        }
        try {
            // The second idle runs the callbacks that closing the windows queued.
            WindowManagerGlobal.getInstance().closeAll(null, null, null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException ignored) {
        }
        // DaltaDorApp starts Koin once per process; Robolectric makes a new Application per test.
        DefaultContextExtKt.stopKoin();
        // The signed-in user and token are held in memory for the process: sign out as a new process would start.
        UserUtil.getInstance().clearLoginToken(RuntimeEnvironment.getApplication());
        // Any field that cannot be found or written ends this block with an IllegalStateException
        // instead of leaving stale state behind.
        try {
            // SpUtil, FileProvider and OkDownload keep the first Application's store, paths and downloader; ButterKnife's click lock may be left shut.
            Field store = SpUtil.class.getDeclaredField("repository");
            store.setAccessible(true);
            store.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            // true opens the click lock again, so the next test's first click is not dropped.
            clicks.set(null, true);
            Field downloader = OkDownload.class.getDeclaredField("singleton");
            downloader.setAccessible(true);
            downloader.set(null, null);
            // The cache object is kept and emptied, so paths are resolved again for the next
            // test's Application.
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            // The chat and chest socket clients are kept per process, bound to this test's server.
            // The splash ad fetched at start and the start-up pop-up queue are kept per process too.
            AdFragment.setDisplayAdvertiseModel(null);
            // ApiClient keeps the first Koin's client in a static lazy value: a new process starts it uninitialised.
            Field lazyClient = ApiClient.class.getDeclaredField("mApolloClient");
            lazyClient.setAccessible(true);
            // The kept lazy holder is reused, not replaced. Its initializer and _value are copied
            // from a fresh holder that Koin's inject made, so anything holding the old holder sees
            // the reset.
            Object kept = lazyClient.get(null), fresh = KoinJavaComponent.inject(ApolloClient.class);
            for (String name : new String[]{"initializer", "_value"}) {
                Field state = kept.getClass().getDeclaredField(name);
                state.setAccessible(true);
                // The fresh holder has not been read, so its _value is still the uninitialised
                // marker. The kept holder therefore resolves again from the current Koin on first
                // use.
                state.set(kept, state.get(fresh));
            }
            // So is the event bus: screens of earlier tests stay registered on it.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // EventBus.getDefault builds a new bus when this field is null.
            bus.set(null, null);
            // The queue object is emptied in place, not replaced.
            Field popups = SequenceActionManager.class.getDeclaredField("pendingQueue");
            popups.setAccessible(true);
            ((Collection<?>) popups.get(null)).clear();
            // Both socket classes use the same two static field names, so one loop clears all four
            // clients.
            for (Class<?> sockets : new Class<?>[]{SocketClient.class, ChestSocketClient.class})
                for (String name : new String[]{"socketClient", "socketClientWithToken"}) {
                    Field client = sockets.getDeclaredField(name);
                    client.setAccessible(true);
                    client.set(null, null);
                }
        } catch (ReflectiveOperationException e) {
            // A missing field would leave stale state for every later test, so this test fails at
            // once.
            throw new IllegalStateException(e);
        }
        try {
            // Stopped last, after every screen that could still call it has closed. A failure to
            // stop is ignored.
            server.stop();
        } catch (Exception ignored) {
        }
    }
}
