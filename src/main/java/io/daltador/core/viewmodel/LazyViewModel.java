package io.daltador.core.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import org.koin.android.compat.ViewModelCompat;

/**
 * Lazy-loaded class used to get a ViewModel from Koin, giving them a context from where the ViewModel is to be retrieved
 *
 * @see ViewModelLazyCallback
 */
public class LazyViewModel<VM extends ViewModel> implements Lazy<VM> {

    private final ViewModelLazyCallback callback;
    private final Class<VM> viewModelClass;

    private VM cached = null;

    public LazyViewModel(Class<VM> viewModelClass, ViewModelLazyCallback callback) {
        this.callback = callback;
        this.viewModelClass = viewModelClass;
    }

    @Override
    public boolean isInitialized() {
        return cached != null;
    }

    @Override
    public VM getValue() {
        // The lock stops two threads from each resolving the ViewModel; the first result is cached
        // and reused.
        synchronized(this) {
            VM value = cached;
            if (value != null) {
                return value;
            } else {
                // The store owner is requested only on first access, not at construction.
                cached = ViewModelCompat.getViewModel(callback.getViewModelStoreOwner(), viewModelClass);
                return cached;
            }
        }
    }
}
