/*
 * Holds typed references to the views of the profile screen and the profile view model bound to
 * it, plus static factories that inflate fragment_profile_v2 or attach to a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts
 * to this type, relying on the runtime to return the subclass registered for that layout. The
 * constructor receives views its subclass has already located and stores each one once, so callers
 * can set listeners or images on them directly. setProfile is abstract, so the subclass decides
 * how assigning a model schedules a rebind.
 */
package io.daltador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import io.daltador.v2.viewmodel.ProfileViewModel;

public abstract class FragmentProfileV2Binding extends androidx.databinding.ViewDataBinding {
    /**
     * Every view field is public and final. Each is assigned once in the constructor and never
     * replaced, so a reference a caller keeps stays valid for the life of this binding.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @NonNull
    public final android.widget.TextView cashIn;
    @NonNull
    public final android.widget.TextView channel;
    @NonNull
    public final android.widget.TextView clipMgt;
    @NonNull
    public final android.widget.TextView community;
    @NonNull
    public final android.widget.TextView contact;
    @NonNull
    public final android.widget.ImageView discordPage;
    @NonNull
    public final android.widget.TextView displayName;
    @NonNull
    public final android.widget.ImageView effect;
    @NonNull
    public final android.widget.ImageView facebookPage;
    @NonNull
    public final android.widget.TextView follower;
    @NonNull
    public final android.widget.LinearLayout followerLay;
    @NonNull
    public final android.widget.TextView following;
    @NonNull
    public final android.widget.LinearLayout followingLay;
    @NonNull
    public final android.widget.TextView help;
    @NonNull
    public final android.widget.ImageView instaPage;
    @NonNull
    public final android.widget.TextView legal;
    @NonNull
    public final android.widget.TextView logOut;
    @NonNull
    public final android.widget.TextView mobileStream;
    @NonNull
    public final android.widget.TextView setting;
    @NonNull
    public final android.widget.LinearLayout subLay;
    @NonNull
    public final android.widget.TextView subscription;
    @NonNull
    public final android.widget.ImageView twitterPage;
    @NonNull
    public final android.widget.ImageView verified;
    @NonNull
    public final android.widget.TextView version;
    @NonNull
    public final android.widget.ImageView youtubePage;
    /**
     * Backing field for the profile variable. It stays null until setProfile or setVariable stores
     * a model, and getProfile returns it as is.
     */
    @Bindable
    protected ProfileViewModel mProfile;

    /**
     * Parameters run in alphabetical order of field name, and the subclass passes its casts in
     * that same order. Many share the TextView or ImageView type, so a reordered argument would
     * still compile but attach the wrong view. A reordered argument of a different type would fail
     * at the subclass's cast instead.
     */
    protected FragmentProfileV2Binding(Object _bindingComponent, View _root, int _localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatar, android.widget.TextView cashIn, android.widget.TextView channel, android.widget.TextView clipMgt, android.widget.TextView community, android.widget.TextView contact, android.widget.ImageView discordPage, android.widget.TextView displayName, android.widget.ImageView effect, android.widget.ImageView facebookPage, android.widget.TextView follower, android.widget.LinearLayout followerLay, android.widget.TextView following, android.widget.LinearLayout followingLay, android.widget.TextView help, android.widget.ImageView instaPage, android.widget.TextView legal, android.widget.TextView logOut, android.widget.TextView mobileStream, android.widget.TextView setting, android.widget.LinearLayout subLay, android.widget.TextView subscription, android.widget.ImageView twitterPage, android.widget.ImageView verified, android.widget.TextView version, android.widget.ImageView youtubePage) {
        // _localFieldCount sets how many observable slots the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cashIn = cashIn;
        this.channel = channel;
        this.clipMgt = clipMgt;
        this.community = community;
        this.contact = contact;
        this.discordPage = discordPage;
        this.displayName = displayName;
        this.effect = effect;
        this.facebookPage = facebookPage;
        this.follower = follower;
        this.followerLay = followerLay;
        this.following = following;
        this.followingLay = followingLay;
        this.help = help;
        this.instaPage = instaPage;
        this.legal = legal;
        this.logOut = logOut;
        this.mobileStream = mobileStream;
        this.setting = setting;
        this.subLay = subLay;
        this.subscription = subscription;
        this.twitterPage = twitterPage;
        this.verified = verified;
        this.version = version;
        this.youtubePage = youtubePage;
    }

    public abstract void setProfile(@Nullable io.daltador.v2.viewmodel.ProfileViewModel Profile);

    @Nullable
    public io.daltador.v2.viewmodel.ProfileViewModel getProfile() {
        return mProfile;
    }

    /**
     * Convenience overload that supplies DataBindingUtil's default component. With attachToRoot
     * true, the inflated view is added to root; with false, root only lends layout parameters.
     */
    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated. The component object is handed to inflateInternal unchanged.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((FragmentProfileV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_profile_v2, root, attachToRoot, component));
    }
    @NonNull
    public static FragmentProfileV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view has no container layout parameters until it is
     * attached.
     */
    @NonNull
    @Deprecated
    public static FragmentProfileV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ((FragmentProfileV2Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, io.daltador.R.layout.fragment_profile_v2, null, false, component));
    }
    /**
     * Attaches to a view already inflated from fragment_profile_v2, using the default component.
     */
    public static FragmentProfileV2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProfileV2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentProfileV2Binding)bind(component, view, io.daltador.R.layout.fragment_profile_v2);
    }
}
