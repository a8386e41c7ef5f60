/*
 * Shows a bottom dialog in which the signed-in user picks one of three paid gifts (diamond, car or
 * jet), types an optional message and donates it to a live channel. initView wires up the views
 * and selects the gift named in the "type" argument through updateType, which sets gift, maxLimit
 * and the message length filter. The send button and the keyboard send action both check the
 * message length, disable the button and call sendDonation. sendDonation checks the "balance"
 * argument against the gift's price and then enqueues a DonateMutation. On success the callback
 * dismisses the dialog, logs an analytics bundle and posts a GiftEvent over EventBus, plus a
 * StickyGiftEvent for the car and the jet.
 */
package io.daltador.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import go.daltador.DonateMutation
import go.daltador.type.DonateInput
import go.daltador.type.DonationType
import go.daltador.type.PartnerStatus
import go.daltador.type.RoomRole

import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.base.BottomDialog
import io.daltador.bean.SCMessageItem
import io.daltador.bean.StickyGiftBean
import io.daltador.databinding.FragmentGiftSuperBinding
import io.daltador.eventbus.GiftEvent
import io.daltador.eventbus.StickyGiftEvent
import io.daltador.network.ApiClient
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.ImageUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

import org.greenrobot.eventbus.EventBus

class GiftSuperFragment : BottomDialog(), View.OnClickListener {

    /**
     * Character cap for the current gift's message: 50, 100 or 150, set by updateType and checked
     * by checkCount. It stays 0 until updateType handles one of the three known types.
     */
    private var maxLimit: Int = 0
    /**
     * Set only by updateType, and only for the three known types; sendDonation and its callback
     * read it.
     */
    private lateinit var gift: DonationType
    /**
     * Read once when the fragment is created. initView dismisses the dialog when it is null, and
     * both notify methods do nothing in that case.
     */
    private var self = UserUtil.getInstance().user
    /**
     * Holds the message exactly as it was sent. sendDonation assigns it just before building the
     * mutation, and the callback reads it when forwarding the gift to chat.
     */
    private lateinit var content: String
    /**
     * Filled by getViewBinding. Every other method dereferences it with !!, so none of them may
     * run before the view is created.
     */
    var mBindingDialog: FragmentGiftSuperBinding? = null

    override fun initLayoutRes() = R.layout.fragment_gift_super

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftSuperBinding =
        FragmentGiftSuperBinding.inflate(inflater, container, false).also {
            mBindingDialog = it
        }

