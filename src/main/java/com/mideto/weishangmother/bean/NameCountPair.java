package com.mideto.weishangmother.bean;

/**
 * A menu entry: the label shown and the action code it stands for.
 */
public class NameCountPair {
    public String name;
    public int count;

    public NameCountPair(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
