package io.daltador.clips;

import static io.daltador.activity.MainActivityTest.waitFor;
import static io.daltador.activity.MainActivityTest.waitForTexts;
import static io.daltador.clips.ReplayTest.ask;
import static io.daltador.clips.ReplayTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.safetynet.SafetyNet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import go.daltador.ClipByIDQuery;
import go.daltador.TopClipCommentQuery;
import io.daltador.R;
import io.daltador.StandInServer;
import io.daltador.activity.ClipMgtActivity;
import io.daltador.activity.ClipPlayActivity;
import io.daltador.activity.MainActivity;
import io.daltador.fragment.ClipCommentFragment;
import io.daltador.fragment.ClipCommentOptionFragment;
import io.daltador.fragment.ClipMeFragment;
import io.daltador.fragment.ClipOptionFragment;

/** My clips and highlights, playing them, voting, picking, deleting and comments. */
@RunWith(RobolectricTestRunner.class)
public class ClipTest {
    /**
     * A new StandInServer per test instance, and so per test method, keeps the seeded clips and
     * comments unchanged between tests.
     */
    @Rule
    public StandInServer standIn = new StandInServer();

    /** Me → Clip management. */
    static ClipMgtActivity clipManagement(MainActivity main) {
        // Opens the profile tab. clip_mgt is only inflated after that, hence the poll for it
        // before clicking.
        main.findViewById(R.id.profile_layout).performClick();
        waitFor(() -> main.findViewById(R.id.clip_mgt) != null);
        main.findViewById(R.id.clip_mgt).performClick();
        // The click does not create ClipMgtActivity by itself; the started intent is taken from
        // MainActivity's shadow and the activity is built from it.
        return Robolectric.buildActivity(ClipMgtActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The list of the tab (0 highlights of me, 1 clips by me), once loaded. */
    static RecyclerView tab(ClipMgtActivity mgt, int tab) {
        List<Fragment> tabs = new ArrayList<>();
        // The ClipMeFragment instances are kept in fragment-manager order, and index 0 and 1 are
        // taken as the highlights and clips-made tabs in that order.
        for (Fragment f : mgt.getSupportFragmentManager().getFragments()) if (f instanceof ClipMeFragment) tabs.add(f);
        RecyclerView list = tabs.get(tab).requireView().findViewById(R.id.recycler_clip);
        // Waits for both data in the adapter and a bound first row, since items can be counted
        // before any view holder exists.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && row(list, 0) != null);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Scrolling only requests a position; the fixed 1080×1920 measure and layout that follow
        // make RecyclerView actually bind holders for it. Without them
        // findViewHolderForAdapterPosition finds nothing. A position that is still not bound
        // yields null, which lets callers poll with waitFor.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Opens the first clip of my highlights in the clip player. */
    static ClipPlayActivity playFirstHighlight(MainActivity main) {
        ClipMgtActivity mgt = clipManagement(main);
        row(tab(mgt, 0), 0).performClick();
        return Robolectric.buildActivity(ClipPlayActivity.class, shadowOf(mgt).getNextStartedActivity()).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // The lambda inside waitFor cannot hand its result out, so once the poll succeeds the
        // lookup is repeated to return the fragment.
        waitFor(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    static <T extends Fragment> T fragment(Fragment parent, Class<T> type) {
        // Same as the activity version, but it searches a fragment's child manager. Sheets opened
        // from within a fragment, such as the comment option sheet, are found there.
        waitFor(() -> find(parent.getChildFragmentManager().getFragments(), type) != null);
        return find(parent.getChildFragmentManager().getFragments(), type);
    }

    static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        // Returns the first match in list order, or null when none is present, so it can be used
        // without waiting where a fragment's absence is the expected result.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static ClipByIDQuery.Clip clip(String id) {
        // Reads the clip fresh from the network. Tests treat a null result as the clip having been
        // deleted.
        return ask(ClipByIDQuery.builder().id(id).isLoggedIn(true).build()).clip();
    }

    @Test
    public void clipManagementListsMyHighlightsAndMyClips() {
        ClipMgtActivity mgt = clipManagement(start(standIn, "alice"));
        assertEquals("the skip", ((TextView) row(tab(mgt, 0), 0).findViewById(R.id.description)).getText().toString());
        assertEquals("perfect loaf", ((TextView) row(tab(mgt, 1), 0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void playsAHighlightCountsTheViewVotesUnpicksAndDeletes() throws InterruptedException {
        ClipPlayActivity play = playFirstHighlight(start(standIn, "alice"));
        RecyclerView clips = play.findViewById(R.id.recycler_clip);
        waitForTexts(play.getWindow().getDecorView(), "the skip");
        // The server's view count must reach 18, proving that opening the player recorded a view.
        waitFor(() -> clip("901").fragments().clipFragment().views() == 18);

        row(clips, 0).findViewById(R.id.upvote_count).performClick();
        waitFor(() -> Boolean.TRUE.equals(clip("901").fragments().clipFragment().hasUpvoted()));
        // The count on the row reads 2 once the server shows the upvote.
        assertEquals("2", ((TextView) row(clips, 0).findViewById(R.id.upvote_count)).getText().toString());

        // Sets up the next reCAPTCHA to succeed. Without it the pick toggle fails, as
        // unsolvedRecaptchaKeepsTheHighlightPicked shows.
        SafetyNet.solveNextRecaptchaForTests("solved");
        row(clips, 0).findViewById(R.id.picked).performClick();
        // Tapping picked on a picked highlight unpicks it, and only after the reCAPTCHA has been
        // passed.
        waitFor(() -> !clip("901").fragments().clipFragment().picked());

        play.findViewById(R.id.more_btn).performClick();
        fragment(play, ClipOptionFragment.class).requireView().findViewById(R.id.clip_delete).performClick();
        // Polls until the by-ID query finds no clip.
        waitFor(() -> clip("901") == null);
    }

    @Test
    public void unsolvedRecaptchaKeepsTheHighlightPicked() {
        ClipPlayActivity play = playFirstHighlight(start(standIn, "alice"));
        RecyclerView clips = play.findViewById(R.id.recycler_clip);
        waitFor(() -> row(clips, 0) != null);
        row(clips, 0).findViewById(R.id.picked).performClick();
        // With no solved reCAPTCHA set up, the tap ends in the recaptcha_err toast, and the
        // server's pick flag stays true.
        waitFor(() -> play.getString(R.string.recaptcha_err).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(clip("901").fragments().clipFragment().picked());
    }

    @Test
    public void commentsShowTopAndRepliesAndAreLeftButNotEmpty() throws InterruptedException {
        ClipCommentFragment comments = openComments(playFirstHighlight(start(standIn, "alice")), 0);
        View sheet = comments.requireView();
        RecyclerView list = sheet.findViewById(R.id.recycler_comment);
        // Replies are hidden until the reply area of the top comment is tapped; the reply text
        // appearing proves they loaded.
        row(list, 0).findViewById(R.id.reply_lay).performClick();
        waitForTexts(sheet, "frame-perfect jump");

        EditText input = sheet.findViewById(R.id.input);
        // A whitespace-only message is sent first and must be dropped.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Thread.sleep(600); // past the send button's fast-click guard
        input.setText("thanks all");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The clip's top-level list goes from the one seeded comment to two. If the blank message
        // had been posted there would be three.
        waitFor(() -> comments().size() == 2);
    }

    @Test
    public void theStreamerLikesUnlikesDeletesHerCommentAndMutesACommenter() throws InterruptedException {
        ClipPlayActivity play = playFirstHighlight(start(standIn, "alice"));
        ClipCommentFragment comments = openComments(play, 0);
        RecyclerView list = comments.requireView().findViewById(R.id.recycler_comment);
        TextView like = row(list, 0).findViewById(R.id.like_count);
        like.performClick();
        // Also waits for the like button to be enabled again, so the second tap is not swallowed
        // while the first request is pending.
        waitFor(() -> likers("cm1").contains("alice") && like.isEnabled());
        // Index 1 of getCompoundDrawables is the top drawable; it must have been created from the
        // liked-heart resource.
        assertEquals(R.drawable.ic_heart_daltador_new, shadowOf(((TextView) row(list, 0).findViewById(R.id.like_count)).getCompoundDrawables()[1]).getCreatedFromResId());
        row(list, 0).findViewById(R.id.like_count).performClick();
        waitFor(() -> !likers("cm1").contains("alice"));

        EditText input = comments.requireView().findViewById(R.id.input);
        input.setText("thanks all");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The cleared input shows the send went through; the new comment then has to reach row 0.
        waitFor(() -> input.getText().length() == 0);
        waitFor(() -> "thanks all".equals(text(row(list, 0)))); // at the top, scrolled to as a user would

        option(comments, row(list, 0), R.id.delete);
        // After deleting her own comment one top-level comment is left, and row 0 no longer shows
        // it.
        waitFor(() -> comments().size() == 1 && !"thanks all".equals(text(row(list, 0))));

        option(comments, row(list, 0), R.id.delete_mute);
        // Deleting with mute on the remaining top comment leaves the server with no comments at
        // all, replies included, and an empty list on screen.
        waitFor(() -> standIn.server.state().all("comments").isEmpty() && list.getAdapter().getItemCount() == 0);
        // The commenter's username must be in the streamer's clipMuted list.
        assertTrue(standIn.server.state().user("alice").get("clipMuted").toString().contains("carol"));
    }

    @Test
    public void aViewerDeletesHisOwnReplyButMutesNobody() throws InterruptedException {
        MainActivity main = start(standIn, "dave");
        main.findViewById(R.id.following_layout).performClick();
        // The followed-clips entry is a sibling of the following list, so it is looked up through
        // that list's parent.
        View followedClips = ((View) main.findViewById(R.id.recycler_follow).getParent()).findViewById(R.id.clip_lay);
        waitFor(() -> followedClips.getVisibility() == View.VISIBLE);
        followedClips.performClick();
        ClipPlayActivity play = Robolectric.buildActivity(ClipPlayActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Position 1 is used because the doc comment of openComments names clip 901, and its
        // comments are the ones checked here.
        ClipCommentFragment comments = openComments(play, 1); // 902 of bob heads dave's followed clips
        RecyclerView list = comments.requireView().findViewById(R.id.recycler_comment);
        row(list, 0).performLongClick();
        // A long press on someone else's comment must open no sheet. The looper is drained so a
        // sheet that was wrongly posted would exist before the null check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, find(comments.getChildFragmentManager().getFragments(), ClipCommentOptionFragment.class));
        row(list, 0).findViewById(R.id.reply_lay).performClick();
        waitForTexts(comments.requireView(), "frame-perfect jump");
        // With replies expanded, row 1 is the viewer's own reply.
        row(list, 1).performLongClick();
        View sheet = fragment(comments, ClipCommentOptionFragment.class).requireView();
        // For a viewer, the option sheet hides delete-and-mute and offers only delete.
        assertEquals(View.GONE, sheet.findViewById(R.id.delete_mute).getVisibility());
        sheet.findViewById(R.id.delete).performClick();
        // After the reply is deleted, the server keeps a single comment and the list shows one
        // row.
        waitFor(() -> standIn.server.state().all("comments").size() == 1 && list.getAdapter().getItemCount() == 1);
    }

    /** The comments of the clip at this position (clip 901, headed by "how?!"). */
    static ClipCommentFragment openComments(ClipPlayActivity play, int position) {
        RecyclerView clips = play.findViewById(R.id.recycler_clip);
        // Polls for the clip row, since the player binds it asynchronously.
        waitFor(() -> row(clips, position) != null);
        row(clips, position).findViewById(R.id.comment_count).performClick();
        ClipCommentFragment comments = fragment(play, ClipCommentFragment.class);
        RecyclerView list = comments.requireView().findViewById(R.id.recycler_comment);
        // Returns only once the seeded top comment "how?!" is shown in row 0.
        waitFor(() -> "how?!".equals(text(row(list, 0))));
        return comments;
    }

    /** Long-presses a comment and picks an action of its option sheet. */
    static void option(ClipCommentFragment comments, View comment, int action) {
        comment.performLongClick();
        fragment(comments, ClipCommentOptionFragment.class).requireView().findViewById(action).performClick();
    }

    static String text(View row) {
        // Returns null for an unbound row instead of throwing, so it can sit inside waitFor
        // lambdas while the list is still loading.
        return row == null ? null : ((TextView) row.findViewById(R.id.content)).getText().toString();
    }

    List<String> likers(String id) {
        // Reads the likers straight from the server record of that comment id. The cast is
        // unchecked, and the result is null when no comment has that id.
        for (java.util.Map<String, Object> c : standIn.server.state().all("comments")) if (id.equals(c.get("id"))) return (List<String>) c.get("likers");
        return null;
    }

    static List<TopClipCommentQuery.List1> comments() {
        // The latest top-level comments of clip 901 as the server reports them; replies are not in
        // this list.
        return ask(TopClipCommentQuery.builder().id("901").build()).clip().latest().list();
    }
}
