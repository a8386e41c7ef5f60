/*
 * Base class for fragments built on view binding. onCreateView inflates the binding with the
 * function passed to the constructor, onViewCreated hands it to onViewBindingCreated, and
 * onDestroyView clears it.
 */
package io.daltador.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflateViewBinding: (LayoutInflater) -> VB
) : Fragment() {

    protected var binding: VB? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This uses the fragment's layoutInflater property, not the inflater parameter. The
        // inflate function gets no container, so the root is not attached to a parent here.
        binding = inflateViewBinding(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewBindingCreated(binding)
    }

    abstract fun onViewBindingCreated(binding: VB?)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared in onDestroyView. Between onDestroyView and the next onCreateView, binding
        // is null and refers to no view.
        binding = null
    }
}
