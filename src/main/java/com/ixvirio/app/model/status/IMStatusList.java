package com.ixvirio.app.model.status;

import java.util.ArrayList;
import java.util.List;

/**
 * The statuses that the chat's status panel offers, one list for the whole process.
 */
public class IMStatusList {
    private static final IMStatusList INSTANCE = new IMStatusList();

    private final List<IMStatus> list = new ArrayList<>();

    public static IMStatusList getInstance() {
        return INSTANCE;
    }

    public List<IMStatus> getList() {
        return list;
    }
}
