package io.daltador.fragment;

import static io.daltador.activity.MainActivityTest.launch;
import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.dialog.SelectXTagAgeDialog;
import io.daltador.adapter.CategoryPagerAdapter;
import io.daltador.eventbus.PlayEvent;
import io.daltador.util.AppSpUtil;

/** Jobs 2 and 3: browse the home tab by category, and search from its search icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    private final List<String> played = new ArrayList<>();

    @Subscribe
    public void onPlayEvent(PlayEvent event) {
        played.add(event.displayname);
    }

    private static HomeFragment home(MainActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    private static View currentPage(HomeFragment home) {
        return ((CategoryPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem()).getView();
    }

    /** The list row (a child of the page's list) that shows the text. */
    private static View row(View page, String text) throws InterruptedException {
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++)
            if (waitForTexts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError(text + " not in the list");
    }

    @Test
    public void categoryTabShowsItsStreamsAndChoosingOnePlays() throws InterruptedException {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        waitForTexts(root, "Retro Games");
        HomeFragment home = home(activity);
        home.mBtnMore.performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.category_lay).getVisibility());
        root.findViewById(R.id.close).performClick();
        for (int i = 0; i < home.mTab.getTabCount(); i++)
            if ("Retro Games".contentEquals(home.mTab.getTabAt(i).getText())) home.mTab.getTabAt(i).select();
        List<String> texts = waitForTexts(currentPage(home), "Any% practice");
        assertTrue(texts.toString(), texts.contains("Any% practice"));
        assertFalse(texts.toString(), texts.contains("Bread from scratch"));

        EventBus.getDefault().register(this);
        try {
            row(currentPage(home), "Any% practice").performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(List.of("Alice"), played);
    }

    @Test
    public void blockingAStreamerHidesTheStream() throws InterruptedException {
        MainActivity activity = launch();
        waitForTexts(activity.getWindow().getDecorView(), "All");
        View page = currentPage(home(activity));
        waitForTexts(page, "Bread from scratch");
        row(page, "Bread from scratch").findViewById(R.id.more_action_layout).performClick();
        waitForTexts(page);
        Fragment menu = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView().findViewById(R.id.streaming_tips_layout) != null).findFirst().get();
        menu.getView().findViewById(R.id.streaming_tips_layout).performClick();
        assertFalse(waitForTexts(page).contains("Bread from scratch"));
        assertTrue(AppSpUtil.hasContainsBlock("Bob"));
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
        // Alice and Bob are live (listed with their stream's category), Carol is not; "Late Night" is a category.
        List<String> texts = waitForTexts(search.getView(), "Alice", "Bob", "Carol", "Retro Games", "Late Night");
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice", "Bob", "Carol", "Retro Games", "Late Night")));

        search.mBinding.searchView.setText("zzz");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> channels = (BaseQuickAdapter<?, ?>) search.mBinding.recyclerChannel.getAdapter();
        waitFor(channels::hasEmptyView);
        assertEquals(View.GONE, search.mBinding.channelTitle.getVisibility());
        assertEquals(View.GONE, search.mBinding.categoryTitle.getVisibility());

        // The age-restricted category is not among the home tabs: choosing it adds its tab, behind the age dialog.
        search.mBinding.searchView.setText("late");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForTexts(search.getView(), "Late Night");
        ((ViewGroup) search.mBinding.recyclerCategory).getChildAt(0).performClick();
        HomeFragment home = home(activity);
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SelectXTagAgeDialog));
        assertEquals("Late Night", home.mTab.getTabAt(home.mTab.getTabCount() - 1).getText().toString());
    }
}
