/*
 * Basic stream setup data whose isFull check reports whether the required fields are filled.
 */
package io.daltador.bean.live;

import android.text.TextUtils;

import java.util.List;

public class LiveBasicInfoBean {

    public String title = "";
    public String thumbnailUrl = "";
    public boolean ageRestriction;
    public boolean earnRestriction;
    public List<String> tags;
    public boolean saveReplay;
    public int languageID;
    public int categoryID;


    /**
     * False when title is null or empty, either id is 0, or tags is null or empty; thumbnail and
     * flags aren't checked. Title "x", ids 1 and 2, one tag gives true.
     */
    public boolean isFull() {
        if (TextUtils.isEmpty(title) || languageID == 0 || categoryID == 0 || tags == null || tags.size() <= 0) {
            return false;
        } else {
            return true;
        }
    }
}
