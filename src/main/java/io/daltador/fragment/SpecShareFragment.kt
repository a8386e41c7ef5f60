/*
 * Dialog that lists apps able to receive plain-text shares in a four-column icon grid and shares a
 * channel link through the tapped app. onActivityCreated collects the app list, then builds the
 * grid from it. A tap dismisses the dialog and sends Facebook packages through the Facebook
 * ShareDialog; every other app gets an explicit ACTION_SEND intent aimed at its launch class. The
 * dialog closes itself when the player enters picture-in-picture mode.
 */
package io.daltador.fragment

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.MainActivity
import io.daltador.adapter.SpecShareAdapter
import io.daltador.bean.AppInfo
import io.daltador.util.ShareUtil

import java.util.ArrayList

class SpecShareFragment : DialogFragment(), OnItemClickListener {
    lateinit var mActivity: MainActivity
    private lateinit var mAdapter: SpecShareAdapter
    /**
     * This is filled by initData and read by initView, so both must run in that order.
     */
    private lateinit var mData: ArrayList<AppInfo>
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mActivity = activity as MainActivity
        val view = inflater.inflate(R.layout.fragment_spec_share, container, false)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimation
        // initData must run before initView, because initView hands mData to the adapter and would
        // hit an uninitialised lateinit otherwise.
        initData()
        initView()
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        if (mActivity.playerFragment.isPip) {
            dismiss()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        mActivity.playerFragment.showPlayPDP = true

        // The dialog is dismissed before sharing starts, so it is gone whether the share succeeds
        // or fails.
        dismiss()

        val item = adapter?.getItem(position) as AppInfo
        val strTxt = getString(R.string.spec_share_txt)
        // The two Facebook package names take the ShareDialog path with the text as a quote and
        // the link as content, then return early. Every other package falls through to the intent
        // below.
        when (item.pkgName) {
            "com.facebook.katana",
            "com.facebook.orca" -> {
                val linkContent = ShareLinkContent.Builder()
                        .setQuote(strTxt)
                        .setContentUrl(Uri.parse("https://video.example/channel"))
                        .build()

                // The startNew flag is set before each outgoing launch in these fragments, here
                // and in PlayerReplayFragment.
                DaltaDorApp.startNew = true
                ShareDialog.show(this, linkContent)
                return
            }
            else -> {

            }
        }

        try {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                // The intent targets one exact package and activity, so nothing else can take it.
                // If that component no longer exists, startActivity throws and the catch below
                // only logs the error.
                component = ComponentName(item.pkgName, item.launchClassName)
                type = "text/plain"
                // The message text and the link go together in one EXTRA_TEXT string, separated by
                // a space.
                putExtra(Intent.EXTRA_TEXT, "$strTxt https://video.example/channel")
            }
            DaltaDorApp.startNew = true
            startActivity(shareIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initData() {
        // The query intent uses the same action and MIME type as the share intent, so the listed
        // apps match what onItemClick sends.
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        mData = ShareUtil.getSpecAppList(mActivity, shareIntent)
    }

    private fun initView() {
        mAdapter = SpecShareAdapter()
        mAdapter.setNewData(mData)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).let {
            // Four columns per row; for example, 9 apps fill 3 rows, the last holding one icon.
            it.layoutManager = GridLayoutManager(mActivity, 4)
            it.adapter = mAdapter
        }
        mAdapter.setOnItemClickListener(this)
    }
}
