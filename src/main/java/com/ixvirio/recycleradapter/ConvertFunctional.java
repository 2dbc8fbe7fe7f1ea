package com.ixvirio.recycleradapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a list into a list of other items, one by one, keeping their order; an item the processor
 * turns into null is left out.
 */
public final class ConvertFunctional {

    public interface Processor<F, T> {
        T process(F currentFrom, int srcIndex);
    }

    public static <F, T> List<T> convert(List<F> from, Processor<F, T> processor) {
        List<T> to = new ArrayList<>();
        if (from == null) {
            return to;
        }
        for (int i = 0; i < from.size(); i++) {
            T item = processor.process(from.get(i), i);
            if (item != null) {
                to.add(item);
            }
        }
        return to;
    }

    private ConvertFunctional() {
    }
}
