/*
 * Drives the share sheets of the clip player, the live player and a just-published replay clip
 * through Robolectric. It checks the ACTION_SEND intent each sheet starts and the share the
 * StandInServer then records. A @Before step registers one plain-text share target, so every sheet
 * has exactly one app to list. tap finds that app's row by its label, and openShare clicks the
 * player's more button until the stream share fragment has a view. Each test reaches its screen
 * through ClipTest and ReplayTest helpers, then uses waitFor so server round trips finish before
 * it asserts.
 */
package io.daltador.clips;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.clips.ClipTest.clip;
import static io.daltador.clips.ClipTest.fragment;
import static io.daltador.clips.ClipTest.playFirstHighlight;
import static io.daltador.clips.ClipTest.row;
import static io.daltador.clips.ReplayTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.activity.ReplayActivity;
import io.daltador.app.cloudflare.CLoudFlareDialog;
import io.daltador.app.share.StreamShareFragment;
import io.daltador.eventbus.PlayEvent;
import io.daltador.fragment.ClipPublishFragment;
import io.daltador.fragment.ShareClipFragment;
import io.daltador.fragment.ShareFragment;
import io.daltador.setting.Setting;
import io.daltador.util.AppSpUtil;

/** Sharing a clip or a stream, blocking from the share sheet, the gift-effect switch. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** The device has one app that takes shared text. */
    @Before
    public void shareTarget() {
        // ResolveInfo starts empty, so its activityInfo and that info's applicationInfo are filled
        // in field by field. Only an ACTION_SEND intent of type text/plain resolves to this entry,
        // and each test taps it by label and reads the next started activity.
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.whatsapp";
        app.activityInfo.name = "com.whatsapp.ContactPicker";
        app.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        app.activityInfo.applicationInfo.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
    }

    /**
     * Walks every adapter position through ClipTest's row helper and skips rows without an
     * app_name label. The first exact label match is clicked and the scan stops, so with duplicate
     * labels only the first is tapped. When nothing matches, an AssertionError names the missing
     * app and fails the test.
     */
    static void tap(RecyclerView apps, String name) {
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            TextView label = row(apps, i).findViewById(R.id.app_name);
            if (label != null && name.equals(label.getText().toString())) {
                row(apps, i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    /** The player's "more" button, once the stream is loaded. */
    static StreamShareFragment openShare(MainActivity main) {
        // The click is repeated inside waitFor until the stream is loaded. Each round idles the
        // main looper so a sheet shown by the click is attached before the check. The check holds
        // only once the StreamShareFragment is found and has a view.
        waitFor(() -> {
            main.getPlayerFragment().requireView().findViewById(R.id.more_action_layout).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            StreamShareFragment f = ClipTest.find(main.getPlayerFragment().getChildFragmentManager().getFragments(), StreamShareFragment.class);
            return f != null && f.getView() != null;
        });
        // The fragment is looked up again after the wait because the lambda cannot hand its local
        // out.
        return ClipTest.find(main.getPlayerFragment().getChildFragmentManager().getFragments(), StreamShareFragment.class);
    }

    @Test
    public void sharesAClipToAnAppAndCountsTheShare() {
        // The sharer is logged in as alice, and the first row of the clip list is the clip with id
        // 901 that the shared URL below names.
        ClipPlayActivity play = playFirstHighlight(start(standIn, "alice"));
        RecyclerView clips = play.findViewById(R.id.recycler_clip);
        waitFor(() -> row(clips, 0) != null);
        // Tapping the row's share count opens the ShareFragment sheet on the clip activity, so the
        // sent intent is read from that activity's shadow.
        row(clips, 0).findViewById(R.id.share_count).performClick();
        ShareFragment share = fragment(play, ShareFragment.class);
        tap(share.requireView().findViewById(R.id.recycler_view), "WhatsApp");

        Intent sent = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must end with the clip URL for id 901 plus ?ref=alice, so the link
        // carries who shared it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(DaltaDorConstant.CLIP_URL + "901?ref=alice"));
        // The server's share count for clip 901 must reach 3, and the row then shows the same 3,
        // so the list's number follows the server's after a share.
        waitFor(() -> clip("901").fragments().clipFragment().shares() == 3);
        assertEquals("3", ((TextView) row(clips, 0).findViewById(R.id.share_count)).getText().toString());
    }

    @Test
    public void sharesAStreamSwitchesGiftEffectsAndBlocksIt() {
        // Posting a PlayEvent on the default EventBus makes the player load Alice's stream, which
        // openShare waits for before clicking.
        MainActivity main = start(standIn, "gwen");
        EventBus.getDefault().post(new PlayEvent("Alice"));
        StreamShareFragment share = openShare(main);
        // The setting is read before the tap, so the test works from whichever value it starts
        // with; the gift effect item must flip it.
        boolean effects = Setting.User.getEnableGiftEffect();
        tap(share.requireView().findViewById(R.id.recycler_view_other), share.getString(R.string.gift_effect));
        assertEquals(!effects, Setting.User.getEnableGiftEffect());
        tap(share.requireView().findViewById(R.id.recycler_view), "WhatsApp");
        Intent sent = shadowOf(main).getNextStartedActivity();
        // A stream share's text starts with the streamer's display name and "is live", and ends
        // with the redirect URL for that name plus the sharer's ref.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Alice is live"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(DaltaDorConstant.REDIRECT_URL + "/Alice?ref=gwen"));
        // The server keeps stream shares on the sharer's user under sharedStreams, and the
        // streamer's name is matched in lower case there.
        waitFor(() -> String.valueOf(standIn.server.state().user("gwen").get("sharedStreams")).contains("alice"));

        // A share closes the sheet, so this waits for its dialog to go away; openShare then opens
        // a fresh sheet whose block item stores Alice in AppSpUtil.
        waitFor(() -> share.getDialog() == null);
        tap(openShare(main).requireView().findViewById(R.id.recycler_view_other), main.getString(R.string.block));
        assertTrue(AppSpUtil.hasContainsBlock("Alice"));
    }

    @Test
    public void sharesANewClipFromItsOwnSheet() throws Exception {
        // clipReplay leaves a replay screen with a clip ready to publish; the publish button turns
        // enabled only when publishing can proceed, so the click waits for it.
        ReplayActivity replay = ClipMakeTest.clipReplay(standIn);
        View publish = fragment(replay, ClipPublishFragment.class).requireView();
        waitFor(() -> publish.findViewById(R.id.publish_btn).isEnabled());
        publish.findViewById(R.id.publish_btn).performClick();
        // Publishing shows CLoudFlareDialog. Its web view's AndroidInterface object gets
        // successToken called by reflection with a JSON token, as the page's script would call it.
        // setAccessible lets the call through even if the bridge's class is not public.
        Object bridge = shadowOf((WebView) fragment(replay, CLoudFlareDialog.class).requireView().findViewById(R.id.webview)).getJavascriptInterface("AndroidInterface");
        java.lang.reflect.Method solved = bridge.getClass().getMethod("successToken", String.class);
        solved.setAccessible(true);
        solved.invoke(bridge, "{\"token\":\"solved\"}");

        // Once the token is taken, the ShareClipFragment opens with the new clip's id in its
        // arguments. The URL and the server count, which goes from nothing to 1, are checked
        // against that id.
        ShareClipFragment share = fragment(replay, ShareClipFragment.class);
        String id = share.requireArguments().getString("id");
        tap(share.requireView().findViewById(R.id.recycler_view), "WhatsApp");
        Intent sent = shadowOf(replay).getNextStartedActivity();
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(DaltaDorConstant.CLIP_URL + id + "?ref=gwen"));
        waitFor(() -> clip(id).fragments().clipFragment().shares() == 1);
    }
}
