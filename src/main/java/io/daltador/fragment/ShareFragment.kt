/*
 * A bottom-sheet dialog lists apps that accept a plain-text send and passes a clip link or a
 * livestream link to the app the user picks. initData builds the app list and reads shareType and
 * fromType from the arguments, and initView needs that list to fill a grid whose clicks come back
 * to onItemClick. onItemClick logs a referral event for known packages, then hands off to
 * shareClip when shareType is "clip" and to shareLivestream otherwise. Both build a URL that gets
 * a ?ref= suffix for a logged-in user, then branch by package: a Facebook share dialog, the
 * clipboard, or an ACTION_SEND intent aimed at that app.
 */
package io.daltador.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import go.daltador.ShareClipMutation
import go.daltador.UserPostQuery

import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.AppInfoAdapter
import io.daltador.base.BottomDialog
import io.daltador.bean.AppInfo
import io.daltador.bean.UserBean
import io.daltador.common.router.DaltaDorRouter
import io.daltador.common.vo.Resource
import io.daltador.databinding.FragmentShareBinding
import io.daltador.eventbus.ClipShareEvent
import io.daltador.eventbus.RxBus
import io.daltador.live.vm.LiveVM
import io.daltador.network.ApiClient
import io.daltador.util.AppBusinessUtil
import io.daltador.util.ImageUtil
import io.daltador.util.ShareUtil
import io.daltador.util.UserUtil

import java.net.URLEncoder

class ShareFragment : BottomDialog(), OnItemClickListener {
    private lateinit var mAdapter: AppInfoAdapter
    /**
     * Read once when the fragment is constructed; shareLivestream reloads it before use, but
     * shareClip uses this first value.
     */
    private var self: UserBean? = UserUtil.getInstance().user
    /**
     * These lateinit fields are set in initData; initView and the share paths throw if they are
     * read before that.
     */
    private lateinit var shareType: String
    private lateinit var mData: ArrayList<AppInfo>
    private lateinit var fromType: String
    /**
     * Scoped to the host activity, so the report button reads the same user post data that the
     * activity's other screens loaded.
     */
    private val liveVM: LiveVM by activityViewModels()
    var mBindingDialog: FragmentShareBinding? = null

