/*
 * Resolves a ViewModel of the given class for an activity through Koin's ViewModelCompat on first
 * request and returns that same instance afterwards.
 */
package io.daltador.core.viewmodel;

import android.app.Fragment;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import org.koin.android.compat.ViewModelCompat;

public class ViewModelLazy<VM extends ViewModel> {
    private ComponentActivity activity;
    private Fragment fragment;
    /**
     * Stays null until getValue first resolves a value, and isInitialized reads it as the flag.
     */
    private VM cached = null;
    private final Class<VM> viewModelClass;

    public ViewModelLazy(ComponentActivity activity, Class<VM> viewModelClass) {
        this.activity = activity;
        this.viewModelClass = viewModelClass;
    }

    public VM getValue() {
        if (cached != null) {
            return cached;
        } else {
            // Caches the lookup result so later calls skip it.
            return (this.cached = ViewModelCompat.getViewModel(activity, viewModelClass));
        }
    }
    public boolean isInitialized() {
        return cached != null;
    }
}
