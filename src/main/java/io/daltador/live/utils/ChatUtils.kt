/*
 * Breaks text at user-perceived character boundaries with a character BreakIterator, so an emoji
 * of several chars counts as one step.
 */
package io.daltador.live.utils

import java.text.BreakIterator

object ChatUtils {
    /**
     * emoji, length is 1
     */
    @JvmStatic
    fun getContentCodePoints(content: String?): List<Int> {
        val codePoints: MutableList<Int> = ArrayList()
        if (content != null) {
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(content)
            // Values are boundary offsets: "ab" yields 0, 1, 2, and null content yields an empty
            // list.
            var codePoint = iterator.first()
            while (codePoint != BreakIterator.DONE) {
                codePoints.add(codePoint)
                codePoint = iterator.next()
            }
        }
        return codePoints
    }

}
