/*
 * Pairs a password string with a display name, both set by the constructor.
 */
package io.daltador.bean.live;

public class PwdCheckInfo {

    public String pwd;
    public String displayName;

    public PwdCheckInfo(String p, String d) {
        pwd = p;
        displayName = d;
    }
}
