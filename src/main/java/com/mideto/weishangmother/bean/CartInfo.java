/*
 * Holds the cart's supplier groups and its invalid goods, and derives selection state and totals
 * from them. Every derived query goes through getFilteredShopGroups, which drops groups whose
 * goods list is null or empty. Totals and the all-selected check therefore ignore groups without
 * goods. setAllSelected still reaches every group. Quantity and price are summed from each group's
 * own getCheckedQuantity and getTotalPrice, not from stored fields.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

/**
 * The shopping cart: goods grouped by supplier, and the goods no longer on sale.
 */
public class CartInfo {
    /**
     * Kept exactly as passed to setGoodsCount; nothing here recomputes it from the groups.
     */
    private int goodsCount;
    private int checkedCount;
    private ArrayList<ShopGroup> shopGroups;
    private ArrayList<GoodsBean> invalidGoods;

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public ArrayList<ShopGroup> getShopGroups() {
        return shopGroups;
    }

    public void setShopGroups(ArrayList<ShopGroup> shopGroups) {
        this.shopGroups = shopGroups;
    }

    public ArrayList<GoodsBean> getInvalidGoods() {
        return invalidGoods;
    }

    public void setInvalidGoods(ArrayList<GoodsBean> invalidGoods) {
        this.invalidGoods = invalidGoods;
    }

    /** The groups that still hold goods. */
    public ArrayList<ShopGroup> getFilteredShopGroups() {
        // A new list on each call, never null, even when shopGroups is null.
        ArrayList<ShopGroup> groups = new ArrayList<ShopGroup>();
        if (shopGroups != null) {
            for (ShopGroup group : shopGroups) {
                if (group.getGoods() != null && !group.getGoods().isEmpty()) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    public boolean isEmpty() {
        // True only when no group holds goods and there are no invalid goods, so invalid goods
        // alone keep the cart non-empty.
        return getFilteredShopGroups().isEmpty() && (invalidGoods == null || invalidGoods.isEmpty());
    }

    public void setAllSelected(boolean selected) {
        // Reaches every group, including empty ones that the other queries skip. What this does to
        // a group's goods is decided by ShopGroup.setSelected.
        if (shopGroups != null) {
            for (ShopGroup group : shopGroups) {
                group.setSelected(selected);
            }
        }
    }

    public boolean isAllSelected() {
        ArrayList<ShopGroup> groups = getFilteredShopGroups();
        // A cart with no goods reports not all selected, so a select-all box stays unchecked when
        // there is nothing to pick.
        if (groups.isEmpty()) {
            return false;
        }
        for (ShopGroup group : groups) {
            if (!group.isAllGoodsSelected()) {
                return false;
            }
        }
        return true;
    }

    public ArrayList<GoodsBean> getSelectedGoods() {
        ArrayList<GoodsBean> selected = new ArrayList<GoodsBean>();
        for (ShopGroup group : getFilteredShopGroups()) {
            // No null check is needed here, because the filter has already removed groups with a
            // null goods list.
            for (GoodsBean item : group.getGoods()) {
                // A goods item counts as selected through its own checked flag, not through the
                // group's flag.
                if (item.isChecked()) {
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    public int getSelectedQuantity() {
        int quantity = 0;
        for (ShopGroup group : getFilteredShopGroups()) {
            quantity += group.getCheckedQuantity();
        }
        return quantity;
    }

    public double getSelectedPrice() {
        double total = 0;
        for (ShopGroup group : getFilteredShopGroups()) {
            // Adds each group's total as a double; for example, groups of 12.5 and 7.5 give 20.0.
            total += group.getTotalPrice();
        }
        return total;
    }
}
