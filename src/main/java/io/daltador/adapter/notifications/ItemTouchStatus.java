/*
 * Lets a touch handler save a row's state from its holder and report removal of a position.
 */
package io.daltador.adapter.notifications;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchStatus {
    void onSaveItemStatus(RecyclerView.ViewHolder viewHolder);

    boolean onItemRemove(int position);

}
