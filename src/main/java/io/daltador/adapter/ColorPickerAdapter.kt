/*
 * Fills a grid with ten fixed color swatches, where each item is a color resource id rather than a
 * color value, so convert passes it straight to setImageResource.
 */
package io.daltador.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.daltador.R

class ColorPickerAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_color_picker) {
    init {
        val colors: MutableList<Int> = ArrayList()
        colors.add(R.color.white)
        colors.add(R.color.color_option1)
        colors.add(R.color.color_option2)
        colors.add(R.color.color_option3)
        colors.add(R.color.color_option4)
        colors.add(R.color.color_option5)
        colors.add(R.color.color_option6)
        colors.add(R.color.color_option7)
        colors.add(R.color.color_option8)
        colors.add(R.color.color_option9)
        // The list is built once here, and the order of the additions is the position order, with
        // white at position 0.
        setNewInstance(colors)
    }

    protected override fun convert(helper: BaseViewHolder, item: Int) {
        helper.getView<ImageView>(R.id.img_color).setImageResource(item)
    }
}
