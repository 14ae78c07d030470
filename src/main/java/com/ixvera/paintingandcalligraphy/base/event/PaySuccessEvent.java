/*
 * Event object carrying one integer type for receivers to interpret.
 */
package com.ixvera.paintingandcalligraphy.base.event;

public class PaySuccessEvent {
    public int type;

    public PaySuccessEvent(int type){
        this.type = type;
    }
}
