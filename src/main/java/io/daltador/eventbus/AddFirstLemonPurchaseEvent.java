/*
 * Holds seven strings, all public and set by the single constructor; the amounts, times and
 * discount flag stay as text, so any parsing falls to the reader.
 */
package io.daltador.eventbus;

public class AddFirstLemonPurchaseEvent {

    public String username,displayname,startTime,endTime,lemonAmount,usdAmount,discountFlag;



    public AddFirstLemonPurchaseEvent(String username, String displayname, String startTime, String endTime, String lemonAmount, String usdAmount, String discountFlag) {
        this.username = username;
        this.displayname = displayname;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lemonAmount = lemonAmount;
        this.usdAmount = usdAmount;
        this.discountFlag = discountFlag;
    }
}
