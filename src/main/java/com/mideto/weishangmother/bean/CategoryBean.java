/*
 * A node in a category tree: id, name, code and a list of child categories of the same type, so a
 * whole hierarchy nests through children. A leaf may hold null or an empty list, because nothing
 * here sets a default.
 */
package com.mideto.weishangmother.bean;

import java.util.ArrayList;

public class CategoryBean {
    private String id;
    private String name;
    private String code;
    private ArrayList<CategoryBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<CategoryBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<CategoryBean> children) {
        this.children = children;
    }
}
