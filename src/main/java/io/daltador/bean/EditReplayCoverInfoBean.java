package io.daltador.bean;

import android.text.TextUtils;

public class EditReplayCoverInfoBean {

    /**
     * title (cannot be empty)
     * category id (cannot be empty)
     * thumbnail (cannot be empty)
     */

    public String title = "";

    public int categoryID;

    public String thumbnailUrl = "";

    // true when all fields are filled
    public boolean isFull() {
        return !TextUtils.isEmpty(title) && categoryID != 0 && !TextUtils.isEmpty(thumbnailUrl);
    }

}
