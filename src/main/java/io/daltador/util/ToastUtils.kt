/*
 * Toasts that use the app's inflated layout as the toast view and always the application context.
 * The top-level toast functions forward to ToastUtils.show.
 */
package io.daltador.util

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import io.daltador.DaltaDorApp
import io.daltador.databinding.ToastTextLayoutBinding

/**
 * A short toast in the app's toast_text_layout.
 */
object ToastUtils {

    fun show(@StringRes resId: Int) {
        show(DaltaDorApp.getContext().getString(resId))
    }

    fun show(msg: String?) {
        val context = DaltaDorApp.getContext()
        // Inflated with no parent, giving a fresh view for every toast.
        val binding = ToastTextLayoutBinding.inflate(LayoutInflater.from(context))
        binding.tvMessage.text = msg
        Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            view = binding.root
        }.show()
    }
}

fun toast(@StringRes resId: Int) = ToastUtils.show(resId)

fun toast(msg: String?) = ToastUtils.show(msg)

/**
 * The context and fragment arguments are ignored.
 */
fun toast(context: Context?, msg: String?) = ToastUtils.show(msg)

fun toast(fragment: Fragment, msg: String?) = ToastUtils.show(msg)
