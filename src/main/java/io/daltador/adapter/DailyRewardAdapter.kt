/*
 * Shows a row of daily check-in rewards, each with a day label, a lemon icon with its count, and a
 * check-in state. The state is not taken from the bean. On every bind it is recomputed from the
 * item's adapter position against latestClaimDay and canClaimToday, then written back into the
 * bean. setMyStatus updates both values and redraws every row.
 */
package io.daltador.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.daltador.R
import io.daltador.bean.DailyRewardBean
import io.daltador.bean.DailyRewardBean.Status
import io.daltador.util.ScreenUtil

class DailyRewardAdapter(data: MutableList<DailyRewardBean>) :
    BaseQuickAdapter<DailyRewardBean, BaseViewHolder>(R.layout.item_check_in, data) {
    //最近一次签到的日子
    private var latestClaimDay = 0

    //今天是否可以签到
    private var canClaimToday = true

    protected override fun convert(holder: BaseViewHolder, item: DailyRewardBean) {
        // The position, not item.day, drives both the icon size and the check-in state.
        val pos = holder.adapterPosition

        val iv = holder.getView<View>(R.id.icon)
        // The seventh item (position 6) gets a 48dp-high icon and every other item 28dp; holders
        // are recycled, so both branches must set the height.
        if (pos == 6) {
            val layoutParams = iv.layoutParams
            layoutParams.height = ScreenUtil.dp2Px(48)
        } else {
            val layoutParams = iv.layoutParams
            layoutParams.height = ScreenUtil.dp2Px(28)
        }



        //设置icon、amount
        val format = String.format(context.getString(R.string.Day), item.day)
        holder.setText(R.id.day, format)
        // Only 1, 2, 3, 5 and 10 have their own artwork; any other amount, such as 4, falls back
        // to the single-lemon icon while the text still shows 4.
        when (item.amount) {
            1 -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_1)
            2 -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_2)
            3 -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_3)
            5 -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_5)
            10 -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_10)
            else -> holder.setImageResource(R.id.icon, R.drawable.ic_lemon_1)
        }
        // The plural label is used for amounts above 1; 1, 0 and negative amounts use the singular
        // string.
        if (item.amount > 1) {
            holder.setText(
                R.id.amount,
                item.amount.toString() + " " + context.getString(R.string.lemons)
            )
        }else {
            holder.setText(
                R.id.amount,
                item.amount.toString() + " " + context.getString(R.string.lemon)
            )
        }


        //设置 签到状态
        item.status = if (pos < latestClaimDay) {
            Status.CHECKED
        } else if (pos == latestClaimDay) {
            if (canClaimToday) {
                Status.READY_TO_CHECK
            } else {
                Status.DISABLED
            }
        } else {
            Status.DISABLED
        }
        when (item.status) {
            Status.CHECKED -> {
                holder.setBackgroundResource(R.id.root_layout, R.drawable.btn_orange_light_border)
                holder.setBackgroundResource(R.id.check_lay, R.drawable.btn_orange_light_solid_btm_round)
                holder.setGone(R.id.check_txt, true)
                holder.setGone(R.id.check_img, false)
            }
            Status.READY_TO_CHECK -> {
                holder.setBackgroundResource(R.id.root_layout, R.drawable.btn_orange_border)
                holder.setBackgroundResource(R.id.check_lay, R.drawable.btn_orange_solid_btm_round)
                holder.setGone(R.id.check_txt, false)
                holder.setGone(R.id.check_img, true)
                holder.setTextColor(R.id.check_txt, ContextCompat.getColor(context, R.color.white));
            }
            Status.DISABLED -> {
                holder.setBackgroundResource(R.id.root_layout, R.drawable.btn_orange_light_border)
                holder.setBackgroundResource(R.id.check_lay, R.drawable.btn_gray_light_solid_btn_round)
                holder.setGone(R.id.check_txt, false)
                holder.setGone(R.id.check_img, true)
                holder.setTextColor(R.id.check_txt, ContextCompat.getColor(context, R.color.gray_light));
            }
            else -> {}
        }
    }

    /**
     * Both fields are read only in convert, so the full refresh is what applies new values to rows
     * already on screen.
     */
    fun setMyStatus(latestClaimDay: Int, canClaimToday: Boolean) {
        this.latestClaimDay = latestClaimDay
        this.canClaimToday = canClaimToday
        notifyDataSetChanged()
    }

}
