/*
 * initDone is true only when both lemonoff flags are set.
 */
package io.daltador.bean;

public class LemonOffDoneFlagBean {
    public boolean lemonoff1Done;
    public boolean lemonoff2Done;

    public boolean initDone() {
        return lemonoff1Done && lemonoff2Done;
    }
}
