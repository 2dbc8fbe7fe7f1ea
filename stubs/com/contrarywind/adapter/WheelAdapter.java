package com.contrarywind.adapter;

/** Stand-in for the wheel picker's adapter: the items that a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T item);
}
