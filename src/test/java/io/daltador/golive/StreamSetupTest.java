package io.daltador.golive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import go.daltador.MeDashboardQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.activity.live.AVStreamingActivity;
import io.daltador.activity.live.GoLIveActivity;
import io.daltador.activity.live.StreamSetupActivity;
import io.daltador.activity.live.activity.ChoiceCategoryActivity;
import io.daltador.activity.live.activity.PermissonsActivity;
import io.daltador.network.ApiClient;
import io.daltador.util.UserUtil;

/** Me → Go live → permissions → stream setup, saved on the stand-in server, then the stream key. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StreamSetupTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Opens the next activity the given one started. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks that the intent targets the expected class before building it, so a wrong screen
        // fails here and not at a later step.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks as a user would, once the previous click's debounce has passed. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener ran, so a view without one fails
        // the assertion.
        assertTrue(view.performClick());
    }

    /** Waits for a list row showing the text and taps it. */
    static void tapRow(View root, String text) {
        // A one-element array lets the lambda store the match, since a local it captures must be
        // effectively final.
        View[] found = new View[1];
        MainActivityTest.waitFor(() -> (found[0] = find(root, text)) != null);
        View row = found[0];
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
    }

    static View find(View view, String text) {
        // Depth first: the view itself, then its children in order. The first TextView whose text
        // contains the string wins, so a short text can match a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof RecyclerView) {
            // A RecyclerView creates rows only after measure and layout, so it is given a fixed
            // 1080×1920 size before its children are searched.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    static View dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Single-choice bottom sheets are found by the BottomSingleItemDialog tag, and rows are
        // searched in the dialog's own window.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BottomSingleItemDialog")).getDialog().getWindow().getDecorView();
    }

    /** The user opens stream setup for a camera (or screen) broadcast, all permissions granted. */
    static StreamSetupActivity openSetup(StandInServer standIn, String user, int kind) {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login(user, user + "-pass"));
        // Granting these ahead of time lets the permissions screen go straight on to stream setup,
        // which next asserts below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = MainActivityTest.launch();
        // Waits for the logged-in user to load before the clicks on the Me tab.
        MainActivityTest.waitFor(() -> UserUtil.getInstance().getUser() != null);
        click(main.findViewById(R.id.profile_layout));
        click(main.findViewById(R.id.go_liveLayout));
        GoLIveActivity goLive = next(main, GoLIveActivity.class);
        // kind is the id of the layout to click, to_face_liveLayout for a camera broadcast or
        // to_scrren_liveLayout for a screen broadcast.
        click(goLive.findViewById(kind));
        // The permissions screen is built only to obtain the stream setup intent it starts.
        return next(next(goLive, PermissonsActivity.class), StreamSetupActivity.class);
    }

    @Test
    public void setsUpAndGoesLive() throws Exception {
        StreamSetupActivity setup = openSetup(standIn, "dave", R.id.to_face_liveLayout);
        View root = setup.getWindow().getDecorView(), start = setup.findViewById(R.id.bottomTv);
        MainActivityTest.waitForTexts(root, setup.getString(R.string.family_friendly));
        assertFalse(start.isEnabled()); // dave has no template yet

        ((EditText) setup.findViewById(R.id.titleEdit)).setText("Tea time");
        // The counter shows the title length over the 100 limit: "Tea time" is 8 characters.
        assertEquals("8/100", ((TextView) setup.findViewById(R.id.titleCountTv)).getText().toString());
        click(setup.findViewById(R.id.languageRelayout));
        tapRow(dialog(setup), "English");
        click(setup.findViewById(R.id.tagLayout));
        tapRow(dialog(setup), "cooking");
        // The tag sheet closes through its done button after the tap, unlike the language sheet.
        click(dialog(setup).findViewById(R.id.doneTv));
        assertFalse(start.isEnabled()); // no category yet

        click(setup.findViewById(R.id.categoryLayout));
        click(dialog(setup).findViewById(R.id.toChoiceCategoryLayout));
        Intent search = shadowOf(setup).getNextStartedActivity();
        ChoiceCategoryActivity categories = Robolectric.buildActivity(ChoiceCategoryActivity.class, search).setup().get();
        ((EditText) categories.findViewById(R.id.search_view)).setText("cook");
        ((EditText) categories.findViewById(R.id.search_view)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapRow(categories.getWindow().getDecorView(), "Cooking");
        // The category screen's result is handed back by hand, because Robolectric does not
        // deliver it.
        shadowOf(setup).receiveResult(search, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("Cooking", ((TextView) setup.findViewById(R.id.categoryTv)).getText().toString());
        assertTrue(start.isEnabled());

        // Thumbnail: a photo from the gallery, cropped, uploaded to the stand-in.
        File photo = new File(setup.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(setup.findViewById(R.id.uploadImgLayout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(setup).receiveResult(shadowOf(setup).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The setup screen then starts the uCrop activity with that picture, and its result is
        // delivered the same way.
        Intent crop = shadowOf(setup).getNextStartedActivity();
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(setup).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        MainActivityTest.waitFor(() -> setup.findViewById(R.id.uploadImgLayout).getVisibility() == View.GONE); // the uploaded picture shows

        click(start);
        MainActivityTest.waitFor(() -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent live = shadowOf(setup).getNextStartedActivity();
        assertEquals(AVStreamingActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("PUBLISH_URL"), live.getStringExtra("PUBLISH_URL").matches("rtmp://127\\.0\\.0\\.1:\\d+/live/\\w+"));

        // The saved template is read back with a fresh dashboard query that blocks until the first
        // response.
        MeDashboardQuery.StreamTemplate saved = Rx2Apollo.from(ApiClient.getApolloClient(setup).query(MeDashboardQuery.builder().build()))
                .blockingFirst().getData().me().private_().streamTemplate();
        assertEquals("Tea time", saved.title());
        assertEquals("Cooking", saved.category().title());
        // The language is stored by its id, not its name.
        assertEquals("language: 1", saved.language().id());
        assertEquals(List.of("cooking"), saved.tags());
        assertTrue(saved.thumbnailUrl(), saved.thumbnailUrl().contains("/files/uploads/"));
    }
}
