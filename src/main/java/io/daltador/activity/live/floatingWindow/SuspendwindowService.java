package io.daltador.activity.live.floatingWindow;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import io.daltador.R;
import io.daltador.databinding.FloatWindowLayoutBinding;
import io.daltador.eventbus.FloatCloseEvent;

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
        floatWindow = new FloatWindow(this);
        floatWindow.setLayout(R.layout.float_window_layout);
        binding = FloatWindowLayoutBinding.bind(floatWindow.getView());
        adapter = new FloatWindowMsgAdapter(this);
        binding.closeFloatTv.setOnClickListener(v -> {
            ViewModleFloatingWindow.INSTANCE.isShowSuspendWindow().postValue(false);
            EventBus.getDefault().post(new FloatCloseEvent(true));
        });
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
        if (intent != null) {
            String userName = intent.getStringExtra("userName");
            String displayname = intent.getStringExtra("displayname");
            DatasUtils.getPrevMsg(userName, this, binding.recyclerView, adapter, displayname);
            DatasUtils.initChatSocket(userName, this, binding.recyclerView, adapter, displayname);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        floatWindow.close();
        super.onDestroy();
    }
}
