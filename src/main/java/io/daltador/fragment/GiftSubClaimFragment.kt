/*
 * Shows a gift-subscription claim dialog built entirely from fragment arguments: the gifter's
 * avatar and name, the gift count, a coloured badge line, and a claim button whose label depends
 * on whether the user already follows the streamer. Clicks send GraphQL mutations through the
 * Apollo client. Claiming also follows the streamer when not yet followed, and dismissing reports
 * the dismissal to the server. Outcomes are broadcast on EventBus as GiftSubReceiveEvent, SubEvent
 * and FollowEvent. initData must fill streamer and isFollow before initView reads isFollow and
 * before any click sends a mutation.
 */
package io.daltador.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import go.daltador.ClaimGiftSubMutation
import go.daltador.DismissGiftSubMutation
import go.daltador.FollowMutation

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.base.BaseActivity
import io.daltador.base.BaseDialog
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentGiftSubClaimBinding
import io.daltador.eventbus.FollowEvent
import io.daltador.eventbus.GiftSubReceiveEvent
import io.daltador.eventbus.SubEvent
import io.daltador.network.ApiClient
import io.daltador.util.ActionUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

import org.greenrobot.eventbus.EventBus

class GiftSubClaimFragment : BaseDialog(), View.OnClickListener {
    /**
     * Holds the binding created in getViewBinding; every later access uses !!, so views must not
     * be touched before inflation.
     */
    var mBindingDialog: FragmentGiftSubClaimBinding? = null
    override fun initLayoutRes(): Int {
        return R.layout.fragment_gift_sub_claim
    }

    /**
     * Set from the "streamer" argument in initData and passed to every mutation; because it is
     * lateinit, reading it before initData throws.
     */
    private lateinit var streamer: String
    /**
     * Refreshed from UserUtil at the start of every click; null means the user is a guest.
     */
    private var self: UserBean? = null
    /**
     * When true the button only claims; when false it shows the Follow_Claim text and a claim also
     * sends a follow mutation.
     */
    private var isFollow = false

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentGiftSubClaimBinding {
        mBindingDialog = FragmentGiftSubClaimBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initView() {
        val url = arguments!!.getString("avatar")
        val displayname = arguments!!.getString("displayname")
        val count = arguments!!.getInt("count")
        val streamer_display = arguments!!.getString("streamer_display")
        GlideApp.with(this)
                .load(ImageUtil.SIHResize(url, ImageUtil.SIH_RESIZE_AVATAR_SMALL))
                .placeholder(R.drawable.holder_avatar)
                .into(mBindingDialog!!.avatarImg!!)

        // A count of 1 uses the singular string with only the name; any other count, including 0,
        // passes both name and count, so 3 yields the plural text with 3 filled in.
        if (count == 1) {
            mBindingDialog!!.title!!.setText(String.format(getString(R.string.is_gifting_1), displayname))
        } else {
            mBindingDialog!!.title!!.setText(String.format(getString(R.string.is_gifting_more), displayname, count))
        }
        setSub()

        mBindingDialog!!.dismissBtn.setOnClickListener(this)
        if (isFollow) {
            mBindingDialog!!.claimBtn.text = getString(R.string.Claim)
        } else {
            mBindingDialog!!.claimBtn.text = String.format(getString(R.string.Follow_Claim), streamer_display)
        }
        mBindingDialog!!.claimBtn.setOnClickListener(this)
    }

    override fun initData() {
        streamer = arguments!!.getString("streamer")!!
        this.isFollow = arguments!!.getBoolean("isFollow")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait uses the bottom style and landscape the end style, matching the placement set
        // in onStart.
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
        // In portrait the dialog is a full-width sheet sized to its content at the bottom; in
        // landscape it is a full-height panel one third of the screen width at the end edge, so a
        // 1920 px wide screen gives 640 px.
        if (mActivity!!.isPortrait()) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params?.gravity = Gravity.BOTTOM
        } else {
            window?.setLayout(ScreenUtil.getWidth() / 3, ViewGroup.LayoutParams.MATCH_PARENT)
            params?.gravity = Gravity.END
        }
        // Zero dim keeps whatever is behind the dialog fully visible.
        params?.dimAmount = 0.0f
        // Assigning the attributes back is what applies the gravity and dim changes made on
        // params.
        window?.attributes = params
    }

    override fun onStop() {
        // Closes the dialog whenever it leaves the screen, for example when toAccount opens
        // AccountActivity; the state-loss variant avoids the exception a normal dismiss throws
        // after state has been saved.
        dismissAllowingStateLoss()
        super.onStop()
    }

