/*
 * initDone is true only after both lemonDone and donationDone are set.
 */
package io.daltador.bean;

public class LemonAndDonationFlagBean {

    public boolean lemonDone;
    public boolean donationDone;

    public boolean initDone() {
        return lemonDone && donationDone;
    }
}
