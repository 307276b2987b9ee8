/*
 * Keeps one group's shop id, logo, name, goods list and group flag, and derives from the goods
 * whether every item is checked, how many units are checked and their total price. setSelected
 * writes the flag into every item, while setSelectedQuietly and isAllGoodsSelected let one item's
 * change update the group flag without overwriting the other items.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

/**
 * The cart goods of one supplier. Selecting the group selects all its goods; the count and the
 * total cover the checked goods only.
 */
public class ShopGroup {
    private int shopId;
    private String shopLogo;
    private String shopName;
    private ArrayList<GoodsBean> goods;
    private boolean selected;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public ArrayList<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<GoodsBean> goods) {
        this.goods = goods;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // A null goods list is skipped, so the group flag still changes when no goods are loaded.
        if (goods != null) {
            for (GoodsBean item : goods) {
                item.setChecked(selected);
            }
        }
    }

    /** Sets the group's own flag, leaving its goods as they are. */
    public void setSelectedQuietly(boolean selected) {
        this.selected = selected;
    }

    public boolean isAllGoodsSelected() {
        // An empty or missing list counts as not all selected, so an empty group never shows as
        // fully checked.
        if (goods == null || goods.isEmpty()) {
            return false;
        }
        for (GoodsBean item : goods) {
            if (!item.isChecked()) {
                return false;
            }
        }
        return true;
    }

    public int getCheckedQuantity() {
        int quantity = 0;
        if (goods != null) {
            for (GoodsBean item : goods) {
                if (item.isChecked()) {
                    quantity += item.getBuyNum();
                }
            }
        }
        return quantity;
    }

    public double getTotalPrice() {
        double total = 0;
        if (goods != null) {
            for (GoodsBean item : goods) {
                // Unchecked items and items with an empty price string add nothing. For example,
                // checked items at "12.5" x2 and "3" x1 plus an unchecked "8" x4 give 28.0, while
                // a non-numeric price makes parseDouble throw NumberFormatException.
                if (item.isChecked() && item.getPrice().length() > 0) {
                    total += Double.parseDouble(item.getPrice()) * item.getBuyNum();
                }
            }
        }
        return total;
    }
}
