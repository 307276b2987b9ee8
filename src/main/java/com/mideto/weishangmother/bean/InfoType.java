package com.mideto.weishangmother.bean;

/**
 * What a shared web page shows. The code is the type sent with a share record; the numbers follow
 * the ad and banner types (1 goods, 2 topic, 3 activity, 5 school, 0 other).
 */
public enum InfoType {
    GOODS_INFO(1), TOPIC_INFO(2), SHOP_INFO(6), SHOP_SHOW(7), CUS_SER(8), SCHOOL_INFO(5), ACT_INFO(3), OHTER(0);

    private final int code;

    InfoType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
