/*
 * Resolves a shared ViewModel of the given class for a fragment through Koin on the first getValue
 * call and caches it for later calls.
 */
package io.daltador.core.viewmodel;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import org.koin.android.compat.SharedViewModelCompat;

/**
 * Lazy-loaded class used to get a shared ViewModel from Koin for the given fragment
 */
public class SharedViewModelLazy<VM extends ViewModel> {

    private final Fragment fragment;
    private final Class<VM> viewModelClass;

    private VM cached = null;

    public SharedViewModelLazy(Fragment fragment, Class<VM> viewModelClass) {
        this.fragment = fragment;
        this.viewModelClass = viewModelClass;
    }

    /**
     * Returns the cached ViewModel when present; a null lookup result leaves the cache empty, so
     * the next call looks up again.
     */
    public VM getValue() {
        VM value = cached;
        if (value != null) {
            return value;
        } else {
            cached = SharedViewModelCompat.getSharedViewModel(fragment, viewModelClass);
            return cached;
        }

    }

    /**
     * True only after getValue has stored a non-null ViewModel.
     */
    public boolean isInitialized() {
        return cached != null;
    }
}
