/*
 * Serializable wrapper around a list of GameList records. Each record holds an id string, a long
 * mg_id, a name, an icon and rule_desc behind getters and setters. The wrapper's toString prints
 * the list through each element's toString.
 */
package com.ixvirio.app.presentation.home.yiqihai.entity;

import java.io.Serializable;
import java.util.List;

public class GameListEntity implements Serializable {

    /**
     * Null until setList is called. getList returns the same reference that setList stored, so
     * changes made to that list show up here.
     */
    private List<GameList> list;

    public List<GameList> getList() {
        return list;
    }

    public void setList(List<GameList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GameListEntity{" +
                "list=" + list +
                '}';
    }

    public static class GameList {

        private String id;
        /**
         * Kept as a primitive long, separate from the string id, so it defaults to 0 when unset.
         */
        private long mg_id;
        private String name;
        private String icon;
        private String rule_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getMg_id() {
            return mg_id;
        }

        public void setMg_id(long mg_id) {
            this.mg_id = mg_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public void setRule_desc(String rule_desc) {
            this.rule_desc = rule_desc;
        }

        /**
         * mg_id is printed inside single quotes like the string fields, for example mg_id='42' for
         * the value 42.
         */
        @Override
        public String toString() {
            return "GameList{" +
                    "id='" + id + '\'' +
                    ", mg_id='" + mg_id + '\'' +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", rule_desc='" + rule_desc + '\'' +
                    '}';
        }
    }
}
