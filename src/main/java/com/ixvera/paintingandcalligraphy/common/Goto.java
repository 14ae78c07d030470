package com.ixvera.paintingandcalligraphy.common;

/**
 * Opens the app's screens: each goXxx starts the screen it names, with the extras that screen
 * reads in getIntentData/getBundleData.
 */
public class Goto {
}
