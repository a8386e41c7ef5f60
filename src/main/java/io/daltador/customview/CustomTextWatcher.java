/*
 * afterTextChanged cancels the pending search and reposts it on the EditText's queue, and mSearch
 * reads the field's text only when it runs, so the listener gets the text as it stands after the
 * pause.
 */
package io.daltador.customview;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Reports the field's text to the search listener once typing pauses for SEARCH_DELAY_MS, so a
 * burst of keystrokes makes one search instead of one per key.
 */
public class CustomTextWatcher implements TextWatcher {

    private static final long SEARCH_DELAY_MS = 500;

    private final EditText mEditText;
    private ISearchListener mSearchListener;
    private final Runnable mSearch = new Runnable() {
        @Override
        public void run() {
            if (mSearchListener != null) {
                mSearchListener.searchText(mEditText.getText().toString());
            }
        }
    };

    public CustomTextWatcher(EditText editText) {
        mEditText = editText;
    }

    public void setSearchListener(ISearchListener searchListener) {
        mSearchListener = searchListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits at 0, 200 and 400 ms cancel the first two posts and search once at 900 ms; if no
        // listener is set by then, that search is dropped.
        mEditText.removeCallbacks(mSearch);
        mEditText.postDelayed(mSearch, SEARCH_DELAY_MS);
    }

    public interface ISearchListener {
        void searchText(String text);
    }
}
