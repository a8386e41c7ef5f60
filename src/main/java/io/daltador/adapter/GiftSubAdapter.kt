/*
 * Shows gift subscription counts as a single-choice list. The entry at mSelected is checked and
 * its count is drawn in white, while the others are unchecked and drawn in light gray. setSelect
 * moves the choice and redraws, and getSelect reads it.
 */
package io.daltador.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

import io.daltador.R
import io.daltador.bean.GiftSubBean

/**
 * Resource id 0 is passed because getView builds every row itself from item_gift_sub.
 */
class GiftSubAdapter(context: Context, objects: Array<GiftSubBean>) : ArrayAdapter<GiftSubBean>(context, 0, objects) {
    private var mSelected: Int = 0

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // A new row is inflated on every call, so all checkbox and color state is set afresh
        // below.
        val v = inflater.inflate(R.layout.item_gift_sub, null)
        val item = getItem(position)
        if (position == mSelected) {
            v.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            v.findViewById<TextView>(R.id.count).setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            v.findViewById<CheckBox>(R.id.checkbox).isChecked = false
            v.findViewById<TextView>(R.id.count).setTextColor(ContextCompat.getColor(context, R.color.gray_light))
        }

        v.findViewById<TextView>(R.id.count).text = String.format(context.getString(R.string.gift_num_sub), item?.count)

        return v
    }

    fun setSelect(position: Int) {
        mSelected = position
        notifyDataSetChanged()
    }

    fun getSelect(): Int {
        return mSelected
    }
}
