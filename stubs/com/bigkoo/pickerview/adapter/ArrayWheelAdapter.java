package com.bigkoo.pickerview.adapter;

import java.util.List;

/**
 * Stand-in for Android-PickerView's ArrayWheelAdapter (served by no registry): the items a
 * WheelView shows.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
