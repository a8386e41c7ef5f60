/*
 * Holds a width, height and gravity that BaseBindingDialogFragment applies to a dialog window.
 * There are three presets: centered full screen, bottom with full width and wrapped height, and
 * end side with wrapped width and full height.
 */
package io.daltador.core.base

import android.view.Gravity
import android.view.ViewGroup.LayoutParams

open class DialogParam(val width: Int, val height: Int, val gravity: Int) {

    object CenterDialogParam :
        DialogParam(
            width = LayoutParams.MATCH_PARENT,
            height = LayoutParams.MATCH_PARENT,
            gravity = Gravity.CENTER
        )

    object BottomDialogParam :
        DialogParam(
            width = LayoutParams.MATCH_PARENT,
            height = LayoutParams.WRAP_CONTENT,
            gravity = Gravity.BOTTOM,
        )

    object EndDialogParam :
        DialogParam(
            width = LayoutParams.WRAP_CONTENT,
            height = LayoutParams.MATCH_PARENT,
            gravity = Gravity.END
        )

}
