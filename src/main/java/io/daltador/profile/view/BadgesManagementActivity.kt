/*
 * Shows the user's badges in a pull-to-refresh list, lets them tick which ones to wear, and
 * submits that choice. The activity observes two view-model responses: the badge response fills
 * the avatar, name, list and worn-badge strip, and the wear response posts a UserBeanEvent and
 * closes the screen. Checkbox changes write straight into each BadgeItemVO's wore flag. The
 * confirm button therefore sends vm.badgesRequest.badgesList with those edits already applied.
 */
package io.daltador.profile.view

import android.graphics.drawable.PictureDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.checkbox.MaterialCheckBox
import io.daltador.R
import io.daltador.base.BaseActivity
import io.daltador.bean.live.BadgeListBean
import io.daltador.common.vo.Status
import io.daltador.databinding.ActivityBadgesManagementBinding
import io.daltador.eventbus.UserBeanEvent
import io.daltador.profile.data.model.vo.BadgeItemVO
import io.daltador.profile.vm.BadgesVM
import io.daltador.svg.SvgSoftwareLayerSetter
import io.daltador.util.AppSpUtil
import io.daltador.util.SpanUtils
import io.daltador.util.toast
import org.greenrobot.eventbus.EventBus

class BadgesManagementActivity : BaseActivity() {

    lateinit var mBinding: ActivityBadgesManagementBinding
    private val vm: BadgesVM by viewModels()
    /**
     * Read once from AppSpUtil in initData and handed to getBadgeName for each row's title; it
     * stays null until then.
     */
    var badgeListBean: BadgeListBean? = null

    override fun getViewBinding(): ActivityBadgesManagementBinding {
        mBinding = ActivityBadgesManagementBinding.inflate(layoutInflater)
        return mBinding
    }

    override fun initLayoutId(): Int {
        return R.layout.activity_badges_management
    }

    override fun initData() {
        badgeListBean = AppSpUtil.getBadgeListBean()
        bindData()
    }

