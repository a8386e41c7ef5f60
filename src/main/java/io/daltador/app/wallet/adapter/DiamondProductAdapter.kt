/*
 * Binds in-app diamond products into a selectable list, with a SelectionController shared by all
 * rows. A row tap goes to the controller; its changed callback rebinds that row and passes the
 * item and controller to selectedListener. Each row shows the description, price, a discount tag
 * and a struck-through original price. The holder draws the selected state as a coloured border
 * plus a tinted foreground.
 */
package io.daltador.app.wallet.adapter

import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import io.daltador.R
import io.daltador.core.recyclerview.BaseViewBindingHolder
import io.daltador.core.recyclerview.SelectionController
import io.daltador.databinding.ItemProductDiamondBinding
import io.daltador.model.InAppPurchaseModel

class DiamondProductAdapter(val selectedListener:(InAppPurchaseModel, SelectionController)->Unit) : BaseQuickAdapter<InAppPurchaseModel, DiamondProductAdapter.ProductBaseViewHolder>(R.layout.item_product_diamond) {

    /**
     * The changed callback casts the item back to InAppPurchaseModel and rebinds its row with a
     * Unit payload. That payload reaches the payload convert, which does a full bind.
     */
    val controller = SelectionController(
        changed = { item ->
            // 更新对应item的选择状态UI
            val inApp = item as InAppPurchaseModel
            notifyItemChanged(getItemPosition(inApp), Unit)
            notifyListener(inApp)
        }
    )


    fun notifyListener(item: InAppPurchaseModel) {
        selectedListener.invoke(item, controller)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ProductBaseViewHolder {
        return ProductBaseViewHolder(
            ItemProductDiamondBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun convert(
        holder: ProductBaseViewHolder,
        item: InAppPurchaseModel,
        payloads: List<Any>
    ) {
        // Partial updates are not handled separately, so a payload rebind redraws the whole row.
        convert(holder, item)
    }

    override fun convert(holder: ProductBaseViewHolder, item: InAppPurchaseModel) {
        with(holder.binding) {
            productAmount.text=item.productDescription
            productPriceTv.text = item.formattedPrice
            productOffTagTv1.visibility = if (item.discount.hasDiscount) View.VISIBLE else View.GONE
            // %% prints a literal percent sign, and the rate is truncated. For example, 25.6
            // becomes "25% Off". The text is set even when the tag is hidden.
            productOffTagTv1.text = String.format("%d%% Off",item.discount.discountOffRate.toInt())
            // 设置选择状态
            holder.setSelected(item.isSelected)
            // The click listener is replaced on every bind, so it always refers to the item
            // currently bound to this row.
            root.setOnClickListener {
                controller.toggleSelection(item)
                // Reads item.isSelected right after toggleSelection, so the border matches
                // whatever state the controller left.
                holder.setSelected(item.isSelected)
            }


            productOriginalPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Shows an empty string when the base product or its one-time offer details are null.
            productOriginalPriceTv.text=item.discount.normalProduct?.oneTimePurchaseOfferDetails?.formattedPrice ?:""

        }
    }


    class ProductBaseViewHolder(vb: ItemProductDiamondBinding) :
        BaseViewBindingHolder<ItemProductDiamondBinding>(vb) {

        /**
         * 设置选择状态UI
         */
        fun setSelected(selected: Boolean) {
            // 更新边框
            binding.productContainer.apply {
                if (selected) {
                    delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.daltador) // 选中边框颜色
                    delegate.strokeWidth = 1
                } else {
                    delegate.strokeColor =
                        ContextCompat.getColor(context, R.color.transparent) // 普通边框颜色
                    delegate.strokeWidth = 0
                }
                // 设置前景
                if (Build.VERSION.SDK_INT >= 23) {
                    foreground = ContextCompat.getDrawable(
                        context,
                        if (selected) R.drawable.bg_0affd300_solid_r8 else R.color.transparent
                    );
                }
            }


        }
    }
}
