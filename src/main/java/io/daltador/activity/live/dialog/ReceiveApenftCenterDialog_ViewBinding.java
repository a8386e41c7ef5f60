/*
 * Binds ReceiveApenftCenterDialog's prompt, title and row-container views into its fields. It also
 * routes clicks on the closeLayout and checkHistoryTV views to the dialog's onViewClicked. The
 * constructor fills the fields and installs DebouncingOnClickListener wrappers. unbind reverses
 * both, nulling the dialog's fields and clearing the listeners, and may run only once.
 */
package io.daltador.activity.live.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class ReceiveApenftCenterDialog_ViewBinding implements Unbinder {
    private ReceiveApenftCenterDialog target;

    private View view2131362175;
    private View view2131362124;

    @UiThread
    public ReceiveApenftCenterDialog_ViewBinding(final ReceiveApenftCenterDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so the layout must supply these as two TextViews and a LinearLayout.
        target.promptContentTV = Utils.findRequiredViewAsType(source, R.id.promptContentTV, "field 'promptContentTV'", TextView.class);
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.titleTV, "field 'titleTV'", TextView.class);
        target.apenftLayout = Utils.findRequiredViewAsType(source, R.id.apenftLayout, "field 'apenftLayout'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.closeLayout, "method 'onViewClicked'");
        view2131362175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkHistoryTV, "method 'onViewClicked'");
        view2131362124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied into a local before the field is cleared, so the dialog's fields can
        // still be nulled below; a second call finds the field null and throws.
        ReceiveApenftCenterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promptContentTV = null;
        target.titleTV = null;
        target.apenftLayout = null;

        view2131362175.setOnClickListener(null);
        view2131362175 = null;
        view2131362124.setOnClickListener(null);
        view2131362124 = null;
    }
}
