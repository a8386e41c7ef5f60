/*
 * Plain record of one earning entry; every field is a public string.
 */
package io.daltador.bean.active;

public class MyEarningInfo {

    public String id;
    public String date;
    public String mode;
    public String source;
    public String amount;
}
