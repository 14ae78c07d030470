package com.ixvera.paintingandcalligraphy.base.app;

/**
 * Builds the server URL of an endpoint path. The server address is this one setting.
 */
public class BaseRequestApi {

    /**
     * The server address: the system property "server.url" if given, else the REST server stand-in
     * (stubs/server) on this machine.
     */
    public static String BASE_URL = System.getProperty("server.url", "http://127.0.0.1:8090");

    /**
     * A full URL ("http...") is returned as it is; a path is put after BASE_URL.
     */
    public static String getUrl(String path) {
        return path.startsWith("http") ? path : BASE_URL + path;
    }
}
