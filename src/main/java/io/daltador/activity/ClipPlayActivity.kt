/*
 * Plays a vertical list of clips one at a time, filled either from a list passed in through the
 * intent or from a server query chosen by ClipType, and loads further pages as the user nears the
 * end. initData reads the intent extras into source, page and the fields for each type, and
 * initView must run after it. initView wraps each clip in a ClipItem whose first value is 0 in
 * portrait and 1 in landscape, attaches the snap listener and, for the feed and single-clip types,
 * sends the first query. Snaps, rotations and bus events all move through the shared index, the
 * adapter's selected position and updateSelInfo. Votes and picks change the clip and its button
 * first and roll back on an error; picks also need a reCAPTCHA token.
 */
package io.daltador.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZUtils
import cn.jzvd.Jzvd

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.google.android.gms.safetynet.SafetyNet
import com.takusemba.multisnaprecyclerview.OnSnapListener

import go.daltador.ClipByIDQuery
import go.daltador.FollowingClipQuery
import go.daltador.MeClipQuery
import go.daltador.MeHighlightQuery
import go.daltador.PickClipMutation
import go.daltador.UnpickClipMutation
import go.daltador.UnvoteClipMutation
import go.daltador.UpvoteClipMutation
import go.daltador.UserHighlightQuery
import go.daltador.ViewClipMutation
import go.daltador.type.ClipSortOrder
import go.daltador.type.PartnerStatus

