package io.daltador.money;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.apollographql.apollo.rx2.Rx2Apollo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import go.daltador.GetBadgesQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.MainActivityTest;
import io.daltador.network.ApiClient;
import io.daltador.profile.view.BadgesManagementActivity;
import io.daltador.util.UserUtil;

/** Me → My badge lists the user's badges with their SVG images and wears a chosen set. */
@RunWith(RobolectricTestRunner.class)
public class BadgesTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void wearsAChosenBadge() throws InterruptedException {
        UserUtil.getInstance().setLoginToken(RuntimeEnvironment.getApplication(), standIn.server.state().login("alice", "alice-pass"));
        MainActivity main = MainActivityTest.launch();
        main.findViewById(R.id.profile_layout).performClick();
        // The badge entry is only usable once the profile page has loaded, so the wait is for it
        // to be shown, not merely inflated.
        waitFor(() -> main.findViewById(R.id.my_badge) != null && main.findViewById(R.id.my_badge).isShown());
        main.findViewById(R.id.my_badge).performClick();
        // Robolectric records the started intent instead of opening the screen, so the test builds
        // the badge activity itself from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        BadgesManagementActivity badges = Robolectric.buildActivity(BadgesManagementActivity.class, intent).setup().get();
        View root = badges.getWindow().getDecorView();
        waitForTexts(root, "Here from the start", "Won the wheel", " (1/3) ");

        RecyclerView list = root.findViewById(R.id.badgesRV);
        // A PictureDrawable in the first row's image shows the SVG was fetched and rendered before
        // any checkbox is touched.
        waitFor(() -> ((ImageView) GiftTest.row(list, 0).findViewById(R.id.badgeIV)).getDrawable() instanceof PictureDrawable);
        ((CheckBox) GiftTest.row(list, 1).findViewById(R.id.badgeCheckbox)).setChecked(true);
        assertTrue(waitForTexts(root, " (2/3) ").contains(" (2/3) "));
        root.findViewById(R.id.confirmBtn).performClick();
        waitFor(badges::isFinishing);

        List<GetBadgesQuery.Badge> stored = Rx2Apollo.from(ApiClient.getApolloClient(RuntimeEnvironment.getApplication())
                .query(new GetBadgesQuery())).blockingFirst().getData().me().private_().badges();
        // Index 1 is the row whose checkbox was ticked, so this expects the server to list badges
        // in the order the screen shows them.
        assertEquals(true, stored.get(1).wore());
    }
}
