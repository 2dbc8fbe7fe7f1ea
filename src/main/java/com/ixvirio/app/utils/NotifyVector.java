package com.ixvirio.app.utils;

import java.util.Vector;

/**
 * notifies the listener when the size changes
 */

public class NotifyVector<T> extends Vector {

    /**
     * Counted apart from the Vector size. Only add(Object) and remove(Object) change it, and
     * remove lowers it only when the object was present.
     */
    private int count = 0;
    private SizeChangeListener sizeChangeListener;


    @Override
    public synchronized boolean add(Object object) {
        this.addCount();
        return super.add(object);
    }

    @Override
    public boolean remove(Object object) {
        boolean removed = super.remove(object);
        if (removed) {
            this.removeCount();
        }
        return removed;
    }

    /**
     * The listener must not be null, since every add and remove calls it.
     */
    public NotifyVector(SizeChangeListener sizeChangeListener) {
        super();
        this.sizeChangeListener = sizeChangeListener;
    }


    public interface SizeChangeListener {
        public void onChange(int count);
    }

    public synchronized int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public synchronized void addCount() {
        // The listener gets the new count before the element is stored.
        sizeChangeListener.onChange(++count);
    }

    public synchronized void removeCount() {
        sizeChangeListener.onChange(--count);
    }

}
