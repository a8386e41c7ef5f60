package io.daltador.fragment;

import static io.daltador.activity.MainActivityTest.launch;
import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.adapter.CategoryPagerAdapter;
import io.daltador.adapter.SearchCategoryAdapter;
import io.daltador.adapter.SearchChannelAdapter;
import io.daltador.eventbus.PlayEvent;
import io.daltador.util.AppSpUtil;

/** Browse the home tab by category, and search from its search icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /**
     * Filled only while this object is registered on the EventBus: one entry per PlayEvent, in the
     * order the events arrive.
     */
    private final List<String> played = new ArrayList<>();

    @Subscribe
    public void onPlayEvent(PlayEvent event) {
        played.add(event.displayname);
    }

    private static HomeFragment home(MainActivity activity) {
        // findFirst().get() throws if no HomeFragment is attached, which fails the test before any
        // step uses the fragment.
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    private static View currentPage(HomeFragment home) {
        // The page is the adapter's fragment at the pager's current index, so after a category
        // change this returns the newly selected page and not the one shown before.
        return ((CategoryPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem()).getView();
    }

    /** The list row (a child of the page's list) that shows the text. */
    private static View row(View page, String text) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Only children the list currently has are searched, so a row that is not bound is not
        // found and the helper ends in the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++)
            if (waitForTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in the list");
    }

    /** Opens the home tab's "Retro Games" category, as a user would: from the full grid under "More". */
    private static View retroGames(MainActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        // The category strip must show its names before More is tapped; the opened grid is then
        // checked for the same name.
        waitForTexts(root, "Retro Games");
        HomeFragment home = home(activity);
        home.mBtnMore.performClick();
        View grid = root.findViewById(R.id.category_lay);
        assertEquals(View.VISIBLE, grid.getVisibility());
        waitForTexts(grid, "Retro Games");
        row(grid, "Retro Games").performClick();
        // Choosing a category hides the grid again and moves the pager to that category.
        assertEquals(View.GONE, grid.getVisibility());
        List<String> texts = waitForTexts(currentPage(home), "Any% practice");
        assertTrue(texts.toString(), texts.contains("Any% practice"));
        // Bread from scratch belongs to another category, so its absence shows the page is
        // filtered and is not the full list.
        assertFalse(texts.toString(), texts.contains("Bread from scratch"));
        return currentPage(home);
    }

    @Test
    public void categoryTabShowsItsStreamsAndChoosingOnePlays() throws InterruptedException {
        View page = retroGames(launch());
        // Registered only around the click, so the play event from this tap is the only one
        // recorded.
        EventBus.getDefault().register(this);
        try {
            row(page, "Any% practice").performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Alice is the streamer of Any% practice, so exactly one play event names her.
        assertEquals(List.of("Alice"), played);
    }

    @Test
    public void blockingAStreamerHidesTheStream() throws InterruptedException {
        MainActivity activity = launch();
        View page = retroGames(activity);
        // The row's more button opens a menu fragment, which is found by the view it holds and not
        // by a tag.
        row(page, "Any% practice").findViewById(R.id.more_action_layout).performClick();
        waitForTexts(page);
        Fragment menu = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.streaming_tips_layout) != null).findFirst().get();
        menu.getView().findViewById(R.id.streaming_tips_layout).performClick();
        assertFalse(waitForTexts(page).contains("Any% practice"));
        // The block is also kept in the app's stored preferences, not only hidden from this page.
        assertTrue(AppSpUtil.hasContainsBlock("Alice"));
    }

    @Test
    public void searchShowsChannelsLiveStreamsAndCategoriesOrNothing() throws InterruptedException {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        waitForTexts(root, "Retro Games");
        root.findViewById(R.id.search).performClick();
        waitForTexts(root);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("Search");

        search.mBinding.searchView.setText("a");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchChannelAdapter channels = (SearchChannelAdapter) search.mBinding.recyclerChannel.getAdapter();
        SearchCategoryAdapter categories = (SearchCategoryAdapter) search.mBinding.recyclerCategory.getAdapter();
        waitFor(() -> !channels.getData().isEmpty());
        // Live channels come as their stream (Bob's by its title), the others as channels.
        assertEquals(List.of("Alice live", "Carol", "Dave", "Bob live"), channels.getData().stream()
                .map(c -> c.getUser().displayname() + (c.isLive() ? " live" : "")).collect(Collectors.toList()));
        // All leads the category results, and the test expects the other categories in exactly
        // this order.
        assertEquals(List.of("All", "Retro Games", "Just Chatting", "Late Night"),
                categories.getData().stream().map(c -> c.title()).collect(Collectors.toList()));

        search.mBinding.searchView.setText("zzz");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the channel adapter shows its empty view and both section titles are
        // hidden.
        waitFor(channels::hasEmptyView);
        assertEquals(View.GONE, search.mBinding.channelTitle.getVisibility());
        assertEquals(View.GONE, search.mBinding.categoryTitle.getVisibility());

        // The age-restricted category is not among the home tabs: choosing it adds its tab, behind the age dialog.
        search.mBinding.searchView.setText("late");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching late narrows the categories to one, so the list's first child is Late Night.
        waitFor(() -> categories.getData().size() == 1);
        waitForTexts(search.getView(), "Late Night");
        search.mBinding.recyclerCategory.getChildAt(0).performClick();
        HomeFragment home = home(activity);
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectXTagAgeDialog));
        // The new tab is appended at the end of the home tab strip, hence the last index.
        assertEquals("Late Night", home.mTab.getTabAt(home.mTab.getTabCount() - 1).getText().toString());
    }
}
