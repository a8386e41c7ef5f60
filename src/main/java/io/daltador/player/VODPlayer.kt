/*
 * A replay video player built on JzvdStd that adds its own controls: back, a subscribe hint, a
 * clip button, a share view and a quality (clarity) picker. init looks up these views and wires
 * their clicks. It casts the hosting context to ReplayActivity, so the player only works inside
 * that activity. The clip button sends the post fields stored by initNameAndLink and the current
 * playback position to a ClipPublishFragment, so initNameAndLink must run before a clip can be
 * made. setUp decides whether the quality picker is shown, based on how many URLs the data source
 * holds.
 */
package io.daltador.player

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.activity.ReplayActivity
import io.daltador.base.BaseActivity
import io.daltador.bean.UserBean
import io.daltador.fragment.ClipPublishFragment
import io.daltador.util.ImageUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp

class VODPlayer : JzvdStd {

    private lateinit var categoryTextView: TextView

    private lateinit var mActivity: ReplayActivity

    private lateinit var sub_hint_btn: TextView
    private lateinit var sub_hint_layout: RelativeLayout
    private lateinit var clip: ImageView
    lateinit var mBtnShare: View

    val hintHandler = Handler(Looper.getMainLooper())
    /**
     * Removed from hintHandler in setSubhintLayoutVisible so that a pending hide cannot fire after
     * the hint has already been handled.
     */
    val hideViewRunnable: Runnable = Runnable { sub_hint_layout.visibility = View.GONE }
    /**
     * Only activity-side calls (fromActivity = true) set this, and nothing in this class sets it
     * back to false. Once set, every later screen switch repeats the hint handling.
     */
    var hintVisibility = false

    var username = ""
    var displayname = ""
    var permlink = ""
    var playbackUrl = ""
    var title = ""

    /** False while the viewer may not watch on: the start button then starts nothing. */
    var canPlay = true
    var fullVideo = false

    override fun clickStart() {
        if (!canPlay) return
        super.clickStart()
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_vod
    }

    /**
     * Cancels any pending hide, records the activity's request in hintVisibility and then hides
     * the hint layout. The visibility argument is not read.
     */
    fun setSubhintLayoutVisible(visibility: Int, fromActivity: Boolean) {
        hintHandler.removeCallbacks(hideViewRunnable)
        if (fromActivity)
            hintVisibility = true
        sub_hint_layout.visibility = View.GONE
        hintHandler.removeCallbacks(hideViewRunnable)
    }

    override fun gotoNormalScreen() {
        super.gotoNormalScreen()
        // Repeats the hint handling after the base class changes screen mode, but only once the
        // activity has flagged it.
        if (hintVisibility)
            setSubhintLayoutVisible(View.VISIBLE, false)
    }

