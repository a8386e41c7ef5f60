/*
 * Shows a share sheet for a livestream or a clip. It lists installed send targets and moderation
 * actions, then sends a tapped item to the matching share path. initView builds the lists each
 * time the view binding is created and on every configuration change. getAppList finds text/plain
 * ACTION_SEND handlers, keeps only the recognised packages, sorts them and puts a copy-link entry
 * first, while otherAppList supplies the report, block and gift-effect items. onItemClick logs a
 * referral event and runs the moderation actions; any other item goes to shareClip or
 * shareLivestream, chosen by args.shareType. Arguments arrive only through the newInstance
 * factories, which store a StreamShareArgs with every null replaced by an empty string.
 */
package io.daltador.app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import go.daltador.ShareClipMutation

import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.app.share.adapter.ShareAdapter
import io.daltador.app.share.args.StreamShareArgs
import io.daltador.bean.AppInfo
import io.daltador.bean.UserBean
import io.daltador.core.args.ArgsCreator
import io.daltador.core.args.putArgs
import io.daltador.core.base.BaseBindingDialogFragment
import io.daltador.core.base.DialogParam
import io.daltador.core.base.DialogStyle
import io.daltador.core.view.dp
import io.daltador.databinding.FragmentStreamShareBinding
import io.daltador.eventbus.ClipShareEvent
import io.daltador.eventbus.RxBus
import io.daltador.live.vm.LiveVM
import io.daltador.network.ApiClient
import io.daltador.setting.Setting
import io.daltador.util.AppBusinessUtil
import io.daltador.util.AppSpUtil
import io.daltador.util.ImageUtil
import io.daltador.util.UserUtil

import java.util.Collections

class StreamShareFragment : BaseBindingDialogFragment<FragmentStreamShareBinding>(FragmentStreamShareBinding::inflate), OnItemClickListener {

    /**
     * Activity-scoped view model, shared with anything else using the same activity as owner. It
     * stays null until onViewCreated, so the safe calls in onItemClick do nothing before then.
     */
    private var liveVM: LiveVM? = null
    /**
     * Logged-in user read when the fragment is constructed. shareLivestream refreshes it but
     * shareClip uses it as it is; null means no ref query is added to links.
     */
    private var self = UserUtil.getInstance().user

    /**
     * Read through ArgsCreator from the StreamShareArgs that newInstance stored with putArgs.
     */
    private val args: StreamShareArgs by ArgsCreator()


