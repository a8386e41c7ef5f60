/*
 * Unit conversions on Int, using display metrics read lazily from the app context on first use.
 */
package io.daltador.core.view

import android.util.TypedValue

import io.daltador.DaltaDorApp

val context by lazy { DaltaDorApp.getContext() }
val displayMetrics by lazy { context.resources.displayMetrics }

inline val Int.dp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(), displayMetrics
    ).toInt()

/**
 * Reverse of dp: divides by density and truncates, so 3.px at density 2.0 gives 1.
 */
inline val Int.px
    get() = (this / displayMetrics.density).toInt()

inline val Int.sp
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, toFloat(), displayMetrics
    )
