/*
 * Turns http and https URLs and @-handles inside a span into click targets on a shared builder.
 * Each method appends spanContent to ssb, then runs Linkify on spanContent to find matches as
 * URLSpans. It then copies each match range onto ssb as a Clickable or LinkClickable span carrying
 * the matched text. The URLSpans are added after the append, so only these click spans reach ssb.
 * Only the movement method is set on the TextView; its text is not assigned here.
 */
package io.daltador.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import go.daltador.fragment.PostUserFragment;

import io.daltador.R;
import io.daltador.activity.MainActivity;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.activity.live.floatingWindow.FloatWindowMsgAdapter;
import io.daltador.adapter.ChatMsgAdapter;
import io.daltador.bean.SCMessageItem;

import java.util.regex.Pattern;

public class LinkUtil {

  /**
   * Matches the scheme plus URL characters, and must end on a character other than ? - ! : , . ;
   * so a sentence-ending period is left out.
   */
  static final String HTTP = "http://[a-zA-Z0-9+&@#/%?=~_\\-|!:,.;]*[a-zA-Z0-9+&@#/%=~_|]";
  static final String HTTPS = "https://[a-zA-Z0-9+&@#/%?=~_\\-|!:,.;]*[a-zA-Z0-9+&@#/%=~_|]";
  private static final String USER = "@[A-Za-z0-9-_.]{1,18}[A-Za-z0-9]";

  public static void handleChatLink(StreamBaseActivity activity, PostUserFragment fragment, SpannableStringBuilder ssb, SpannableString spanContent, ChatMsgAdapter.ItemViewHolder holder, SCMessageItem item) {
    TextView content = (TextView) holder.getView(R.id.content);
    // start is the builder's length before the append and shifts offsets from spanContent into
    // ssb. For example, with ssb holding "Tom: " (5 characters), a link at 0..10 in spanContent
    // lands at 5..15.
    int start = ssb.length();
    ssb.append(spanContent);
    Linkify.addLinks(spanContent, Pattern.compile(HTTP), "http://");
    Linkify.addLinks(spanContent, Pattern.compile(HTTPS), "https://");
    // With a null scheme, the stored URL is the matched text itself, e.g. "@ann". The http and
    // https matches already begin with their scheme, so nothing is prepended.
    Linkify.addLinks(spanContent, Pattern.compile(USER), null);
    URLSpan[] urlSpans = spanContent.getSpans(0, spanContent.length(), URLSpan.class);
    for (URLSpan urlSpan : urlSpans) {
      int start1 = spanContent.getSpanStart(urlSpan) + start;
      int end1 = spanContent.getSpanEnd(urlSpan) + start;
      ssb.setSpan(new Clickable(activity, urlSpan.getURL()), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    // LinkMovementClickMethod is used here, not the platform LinkMovementMethod that the about and
    // comment variants use.
    content.setMovementMethod(LinkMovementClickMethod.getInstance());
  }

  /**
   * Floating-window variant with the same offset handling, but it builds LinkClickable from a
   * plain Context.
   */
  public static void handleChatLink(Context activity, PostUserFragment fragment, SpannableStringBuilder ssb, SpannableString spanContent, FloatWindowMsgAdapter.ItemViewHolder holder, SCMessageItem item) {
    TextView content = (TextView) holder.getView(R.id.content);
    int start = ssb.length();
    ssb.append(spanContent);
    Linkify.addLinks(spanContent, Pattern.compile(HTTP), "http://");
    Linkify.addLinks(spanContent, Pattern.compile(HTTPS), "https://");
    Linkify.addLinks(spanContent, Pattern.compile(USER), null);
    URLSpan[] urlSpans = spanContent.getSpans(0, spanContent.length(), URLSpan.class);
    for (URLSpan urlSpan : urlSpans) {
      int start1 = spanContent.getSpanStart(urlSpan) + start;
      int end1 = spanContent.getSpanEnd(urlSpan) + start;
      ssb.setSpan(new LinkClickable(activity, urlSpan.getURL()), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    content.setMovementMethod(LinkMovementClickMethod.getInstance());
  }

  public static void handleAboutLink(MainActivity activity, SpannableStringBuilder ssb, SpannableString spanContent, TextView content) {
    // Offsets are used unshifted, so they line up with ssb only when ssb was empty before this
    // append.
    ssb.append(spanContent);
    Linkify.addLinks(spanContent, Pattern.compile(HTTP), "http://");
    Linkify.addLinks(spanContent, Pattern.compile(HTTPS), "https://");
    Linkify.addLinks(spanContent, Pattern.compile(USER), null);
    URLSpan[] urlSpans = spanContent.getSpans(0, spanContent.length(), URLSpan.class);
    for (URLSpan urlSpan : urlSpans) {
      int start1 = spanContent.getSpanStart(urlSpan);
      int end1 = spanContent.getSpanEnd(urlSpan);
      ssb.setSpan(new Clickable(activity, urlSpan.getURL()), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    content.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
  }

  public static void handleClipCommentLink(Context context, SpannableStringBuilder ssb, SpannableString spanContent, TextView content) {
    // Uses the same unshifted offsets as handleAboutLink, with LinkClickable built from a Context
    // instead of Clickable.
    ssb.append(spanContent);
    Linkify.addLinks(spanContent, Pattern.compile(HTTP), "http://");
    Linkify.addLinks(spanContent, Pattern.compile(HTTPS), "https://");
    Linkify.addLinks(spanContent, Pattern.compile(USER), null);
    URLSpan[] urlSpans = spanContent.getSpans(0, spanContent.length(), URLSpan.class);
    for (URLSpan urlSpan : urlSpans) {
      int start1 = spanContent.getSpanStart(urlSpan);
      int end1 = spanContent.getSpanEnd(urlSpan);
      ssb.setSpan(new LinkClickable(context, urlSpan.getURL()), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    content.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
  }
}
