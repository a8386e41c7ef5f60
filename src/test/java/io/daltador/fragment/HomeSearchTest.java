package io.daltador.fragment;

import static io.daltador.activity.MainActivityTest.launch;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.media3.session.MediaSession;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.MainActivity;
import io.daltador.adapter.CategoryPagerAdapter;

/** Jobs 2 and 3: browse the home tab by category, and search from its search icon. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Releases the playback service's session, whose id a second launch in this process would reuse. */
    @After
    public void releaseSessions() throws ReflectiveOperationException {
        Field sessions = MediaSession.class.getDeclaredField("SESSION_ID_TO_SESSION_MAP");
        sessions.setAccessible(true);
        for (MediaSession s : new ArrayList<>(((Map<String, MediaSession>) sessions.get(null)).values())) s.release();
    }

    @Test
    public void categoryTabShowsOnlyItsStreams() throws InterruptedException {
        MainActivity activity = launch();
        waitForTexts(activity.getWindow().getDecorView(), "Retro Games");
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        for (int i = 0; i < home.mTab.getTabCount(); i++)
            if ("Retro Games".contentEquals(home.mTab.getTabAt(i).getText())) home.mTab.getTabAt(i).select();
        View page = ((CategoryPagerAdapter) home.mViewPager.getAdapter()).getItem(home.mViewPager.getCurrentItem()).getView();
        List<String> texts = waitForTexts(page, "Any% practice");
        assertTrue(texts.toString(), texts.contains("Any% practice"));
        assertFalse(texts.toString(), texts.contains("Bread from scratch"));
    }

    @Test
    public void searchShowsChannelsAndCategoriesOrNothing() throws InterruptedException {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        waitForTexts(root, "Retro Games");
        root.findViewById(R.id.search).performClick();
        waitForTexts(root);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("Search");

        search.mBinding.searchView.setText("al");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> texts = waitForTexts(search.getView(), "Alice", "All");
        assertTrue(texts.toString(), texts.contains("Alice") && texts.contains("All") && !texts.contains("Bob"));

        search.mBinding.searchView.setText("zzz");
        search.mBinding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        BaseQuickAdapter<?, ?> channels = (BaseQuickAdapter<?, ?>) search.mBinding.recyclerChannel.getAdapter();
        for (int i = 0; i < 100 && !channels.hasEmptyView(); i++) waitForTexts(root);
        assertTrue(channels.hasEmptyView());
        assertEquals(View.GONE, search.mBinding.channelTitle.getVisibility());
        assertEquals(View.GONE, search.mBinding.categoryTitle.getVisibility());
    }
}
