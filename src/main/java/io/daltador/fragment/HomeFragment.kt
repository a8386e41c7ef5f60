/*
 * Builds the home screen's category tabs and toolbar badges from view-model data and moves the
 * user between tabs. bindData registers LiveData observers in onViewCreated, and loadData starts
 * the category, lemon-discount, benefit and point-event requests whose results those observers
 * apply to the pager and toolbar. The first lemon-discount result either shows the lemon badge or
 * falls back to the plain icon and starts the second discount request. Selecting a tab can be held
 * back by an age-confirmation dialog, and lastPosition records the tab to return to. EventBus
 * events, received between onCreate and onDestroy, switch to an existing tab or append a new one.
 */
package io.daltador.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.OnClick
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import go.daltador.SysMsgQuery
import go.daltador.fragment.CategoryFragment
import go.daltador.type.SearchBenefitReq
import io.daltador.Constants.DaltaDorConstant
import io.daltador.DaltaDorApp
import io.daltador.R
import io.daltador.activity.AccountActivity
import io.daltador.activity.ActiveWebActivity
import io.daltador.activity.MainActivity
import io.daltador.activity.TopListActivity
import io.daltador.activity.WebActivity
import io.daltador.activity.buriedPoint.HookView
import io.daltador.activity.live.dialog.SelectXTagAgeDialog
import io.daltador.activity.viewmodel.MainViewModel
import io.daltador.adapter.CategoryPagerAdapter
import io.daltador.app.utils.EventUtils
import io.daltador.app.wallet.MyWalletActivity
import io.daltador.base.BaseFragment
import io.daltador.base.LazyLoadFragment
import io.daltador.bean.CategoryBean
import io.daltador.bean.LemonAndDonationFlagBean
import io.daltador.bean.LemonOffDoneFlagBean
import io.daltador.common.vo.Status
import io.daltador.databinding.FragmentHomeBinding
import io.daltador.eventbus.AgreeXtagEvent
import io.daltador.eventbus.BackToLastHomeTabEvent
import io.daltador.eventbus.CategoryEvent
import io.daltador.eventbus.RefeshXtagEvent
import io.daltador.home.vm.HomeVM
import io.daltador.network.ApiClient
import io.daltador.profile.view.ProfileCenterFragment
import io.daltador.util.AppBusinessUtil
import io.daltador.util.CampaignUtil
import io.daltador.util.SpUtil
import io.daltador.util.UserUtil
import io.daltador.util.Utils
import io.daltador.widget.GlideApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Locale

/**
 * @Description: 直播首页 -> Category Tab
 */
class HomeFragment : LazyLoadFragment() {

    /**
     * Bound by ButterKnife; initView passes it to HookView.hookViews, and replaceFragment uses it
     * as the container id.
     */
    @JvmField
    @BindView(R.id.homeRootView)
    var homeRootView: CoordinatorLayout? = null

    /**
     * Linked to mViewPager through setupWithViewPager each time a new adapter is set.
     */
    @JvmField
    @BindView(R.id.view_pager_tab)
    var mTab: TabLayout? = null // category

    /**
     * Its adapter is replaced by both initTab and refreshTab.
     */
    @JvmField
    @BindView(R.id.view_pager)
    var mViewPager: ViewPager? = null // category

    /**
     * Hidden until a successful category response has at least one entry.
     */
    @JvmField
    @BindView(R.id.more)
    var mBtnMore: View? = null

    /**
     * Switched to the Christmas image in initView when CampaignUtil.isChristmas() is true.
     */
    @JvmField
    @BindView(R.id.daltadorIV)
    var daltadorIV: ImageView? = null

    /**
     * Holds the parallel titles, categoryIds and fragments lists. It stays null until the first
     * category success, so onCategoryEvent does nothing before then, and refreshTab replaces it as
     * a whole.
     */
    private var adapter: CategoryPagerAdapter? = null
    /**
     * Set in getViewBinding; the observers in bindData dereference it with !!, so they rely on it
     * being set before they run.
     */
    var mBindingFrag: FragmentHomeBinding? = null

