/*
 * Carries no data; its type alone tells subscribers what happened.
 */
package com.ixvera.paintingandcalligraphy.base.event;

public class LoginSuccessEvent {
    public LoginSuccessEvent() {

    }
}
