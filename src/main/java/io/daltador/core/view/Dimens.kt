package io.daltador.core.view

/**
 * dp in whole pixels, as Int.dp.
 */
fun getDp(value: Int): Int = value.dp
