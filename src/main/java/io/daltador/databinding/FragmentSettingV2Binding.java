/*
 * Holds typed references to the settings screen views, two bound variables (a settings view model
 * and a click listener), and static factories that inflate fragment_setting_v2 or attach to a view
 * already inflated from it. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type, relying on the runtime to return the
 * subclass registered for that layout. Both setters are abstract, so a subclass decides how a new
 * model or listener reaches the views. The getters only read the protected fields back.
 */
package io.daltador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.daltador.v2.listener.ViewClickListener;
import io.daltador.v2.viewmodel.SettingViewModel;

public abstract class FragmentSettingV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backBtn;
    @NonNull
    public final android.widget.TextView edit;
    @NonNull
    public final android.widget.TextView email;
    @NonNull
    public final android.widget.TextView nsfw;
    @NonNull
    public final android.widget.Switch nsfwSwitch;
    @NonNull
    public final android.widget.TextView popOut;
    @NonNull
    public final android.widget.Switch popOutSwitch;
    /**
     * Both variables start null, and getSetting and getListener return them as is.
     */
    @Bindable
    protected SettingViewModel mSetting;
    @Bindable
    protected ViewClickListener mListener;

    /**
     * The two Switch parameters sit between TextView parameters. A subclass must keep this exact
     * order, since swapping same-typed labels compiles but wires the wrong view.
     */
    protected FragmentSettingV2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backBtn, android.widget.TextView edit, android.widget.TextView email, android.widget.TextView nsfw, android.widget.Switch nsfwSwitch, android.widget.TextView popOut, android.widget.Switch popOutSwitch) {
        // _localFieldCount sets how many observable slots the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.edit = edit;
        this.email = email;
        this.nsfw = nsfw;
        this.nsfwSwitch = nsfwSwitch;
        this.popOut = popOut;
        this.popOutSwitch = popOutSwitch;
    }

    public abstract void setSetting(@Nullable io.daltador.v2.viewmodel.SettingViewModel Setting);

    @Nullable
    public io.daltador.v2.viewmodel.SettingViewModel getSetting() {
        return mSetting;
    }

    public abstract void setListener(@Nullable io.daltador.v2.listener.ViewClickListener Listener);

    @Nullable
    public io.daltador.v2.listener.ViewClickListener getListener() {
        return mListener;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component. With attachToRoot
     * false, root only lends layout parameters.
     */
    @NonNull
    public static FragmentSettingV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentSettingV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_setting_v2, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentSettingV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. It inflates with no parent, so the root view has no container layout
     * parameters until it is attached.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentSettingV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_setting_v2, null, false, component));
    }
    /**
     * Attaches to a view already inflated from fragment_setting_v2, using the default component.
     */
    public static FragmentSettingV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSettingV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSettingV2Binding)bind(component, view, io.daltador.R.layout.fragment_setting_v2);
    }
}
