/*
 * A replay video player view built on JzvdStd that runs inside ReplayEditActivity and hides its
 * share, back and clip buttons at first. init wires the clip button either to the account screen
 * or to a ClipPublishFragment, filled from the strings stored by initNameAndLink and from the
 * current playback position. setUp shows a quality label only when the data source holds more than
 * one URL, and opens a popup list whose taps switch URL while keeping the position. The
 * screen-mode overrides swap the back and fullscreen buttons. setPostInfo fills the poster and
 * category views that init has looked up.
 */
package io.daltador.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaInterface
import cn.jzvd.JzvdStd

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.activity.ReplayEditActivity
import io.daltador.base.BaseActivity
import io.daltador.fragment.ClipPublishFragment
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

class VODPlayer2 : JzvdStd {
    lateinit var mBtnShare: View
    lateinit var clip: View
    private lateinit var categoryTextView: TextView
    private lateinit var mActivity: ReplayEditActivity
    /**
     * These five strings start empty and are copied into the clip bundle, so they stay empty
     * unless initNameAndLink runs before the clip button is tapped.
     */
    var username = ""
    var displayname = ""
    var permlink = ""
    var playbackUrl = ""
    var title = ""

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    public override fun getLayoutId(): Int {
        return R.layout.jz_layout_vod
    }

