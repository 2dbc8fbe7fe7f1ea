package com.ixvirio.recycleradapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The row types of an adapter: each registered DisplayItemHelper (given as an instance, or as a class
 * made with its no-argument constructor) is one view type, and getDisplayHelperClassByData picks the
 * helper of an item.
 */
public abstract class ItemTypeManager<D> {
    private final List<DisplayItemHelper> helpers = new ArrayList<>();
    private final Map<Class<?>, Integer> viewTypes = new HashMap<>();

    public abstract Class<? extends DisplayItemHelper> getDisplayHelperClassByData(D data);

    public void register(Class<? extends DisplayItemHelper> helperClass) {
        if (viewTypes.containsKey(helperClass)) {
            return;
        }
        try {
            register(helperClass.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(helperClass.getName() + " needs a public no-argument constructor", e);
        }
    }

    public void register(DisplayItemHelper helper) {
        if (viewTypes.containsKey(helper.getClass())) {
            return;
        }
        viewTypes.put(helper.getClass(), helpers.size());
        helpers.add(helper);
    }

    int getViewType(D data) {
        Class<? extends DisplayItemHelper> helperClass = getDisplayHelperClassByData(data);
        Integer viewType = viewTypes.get(helperClass);
        if (viewType == null) {
            throw new IllegalStateException(helperClass.getName() + " is not registered");
        }
        return viewType;
    }

    DisplayItemHelper getHelper(int viewType) {
        return helpers.get(viewType);
    }
}
