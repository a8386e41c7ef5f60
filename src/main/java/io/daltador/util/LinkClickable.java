/*
 * A ClickableSpan for one URL, drawn in the app's link colour without an underline.
 */
package io.daltador.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import io.daltador.Constants.DaltaDorConstant;
import io.daltador.DaltaDorApp;
import io.daltador.R;
import io.daltador.eventbus.PlayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Clickable's link handling for text outside the player: a channel link of this service is
 * played in the app, any other web link opens outside it.
 */
class LinkClickable extends ClickableSpan {
    private final Context context;
    private final String url;

    LinkClickable(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        Uri uri = Uri.parse(url);
        // Only a link under REDIRECT_URL with exactly one path segment is played in the app, and
        // that segment goes into the PlayEvent. A longer path falls through to the web check.
        if (url.startsWith(DaltaDorConstant.REDIRECT_URL) && uri.getPathSegments().size() == 1) {
            EventBus.getDefault().post(new PlayEvent(uri.getLastPathSegment()));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            DaltaDorApp.startNew = true;
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default paint, which would use the theme's link colour and an underline.
        ds.setColor(ContextCompat.getColor(context, R.color.link));
        ds.setUnderlineText(false);
    }
}
