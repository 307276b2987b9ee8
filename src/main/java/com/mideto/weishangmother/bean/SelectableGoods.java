/*
 * Serializable holder of a title, subtitle and note; the subtitle has a setter but no getter, so
 * only the title and note can be read through methods.
 */
package com.mideto.weishangmother.bean;

import java.io.Serializable;

public class SelectableGoods implements Serializable {
    private String title;
    private String subtitle;
    private String note;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
