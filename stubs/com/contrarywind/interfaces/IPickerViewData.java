package com.contrarywind.interfaces;

/**
 * Stand-in for Android-PickerView's item text interface (served by no registry): a wheel shows
 * getPickerViewText() for items that implement it, toString() for the others.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
