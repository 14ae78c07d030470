package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's wheel listener (com.contrarywind:wheelview, served by no
 * registry): told the index a wheel settles on after the user moves it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