    override fun onClick(v: View) {
        self = UserUtil.getInstance().user
        when (v.id) {
            R.id.claim_btn -> {
                // Guests are sent to sign in and no mutation is sent; signed-in users close the
                // dialog and fire the claim, plus a follow when not yet followed. The two
                // mutations run independently, so the follow can fail while the claim succeeds.
                if (self == null) {
                    toAccount()
                } else {
                    dismissAllowingStateLoss()
                    mBindingDialog!!.claimBtn.isEnabled = false
                    claimGiftSub()
                    if (!isFollow) {
                        followUser()
                    }
                }
                // Logged on every claim tap, signed in or not, with "guest" as item_name when no
                // user is present.
                val bundle = Bundle()
                bundle.putString("title", "GiftSubClaimFragment")
                bundle.putString("item_name", if (self == null) "guest" else self!!.username)
                bundle.putString("eventAction", "follow_click")
                (context as BaseActivity).logEvent(bundle)
            }
            R.id.dismiss_btn -> {
                dismissAllowingStateLoss()
                // Only signed-in users report the dismissal to the server; for guests the dialog
                // just closes.
                if (self != null) {
                    dismissGiftSub()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a context, builds a plain Dialog using this fragment's theme and an
        // application-level window type; without one it falls back to the default dialog.
        return if (context != null) {
            val dialog = Dialog(requireContext(), theme)
            val window = dialog.window
            window!!.setType(WindowManager.LayoutParams.TYPE_BASE_APPLICATION)
            dialog
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    private fun setSub() {
        var subMessage = arguments!!.getString("badgeText")
        // Padded with a space on each side so the background colour forms a margin around the
        // badge text.
        subMessage = " $subMessage "
        val colorBack = arguments!!.getString("badgeColor")
        val colorFont = arguments!!.getString("textColor")
        val paintDrawable = PaintDrawable()
        paintDrawable.setCornerRadius(ScreenUtil.dp2Px(3).toFloat())
        paintDrawable.paint.color = Color.parseColor(colorBack)
        val content = String.format(getString(R.string.claim_tips), subMessage)
        // The spans cover the first occurrence of the padded badge in the formatted text: if " VIP
        // " (5 chars) starts at index 10, both colour spans cover 10 to 15. Color.parseColor
        // throws IllegalArgumentException on a malformed colour argument.
        val start = content.indexOf(subMessage)
        val spannable = SpannableString(content)
        spannable.setSpan(ForegroundColorSpan(Color.parseColor(colorFont)), start, start + subMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(BackgroundColorSpan(Color.parseColor(colorBack)), start, start + subMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBindingDialog!!.content.text = spannable
    }

    private fun toAccount() {
        DaltaDorApp.startNew = true
        mActivity!!.startActivity(Intent(mActivity, AccountActivity::class.java))
    }

    private fun dismissGiftSub() {
        val mutation = DismissGiftSubMutation.builder().streamer(streamer).build()
        // Fire-and-forget: the call is enqueued with no callback, so neither success nor failure
        // is observed.
        ApiClient.getApolloClient(mActivity!!)
                .mutate(mutation)
                .enqueue(null)
    }

    private fun claimGiftSub() {
        val mutation = ClaimGiftSubMutation.builder().streamer(streamer).build()
        ApiClient.getApolloClient(mActivity!!)
                .mutate(mutation)
                .enqueue(ApolloCallback(object : ApolloCall.Callback<ClaimGiftSubMutation.Data?>() {
                    override fun onResponse(response: Response<ClaimGiftSubMutation.Data?>) {
                        // An err in the payload posts GiftSubReceiveEvent(false); otherwise
                        // success is posted together with a SubEvent marking the streamer as
                        // subscribed. Callbacks are delivered through uiHandler, and onFailure is
                        // empty, so a transport failure posts no event.
                        if (response.data()?.giftSubClaim()?.err() != null) {
                            EventBus.getDefault().post(GiftSubReceiveEvent(false))
                        } else {
                            EventBus.getDefault().post(GiftSubReceiveEvent(true))
                            EventBus.getDefault().post(SubEvent(streamer, true))
                        }
                    }

                    override fun onFailure(e: ApolloException) {}
                }, uiHandler))
    }

    private fun followUser() {
        val mutation = FollowMutation.builder().streamer(streamer).build()
        ApiClient.getApolloClient(mActivity!!).mutate(mutation)
                .enqueue(ApolloCallback(object : ApolloCall.Callback<FollowMutation.Data?>() {
                    override fun onResponse(response: Response<FollowMutation.Data?>) {
                        // A response without data is ignored. An err shows its error fragment
                        // through ErrorUtil. Otherwise the mark guide is shown, a FollowEvent is
                        // posted and a "follow" analytics event is logged with the streamer name.
                        val data = response.data() ?: return
                        val err = data.follow().err()
                        if (err != null) {
                            val errorFragment = err.fragments().errorFragment()
                            ErrorUtil.showError(mActivity!!, errorFragment)
                        } else {
                            ActionUtil.getInstance().showMarkGuide(mActivity!! as FragmentActivity)
                            EventBus.getDefault().post(FollowEvent(streamer, true))
                            val bundle = Bundle()
                            bundle.putString("title", "GiftSubClaimFragment")
                            bundle.putString("item_name", streamer)
                            bundle.putString("eventAction", "follow")
                            mActivity!!.logEvent(bundle)
                        }
                    }

                    override fun onFailure(e: ApolloException) {}
                }, uiHandler))
    }

}
