/*
 * Lets callers fetch card views by position, the card count and the base elevation.
 */
package io.daltador.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {
    int MAX_ELEVATION_FACTOR = 8;
    float getBaseElevation();
    CardView getCardViewAt(int position);
    int getCount();
}
