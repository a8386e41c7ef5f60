/*
 * Reports an item moved between two positions or removed at one.
 */
package io.daltador.adapter.notifications;

public interface ItemTouchMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);

    boolean onItemRemove(int position);
}
