/*
 * Carries an invitation's image, invite code, QR-code value, title and delivery note, each a
 * string set and read unchanged. Nothing here draws the QR image or checks the code.
 */
package com.mideto.weishangmother.bean;

public class InviteData {
    private String image;
    private String code;
    private String qrCode;
    private String title;
    private String deliveryNote;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }
}
