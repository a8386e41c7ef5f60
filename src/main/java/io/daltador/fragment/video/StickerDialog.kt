/*
 * Shows a bottom dialog with three tabbed sticker pages, Favorite, Channel and Global, each a
 * StickerItemFragment held in a pager. initView builds the pager and tabs first and then starts
 * two GraphQL queries, so the page fields exist before any callback can use them. The current
 * user's query fills the first and third pages from its mine and global lists. The channel query,
 * keyed by the username argument, fills the second page from its vip and channel lists. Every list
 * is filtered to entries of type EMOTE before it reaches a page.
 */
package io.daltador.fragment.video

import android.view.LayoutInflater
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout

import go.daltador.ChannelEmoteQuery
import go.daltador.MyEmoteQuery
import go.daltador.fragment.EmoteFragment
import go.daltador.type.EmoteType

import io.daltador.R
import io.daltador.adapter.TabFragPagerAdapter
import io.daltador.base.BottomDialog
import io.daltador.databinding.FragmentVideoStickerBinding
import io.daltador.network.ApiClient

class StickerDialog : BottomDialog() {
    /**
     * Set by getViewBinding and dereferenced with !! in initView, so it must be inflated before
     * initView runs.
     */
    var mBindingFrag: FragmentVideoStickerBinding?= null
    /**
     * The three pages are lateinit: initView creates them, and only then are the queries whose
     * callbacks read them started.
     */
    private lateinit var fragment1: StickerItemFragment
    private lateinit var fragment2: StickerItemFragment
    private lateinit var fragment3: StickerItemFragment

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoStickerBinding? {
        mBindingFrag = FragmentVideoStickerBinding.inflate(inflater, container, false)
        return mBindingFrag
    }

    override fun initView() {
        val titleSections = arrayOf(
            this.getString(R.string.Favorite),
            this.getString(R.string.Channel),
            this.getString(R.string.Global),
        )
        // Pages are added in the same order as titleSections, so the first title labels fragment1,
        // the second fragment2 and the third fragment3.
        val mPagerAdapter = TabFragPagerAdapter(childFragmentManager, titleSections)
        fragment1 = StickerItemFragment()
        fragment2 = StickerItemFragment()
        fragment3 = StickerItemFragment()

        mPagerAdapter.addFragment(fragment1)
        mPagerAdapter.addFragment(fragment2)
        mPagerAdapter.addFragment(fragment3)
        mBindingFrag!!.stickerPager.adapter = mPagerAdapter

        mBindingFrag!!.stickerTab.setupWithViewPager(mBindingFrag!!.stickerPager)
        // With three pages, a limit of 3 keeps every page retained rather than destroyed when it
        // is off screen, so a late query result can still reach each page's binding.
        mBindingFrag!!.stickerPager.offscreenPageLimit = 3
        for (i in 0 until mPagerAdapter.count) {
            val tab: TabLayout.Tab? = mBindingFrag!!.stickerTab.getTabAt(i)
            // Each tab gets the tab_text layout as a custom view and then its title from the
            // adapter, because setupWithViewPager has already created the tabs by this point.
            tab?.let {
                tab.setCustomView(R.layout.tab_text)
                tab.text = mPagerAdapter.getPageTitle(i)
            }
        }
        // The two requests run independently, so their results may arrive in either order, and
        // each fills only its own pages.
        getMyEmote()
        getChannelEmote()
    }

    override fun initData() {

    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_video_sticker
    }

    private fun getMyEmote() {
        ApiClient.getApolloClient(mActivity).query(MyEmoteQuery.builder().build()).enqueue(
            ApolloCallback(object : ApolloCall.Callback<MyEmoteQuery.Data?>() {
                override fun onResponse(response: Response<MyEmoteQuery.Data?>) {
                    // A result that arrives after the dialog is no longer added is dropped without
                    // touching the pages.
                    if (!isAdded) {
                        return
                    }

                    // If the response has no user, neither page is filled and both keep their
                    // initial state, which is also what happens on failure, since onFailure does
                    // nothing.
                    if (response.data()?.me() != null) {
                        val data: MutableList<EmoteFragment> =
                            ArrayList()
                        for (emote in response.data()!!.me()!!.emote()
                            .mine().list()) {
                            val fem = emote.fragments().emoteFragment()
                            // Only emotes of type EMOTE are kept, and any other type in the mine
                            // list is skipped.
                            if (fem.type() === EmoteType.EMOTE) {
                                data.add(fem)
                            }
                        }
                        fragment1.setupViewPager(data)

                        val global: MutableList<EmoteFragment> =
                            ArrayList()
                        for (emote in response.data()!!.me()!!.emote()
                            .global().list()) {
                            val fem = emote.fragments().emoteFragment()
                            if (fem.type() === EmoteType.EMOTE) {
                                global.add(fem)
                            }
                        }
                        // The global list goes to the third tab, because the second is filled by
                        // the channel query.
                        fragment3.setupViewPager(global)
                    }
                }

                override fun onFailure(e: ApolloException) {

                }
            }, uiHandler)
        )
    }



    private fun getChannelEmote() {
        // arguments must be present or !! throws, and if there is no username key the channel
        // request is skipped and the Channel page is left untouched.
        val username = arguments!!.getString("username")
        if (username != null) {
            ApiClient.getApolloClient(mActivity).query(
                ChannelEmoteQuery.builder().username(username).build()
            ).enqueue(
                ApolloCallback(object : ApolloCall.Callback<ChannelEmoteQuery.Data>() {
                    override fun onResponse(response: Response<ChannelEmoteQuery.Data>) {
                        if (!isAdded) {
                            return
                        }
                        if (response.data()?.user() != null) {
                            val data: MutableList<EmoteFragment> =
                                ArrayList()
                            // VIP emotes are added before channel emotes, so they come first on
                            // the Channel page, and both lists go through the same EMOTE filter.
                            for (emote in response.data()!!.user()!!.emote()
                                .vip().list()) {
                                val fem = emote.fragments().emoteFragment()
                                if (fem.type() === EmoteType.EMOTE) {
                                    data.add(fem)
                                }
                            }
                            for (emote in response.data()!!.user()!!.emote()
                                .channel().list()) {
                                val fem = emote.fragments().emoteFragment()
                                if (fem.type() === EmoteType.EMOTE) {
                                    data.add(fem)
                                }
                            }
                            fragment2.setupViewPager(data)
                        }
                    }

                    // Failures are ignored, which leaves the Channel page as it was.
                    override fun onFailure(e: ApolloException) {
                    }
                }, uiHandler)
            )
        }

    }
}
