/*
 * Base class for bottom sheet dialogs built on view binding. The constructor takes an inflate
 * function, which onCreateView uses to create the binding. onViewCreated applies the cancel flags
 * and passes the binding to onViewBindingCreated, and onDestroyView clears it. onCreate sets the
 * FullScreenCustomDialog style, and onCreateDialog builds a BottomSheetDialog with that theme.
 */
package io.daltador.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.daltador.R

abstract class BaseBindingBottomSheetDialogFragment<VB : ViewBinding>(
    private val inflateViewBinding: (LayoutInflater) -> VB
) : BottomSheetDialogFragment() {

    protected var binding: VB? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme holds the style set by setStyle in onCreate, because onCreate runs before
        // onCreateDialog.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenCustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateViewBinding(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog exists by onViewCreated. isCancelDialog returns true, so the back button and
        // touches outside the sheet both dismiss it.
        dialog?.setCancelable(isCancelDialog())
        dialog?.setCanceledOnTouchOutside(isCancelDialog())
        onViewBindingCreated(binding)
    }

    abstract fun onViewBindingCreated(binding: VB?)

    protected fun isCancelDialog(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses must not use binding after this point: it stays null until the next
        // onCreateView.
        binding = null
    }
}
