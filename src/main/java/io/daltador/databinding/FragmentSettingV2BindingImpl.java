/*
 * Keeps a settings screen's two switches in step with a settings view model and sends their clicks
 * to a click listener. The setters and the LiveData change hooks only set bits in a shared dirty
 * mask and ask for a rebind. executeBindings later takes and clears that mask under the same lock,
 * and reads and applies only the values whose bits are set. Clicks come back through
 * _internalCallbackOnClick, which reads the current listener at click time.
 */
package io.daltador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.daltador.R;
import io.daltador.generated.callback.OnClickListener;

public class FragmentSettingV2BindingImpl extends FragmentSettingV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each remaining view id to a slot in the 11-entry bindings array, slots 6 to 10,
        // passed to the superclass constructor. Slots 0 to 5 hold the layout's own tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 6);
        sViewsWithIds.put(R.id.edit, 7);
        sViewsWithIds.put(R.id.email, 8);
        sViewsWithIds.put(R.id.nsfw, 9);
        sViewsWithIds.put(R.id.pop_out, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final DividerGrayBinding mboundView4;
    @Nullable
    private final DividerGrayBinding mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Bit 0x1 means showNSFW LiveData changed, 0x2 popOut LiveData changed, 0x4 setting replaced,
     * 0x8 listener replaced, and 0x10 means rebind everything. Reads and writes happen inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    public FragmentSettingV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the LiveData registration slots 0 and 1
        // used in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Switch) bindings[3]
            );
        this.mDirtyFlags = -1;
        Object divider4 = bindings[4];
        // A divider slot may be null, in which case no nested binding is made.
        this.mboundView4 = divider4 != null ? DividerGrayBinding.bind((View) divider4) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (android.widget.LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        Object divider5 = bindings[5];
        this.mboundView5 = divider5 != null ? DividerGrayBinding.bind((View) divider5) : null;
        this.nsfwSwitch.setTag(null);
        this.popOutSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the -1 set in the constructor becomes just 0x10.
                // 0x10 is included in every mask executeBindings checks.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setSetting and id 1 to setListener. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setSetting((io.daltador.v2.viewmodel.SettingViewModel) variable);
        }
        else if (1 == variableId) {
            setListener((io.daltador.v2.listener.ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSetting(@Nullable io.daltador.v2.viewmodel.SettingViewModel Setting) {
        this.mSetting = Setting;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks, so a new view model makes the next pass
            // re-read and re-observe both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable io.daltador.v2.listener.ViewClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x8 appears in no mask in executeBindings. A new listener needs no rebind work,
            // because clicks read mListener when they happen.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the showNSFW LiveData and slot 1 the popOut LiveData. A true return tells the
        // superclass to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSettingShowNSFW((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSettingPopOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettingShowNSFW(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingShowNSFW, int fieldId) {
        // Only fieldId 0 counts as a change here. Any other id returns false and leaves the mask
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingPopOut(androidx.lifecycle.MutableLiveData<java.lang.Boolean> SettingPopOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. Changes flagged while the views
            // are being updated land in the fresh mask and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingShowNSFW = null;
        java.lang.Boolean settingPopOutGetValue = null;
        java.lang.Boolean settingShowNSFWGetValue = null;
        io.daltador.v2.viewmodel.SettingViewModel setting = mSetting;
        boolean settingPopOutGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> settingPopOut = null;
        boolean settingShowNSFWGetValueUnboxed = false;

        // 0x17 combines the bits that affect either switch value. A listener-only change (0x8)
        // skips all LiveData reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // For example, if only showNSFW changed, the mask is 0x1. Then 0x1 & 0x15 is nonzero
            // and 0x1 & 0x16 is zero, so only nsfwSwitch is re-read and re-checked.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (setting != null) {
                        // read setting.showNSFW
                        settingShowNSFW = setting.getShowNSFW();
                    }
                    // Runs even when setting is null, so observation follows whatever LiveData is
                    // current. A replaced view model then stops driving this switch.
                    updateLiveDataRegistration(0, settingShowNSFW);


                    if (settingShowNSFW != null) {
                        // read setting.showNSFW.getValue()
                        settingShowNSFWGetValue = settingShowNSFW.getValue();
                    }


                    // read safeUnbox(setting.showNSFW.getValue())
                    settingShowNSFWGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(settingShowNSFWGetValue);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (setting != null) {
                        // read setting.popOut
                        settingPopOut = setting.getPopOut();
                    }
                    updateLiveDataRegistration(1, settingPopOut);


                    if (settingPopOut != null) {
                        // read setting.popOut.getValue()
                        settingPopOutGetValue = settingPopOut.getValue();
                    }


                    // read safeUnbox(setting.popOut.getValue())
                    settingPopOutGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(settingPopOutGetValue);
            }
        }
        // Click listeners are attached only on a full rebind, such as the first pass after the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nsfwSwitch.setOnClickListener(mCallback1);
            this.popOutSwitch.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses the same 0x15 mask as the read above, so the switch is set only when its value
            // was actually recomputed in this pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nsfwSwitch, settingShowNSFWGetValueUnboxed);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.popOutSwitch, settingPopOutGetValueUnboxed);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                io.daltador.v2.listener.ViewClickListener listener_ = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // mListener is read once into a local. The null check and the call then see the
                // same object even if setListener runs at the same moment.
                listenerJavaLangObjectNull = (listener_) != (null);
                if (listenerJavaLangObjectNull) {




                    // Both switches send their clicks to this one onClick method, passing the
                    // clicked view. The listener tells them apart by that view.
                    listener_.onClick(callbackArg_0);
                }

                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                io.daltador.v2.listener.ViewClickListener listener_ = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener_) != (null);
                if (listenerJavaLangObjectNull) {




                    // Same as the first case. This path handles popOutSwitch, registered with id
                    // 2.
                    listener_.onClick(callbackArg_0);
                }

                break;
            }
        }
    }
}
