/*
 * Pairs an integer lino amount with its USD amount as a double, and exposes both only through
 * getters.
 */
package io.daltador.bean;

public class CashInBean {
    private int linoAmount;
    private double usdAmount;

    public CashInBean(int linoAmount, double usdAmount) {
        this.linoAmount = linoAmount;
        this.usdAmount = usdAmount;
    }

    public int getLinoAmount() {
        return linoAmount;
    }

    public double getUsdAmount() {
        return usdAmount;
    }
}
