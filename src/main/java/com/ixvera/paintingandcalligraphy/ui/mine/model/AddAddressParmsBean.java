/*
 * Holds one string, is_default, written through its setter and null until set.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

public class AddAddressParmsBean {

    private String is_default;

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
