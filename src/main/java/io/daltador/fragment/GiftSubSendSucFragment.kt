/*
 * Shows a centred confirmation after subscriptions have been gifted. initData copies the gifter's
 * name, amount, avatar, optional background URL and optional receiver name from the arguments, and
 * initView, which reads those fields, renders them. Both the close and confirm controls just
 * dismiss the dialog.
 */
package io.daltador.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import io.daltador.R
import io.daltador.base.CenterDialog
import io.daltador.databinding.FragmentGiftSubSendSucBinding
import io.daltador.util.ScreenUtil

class GiftSubSendSucFragment : CenterDialog(), View.OnClickListener {
    private lateinit var displayname: String
    /**
     * Keeps 1 when the argument is absent, which selects the single-sub badge below.
     */
    private var amount = 1
    private lateinit var avatar: String
    private var bgUrl: String? = null
    private var receiverDisplay: String? = null
    private lateinit var mBindingDialog: FragmentGiftSubSendSucBinding

    override fun initData() {
        // Defaults of "" guarantee the lateinit string fields are assigned even when the arguments
        // lack these keys.
        displayname = arguments!!.getString("displayname", "")
        amount = arguments!!.getInt("amount", 1)
        avatar = arguments!!.getString("avatar", "")
        // Has no default, so null is possible; initView treats null and blank the same.
        bgUrl = arguments!!.getString("bgUrl")
        receiverDisplay = arguments!!.getString("receiverDisplay")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGiftSubSendSucBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        mBindingDialog = FragmentGiftSubSendSucBinding.inflate(layoutInflater, container, false)
        return mBindingDialog
    }

    override fun initView() {
        mBindingDialog.closeTV.setOnClickListener(this)
        mBindingDialog.confirmBtn.setOnClickListener(this)
        // A missing or blank URL falls back to the bundled bg_sub drawable; both branches apply
        // the same centre crop and 6 dp rounded corners.
        if (bgUrl.isNullOrBlank()) {
            Glide.with(mActivity)
                .load(R.drawable.bg_sub)
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(6)))
                .into(mBindingDialog.subBgImg)
        } else {
            Glide.with(mActivity)
                .load(bgUrl)
                .transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2Px(6)))
                .into(mBindingDialog.subBgImg)
        }
        Glide.with(mActivity).load(avatar).into(mBindingDialog.avatarImg)
        mBindingDialog.displayNameTxt.text = displayname
        mBindingDialog.giftSubSuccessTitle.text =
            String.format(getString(R.string.gift_sub_success_title), amount)
        // Names the receiver when one was given, and otherwise uses the room-wide wording.
        mBindingDialog.giftSubSuccessTxt.text = if (receiverDisplay.isNullOrBlank()) {
            getString(R.string.gift_sub_success_room)
        } else {
            String.format(getString(R.string.gift_sub_success_receiver), receiverDisplay)
        }
        // Only amounts 1, 5, 10, 20 and 50 have a badge; any other amount leaves giftSubImg as the
        // layout defines it.
        when (amount) {
            1 -> mBindingDialog.giftSubImg.setImageResource(R.drawable.gift_sub_1)
            5 -> mBindingDialog.giftSubImg.setImageResource(R.drawable.gift_sub_5)
            10 -> mBindingDialog.giftSubImg.setImageResource(R.drawable.gift_sub_10)
            20 -> mBindingDialog.giftSubImg.setImageResource(R.drawable.gift_sub_20)
            50 -> mBindingDialog.giftSubImg.setImageResource(R.drawable.gift_sub_50)
        }
    }

    override fun onClick(v: View) {
        // Matches the clicked view by identity against the binding's views rather than by id.
        when (v) {
            mBindingDialog.closeTV -> {
                dismiss()
            }

            mBindingDialog.confirmBtn -> {
                dismiss()
            }
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub_send_suc
    }


}
