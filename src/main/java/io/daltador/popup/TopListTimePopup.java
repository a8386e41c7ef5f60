/*
 * Popup for choosing between a this-week and a this-month period. A click on either row reports
 * its index to an optional listener (0 for week, 1 for month). It then restyles both rows so the
 * chosen one gets the app color, dark text and a visible tick, while the other turns gray with
 * white text and no tick, and the popup closes. The styling lives in this instance's views, so
 * showing the same popup again shows the last choice. Before any click, the look comes from the
 * layout.
 */
package io.daltador.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundRelativeLayout;

import io.daltador.R;

import razerdp.basepopup.BasePopupWindow;

public class TopListTimePopup extends BasePopupWindow {


    private IClickListener mClickListener;

    public void setClickListener(IClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    public interface IClickListener {
        void clickPosition(int position);
    }

    RoundRelativeLayout thisWeekLayout;
    RoundRelativeLayout thisMonthLayout;
    TextView thisWeekTV;
    TextView thisMonthTV;
    ImageView thisWeekTickIV;
    ImageView thisMonthTickIV;

    public TopListTimePopup(Context context) {
        super(context);
        setContentView(R.layout.top_list_time_popup);
    }

    @Override
    public void onViewCreated(View contentView) {
        thisWeekLayout=(RoundRelativeLayout)findViewById(R.id.thisWeekLayout);
        thisMonthLayout=(RoundRelativeLayout)findViewById(R.id.thisMonthLayout);
        thisWeekTV=(TextView)findViewById(R.id.thisWeekTV);
        thisMonthTV=(TextView)findViewById(R.id.thisMonthTV);
        thisWeekTickIV=(ImageView)findViewById(R.id.thisWeekTickIV);
        thisMonthTickIV=(ImageView)findViewById(R.id.thisMonthTickIV);
        thisWeekLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the restyle and dismiss, so it sees the popup still
                // open.
                if(mClickListener!=null) {
                    mClickListener.clickPosition(0);
                }
                // Both rows are set on every click, not only the tapped one, so the two rows never
                // look selected at once.
                thisWeekLayout.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.daltador));
                thisMonthLayout.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.gray_));
                thisWeekTV.setTextColor(getContext().getResources().getColor(R.color.COLOR_0A0B0D));
                thisMonthTV.setTextColor(getContext().getResources().getColor(R.color.white));
                thisWeekTickIV.setVisibility(View.VISIBLE);
                thisMonthTickIV.setVisibility(View.GONE);
                dismiss();

            }
        });

        thisMonthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null) {
                    mClickListener.clickPosition(1);
                }
                // Mirrors the week branch, with the colors and tick visibility swapped.
                thisWeekLayout.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.gray_));
                thisMonthLayout.getDelegate().setBackgroundColor(getContext().getResources().getColor(R.color.daltador));
                thisWeekTV.setTextColor(getContext().getResources().getColor(R.color.white));
                thisMonthTV.setTextColor(getContext().getResources().getColor(R.color.COLOR_0A0B0D));
                thisWeekTickIV.setVisibility(View.GONE);
                thisMonthTickIV.setVisibility(View.VISIBLE);
                dismiss();

            }
        });
    }




}
