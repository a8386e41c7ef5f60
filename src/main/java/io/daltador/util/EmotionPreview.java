/*
 * Handles taps and long presses on an emote grid. A tap reaches the chat through the panel
 * fragment's parent and sends an emote message. A long press shows the emote in a popup that the
 * touch listener closes when the gesture ends, so this object must also be the grid's touch
 * listener.
 */
package io.daltador.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import go.daltador.fragment.EmoteFragment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.fragment.ChatEmoteFragment;
import io.daltador.fragment.PlayerChatFragment;
import io.daltador.fragment.PlayerFragment;
import io.daltador.fragment.StreamManagerPlayerFragment;
import io.daltador.widget.GlideApp;

import java.util.List;

/**
 * Listener of an emote grid: a tap sends the emote to the chat of the player hosting the panel,
 * a long press shows it enlarged above the cell until the finger is lifted.
 */
public class EmotionPreview implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, View.OnTouchListener {
    private final Activity activity;
    private final Fragment fragment;
    /** The grid's emotes; without them the grid adapter's items are used. */
    private final List<EmoteFragment> emotes;
    /**
     * The popup from the last long press, or null once the touch listener has dismissed it.
     */
    private PopupWindow preview;

    public EmotionPreview(Activity activity, Fragment fragment) {
        this(activity, fragment, null);
    }

    public EmotionPreview(Activity activity, Fragment fragment, List<EmoteFragment> emotes) {
        this.activity = activity;
        this.fragment = fragment;
        this.emotes = emotes;
    }

    private EmoteFragment emoteAt(AdapterView<?> parent, int position) {
        // With a list, position indexes it directly; otherwise the adapter item must be an
        // EmoteFragment, or the cast throws.
        return emotes != null ? emotes.get(position) : (EmoteFragment) parent.getItemAtPosition(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a PlayerFragment or StreamManagerPlayerFragment parent supplies a chat; any other
        // parent, or none, makes the tap do nothing.
        Fragment host = fragment.getParentFragment();
        PlayerChatFragment chat = host instanceof PlayerFragment ? ((PlayerFragment) host).chatFragment
                : host instanceof StreamManagerPlayerFragment ? ((StreamManagerPlayerFragment) host).chatFragment : null;
        if (chat == null) {
            return;
        }
        EmoteFragment emote = emoteAt(parent, position);
        // Only a ChatEmoteFragment panel names a channel. For example, channel abc, vip level and
        // emote wave give ":emote/vip/abc/wave:".
        String channel = fragment instanceof ChatEmoteFragment ? ((ChatEmoteFragment) fragment).getUsername() : "";
        // The chat's emote format, read back by EmoteUtil: ":emote/[level]/[channel]/[name]:".
        chat.sendMessage(":emote/" + levelName(emote) + "/" + channel + "/" + emote.name() + ":", null);
    }

    private static String levelName(EmoteFragment emote) {
        // Any level other than the three listed maps to "mine".
        switch (emote.level()) {
            case VIP_LEVEL:
                return "vip";
            case CHANNEL_LEVEL:
                return "channel";
            case GLOBAL_LEVEL:
                return "global";
            default:
                return "mine";
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int size = ScreenUtil.dp2Px(96);
        ImageView image = new ImageView(activity);
        GlideApp.with(activity).load(DaltaDorConstant.EMOTE_URL + emoteAt(parent, position).name()).into(image);
        preview = new PopupWindow(image, size, size);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the square over the cell with its bottom edge on the cell's top. For example, a
        // cell at x 100 that is 200 px wide, with a 288 px popup, gives x 56.
        preview.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + (view.getWidth() - size) / 2, location[1] - size);
        // Consuming the long press keeps the grid from also firing onItemClick on release.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // CANCEL also closes the preview when a parent view takes over the gesture.
        if (preview != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            preview.dismiss();
            preview = null;
        }
        // Returning false leaves the event to the grid, so scrolling and item clicks still work.
        return false;
    }
}
