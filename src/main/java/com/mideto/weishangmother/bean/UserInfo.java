/*
 * Holds one user's account data: two key strings, name and identity fields, contact details,
 * status numbers, shop fields, payment and bank-card details, and two nested objects, an
 * ItemDetail and a ProductDetailBean. Most fields have a plain getter and setter, several have
 * only one of the two, and no method checks or relates any values.
 */
package com.mideto.weishangmother.bean;

public class UserInfo {
    /**
     * The two key strings are stored unchanged, and nothing here derives one from the other.
     */
    private String key;
    private String privateKey;
    /**
     * mapId has a getter but no setter in this class, so it stays null unless its private field is
     * written some other way.
     */
    private String mapId;
    private String userName;
    private String realName;
    private String identityCard;
    private String phone;
    /**
     * Level, status and pswStatus are ints that read 0 until set, while realNameStatus is a
     * string, so callers compare the two kinds of status differently.
     */
    private int level;
    private int status;
    private String shopName;
    private String shopTouXiang;
    private String extendUrl;
    private int pswStatus;
    private String email;
    private String realNameStatus;
    /**
     * The alipay flag and alipayName are independent; setting the flag neither requires nor clears
     * the name.
     */
    private boolean alipay;
    private String alipayName;
    private String account;
    /**
     * The card is held as an UploadFileBean, and boundCard is a separate boolean that setBankCard
     * does not touch, so callers set both to keep them in step.
     */
    private UploadFileBean bankCard;
    private boolean boundCard;
    private String bindWeixin;
    private ItemDetail shopDetail;
    private ProductDetailBean statistics;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getMapId() {
        return mapId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * The identity card, like shopName, shopTouXiang and extendUrl below, has a setter but no
     * getter here, so it cannot be read back through a method.
     */
    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopTouXiang(String shopTouXiang) {
        this.shopTouXiang = shopTouXiang;
    }

    public void setExtendUrl(String extendUrl) {
        this.extendUrl = extendUrl;
    }

    public int getPswStatus() {
        return pswStatus;
    }

    public void setPswStatus(int pswStatus) {
        this.pswStatus = pswStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public boolean isAlipay() {
        return alipay;
    }

    public void setAlipay(boolean alipay) {
        this.alipay = alipay;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public UploadFileBean getBankCard() {
        return bankCard;
    }

    public void setBankCard(UploadFileBean bankCard) {
        this.bankCard = bankCard;
    }

    public boolean isBoundCard() {
        return boundCard;
    }

    public void setBoundCard(boolean boundCard) {
        this.boundCard = boundCard;
    }

    public String getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(String bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public ItemDetail getShopDetail() {
        return shopDetail;
    }

    /**
     * Both nested objects are stored by reference and are null until set.
     */
    public void setShopDetail(ItemDetail shopDetail) {
        this.shopDetail = shopDetail;
    }

    public ProductDetailBean getStatistics() {
        return statistics;
    }

    public void setStatistics(ProductDetailBean statistics) {
        this.statistics = statistics;
    }
}
