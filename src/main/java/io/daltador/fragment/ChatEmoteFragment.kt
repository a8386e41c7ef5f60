/*
 * Shows the signed-in user's emotes and the current channel's emotes as sections of one recycler
 * list inside a parent player fragment, and keeps the shared name sets in EmoteUtil in step with
 * them. initView binds the adapter and loads the user's own sections. resetChannel later replaces
 * the channel section for a given streamer. Both loads run Apollo queries whose callbacks, posted
 * through uiHandler, rebuild or splice the `data` section list. EventBus refresh, add and delete
 * events arrive on the main thread and patch sections in place, and deletes are also sent to the
 * server.
 */
package io.daltador.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import go.daltador.ChannelEmoteQuery
import go.daltador.DeleteEmoteMutation
import go.daltador.MyEmoteQuery
import go.daltador.fragment.EmoteFragment
import go.daltador.fragment.PostUserFragment
import go.daltador.type.DeleteEmoteInput
import go.daltador.type.EmoteLevel
import go.daltador.type.EmoteType
import go.daltador.type.PartnerStatus
import go.daltador.type.RoomRole
import io.daltador.R
import io.daltador.adapter.EmoteBeanAdapter
import io.daltador.base.BaseFragment
import io.daltador.bean.EmojiLevel
import io.daltador.bean.EmoteBean
import io.daltador.bean.UserBean
import io.daltador.databinding.FragmentEmoteBinding
import io.daltador.eventbus.EmoteAddEvent
import io.daltador.eventbus.EmoteDeleteEvent
import io.daltador.eventbus.RefreshEvent
import io.daltador.network.ApiClient
import io.daltador.util.EmoteUtil
import io.daltador.util.ErrorUtil
import io.daltador.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatEmoteFragment : BaseFragment() {

    /**
     * Section list in display order: MINE first when loaded, then CHANNEL if present, then GLOBAL.
     * getMyEmote rebuilds it from scratch, and getChannelEmote inserts into it.
     */
    private var data = mutableListOf<EmoteBean>()
    private var adapter: EmoteBeanAdapter? = null
    private var self: UserBean? = null
    /**
     * Set from the channel in resetChannel and exposed for other code to read.
     */
    var mEmoteMode: PostUserFragment.EmoteMode? = null
    var mRoomRole: RoomRole? = null
    /**
     * Read from the "isSubscribing" argument in initView and passed on to the adapter.
     */
    var isSubscribing = false
    /**
     * Username of the channel whose emotes are shown. Add and delete events for channel emotes are
     * matched against it.
     */
    var username: String? = null
    private var isPartner = false
    lateinit var mBinding: FragmentEmoteBinding
    /**
     * Becomes true only at the end of initView. resetChannel, resetScroll, scrollTo and the
     * refresh handler do nothing until then, because mBinding and the adapter are not ready.
     */
    private var isInit = false
    /**
     * Parent fragment that owns the channel navigation item, which this fragment shows or hides.
     */
    private var playerFragment: BasePlayerFragment? = null

    companion object {
        /**
         * Arguments are attached only when a bundle is given. Without one, initView leaves
         * isSubscribing at false.
         */
        fun newInstance(bundle: Bundle?): ChatEmoteFragment {
            val fragment = ChatEmoteFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEmoteBinding {
        // Stored for later use by initView and the scroll methods. Touching mBinding before this
        // runs throws, because it is lateinit.
        mBinding = FragmentEmoteBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun initData() {

    }

    /**
     * Order matters: isSubscribing is read before the adapter is built so the adapter starts with
     * the right flag, and isInit is set only after the adapter and binding are in place. The cast
     * throws if the parent is not a BasePlayerFragment or there is no parent.
     */
    override fun initView() {
        if (arguments != null) {
            isSubscribing = arguments!!.getBoolean("isSubscribing")
        }
        playerFragment = parentFragment as BasePlayerFragment
        adapter = EmoteBeanAdapter(ArrayList(), this)
        adapter?.setIsSubscribing(isSubscribing)
        mBinding.recyclerEmote.adapter = adapter
        self = UserUtil.getInstance().getUser()
        if (self != null)
            // Own emotes are only fetched for a signed-in user. Otherwise the list stays empty
            // until a RefreshEvent follows a login.
            getMyEmote()
        isInit = true
        mBinding.favoriteLayout.setOnClickListener {
            scrollTo(EmojiLevel.MINE)
        }
        mBinding.emoteGlobalNavLayout.setOnClickListener {
            scrollTo(EmojiLevel.GLOBAL)
        }
        mBinding.emoteChannelNavLayout.setOnClickListener {
            scrollTo(EmojiLevel.CHANNEL)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every row so item layouts can adapt to the new configuration.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Switches the channel section to another streamer. The old CHANNEL section is removed and the
     * nav item hidden right away, and both come back only if the new query returns at least one
     * emote.
     */
    fun resetChannel(user: PostUserFragment) {
        if (!isInit)
            return
        username = user.username()
        val user1 = UserUtil.getInstance().getUser()
        // When the channel is the signed-in user's own, the avatar comes from the stored user
        // record instead of the channel data.
        if (user1 != null && user1.username == username) {
            Glide.with(mActivity as FragmentActivity).load(user1.avatar).into(mBinding.emoteChannelNavIV)
        } else {
            Glide.with(mActivity as FragmentActivity).load(user.avatar()).into(mBinding.emoteChannelNavIV)
        }
        isPartner = user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER || user.partnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED || user.partnerStatus() == PartnerStatus.VERIFIED_PARTNER
        mRoomRole = user.myRoomRole()
        mEmoteMode = user.emoteMode()
        adapter?.removeChannelItem()
        adapter?.notifyDataSetChanged()
        playerFragment?.getmNavEmoteChannel()?.visibility = View.GONE
        getChannelEmote(user.username())
    }

    fun resetScroll() {
        if (!isInit)
            return
        mBinding.recyclerEmote.smoothScrollToPosition(0)

    }

    fun scrollTo(level: EmojiLevel) {
        if (!isInit)
            return
        // getPosByLevel yields -1 when the section is missing, and a null adapter also maps to -1,
        // so no scroll happens in either case.
        var pos = adapter?.getPosByLevel(level) ?: -1
        if (pos >= 0)
            mBinding.recyclerEmote.smoothScrollToPosition(pos)
    }

    /**
     * Only passes the flag on. Rows already drawn are not redrawn, unlike setIsSubscribingRefresh.
     */
    fun setIsSubscribing(isSubscribing: Boolean) {
        this.isSubscribing = isSubscribing
        adapter?.setIsSubscribing(isSubscribing)
    }

    fun setIsSubscribingRefresh(isSubscribing: Boolean) {
        this.isSubscribing = isSubscribing
        adapter?.setIsSubscribing(isSubscribing)
        adapter?.notifyDataSetChanged()
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_emote
    }

    /**
     * Rebuilds data from the "me" query. MINE is always added, even when empty, as long as me() is
     * present. Only the names from the vip and channel lists go to EmoteUtil, and they get no
     * section. GLOBAL is added only when non-empty. If the response has no data or no user, the
     * adapter gets an empty list. Failures are ignored and the current list stays.
     */
    private fun getMyEmote() {

        val callback = ApolloCallback(object : ApolloCall.Callback<MyEmoteQuery.Data>() {
            override fun onResponse(response: Response<MyEmoteQuery.Data>) {
                // Skips the callback once the fragment is detached, since the activity and views
                // may be gone.
                if (!isAdded) return
                data.clear()
                response.data?.let {
                    it.me()?.let {
                        val list = it.emote().mine().list()
                        val emojiList = arrayListOf<EmoteFragment>()
                        if (list.isNotEmpty()) {
                            val temsStrList = mutableListOf<String>()
                            list.forEach {
                                emojiList.add(it.fragments().emoteFragment())
                                temsStrList.add(it.fragments().emoteFragment().name())
                            }
                            EmoteUtil.addEmote2List(temsStrList, EmojiLevel.GLOBAL)
                        }
                        data.add(EmoteBean(EmojiLevel.MINE, emojiList))

                        val list1 = it.emote().vip().list()
                        if (list1.isNotEmpty()) {
                            val temsStrList = mutableListOf<String>()
                            list1.forEach {
                                temsStrList.add(it.fragments().emoteFragment().name())
                            }
                            EmoteUtil.addEmote2List(temsStrList, EmojiLevel.MINE)
                        }

                        val list2 = it.emote().channel().list()
                        if (list2.isNotEmpty()) {
                            val temsStrList = mutableListOf<String>()
                            list2.forEach {
                                temsStrList.add(it.fragments().emoteFragment().name())
                            }
                            EmoteUtil.addEmote2List(temsStrList, EmojiLevel.MINE)
                        }

                        val list3 = it.emote().global().list()
                        if (list3.isNotEmpty()) {
                            val emojiList = arrayListOf<EmoteFragment>()
                            list3.forEach {
                                emojiList.add(it.fragments().emoteFragment())
                            }
                            data.add(EmoteBean(EmojiLevel.GLOBAL, emojiList))

                        }
                    }

                }
                adapter?.setNewData(data)
            }

            override fun onFailure(e: ApolloException) {
            }
        }, uiHandler)
        val query = MyEmoteQuery.builder().build()
        ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
    }


    /**
     * Builds one CHANNEL section from the streamer's vip emotes followed by the channel emotes.
     * Nothing is requested unless a user is signed in and mActivity is set.
     */
    private fun getChannelEmote(username: String) {
        self = UserUtil.getInstance().getUser()
        if (self == null) {
            return
        } else {
            val callback = ApolloCallback(object : ApolloCall.Callback<ChannelEmoteQuery.Data>() {
                override fun onResponse(response: Response<ChannelEmoteQuery.Data>) {
                    if (!isAdded) return
                    response.data?.let {
                        it.user()?.let {
                            val emojiList = arrayListOf<EmoteFragment>()
                            val temsStrList = mutableListOf<String>()
                            it.emote().vip().list()?.let {
                                if (it.isNotEmpty()) {
                                    it.forEach {
                                        emojiList.add(it.fragments().emoteFragment())
                                        temsStrList.add(it.fragments().emoteFragment().name())
                                    }
                                }
                            }
                            it.emote().channel().list()?.let {
                                if (it.isNotEmpty()) {
                                    it.forEach {
                                        emojiList.add(it.fragments().emoteFragment())
                                        temsStrList.add(it.fragments().emoteFragment().name())
                                    }
                                }
                            }
                            // An empty result adds no section and leaves the nav item hidden, as
                            // resetChannel left it.
                            if (emojiList.size > 0) {
                                // The channel section goes right after "mine" when that section is present
                                if (data.size > 0 && data[0].level == EmojiLevel.MINE) {
                                    // Example: with data = [MINE, GLOBAL] the section lands at
                                    // index 1, giving [MINE, CHANNEL, GLOBAL]. If the own emotes
                                    // have not loaded yet, data is empty and it goes to index 0.
                                    data.add(1, EmoteBean(EmojiLevel.CHANNEL, emojiList))
                                } else {
                                    data.add(0, EmoteBean(EmojiLevel.CHANNEL, emojiList))
                                }
                                adapter?.notifyDataSetChanged()
                                EmoteUtil.addEmote2List(temsStrList, EmojiLevel.CHANNEL)
                                playerFragment?.getmNavEmoteChannel()?.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                override fun onFailure(e: ApolloException) {
                }

            }, uiHandler)
            val query = ChannelEmoteQuery.builder()
                    .username(username)
                    .build()
            if (mActivity != null)
                ApiClient.getApolloClient(mActivity).query(query).enqueue(callback)
        }
    }

    /**
     * Sends the server-side delete. Callers have already removed the emote locally and do not wait
     * for this result. Here streamer is null for the user's own emotes and the channel username
     * for channel or vip ones.
     */
    private fun deleteEmote(name: String, streamer: String?, level: EmoteLevel) {
        val callback = ApolloCallback(object : ApolloCall.Callback<DeleteEmoteMutation.Data>() {
            override fun onResponse(response: Response<DeleteEmoteMutation.Data>) {
                if (!isAdded) return
                // Nothing happens if the mutation response carries no data. A server error is only shown to
                // the user, and the local removal made by the caller stays in place.
                val data = response.data ?: return
                if (data.deleteEmote().err() != null) {
                    val errorFragment = response.data!!.deleteEmote().err()!!.fragments().errorFragment()
                    ErrorUtil.showError(mActivity, errorFragment)
                }
            }

            override fun onFailure(e: ApolloException) {
                // Network failures are only logged, so the emote stays removed locally even if the
                // server kept it.
                e.printStackTrace()
            }
        }, uiHandler)

        val mutation = DeleteEmoteMutation.builder().input(DeleteEmoteInput.builder().type(EmoteType.EMOTE).level(level).name(name).streamer(streamer).build()).build()
        ApiClient.getApolloClient(mActivity).mutate(mutation).enqueue(callback)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent) {
        // After a logout, data and the three EmoteUtil sets are cleared and the list is emptied.
        // After a login, only the own emotes are fetched again; the channel section is not
        // reloaded here.
        self = UserUtil.getInstance().getUser()
        if (isInit) {
            if (self == null) {
                data = mutableListOf()
                EmoteUtil.channelEmotes = null
                EmoteUtil.mFavorEmotes = null
                EmoteUtil.mChannelEmotes = null
                adapter?.setNewData(null)
            } else {
                getMyEmote()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmoteAddEvent(event: EmoteAddEvent) {
        // A null streamer means the emote belongs to the user. USER_LEVEL adds it to the MINE
        // section and the favourites set. CHANNEL_LEVEL only records the name in mChannelEmotes
        // and leaves the visible list unchanged.
        if (event.streamer == null) {
            when (event.level) {
                EmoteLevel.USER_LEVEL -> {
                    var posMine = adapter?.getPosByLevel(EmojiLevel.MINE) ?: -1
                    // The toast shows only when a MINE section is on screen, but the name is
                    // recorded either way.
                    if (posMine >= 0) {
                        val emojiBean = adapter!!.data[posMine]
                        emojiBean.emotes.add(event.emote)
                        adapter!!.notifyItemChanged(posMine)
                        Toast.makeText(mActivity, R.string.emote_added, Toast.LENGTH_SHORT).show()
                    }
                    if (EmoteUtil.mFavorEmotes == null)
                        EmoteUtil.mFavorEmotes = hashSetOf()
                    EmoteUtil.mFavorEmotes.add(event.emote.name())
                }
                EmoteLevel.CHANNEL_LEVEL -> {
                    if (EmoteUtil.mChannelEmotes == null)
                        EmoteUtil.mChannelEmotes = hashSetOf<String>()
                    EmoteUtil.mChannelEmotes.add(event.emote.name())
                }
                else -> {
                }
            }
        } else if (event.streamer == username) {
            var posChannel = adapter?.getPosByLevel(EmojiLevel.CHANNEL) ?: -1
            if (posChannel >= 0) {
                adapter!!.data[posChannel]?.let {
                    it.emotes.add(event.emote)
                    adapter!!.notifyItemChanged(posChannel)
                    Toast.makeText(mActivity, R.string.emote_added, Toast.LENGTH_SHORT).show()
                }
            }
            if (EmoteUtil.channelEmotes == null)
                EmoteUtil.channelEmotes = hashSetOf()
            EmoteUtil.channelEmotes.add(event.emote.name())

            val self = UserUtil.getInstance().getUser()
            if (self != null && self.username == username) {
                if (EmoteUtil.mChannelEmotes == null)
                    EmoteUtil.mChannelEmotes = hashSetOf()
                EmoteUtil.mChannelEmotes.add(event.emote.name())
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEmoteDeleteEvent(event: EmoteDeleteEvent) {
        // Each branch sends the delete first, then removes the emote locally right away.
        // event.name!! throws if the event has no name.
        when (event.level) {

            EmoteLevel.USER_LEVEL -> {

                deleteEmote(event.name!!, null, EmoteLevel.USER_LEVEL)
                var posMine = adapter?.getPosByLevel(EmojiLevel.MINE) ?: -1
                if (posMine >= 0) {
                    val emojiBean = adapter!!.data[posMine]
                    val iterator = emojiBean.emotes.iterator()
                    // Only the first emote whose name matches is removed. Nothing changes if none
                    // matches.
                    while (iterator.hasNext()) {
                        if (iterator.next().name() == event.name) {
                            iterator.remove()
                            break
                        }
                    }
                    adapter!!.notifyItemChanged(posMine)
                }
                if (EmoteUtil.mFavorEmotes != null)
                    EmoteUtil.mFavorEmotes.remove(event.name)
            }

            // Vip and channel emotes share one CHANNEL section, so both levels remove from it and
            // pass the current channel username as the streamer.
            EmoteLevel.CHANNEL_LEVEL, EmoteLevel.VIP_LEVEL -> {

                deleteEmote(event.name!!, username, event.level)
                var posChannel = adapter?.getPosByLevel(EmojiLevel.CHANNEL) ?: -1
                if (posChannel >= 0) {
                    val emojiBean = adapter!!.data[posChannel]
                    val iterator = emojiBean.emotes.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().name() == event.name) {
                            iterator.remove()
                            break
                        }
                    }
                    adapter!!.data[posChannel]
                    adapter!!.notifyItemChanged(posChannel)
                }
                if (EmoteUtil.channelEmotes != null)
                    EmoteUtil.channelEmotes.remove(event.name)
                val self = UserUtil.getInstance().getUser()
                // mChannelEmotes is only kept for the user's own channel, mirroring the add
                // handler.
                if (self != null && self.username == username) {
                    if (EmoteUtil.mChannelEmotes != null)
                        EmoteUtil.mChannelEmotes.remove(event.name)
                }
            }

            else -> {
            }
        }
    }

}
