/*
 * Serializable purchase-token record with user, optional receiver and amount, and a topicId that
 * starts as an empty string.
 */
package io.daltador.bean.live;

import java.io.Serializable;

public class SubTagBean implements Serializable {

    public String purchaseToken;
    public String receiver;
    public String username;
    public int amount;
    public String topicId = "";

    /**
     * Leaves receiver null, amount 0 and topicId empty.
     */
    public SubTagBean(String user, String token) {
        username = user;
        purchaseToken = token;
    }

    public SubTagBean(String user, String token, String re, int ac) {
        username = user;
        purchaseToken = token;
        receiver = re;
        amount = ac;
    }

    /**
     * Sets topicId instead of receiver and amount, which stay null and 0.
     */
    public SubTagBean(String user, String token, String topicId) {
        username = user;
        purchaseToken = token;
        this.topicId = topicId;
    }
}
