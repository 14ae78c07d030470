/*
 * Event holding a single integer type set at construction.
 */
package com.ixvera.paintingandcalligraphy.base.event;

public class TimLoginEvent {
    public int type;

    public TimLoginEvent(int type){
        this.type = type;
    }
}
