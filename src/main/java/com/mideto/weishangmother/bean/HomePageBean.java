package com.mideto.weishangmother.bean;

import java.util.ArrayList;

/**
 * The home page answer: a page of topics, the notice shown in the scrolling bar, the unread
 * message count and the shop summary.
 */
public class HomePageBean {
    public int curPage;
    public int pageCount;
    public ArrayList<TopicBean> informations = new ArrayList<TopicBean>();
    public MessageBean message;
    public int msgCount;
    public String shopTitle;
    public String shopIco;
    public String shopIncome;
    public String shopOrder;
    public String intro;
    public String shopBackViewUrl;
    public String shopUrl;
    public String shareUrl;
    public String shopId;

    public void addInformation(TopicBean topic) {
        informations.add(topic);
    }
}
