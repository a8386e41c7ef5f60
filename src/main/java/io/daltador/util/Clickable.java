/*
 * A text span that makes a link inside a stream activity tappable and styles it. On a tap it hides
 * the player's input and accepts the url only if it fully matches the http or https pattern. It
 * then either posts a PlayEvent for a one-segment link under REDIRECT_URL, or opens the url
 * through an ACTION_VIEW intent.
 */
package io.daltador.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.activity.live.StreamBaseActivity;
import io.daltador.eventbus.PlayEvent;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

class Clickable extends ClickableSpan implements View.OnClickListener {
    private StreamBaseActivity mActivity;
    private String url;

    protected Clickable(StreamBaseActivity activity, String url) {
        this.mActivity = activity;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        v.setTag("false");
        if (mActivity.getPlayerFragment() != null) {
            mActivity.getPlayerFragment().hideInput();
        }
        String pattern1 = "http://[a-zA-Z0-9+&@#/%?=~_\\-|!:,.;]*[a-zA-Z0-9+&@#/%=~_|]";
        String pattern2 = "https://[a-zA-Z0-9+&@#/%?=~_\\-|!:,.;]*[a-zA-Z0-9+&@#/%=~_|]";
        Pattern pat1 = Pattern.compile(pattern1);
        Pattern pat2 = Pattern.compile(pattern2);
        // Both checks use matches(), so the whole url must fit a pattern. A url ending in a
        // period, comma or question mark fails, and the tap then does nothing.
        boolean m1 = pat1.matcher(url).matches();
        boolean m2 = pat2.matcher(url).matches();
        if (m1 || m2) {
            Uri parse = Uri.parse(url);
            if (url.startsWith(DaltaDorConstant.REDIRECT_URL) && parse.getPathSegments().size() == 1) {
                String lastPathSegment = parse.getLastPathSegment();
                EventBus.getDefault().post(new PlayEvent(lastPathSegment));
            } else {
                DaltaDorApp.startNew = true;
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Sets the link colour from resources and removes the underline.
        ds.setColor(ContextCompat.getColor(mActivity, R.color.link));
        ds.setUnderlineText(false);
    }
}
