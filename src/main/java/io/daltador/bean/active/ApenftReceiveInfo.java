/*
 * Serializable holder for a received item's display symbol, logo and amount, all strings filled in
 * by the single constructor.
 */
package io.daltador.bean.active;

import java.io.Serializable;

public class ApenftReceiveInfo implements Serializable {

    public String displayedSymbol;
    public String logo;
    public String amount;

    public ApenftReceiveInfo(String mDisplayedSymbol, String mLogo, String mAmount) {
        displayedSymbol = mDisplayedSymbol;
        logo = mLogo;
        amount = mAmount;
    }
}
