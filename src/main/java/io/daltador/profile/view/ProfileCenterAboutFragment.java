/*
 * Fragment that only supplies the profile_center_frag layout to BaseFragment, and its view and
 * data setup hooks are empty.
 */
package io.daltador.profile.view;

import android.os.Bundle;

import io.daltador.R;
import io.daltador.base.BaseFragment;

public class ProfileCenterAboutFragment extends BaseFragment {

    public static ProfileCenterAboutFragment newInstance() {
        return new ProfileCenterAboutFragment();
    }

    public static ProfileCenterAboutFragment newInstance(Bundle bundle) {
        ProfileCenterAboutFragment profileDetailFragment = new ProfileCenterAboutFragment();
        // With a null bundle, the fragment is built just as by the no-argument factory.
        if(bundle!=null) {
            profileDetailFragment.setArguments(bundle);
        }
        return profileDetailFragment;
    }


    @Override
    protected int initLayoutRes() {
        return R.layout.profile_center_frag;
    }

    @Override
    protected void initView() {

    }



    @Override
    protected void initData() {
    }

}
