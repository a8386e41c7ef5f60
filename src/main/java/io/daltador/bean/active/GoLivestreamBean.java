/*
 * Carries only a display name as its one public string field.
 */
package io.daltador.bean.active;

public class GoLivestreamBean {
    public String displayname;
}
