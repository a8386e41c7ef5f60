/*
 * Turns ItemTouchHelper's swipe into a horizontal scroll-reveal. Instead of removing rows, it
 * scrolls each itemView by the drag distance to expose content up to mDefaultScrollX pixels. Swipe
 * completion is prevented by unreachable thresholds. onChildDraw scrolls the row while it is
 * dragged, then holds it open or eases it back after release, and clearView settles the final
 * offset. Selecting a row closes other open rows. The state fields are shared by all rows, since
 * one callback serves the whole RecyclerView.
 */
package io.daltador.adapter.notifications;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.daltador.DaltaDorApp;
import io.daltador.R;

public class MyItemTouchHelperCallback extends ItemTouchHelper.Callback {
    /**
     * Scroll offset in pixels at which a row counts as fully open.
     */
    private final int mDefaultScrollX;
    /**
     * Row scroll captured when dX was last 0, used as the base so that a drag continues from an
     * already-open position.
     */
    private int mCurrentScrollX;
    /**
     * Set whenever dX is 0 and cleared on the first inactive frame, so the release snapshot is
     * taken once per gesture.
     */
    private boolean mFirstInactive;
    private final RecyclerView mRecyclerView;
    private int mCurrentScrollXWhenInactive;
    private float mInitXWhenInactive;
    public MyItemTouchHelperCallback(RecyclerView recyclerView, int scrollX) {
        mRecyclerView = recyclerView;
        mDefaultScrollX = scrollX;

    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Enables up/down drag and left/right swipe; onMove accepts every move without changing
        // any data.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A dX of 0 marks a gesture at rest, so the current scroll is captured as the base offset.
        if (dX == 0) {
            mCurrentScrollX = viewHolder.itemView.getScrollX();
            mFirstInactive = true;
        }
        if (isCurrentlyActive) {

            // A left swipe gives negative dX, so -dX adds to the scroll; for example, base 0 with
            // dX -120 scrolls the row to 120.
            viewHolder.itemView.scrollTo(mCurrentScrollX + (int) (-dX), 0);

            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.COLOR_2C2F33));
        } else {
            if (mFirstInactive) {
                mFirstInactive = false;
                mCurrentScrollXWhenInactive = viewHolder.itemView.getScrollX();
                mInitXWhenInactive = dX;
            }

            // After release, a row at or past the open offset stays there, because max stops it
            // from dropping below mDefaultScrollX as dX animates back toward 0.
            if (viewHolder.itemView.getScrollX() >= mDefaultScrollX) {
                viewHolder.itemView.scrollTo(Math.max(mCurrentScrollX + (int) (-dX), mDefaultScrollX), 0);
                viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.COLOR_2C2F33));
            } else {
                // Otherwise the scroll shrinks in proportion to dX. For example, scroll 60 at
                // release with dX -60 becomes 30 when dX is -30, and reaches 0 with dX.
                viewHolder.itemView.scrollTo((int) (mCurrentScrollXWhenInactive * dX / mInitXWhenInactive), 0);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // When the gesture ends, a row beyond the open offset snaps back to it, and a negative
        // scroll returns to 0. A position in between is kept with the normal background.
        if (viewHolder.itemView.getScrollX() > mDefaultScrollX) {
            viewHolder.itemView.scrollTo(mDefaultScrollX, 0);
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.COLOR_2C2F33));
        } else if(viewHolder.itemView.getScrollX() < 0) {
            viewHolder.itemView.scrollTo(0, 0);
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.gray_dark));
        } else
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.gray_dark));
    }

    /**
     * An unreachable velocity, and the matching threshold below, keep ItemTouchHelper from
     * finishing a swipe, so rows only scroll and onSwiped has nothing to handle.
     */
    @Override
    public float getSwipeEscapeVelocity(float defaultValue) {
        //禁止Escape
        return Integer.MAX_VALUE;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        //禁止Swipe
        return Integer.MAX_VALUE;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Other rows close only when a drag or swipe starts with a real holder; the idle state can
        // pass null.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            closeOtherItems(viewHolder);
        }
    }

    private void closeOtherItems(RecyclerView.ViewHolder viewHolder) {
        int count = mRecyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mRecyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(child);
            // Skips the selected row and rows already at rest, and resets the others to scroll 0
            // with the normal background. Only attached children are checked.
            if (holder != viewHolder && child.getScrollX() != 0) {
                child.scrollTo(0, 0);
                child.setBackgroundColor(ContextCompat.getColor(DaltaDorApp.getInstance(), R.color.gray_dark));
            }
        }
    }
}
