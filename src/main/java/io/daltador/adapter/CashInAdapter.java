/*
 * Shows purchasable billing-library products in a list, one row per ProductDetails with its
 * description and formatted one-time price. addData replaces the contents of the list shared with
 * the base ArrayAdapter and then redraws.
 */
package io.daltador.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;

import io.daltador.R;

import java.util.List;

public class CashInAdapter extends ArrayAdapter<ProductDetails> {

    private Context context;
    private List<ProductDetails> mData;

    public CashInAdapter(Context context, List<ProductDetails> data) {
        // Resource id 0 is passed because getView inflates its own row layout. The same list
        // object is kept in mData, so addData changes what the base adapter reads.
        super(context, 0, data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ProductDetails productDetails = getItem(position);

        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cash_in, parent, false);
            holder.mTxtLino = (TextView) convertView.findViewById(R.id.lino);
            holder.mTxtUSD = (TextView) convertView.findViewById(R.id.usd);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTxtLino.setText(productDetails.getDescription());
        // Each product must carry one-time purchase offer details, since the price is read from
        // them.
        holder.mTxtUSD.setText(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        return convertView;

    }

    public void addData(List<ProductDetails> details) {
        this.mData.clear();
        mData.addAll(details);
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        TextView mTxtLino, mTxtUSD;
    }
}
