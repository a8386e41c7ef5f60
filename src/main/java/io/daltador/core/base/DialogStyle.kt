/*
 * Pairs the DialogParams for portrait and landscape. BaseBindingDialogFragment uses the portrait
 * param when landscape is null, and leaves the window unchanged when both are null.
 */
package io.daltador.core.base

import io.daltador.core.base.DialogParam.CenterDialogParam

sealed class DialogStyle(val portraitParam: DialogParam?, val landscapeParam: DialogParam?) {

    object CenterDialogStyle :
        DialogStyle(
            portraitParam = CenterDialogParam,
            landscapeParam = CenterDialogParam,
        )

    class CustomDialogStyle(
        portraitParam: DialogParam? = null,
        landscapeParam: DialogParam? = null
    ) :
        DialogStyle(portraitParam = portraitParam, landscapeParam = landscapeParam)

}
