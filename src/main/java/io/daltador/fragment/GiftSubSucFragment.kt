/*
 * Confirmation dialog for a claimed gift subscription. Its arguments supply the badge text and
 * colors for a highlighted title, a display name for a tip line, and a streamer username used to
 * ask SubVM for subscription benefits. The benefit request's LiveData is observed, and on success
 * up to three benefit lines are revealed. Placement follows orientation: a bottom sheet in
 * portrait and an end-side panel in landscape.
 */
package io.daltador.fragment

import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import io.daltador.R
import io.daltador.base.BaseDialog
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentGiftSubSucBinding
import io.daltador.sub.vm.SubVM
import io.daltador.util.ScreenUtil

class GiftSubSucFragment : BaseDialog() {
    /**
     * Set in getViewBinding; the other methods read it with !!, so they assume the view has
     * already been inflated.
     */
    var mBindingDialog: FragmentGiftSubSucBinding? = null
    val vm by viewModels<SubVM>()
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftSubSucBinding {
        mBindingDialog = FragmentGiftSubSucBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks the dialog theme by orientation, matching the gravity applied in onStart: bottom
        // style for portrait, end style otherwise.
        if (mActivity.isPortrait()){
            setStyle(STYLE_NORMAL, R.style.Dialog_Bottom)
        } else {
            setStyle(STYLE_NORMAL, R.style.Dialog_END)
        }

    }

    override fun initData() {
        // The observer is tied to this fragment's lifecycle. Only SUCCESS touches the view, so
        // other states and a null resource leave the benefit rows as they are.
        vm.subBenefitRequest.subBenefitData.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    // Every step of the chain is null-safe, so a missing user, setting or benefits
                    // list gives null, which setBenefits ignores.
                    val benefits = it.data?.user()?.subSetting()?.benefits()
                    setBenefits(benefits)
                }
                else -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window!!
        val attributes = window.attributes
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (mActivity.isPortrait()) {
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            attributes.gravity = Gravity.BOTTOM
        } else {
            // The landscape panel is a third of the screen width by integer division, e.g. 1920 px
            // gives 640 px, at full height.
            window.setLayout(
                ScreenUtil.getWidth() / 3,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            attributes.gravity = Gravity.END
        }

        attributes.dimAmount = 0.0f
        // Assigning the attributes back applies the gravity and the zero dim amount to the window.
        window.attributes = attributes
    }


    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub_suc
    }

    override fun initView() {
        // Arguments are required; the keys read are username, displayname, and the badge keys in
        // setSub.
        val bundle = arguments!!
        val           streamerName = bundle.getString("username")
        // Benefits are requested only when a username is supplied; the result reaches the observer
        // registered in initData.
        if (streamerName != null) {
            vm.subBenefitRequest.requestBenefit(streamerName)
        }

        val displayname = bundle.getString("displayname")
        setSub()
        // A missing displayname is formatted by String.format as the text null.
        mBindingDialog!!.tip1.text =String.format(getString(R.string.sub_benefit1), displayname)


    }

    private fun setSub() {
        val bundle = arguments!!
        // The badge is padded with one space on each side, so the colored spans also cover that
        // padding, e.g. VIP becomes a 5-character badge.
        val badge =  " " + bundle.getString("badgeText") + " "
        val badgeColor = bundle.getString("badgeColor")
        val textColor = bundle.getString("textColor")
        val backgroundColor = PaintDrawable()
        backgroundColor.setCornerRadius(ScreenUtil.dp2Px(3).toFloat())
        backgroundColor.paint.color = Color.parseColor(badgeColor)
        val text = String.format(getString(R.string.claim_success), badge)
        // The spans start at the first occurrence of the padded badge in the formatted text: if it
        // starts at 12, a 5-character badge spans 12 to 17.
        val meStart = text.indexOf(badge)
        val meEnd = meStart + badge.length
        val tvText = SpannableString(text)
        // textColor and badgeColor must be strings that Color.parseColor accepts, such as #RRGGBB,
        // or it throws.
        tvText.setSpan(ForegroundColorSpan(Color.parseColor(textColor)), meStart, meEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvText.setSpan(BackgroundColorSpan(Color.parseColor(badgeColor)), meStart, meEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBindingDialog!!.title.text = tvText
    }

    private fun setBenefits(benefits: List<String>?) {
        // A null or empty list changes nothing. Rows map in order: index 0 to tip5, 1 to tip6 and
        // 2 to tip7, and later items are not shown. A two-item list reveals tip5 and tip6 and
        // leaves tip7 as it was.
        if (!benefits.isNullOrEmpty()) {
            if (benefits.size>=3){
                mBindingDialog!!.tip7.visibility = View.VISIBLE
                mBindingDialog!!.tip7.text = benefits[2]
            }
            if (benefits.size>=2){
                mBindingDialog!!.tip6.visibility = View.VISIBLE
                mBindingDialog!!.tip6.text = benefits[1]
            }
            mBindingDialog!!.tip5.visibility = View.VISIBLE
            mBindingDialog!!.tip5.text = benefits[0]
        }
    }
}
