/*
 * Supplies the ViewModelStoreOwner that LazyViewModel uses to look up its ViewModel.
 */
package io.daltador.core.viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelLazyCallback {

    public ViewModelStoreOwner getViewModelStoreOwner();
}
