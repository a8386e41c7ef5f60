/*
 * Lists three fixed font choices, each previewed in its own typeface and labeled by its position,
 * with one selected entry highlighted.
 */
package io.daltador.adapter

import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.daltador.R

class FontPickerAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_font) {
    private var mSelect: Int = 0

    init {
        // A blank name gets the default typeface in convert. Any other name loads fonts/<name>.ttf
        // from assets on each bind.
        setNewInstance(mutableListOf<String>("", "kollektif_bold_italic", "veteran_typewriter"))
    }

    override fun convert(helper: BaseViewHolder, item: String) {
        val pos = helper.adapterPosition

        val fontTxt = helper.getView<TextView>(R.id.font_txt)
        // mSelect starts at 0, so the first entry stays highlighted until setSelect is called,
        // which redraws every row.
        fontTxt.isSelected = pos == mSelect
        if(item.isBlank()) {
            fontTxt.typeface = Typeface.DEFAULT
        }else{
            fontTxt.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/$item.ttf")
        }


        when(pos){
            0->{fontTxt.text = context.getString(R.string.Regular)}
            1->{fontTxt.text = context.getString(R.string.Bold)}
            2->{fontTxt.text = context.getString(R.string.TypeWriter)}
        }
    }

    fun setSelect(pos: Int) {
        mSelect = pos
        notifyDataSetChanged()
    }
}