    /**
     * Two width/height/gravity triples: a full-width, wrap-content sheet at the bottom, and a
     * 268dp-wide, full-height panel on the end edge. CustomDialogStyle decides which one applies.
     */
    override val dialogStyle: DialogStyle get() {
        return DialogStyle.CustomDialogStyle(
                DialogParam(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM),
                DialogParam(268.dp, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using requireActivity as the owner returns the LiveVM instance the hosting activity
        // already holds, not a new fragment-local one.
        liveVM = ViewModelProvider(requireActivity()).get(LiveVM::class.java)
    }

    override fun onViewBindingCreated(binding: FragmentStreamShareBinding?) {
        super.onViewBindingCreated(binding)
        initView(binding)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding here switches between the portrait layout (horizontal row plus a separate
        // moderation row) and the landscape single grid. If the binding is already gone, initView
        // returns at once.
        initView(binding)
    }

    /**
     * One adapter is reused across rebuilds for the main list, whereas the moderation row gets a
     * new ShareAdapter on every portrait build.
     */
    private val shareAdapter = ShareAdapter()
    /**
     * Holds the list last given to shareAdapter in initView.
     */
    private var appInfoList = arrayListOf<AppInfo>()
    fun initView(binding: FragmentStreamShareBinding?) {
        binding ?: return
        // This intent is only a query template for getAppList and is never started.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        val appList = getAppList(activity, intent)
        // Add the second part
        val otherAppList = otherAppList
        if (isPortrait()) {
            binding.divider.visibility = View.GONE
            // Rounded top corners fit the bottom-sheet form; the landscape branch sets them back
            // to zero.
            binding.container.delegate.setCornerRadius_TL(20.dp)
            binding.container.delegate.setCornerRadius_TR(20.dp)
            binding.tvTitle.textSize = 18f
            (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
                removeRule(RelativeLayout.ALIGN_PARENT_START)
                binding.tvTitle.layoutParams = this
            }
            binding.recyclerViewOther.visibility = View.VISIBLE
            // The moderation items get their own adapter with the same click listener, so
            // onItemClick handles both rows.
            binding.recyclerViewOther.adapter = ShareAdapter().apply {
                setList(otherAppList)
                setOnItemClickListener(this@StreamShareFragment)
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(this@StreamShareFragment.activity, LinearLayoutManager.HORIZONTAL, false)
        } else {
            binding.divider.visibility = View.GONE
            binding.container.delegate.setCornerRadius_TL(0)
            binding.container.delegate.setCornerRadius_TR(0)

            binding.tvTitle.textSize = 14f
            // In landscape the moderation items are appended to the share list so a single
            // three-column grid shows everything. For example, copy link plus two apps plus three
            // actions gives six cells in two rows.
            appList.addAll(otherAppList)
            binding.recyclerViewOther.visibility = View.GONE
            binding.recyclerView.layoutManager = GridLayoutManager(this@StreamShareFragment.activity, 3)
            (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
                removeRule(RelativeLayout.CENTER_HORIZONTAL)
                binding.tvTitle.layoutParams = this
            }
        }
        // setList replaces the reused adapter's contents, so items from a rotation before this one
        // do not pile up.
        binding.recyclerView.adapter = shareAdapter.apply {
            appInfoList = appList
            setList(appList)
            setOnItemClickListener(this@StreamShareFragment)
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Returns the list shown in the main row: copy link first, then one entry per recognised
     * package, ordered by priority. If the context or package manager is missing, the list is
     * empty with no copy-link entry.
     */
    private fun getAppList(context: Context?, intent: Intent): ArrayList<AppInfo> {
        val appList = arrayListOf<AppInfo>()
        val pm: PackageManager? = context?.packageManager
        if (context == null || pm == null) {
            return appList
        }
        //获取列表数据
        val resInfo: List<ResolveInfo>? = pm.queryIntentActivities(intent, 0)
        if (null != resInfo) {
            //过滤重复数据
            val appSet: MutableSet<String> = HashSet()
            // Each resolved activity goes through a chain of package-name substring checks, and
            // the first match wins. Because of contains, packages whose names include one of these
            // strings also match, but onItemClick logs only exact names.
            for (resolveInfo in resInfo) {
                if (resolveInfo.activityInfo.packageName.contains("com.facebook.katana")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Facebook"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_facebook)
                    // appSet keeps the first resolved activity of each package, so its
                    // launchClassName is the one used later. Priority is set after the add but
                    // still takes effect because the list holds the same object.
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 0;
                } else if (resolveInfo.activityInfo.packageName.contains("com.facebook.orca")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Facebook Messenger"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_facebook_messenger)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 1;
                } else if (resolveInfo.activityInfo.packageName.contains("com.whatsapp")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "WhatsApp"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_whats_app)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 2;
                } else if (resolveInfo.activityInfo.packageName.contains("com.discord")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Discord"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_discord)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 3;
                } else if (resolveInfo.activityInfo.packageName.contains("com.instagram.android")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Instagram"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_instagram)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 4;
                } else if (resolveInfo.activityInfo.packageName.contains("com.twitter.android") && resolveInfo.activityInfo.parentActivityName != null && resolveInfo.activityInfo.parentActivityName.contains("main")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Twitter"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_twitter)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 5;
                } else if (resolveInfo.activityInfo.packageName.contains("com.discord")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Discord"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_discord)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 6;
                } else if (resolveInfo.activityInfo.packageName.contains("com.google.android.apps.messaging")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Google messaging"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_google_messaging)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 7;
                } else if (resolveInfo.activityInfo.packageName.contains("com.android.mms")) {
                    val appInfo = AppInfo()
                    appInfo.pkgName = resolveInfo.activityInfo.packageName
                    appInfo.launchClassName = resolveInfo.activityInfo.name
                    appInfo.appName = "Default messages"
                    appInfo.appIcon = context.getDrawable(R.mipmap.share_default_messages)
                    if (!appSet.contains(resolveInfo.activityInfo.packageName)) {
                        appList.add(appInfo)
                    }
                    appSet.add(resolveInfo.activityInfo.packageName)
                    appInfo.priority = 8;
                }
            }
            // Sorting is ascending by priority. For example, WhatsApp (2), then Facebook (0), then
            // Instagram (4) found in that order become Facebook, WhatsApp, Instagram.
            if (appList.size > 0) {
                Collections.sort(appList, Comparator { info1, info2 -> info1.priority - info2.priority })
            }
            // The copy-link entry is inserted at index 0 after sorting, so it always comes first.
            // Its pkgName "copy.link" is the key both share paths switch on.
            val appInfo = AppInfo()
            appInfo.pkgName = "copy.link"
            appInfo.appName = context.getString(R.string.copy_link)
            appInfo.launchClassName = context.getString(R.string.copy_link)
            appInfo.appIcon = context.getDrawable(R.drawable.ic_share_link)
            appList.add(0, appInfo)
        }
        return appList
    }

    /**
     * A new list is built on every read, so each initView gets current strings and a gift-effect
     * icon that matches the setting.
     */
    private val otherAppList: ArrayList<AppInfo>
        get() {
            val appList = arrayListOf<AppInfo>()
            val context: Context? = context
            // getString below needs an attached fragment; a null context returns an empty list
            // instead.
            if (context == null) {
                return appList
            }
            val appInfo1 = AppInfo()
            appInfo1.pkgName = "report"
            appInfo1.appName = getString(R.string.Report)
            appInfo1.launchClassName = getString(R.string.Report)
            appInfo1.appIcon = context.getDrawable(R.drawable.ic_share_report)
            appList.add(appInfo1)
            val appInfo2 = AppInfo()
            appInfo2.pkgName = "block"
            appInfo2.appName = getString(R.string.block)
            appInfo2.launchClassName = getString(R.string.block)
            appInfo2.appIcon = context.getDrawable(R.drawable.ic_share_block)
            appList.add(appInfo2)
            val appInfo4 = AppInfo()
            appInfo4.pkgName = "gift_effect"
            appInfo4.appName = getString(R.string.gift_effect)
            appInfo4.launchClassName = getString(R.string.gift_effect)
            // Keeps the dialog open after a tap so the user sees the toggled icon.
            appInfo4.dismissAfterClicked = false
            appInfo4.appIcon = context.getDrawable(if (Setting.User.enableGiftEffect) R.drawable.ic_share_gift_effect_on else R.drawable.ic_share_gift_effect_off)
            appList.add(appInfo4)
            return appList
        }

    /**
     * Handles taps from both rows. Dismissal happens first, and the switch and the share call
     * still run on the now-dismissed fragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not AppInfo are ignored.
        val appInfo = adapter.getItem(position) as? AppInfo ?: return
        if (appInfo.dismissAfterClicked) {
            dismiss()
        }
        // Exact package names choose the analytics label. The event name depends on fromType: "1"
        // gives the watch referral, and any other value, including empty, gives the stream
        // referral.
        when (appInfo.pkgName.orEmpty()) {
            "com.facebook.katana" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "fb_feed")
            }
            "com.facebook.orca" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "fb_message")
            }
            "com.whatsapp" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "whatsapp")
            }
            "com.twitter.android" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "twiter")
            }
            "com.google.android.apps.messaging" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "sms")
            }
            "com.discord" -> {
                logEvent(if (args.fromType == "1") "mobile_watch_referral" else "mobile_stream_referral", "link")
            }
            "report" -> {
                liveVM?.toReportMsg()
            }
            "block" -> {
                // Blocks by the display name passed in the arguments, not by the user name.
                AppSpUtil.putBlockUser(args.displayName)
            }
            "gift_effect" -> {
                // Flips the stored setting, then replaces the icon on this same AppInfo.
                // notifyItemChanged rebinds only that cell, and LiveVM is told about the toggle.
                Setting.User.enableGiftEffect = !Setting.User.enableGiftEffect
                appInfo.appIcon = ResourcesCompat.getDrawable(resources, if (Setting.User.enableGiftEffect) R.drawable.ic_share_gift_effect_on else R.drawable.ic_share_gift_effect_off, null)
                adapter.notifyItemChanged(position)
                liveVM?.toggleEnableGiftEffectEvent()
            }
            else -> {
            }
        }
        // The three moderation keys stop here. Everything else, including copy.link, goes on to a
        // share path.
        if (appInfo.pkgName in arrayOf("report", "block", "gift_effect")) return
        // Only the exact value "clip" takes the clip path; empty or any other shareType shares a
        // livestream.
        when (args.shareType) {
            "clip" -> shareClip(adapter, position)
            else -> shareLivestream(adapter, position)
        }

    }

    /**
     * Builds a clip link and quote, then hands them to the target chosen by pkgName. The clip
     * share counter goes up only for the Facebook branch and the generic intent branch.
     */
    private fun shareClip(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        val appInfo = adapter?.getItem(position) as AppInfo
        val id: String = args.id
        val streamer: String = args.streamer
        val clipper: String = args.clipper

        // The quote depends on whether the viewer is the streamer. If self's displayname equals
        // streamer, only the streamer is formatted in; otherwise both clipper and streamer are.
        val quote: String = if (self?.displayname == streamer) {
            String.format(getString(R.string.share_clip_self), streamer)
        } else {
            String.format(getString(R.string.share_clip_other), clipper, streamer)
        }
        // Link is CLIP_URL plus the id, with a ref query when a user is present. For example, id
        // "abc" and username "u1" give CLIP_URL + "abc?ref=u1".
        val builder = StringBuilder()
        builder.append(DaltaDorConstant.CLIP_URL + id)
        if (self != null) {
            builder.append("?ref=" + self!!.username)
        }
        when (appInfo.pkgName) {
            "com.facebook.katana", "com.facebook.orca" -> {
                // The Facebook share dialog gets the quote and the link as separate fields rather
                // than one text body.
                val content: ShareLinkContent = ShareLinkContent.Builder().setQuote(quote).setContentUrl(Uri.parse(builder.toString())).build()
                DaltaDorApp.startNew = true
                ShareDialog.show(this, content)
                addShareCount(id)
            }
            "copy.link" -> {
                // If no clipboard service is available, the return leaves shareClip entirely. Only
                // the link is copied, without the quote.
                try {
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            ?: return
                    val clipData = ClipData.newPlainText("address", builder.toString())
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(activity, getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "com.google.android.apps.docs" -> {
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
            else -> {
                // Explicit component intent aimed at the activity getAppList resolved; the text is
                // the quote, a newline, then the link.
                try {
                    DaltaDorApp.startNew = true
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "$quote\n$builder")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(intent)
                    // Runs after startActivity, so if the launch throws, the count is not sent.
                    addShareCount(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }

    /**
     * Livestream sharing: records the share task and an analytics bundle for every target, then
     * builds a redirect link and a live or offline quote. Unlike clips, no share counter is sent.
     */
    private fun shareLivestream(adapter: BaseQuickAdapter<*, *>?, position: Int) {
        // Re-reads the user so a login since construction adds the ref query.
        self = UserUtil.getInstance().user
        val appInfo = adapter?.getItem(position) as AppInfo
        val userName: String = args.userName
        // Runs before the target switch, so copying the link also counts as a share task.
        AppBusinessUtil.shareStreamTask(activity, userName)
        val bundle = Bundle()
        bundle.putString("title", "StreamShareFragment")
        bundle.putString("item_name", userName)
        bundle.putString("eventAction", "share")
        logEvent(bundle)
        // Empty permlink and category become null, and the branches below key on that null.
        val permlink: String? = args.permlink.ifEmpty { null }
        val thumbnail: String? = args.thumbnail
        val displayName: String = args.displayName
        val category: String? = args.category.ifEmpty { null }
        var uri: Uri? = null
        // Inside MainActivity the image comes from the player's poster view through ImageUtil;
        // elsewhere the thumbnail string is parsed, and a parse failure leaves uri null.
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            uri = ImageUtil.getLocalBitmapUri(mainActivity, mainActivity.playerFragment.mPlayer.posterImageView)
        } else {
            try {
                uri = Uri.parse(thumbnail)
            } catch (e: Exception) {
                // uri stays null when the thumbnail can't be parsed
            }
        }
        val builder = StringBuilder()
        // Without a permlink the link points at the display name, e.g. REDIRECT_URL + "/name";
        // with one it becomes REDIRECT_URL + "/p/" + permlink. The ref query is appended in both
        // cases.
        if (permlink == null) {
            builder.append(DaltaDorConstant.REDIRECT_URL + "/" + displayName)
        } else {
            builder.append(DaltaDorConstant.REDIRECT_URL + "/p/" + permlink)
        }
        if (self != null) {
            builder.append("?ref=" + self!!.username)
        }
        // A category marks the stream as live, so the live quote gets name and category; otherwise
        // the offline quote gets only the name.
        var quote: String = ""
        if (category != null) {
            quote = String.format(getString(R.string.share_live), displayName, category)
        } else {
            quote = String.format(getString(R.string.share_offline), displayName)
        }
        when (appInfo.pkgName) {
            "com.facebook.katana", "com.facebook.orca" -> {
                val content: ShareLinkContent
                // The Facebook dialog uses the live quote only when there is no permlink and a
                // category is present. Every other case uses the offline wording.
                if (permlink == null && category != null) {
                    content = ShareLinkContent.Builder().setQuote(quote).setContentUrl(Uri.parse(builder.toString())).build()
                } else {
                    content = ShareLinkContent.Builder().setQuote(String.format(getString(R.string.share_offline), displayName)).setContentUrl(Uri.parse(builder.toString())).build()
                }
                DaltaDorApp.startNew = true
                ShareDialog.show(this, content)
            }
            "copy.link" -> {
                try {
                    val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            ?: return
                    val clipData = ClipData.newPlainText("address", builder.toString())
                    clipboard.setPrimaryClip(clipData)
                    Toast.makeText(activity, getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "com.google.android.apps.docs" -> {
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
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(appInfo.pkgName, appInfo.launchClassName)
                    // With no logged-in user, only a bare display-name link is sent, with no quote
                    // and no ref query.
                    if (self == null) {
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, DaltaDorConstant.REDIRECT_URL + "/" + displayName)
                    } else {
                        if (category != null) {
                            intent.type = "image/*"
                            quote = String.format(getString(R.string.share_live), displayName, category)
                            intent.putExtra(Intent.EXTRA_TEXT, "$quote\n$builder")
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        } else {
                            intent.type = "text/plain"
                            quote = String.format(getString(R.string.share_offline), displayName)
                            intent.putExtra(Intent.EXTRA_TEXT, "$quote\n$builder")
                        }
                    }
                    DaltaDorApp.startNew = true
                    startActivity(intent)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Publishes ClipShareEvent on RxBus for in-app listeners, then sends the ShareClipMutation for
     * the clip id.
     */
    private fun addShareCount(id: String) {
        RxBus.publish(ClipShareEvent(id))
        val mutation = ShareClipMutation.builder().id(id).build()
        // Passing null to enqueue means no callback, so a failed mutation goes unnoticed here.
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(null)
    }

    companion object {

        /**
         * Full factory; each null becomes an empty string, which the share paths then treat as
         * missing.
         */
        @JvmStatic
        fun newInstance(fromType: String? = "",
                        shareType: String? = "",
                        userName: String? = "",
                        displayName: String? = "",
                        id: String? = "",
                        streamer: String? = "",
                        clipper: String? = "",
                        permlink: String? = "",
                        thumbnail: String? = "",
                        category: String? = ""
        ): StreamShareFragment {
            val fragment = StreamShareFragment()
            // Positional arguments must follow StreamShareArgs' constructor order.
            val args = StreamShareArgs(fromType ?: "", shareType ?: "", userName ?: "", displayName ?: "", id ?: "", streamer ?: "", clipper ?: "", permlink ?: "", thumbnail ?: "", category ?: "")
            fragment.putArgs(args)
            return fragment
        }

        @JvmStatic
        fun newInstance(userName: String? = "", displayName: String? = "", category: String? = ""): StreamShareFragment {
            val fragment = StreamShareFragment()
            // Named arguments set only these three fields; every other field takes
            // StreamShareArgs' own default.
            val args = StreamShareArgs(userName = userName ?: "", displayName = displayName ?: "", category = category ?: "")
            fragment.putArgs(args)
            return fragment
        }

        @JvmStatic
        fun newInstance(userName: String? = "", displayName: String? = "", category: String? = "", fromType: String? = ""): StreamShareFragment {
            val fragment = StreamShareFragment()
            // Same as the three-argument factory, but also sets fromType, which picks the referral
            // event name in onItemClick.
            val args = StreamShareArgs(fromType = fromType ?: "", userName = userName ?: "", displayName = displayName ?: "", category = category ?: "")
            fragment.putArgs(args)
            return fragment
        }
    }
}