import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.adapter.ClipPlayAdapter
import io.daltador.base.BaseActivity
import io.daltador.bean.ClipBean
import io.daltador.bean.ClipItem
import io.daltador.bean.PageBean
import io.daltador.databinding.ActivityClipPlayBinding
import io.daltador.eventbus.ClipDeleteEvent
import io.daltador.eventbus.ClipShareEvent
import io.daltador.eventbus.RefreshCommentCountEvent
import io.daltador.eventbus.RxBus
import io.daltador.fragment.ClipCommentFragment
import io.daltador.fragment.ClipOptionFragment
import io.daltador.fragment.ShareFragment
import io.daltador.network.ApiClient
import io.daltador.player.ClipPlayer
import io.daltador.util.DialogUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.ImageUtil
import io.daltador.util.MyToastUtil
import io.daltador.util.ScreenUtil
import io.daltador.util.SpUtil
import io.daltador.util.StringUtil
import io.daltador.util.UserUtil
import io.daltador.widget.GlideApp
import io.daltador.widget.ItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClipPlayActivity : BaseActivity(), View.OnClickListener, OnItemChildClickListener {


    private lateinit var mBinding: ActivityClipPlayBinding
    /**
     * Replaced in initData by the required "type" extra; every later branch on the clip source
     * reads this field.
     */
    private var type: ClipType = ClipType.ME_HIGHLIGHT
    /**
     * Filled by initData and read once by initView to build the first adapter list; after that the
     * adapter's own data is the only list that changes.
     */
    private lateinit var source: MutableList<ClipBean>
    /**
     * Paging cursor and hasNextPage flag. While it is null, neither end-of-list check loads
     * anything. A non-null endCursor tells each fetch to append its results; a null one tells it
     * to replace the list.
     */
    private var page: PageBean? = null
    /**
     * Adapter position of the clip on screen, written by the snap listener and the delete event.
     * It is read by updateSelInfo, addClipViewCount, the more button and onConfigurationChanged.
     */
    private var index: Int = 0
    /**
     * Position whose comment sheet was opened last; onFinishEvent writes the refreshed comment
     * count into the item at this position.
     */
    var conmentPoisition: Int = 0
    private var mAdapter: ClipPlayAdapter? = null
    /**
     * Set only for CHANNEL_HIGHLIGHT, the only type whose paging calls getUserClip, which reads it
     * as the username.
     */
    private lateinit var streamer: String
    /**
     * A single instance is kept so that removeItemDecoration in landscape removes the same object
     * that portrait added.
     */
    private val decoration = ItemDecoration()
    private val offset = ScreenUtil.getHeight() / 10
    /**
     * Set only for ME_HIGHLIGHT and ME_CLIP, whose fetches pass it as the sort order.
     */
    private lateinit var order: ClipSortOrder
    /**
     * Set only for SINGLE_CLIP and read by getClipByID.
     */
    private lateinit var clipID: String
    /**
     * Guards against overlapping page requests. It is set to true just before a fetch and cleared
     * as the first step of every paging onResponse and onFailure, before the isFinishing check, so
     * a late answer still clears it.
     */
    private var loadingPage = false

    /**
     * Keeps the binding in mBinding as well as returning it, because the other methods use
     * mBinding directly.
     */
    override fun getViewBinding(): ActivityClipPlayBinding {
        mBinding = ActivityClipPlayBinding.inflate(layoutInflater)
        return mBinding
    }

    enum class ClipType {
        CHANNEL_HIGHLIGHT,//频道高光录像
        FOLLOW_HIGHLIGHT,//订阅频道录像
        ME_HIGHLIGHT,//个人高光录像
        ME_CLIP, //自己的录像
        SINGLE_CLIP//单独的录像，例如分享的录像
    }


    /**
     * Every type needs the "type" extra; the cast fails if it is missing. "index" defaults to 0.
     */
    override fun initData() {
        type = intent.getSerializableExtra("type") as ClipType
        index = intent.getIntExtra("index", 0)
        // The list types (channel, my highlights, my clips) take both the clips and the page
        // cursor from the caller, so paging resumes where the caller's list stopped.
        // FOLLOW_HIGHLIGHT and SINGLE_CLIP start empty and are filled by a query from initView.
        source = when (type) {
            ClipType.FOLLOW_HIGHLIGHT -> ArrayList()
            ClipType.CHANNEL_HIGHLIGHT -> {
                streamer = intent.getStringExtra("streamer") ?: ""
                page = intent.getParcelableExtra("page")
                intent.getParcelableArrayListExtra("data") ?: ArrayList()
            }

            ClipType.ME_HIGHLIGHT -> {
                // The ME types need an "order" extra; the cast fails without it, and the fetches
                // read order later.
                order = intent.getSerializableExtra("order") as ClipSortOrder
                page = intent.getParcelableExtra("page")
                intent.getParcelableArrayListExtra("data") ?: ArrayList()
            }

            ClipType.ME_CLIP -> {
                order = intent.getSerializableExtra("order") as ClipSortOrder
                page = intent.getParcelableExtra("page")
                intent.getParcelableArrayListExtra("data") ?: ArrayList()
            }

            ClipType.SINGLE_CLIP -> {
                clipID = intent.getStringExtra("clipID") ?: ""
                ArrayList()
            }
        }
    }

    /**
     * Registration is what lets onFinishEvent receive RefreshCommentCountEvent; onDestroy undoes
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun initView() {

        // The first ClipItem value picks the row layout: 0 in portrait, 1 in landscape.
        // updateLayout applies the same rule when the device rotates. Each item starts with no
        // data source and a seek time of 0.
        val data = ArrayList<ClipItem>()
        for (bean in source) {
            if (isPortrait()) {
                data.add(ClipItem(0, bean, null, 0L))
            } else {
                data.add(ClipItem(1, bean, null, 0L))
            }
        }
        mAdapter = ClipPlayAdapter(data)
        mAdapter?.setOnItemChildClickListener(this)

        mBinding.recyclerClip.adapter = mAdapter
        // Each snap makes the new position current, refreshes the header (which also records a
        // view), and then may request the next page.
        mBinding.recyclerClip.setOnSnapListener(object : OnSnapListener {
            override fun snapped(position: Int) {
                this@ClipPlayActivity.index = position
                mAdapter?.selected = position
                updateSelInfo()
                val adapter = mAdapter ?: return
                // A page load starts only once the snapped position is at least size - 3, and
                // never when fewer than 3 items are loaded. For example, with 10 items, positions
                // 7 to 9 request the next page and positions 0 to 6 do not. Only one page request
                // runs at a time.
                if (adapter.data.size < 3 || position < adapter.data.size - 3) return
                // A null page ends paging entirely. This is always the case for SINGLE_CLIP, and
                // for FOLLOW_HIGHLIGHT until its first answer arrives.
                page?.let {
                    if (!it.hasNextPage || loadingPage) return
                    loadingPage = true
                    // SINGLE_CLIP falls to the empty branch; it never pages. loadingPage is set
                    // before this point, though.
                    when (type) {

                        ClipType.FOLLOW_HIGHLIGHT -> {
                            getFollowingClip()
                        }

                        ClipType.CHANNEL_HIGHLIGHT -> {
                            getUserClip()
                        }

                        ClipType.ME_HIGHLIGHT -> {
                            fetchMeHighlight()
                        }

                        ClipType.ME_CLIP -> {
                            fetchMeClip()
                        }

                        else -> {}
                    }
                }

            }
        })
        // Runs once at start so that the row types, the info bar and the system UI match the
        // current orientation.
        updateLayout()
        mBinding.rotateBtn.setOnClickListener(this)
        mBinding.closeBtn.setOnClickListener(this)

        // Shows the clip the caller chose and treats it as selected, as if it had been snapped to.
        mBinding.recyclerClip.scrollToPosition(index)
        mAdapter?.selected = index
        updateSelInfo()
        // Runs the snap listener's end-of-list rule once for the starting index. With 10 clips,
        // opening at index 8 requests the next page straight away; opening at index 2 does not.
        mAdapter?.let {
            if (it.data.size >= 3) {
                if (index < it.data.size - 3) return@let
            } else {
                return@let
            }
            page?.let {
                if (!it.hasNextPage || loadingPage) return@let
                loadingPage = true
                when (type) {

                    ClipType.FOLLOW_HIGHLIGHT -> {
                        getFollowingClip()
                    }

                    ClipType.CHANNEL_HIGHLIGHT -> {
                        getUserClip()
                    }

                    ClipType.ME_HIGHLIGHT -> {
                        fetchMeHighlight()
                    }

                    ClipType.ME_CLIP -> {
                        fetchMeClip()
                    }

                    else -> {}
                }
            }

        }
        // The feed starts with an empty list and a null page, so the check above cannot fire; the
        // first page is requested here directly.
        if (type == ClipType.FOLLOW_HIGHLIGHT) {
            getFollowingClip()
        }

        // Loads the one clip named by clipID into the empty list.
        if (type == ClipType.SINGLE_CLIP) {
            getClipByID()
        }
        // Subscribes to clip delete and share events so the list stays in step with actions taken
        // in the option and share sheets.
        initEvent()
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped row's item is read from the adapter; all branches below act on its clip.
        val bean = mAdapter!!.getItem(position)
        val clipBean = bean.data
        when (view.id) {

            // Passes the clip's id, text, clipper, preview and streamer to ShareFragment. After a
            // share, a ClipShareEvent updates the count through initEvent.
            R.id.share_count -> {
                val bundle = Bundle()
                bundle.putString("id", clipBean.id)
                bundle.putString("description", clipBean.description)
                bundle.putString("clipper", clipBean.clippedBy.displayname)
                bundle.putString("previewURL", clipBean.thumbnailUrl)
                bundle.putString("streamer", clipBean.streamer.displayname)
                bundle.putString("shareType", "clip")
                val fragment = ShareFragment()
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction().add(fragment, "Clip share")
                    .commitAllowingStateLoss()
            }

            // Voting requires a signed-in user. Without one, DaltaDorApp.startNew is set and the
            // account screen opens, and the vote is not sent.
            R.id.upvote_count -> {//点赞
                val user = UserUtil.getInstance().user
                if (user == null) {
                    DaltaDorApp.startNew = true
                    startActivity(Intent(this, AccountActivity::class.java))
                    return
                }
                // hasUpvoted is nullable; while it is null, the tap does nothing.
                when (clipBean.hasUpvoted) {
                    true -> unvote(position)
                    false -> upvote(position)
                    null -> {}
                }
            }

            // The position is saved before the sheet opens so the RefreshCommentCountEvent that
            // follows can find the item.
            R.id.comment_count -> {
                conmentPoisition = position
                val commentBundle = Bundle()
                commentBundle.putString("id", clipBean.id)
                commentBundle.putString("streamer", clipBean.streamer.username)
                val fragment = ClipCommentFragment()
                fragment.arguments = commentBundle
                supportFragmentManager.beginTransaction().add(fragment, "Clip Comment")
                    .commitAllowingStateLoss()
            }


            // Both directions must pass the reCAPTCHA check first: a picked clip goes to unpick,
            // and any other clip goes to pick.
            R.id.picked -> {//精选
                if (clipBean.picked) {
                    initReCAPTCHA(position, false)
                } else {
                    initReCAPTCHA(position, true)
                }

            }

        }
    }

    /**
     * Gets a reCAPTCHA token with the site key stored under recaptcha_api_key, falling back to a
     * built-in default. A non-empty token then goes to pick or unpick. An empty token shows the
     * response text as a toast, and a failed check shows the recaptcha_err string.
     */
    fun initReCAPTCHA(position: Int, isPick: Boolean) {
        val key = SpUtil.getString("recaptcha_api_key", "YOUR_RECAPTCHA_SITE_KEY")
        val task = SafetyNet.getClient(mActivity)
            .verifyWithRecaptcha(key)

        // The listener is tied to mActivity, so Play services drops it if the activity stops
        // before the check completes.
        task.addOnSuccessListener(mActivity) { response ->
            val token = response.tokenResult
            val string = StringUtil.getString(token)
            if (string.isNotEmpty()) {
                response.tokenResult?.let {
                    if (isPick) pick(position, it) else unpick(position, it)
                }

            } else {
                MyToastUtil.showToast(response.toString())
            }
        }.addOnFailureListener {
            Toast.makeText(mActivity, mActivity.getString(R.string.recaptcha_err), Toast.LENGTH_SHORT).show()
        }
    }

    fun clipPick(position: Int, isPick: Boolean) {
        val key = SpUtil.getString("recaptcha_api_key", "YOUR_RECAPTCHA_SITE_KEY")
        SafetyNet.getClient(mActivity).verifyWithRecaptcha(key)
            .addOnSuccessListener(
                mActivity
            ) { response ->
                // Indicates communication with reCAPTCHA service was
                // successful.
                val tokenResult = response.tokenResult

                if (!StringUtil.getString(tokenResult).isEmpty()) {
                    run {
                        if (isPick) {
                            pick(position, response.tokenResult!!)
                        } else {
                            unpick(position, response.tokenResult!!)
                        }
                    }

                } else {
                    MyToastUtil.showToast(response.toString())
                }
            }
            .addOnFailureListener {
                Toast.makeText(mActivity, mActivity.getString(R.string.recaptcha_err), Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * Clicks on the three buttons in the activity's chrome. Clicks on rows go to onItemChildClick.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.close_btn -> finish()
            // Asks for the other orientation; the row rebuild happens in onConfigurationChanged.
            R.id.rotate_btn -> requestedOrientation =
                if (isPortrait()) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            // The more button has a listener only while updateSelInfo shows it. An index with no
            // item does nothing.
            R.id.more_btn -> {
                val data = mAdapter?.getItemOrNull(index) ?: return
                val bundle = Bundle()
                bundle.putString("clipID", data.data.id)
                val fragment = ClipOptionFragment()
                fragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .add(fragment, "Clip Option").commitAllowingStateLoss()
            }
        }

    }


    /**
     * Keeps the selected clip in view across a rotation and carries its playback position into the
     * rebuilt rows.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val selected = mAdapter?.selected ?: 0
        mBinding.recyclerClip.scrollToPosition(selected)

        if (isPortrait()) {
            mBinding.recyclerClip.smoothScrollBy(0, 1)
        }

        // Reads the player of the row at index, while that row is still on screen, to learn how
        // far playback has got.
        val player = mAdapter?.getViewByPosition(index, R.id.player_view) as? ClipPlayer
        if (mAdapter?.data != null) {
            try {
                mAdapter?.getItem(index)?.let {
                    // The seek time has to be stored before updateLayout, because updateLayout
                    // replaces every item with a copy that takes seekTime from the old one.
                    // Without this step, playback would restart from 0 after the rotation.
                    it.seekTime = player?.mediaInterface?.currentPosition ?: 0L
                }
            } catch (e: Exception) {
            }
        }

        updateLayout()
    }


    /**
     * Runs on the main thread. It writes the new comment count into the item whose sheet was
     * opened and then redraws every row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: RefreshCommentCountEvent) {
        try {
            val item = mAdapter!!.getItem(conmentPoisition)
            item.data.comments = event.value
            mAdapter!!.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the bus subscription and releases any Jzvd players still holding video before the
     * activity is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Created during construction on the main thread, so uiRunnable runs there.
     */
    private val mHandler = Handler()
    /**
     * Reads the orientation when it runs, not when it is posted. It shows the status bar and
     * system UI in portrait and hides them in landscape.
     */
    private val uiRunnable = {
        if (isPortrait()) {
            JZUtils.showStatusBar(this)
            JZUtils.showSystemUI(this)
        } else {
            JZUtils.hideStatusBar(this)
            JZUtils.hideSystemUI(this)
        }
    }

    /**
     * 8 dp in pixels; updateLayout pads by multiples of it.
     */
    private val dp8 = ScreenUtil.dp2Px(8)

    /**
     * Restyles the chrome for the current orientation and rebuilds every row with the matching
     * layout type. The data, data source and seek time of each row are kept.
     */
    private fun updateLayout() {
        // Removing the pending runnable first means quick repeated rotations leave only one system
        // UI change, 300 ms after the last call.
        mHandler.removeCallbacks(uiRunnable)
        mHandler.postDelayed(uiRunnable, 300)

        if (isPortrait()) {
            mBinding.rotateBtn.setImageResource(R.drawable.ic_rotate_landscape)
            mBinding.infoLay.setBackgroundResource(R.color.trans_black80)

            // Portrait padding works out to 16 dp on the sides and 8 dp above and below.
            mBinding.infoLay.setPadding(dp8 * 2, dp8, dp8 * 2, dp8)

            mBinding.recyclerClip.addItemDecoration(decoration)

            val newList = ArrayList<ClipItem>()
            mAdapter?.data?.forEach {
                newList.add(ClipItem(0, it.data, it.dataSource, it.seekTime))
            }
            mAdapter?.setNewData(newList)
        } else {
            mBinding.rotateBtn.setImageResource(R.drawable.ic_rotate_portrait)
            mBinding.infoLay.setBackgroundResource(R.color.transparent)
            // Landscape padding is 24 dp on every side, on a transparent background.
            mBinding.infoLay.setPadding(dp8 * 3, dp8 * 3, dp8 * 3, dp8 * 3)

            mBinding.recyclerClip.removeItemDecoration(decoration)

            val newList = ArrayList<ClipItem>()
            mAdapter?.data?.forEach {
                newList.add(ClipItem(1, it.data, it.dataSource, it.seekTime))
            }
            mAdapter?.setNewData(newList)
        }
    }


    private fun updateSelInfo() {
        // Returns early when index has no item. In that case no view is recorded and the header
        // keeps its old values.
        val clipBean = mAdapter?.getItemOrNull(index)?.data ?: return
        // Every change of the current clip sends a view mutation, including the first display,
        // every snap and every deletion.
        addClipViewCount()
        if (isFinishing) return
        val avatarReq = GlideApp.with(this)
            .load(
                ImageUtil.SIHResize(
                    clipBean.streamer.avatar,
                    ImageUtil.SIH_RESIZE_AVATAR_SMALL
                )
            )
            .placeholder(R.drawable.holder_avatar)
        avatarReq.into(mBinding.avatar)
        // The partner badge has three cases: GLOBAL_PARTNER shows the global icon,
        // GLOBAL_PARTNER_SUSPENDED or VERIFIED_PARTNER shows the verified icon, and any other
        // status hides the badge.
        if (clipBean.streamer.partnerStatus == PartnerStatus.GLOBAL_PARTNER) {
            mBinding.verified.setImageResource(R.drawable.ic_global)
            mBinding.verified.visibility = View.VISIBLE
        } else if (clipBean.streamer.partnerStatus == PartnerStatus.GLOBAL_PARTNER_SUSPENDED ||
            clipBean.streamer.partnerStatus == PartnerStatus.VERIFIED_PARTNER
        ) {
            mBinding.verified.setImageResource(R.drawable.ic_verified)
            mBinding.verified.visibility = View.VISIBLE
        } else {
            mBinding.verified.visibility = View.GONE
        }

        mBinding.streamerTxt.text = clipBean.streamer.displayname
        val user = UserUtil.getInstance().user
        // The more button is shown to the streamer for any clip, and to the clipper only while the
        // clip is not picked. In every other case both its visibility and its listener are
        // cleared.
        if (user?.username == clipBean.streamer.username
            || (user?.username == clipBean.clippedBy.username && !clipBean.picked)
        ) {
            mBinding.moreBtn.visibility = View.VISIBLE
            mBinding.moreBtn.setOnClickListener(this)
        } else {
            mBinding.moreBtn.visibility = View.GONE
            mBinding.moreBtn.setOnClickListener(null)
        }
    }


    private fun initEvent() {
        // Removes a deleted clip and picks the clip that now fills its place. With 5 clips,
        // deleting position 2 leaves index 2, the next clip. Deleting position 4 leaves 4 items,
        // so index becomes 3.
        mDisposable.add(RxBus.listen(ClipDeleteEvent::class.java).subscribe {
            val position = mAdapter?.getPosById(it.id)

            if (position == null || position == -1) return@subscribe
            mAdapter!!.remove(position)
            index = if (position <= mAdapter!!.itemCount - 1) position else position - 1
            mAdapter!!.selected = index
            updateSelInfo()
        })
        // Counts a finished share on the bean and writes the number straight into the row's
        // TextView, without rebinding the row.
        mDisposable.add(RxBus.listen(ClipShareEvent::class.java).subscribe {
            val position = mAdapter?.getPosById(it.id)

            if (position == null || position == -1) return@subscribe
            val clipData = mAdapter!!.getItem(position)
            val clipBean = clipData.data
            clipBean.shares += 1
            val shareTv = mAdapter?.getViewByPosition(
                position,
                R.id.share_count
            )!! as TextView
            shareTv.text = clipBean.shares.toString()
        })
    }


    /**
     * This updates the view before the server answers and keeps the button disabled until a
     * response arrives. The change is rolled back when the response carries an err. onFailure
     * also rolls the change back and re-enables the button.
     */
    private fun upvote(position: Int) {
        // The tapped row is on screen, so its upvote_count view is fetched directly. The callback
        // captures this TextView and the item below, and later changes them in place.
        val upvoteTv = mAdapter?.getViewByPosition(position, R.id.upvote_count)!! as TextView
        upvoteTv.isEnabled = false
        val clipItem = mAdapter!!.getItem(position)
        clipItem.data.hasUpvoted = true
        clipItem.data.upvotes += 1
        upvoteTv.text = clipItem.data.upvotes.toString()
        upvoteTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_heart_daltador_new,
            0,
            0
        )
        val callback: ApolloCall.Callback<UpvoteClipMutation.Data> = object : ApolloCall.Callback<UpvoteClipMutation.Data>() {
            override fun onResponse(response: Response<UpvoteClipMutation.Data>) {
                // Once the activity is finishing, the answer is ignored and no view is touched.
                if (isFinishing) return
                val error = response.data()?.clipUpvote()?.err()
                if (error != null) {
                    val data = error.fragments().errorFragment()
                    ErrorUtil.showError(this@ClipPlayActivity, data)
                    restore()
                }
                // An answer without an err keeps the new state. Either way, the button becomes
                // usable again.
                upvoteTv.isEnabled = true
            }

            override fun onFailure(e: ApolloException) {
                if (isFinishing) return
                restore()
                upvoteTv.isEnabled = true
            }

            /** Puts back what the button showed before the tap. */
            fun restore() {
                clipItem.data.hasUpvoted = false
                clipItem.data.upvotes -= 1
                upvoteTv.text = clipItem.data.upvotes.toString()
                upvoteTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_heart_white_new,
                    0,
                    0
                )
            }
        }

        val upvoteClipMutation = UpvoteClipMutation.builder().id(clipItem.data.id).build()
        // ApolloCallback sends the callback's calls through uiHandler, which is why the callbacks
        // change views directly.
        ApiClient.getApolloClient(this).mutate(upvoteClipMutation).enqueue(ApolloCallback(callback, uiHandler))
    }

    /**
     * This mirrors upvote in reverse. The count drops by one at once and is restored if the
     * response holds an err or the request fails.
     */
    private fun unvote(position: Int) {
        // Same captured view and item as in upvote, changed in the opposite direction.
        val upvoteTv = mAdapter?.getViewByPosition(position, R.id.upvote_count)!! as TextView
        upvoteTv.isEnabled = false
        val clipItem = mAdapter!!.getItem(position)
        clipItem.data.hasUpvoted = false
        clipItem.data.upvotes -= 1
        upvoteTv.text = clipItem.data.upvotes.toString()
        upvoteTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_heart_white_new,
            0,
            0
        )

        val callback: ApolloCall.Callback<UnvoteClipMutation.Data> =
            object : ApolloCall.Callback<UnvoteClipMutation.Data>() {
                override fun onResponse(response: Response<UnvoteClipMutation.Data>) {
                    if (isFinishing) return
                    val error =
                        response.data()?.clipUnvote()?.err()
                    if (error != null) {
                        val data = error.fragments().errorFragment()
                        ErrorUtil.showError(this@ClipPlayActivity, data)
                        restore()
                    }
                    // Reached after a success or after a rolled-back error, so the button is
                    // usable again in both cases.
                    upvoteTv.isEnabled = true
                }

                override fun onFailure(e: ApolloException) {
                    if (isFinishing) return
                    restore()
                    upvoteTv.isEnabled = true
                }

                /** Puts back what the button showed before the tap. */
                fun restore() {
                    clipItem.data.hasUpvoted = true
                    clipItem.data.upvotes += 1
                    upvoteTv.text = clipItem.data.upvotes.toString()
                    upvoteTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_heart_red,
                        0,
                        0
                    )
                }
            }
        val unvoteClipMutation = UnvoteClipMutation.builder().id(clipItem.data.id).build()
        // The mutation carries only the clip id; the result arrives through uiHandler.
        ApiClient.getApolloClient(this).mutate(unvoteClipMutation).enqueue(ApolloCallback(callback, uiHandler))
    }


    /**
     * Marks the clip picked and shows the filled star at once. The token from the reCAPTCHA check
     * is sent along with the clip id. The callback keeps the star on success and reverts it on an
     * error or failure.
     */
    fun pick(position: Int, token: String) {
        val pickTv = mAdapter?.getViewByPosition(position, R.id.picked)!! as TextView

        pickTv.isEnabled = false
        val clipItem = mAdapter!!.getItem(position)
        clipItem.data.picked = true
        pickTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_star_daltador_new,
            0,
            0
        )

        // Both error paths call restore; only a clean answer keeps the pick.
        val callback: ApolloCall.Callback<PickClipMutation.Data> = object : ApolloCall.Callback<PickClipMutation.Data>() {
            override fun onResponse(response: Response<PickClipMutation.Data>) {
                if (isFinishing) return
                val error = response.data()?.clipPick()?.err()
                if (error != null) {
                    val data = error.fragments().errorFragment()
                    ErrorUtil.showError(this@ClipPlayActivity, data)
                    restore()
                }
                pickTv.isEnabled = true
            }

            override fun onFailure(e: ApolloException) {
                if (isFinishing) return
                restore()
                pickTv.isEnabled = true
            }

            /** Puts back what the button showed before the tap. */
            fun restore() {
                clipItem.data.picked = false
                pickTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_star_white_sm_new,
                    0,
                    0
                )
            }
        }
        val pickClipMutation =
            PickClipMutation.builder().id(clipItem.data.id).recaptchaToken(token).build()
        ApiClient.getApolloClient(this).mutate(pickClipMutation).enqueue(ApolloCallback(callback, uiHandler))


    }


    /**
     * Clears picked and shows the empty star at once, then sends the id and the reCAPTCHA token to
     * the server.
     */
    fun unpick(position: Int, token: String) {
        val pickTv = mAdapter?.getViewByPosition(position, R.id.picked)!! as TextView
        pickTv.isEnabled = false
        val clipItem = mAdapter!!.getItem(position)
        clipItem.data.picked = false
        pickTv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_star_white_sm_new,
            0,
            0
        )
        val callback: ApolloCall.Callback<UnpickClipMutation.Data> = object : ApolloCall.Callback<UnpickClipMutation.Data>() {
            override fun onResponse(response: Response<UnpickClipMutation.Data>) {
                if (isFinishing) return
                val error =
                    response.data()?.clipUnpick()?.err()
                if (error != null) {
                    val errorFragment = error.fragments().errorFragment()
                    // This error code gets a dialog instead of ErrorUtil. It returns before the
                    // shared line at the end, so it restores picked, the star and the enabled
                    // state itself.
                    if (errorFragment.code() == 9010) {//uploaded highlights cannot be unpicked
                        DialogUtil.showDialog(
                            this@ClipPlayActivity,
                            "you cannot unpick uploaded highlights"
                        )
                        pickTv.isEnabled = true
                        clipItem.data.picked = true
                        pickTv.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            R.drawable.ic_star_daltador_new,
                            0,
                            0
                        )
                        return
                    }
                    val data = error.fragments().errorFragment()
                    ErrorUtil.showError(this@ClipPlayActivity, data)
                    restore()
                }
                pickTv.isEnabled = true
            }

            override fun onFailure(e: ApolloException) {
                if (isFinishing) return
                restore()
                pickTv.isEnabled = true
            }

            /** Puts back what the button showed before the tap. */
            fun restore() {
                clipItem.data.picked = true
                pickTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_star_daltador_new,
                    0,
                    0
                )
            }
        }

        val pickClipMutation =
            UnpickClipMutation.builder().id(clipItem.data.id).recaptchaToken(token).build()
        ApiClient.getApolloClient(this).mutate(pickClipMutation).enqueue(ApolloCallback(callback, uiHandler))
    }


    /**
     * Loads the next page of the streamer's clips. With an endCursor set, the results are
     * appended; without one, they replace the list. The response's pageInfo then becomes the new
     * page, which drives the next cursor and hasNextPage.
     */
    private fun getUserClip() {
        val callback: ApolloCall.Callback<UserHighlightQuery.Data> = object : ApolloCall.Callback<UserHighlightQuery.Data>() {
            override fun onResponse(response: Response<UserHighlightQuery.Data>) {
                loadingPage = false
                if (isFinishing) return
                // Each row type follows the current orientation, so clips loaded after a rotation
                // match the rows that updateLayout rebuilt.
                val data = ArrayList<ClipItem>()
                val clips = response.data()?.user()?.clips()
                if (clips != null) {
                    val list = clips.list()
                    if (list != null) {
                        for (it in list) {
                            val clipFragment = it.fragments().clipFragment()
                            if (isPortrait()) {
                                data.add(ClipItem(0, ClipBean(clipFragment), null, 0L))
                            } else {
                                data.add(ClipItem(1, ClipBean(clipFragment), null, 0L))
                            }
                        }
                    }
                }
                // This check reads the page used for this request, because page is replaced only
                // after it.
                if (page?.endCursor != null) {
                    mAdapter?.addData(data)
                } else {
                    mAdapter?.setNewData(data)
                }

                val pageInfo = clips?.pageInfo()?.fragments()?.pageInfoFragment()
                page = PageBean(pageInfo)
            }

            override fun onFailure(e: ApolloException) {
                loadingPage = false
            }
        }

        val user = UserUtil.getInstance().user

        // The order is always CREATEDAT here, unlike the ME fetches, which use the order from the
        // intent.
        val userHighlightQueryBuilder =
            UserHighlightQuery.builder().username(streamer).order(ClipSortOrder.CREATEDAT)
                .after(page?.endCursor)
                .isLoggedIn(user != null)
        ApiClient.getApolloClient(this).query(userHighlightQueryBuilder.build()).enqueue(ApolloCallback(callback, uiHandler))

    }

    /**
     * Loads the subscribed-channels feed. The first answer replaces the empty list and refreshes
     * the header, because the header found no item while the list was still empty.
     */
    private fun getFollowingClip() {
        val callback: ApolloCall.Callback<FollowingClipQuery.Data> = object : ApolloCall.Callback<FollowingClipQuery.Data>() {
            override fun onResponse(response: Response<FollowingClipQuery.Data>) {
                loadingPage = false
                if (isFinishing) return
                val clips = ArrayList<ClipItem>()
                val data = response.data()
                val clipsFeed = data?.me()?.private_()?.clipsFeed()
                val clipsFeedClips = clipsFeed?.clips()

                clipsFeedClips?.list()?.forEach {
                    val fragment = it.fragments().clipFragment()
                    if (isPortrait()) {
                        clips.add(ClipItem(0, ClipBean(fragment), null, 0L))
                    } else {
                        clips.add(ClipItem(1, ClipBean(fragment), null, 0L))
                    }
                }

                // page is still null on the first answer, so the list is replaced; after that,
                // page's endCursor comes from the response.
                if (page?.endCursor != null) {
                    mAdapter?.addData(clips)
                } else {
                    mAdapter?.setNewData(clips)
                    updateSelInfo()
                }
                val pageInfo = clipsFeedClips?.pageInfo()?.fragments()?.pageInfoFragment()
                // The feed query takes no cursor, so a further request would only repeat this page.
                page = PageBean(pageInfo?.endCursor(), false)
            }

            override fun onFailure(e: ApolloException) {
                loadingPage = false
            }
        }
        val user = UserUtil.getInstance().user
        // Only the login flag is sent; unlike the other list queries, no cursor or order is
        // passed.
        val userHighlightQueryBuilder =
            FollowingClipQuery.builder()
                .isLoggedIn(user != null)
        ApiClient.getApolloClient(this).query(userHighlightQueryBuilder.build()).enqueue(ApolloCallback(callback, uiHandler))

    }


    /**
     * Pages through the user's own highlights with the intent's order and the current cursor. It
     * follows the same append-or-replace rule as getUserClip.
     */
    private fun fetchMeHighlight() {
        val callback: ApolloCall.Callback<MeHighlightQuery.Data> = object : ApolloCall.Callback<MeHighlightQuery.Data>() {
            override fun onResponse(response: Response<MeHighlightQuery.Data>) {
                loadingPage = false
                if (isFinishing) return
                val data = ArrayList<ClipItem>()
                val clips = response.data()?.me()?.clips()
                if (clips != null) {
                    val list = clips.list()
                    if (list != null) {
                        for (it in list) {
                            val clipFragment = it.fragments().clipFragment()
                            if (isPortrait()) {
                                data.add(ClipItem(0, ClipBean(clipFragment), null, 0L))
                            } else {
                                data.add(ClipItem(1, ClipBean(clipFragment), null, 0L))
                            }
                        }
                    }
                }
                if (page?.endCursor != null) {
                    mAdapter?.addData(data)
                } else {
                    mAdapter?.setNewData(data)
                }

                val pageInfo = clips?.pageInfo()?.fragments()?.pageInfoFragment()
                page = PageBean(pageInfo)
            }

            override fun onFailure(e: ApolloException) {
                loadingPage = false
            }
        }

        val meHighlightQueryBuilder =
            MeHighlightQuery.builder().order(order).after(page?.endCursor)

        // The login flag is always true for this query.
        ApiClient.getApolloClient(this).query(meHighlightQueryBuilder.isLoggedIn(true).build())
            .enqueue(ApolloCallback(callback, uiHandler))
    }

    /**
     * Pages through the clips the user made, from clipsMade. Apart from that, it matches
     * fetchMeHighlight in order, cursor, login flag and append-or-replace rule.
     */
    private fun fetchMeClip() {
        val callback: ApolloCall.Callback<MeClipQuery.Data> = object : ApolloCall.Callback<MeClipQuery.Data>() {
            override fun onResponse(response: Response<MeClipQuery.Data>) {
                loadingPage = false
                if (isFinishing) return
                val data = ArrayList<ClipItem>()
                val clipsMade = response.data()?.me()?.clipsMade()
                if (clipsMade != null) {
                    val list = clipsMade.list()
                    if (list != null) {
                        for (it in list) {
                            val clipFragment = it.fragments().clipFragment()
                            if (isPortrait()) {
                                data.add(ClipItem(0, ClipBean(clipFragment), null, 0L))
                            } else {
                                data.add(ClipItem(1, ClipBean(clipFragment), null, 0L))
                            }
                        }
                    }
                }
                if (page?.endCursor != null) {
                    mAdapter?.addData(data)
                } else {
                    mAdapter?.setNewData(data)
                }

                val pageInfo = clipsMade?.pageInfo()?.fragments()?.pageInfoFragment()
                page = PageBean(pageInfo)
            }

            override fun onFailure(e: ApolloException) {
                loadingPage = false
            }
        }


        val meClipQueryBuilder =
            MeClipQuery.builder().order(order)
                .after(page?.endCursor)

        ApiClient.getApolloClient(this).query(meClipQueryBuilder.isLoggedIn(true).build())
            .enqueue(ApolloCallback(callback, uiHandler))
    }


    /**
     * Called only from updateSelInfo after its item check, so index points at an existing clip.
     * The mutation is sent with no callback, so its result and any failure are not seen.
     */
    private fun addClipViewCount() {
        val clipBean = mAdapter!!.getItem(index)

        val viewClipMutation = ViewClipMutation.builder().id(clipBean.data.id).build()
        ApiClient.getApolloClient(this).mutate(viewClipMutation).enqueue(null)
    }

    /**
     * Fetches the single clip and, if one comes back, adds it and refreshes the header.
     * loadingPage is not used, since SINGLE_CLIP never pages. A failure or a missing clip leaves
     * the list empty.
     */
    private fun getClipByID() {
        val callback: ApolloCall.Callback<ClipByIDQuery.Data> = object : ApolloCall.Callback<ClipByIDQuery.Data>() {
            override fun onResponse(response: Response<ClipByIDQuery.Data>) {
                if (isFinishing) return
                val clip = response.data()?.clip()
                clip?.let {
                    if (isPortrait()) {
                        mAdapter?.addData(ClipItem(0, ClipBean(it.fragments().clipFragment()), null, 0L))
                    } else {
                        mAdapter?.addData(ClipItem(1, ClipBean(it.fragments().clipFragment()), null, 0L))
                    }
                    updateSelInfo()
                }

            }

            override fun onFailure(e: ApolloException) {}
        }
        val user = UserUtil.getInstance().user
        val clipQueryBuilder =
            ClipByIDQuery.builder().id(clipID)
                .isLoggedIn(user != null)
        ApiClient.getApolloClient(this).query(clipQueryBuilder.build()).enqueue(ApolloCallback(callback, uiHandler))
    }

    /**
     * Layout resource for this screen.
     */
    override fun initLayoutId(): Int {
        return R.layout.activity_clip_play
    }
}
