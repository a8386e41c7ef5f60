// Stand-in for the Facebook SDK (com.facebook.share.widget, facebook-share), a service not reachable here:
// hands the link and quote to the installed Facebook app's share screen (the app only offers this
// when that app is installed).
package com.facebook.share.widget;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private ShareDialog() {
    }

    public static void show(Fragment fragment, ShareLinkContent content) {
        String text = content.getQuote() == null ? "" : content.getQuote();
        if (content.getContentUrl() != null) {
            text = text.isEmpty() ? content.getContentUrl().toString() : text + "\n" + content.getContentUrl();
        }
        // With no Facebook app installed this throws ActivityNotFoundException, where the SDK
        // would fall back to a web dialog.
        fragment.startActivity(new Intent(Intent.ACTION_SEND)
                .setPackage("com.facebook.katana")
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text));
    }
}
