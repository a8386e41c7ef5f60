/*
 * Checks the three ranges of the player's contributors tab against donations made just before
 * watching. Two new donations are posted as dave, then his totals are read from each tab's
 * fragment through see. The stream and all-time tabs must include his seed amount, while the month
 * tab counts only the new gifts.
 */
package io.daltador.events;

import static io.daltador.events.ChestTest.click;
import static io.daltador.events.ChestTest.post;
import static io.daltador.events.ChestTest.see;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.live.view.fragment.PlayerContributorFragment;

/** The player's contributors tab, this stream's, this month's and all-time contributors of the channel. */
@RunWith(RobolectricTestRunner.class)
public class ContributorsTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void tabsShowTheStreamTheMonthAndAllTime() throws Exception {
        // dave gave 100 on alice's stream in the seed (long ago); now 5 more on it and 1 on her replay
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+e7f1\", type: LEMON, count: 5}) { err { code } } }");
        post(standIn, "dave", "mutation { donate(input: {permlink: \"alice+r001\", type: LEMON, count: 1}) { err { code } } }");
        MainActivity activity = ChestTest.watchAlice(standIn, "dave");
        // click finds the tab's label by its string and clicks its nearest clickable ancestor. The
        // contributors fragment is then taken from the player fragment's children, and if there
        // are several the last match wins.
        click(activity.getPlayerFragment().getView(), activity.getString(R.string.top_contributors));
        PlayerContributorFragment tab = null;
        for (Fragment f : activity.getPlayerFragment().getChildFragmentManager().getFragments())
            if (f instanceof PlayerContributorFragment) tab = (PlayerContributorFragment) f;
        View stream = tab.getView().findViewById(R.id.stream);
        assertTrue(stream.isSelected());
        // The stream tab adds the seed's 100 and today's 5 for 105.0; the 1 sent on the replay's
        // permlink belongs to a different stream and is left out.
        see(tab.getFragment1().getView(), "Dave", "105.0");
        tab.getView().findViewById(R.id.month).performClick();
        // The month tab counts only this month's gifts, 5 + 1 = 6.0.
        see(tab.getFragment2().getView(), "Dave", "6.0");
        tab.getView().findViewById(R.id.all).performClick();
        // The all-time tab counts everything, 100 + 5 + 1 = 106.0, and its button ends up
        // selected.
        see(tab.getFragment3().getView(), "Dave", "106.0");
        assertTrue(tab.getView().findViewById(R.id.all).isSelected());
    }
}
