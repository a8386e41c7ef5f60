/*
 * Concrete binding for the profile screen. It finds id-mapped and tagged views, binds the included
 * login and divider layouts, and keeps the version TextView in step with the view model's version
 * LiveData. Three dirty bits drive the work: 0x1 when that LiveData changes, 0x2 when a new
 * profile is assigned, and 0x4 when everything is invalidated. setProfile and
 * onChangeProfileVersion set bits and schedule executeBindings. executeBindings reads and clears
 * the bits under the lock, re-registers the LiveData observer, and writes the text.
 */
package io.daltador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.daltador.R;

public class FragmentProfileV2BindingImpl extends FragmentProfileV2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 13 to 37 of the array that mapBindings fills. Slots 0 to 12 are not listed
     * here. They hold the root, the three containers, the version text and the included layouts.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verified, 13);
        sViewsWithIds.put(R.id.display_name, 14);
        sViewsWithIds.put(R.id.sub_lay, 15);
        sViewsWithIds.put(R.id.subscription, 16);
        sViewsWithIds.put(R.id.following_lay, 17);
        sViewsWithIds.put(R.id.following, 18);
        sViewsWithIds.put(R.id.follower_lay, 19);
        sViewsWithIds.put(R.id.follower, 20);
        sViewsWithIds.put(R.id.avatar, 21);
        sViewsWithIds.put(R.id.effect, 22);
        sViewsWithIds.put(R.id.channel, 23);
        sViewsWithIds.put(R.id.mobile_stream, 24);
        sViewsWithIds.put(R.id.setting, 25);
        sViewsWithIds.put(R.id.clip_mgt, 26);
        sViewsWithIds.put(R.id.cash_in, 27);
        sViewsWithIds.put(R.id.community, 28);
        sViewsWithIds.put(R.id.help, 29);
        sViewsWithIds.put(R.id.contact, 30);
        sViewsWithIds.put(R.id.legal, 31);
        sViewsWithIds.put(R.id.log_out, 32);
        sViewsWithIds.put(R.id.facebook_page, 33);
        sViewsWithIds.put(R.id.twitter_page, 34);
        sViewsWithIds.put(R.id.insta_page, 35);
        sViewsWithIds.put(R.id.discord_page, 36);
        sViewsWithIds.put(R.id.youtube_page, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each included-layout binding is null when its slot in the mapped array is empty, which is
     * why these fields are nullable.
     */
    @Nullable
    private final io.daltador.databinding.LayoutLoginBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView21;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView22;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView31;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView32;
    @Nullable
    private final io.daltador.databinding.DividerGrayBinding mboundView33;

    public FragmentProfileV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indices 0 to 37, since 37 is the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentProfileV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, which executeBindings uses for the version LiveData.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[37]
            );
        // The root is slot 0. The version TextView sits in slot 4, and the included layouts in
        // slots 5 to 12.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to place this view in its slot. The same is done for
        // each container and for version.
        this.mboundView0.setTag(null);
        Object included_layout = bindings[12];
        // A missing include leaves its slot null, and the field is then set to null rather than
        // passing null to bind.
        this.mboundView01 = (included_layout != null) ? io.daltador.databinding.LayoutLoginBinding.bind((android.view.View) included_layout) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        Object included_layout1 = bindings[5];
        // The same null guard applies to all seven DividerGrayBinding slots, 5 to 11.
        this.mboundView11 = (included_layout1 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout1) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        Object included_layout2 = bindings[6];
        this.mboundView21 = (included_layout2 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout2) : null;
        Object included_layout3 = bindings[7];
        this.mboundView22 = (included_layout3 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout3) : null;
        Object included_layout4 = bindings[8];
        this.mboundView23 = (included_layout4 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout4) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        Object included_layout5 = bindings[9];
        this.mboundView31 = (included_layout5 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout5) : null;
        Object included_layout6 = bindings[10];
        this.mboundView32 = (included_layout6 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout6) : null;
        Object included_layout7 = bindings[11];
        this.mboundView33 = (included_layout7 != null) ? io.daltador.databinding.DividerGrayBinding.bind((android.view.View) included_layout7) : null;
        // version is the only view executeBindings writes to.
        this.version.setTag(null);
        setRootTag(root);
        // Sets the all-invalid bit so the first pass binds version even before any profile is
        // assigned. With no profile, the text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the highest of the three bits. It replaces the initial all-ones value
                // instead of being ORed into it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending. This includes the all-ones starting value before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the profile. Any other id returns false and leaves the binding
        // unchanged.
        if (2 == variableId) {
            setProfile((io.daltador.v2.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfile(@Nullable io.daltador.v2.viewmodel.ProfileViewModel Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // 0x2 records that the model itself changed, so the next pass must fetch version again
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 2, the same id setVariable accepts for the profile.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it inline.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileVersion((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed. Setting 0x1 and returning true asks the base
     * class for a rebind; any other fieldId returns false.
     */
    private boolean onChangeProfileVersion(androidx.lifecycle.LiveData<java.lang.String> ProfileVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock. A change arriving mid-pass sets a bit in
            // the cleared word and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileVersionGetValue = null;
        io.daltador.v2.viewmodel.ProfileViewModel profile = mProfile;
        androidx.lifecycle.LiveData<java.lang.String> profileVersion = null;

        // 0x7 covers all three bits, so any of them rebinds version. For example, a LiveData
        // update alone gives 0x1, and 0x1 & 0x7 = 0x1, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profile != null) {
                    // read profile.version
                    profileVersion = profile.getVersion();
                }
                // Moves the observer in slot 0 to the current LiveData. Passing null, when there
                // is no profile or it returns no LiveData, drops the old registration so a
                // replaced model's updates stop arriving.
                updateLiveDataRegistration(0, profileVersion);


                if (profileVersion != null) {
                    // read profile.version.getValue()
                    profileVersionGetValue = profileVersion.getValue();
                }
        }
        // Uses the same mask as the read above, so the text is written exactly when the value was
        // read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.version, profileVersionGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
