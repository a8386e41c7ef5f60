/*
 * Serializable record of a purchase token with its user, an optional receiver and an int amount.
 */
package io.daltador.bean.live;

import java.io.Serializable;

public class GiftSubTagBean implements Serializable {

    public String purchaseToken;
    public String username;
    public String receiver;
    public int amount;

    /**
     * Leaves receiver null and amount at zero.
     */
    public GiftSubTagBean(String user, String token) {
        username = user;
        purchaseToken = token;
    }

    /**
     * Full form that also sets receiver and amount.
     */
    public GiftSubTagBean(String user, String token, String re, int ac) {
        username = user;
        purchaseToken = token;
        receiver = re;
        amount = ac;
    }
}
