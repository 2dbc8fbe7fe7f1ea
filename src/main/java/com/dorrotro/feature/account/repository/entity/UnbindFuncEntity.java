package com.dorrotro.feature.account.repository.entity;

import java.util.ArrayList;
import java.util.List;

public class UnbindFuncEntity {
    /**
     * Never null: the adapters take the list as it is.
     */
    private List<FuncList> func_list = new ArrayList<>();

    public List<FuncList> getFunc_list() {
        return func_list == null ? new ArrayList<>() : func_list;
    }

    public static class FuncList {
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
