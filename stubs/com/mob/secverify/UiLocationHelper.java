package com.mob.secverify;

import java.util.HashMap;
import java.util.List;

/** Stand-in for SecVerify's UiLocationHelper: the authorization page's view locations, none here. */
public class UiLocationHelper {
    private static final UiLocationHelper INSTANCE = new UiLocationHelper();

    public static UiLocationHelper getInstance() {
        return INSTANCE;
    }

    public HashMap<String, List<Integer>> getViewLocations() {
        return null;
    }
}
