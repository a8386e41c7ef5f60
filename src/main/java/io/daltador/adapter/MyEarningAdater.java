/*
 * Shows earnings records in the my_earning_item row layout, one row per MyEarningInfo. convert
 * copies the record's date, source, mode, id and amount into the five matching text views, and the
 * payload overload only forwards to the base adapter.
 */
package io.daltador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.daltador.R;
import io.daltador.bean.active.MyEarningInfo;

import java.util.List;

public class MyEarningAdater extends BaseQuickAdapter<MyEarningInfo, BaseViewHolder> {

    public MyEarningAdater() {
        super(R.layout.my_earning_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyEarningInfo myEarningInfo) {
        holder.setText(R.id.dateTv, myEarningInfo.date)
                .setText(R.id.sourceTv, myEarningInfo.source)
                .setText(R.id.modeTv, myEarningInfo.mode)
                .setText(R.id.seqTv, myEarningInfo.id)
                .setText(R.id.amountTv, myEarningInfo.amount);
    }
}
