/*
 * Holds typed references to the views of the profile-edit layout and the view model bound to it,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * fragment_profile_edit_v2, and casts the result to this type, relying on the runtime to return
 * the subclass registered for that layout. The constructor only stores views its subclass has
 * already located. setVm is abstract, so the subclass decides whether assigning a model schedules
 * any work.
 */
package io.daltador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.daltador.v2.viewmodel.ProfileEditViewModel;

public abstract class FragmentProfileEditV2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.FrameLayout avatarLay;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout header;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView txtWarn;
    @NonNull
    public final android.widget.TextView update;
    @NonNull
    public final android.widget.TextView waring;
    /**
     * Backing field for the vm variable. It stays null until setVm or setVariable stores a model,
     * and getVm returns it as is.
     */
    @Bindable
    protected ProfileEditViewModel mVm;

    /**
     * The subclass passes its views in exactly this parameter order. Several share the TextView
     * type, so a swapped argument would still compile but wire the wrong view to the field.
     */
    protected FragmentProfileEditV2Binding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatar, android.widget.FrameLayout avatarLay, android.widget.TextView cancel, com.google.android.material.appbar.AppBarLayout header, android.widget.EditText name, android.widget.LinearLayout rootLayout, android.widget.TextView txtWarn, android.widget.TextView update, android.widget.TextView waring) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.avatarLay = avatarLay;
        this.cancel = cancel;
        this.header = header;
        this.name = name;
        this.rootLayout = rootLayout;
        this.txtWarn = txtWarn;
        this.update = update;
        this.waring = waring;
    }

    public abstract void setVm(@Nullable io.daltador.v2.viewmodel.ProfileEditViewModel Vm);

    @Nullable
    public io.daltador.v2.viewmodel.ProfileEditViewModel getVm() {
        return mVm;
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only lends
     * layout parameters. Both cases use DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentProfileEditV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProfileEditV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentProfileEditV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_profile_edit_v2, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentProfileEditV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no container layout parameters until it is
     * attached somewhere.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileEditV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentProfileEditV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_profile_edit_v2, null, false, component));
    }
    /**
     * Attaches to a view already inflated from fragment_profile_edit_v2, using the default
     * component.
     */
    public static FragmentProfileEditV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileEditV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentProfileEditV2Binding)bind(component, view, io.daltador.R.layout.fragment_profile_edit_v2);
    }
}
