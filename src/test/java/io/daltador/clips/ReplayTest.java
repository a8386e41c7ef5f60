package io.daltador.clips;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.app.Activity;
import android.app.AlertDialog;
import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import androidx.test.platform.app.InstrumentationRegistry;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


import go.daltador.ReplayDetailQuery;
import go.daltador.ReplayUserQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.ReplayActivity;
import io.daltador.network.ApiClient;
import io.daltador.activity.ReplayEditActivity;
import io.daltador.dialog.ChoiceCategoryDialog;
import io.daltador.eventbus.PlayEvent;
import io.daltador.live.view.fragment.PlayerReplayFragment;
import io.daltador.util.UserUtil;

/** Watching a replay, and editing or deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    /**
     * A new server per test method, so the seeded replay alice+r001 is unchanged at the start of
     * each test.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Logs in, starts the program and waits for the signed-in user. */
    static MainActivity start(StandInServer standIn, String user) {
        Context app = RuntimeEnvironment.getApplication();
        UserUtil.getInstance().setLoginToken(app, standIn.server.state().login(user, user + "-pass"));
        MainActivity main = MainActivityTest.launch();
        // Launching is not enough: the user profile loads afterwards, and tests rely on it being
        // present.
        waitFor(() -> UserUtil.getInstance().getUser() != null);
        return main;
    }

    /** Opens a deep link in the running MainActivity, as the system delivers it. */
    static Intent open(MainActivity main, String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Mirrors how a running activity receives a link: onNewIntent, then onResume. The returned
        // intent is whatever MainActivity started in response, or null if it started nothing.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, view);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        return shadowOf(main).getNextStartedActivity();
    }

    static <D extends Operation.Data> D ask(Query<D, D, ?> query) {
        // NETWORK_ONLY skips the Apollo cache, so each call sees the server's current state.
        // blockingFirst holds the test thread until the first response arrives.
        return Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication()).query(query)
                .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)).blockingFirst().getData();
    }

    @Test
    public void deepLinkPlaysTheReplayCountsTheWatchAndFollows() throws InterruptedException {
        MainActivity main = start(standIn, "gwen");
        Intent intent = open(main, "daltador://daltador.tv/p/alice+r001");
        ReplayActivity replay = Robolectric.buildActivity(ReplayActivity.class, intent).setup().get();
        View root = replay.getWindow().getDecorView();
        // The page shows 230 views, while the server then reports 231. So opening the replay
        // counted exactly one watch after the count was loaded.
        waitForTexts(root, "Alice", "230");
        assertEquals("231", ask(ReplayDetailQuery.builder().permlink("alice+r001").build())
                .pastBroadcastV2().fragments().replayFragment().viewCount());
        // The regex keeps the path segment after /vod/. For example, …/vod/alice+r001/… yields
        // alice+r001, proving the player streams this replay.
        assertEquals("alice+r001", replay.getPlaybackUrl().replaceAll(".*/vod/([^/]*)/.*", "$1"));

        replay.findViewById(R.id.follow_btn).performClick();
        waitFor(() -> ask(ReplayUserQuery.builder().username("alice").build()).user().fragments().replayUserFragment().isFollowing());
    }

    /** Alice's own channel in the player, its replay tab, once the rows are there. */
    static RecyclerView myReplays(MainActivity main) {
        // Posting PlayEvent on the default EventBus opens the channel in the player.
        EventBus.getDefault().post(new PlayEvent("Alice"));
        // Looked up without waiting, so it assumes the replay tab exists once the event has been
        // posted.
        PlayerReplayFragment tab = ClipTest.find(main.getPlayerFragment().getChildFragmentManager().getFragments(), PlayerReplayFragment.class);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_replay);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && ClipTest.row(list, 0) != null);
        return list;
    }

    static void rowMenu(MainActivity main, int item) {
        RecyclerView list = myReplays(main);
        // Opens the row's more menu; the menu items live in the fragment's popup, not in the row.
        ClipTest.row(list, 0).findViewById(R.id.moreEditTV).performClick();
        PlayerReplayFragment tab = ClipTest.find(main.getPlayerFragment().getChildFragmentManager().getFragments(), PlayerReplayFragment.class);
        // The item is looked up in the popup that the click just showed, so this must follow the
        // moreEditTV click.
        tab.getTopListTimePopup().findViewById(item).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded
    public void ownerEditsTitleCategoryAndThumbnailThenDeletes() throws Exception {
        MainActivity main = start(standIn, "alice");
        rowMenu(main, R.id.editLayout);
        ReplayEditActivity edit = Robolectric.buildActivity(ReplayEditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText title = edit.findViewById(R.id.titleEdit);
        // Waits for the replay's current title to load, so the new text is not overwritten when
        // the loaded title arrives.
        waitFor(() -> "Monday runs".equals(title.getText().toString()));
        title.setText("Tuesday runs");
        // Drains the main looper so the edit screen handles the text change before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        edit.findViewById(R.id.categoryLayout).performClick();
        ChoiceCategoryDialog categories = ClipTest.fragment(edit, ChoiceCategoryDialog.class);
        RecyclerView rows = categories.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++)
            if (ClipTest.row(rows, i) != null && waitForTexts(ClipTest.row(rows, i)).contains("Cooking")) ClipTest.row(rows, i).performClick();

        // a new thumbnail: picked from the gallery, cropped, uploaded
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // resetTv is tapped before uploadImgLayout, the step that leads on to the image chooser.
        edit.findViewById(R.id.resetTv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.uploadImgLayout).performClick();
        // Polls until the chooser appears as an AppCompat AlertDialog; the item click after it
        // picks the second entry, position 1.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        File picked = new File(edit.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 342×196 PNG is written, because in NATIVE graphics mode the picked image is
            // actually decoded.
            Bitmap.createBitmap(342, 196, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the gallery pick with the file. The edit screen then starts a crop, which is
        // answered with the same file under uCrop's output URI extra.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(picked)));
        // The cover shown and the save button enabled mean the cropped image was accepted and
        // uploaded.
        waitFor(() -> edit.findViewById(R.id.coverImg).getVisibility() == View.VISIBLE && edit.findViewById(R.id.bottomTv).isEnabled());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.findViewById(R.id.bottomTv).performClick();
        // Saving closes the edit screen; the server is only checked after that, so the save has
        // finished.
        waitFor(edit::isFinishing);
        go.daltador.fragment.ReplayFragment saved = ask(ReplayDetailQuery.builder().permlink("alice+r001").build()).pastBroadcastV2().fragments().replayFragment();
        assertEquals("Tuesday runs", saved.title());
        assertEquals(20, saved.category().backendID());
        // The thumbnail must now point into the server's /files/uploads/ area; the URL is the
        // failure message.
        assertTrue(saved.thumbnailUrl(), saved.thumbnailUrl().contains("/files/uploads/"));

        // rowMenu reopens the channel's replay list, so the first row is still this replay.
        rowMenu(main, R.id.deleteLayout);
        // Polls until the permlink resolves to no replay.
        waitFor(() -> ask(ReplayDetailQuery.builder().permlink("alice+r001").build()).pastBroadcastV2() == null);
    }
}
