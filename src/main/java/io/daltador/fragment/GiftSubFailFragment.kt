/*
 * Shows a fixed gift-subscription failure dialog from its layout alone, with nothing to bind or
 * load, so initView and initData stay empty. The style chosen in onCreate and the window setup in
 * onStart place it as a bottom sheet in portrait and as a one-third-width, full-height panel at
 * the end edge in landscape.
 */
package io.daltador.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

import io.daltador.R
import io.daltador.base.BaseDialog
import io.daltador.util.ScreenUtil

class GiftSubFailFragment : BaseDialog() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity!!.isPortrait()) {
            setStyle(STYLE_NORMAL, R.style.Dialog_Bottom)
        } else {
            setStyle(STYLE_NORMAL, R.style.Dialog_END)
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val params = window?.attributes
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (mActivity!!.isPortrait()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params?.gravity = Gravity.BOTTOM
        } else {
            window?.setLayout(ScreenUtil.getWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT)
            params?.gravity = Gravity.END
        }
        // Zero dim leaves the content behind the panel undimmed.
        params?.dimAmount = 0.0f
        window?.attributes = params
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub_fail
    }

    override fun initView() {
    }

    override fun initData() {
    }
}
