/*
 * lazyLoad is tried from both onResume and setUserVisibleHint and calls loadData only when the
 * fragment is resumed, marked visible and not yet loaded. A page resumed while its hint is false
 * waits for setUserVisibleHint(true), and onDestroyView clears the flag.
 */
package io.daltador.base;

/**
 * Page of a ViewPager that loads its data the first time it is shown to the user, not when the
 * pager creates it in advance. A new view loads again.
 */
public abstract class LazyLoadFragment extends BaseFragment {
    private boolean isLoaded;

    protected abstract void loadData();

    /**
     * Runs after the subclass has finished setting up its view, so loadData finds its observers
     * and adapters in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (isResumed() && getUserVisibleHint() && !isLoaded) {
            // Set before loadData, so a nested call back into lazyLoad cannot load twice.
            isLoaded = true;
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLoaded = false;
    }
}
