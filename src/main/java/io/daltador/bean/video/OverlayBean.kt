/*
 * Immutable overlay record: an id, float start and end, and a color.
 */
package io.daltador.bean.video

data class OverlayBean(
    val id: Int,
    val start: Float,
    val end: Float,
    val color: Int
)