    val badgesAdapter: BaseQuickAdapter<BadgeItemVO, BaseViewHolder> =
        object :
            BaseQuickAdapter<BadgeItemVO, BaseViewHolder>(R.layout.item_badge_mgt) {
            override fun convert(holder: BaseViewHolder, item: BadgeItemVO) {
                val badgeCheckbox: MaterialCheckBox = holder.itemView.findViewById(R.id.badgeCheckbox)
                val badgeNameTV: TextView = holder.itemView.findViewById(R.id.badgeNameTV)
                val newBadgeIV: ImageView = holder.itemView.findViewById(R.id.newBadgeIV)
                val badgeDesTV: TextView = holder.itemView.findViewById(R.id.badgeDesTV)
                val badgeIV: ImageView = holder.itemView.findViewById(R.id.badgeIV)

                // Clearing the listener before setting isChecked keeps a recycled holder's old
                // listener from firing and writing this row's state into the item it showed
                // before.
                badgeCheckbox.setOnCheckedChangeListener(null)
                badgeCheckbox.isChecked = item.wore
                badgeCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (!item.wore && !canWearBadge()) {
                        badgeCheckbox.isChecked = false
                    } else {
                        item.wore = isChecked
                    }
                    // Runs on every change, including a reverted one, so the strip and counter
                    // follow the model.
                    updateBadgeText()
                }

                badgeNameTV.text = item.getBadgeName(badgeListBean)
                badgeDesTV.text = item.getBadgeName(null)
                newBadgeIV.visibility = if (item.newBadge) View.VISIBLE else View.GONE

                val url = item.getBadgeImgUrl()
                // SVG URLs are decoded as a PictureDrawable through SvgSoftwareLayerSetter. Other
                // URLs load normally with every disk-cache strategy enabled.
                if (url.endsWith("svg")) {
                    Glide.with(mActivity)
                        .`as`(PictureDrawable::class.java)
                        .listener(SvgSoftwareLayerSetter())
                        .load(url)
                        .into(badgeIV)
                } else {
                    Glide.with(mActivity)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(badgeIV)
                }
            }
        }

    // At most three badges with an image can be worn at once.
    fun canWearBadge(): Boolean {
        // A null list counts as zero worn, so wearing is allowed. Worn badges with an empty image
        // URL don't count toward the limit: two image badges plus one without an image gives 2,
        // which is under 3, so the result is true.
        return (vm.badgesRequest.badgesList?.filter {
            it.wore && it.getBadgeImgUrl().isNotEmpty()
        }?.size ?: 0) < 3
    }

    private fun updateBadgeText() {
        val builder = SpanUtils()
        // The strip is cleared and rebuilt on each call, so repeated calls don't stack duplicate
        // views.
        mBinding.badgeLayout.removeAllViews()
        var wornBadgeSize = 0
        vm.badgesRequest.badgesRsp.value?.data?.badges?.forEachIndexed { index, data ->
            if (data.wore && data.getBadgeImgUrl().isNotEmpty()) {
                val view = LayoutInflater.from(mActivity).inflate(R.layout.badge_layout, null)
                val badgeIV: ImageView = view.findViewById(R.id.imageIV)
                val url = data.getBadgeImgUrl()
                if (url.endsWith("svg")) {
                    Glide.with(mActivity)
                        .`as`(PictureDrawable::class.java)
                        .listener(SvgSoftwareLayerSetter())
                        .load(url)
                        .into(badgeIV)
                } else {
                    Glide.with(mActivity)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(badgeIV)
                }
                mBinding.badgeLayout.addView(view)
                wornBadgeSize++
            }
        }
        // Uses the same rule as canWearBadge (worn and has an image), so two such badges show "
        // (2/3) ".
        mBinding.woreBadgeCounterTV.text = " ($wornBadgeSize/3) "
    }

    private fun bindData() {

        vm.badgesRequest.badgesRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // When the data is null, the header and list are left as they were, but the
                    // strip is still redrawn and the spinner stopped.
                    it.data?.let { data ->
                        Glide.with(this).load(data.avatar)
                            .into(mBinding.avatarIV)

                        mBinding.displayNameTV.text = data.displayName

                        // The confirm row is hidden when the list is empty, so an empty selection
                        // can't be submitted from it.
                        mBinding.confirmLL.visibility =
                            if (data.badges.isEmpty()) View.GONE else View.VISIBLE

                        badgesAdapter.setList(data.badges)
                        badgesAdapter.setEmptyView(R.layout.badge_empty_place_hold)
                    }
                    updateBadgeText()
                    mBinding.smartRefreshLayout.finishRefresh()
                }

                // An error only stops the spinner and leaves the previous list in place. Loading
                // and other statuses are ignored.
                Status.ERROR -> mBinding.smartRefreshLayout.finishRefresh()
                else -> {}
            }
        }

        vm.wearBadgeRequest.wearBadgesRsp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Posts a UserBeanEvent on the default bus before closing the screen.
                    EventBus.getDefault().post(UserBeanEvent())
                    finish()
                }
                // On failure the screen stays open with the ticked choices kept, so the user can
                // confirm again.
                Status.ERROR -> toast(this, it.message)
                else -> {}
            }
        }
    }

    override fun initView() {
        mBinding.backBtn.setOnClickListener {
            finish()
        }

        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        mBinding.smartRefreshLayout.setOnRefreshListener {
            vm.badgesRequest.refreshBadges()
        }

        mBinding.badgesRV.adapter = badgesAdapter

        // autoRefresh fires the refresh listener above, which makes the first refreshBadges call.
        mBinding.smartRefreshLayout.autoRefresh()

        mBinding.confirmBtn.setOnClickListener {
            // Sends the list whose wore flags the checkboxes have edited in place.
            vm.wearBadgeRequest.wearBadges(vm.badgesRequest.badgesList)
        }
    }

}
