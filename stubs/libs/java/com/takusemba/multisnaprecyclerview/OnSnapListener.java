// Stand-in for MultiSnapRecyclerView (com.takusemba.multisnaprecyclerview.OnSnapListener); the
// served 1.3.3 is built on the pre-AndroidX RecyclerView.
package com.takusemba.multisnaprecyclerview;

public interface OnSnapListener {
    void snapped(int position);
}
