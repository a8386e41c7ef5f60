/*
 * Binds a list of report-reason items to rows that each hold a checkbox and a text label, and
 * reads back which reason is picked. getView reuses recycled rows through a holder kept in each
 * row's tag, and copies each item's selected flag and text into that row. reset clears every flag,
 * and selection scans the items for the first one that is selected. The items' selected flags are
 * the only state shared between these methods.
 */
package io.daltador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView

import io.daltador.R
import io.daltador.bean.ReportReasonItem

class ReportReasonAdapter(private val context: Context, private val data: List<ReportReasonItem>) : BaseAdapter() {
    private val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private class ViewHolder {
        lateinit var mTxtReason: TextView
        lateinit var mChkBox: CheckBox
    }

    override fun getItem(position: Int): Any {
        return data.get(position)
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val holder: ViewHolder
        // A null convertView means a fresh row, so it is inflated without being attached, because
        // the list attaches it. Its holder is stored in the tag so that later recycled rows can
        // skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_report_reason, parent, false)
            holder = ViewHolder()
            holder.mChkBox = view!!.findViewById<View>(R.id.check_box) as CheckBox
            holder.mTxtReason = view.findViewById<View>(R.id.reason_txt) as TextView
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        val item = getItem(position) as ReportReasonItem

        holder.mChkBox.isChecked = item.selected
        holder.mTxtReason.text = item.text

        return view
    }

    /**
     * Only the item flags change here: reset does not notify the list, so rows already on screen
     * show their old checkmarks until they are bound again.
     */
    fun reset() {
        for (item in data) {
            item.selected = false
        }
    }

    /**
     * Returns the reason of the first selected item in list order. It returns null when none is
     * selected or the list is empty, and if several items are selected, only the earliest counts.
     */
    val selection: String?
        get() {
            for (item in data) {
                if (item.selected) {
                    return item.reason
                }
            }
            return null
        }
}
