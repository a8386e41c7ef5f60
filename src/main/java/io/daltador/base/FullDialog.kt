/*
 * Full-screen dialog base that applies the Dialog_END style and stretches its window to fill the
 * screen without dimming what lies behind. While it is shown over a MainActivity player at scale
 * 1f with a post loaded, it pauses screen-rotation handling.
 */
package io.daltador.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.util.ScreenRotateUtils

abstract class FullDialog : BaseFullDialog() {

    /**
     * True only after onStart has stopped rotation; onStop clears it and restarts rotation, which
     * keeps each stop paired with one start.
     */
    private var shouldRotate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
         * 覆盖弹出Dialog的主题
         */
        setStyle(STYLE_NORMAL, R.style.Dialog_END)
    }

    override fun onStart() {
        super.onStart()
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            if (mainActivity.playerFragment.post != null) {
                if (mainActivity.playerFragment.mLayPlayer.nowStateScale == 1f) {
                    shouldRotate = true
                    ScreenRotateUtils.getInstance(mActivity).stop()
                }
            }
        }

        // The dialog window exists only once the dialog has been created, so sizing is done here;
        // a dimAmount of 0 leaves the content behind undimmed.
        val dialog: Dialog? = getDialog()
        val window: Window? = dialog?.getWindow()
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val params: WindowManager.LayoutParams? = window.getAttributes()
            params?.dimAmount = 0.0f
            window.setAttributes(params)
        }
    }

    override fun onStop() {
        if (shouldRotate) {
            shouldRotate = false
            ScreenRotateUtils.getInstance(mActivity).start(mActivity)
        }
        super.onStop()
    }
}