    /**
     * The binding is kept in mBindingDialog because initView reaches every view through it with
     * !!, so this must run before initView.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareBinding {
        mBindingDialog = FragmentShareBinding.inflate(
            inflater, container, false
        )
        return mBindingDialog!!
    }

    override fun initLayoutRes(): Int = R.layout.fragment_share

    override fun initData() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // An ACTION_SEND intent of type text/plain is the template passed to ShareUtil.getAppList
        // for building the grid's entries.
        mData = ShareUtil.getAppList(getMActivity(), shareIntent)
        // Missing keys become "", and an empty shareType later falls through to the livestream
        // path.
        shareType = requireArguments().getString("shareType", "")
        fromType = requireArguments().getString("fromType", "")
    }

    override fun initView() {
        mAdapter = AppInfoAdapter()
        mAdapter.setNewData(this.mData)
        // Four columns in portrait and eight in landscape.
        if (getMActivity().isPortrait) {
            mBindingDialog!!.recyclerView.layoutManager = GridLayoutManager(getMActivity(), 4)
        } else {
            mBindingDialog!!.recyclerView.layoutManager = GridLayoutManager(getMActivity(), 8)
        }
        mBindingDialog!!.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this@ShareFragment)
        val spanShareBonus = getString(R.string.share_bonus)
        val spanShareTip2 = getString(R.string.share_tip2)
        // The bonus text is inserted into the tip template, and indexOf then finds where it
        // landed. For example, if it starts at index 10 and is 5 characters long, the colour span
        // covers 10 to 15.
        val shareTip2 = String.format(spanShareTip2, spanShareBonus)
        val sStr = SpannableString(shareTip2)
        val spanShareBonusStart = shareTip2.indexOf(spanShareBonus)
        sStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(getMActivity(), R.color.daltador)),
                     spanShareBonusStart,
                     spanShareBonusStart + spanShareBonus.length,
                     0)
        // The dialog closes first. A report page opens only when the shared view model holds a
        // post Resource and that Resource carries data; otherwise the click does nothing more.
        mBindingDialog!!.reportBtn.setOnClickListener {
            dismiss()
            val request = liveVM.userPostRequest
            val postData = (liveVM.userPostRequest.userPostData.value as Resource<UserPostQuery.Data>?)
            if (postData != null) {
                val data = postData.data
                if (data != null) {
                    val loginUser = request.getLoginUser()
                    // Missing login fields become empty strings so that the format call never
                    // inserts the text "null".
                    val email = loginUser?.email ?: ""
                    val username = loginUser?.username ?: ""
                    val displayname = loginUser?.displayname ?: ""

                    var channel = ""
                    val user = data.userByDisplayName()
                    if (user != null) {
                        // The channel is the post owner's username, or "" if any step of the
                        // fragment chain is null.
                        channel = user.fragments()?.postUserFragment()?.username() ?: ""
                    }
                    // URLEncoder.encode("\n") gives "%0A", so channel "abc" yields "Report
                    // Channel: abc.%0APlatform: Android."
                    val requestBody = "Report Channel: $channel.${URLEncoder.encode("\n")}Platform: Android."

                    // REPORT_URL receives four values in this order: email, username, displayname,
                    // then the report body.
                    val reportUrl = String.format(DaltaDorConstant.REPORT_URL, email, username, displayname, requestBody)
                    DaltaDorRouter.openWeb(reportUrl, requireContext())
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The dialog closes before anything else runs. Each known package logs
        // mobile_watch_referral when fromType is "1" and mobile_stream_referral otherwise, with a
        // per-app channel label; unlisted packages log nothing.
        dismiss()
        val appInfo = adapter.getItem(position) as AppInfo
        when (appInfo.pkgName) {
            "com.whatsapp" -> getMActivity().logEvent(if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                                                      "whatsapp")
            "com.google.android.apps.messaging" -> getMActivity().logEvent(
                    if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                    "sms")
            "com.discord" -> getMActivity().logEvent(if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                                                     "link")
            "com.twitter.android" -> getMActivity().logEvent(if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                                                             "twiter")
            "com.facebook.katana" -> getMActivity().logEvent(if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                                                             "fb_feed")
            "com.facebook.orca" -> getMActivity().logEvent(if (fromType == "1") "mobile_watch_referral" else "mobile_stream_referral",
                                                           "fb_message")
        }
        // Only the exact value "clip" selects the clip path; any other value, including "", shares
        // a livestream.
        if (shareType == "clip") {
            shareClip(adapter, position)
        } else {
            shareLivestream(adapter, position)
        }
    }

    private fun shareClip(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        val appInfo = adapter?.getItem(position) as AppInfo
        val id = requireArguments().getString("id", "")
        val streamer = requireArguments().getString("streamer", "")
        val clipper = requireArguments().getString("clipper", "")
        val builder = StringBuilder()
        // The link is CLIP_URL followed by the id, so id "42" with logged-in user "bob" gives
        // CLIP_URL + "42?ref=bob". Without a user there is no ref.
        builder.append("${DaltaDorConstant.CLIP_URL}$id")
        self?.let {
            builder.append("?ref=${it.username}")
        }
        // When the logged-in display name matches the streamer, the self template takes only the
        // streamer. Otherwise the other template takes clipper and then streamer.
        val clipTitle = if (self?.displayname == streamer) {
            String.format(getString(R.string.share_clip_self), streamer)
        } else {
            String.format(getString(R.string.share_clip_other), clipper, streamer)
        }
        when (appInfo.pkgName) {
            "com.google.android.apps.docs" -> {
                // The Docs app receives only the bare link, without the title, and this branch
                // does not call addShareCount.
                try {
                    DaltaDorApp.startNew = true
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, builder.toString())
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "com.facebook.katana", "com.facebook.orca" -> {
                // The Facebook apps get the title as the quote and the link as content through
                // ShareDialog, and the share is counted right after the dialog is shown.
                val linkContent = ShareLinkContent.Builder().setQuote(clipTitle)
                    .setContentUrl(Uri.parse(builder.toString()))
                    .build()
                DaltaDorApp.startNew = true
                ShareDialog.show(this, linkContent)
                addShareCount(id)
            }
            "copy.link" -> {
                // This matches the list entry whose pkgName is "copy.link". No app is started and
                // the share is not counted.
                try {
                    val cm = getMActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("address", builder.toString()))
                    Toast.makeText(getMActivity(), getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // Other apps get the title, a newline and the link. addShareCount follows
                // startActivity, so if the launch throws, the share is not counted.
                try {
                    DaltaDorApp.startNew = true
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "$clipTitle\n$builder")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                    addShareCount(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A ClipShareEvent is published on RxBus before the network call so that subscribers can react
     * right away. The ShareClipMutation is enqueued with a null callback, so its result is
     * ignored.
     */
    private fun addShareCount(id: String) {
        RxBus.publish(ClipShareEvent(id))
        val shareClipMutation = ShareClipMutation.builder()
            .id(id)
            .build()
        ApiClient.getApolloClient(context).mutate(shareClipMutation).enqueue(null)
    }

