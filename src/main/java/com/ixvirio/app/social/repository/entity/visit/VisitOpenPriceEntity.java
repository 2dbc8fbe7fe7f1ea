package com.ixvirio.app.social.repository.entity.visit;

import java.io.Serializable;
import java.util.List;

/** The ways to open the visitor list: each a kind, how long it lasts and what it costs. */
public class VisitOpenPriceEntity implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int open_type;
        private String time;
        private String price;

        public int getOpen_type() {
            return open_type;
        }

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }
    }
}
