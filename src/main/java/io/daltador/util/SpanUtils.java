package io.daltador.util;

import android.text.SpannableStringBuilder;

/**
 * Builder for styled text.
 */
public class SpanUtils extends SpannableStringBuilder {
}
