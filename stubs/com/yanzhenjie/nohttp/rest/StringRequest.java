/* Stand-in for NoHttp's StringRequest (com.yanzhenjie.nohttp.rest), a library no registry serves. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

/**
 * A request whose reply is read as UTF-8 text.
 */
public class StringRequest extends Request<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
