/*
 * Dialog base that applies the Dialog_Bottom style. While it is shown over a MainActivity player
 * at scale 1f with a post loaded, it pauses screen-rotation handling until the dialog stops.
 */
package io.daltador.base

import android.os.Bundle

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.util.ScreenRotateUtils

abstract class CenterDialog: BaseDialog() {

    /**
     * Set only when onStart has stopped rotation, so onStop restarts rotation just for dialogs
     * that paused it.
     */
    private var shouldRotate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_Bottom)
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
    }

    override fun onStop() {
        if (shouldRotate) {
            shouldRotate = false
            ScreenRotateUtils.getInstance(mActivity).start(mActivity)
        }
        super.onStop()
    }

}
