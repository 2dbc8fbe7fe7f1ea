package com.ixvirio.app.presentation.home.repository.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopListEntity {

    private List<ShopListEntity.ListBean> list;

    public List<ShopListEntity.ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private String name;
        private String detail;

        public String getName() {
            return name;
        }

        public String getDetail() {
            return detail;
        }
        private String jump_url;
        private String tb_pid;
        private String pid;
        private int itemType;
        private String price;
        private List<ListBean> discounts;
        private String title;
        private String buy_cnt;
        private String tip_price;
        private String source;
        private String icon_url;

        public String getJump_url() {
            return jump_url;
        }

        public String getTb_pid() {
            return tb_pid;
        }

        public String getPid() {
            return pid;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getPrice() {
            return price;
        }

        public List<ListBean> getDiscounts() {
            return discounts;
        }

        public String getTitle() {
            return title;
        }

        public String getBuy_cnt() {
            return buy_cnt;
        }

        public String getTip_price() {
            return tip_price;
        }

        public String getSource() {
            return source;
        }

        public String getIcon_url() {
            return icon_url;
        }
    }
}