    override fun gotoFullscreen() {
        super.gotoFullscreen()
        if (hintVisibility)
            setSubhintLayoutVisible(View.VISIBLE, false)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    override fun init(context: Context) {
        super.init(context)
        // Throws ClassCastException if the player is inflated in any activity other than
        // ReplayActivity.
        mActivity = getContext() as ReplayActivity
        categoryTextView = findViewById(R.id.category)
        sub_hint_layout = findViewById(R.id.sub_hint_layout)
        sub_hint_btn = findViewById(R.id.sub_hint_btn)
        clip = findViewById(R.id.clip)
        mBtnShare = findViewById(R.id.share)

        backButton.setOnClickListener { mActivity.onBackPressed() }
        sub_hint_layout.setOnClickListener { sub_hint_layout.visibility = View.GONE }
        sub_hint_btn.setOnClickListener {
            sub_hint_layout.visibility = View.GONE
            mActivity.clickSubBtn()
        }
        clip.setOnClickListener {
            val user: UserBean?
            user = UserUtil.getInstance().getUser()
            // With no signed-in user the clip button opens AccountActivity, with DaltaDorApp.startNew
            // set beforehand.
            if (user == null) {
                DaltaDorApp.startNew = true
                val intent = Intent(mActivity, AccountActivity::class.java)
                mActivity.startActivity(intent)
            } else if (playbackUrl.isNotEmpty()) {
                // Leaves fullscreen first, through the library's static back handling, so the
                // fragment opens over the normal-screen activity.
                if (screen == SCREEN_FULLSCREEN)
                    Jzvd.backPress()
                val args = Bundle()
                args.putString("username", username)
                args.putString("permlink", permlink)
                args.putString("displayname", displayname)
                args.putString("title", title)
                args.putString("playbackUrl", playbackUrl)
                // Passes the current playback position so the clip editor can start where the
                // viewer was watching.
                args.putLong("lookat", mCurrentPosition)
                args.putBoolean("isReplay", true)
                val clipPublishFragment = ClipPublishFragment()
                clipPublishFragment.arguments = args
                // Adds the fragment without a container. commitAllowingStateLoss keeps the commit
                // from throwing if the activity has already saved its state.
                mActivity.supportFragmentManager.beginTransaction()
                    .add(clipPublishFragment, "Clip Publish")
                    .commitAllowingStateLoss()
            }
        }
    }

    override fun setUp(jzDataSource: JZDataSource, screen: Int, mediaInterfaceClass: Class<*>) {
        super.setUp(jzDataSource, screen, mediaInterfaceClass)
        // Zero or one URL means there is nothing to choose, so the clarity button is hidden. With
        // keys such as "720P" and "1080P", the button shows the key at currentUrlIndex.
        if (jzDataSource.urlsMap.size <= 1) {
            clarity!!.visibility = View.GONE
        } else {
            clarity!!.visibility = View.VISIBLE
            clarity!!.text = jzDataSource.getKeyFromDataSource(jzDataSource.currentUrlIndex)
            // The popup and its item views are built again on every click, so they always match
            // the current data source.
            clarity.setOnClickListener {
                val inflater =
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val layout = inflater.inflate(R.layout.jz_layout_clarity, null) as LinearLayout
                for (i in 0 until jzDataSource.urlsMap.size) {
                    val key = jzDataSource.getKeyFromDataSource(i)
                    val itemView =
                        View.inflate(context, R.layout.jz_layout_clarity_item, null) as TextView
                    itemView.text = key
                    // The tag carries the item's index into the shared click handler below, which
                    // reads it back as an Int.
                    itemView.tag = i
                    layout.addView(itemView, i)
                    itemView.setOnClickListener { v ->
                        val index = v.tag as Int
                        jzDataSource.currentUrlIndex = index
                        // Switches to the chosen URL and keeps the current playback position.
                        changeUrl(jzDataSource, currentPositionWhenPlaying)
                        clarity!!.text = jzDataSource.currentKey.toString()
                        // Recolours every item: the selected index is drawn in the highlight
                        // colour and all the others in white.
                        for (j in 0 until layout.childCount) {
                            //清晰度按钮点击
                            if (j == jzDataSource.currentUrlIndex) {
                                (layout.getChildAt(j) as TextView).setTextColor(
                                    Color.parseColor(
                                        "#fff85959"
                                    )
                                )
                            } else {
                                (layout.getChildAt(j) as TextView).setTextColor(
                                    Color.parseColor(
                                        "#ffffff"
                                    )
                                )
                            }
                        }
                        if (clarityPopWindow != null) {
                            clarityPopWindow!!.dismiss()
                        }
                    }
                    // Highlights the quality that is already active when the popup is first built.
                    if (i == jzDataSource.currentUrlIndex) {
                        //默认清晰度
                        itemView.setTextColor(Color.parseColor("#fff85959"))
                    }
                }

                clarityPopWindow = PopupWindow(
                    layout,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                clarityPopWindow!!.contentView = layout
                clarityPopWindow!!.showAsDropDown(clarity)
                // The layout is measured after the popup is shown, and its size is then used to
                // move the popup above the button. For example, a 200×120 px layout, with dp2Px
                // giving 60 and 90, is shifted 60 px left and 210 px up and made 300 px wide.
                layout.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                val offsetX = ScreenUtil.dp2Px(20)
                val offsetY = layout.measuredHeight + ScreenUtil.dp2Px(30)
                clarityPopWindow!!.update(
                    clarity,
                    -offsetX,
                    -offsetY,
                    (1.5 * layout.measuredWidth).toInt(),
                    layout.measuredHeight
                )
            }
        }
    }

    /**
     * Replaces the base behaviour without calling super. The back button stays visible in normal
     * mode, and the battery/time bar is hidden in both screen modes.
     */
    override fun setScreenNormal() {
        this.screen = SCREEN_NORMAL
        changeStartButtonSize(
            resources.getDimension(R.dimen.jz_start_button_w_h_normal).toInt()
        )
        backButton.visibility = View.VISIBLE
        fullscreenButton.visibility = View.VISIBLE
        batteryTimeLayout.visibility = View.GONE
    }

    override fun setScreenFullscreen() {
        screen = SCREEN_FULLSCREEN
        changeStartButtonSize(
            resources.getDimension(R.dimen.jz_start_button_w_h_fullscreen).toInt()
        )
        backButton.visibility = View.VISIBLE
        fullscreenButton.visibility = View.GONE
        batteryTimeLayout.visibility = View.GONE
    }

    override fun reset() {
        super.reset()
        // Clears the static surface held by JZMediaInterface whenever this player resets.
        JZMediaInterface.SAVED_SURFACE = null
    }

    fun setPostInfo(thumbnail: String, category: String) {
        // While BaseActivity.isVisible is false, neither the poster nor the category is updated.
        if (!BaseActivity.isVisible) return
        GlideApp.with(this).load(ImageUtil.SIHResize(thumbnail, ImageUtil.SIH_RESIZE_THUMBNAIL_LARGE))
            .into(posterImageView)
        categoryTextView.text = category
    }

    /**
     * Stores the post fields that the clip button later places into the ClipPublishFragment
     * arguments.
     */
    fun initNameAndLink(username: String, permlink: String, displayname: String, playbackUrl: String, title: String) {
        this.username = username
        this.displayname = displayname
        this.permlink = permlink
        this.playbackUrl = playbackUrl
        this.title = title
    }

}
