/*
 * Single-method callback that receives the View that was clicked.
 */
package io.daltador.v2.listener

import android.view.View

interface ViewClickListener {

    fun onClick (view: View)

}
