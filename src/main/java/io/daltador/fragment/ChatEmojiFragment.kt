/*
 * Shows a chat emoji panel inside a BasePlayerFragment: a grid of emoji sections, and a horizontal
 * strip that jumps to each section. Both are fed from two parallel lists kept in the same order,
 * so a strip position matches a grid position. getMyEmoji builds the MINE, SUBBED and GLOBAL
 * sections. getChannelEmoji, started by resetChannel, inserts the CHANNEL section.
 * updateSubbedEmoji replaces the SUBBED sections after a subscription. The fragment is registered
 * on the EventBus from onCreate to onDestroy; it receives refresh, subscription and send-enable
 * events and posts delete and send events. Every entry point waits for isInit, which initView
 * sets.
 */
package io.daltador.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.chad.library.adapter.base.BaseQuickAdapter

import go.daltador.ChannelEmojiQuery
import go.daltador.MyEmojiQuery
import go.daltador.SubEmojiQuery
import go.daltador.fragment.PostUserFragment

import io.daltador.R
import io.daltador.adapter.EmojiBeanAdapter
import io.daltador.adapter.EmojiBeanAdapter2
import io.daltador.base.BaseFragment
import io.daltador.bean.EmojiBean
import io.daltador.bean.EmojiLevel
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentEmojiBinding
import io.daltador.eventbus.DeleteChatEvent
import io.daltador.eventbus.RefreshEvent
import io.daltador.eventbus.SendChatEnableEvent
import io.daltador.eventbus.SendChatEvent
import io.daltador.eventbus.SendChatEventLive
import io.daltador.eventbus.SubEvent
import io.daltador.network.ApiClient
import io.daltador.util.EmoteUtil
import io.daltador.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatEmojiFragment : BaseFragment() {
    /**
     * Set in initView once the binding and adapters exist; public methods and event handlers
     * return early until then, because they touch mBinding or the adapters.
     */
    private var isInit = false
    /**
     * Grid rows; data2 holds an equal bean at the same index for the nav strip, so a nav position
     * i also addresses grid row i.
     */
    private var data: MutableList<EmojiBean> = ArrayList()
    /**
     * getMyEmoji hands both lists to the adapters through setNewData; getChannelEmoji later
     * inserts into them directly and only notifies the adapters.
     */
    private var data2: MutableList<EmojiBean> = ArrayList()
    private var adapter: EmojiBeanAdapter? = null
    private var adapter2: EmojiBeanAdapter2? = null
    /**
     * Current user, re-read from UserUtil before each query; null means logged out. getMyEmoji's
     * callback dereferences it with !!, so that query is only started while it is non-null.
     */
    private var self: UserBean? = null
    /**
     * Parent player fragment, cast in initView; given to both adapters and used to show or hide
     * the channel nav entry.
     */
    private var playerFragment: BasePlayerFragment? = null
    /**
     * Set by resetChannel and used as the avatar of the CHANNEL row, since the channel query's
     * avatar is not used.
     */
    var userAvatar = ""
    /**
     * When true, the CHANNEL row is marked subscribed whatever the server reports. It is read only
     * when a channel response arrives.
     */
    var isSelf: Boolean = false
    /**
     * Read from the "fromType" argument. 0 makes the send button post SendChatEvent and any other
     * value posts SendChatEventLive; 1 also forces the CHANNEL row to subscribed.
     */
    var fromType = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy. Events can therefore arrive before
        // initView, which is why each handler checks isInit.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_emoji
    }

    lateinit var mBinding: FragmentEmojiBinding

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmojiBinding {
        // Kept in mBinding because initView, the scroll methods and the event handlers all reach
        // the views through it.
        mBinding = FragmentEmojiBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Takes effect only for channel responses that arrive after the call.
     */
    fun setIsSelf(isSelf:Boolean){
        this.isSelf = isSelf
    }

    override fun initData() {

    }

    /**
     * Requires being a child of a BasePlayerFragment: the cast below throws otherwise. The emoji
     * query starts only for a logged-in user.
     */
    override fun initView() {
        // Arguments are absent when newInstance got a null bundle; fromType then stays 0, as it
        // does when the key is missing.
        if (arguments != null) {
            val bundle = requireArguments()
            fromType = bundle.getInt("fromType")
        }
        playerFragment = parentFragment as BasePlayerFragment
        adapter = EmojiBeanAdapter(ArrayList(), playerFragment)
        adapter2 = EmojiBeanAdapter2(ArrayList(), playerFragment)
        // Scrolls the grid to the same index that was tapped in the nav strip, relying on data2
        // mirroring data.
        adapter2!!.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int -> mBinding.recyclerEmoji.smoothScrollToPosition(i) }
        mBinding.recyclerEmoji.adapter = adapter
        mBinding.recyclerEmojiNav.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerEmojiNav.adapter = adapter2
        self = UserUtil.getInstance().user
        if (self != null) {
            getMyEmoji()
        }
        isInit = true
        // Created in initView on the main thread, so the repeating delete runs on the UI thread.
        val handler = Handler()
        // Keeps deleting while the delete button is held down
        val runnable: Runnable = object : Runnable {
            override fun run() {
                EventBus.getDefault().post(DeleteChatEvent())
                // Reposts itself every 100 ms, deleting once per tick until ACTION_UP or
                // ACTION_CANCEL removes it.
                handler.postDelayed(this, 100)
            }
        }
        mBinding.deleteBtn.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The first delete is posted at once on press; repeats follow every 100 ms.
                    handler.post(runnable)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    handler.removeCallbacks(runnable)
                }
            }
            // Returning true consumes every touch on the delete button.
            true
        }
        mBinding.deleteBtn.setOnLongClickListener { mBinding.deleteBtn.postDelayed({ EventBus.getDefault().post(DeleteChatEvent()) }, 500) }
        mBinding.sendBtn.setOnClickListener { view ->
            if (fromType == 0) {
                EventBus.getDefault().post(SendChatEvent())
            } else {
                EventBus.getDefault().post(SendChatEventLive())
            }
        }
        // Taps on the global nav item scroll the grid to the GLOBAL section.
        mBinding.emoteGlobalNavLayout.setOnClickListener { view -> scrollTo(EmojiLevel.GLOBAL) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rows are rebound and the strip weight is recomputed, because the available width may
        // have changed.
        adapter?.notifyDataSetChanged()
        adapter2?.notifyDataSetChanged()
        resetRecyclerEmojiNavWidth()
    }

    /**
     * Called when the shown channel changes; does nothing before initView. Channel state is
     * cleared from both adapters before the new channel's emoji are requested. The channel nav
     * entry is hidden only when no subbed emoji are cached.
     */
    fun resetChannel(user: PostUserFragment) {
        if (!isInit) return
        userAvatar = user.avatar()
        adapter?.removeChannelItem()
        adapter?.setStreamer(null)
        adapter?.setIsSub(false)
        adapter?.notifyDataSetChanged()
        adapter2?.removeChannelItem()
        adapter2?.streamer = null
        adapter2?.setIsSub(false)
        adapter2?.notifyDataSetChanged()
        resetRecyclerEmojiNavWidth()
        if (EmoteUtil.mSubbedEmoji == null) {
            playerFragment?.getmNavEmojiChannel()?.visibility = View.GONE
        }
        val userName = user.username()
        getChannelEmoji(userName)
    }

    /**
     * Counts strip entries, skipping GLOBAL entries and the SUBBED entry of the current channel's
     * streamer. More than 5 gives weight 1, so the strip fills the free space; otherwise weight 0.
     * Example: MINE, CHANNEL(A), SUBBED(A), SUBBED(B), GLOBAL gives 5 − 2 = 3, so the weight is 0.
     * The catch covers the LayoutParams cast and calls made before mBinding is set, such as from
     * onConfigurationChanged.
     */
    fun resetRecyclerEmojiNavWidth() {
        try {
            var width = data2.size
            for (i in data2.indices) {
                val bean = data2[i]
                if (bean.level == EmojiLevel.GLOBAL || (bean.level == EmojiLevel.SUBBED
                                && bean.streamer == adapter2?.streamer)) {
                    width--
                }
            }
            if (width > 5) {
                var layoutParams = mBinding.recyclerEmojiNavLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 1f
                mBinding.recyclerEmojiNavLayout.layoutParams = layoutParams
            } else {
                var layoutParams = mBinding.recyclerEmojiNavLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.weight = 0f
                mBinding.recyclerEmojiNavLayout.layoutParams = layoutParams
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetScroll() {
        if (!isInit) return
        mBinding.recyclerEmoji.smoothScrollToPosition(0)
    }

    /**
     * Scrolls to the first row of a level. If no CHANNEL row exists, it falls back to the first
     * SUBBED row; any other missing level leaves the scroll unchanged.
     */
    fun scrollTo(level: EmojiLevel) {
        if (!isInit) return
        var pos = -1
        if (adapter != null) pos = adapter!!.getPosByLevel(level)
        if (pos >= 0) {
            mBinding.recyclerEmoji.smoothScrollToPosition(pos)
        } else if (level == EmojiLevel.CHANNEL) {
            var pos1 = -1
            if (adapter != null) pos1 = adapter!!.getPosByLevel(EmojiLevel.SUBBED)
            if (pos1 >= 0) {
                mBinding.recyclerEmoji.smoothScrollToPosition(pos1)
            }
        }
    }

    private fun getMyEmoji() {
        val queryCall: ApolloCall<MyEmojiQuery.Data> = ApiClient.getApolloClient(mActivity).query(MyEmojiQuery.builder().build())
        queryCall.enqueue(ApolloCallback<MyEmojiQuery.Data>(object : ApolloCall.Callback<MyEmojiQuery.Data>() {
            override fun onResponse(response: Response<MyEmojiQuery.Data>) {
                // Responses are delivered through uiHandler and may arrive after the fragment is
                // detached, when getString and the views must not be used.
                if (!isAdded) return
                // Both lists are cleared before rebuilding so a repeated refresh does not
                // duplicate rows. The resulting order is MINE, any current CHANNEL row, then each
                // SUBBED streamer, then GLOBAL.
                val channelBean = data.firstOrNull { it.level == EmojiLevel.CHANNEL }
                val channelBean2 = data2.firstOrNull { it.level == EmojiLevel.CHANNEL }
                data.clear()
                data2.clear()
                response.data?.me()?.let {
                    if (it.emoji().vip().list().isNotEmpty()) {
                        val emoteNames = it.emoji().vip().list().map {
                            it.name()
                        }
                        // Depends on self being non-null, which the callers check before starting
                        // this query.
                        data.add(EmojiBean(EmojiLevel.MINE, self!!.displayname, self!!.avatar, emoteNames))
                        data2.add(EmojiBean(EmojiLevel.MINE, self!!.displayname, self!!.avatar, emoteNames))
                        EmoteUtil.addEmoji2List(emoteNames, EmojiLevel.MINE)
                    }
                    it.private_()?.let {
                        if (it.subedStreamerEmojis().list().isNotEmpty()) {
                            // flatMap adds one SUBBED bean per streamer as a side effect and
                            // returns all their names in one list. Example: streamers with [a, b]
                            // and [c] give two beans, and [a, b, c] is registered once under
                            // SUBBED.
                            val emoteNamesToAdd = it.subedStreamerEmojis().list().flatMap {
                                val streamer = it.fragments().emojiFragment().streamer()
                                val emoteNames = it.fragments().emojiFragment().emotes().map {
                                    it.name()
                                }
                                data.add(EmojiBean(EmojiLevel.SUBBED, streamer.displayname(),
                                        streamer.avatar(), emoteNames))
                                data2.add(EmojiBean(EmojiLevel.SUBBED, streamer.displayname(),
                                        streamer.avatar(), emoteNames))
                                emoteNames
                            }
                            EmoteUtil.addEmoji2List(emoteNamesToAdd, EmojiLevel.SUBBED)
                            // The channel nav entry is shown whenever any subbed emoji exist, even
                            // without a channel.
                            playerFragment?.getmNavEmojiChannel()?.visibility = View.VISIBLE
                        }
                    }
                    if (it.emoji().global().list().isNotEmpty()) {
                        val emoteNames = it.emoji().global().list().map {
                            it.name()
                        }
                        data.add(EmojiBean(EmojiLevel.GLOBAL, getString(R.string.Global), "", emoteNames))
                        data2.add(EmojiBean(EmojiLevel.GLOBAL, getString(R.string.Global), "", emoteNames))
                        EmoteUtil.addEmoji2List(emoteNames, EmojiLevel.GLOBAL)
                    }
                }
                // The CHANNEL row goes at index 1 when MINE leads the list, else at 0, matching
                // where getChannelEmoji inserts it.
                channelBean?.let { data.add(if (data.size > 0 && data[0].level == EmojiLevel.MINE) 1 else 0, it) }
                channelBean2?.let { data2.add(if (data2.size > 0 && data2[0].level == EmojiLevel.MINE) 1 else 0, it) }
                adapter?.setNewData(data)
                adapter2?.setNewData(data2)
                // setNewData skips the list an adapter already holds, so a repeated refresh (cleared and
                // refilled above) notifies here.
                adapter?.notifyDataSetChanged()
                adapter2?.notifyDataSetChanged()
            }

            // Failures are ignored; lists and adapters keep their previous content.
            override fun onFailure(e: ApolloException) {}
        }, uiHandler))
    }

    /**
     * Does nothing when logged out. It also does nothing when the viewer is the streamer, whose
     * emoji are already in the MINE row. The cached channel emoji are cleared before the request.
     */
    private fun getChannelEmoji(streamer: String) {
        self = UserUtil.getInstance().user
        if (self != null) {
            if (self!!.username == streamer) {
                return
            }
            EmoteUtil.channelEmoji?.clear()
            val callback = ApolloCallback<ChannelEmojiQuery.Data>(object : ApolloCall.Callback<ChannelEmojiQuery.Data>() {
                override fun onResponse(response: Response<ChannelEmojiQuery.Data>) {
                    if (!isAdded) return
                    response.data?.user()?.let {
                        if (it.emoji().vip().list().isNotEmpty()) {
                            val emoteNames = it.emoji().vip().list().map { it.name() }
                            adapter?.setStreamer(it.displayname())
                            adapter2?.streamer = it.displayname()
                            // A null subscription status counts as not subscribed.
                            if (it.isSubscribing() == null) {
                                adapter?.setIsSub(false)
                                adapter2?.setIsSub(false)
                            } else {
                                adapter?.setIsSub(it.isSubscribing()!!)
                                adapter2?.setIsSub(it.isSubscribing()!!)
                            }
                            // The overrides are applied after the server value, so they win.
                            if (isSelf || fromType == 1) {
                                adapter?.setIsSub(true)
                                adapter2?.setIsSub(true)
                            }
                            // The row is added only when the channel has emoji; otherwise no
                            // CHANNEL row appears and the nav visibility is left as is.
                            if (data.size > 0 && data[0].level == EmojiLevel.MINE) {
                                data.add(1, EmojiBean(EmojiLevel.CHANNEL, it.displayname(), userAvatar, emoteNames))
                            } else {
                                data.add(0, EmojiBean(EmojiLevel.CHANNEL, it.displayname(), userAvatar, emoteNames))
                            }
                            if (data2.size > 0 && data2[0].level == EmojiLevel.MINE) {
                                data2.add(1, EmojiBean(EmojiLevel.CHANNEL, it.displayname(), userAvatar, emoteNames))
                            } else {
                                data2.add(0, EmojiBean(EmojiLevel.CHANNEL, it.displayname(), userAvatar, emoteNames))
                            }
                            adapter?.notifyDataSetChanged()
                            adapter2?.notifyDataSetChanged()
                            resetRecyclerEmojiNavWidth()
                            EmoteUtil.addEmoji2List(emoteNames, EmojiLevel.CHANNEL)
                            playerFragment?.getmNavEmojiChannel()?.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {}
            }, uiHandler)
            val query = ChannelEmojiQuery.builder().username(streamer).build()
            // Without an activity no request is sent, although the cached channel emoji were
            // already cleared.
            if (mActivity != null) {
                ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
            }
        }
    }

    /**
     * SUBBED rows are removed from both adapters before the request. If it fails, they stay
     * removed. New rows go before the last item, which is GLOBAL when present. Example: [MINE,
     * CHANNEL, GLOBAL] has size 3, so the rows are inserted at 2, giving [MINE, CHANNEL, S1, S2,
     * GLOBAL]; an empty adapter just appends them.
     */
    private fun updateSubbedEmoji() {
        adapter?.removeSubbedItems()
        adapter2?.removeSubbedItems()

        val queryCall: ApolloCall<SubEmojiQuery.Data> = ApiClient.getApolloClient(mActivity).query(SubEmojiQuery.builder().build())
        queryCall.enqueue(ApolloCallback<SubEmojiQuery.Data>(object : ApolloCall.Callback<SubEmojiQuery.Data>() {
            override fun onResponse(response: Response<SubEmojiQuery.Data>) {
                if (!isAdded) return
                val dataToAdd: MutableList<EmojiBean> = ArrayList()
                val data2ToAdd: MutableList<EmojiBean> = ArrayList()

                response.data?.me()?.let {
                    it.private_()?.let {
                        if (it.subedStreamerEmojis().list().isNotEmpty()) {
                            val emoteNamesToAdd = it.subedStreamerEmojis().list().flatMap {
                                val streamer = it.fragments().emojiFragment().streamer()
                                val emoteNames = it.fragments().emojiFragment().emotes().map {
                                    it.name()
                                }
                                dataToAdd.add(EmojiBean(EmojiLevel.SUBBED, streamer.displayname(),
                                    streamer.avatar(), emoteNames))
                                data2ToAdd.add(EmojiBean(EmojiLevel.SUBBED, streamer.displayname(),
                                    streamer.avatar(), emoteNames))
                                emoteNames
                            }
                            EmoteUtil.addEmoji2List(emoteNamesToAdd, EmojiLevel.SUBBED)
                            playerFragment?.getmNavEmojiChannel()?.visibility = View.VISIBLE
                        }
                    }
                }

                adapter?.let {
                    if (it.data.isEmpty()) {
                        it.addData(dataToAdd)
                    } else {
                        it.addData(it.data.size - 1, dataToAdd)
                    }
                }

                adapter2?.let {
                    if (it.data.isEmpty()) {
                        it.addData(data2ToAdd)
                    } else {
                        it.addData(it.data.size - 1, data2ToAdd)
                    }
                }
            }

            override fun onFailure(e: ApolloException) {}
        }, uiHandler))
    }

    /**
     * Logged out: both lists are replaced, every EmoteUtil cache is nulled and the adapters are
     * emptied. Logged in: getMyEmoji rebuilds everything and keeps the CHANNEL row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        if (!isInit) return
        self = UserUtil.getInstance().user
        if (self == null) {
            data = ArrayList()
            data2 = ArrayList()
            EmoteUtil.globalEmoji = null
            EmoteUtil.mVipEmoji = null
            EmoteUtil.mSubbedEmoji = null
            EmoteUtil.channelEmoji = null
            adapter?.setNewData(null)
            adapter2?.setNewData(null)
        } else {
            getMyEmoji()
        }
    }

    /**
     * Subbed emoji are fetched again only on subscribe; on unsubscribe, only the flag changes. The
     * fetch is asynchronous, so the CHANNEL redraw below happens before the new SUBBED rows
     * arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubEvent(event: SubEvent) {
        if (!isInit) return
        self = UserUtil.getInstance().user
        if (self != null && event.isSub) {
            updateSubbedEmoji()
        }
        adapter?.setIsSub(event.isSub)
        adapter2?.setIsSub(event.isSub)
        val channelPos = adapter?.getPosByLevel(EmojiLevel.CHANNEL) ?: -1
        if (channelPos >= 0) adapter?.notifyItemChanged(channelPos)
        if (adapter2 != null && adapter2!!.getPosByLevel(EmojiLevel.CHANNEL) >= 0) {
            // Reuses the grid's CHANNEL position for the strip, relying on both lists sharing
            // positions.
            adapter2?.notifyItemChanged(channelPos)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnableEvent(event: SendChatEnableEvent) {
        if (!isInit) return
        // Only after initView, because mBinding is set there.
        mBinding.sendBtn.isEnabled = event.enable
    }

    companion object {
        /**
         * A null bundle leaves the arguments unset, so fromType stays 0.
         */
        fun newInstance(bundle: Bundle?): ChatEmojiFragment {
            val fragment = ChatEmojiFragment()
            bundle?.let {
                fragment.arguments = it
            }
            return fragment
        }
    }
}
