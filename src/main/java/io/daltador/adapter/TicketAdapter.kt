/*
 * Shows a list of integers in rows that each display one number as text, built from the
 * item_ticket layout.
 */
package io.daltador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import io.daltador.R

import java.util.ArrayList

class TicketAdapter(context: Context, objects: ArrayList<Int>):ArrayAdapter<Int>(context, 0, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        // A new row is inflated on every call without a parent and is never reused.
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_ticket, null)
        val tvTag = inflate.findViewById<TextView>(R.id.ticket)
        // A null item sets null text, which a TextView shows as empty.
        tvTag.text = item?.toString()
        return inflate
    }
}
