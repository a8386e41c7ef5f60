/*
 * Shows a centered dialog that lists the apps able to receive plain-text sends in a four-column
 * grid, together with the clip's preview image and title. Tapping an app builds a clip link that
 * carries the current user's referral and hands it off in one of four ways: bare link to the docs
 * package, clipboard copy, a Facebook share dialog, or an explicit send intent with a quote.
 * Values from the arguments bundle are read in initData into fields that initView and onItemClick
 * use later. The binding is stored by getViewBinding and must exist before initView runs. Only the
 * Facebook and generic routes record a share through addShareCount.
 */
package io.daltador.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import go.daltador.ShareClipMutation

import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.WebActivity
import io.daltador.adapter.AppInfoAdapter
import io.daltador.base.CenterDialog
import io.daltador.bean.AppInfo
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentShareClipNewBinding
import io.daltador.eventbus.ClipShareEvent
import io.daltador.eventbus.RxBus
import io.daltador.network.ApiClient
import io.daltador.util.ShareUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

class ShareClipFragment : CenterDialog(), OnItemClickListener {
    private lateinit var mAdapter: AppInfoAdapter
    private lateinit var id: String
    /**
     * Read once when the fragment object is built; if it is null, the link gets no ref parameter
     * and the "other" quote is used.
     */
    private var self: UserBean? = UserUtil.getInstance().user
    private lateinit var streamer: String
    private lateinit var clipper:String
    private lateinit var preview: String
    var clipTitle = ""
    private lateinit var mData: ArrayList<AppInfo>
    /**
     * Assigned in getViewBinding; every later use unwraps it with !!, so it must be set before
     * initView or onItemClick run.
     */
    var mBindingDialog:FragmentShareClipNewBinding? = null

    override fun initData() {

        //app loads data here
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        // The intent sets only a MIME type, so the list holds the targets that accept plain-text
        // sends; initView depends on this list being filled first.
        mData = ShareUtil.getAppList(mActivity, share)
        // arguments!! throws if the fragment was created without a bundle; a missing key gives an
        // empty string, so an empty id leaves just the base clip URL.
        id = arguments!!.getString("id","")
        streamer = arguments!!.getString("streamer","")
        clipper = arguments!!.getString("clipper","")
        clipTitle = arguments!!.getString("clipTitle","")
        preview = arguments!!.getString("previewURL","")
    }


    override fun initView() {
        mAdapter = AppInfoAdapter()
        mAdapter.setNewData(mData)
        mBindingDialog!!.recyclerView.layoutManager = GridLayoutManager(mActivity, 4)
        mBindingDialog!!.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        mBindingDialog!!.shareClipTitle.text = "Help $clipTitle to get discover and exposure by share to Social Media."
        // The string resource is formatted with clipTitle; this replaces the text set on the line
        // above.
        mBindingDialog!!.shareClipTitle.text = String.format(getString(R.string.Help_to_get_discover_and_exposure_by_share_to),clipTitle)
        GlideApp.with(mActivity)
                .load(preview)
                .placeholder(R.color.gray_light)
                .into(mBindingDialog!!.sharePreview)
        mBindingDialog!!.adsImage.setOnClickListener {
            browseUrl("https://forms.example/share-clip-ads")
        }
    }

    private fun browseUrl(url:String) {
        // The flag is set to true before every outside screen this dialog launches, in the same
        // way as the share branches.
        DaltaDorApp.startNew = true
        val i = Intent(mActivity, WebActivity::class.java)
        i.putExtra("url", url)
        startActivity(i)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The dialog closes before the share runs; the state-loss variant lets the dismissal go
        // through even if state has already been saved.
        dismissAllowingStateLoss()
        val info = adapter.getItem(position) as AppInfo
        // For example, id "abc" and username "u1" give CLIP_URL + "abc?ref=u1"; with no user, the
        // link is CLIP_URL + "abc".
        val url = StringBuilder(DaltaDorConstant.CLIP_URL + id)
        self?.let{
            url.append("?ref=${it.username}")
        }
        // A null self compares as not equal to streamer, so logged-out users get the template
        // filled with clipper and streamer.
        val quote = if(self?.username==streamer){
            String.format(getString(R.string.share_clip_self),streamer)
        }else{
            String.format(getString(R.string.share_clip_other),clipper,streamer)
        }
        when (info.pkgName) {
            "com.google.android.apps.docs" -> {
                try {
                    DaltaDorApp.startNew = true
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.component = ComponentName(info.pkgName, info.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, url.toString());
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "copy.link" -> {
                try {
                    val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("address", url.toString())
                    clipboardManager.setPrimaryClip(clip)
                    Toast.makeText(mActivity, getString(R.string.copied_clipboard), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "com.facebook.katana","com.facebook.orca"-> {
                val content = ShareLinkContent.Builder()
                        .setQuote(quote)
                        .setContentUrl(Uri.parse(url.toString()))
                        .build()
                DaltaDorApp.startNew = true
                ShareDialog.show(this,content)
                // The count is sent as soon as the dialog is shown, without waiting for the share
                // to finish.
                addShareCount(id)
            }
            else -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    // The explicit component means only the tapped app receives the intent; if
                    // startActivity throws, addShareCount is skipped.
                    intent.component = ComponentName(info.pkgName, info.launchClassName)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_TEXT, "$quote\n$url")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    DaltaDorApp.startNew = true
                    startActivity(intent)
                    addShareCount(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    }

    private fun addShareCount(id:String) {
        // Listeners get the event before the network call; enqueue(null) attaches no callback, so
        // the mutation's result is ignored.
        RxBus.publish(ClipShareEvent(id))
        val mutation = ShareClipMutation.builder().id(id).build()
        ApiClient.getApolloClient(context).mutate(mutation).enqueue(null)
    }

    //size the dialog to most of the screen width
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // For example, a screen 1080 px wide gives 1080 × 0.912 = 984.96, which truncates to 984
        // px; the height follows the content.
        window!!.setLayout((metrics.widthPixels * 0.912).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The binding is kept so that initView and onItemClick can reach the views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareClipNewBinding {
        mBindingDialog = FragmentShareClipNewBinding.inflate(inflater, container, false)
        return mBindingDialog!!
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_share_clip_new
    }

}
