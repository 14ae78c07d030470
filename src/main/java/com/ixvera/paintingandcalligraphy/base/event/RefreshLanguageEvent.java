/*
 * Event object whose only content is an integer type code.
 */
package com.ixvera.paintingandcalligraphy.base.event;

public class RefreshLanguageEvent {
    public int type;

    public RefreshLanguageEvent(int type){
        this.type = type;
    }
}
