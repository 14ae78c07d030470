package com.ixvera.dome;

import com.ixvera.paintingandcalligraphy.base.app.BaseRequestApi;

/**
 * Endpoint URLs of the settings module, on the same server as the rest of the app.
 */
public class SettingsRequestApi extends BaseRequestApi {
}
