/*
 * Connects the dialog's sureTV and closeTV views to its onViewClicked method and detaches them
 * again on unbind. The constructor looks up each view by id and wraps the call in a
 * DebouncingOnClickListener. The two view references are kept only so that unbind can clear their
 * listeners.
 */
package io.daltador.activity.live.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public class LockScreeHIntPermissionsDialog_ViewBinding implements Unbinder {
    private LockScreeHIntPermissionsDialog target;

    private View view2131363322;
    private View view2131362178;

    @UiThread
    public LockScreeHIntPermissionsDialog_ViewBinding(final LockScreeHIntPermissionsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, naming the bound method in
        // the message.
        view = Utils.findRequiredView(source, R.id.sureTV, "method 'onViewClicked'");
        view2131363322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeTV, "method 'onViewClicked'");
        view2131362178 = view;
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
        // A second unbind throws, because clearing target marks the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131363322.setOnClickListener(null);
        view2131363322 = null;
        view2131362178.setOnClickListener(null);
        view2131362178 = null;
    }
}