    override fun initView() {
        with(mBindingDialog!!) {
            diamond.setOnClickListener(this@GiftSuperFragment)
            car.setOnClickListener(this@GiftSuperFragment)
            jet.setOnClickListener(this@GiftSuperFragment)
            backBtn.setOnClickListener(this@GiftSuperFragment)
            sendBtn.setOnClickListener(this@GiftSuperFragment)
        }

        // Keeps the keyboard open when the dialog appears, so the message field, which is focused
        // on the next line, can be typed into at once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        mBindingDialog!!.message.requestFocus()
        // With no signed-in user the dialog dismisses, but the rest of initView below still runs.
        if (self == null) {
            dismiss()
        } else {
            GlideApp.with(mActivity)
                .load(ImageUtil.SIHResize(self?.avatar, ImageUtil.SIH_RESIZE_AVATAR_MINI))
                .placeholder(R.drawable.holder_avatar)
                .into(mBindingDialog!!.avatar)
            // Global partners, suspended global partners and verified partners all get the same
            // ic_global badge. Everyone else has the badge hidden.
            when {
                self?.partnerStatus === PartnerStatus.GLOBAL_PARTNER -> {
                    mBindingDialog!!.verified.visibility = View.VISIBLE
                    mBindingDialog!!.verified.setImageResource(R.drawable.ic_global)
                }

                self?.partnerStatus === PartnerStatus.GLOBAL_PARTNER_SUSPENDED || self?.partnerStatus === PartnerStatus.VERIFIED_PARTNER -> {
                    mBindingDialog!!.verified.visibility = View.VISIBLE
                    mBindingDialog!!.verified.setImageResource(R.drawable.ic_global)
                }

                else -> {
                    mBindingDialog!!.verified.visibility = View.GONE
                }
            }
            mBindingDialog!!.displayName.text = self?.displayname
        }

        // Any value other than the three gift types reaches updateType's else branch, which leaves
        // gift and maxLimit unchanged.
        val type = DonationType.safeValueOf(arguments!!.getString("type"))
        updateType(type)
        mBindingDialog!!.message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length next to the "/limit" label, for example "12" beside
                // "/50".
                mBindingDialog!!.count.text = s?.length.toString()
                // An empty message relabels the button as sending without a message. Any other
                // text restores the plain Send label.
                if (s != null && s.isEmpty())
                    mBindingDialog!!.sendBtn.text = getString(R.string.send_without_message)
                else
                    mBindingDialog!!.sendBtn.text = getString(R.string.Send)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // IME send, IME done and Enter key-down all take the same path as the send button.
        // Returning true consumes the event.
        mBindingDialog!!.message.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event?.keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN
            ) {

                // The length filter only limits new input, so text typed under a larger limit can
                // stay longer than the new cap after switching gift. For example, 120 characters
                // typed for the jet (limit 150) still fail once the diamond (limit 50) is chosen.
                if (!checkCount())
                    DialogUtil.showDialog(mActivity, getString(R.string.exceed_limit))
                else {
                    // The button is disabled before the request so another tap cannot start a
                    // second donation. The balance checks and server-error branches turn it back
                    // on.
                    mBindingDialog!!.sendBtn.isEnabled = false
                    sendDonation()
                }

                handled = true
            }
            handled
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.diamond -> {
                updateType(DonationType.DIAMOND)
            }

            R.id.car -> {
                updateType(DonationType.NINJAGHINI)
            }

            R.id.jet -> {
                updateType(DonationType.NINJET)
            }

            // Triggers a click on the chat fragment's gift button, then closes this dialog.
            R.id.back_btn -> {
                (mActivity as MainActivity).playerFragment?.chatFragment?.mImgGift?.performClick()
                dismiss()
            }

