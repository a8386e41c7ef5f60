/*
 * Binds gift rows in a shop list and reports send taps through onSendGift. Each row has an
 * unselected and a selected layout. Tapping an unselected row toggles it in controller and rebinds
 * every row. The selected layout and the send button both pass the row's item to onSendGift. Rows
 * are always fully rebound, because the payload overload ignores its payloads.
 */
package io.daltador.app.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import io.daltador.R
import io.daltador.app.gift.model.GiftModel
import io.daltador.core.recyclerview.BaseViewBindingHolder
import io.daltador.core.recyclerview.SelectionController
import io.daltador.databinding.ItemGiftShopBinding

class GiftShopAdapter(
    private val onSendGift: (GiftModel) -> Unit,
) : BaseQuickAdapter<GiftModel, GiftShopAdapter.GiftViewHolder>(R.layout.item_gift_shop) {
    /**
     * The callback asks for a single row refresh with a Unit payload, which reaches the payload
     * overload of convert below.
     */
    val controller = SelectionController { item ->
        notifyItemChanged(getItemPosition(item as? GiftModel), Unit)
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val binding = ItemGiftShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding)
    }

    /**
     * Payloads are ignored, so a partial refresh redraws the whole row the same way a full bind
     * does.
     */
    override fun convert(holder: GiftViewHolder, item: GiftModel, payloads: List<Any>) {
        convert(holder, item)
    }

    override fun convert(holder: GiftViewHolder, item: GiftModel) {
        holder.bind(item, onSendGift) {
            controller.toggleSelection(item)
            // Rebinds every row, so each row redraws from its own isSelected after the toggle.
            notifyDataSetChanged()
        }
    }

    class GiftViewHolder(binding: ItemGiftShopBinding) :
        BaseViewBindingHolder<ItemGiftShopBinding>(binding) {
        fun bind(
            item: GiftModel,
            onSendGift: (GiftModel) -> Unit,
            onToggleSelection: () -> Unit
        ) {
            val itemView = binding

            val isSelected = item.isSelected
            itemView.unselectedLayout.isVisible = !isSelected
            itemView.selectedLayout.isVisible = isSelected
            // The icon is loaded into both layouts because only one of them is visible at a time,
            // chosen by isSelected above.
            Glide.with(itemView.giftIcon.context)
                .load(item.iconUrl)
                .placeholder(R.drawable.ic_diamond)
                .into(itemView.giftIcon)
            Glide.with(itemView.giftIconSelected.context)
                .load(item.iconUrl)
                .placeholder(R.drawable.ic_diamond)
                .into(itemView.giftIconSelected)
            itemView.giftName.text = item.name

            // Both branches set visibility because holders are recycled; without the else, a badge
            // from an earlier item could stay shown on a row whose badgeUrl is empty.
            if (item.badgeUrl.isNotEmpty()) {
                itemView.giftBadge.isVisible = true
                Glide.with(itemView.giftBadge.context)
                    .load(item.badgeUrl)
                    .override(Target.SIZE_ORIGINAL)
                    .fitCenter()
                    .into(itemView.giftBadge)
            } else {
                itemView.giftBadge.isVisible = false
            }
            itemView.giftPrice.text = item.price.toString()
            itemView.giftPriceSelected.text = item.price.toString()
            // Listeners are replaced on every bind and capture isSelected as it was at bind time,
            // so tapping the container of an already selected row does nothing.
            itemView.giftItemContainer.setOnClickListener {
                if (isSelected.not()) {
                    onToggleSelection()
                }
            }
            itemView.selectedLayout.setOnClickListener {
                onSendGift(item)
            }
            itemView.giftSendButton.setOnClickListener {
                onSendGift(item)
            }
        }
    }
}
