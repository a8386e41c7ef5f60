/*
 * Binds four views of a fragment's layout to the fragment's one onClick handler, and undoes that
 * binding. The constructor finds each required view by id in the source view and keeps it in a
 * field. It then gives the view a debouncing listener that forwards the clicked view to the
 * target. unbind clears the target, detaches every listener and drops every view, so it can run
 * only once per binding.
 */
package io.daltador.live.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.daltador.R;

public final class PlayerContributorFragment_ViewBinding implements Unbinder {
    private PlayerContributorFragment target;
    private View view7f0a05ba;
    private View view7f0a041f;
    private View view7f0a007b;
    private View view7f0a055d;

    public PlayerContributorFragment_ViewBinding(final PlayerContributorFragment target, View source) {
        this.target = target;
        View view;

        // findRequiredView throws when the id is missing from source, and the string names the
        // bound method in that error.
        view = Utils.findRequiredView(source, R.id.stream, "method 'onClick'");
        view7f0a05ba = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.month, "method 'onClick'");
        view7f0a041f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
        view7f0a007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendLemonTV, "method 'onClick'");
        view7f0a055d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target field also serves as the bound flag, so a second unbind throws instead of
        // touching views that are already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Detaching each listener stops clicks from reaching a fragment that was unbound.
        this.view7f0a05ba.setOnClickListener(null);
        this.view7f0a05ba = null;
        this.view7f0a041f.setOnClickListener(null);
        this.view7f0a041f = null;
        this.view7f0a007b.setOnClickListener(null);
        this.view7f0a007b = null;
        this.view7f0a055d.setOnClickListener(null);
        this.view7f0a055d = null;
    }
}
