/*
 * Wraps a view binding in a recycler view holder so rows are reached through typed binding fields.
 * Both factories inflate against the parent without attaching, leaving attachment to the list.
 */
package io.daltador.core.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseViewBindingHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root) {


    companion object {

        fun <VB : ViewBinding> create(
            parent: ViewGroup,
            inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> VB
        ): BaseViewBindingHolder<VB> {
            val binding = inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseViewBindingHolder(binding)
        }

        /**
         * Same inflation, but the caller's constructor builds the holder, so subclasses with extra
         * fields reuse this path.
         */
        fun <VB : ViewBinding, VBH : BaseViewBindingHolder<VB>> create(
            parent: ViewGroup,
            inflate: (inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) -> VB,
            constructor: (VB) -> VBH
        ): VBH {
            return constructor(inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
