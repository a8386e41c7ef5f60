/*
 * Holds one token string, which starts empty rather than null.
 */
package io.daltador.bean;

public class CLoudFlareTokenBean {
    public String token = "";
}