    override fun init(context: Context) {
        super.init(context)
        // The hosting context is cast to ReplayEditActivity, so inflating this view in any other
        // context throws ClassCastException.
        mActivity = this.getContext() as ReplayEditActivity
        categoryTextView = findViewById(R.id.category) as TextView
        mBtnShare = findViewById(R.id.share)
        clip = findViewById(R.id.clip)
        // Nothing shown here makes share or clip visible again; setScreenFullscreen is the only
        // place that shows back.
        mBtnShare.setVisibility(View.GONE)
        backButton.setVisibility(View.GONE)
        clip.setVisibility(View.GONE)
        backButton.setOnClickListener { mActivity.onBackPressed() }
        clip.setOnClickListener {
            val user = UserUtil.getInstance().getUser()
            if (user == null) {
                // Not logged in: send the user to the account screen first
                DaltaDorApp.startNew = true
                mActivity.startActivity(Intent(mActivity, AccountActivity::class.java))
            } else {
                // Switches the activity to portrait before the publish fragment is added, but only
                // if the activity reports it is not already portrait.
                if (!mActivity.isPortrait()) {
                    mActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
                val args = Bundle()
                args.putString("username", username)
                args.putString("permlink", permlink)
                args.putString("displayname", displayname)
                args.putString("title", title)
                args.putString("playbackUrl", playbackUrl)
                // Hands the player's current position to the fragment under the lookat key.
                args.putLong("lookat", mCurrentPosition)
                args.putBoolean("isReplay", true)
                val clipPublishFragment = ClipPublishFragment()
                clipPublishFragment.arguments = args
                // commitAllowingStateLoss runs even after the activity has saved its state, where
                // commit would throw; the fragment is added by tag with no container view.
                mActivity.supportFragmentManager.beginTransaction().add(clipPublishFragment, "Clip Publish").commitAllowingStateLoss()
            }
        }
    }

    override fun setUp(jzDataSource: JZDataSource, screen: Int, mediaInterfaceClass: Class<*>?) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass)
        // With zero or one URL there is nothing to choose, so the quality label is hidden.
        if (jzDataSource.urlsMap.size <= 1) {
            clarity.setVisibility(View.GONE)
        } else {
            clarity.setVisibility(View.VISIBLE)
            clarity.text = jzDataSource.getKeyFromDataSource(jzDataSource.currentUrlIndex)
            clarity.setOnClickListener {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val listItems = inflater.inflate(R.layout.jz_layout_clarity, null) as LinearLayout
                val items = jzDataSource.urlsMap.size
                for (i in 0 until items) {
                    val key = jzDataSource.getKeyFromDataSource(i)
                    val itemView = View.inflate(context, R.layout.jz_layout_clarity_item, null) as TextView
                    itemView.setText(key)
                    // The tag holds the row index so the click handler knows which row was tapped;
                    // tapping the third row sets currentUrlIndex to 2.
                    itemView.tag = i
                    listItems.addView(itemView, i)
                    itemView.setOnClickListener { v ->
                        jzDataSource.currentUrlIndex = v.tag as Int
                        // Passing currentPositionWhenPlaying makes the new quality resume at the
                        // same point instead of restarting.
                        changeUrl(jzDataSource, currentPositionWhenPlaying)
                        clarity.text = jzDataSource.currentKey.toString()
                        // Highlight the selected quality entry
                        for (j in 0 until listItems.childCount) {
                            if (j == jzDataSource.currentUrlIndex) {
                                (listItems.getChildAt(j) as TextView).setTextColor(Color.parseColor("#fff85959"))
                            } else {
                                (listItems.getChildAt(j) as TextView).setTextColor(Color.parseColor("#ffffff"))
                            }
                        }
                        if (clarityPopWindow != null) {
                            clarityPopWindow.dismiss()
                        }
                    }
                    // Only the entry that is already selected gets the highlight colour when the
                    // list is first built.
                    if (i == jzDataSource.currentUrlIndex) {
                        itemView.setTextColor(Color.parseColor("#fff85959"))
                    }
                }
                // -2 is WRAP_CONTENT for both sides; the popup is created focusable.
                clarityPopWindow = PopupWindow(listItems, -2, -2, true)
                clarityPopWindow.contentView = listItems
                clarityPopWindow.showAsDropDown(clarity)
                // measure(0, 0) uses UNSPECIFIED specs to get the list's natural size for the
                // offsets below.
                listItems.measure(0, 0)
                val offsetX = ScreenUtil.dp2Px(20)
                val offsetY = listItems.measuredHeight + ScreenUtil.dp2Px(30)
                // Moves the popup 20dp left and up by its own height plus 30dp, so it sits above
                // the label, and widens it to 1.5 times its measured width; with a height of 200px
                // and 30dp equal to 90px, the y offset is -290.
                clarityPopWindow.update(clarity, -offsetX, -offsetY, (listItems.measuredWidth * 1.5).toInt(), listItems.measuredHeight)
            }
        }
    }

    override fun setScreenNormal() {
        screen = 0
        changeStartButtonSize(resources.getDimension(R.dimen.jz_start_button_w_h_normal).toInt())
        backButton.setVisibility(View.GONE)
        fullscreenButton.setVisibility(View.VISIBLE)
        // The battery and time bar stays hidden in both screen modes.
        batteryTimeLayout.setVisibility(View.GONE)
    }

    override fun setScreenFullscreen() {
        screen = 1
        changeStartButtonSize(resources.getDimension(R.dimen.jz_start_button_w_h_fullscreen).toInt())
        backButton.setVisibility(View.VISIBLE)
        fullscreenButton.setVisibility(View.GONE)
        batteryTimeLayout.setVisibility(View.GONE)
    }

    override fun reset() {
        super.reset()
        // Clears the static saved surface, which all players share, after the base reset has run.
        JZMediaInterface.SAVED_SURFACE = null
    }

    fun setPostInfo(thumbnail: String, category: String) {
        // While BaseActivity.isVisible is false the call does nothing, and the poster and category
        // keep their old values.
        if (!BaseActivity.isVisible) {
            return
        }
        GlideApp.with(this).load(ImageUtil.SIHResize(thumbnail, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE)).into(posterImageView)
        categoryTextView.text = category
    }


    fun initNameAndLink(username: String, permlink: String, displayname: String, playbackUrl: String, title: String) {
        this.username = username
        this.displayname = displayname
        this.permlink = permlink
        this.playbackUrl = playbackUrl
        this.title = title
    }

}