    /**
     * Used as the anchor view when MainActivity.initPopupWindow shows the system notice.
     */
    @JvmField
    @BindView(R.id.toolbar)
    var toolbar: Toolbar? = null

    /**
     * Scoped to the host activity, so every fragment of that activity shares the same HomeVM and
     * its LiveData.
     */
    private val homeVM by activityViewModels<HomeVM>()
    private val mainViewMode: MainViewModel by activityViewModel()

    /**
     * Replaced with a fresh instance on every loadData call.
     */
    var flagBean: LemonAndDonationFlagBean = LemonAndDonationFlagBean()
    /**
     * Filled by checkSysMsg and reused when the notice icon is clicked.
     */
    var systemNoticeContent: String? = ""
    /**
     * Records which discount requests have finished, whether they succeeded or failed.
     */
    var lemonOffDoneFlagBean: LemonOffDoneFlagBean = LemonOffDoneFlagBean()
    /**
     * True only after the first discount reported DiscountIsBeginning as true.
     */
    var lemon0ff1Open: Boolean = false
    /**
     * True only after the second discount reported DiscountIsBeginning as true.
     */
    var lemon0ff2Open: Boolean = false

    var isLemonReturn = false // set when a lemon discount request fails

    /**
     * The last tab the user was allowed to stay on. It is not updated when the age dialog is
     * shown, so cancelling returns here.
     */
    var lastPosition = 0
    /**
     * Backend id of the selected tab, saved to preferences on each page change, or 0 if reading it
     * throws.
     */
    var currentPositionId = 0

    companion object {
        /**
         * Takes no arguments; all state is loaded later through the view models.
         */
        @JvmStatic
        fun newInstance(): HomeFragment {
            val fragment = HomeFragment()
            return fragment
        }
    }

