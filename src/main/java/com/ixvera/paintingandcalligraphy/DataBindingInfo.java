/*
 * Empty class; it declares no fields or methods.
 */
package com.ixvera.paintingandcalligraphy;

public class DataBindingInfo {

}
