// Stand-in for Play In-App Review (com.google.android.play.core.review, com.google.android.play:review),
// a service not reachable here: hands out the review manager.
package com.google.android.play.core.review;

import android.content.Context;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    /**
     * The context is ignored here.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
