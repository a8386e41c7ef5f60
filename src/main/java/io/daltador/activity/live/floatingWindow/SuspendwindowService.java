/*
 * Keeps the streamer's chat in a floating window while the service runs. onCreate builds the
 * window and its message adapter once, and it shows or closes the window whenever the shared
 * isShowSuspendWindow value changes. Each start command first asks the server for the named
 * streamer. On success it loads the chat history and live socket into the window's list, and on
 * failure it asks again later. onDestroy closes the window and releases the chat data.
 */
package io.daltador.activity.live.floatingWindow;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleService;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import go.daltador.UserPostQuery;

import io.daltador.R;
import io.daltador.databinding.FloatWindowLayoutBinding;
import io.daltador.eventbus.FloatCloseEvent;
import io.daltador.network.ApiClient;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

/**
 * The streamer's chat over other apps while broadcasting. The window follows
 * ViewModleFloatingWindow.isShowSuspendWindow; each start names the streamer ("userName",
 * "displayname") whose chat history and live messages are shown.
 */
public class SuspendwindowService extends LifecycleService {

    private FloatWindow floatWindow;
    private FloatWindowLayoutBinding binding;
    private FloatWindowMsgAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // The layout is inflated once here, and the binding is bound to that same view.
        floatWindow = new FloatWindow(this);
        floatWindow.setLayout(R.layout.float_window_layout);
        binding = FloatWindowLayoutBinding.bind(floatWindow.getView());
        adapter = new FloatWindowMsgAdapter(this);
        binding.closeFloatTv.setOnClickListener(v -> {
            // Closing only posts false; the observer below then closes the window, and
            // FloatCloseEvent tells other listeners.
            ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().postValue(false);
            EventBus.getDefault().post(new FloatCloseEvent(true));
        });
        // The observer is tied to this service's lifecycle, so it stops when the service is
        // destroyed. Both null and false close the window.
        ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().observe(this, show -> {
            if (show != null && show) {
                floatWindow.show();
            } else {
                floatWindow.close();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent starts nothing new and leaves the window as it is.
        if (intent != null) {
            String userName = intent.getStringExtra("userName");
            String displayname = intent.getStringExtra("displayname");
            // The messages are drawn with the streamer's channel (sub badge and streak colours),
            // read from the server before the room's history and live messages.
            ApiClient.getApolloClient(this).query(UserPostQuery.builder().displayname(displayname).build())
                    .enqueue(new ApolloCallback<>(new ApolloCall.Callback<UserPostQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<UserPostQuery.Data> response) {
                            // When the answer has no user, nothing is loaded and nothing is
                            // retried, because only onFailure asks again.
                            if (response.getData() != null && response.getData().userByDisplayName() != null) {
                                adapter.setUser(response.getData().userByDisplayName().fragments().postUserFragment());
                                DatasUtils.getPrevMsg(userName, SuspendwindowService.this, binding.recyclerView, adapter, displayname);
                                DatasUtils.initChatSocket(userName, SuspendwindowService.this, binding.recyclerView, adapter, displayname);
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // Asked again in 5 seconds, as the chat socket retries, while the service lives.
                            ApolloCall.Callback<UserPostQuery.Data> retry = this;
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                // The check keeps a retry posted before destruction from querying
                                // afterwards.
                                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED)
                                    ApiClient.getApolloClient(SuspendwindowService.this).query(UserPostQuery.builder().displayname(displayname).build())
                                            .enqueue(new ApolloCallback<>(retry, new Handler(Looper.getMainLooper())));
                            }, 5000);
                        }
                    }, new Handler(Looper.getMainLooper())));
        }
        // After the process is killed the service is not restarted, so a start command always
        // carries an intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        floatWindow.close();
        DatasUtils.dispose();
        super.onDestroy();
    }
}
