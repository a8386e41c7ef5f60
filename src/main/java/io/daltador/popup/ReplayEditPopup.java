/*
 * Popup offering two actions, which reports the tapped one by index to an optional listener: 0 for
 * the edit row and 1 for the delete row. Only the delete row closes the popup itself. After an
 * edit tap the popup stays open until the caller or the user dismisses it.
 */
package io.daltador.popup;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import io.daltador.R;

import razerdp.basepopup.BasePopupWindow;

public class ReplayEditPopup extends BasePopupWindow {



    private IClickListener mClickListener;

    public void setClickListener(IClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public interface IClickListener {
        void clickPosition(int position);
    }

    RelativeLayout editLayout;

    RelativeLayout deleteLayout;


    public ReplayEditPopup(Context context) {
        super(context);
        setContentView(R.layout.replay_edit_popup);
    }

    @Override
    public void onViewCreated(View contentView) {
        editLayout=(RelativeLayout)findViewById(R.id.editLayout);
        deleteLayout=(RelativeLayout)findViewById(R.id.deleteLayout);

        editLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null) {
                    mClickListener.clickPosition(0);
                }
            }
        });

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mClickListener!=null) {
                    mClickListener.clickPosition(1);
                }

                // Dismiss runs even when no listener is set, so a delete tap always closes the
                // popup.
                dismiss();
            }
        });

    }

}
