/*
 * Contract for a tab: the fragment it shows and its tab label.
 */
package io.daltador.core.view

import androidx.fragment.app.Fragment

interface ITabPage {
    fun getFragment(): Fragment

    fun getTabTitle(): String
}
