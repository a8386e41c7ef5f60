// Stand-in for Play In-App Review (com.google.android.play.core.review, com.google.android.play:review),
// a service not reachable here. As the API documents, a launched flow completes whether or not
// the review card was shown (Play decides, and tells the app nothing); with no Play Store here it
// is never shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    ReviewManager() {
    }

    /**
     * This always succeeds here, while the library's request can fail when the Play Store is
     * unavailable.
     */
    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forResult(null);
    }
}
