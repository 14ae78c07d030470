/* Stand-in for NoHttp's RequestMethod (com.yanzhenjie.nohttp), a library no registry serves. */
package com.yanzhenjie.nohttp;

/**
 * The HTTP methods the app sends with.
 */
public enum RequestMethod {
    GET, POST
}
