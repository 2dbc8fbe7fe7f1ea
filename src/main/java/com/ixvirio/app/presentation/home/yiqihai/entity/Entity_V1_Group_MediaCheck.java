/*
 * Serializable holder for a list of ListDTO entries, each carrying four public fields and a
 * toString.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;
import java.util.List;

public class Entity_V1_Group_MediaCheck implements Serializable {
    /**
     * Public and not initialised, so it is null until assigned and must be checked before
     * iterating.
     */
    public List<ListDTO> list;

    public static class ListDTO implements Serializable {
        public String call_type;
        /**
         * int, so it defaults to 0 when no value is set.
         */
        public int status;
        public String unlock_inti;
        public String name;


        @Override
        public String toString() {
            return "ListDTO{" +
                    "call_type='" + call_type + '\'' +
                    ", status=" + status +
                    ", unlock_inti='" + unlock_inti + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
