package com.mideto.weishangmother.bean;

/**
 * A payment method. "deposit" is the prepaid balance, whose amount is in balance.
 */
public class PayMethodBean {
    public String id;
    public String name;
    public String iconUrl;
    public boolean selected;
    public int balance;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