            R.id.send_btn -> {
                if (!checkCount())
                    DialogUtil.showDialog(mActivity, getString(R.string.exceed_limit))
                else {
                    mBindingDialog!!.sendBtn.isEnabled = false
                    sendDonation()
                }
            }
        }
    }

    override fun initData() { }

    /**
     * Reads the permlink and balance from the arguments. Each gift has a fixed price of 100, 1000
     * or 10000. For example, a balance of 999 with the car selected shows err_1302, re-enables the
     * button and sends nothing.
     */
    private fun sendDonation() {
        val permlink = arguments!!.getString("permlink")
        val balance = arguments!!.getDouble("balance")

        when (gift) {
            DonationType.DIAMOND -> {
                if (balance < 100) {
                    mBindingDialog!!.sendBtn.isEnabled = true
                    Toast.makeText(mActivity, R.string.err_1302, Toast.LENGTH_SHORT).show()
                    return
                }
            }
            DonationType.NINJAGHINI -> {
                if (balance < 1000) {
                    mBindingDialog!!.sendBtn.isEnabled = true
                    Toast.makeText(mActivity, R.string.err_1302, Toast.LENGTH_SHORT).show()
                    return
                }
            }
            DonationType.NINJET -> {
                if (balance < 10000) {
                    mBindingDialog!!.sendBtn.isEnabled = true
                    Toast.makeText(mActivity, R.string.err_1302, Toast.LENGTH_SHORT).show()
                    return
                }
            }
            else -> {}
        }

        // Wrapping the callback in ApolloCallback with uiHandler delivers its methods through that
        // handler, so they can touch views.
        val callback = ApolloCallback(object : ApolloCall.Callback<DonateMutation.Data>() {

            // Progress is hidden before the isAdded check, so the spinner is cleared even if the
            // fragment has been detached.
            override fun onFailure(e: ApolloException) {
                DialogUtil.hideProgress(mActivity)
                if (!isAdded) return
                mBindingDialog!!.sendBtn.isEnabled = true
                Toast.makeText(mActivity, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(response: Response<DonateMutation.Data>) {
                // Returns immediately when the fragment is no longer attached, before any binding
                // or argument access.
                if (!isAdded) return
                DialogUtil.hideProgress(mActivity)
                val donate = response.data()?.donate()
                // A null donate result means the GraphQL response carried errors. Only the first
                // error's message is toasted.
                if (donate == null) {
                    mBindingDialog!!.sendBtn.isEnabled = true
                    response.errors()?.firstOrNull()?.message()?.let {
                        Toast.makeText(mActivity, it, Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                // A donate result that carries an err field is shown through ErrorUtil, and the
                // button is re-enabled so the user can try again.
                if (donate.err() != null) {
                    mBindingDialog!!.sendBtn.isEnabled = true
                    ErrorUtil.showError(mActivity, donate.err()!!.fragments().errorFragment())
                    return
                }
                // From here on the donation has succeeded. The dialog closes and the player
                // fragment plays its charge animation.
                dismiss()
                (mActivity as MainActivity).playerFragment.playChargeAnim()

                val username = arguments!!.getString("username")
                val firebaseAnalicstics = Bundle()
                firebaseAnalicstics.putString("title", "GiftSuperFragment")
                firebaseAnalicstics.putString("item_category", "channel(live)")
                firebaseAnalicstics.putString("item_name", username)
                firebaseAnalicstics.putString("eventAction", "donate")
                // eventValue and value mirror each gift's price: 100, 1000 or 10000.
                when (gift) {
                    DonationType.DIAMOND -> {
                        firebaseAnalicstics.putInt("eventValue", 100)
                        firebaseAnalicstics.putInt("value", 100)
                    }

                    DonationType.NINJAGHINI -> {
                        firebaseAnalicstics.putInt("eventValue", 1000)
                        firebaseAnalicstics.putInt("value", 1000)
                    }

                    DonationType.NINJET -> {
                        firebaseAnalicstics.putInt("eventValue", 10000)
                        firebaseAnalicstics.putInt("value", 10000)
                    }
                    else -> {}
                }
                mActivity.logEvent(firebaseAnalicstics)


                // Tells the chat room about the gift with an amount of "1". A blank message is
                // forwarded as null.
                notifyChatRoom(
                    donate?.id(),
                    gift,
                    "1",
                    if (content.isBlank()) null else content
                )
                // Only the car and the jet produce a sticky gift, built from the server's
                // recentCount and expireDuration.
                if (gift == DonationType.NINJAGHINI || gift == DonationType.NINJET) {
                    notifySticky(gift, donate!!.recentCount(), donate.expireDuration())
                }
            }
        }, uiHandler)

        // Without a permlink no request is sent, and the button stays disabled.
        if (permlink == null) return

        // The text is captured here, so the callback later forwards exactly what was sent even if
        // the field changes in the meantime.
        content = mBindingDialog!!.message.text.toString()
        DialogUtil.showProgress(mActivity)
        // Always donates a count of 1. A whitespace-only message such as "   " is sent as null.
        val mutation = DonateMutation.builder()
            .input(
                DonateInput.builder()
                    .permlink(permlink)
                    .type(gift)
                    .count(1)
                    .message(if (content.isBlank()) null else content)
                    .build()
            )
            .build()
        with(ApiClient.getApolloClient(mActivity)) {
            mutate(mutation)
                .enqueue(callback)
        }
    }

    /**
     * Clears all selections first, then marks the chosen gift and sets its name, price label,
     * colour backgrounds, hint and length limit. The hint is formatted with a per-gift number.
     * Replacing the filters array each time means only the current gift's LengthFilter applies.
     */
    private fun updateType(type: DonationType) {
        deselectAll()

        when (type) {
            DonationType.DIAMOND -> {
                gift = DonationType.DIAMOND
                mBindingDialog!!.diamond.isSelected = true
                mBindingDialog!!.giftName.text = getString(R.string.diamond)
                mBindingDialog!!.giftValue.text = "100"
                mBindingDialog!!.titleLay.setBackgroundResource(R.drawable.bg_gray_title)
                mBindingDialog!!.message.setBackgroundResource(R.drawable.bg_gray_content)
                mBindingDialog!!.message.hint = getString(R.string.type_a_message)

                maxLimit = 50
                mBindingDialog!!.limit.text = "/$maxLimit"
                mBindingDialog!!.message.filters = arrayOf(InputFilter.LengthFilter(maxLimit))
            }
            DonationType.NINJAGHINI -> {
                gift = DonationType.NINJAGHINI
                mBindingDialog!!.car.isSelected = true
                mBindingDialog!!.giftName.text = getString(R.string.car)
                mBindingDialog!!.giftValue.text = "1000"
                mBindingDialog!!.titleLay.setBackgroundResource(R.drawable.bg_daltador_title)
                mBindingDialog!!.message.setBackgroundResource(R.drawable.bg_daltador_content)
                mBindingDialog!!.message.hint = String.format(getString(R.string.gift_msg_hint), 3)

                maxLimit = 100
                mBindingDialog!!.limit.text = "/$maxLimit"
                mBindingDialog!!.message.filters = arrayOf(InputFilter.LengthFilter(maxLimit))
            }
            DonationType.NINJET -> {
                gift = DonationType.NINJET
                mBindingDialog!!.jet.isSelected = true
                mBindingDialog!!.giftName.text = getString(R.string.jet)
                mBindingDialog!!.giftValue.text = "10000"
                mBindingDialog!!.titleLay.setBackgroundResource(R.drawable.bg_blue_title)
                mBindingDialog!!.message.setBackgroundResource(R.drawable.bg_blue_content)
                mBindingDialog!!.message.hint = String.format(getString(R.string.gift_msg_hint), 5)

                maxLimit = 150
                mBindingDialog!!.limit.text = "/$maxLimit"
                mBindingDialog!!.message.filters = arrayOf(InputFilter.LengthFilter(maxLimit))
            }
            else -> {}
        }
    }

    /**
     * Resets all three gift buttons so that at most one stays selected after updateType.
     */
    private fun deselectAll() {
        mBindingDialog!!.diamond.isSelected = false
        mBindingDialog!!.car.isSelected = false
        mBindingDialog!!.jet.isSelected = false
    }

    /**
     * True when the current text fits the active limit. For example, 50 characters pass under the
     * diamond, while 51 fail.
     */
    private fun checkCount(): Boolean {
        return mBindingDialog!!.message.text.length <= maxLimit
    }

    /**
     * Builds a chat gift item from the user, the room role and the subscription flag from the
     * arguments, then posts it as a GiftEvent. It does nothing when there is no user.
     */
    private fun notifyChatRoom(id: String?, gift: DonationType, amount: String, content: String?) {
        self?.let {
            val roomRole = RoomRole.safeValueOf(arguments!!.getString("roomRole"))
            val isSub = arguments!!.getBoolean("isSub", false)
            val item =
                SCMessageItem(SCMessageItem.GiftBean(self, roomRole, isSub, id, gift, amount, content))
            EventBus.getDefault().post(GiftEvent(item))
        }
    }

    /**
     * Posts the sender, the gift, the recent count and the expire duration as a StickyGiftEvent.
     * It does nothing when there is no user.
     */
    private fun notifySticky(gift: DonationType, count: Int, expireDuration: Int) {
        self?.let {
            val sticky = StickyGiftBean(it, gift, count, expireDuration)
            EventBus.getDefault().post(StickyGiftEvent(sticky))
        }
    }

}
