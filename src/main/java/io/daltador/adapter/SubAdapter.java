/*
 * Renders subscription plans in a list with one selected row, whose checkbox is checked and whose
 * month and price text are white. Rows are reused through a ViewHolder stored in the view tag.
 * setSelect moves the selection and redraws every row.
 */
package io.daltador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.daltador.R;
import io.daltador.bean.SubBean;

public class SubAdapter extends ArrayAdapter<SubBean> {
    private Context context;
    /**
     * Index of the selected plan, starting at the first row. It is not range-checked, so an index
     * outside the list leaves no row selected.
     */
    private int mSelected = 0;

    public SubAdapter(Context context, SubBean[] subBeans) {
        super(context, 0, subBeans);
        this.context = context;
    }

    /**
     * Caches the row's child views so a recycled convertView skips findViewById calls.
     */
    private static class ViewHolder {
        CheckBox mChkbox;
        TextView mTxtMonth;
        TextView mTxtPrice;
        TextView mTxtDiscount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SubBean item = getItem(position);
        ViewHolder viewHolder;
        final View result;
        // A fresh row is inflated and tagged with its holder, while a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sub, parent, false);
            viewHolder.mChkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.mTxtMonth = (TextView) convertView.findViewById(R.id.month);
            viewHolder.mTxtDiscount = (TextView) convertView.findViewById(R.id.discount);
            viewHolder.mTxtPrice = (TextView) convertView.findViewById(R.id.price);
            convertView.setTag(viewHolder);
            result = convertView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        // Every bind sets both the checked state and the colours, so recycled rows never keep the
        // previous selection look.
        if (position == mSelected) {
            viewHolder.mChkbox.setChecked(true);
            viewHolder.mTxtMonth.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.mTxtPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.mChkbox.setChecked(false);
            viewHolder.mTxtMonth.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
            viewHolder.mTxtPrice.setTextColor(ContextCompat.getColor(context, R.color.gray_light));
        }
        // Month 0 shows the monthly label with an asterisk, 1 uses the singular word, and any
        // other value uses the plural, so 6 gives "6 months".
        switch (item.getMonth()){
            case 0:
                viewHolder.mTxtMonth.setText(context.getString(R.string.monthly) + " *");
                break;
            case 1:
                viewHolder.mTxtMonth.setText(item.getMonth() + " " + context.getString(R.string.month));
                break;
            default:
                viewHolder.mTxtMonth.setText(item.getMonth() + " " + context.getString(R.string.months));
                break;
        }
        // A non-positive discount hides the label as INVISIBLE, which keeps the row height steady.
        if (item.getDiscount() > 0) {
            viewHolder.mTxtDiscount.setVisibility(View.VISIBLE);
            viewHolder.mTxtDiscount.setTextColor(ContextCompat.getColor(context, R.color.red));
            viewHolder.mTxtDiscount.setText(String.format(context.getString(R.string.cash_back), item.getDiscount()));
        } else
            viewHolder.mTxtDiscount.setVisibility(View.INVISIBLE);
        viewHolder.mTxtPrice.setText(item.getPrice() + "/" + context.getString(R.string.month));



        return result;
    }

    /**
     * Redraws all rows so the old selection is cleared as well.
     */
    public void setSelect(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    public int getSelect() {
        return mSelected;
    }
}
