// Stand-in for Play In-App Review (com.google.android.play.core.review, com.google.android.play:review),
// a service not reachable here: the ticket for one review flow.
package com.google.android.play.core.review;

/**
 * Carries nothing in this stub.
 */
public final class ReviewInfo {
    ReviewInfo() {
    }
}
