/*
 * Dialog holding the spec form layout, shown over MainActivity with a transparent background, no
 * title and a custom window animation. It closes itself when the player fragment reports
 * picture-in-picture mode.
 */
package io.daltador.fragment

import android.annotation.TargetApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import io.daltador.R
import io.daltador.activity.MainActivity

class SpecFormFragment : DialogFragment() {
    lateinit var mActivity: MainActivity
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment must be hosted by MainActivity, because this cast throws otherwise.
        mActivity = activity as MainActivity
        val view = inflater.inflate(R.layout.fragment_spec_form, container, false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The title feature has to be requested before the dialog gets its content, which
        // DialogFragment sets after onCreateView.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window animation is set here, once the dialog window exists.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // This checks the player fragment's own isPip flag, not the callback argument.
        if (mActivity.playerFragment.isPip) {
            dismiss()
        }
    }
}
