package com.ixvera.paintingandcalligraphy.base.utils;

import com.ixvera.paintingandcalligraphy.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request carries: the token AccountManger has stored.
 */
public class CommonConfig {

    private static Map<String, Object> headers;

    /**
     * Rebuilds the headers from the stored token; call it after the token changes.
     */
    public static void setHeaders() {
        headers = new HashMap<>();
        headers.put("token", AccountManger.getInstance().getUserToken());
    }

    public static Map<String, Object> getHeaders() {
        if (headers == null) {
            setHeaders();
        }
        return headers;
    }
}