    private fun shareLivestream(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        // The user is reloaded here so the ref suffix reflects the current login.
        self = UserUtil.getInstance().user
        val appInfo = adapter?.getItem(position) as AppInfo
        val username = requireArguments().getString("username")
        // This runs for every livestream share, whichever app is chosen, including the copy entry.
        AppBusinessUtil.shareStreamTask(getMActivity(), username)
        val bundle = Bundle()
        bundle.putString("title", "ShareFragment")
        bundle.putString("item_name", username)
        bundle.putString("eventAction", "share")
        getMActivity().logEvent(bundle)

        val permlink = requireArguments().getString("permlink", null)
        val thumbnail = requireArguments().getString("thumbnail", null)
        val displayname = requireArguments().getString("displayname")
        val category = requireArguments().getString("category", null)
        var imageUri: Uri? = null
        // Inside MainActivity the image URI comes from the player's poster view. Elsewhere the
        // thumbnail argument is parsed, and an exception leaves imageUri null.
        if (getMActivity() is MainActivity) {
            imageUri = ImageUtil.getLocalBitmapUri(getMActivity(),
                                                   (getMActivity() as MainActivity).playerFragment.mPlayer.posterImageView)
        } else {
            try {
                imageUri = Uri.parse(thumbnail)
            } catch (e: Exception) {
            }
        }
        val builder = StringBuilder()
        // With no permlink the link is REDIRECT_URL/displayname, otherwise
        // REDIRECT_URL/p/permlink. For example, displayname "alice" and user "bob" give
        // REDIRECT_URL + "/alice?ref=bob".
        if (permlink == null) {
            builder.append(DaltaDorConstant.REDIRECT_URL + "/" + displayname)
        } else {
            builder.append(DaltaDorConstant.REDIRECT_URL + "/p/" + permlink)
        }
        self?.let {
            builder.append("?ref=${it.username}")
        }
        String.format(getString(R.string.share_live), displayname, category)
        when (appInfo.pkgName) {
            "com.google.android.apps.docs" -> {
                // As in shareClip, the Docs app receives only the link text.
                try {
                    DaltaDorApp.startNew = true
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, builder.toString())
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "com.facebook.katana", "com.facebook.orca" -> {
                // The live text is used only when there is no permlink and a category is present.
                // Any other combination quotes the offline text.
                if (permlink == null && category != null) {
                    val shareLive = String.format(getString(R.string.share_live), displayname, category)
                    val linkContent = ShareLinkContent.Builder().setQuote(shareLive)
                        .setContentUrl(Uri.parse(builder.toString()))
                        .build()
                    DaltaDorApp.startNew = true
                    ShareDialog.show(this, linkContent)
                } else {
                    val shareOffline = String.format(getString(R.string.share_offline), displayname)
                    val linkContent = ShareLinkContent.Builder().setQuote(shareOffline)
                        .setContentUrl(Uri.parse(builder.toString()))
                        .build()
                    DaltaDorApp.startNew = true
                    ShareDialog.show(this, linkContent)
                }
            }
            "copy.link" -> {
                // This copies the livestream link to the clipboard and starts no app.
                try {
                    val cm = getMActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("address", builder.toString()))
                    Toast.makeText(getMActivity(), getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    if (self == null) {
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, DaltaDorConstant.REDIRECT_URL + "/" + displayname)
                    } else {
                        if (category != null) {
                            intent.type = "image/*"
                            val share = String.format(getString(R.string.share_live), displayname, category)
                            intent.putExtra(Intent.EXTRA_TEXT, "$share\n$builder")
                            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            intent.type = "text/plain"
                            val shareOffline = String.format(getString(R.string.share_offline), displayname)
                            intent.putExtra(Intent.EXTRA_TEXT, "$shareOffline\n$builder")
                        }
                    }
                    // startNew is set only after the intent is fully built, just before the
                    // launch.
                    DaltaDorApp.startNew = true
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