    override fun initLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so the @Subscribe methods below can fire while
        // the view is torn down; they guard mViewPager with ?.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun initData() {

    }

    /**
     * Inflated without attaching to the container, and stored so the observers and click handlers
     * can reach the toolbar views.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding? {
        mBindingFrag = FragmentHomeBinding.inflate(inflater, container, false)
        return mBindingFrag
    }

    /**
     * Hides the given fragment and adds a new ProfileCenterFragment into homeRootView. The
     * transaction goes on the back stack, so a back press undoes both steps.
     */
    fun replaceFragment(transaction: FragmentTransaction, fragment: BaseFragment) {
        transaction.hide(fragment)
        transaction.add(R.id.homeRootView, ProfileCenterFragment.newInstance())
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before any request results need to be shown; LiveData still
        // delivers a value posted earlier once it is observed.
        bindData()
        checkSysMsg()

        mainViewMode.fetchSysConfig()

        // The incentive icon's visibility comes from mainViewMode.hasIncentiveProgram() on each
        // config response, not from the response argument.
        mainViewMode.systemConfigRequest.responseEvent.observe(
            this
        ) { response: SysMsgQuery.GlobalInfo? ->
            mBindingFrag?.toolbar?.ivIncentiveProgramme?.isVisible =
                mainViewMode.hasIncentiveProgram()
        }
    }

    private fun checkSysMsg() {
        // Requests the system message in the device's language code, for example "en" for an
        // English locale.
        val querybacksys = SysMsgQuery.builder().languageCode(Locale.getDefault().language).build();
        ApiClient.getApolloClient(mActivity).query(querybacksys)
            .enqueue(ApolloCallback(object : ApolloCall.Callback<SysMsgQuery.Data?>() {
                override fun onResponse(response: Response<SysMsgQuery.Data?>) {
                    try {
                        if (mBindingFrag!!.toolbar.systemNoticeIV == null) return
                        // A null data or globalInfo throws here, and the catch below hides the
                        // icon.
                        systemNoticeContent = response.data!!.globalInfo().systemMessage()
                        if (!TextUtils.isEmpty(systemNoticeContent)) {
                            mBindingFrag!!.toolbar.systemNoticeIV.visibility = View.VISIBLE
                            // The popup opens on its own only while the fragment's state is not
                            // saved; the icon still appears and can open it when clicked.
                            if (!isStateSaved) {
                                (activity as MainActivity).initPopupWindow(
                                    toolbar,
                                    systemNoticeContent
                                )
                            }
                        } else {
                            mBindingFrag!!.toolbar.systemNoticeIV.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        if (mBindingFrag!!.toolbar.systemNoticeIV != null) mBindingFrag!!.toolbar.systemNoticeIV.visibility =
                            View.GONE
                    }
                }

                // Failures are ignored, so the notice icon keeps whatever visibility it had.
                override fun onFailure(e: ApolloException) {}
            }, uiHandler))
    }

    private fun bindData() {

        homeVM.category.categoryData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    // A success without data leaves the tabs and the loading dialog as they were.
                    val data = res.data ?: return@Observer
                    val fragments = mutableListOf<CategoryFragment>()
                    val mCategorys = mutableListOf<CategoryBean>()

                    // An empty list leaves the pager and the hidden More button unchanged, but the
                    // loading dialog is still hidden below.
                    if (data.categories()!!.list().size > 0) {
                        data.categories()!!.list().forEach {
                            //审核屏蔽slot
                            if (!Utils.reviewVersion() || it.fragments().categoryFragment().title() != "Slots") {
                                val f = it.fragments().categoryFragment()
                                fragments.add(f)
                                mCategorys.add(CategoryBean(f.title(), f.imgUrl()))
                                // Preloads each category image into the Glide cache so later views
                                // can show it without waiting.
                                GlideApp.with(mActivity as FragmentActivity).load(f.imgUrl()).preload()
                            }
                        }

                        initTab(fragments)
                        (mActivity as MainActivity).mCategoryAdapter?.setNewData(mCategorys);
                        mBtnMore?.visibility = View.VISIBLE
                    }

                    (mActivity as MainActivity).hideLoadingDialog()
                }
                // On error the loading dialog is hidden and the tabs are left unchanged.
                Status.ERROR -> (mActivity as MainActivity).hideLoadingDialog()
                else -> {}
            }
        })

        // If the first discount is running, the lemon badge shows with the first icon. Otherwise
        // the plain lemon icon is restored and the second discount is requested, so lemonData2 is
        // only fetched after this one is not shown.
        homeVM.lemonOffRequest.lemonData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    lemonOffDoneFlagBean.lemonoff1Done = true
                    try {
                        val data = res.data
                        // A null anywhere in this chain throws at !!, and the catch handles it the
                        // same way as a discount that has not begun.
                        var visible = data?.GetPurchaseLemonDiscount()?.DiscountIsBeginning()!!;
                        if (visible) {
                            mBindingFrag!!.toolbar.lemonLayout.visibility = View.VISIBLE
                            mBindingFrag!!.toolbar.lemonOffIconTag.setImageResource(R.drawable.lemon_off_icon)
                            mBindingFrag!!.toolbar.getLemonIV.visibility = View.GONE
                            lemon0ff1Open = true
                        } else {
                            lemon0ff1Open = false
                            setLemonVis()
                            homeVM.lemonOffRequest.fetchLemonOff2()
                        }
                    } catch (e: Exception) {
                        mBindingFrag!!.toolbar.getLemonIV.visibility = View.VISIBLE
                        lemon0ff1Open = false
                        setLemonVis()
                        homeVM.lemonOffRequest.fetchLemonOff2()
                    }
                }
                Status.ERROR -> {
                    // Failure also counts as done and chains to the second discount request, so a
                    // broken first request does not block the second.
                    lemonOffDoneFlagBean.lemonoff1Done = true
                    isLemonReturn = true
                    lemon0ff1Open = false
                    setLemonVis()
                    homeVM.lemonOffRequest.fetchLemonOff2()
                }
                else -> {}
            }
        })

        homeVM.lemonOffRequest.lemonData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    lemonOffDoneFlagBean.lemonoff1Done = true
                    try {
                        val data = res.data
                        var visible = data?.GetPurchaseLemonDiscount()?.DiscountIsBeginning()!!;
                        if (visible) {
                            mBindingFrag!!.toolbar.lemonLayout.visibility = View.VISIBLE
                            mBindingFrag!!.toolbar.lemonOffIconTag.setImageResource(R.drawable.lemon_off_icon)
                            mBindingFrag!!.toolbar.getLemonIV.visibility = View.GONE
                            lemon0ff1Open = true
                        } else {
                            lemon0ff1Open = false
                            setLemonVis()
                            homeVM.lemonOffRequest.fetchLemonOff2()
                        }
                    } catch (e: Exception) {
                        mBindingFrag!!.toolbar.getLemonIV.visibility = View.VISIBLE
                        lemon0ff1Open = false
                        setLemonVis()
                        homeVM.lemonOffRequest.fetchLemonOff2()
                    }
                }
                Status.ERROR -> {
                    lemonOffDoneFlagBean.lemonoff1Done = true
                    isLemonReturn = true
                    lemon0ff1Open = false
                    setLemonVis()
                    homeVM.lemonOffRequest.fetchLemonOff2()
                }
                else -> {}
            }
        })

        // The trophy shows only when the benefit reports inProgress as true; a null result, a
        // throw or an error hides it.
        homeVM.lemonOffRequest.benefitData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    lemonOffDoneFlagBean.lemonoff1Done = true
                    try {
                        val data = res.data
                        var visible = data?.benefit()?.inProgress()!!;
                        if (visible) {
                            mBindingFrag!!.toolbar.icTrophy.visibility = View.VISIBLE
                        } else {
                            mBindingFrag!!.toolbar.icTrophy.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        mBindingFrag!!.toolbar.icTrophy.visibility = View.GONE
                    }
                }
                Status.ERROR -> {
                    mBindingFrag!!.toolbar.icTrophy.visibility = View.GONE
                }
                else -> {}
            }
        })

        homeVM.lemonOffRequest.getLatestPointEventData.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    val data = res.data
                    try {
                        val event = data?.getLatestPointEvent()
                        event?.event()
                    } catch (e: Exception) {
                    }
                }
                else -> {}
            }
        })

        // The second discount uses the second icon, and nothing is chained after it. If it is not
        // running or fails, the plain lemon icon is shown.
        homeVM.lemonOffRequest.lemonData2.observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.SUCCESS -> {
                    lemonOffDoneFlagBean.lemonoff2Done = true
                    try {
                        val data = res.data
                        var visible =
                            data?.GetPurchaseLemonDiscountChristmas()?.DiscountIsBeginning()!!;
                        if (visible) {
                            mBindingFrag!!.toolbar.lemonLayout.visibility = View.VISIBLE
                            mBindingFrag!!.toolbar.lemonOffIconTag.setImageResource(R.drawable.lemon_off_icon2)
                            mBindingFrag!!.toolbar.getLemonIV.visibility = View.GONE
                            lemon0ff2Open = true
                        } else {
                            lemon0ff2Open = false
                            setLemonVis()
                        }
                    } catch (e: Exception) {
                        mBindingFrag!!.toolbar.getLemonIV.visibility = View.VISIBLE
                        lemon0ff2Open = false
                        setLemonVis()
                    }
                }
                Status.ERROR -> {
                    lemonOffDoneFlagBean.lemonoff2Done = true
                    isLemonReturn = true
                    lemon0ff2Open = false
                    setLemonVis()
                }
                else -> {}
            }
        })

    }

    /**
     * Restores the plain get-lemon icon in place of the discount badge; every not-running,
     * throwing or failing discount path calls it.
     */
    fun setLemonVis() {
        mBindingFrag!!.toolbar.lemonLayout.visibility = View.GONE
        mBindingFrag!!.toolbar.getLemonIV.visibility = View.VISIBLE
    }

    override fun initView() {
        // reset "isReLoad"
        (mActivity as MainActivity).resetIsReload()

        HookView.hookViews(homeRootView)
        if (CampaignUtil.isChristmas()) {
            daltadorIV?.setImageResource(R.drawable.ic_daltador_christmas)
        }

        // The icon resource is chosen by EventUtils; its visibility is set separately by the
        // config observer in onViewCreated.
        mBindingFrag?.toolbar?.ivIncentiveProgramme?.setImageResource(EventUtils.getIncentiveProgramIconDrawableRes())
    }

    /**
     * Starts all requests again on each call. Their results reach the screen only through the
     * observers registered in bindData.
     */
    override fun loadData() {
        flagBean = LemonAndDonationFlagBean()
        homeVM.category.fetchCategory(50)

        homeVM.lemonOffRequest.fetchLemonOff()

        // Looks up a benefit by this fixed name; the result drives the trophy icon.
        val reqBenefitOff = SearchBenefitReq.builder().name("2023_5_NEW_FEATURE").build()
        homeVM.lemonOffRequest.fetchBenefitOff(reqBenefitOff)
        homeVM.lemonOffRequest.fetchLatestPointEvent()
    }

    @OnClick(
        R.id.getLemonIV, R.id.search, R.id.more, R.id.systemNoticeIV,
        R.id.lemonLayout, R.id.ic_trophy, R.id.iv_incentive_programme
    )
    /**
     * Called by ButterKnife for each id in the annotation; both lemon ids lead to the same action.
     */
    fun onClick(view: View) {
        when (view.id) {

            R.id.search -> {
                val fragment = SearchFragment()
                val manager: FragmentManager = mActivity.getSupportFragmentManager()
                val transaction = manager.beginTransaction()
                // The search page is added over R.id.container with slide animations and is put on
                // the back stack, so a back press removes it.
                transaction!!.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                transaction!!.add(R.id.container, fragment, "Search")
                    .addToBackStack("SearchOldFragment").commit()
            }

            R.id.more -> {
                (mActivity as MainActivity).showAllCategory()
            }

            R.id.lemonLayout -> {
                clickGetLemon()
            }

            R.id.systemNoticeIV -> {
                (activity as MainActivity).initPopupWindow(toolbar, systemNoticeContent)
            }

            R.id.getLemonIV -> {
                clickGetLemon()
            }

            R.id.ic_trophy -> {
                mActivity.logEvent("leaderboard_opens", "leaderboard_opens")
                // A stored flag ensures the leaderboard_open_users event is logged only on the
                // first open; leaderboard_opens is logged on every click.
                val hasOpened = SpUtil.getBoolean("leaderboard_open_users", false)
                if (!hasOpened) {
                    mActivity.logEvent("leaderboard_open_users", "leaderboard_opens")
                    SpUtil.putBoolean("leaderboard_open_users", true)
                }
                jumpToActivity(TopListActivity::class.java)
            }

            R.id.iv_incentive_programme -> {
                // Does nothing when the fragment has no context.
                context?.let {
                    val intent = Intent(context, ActiveWebActivity::class.java)
                    intent.putExtra(
                        "url",
                        AppBusinessUtil.getIncentiveProgrammeUrl(context)
                    )
                    it.startActivity(intent)
                }
            }
        }
    }

    fun clickGetLemon() {
        mActivity.logEvent("get_lemon_click", "")
        // Logged-out users go to AccountActivity with a getLemon flag; logged-in users go to the
        // wallet.
        if (UserUtil.getInstance().getUser() == null) {
            val intent = Intent(mActivity, AccountActivity::class.java)
            val bundle = Bundle()
            bundle.putBoolean("getLemon", true)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            DaltaDorApp.startNew = true
            jumpToActivity(MyWalletActivity::class.java)
        }
    }

    /**
     * Opens the URL in WebActivity and sets the app's startNew flag first, like clickGetLemon
     * does.
     */
    private fun browseUrl(url: String) {
        DaltaDorApp.startNew = true
        val intent = Intent(mActivity, WebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun initTab(categoryList: List<CategoryFragment>) {
        // Titles and ids are parallel lists kept in the same order. For example, [All(id 1),
        // Games(id 7)] gives titles [All, Games], ids [1, 7] and pages [HomeAllFragment,
        // HomeItemFragment(7)].
        val titles: MutableList<String> = ArrayList(categoryList.size)
        val categoryIds: MutableList<Int> = ArrayList(categoryList.size)
        for (i in categoryList.indices) {
            titles.add(categoryList[i].title())
            categoryIds.add(categoryList[i].backendID())
        }


        adapter = CategoryPagerAdapter(childFragmentManager, titles, categoryIds)

        for (f in categoryList) {
            // Only a title equal to "All" gets the special page; every other category gets a page
            // keyed by its backend id.
            if (f.title() == "All") {
                adapter?.addFragment(HomeAllFragment.newInstance());
            } else {
                adapter?.addFragment(HomeItemFragment.newInstance(f.backendID()))
            }
        }

        mViewPager?.adapter = adapter
        mTab?.setupWithViewPager(mViewPager)

        // The listener reads the adapter field each time it runs, so it also uses the adapter that
        // refreshTab installs later.
        mViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                try {
                    // A missing id or an out-of-range position throws here, and the catch sets
                    // currentPositionId to 0.
                    currentPositionId = adapter?.categoryIds?.get(position)!!
                    SpUtil.putInt("current_select_home_tab_positionid", currentPositionId)
                    // The environment is inferred from whether BASE_URL contains "prd".
                    val isPrd = DaltaDorConstant.BASE_URL.contains("prd")
                    // the age-restricted category has a different id on the production backend
                    if ((isPrd && adapter?.categoryIds?.get(position)!! == 57810)
                        || (!isPrd && adapter?.categoryIds?.get(position)!! == 18184)
                    ) {
                        // Until the user confirms, the event is posted, the dialog opens and
                        // lastPosition is left unchanged, so the tab can be reverted. After
                        // confirmation, selecting the tab updates lastPosition normally.
                        if (!SpUtil.getBoolean("is_age_18_xtag", false)) {
                            EventBus.getDefault().post(RefeshXtagEvent())
                            showSelectAgeDialog()
                            return
                        }
                    }
                    lastPosition = position
                } catch (e: Exception) {
                    e.printStackTrace()
                    currentPositionId = 0
                }
            }
        })
    }

    private fun showSelectAgeDialog() {
        // Cancel dismisses the dialog and snaps back to lastPosition without animation. Confirm
        // stores is_age_18_xtag, so later selections of that tab pass the check, and posts
        // AgreeXtagEvent.
        val selectAgeDialog = SelectXTagAgeDialog()
        val b = Bundle()
        b.putBoolean("sunpump", false);
        selectAgeDialog.setArguments(b)
        selectAgeDialog.setClickListener(object : SelectXTagAgeDialog.IClickListener {
            override fun clickCancel() {
                selectAgeDialog.dismiss()
                mViewPager?.setCurrentItem(lastPosition, false)
            }

            override fun clickSure() {
                SpUtil.putBoolean("is_age_18_xtag", true)
                EventBus.getDefault().post(AgreeXtagEvent())
            }
        })
        selectAgeDialog.show(childFragmentManager, selectAgeDialog.tag)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackToLastHomeTabEvent(event: BackToLastHomeTabEvent?) {
        //back to last
        mViewPager?.setCurrentItem(lastPosition, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryEvent(event: CategoryEvent) {

        adapter?.let {
            val index = it.getPositionByTitle(event.title)
            if (index >= 0) {
                // category is existing in header
                mViewPager?.setCurrentItem(index, true)
            } else {
                // category is not existing in header, add category to header tab
                refreshTab(event.title, event.backendID)
            }
        }
    }

    /**
     * Appends to the current adapter's lists in place, then builds a new adapter from them. For
     * example, [All, Games] plus the event ("Music", 9) gives [All, Games, Music], and the pager
     * scrolls to position 2.
     */
    private fun refreshTab(title: String, backendID: Int) {
        val titles = adapter?.titles
        val categoryIds = adapter?.categoryIds
        val fragments = adapter?.fragments

        titles?.add(title)
        categoryIds?.add(backendID)

        val fragment = HomeItemFragment.newInstance(backendID)
        fragments?.add(fragment)

        // create new adapter instance when add new tab
        adapter = CategoryPagerAdapter(childFragmentManager, titles, categoryIds)

        fragments?.forEach { adapter?.addFragment(it) }

        mViewPager?.adapter = adapter
        mTab?.setupWithViewPager(mViewPager)

        // Falls back to -1 when the adapter is null, which skips the scroll.
        val pos = adapter?.getPositionByTitle(title) ?: -1
        if (pos >= 0) {
            mViewPager?.setCurrentItem(pos, true)
        }
    }
}
