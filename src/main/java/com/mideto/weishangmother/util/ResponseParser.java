/*
 * Turns server JSON responses into the app's bean objects, with one parser per response shape.
 * Most parsers read the payload under the top-level "Data" key and return null when the response
 * or its Data object is missing. They copy fields with the opt* accessors, so an absent key
 * becomes an empty string or 0 instead of an error. Paged parsers wrap their list in an ApiResult,
 * with the current page in code and the page count in pageNum. Many beans serve as general
 * holders, so a key often lands in a setter whose name does not match it, and the setter used here
 * tells which key a field holds. parseUserDetail and mergeShopInfo update an existing UserInfo,
 * and mergeShopInfo builds on parseShopBrief.
 */
package com.mideto.weishangmother.util;

import android.text.TextUtils;

import com.mideto.weishangmother.MainApplication;
import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.CartInfo;
import com.mideto.weishangmother.bean.CategoryBean;
import com.mideto.weishangmother.bean.ChangeImageBean;
import com.mideto.weishangmother.bean.ContactAddress;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.GoodsBrief;
import com.mideto.weishangmother.bean.HomePageBean;
import com.mideto.weishangmother.bean.InviteData;
import com.mideto.weishangmother.bean.ItemDetail;
import com.mideto.weishangmother.bean.LinkItemBean;
import com.mideto.weishangmother.bean.MatterBean;
import com.mideto.weishangmother.bean.MessageBean;
import com.mideto.weishangmother.bean.Order;
import com.mideto.weishangmother.bean.OrderBean;
import com.mideto.weishangmother.bean.OrderInfo;
import com.mideto.weishangmother.bean.PayMethodBean;
import com.mideto.weishangmother.bean.ProductAttributeBean;
import com.mideto.weishangmother.bean.ProductDetailBean;
import com.mideto.weishangmother.bean.PropertyGroup;
import com.mideto.weishangmother.bean.PropertyValue;
import com.mideto.weishangmother.bean.ReceiverInfo;
import com.mideto.weishangmother.bean.ResultStatusBean;
import com.mideto.weishangmother.bean.SchoolBean;
import com.mideto.weishangmother.bean.SelectableGoods;
import com.mideto.weishangmother.bean.ShippingAddressBean;
import com.mideto.weishangmother.bean.ShopContactBean;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.bean.ShopSettingBean;
import com.mideto.weishangmother.bean.SkuInfo;
import com.mideto.weishangmother.bean.SpecBean;
import com.mideto.weishangmother.bean.TeamMemBean;
import com.mideto.weishangmother.bean.TopicBean;
import com.mideto.weishangmother.bean.UploadFileBean;
import com.mideto.weishangmother.bean.UserInfo;
import com.mideto.weishangmother.bean.VerifyCodeBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stateless collection of parsers; apart from parseWechatPay every method is static, so callers
 * need no instance. No parser keeps state between calls, and only parseUserDetail reaches beyond
 * its arguments, to fetch the current user.
 */
public class ResponseParser {
    /**
     * Parse user data
     * @param json the json object
     * @return user object if success, otherwise null is returned
     */
    public static UserInfo parseUser(JSONObject json) {
        // Returns null unless Data is a JSON object. isNull is true both for a missing key and for
        // an explicit JSON null, and optJSONObject returns null when Data has another type, such
        // as a string. Inside Data each absent string key becomes an empty string and each absent
        // int key 0, so a partial Data still yields a complete user.
        UserInfo user = null;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                user = new UserInfo();
                user.setKey(data.optString("Key"));
                user.setPrivateKey(data.optString("PrivateKey"));
                user.setUserName(data.optString("UserName"));
                // TrueName is stored as the real name and BoundTel as the phone; LoginStatus feeds
                // status and the lower-case pwStatus feeds pswStatus.
                user.setRealName(data.optString("TrueName"));
                user.setIdentityCard(data.optString("IdentityCard"));
                user.setPhone(data.optString("BoundTel"));
                user.setLevel(data.optInt("Level"));
                user.setStatus(data.optInt("LoginStatus"));
                user.setShopName(data.optString("ShopName"));
                user.setShopTouXiang(data.optString("ShopTouXiang"));
                user.setExtendUrl(data.optString("ExtendUrl"));
                user.setPswStatus(data.optInt("pwStatus"));
            }
        }
        return user;
    }

    /**
     * Follows the same null rules as parseUser: the result is null unless Data is an object.
     * Although it is declared to throw Exception, it reads only through opt* calls, so missing
     * keys give empty strings. AuditInfo is stored as the failure reason.
     */
    public static ProductAttributeBean parseAuthInfo(JSONObject json) throws Exception {
        ProductAttributeBean info = null;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                info = new ProductAttributeBean();
                // JSON keys are case-sensitive: "BackUrl" and "FrontUrl" are the image links shown,
                // "backurl" and "fronturl" the paths sent back on submit.
                info.setRealName(data.optString("TrueName"));
                info.setIdCard(data.optString("IdentityCard"));
                info.setFailedReason(data.optString("AuditInfo"));
                info.setBackImageAbsPath(data.optString("BackUrl"));
                info.setFrontImageAbsPath(data.optString("FrontUrl"));
                info.setBackImageRelPath(data.optString("backurl"));
                info.setFrontImageRelPath(data.optString("fronturl"));
            }
        }
        return info;
    }

    public static VerifyCodeBean parseLoginSession(JSONObject json) {
        // Each field is set only when its key is present, so a missing field keeps
        // VerifyCodeBean's own default instead of receiving an empty string. A Data object with
        // none of the four keys still returns a non-null, empty bean.
        VerifyCodeBean info = null;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                info = new VerifyCodeBean();
                // isNull is true for a missing key and for an explicit JSON null, so neither case
                // reaches the setter.
                if (!data.isNull("SessionId")) {
                    info.setSessionId(data.optString("SessionId"));
                }
                if (!data.isNull("Code")) {
                    info.setCode(data.optString("Code"));
                }
                if (!data.isNull("userStatus")) {
                    info.setUserStatus(data.optString("userStatus"));
                }
                if (!data.isNull("userId")) {
                    info.setUserId(data.optString("userId"));
                }
            }
        }
        return info;
    }

    /**
     * Parse registration status
     * @param json the json object
     * @return the registration status, or -1 if absent
     */
    public static int parseRegStatus(JSONObject json) throws Exception {
        // -1 means no status. It is returned when the response is null, when Data is missing or
        // null, and when regStatus is missing or null. getJSONObject throws JSONException when
        // Data holds something other than an object, and getInt throws when regStatus cannot be
        // converted to an int. Both exceptions leave through the throws clause.
        int status = -1;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.getJSONObject("Data");
            if (data != null && !data.isNull("regStatus")) {
                status = data.getInt("regStatus");
            }
        }
        return status;
    }

    /**
     * Parse result code
     * @param json the json object
     * @return result code, overridden by the ResultStatus of the data object if present
     */
    public static int parseResultCode(JSONObject json) throws Exception {
        // Worked cases: {"ResultCode":1,"Data":{"ResultStatus":3}} gives 3, because the Data value
        // is read second and overwrites the first. {"ResultCode":1,"Data":{}} gives 1.
        // {"ResultCode":1} with no Data gives -1, since the top-level code is read only after Data
        // is known to be present.
        int resultCode = -1;
        if (json != null && !json.isNull("Data")) {
            if (!json.isNull("ResultCode")) {
                resultCode = json.getInt("ResultCode");
            }
            JSONObject data = json.getJSONObject("Data");
            if (data != null && !data.isNull("ResultStatus")) {
                resultCode = data.getInt("ResultStatus");
            }
        }
        return resultCode;
    }

    public static ResultStatusBean parseResult(JSONObject json) throws Exception {
        // Unlike the other parsers, it expects a non-null response and never returns null; a
        // missing ResultCode or Msg leaves the bean's default in place. It reads only the top
        // level, not Data, and getInt throws when ResultCode is present but cannot be converted to
        // an int.
        ResultStatusBean resultStatus = new ResultStatusBean();
        if (!json.isNull("ResultCode")) {
            resultStatus.setResultCode(json.getInt("ResultCode"));
        }
        if (!json.isNull("Msg")) {
            resultStatus.setMsg(json.optString("Msg"));
        }
        return resultStatus;
    }

    /* for Query Title action */
    public static ArrayList<CategoryBean> parseTitleList(JSONObject json) throws Exception {
        // Returns null when Data is missing or TitleArr is empty. getJSONObject and getJSONArray
        // throw JSONException when Data is not an object or when TitleArr is missing or not an
        // array. A non-empty array goes to parseDetailTitles, which builds a two-level category
        // tree.
        ArrayList<CategoryBean> titles = null;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.getJSONObject("Data");
            if(data != null) {
                JSONArray detailTitles = data.getJSONArray("TitleArr");
                if (detailTitles != null && detailTitles.length() > 0) {
                    titles = parseDetailTitles(detailTitles);
                }
            }
        }
        return titles;
    }

    /**
     * Builds one top-level CategoryBean per element, in array order, and expects every element to
     * be an object. Children come from secondTitleArr through parseSecondTitles and are attached
     * only when that array is non-empty. A leaf category therefore keeps whatever children value
     * CategoryBean starts with.
     */
    private static ArrayList<CategoryBean> parseDetailTitles(JSONArray detailTitles) {
        ArrayList<CategoryBean> titles = new ArrayList<CategoryBean>();
        for (int i = 0; i < detailTitles.length(); i++) {
            JSONObject detail = detailTitles.optJSONObject(i);

            CategoryBean detailTitle = new CategoryBean();
            detailTitle.setName(detail.optString("detailIName"));
            detailTitle.setId(detail.optString("detailId"));

            // 二级节点
            JSONArray childTitles = detail.optJSONArray("secondTitleArr");
            if (childTitles != null && childTitles.length() > 0) {
                ArrayList<CategoryBean> childs = parseSecondTitles(childTitles);
                detailTitle.setChildren(childs);
            }
            titles.add(detailTitle);
        }
        return titles;
    }

    /**
     * Second-level entries use different keys from the first level: the name comes from
     * detailTitle instead of detailIName, and detailUrl is stored as the code. The tree ends at
     * this level; no deeper array is read.
     */
    private static ArrayList<CategoryBean> parseSecondTitles(JSONArray secondTitles) {
        ArrayList<CategoryBean> titles = new ArrayList<CategoryBean>();
        for (int j = 0; j < secondTitles.length(); j++) {
            JSONObject detail2 = secondTitles.optJSONObject(j);
            CategoryBean detailTitle2 = new CategoryBean();
            detailTitle2.setName(detail2.optString("detailTitle"));
            detailTitle2.setId(detail2.optString("detailId"));
            detailTitle2.setCode(detail2.optString("detailUrl"));

            titles.add(detailTitle2);
        }
        return titles;
    }

    /**
     * Parsing goods list
     * @param json the json object
     * @return goods list if success, otherwise return null
     */
    public static ArrayList<GoodsBean> parseProductList(JSONObject json) {
        // Has three outcomes. It returns null when the response, Data or ItemArray is missing, and
        // an empty list when ItemArray is empty. Otherwise it builds one GoodsBean per object
        // element and skips non-object elements, so the list can be shorter than the array. The
        // array length is passed only as the list's initial capacity.
        ArrayList<GoodsBean> goodsArray = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    goodsArray = new ArrayList<GoodsBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            GoodsBean bean = new GoodsBean();
                            bean.setId(item.optString("GoodsId"));
                            bean.setName(item.optString("GoodsName"));
                            bean.setImgUrl(item.optString("ImageUrl"));
                            // MarketPrice is stored as the price, ExpendUrl as the share link, the
                            // Status text as the delivery note and url5 as the HTML5 link.
                            // parseProduct and parseProductPage repeat this mapping, so a key
                            // change must be made in all three places.
                            bean.setPrice(item.optString("MarketPrice"));
                            bean.setProfit(item.optString("ProfitNum"));
                            bean.setShareUrl(item.optString("ExpendUrl"));
                            bean.setDeliveryNote(item.optString("Status"));
                            bean.setStockCount(item.optInt("goodsNum"));
                            bean.setHtml5Url(item.optString("url5"));
                            goodsArray.add(bean);
                        }
                    }
                }
            }
        }
        return goodsArray;
    }

    /**
     * Maps a single item object, not a whole response, so the caller passes an element of
     * ItemArray directly. A null item gives a null result.
     */
    public static GoodsBean parseProduct(JSONObject item) {
        GoodsBean bean = null;
        if (item != null) {
            bean = new GoodsBean();
            bean.setId(item.optString("GoodsId"));
            bean.setName(item.optString("GoodsName"));
            bean.setImgUrl(item.optString("ImageUrl"));
            bean.setPrice(item.optString("MarketPrice"));
            bean.setProfit(item.optString("ProfitNum"));
            bean.setShareUrl(item.optString("ExpendUrl"));
            bean.setDeliveryNote(item.optString("Status"));
            bean.setStockCount(item.optInt("goodsNum"));
            bean.setHtml5Url(item.optString("url5"));
        }
        return bean;
    }

    public static ApiResult<GoodsBean> parseProductDetail(JSONObject json) {
        // The ApiResult exists whenever Data is an object, but its data is set only when goodsInfo
        // is present. pageSize carries cartTotalCount in either case, so the cart count is
        // available even when the goods block is missing. Keys inside goodsInfo are cased
        // differently from the list parsers, for example goodsId, name and goodsnum.
        ApiResult<GoodsBean> result = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                result = new ApiResult<GoodsBean>();
                JSONObject item = data.optJSONObject("goodsInfo");
                if (item != null) {
                    String[] imgArr = null;
                    ArrayList<PropertyGroup> groups = null;
                    ArrayList<SkuInfo> items = null;

                    GoodsBean bean = new GoodsBean();
                    bean.setId(item.optString("goodsId"));
                    bean.setName(item.optString("name"));
                    bean.setStockCount(item.optInt("goodsnum"));
                    // maxNum goes into the sort index, Introductions into the description and
                    // discountNew into the page title. status is read as an int, while the
                    // statusInShop text is kept as the delivery note.
                    bean.setSortIndex(item.optInt("maxNum"));
                    bean.setDesc(item.optString("Introductions")); //sub title
                    bean.setImgUrl(item.optString("ImageUrl")); //main img url
                    bean.setShareUrl(item.optString("ExpendUrl"));
                    bean.setMarketPrice(item.optString("MarketPrice"));
                    bean.setPrice(item.optString("goods_price"));
                    bean.setProfit(item.optString("ProfitNum"));
                    bean.setPageTitle(item.optString("discountNew"));
                    bean.setStatus(item.optInt("status"));
                    bean.setDeliveryNote(item.optString("statusInShop"));

                    JSONArray imgArray = item.optJSONArray("bannerImg");
                    // The banner array becomes a String array of the same length, and an element
                    // that is not an object leaves a null slot. For example, three entries whose
                    // second is a plain string give [img1, null, img3]. A missing or empty array
                    // leaves the tags unset.
                    if (imgArray != null && imgArray.length() > 0) {
                        imgArr = new String[imgArray.length()];
                        for (int j = 0; j < imgArr.length; j++) {
                            JSONObject imgObj = imgArray.optJSONObject(j);
                            if (imgObj != null) {
                                imgArr[j] = imgObj.optString("img"); //adding imgUrl
                            }
                        }
                        bean.setTags(imgArr);
                    }

                    JSONObject supplier = item.optJSONObject("supplierData");
                    // The supplier data is split: postname goes onto the goods bean as its video
                    // URL, while id, name and city become the title, subtitle and note of a
                    // SelectableGoods stored as the price info.
                    if (supplier != null) {
                        SelectableGoods goodsInfo = new SelectableGoods();
                        bean.setVideoUrl(supplier.optString("postname"));
                        goodsInfo.setTitle(supplier.optString("id"));
                        goodsInfo.setSubtitle(supplier.optString("name"));
                        goodsInfo.setNote(supplier.optString("city"));
                        bean.setPriceInfo(goodsInfo);   //渠道商信息
                    }

                    // The imgContent text is kept in the seller-name field. Both the property
                    // groups and the SKUs come only from the optimize object, so when it is absent
                    // neither is set.
                    bean.setSellerName(item.optString("imgContent"));
                    JSONObject optimize = item.optJSONObject("optimize");
                    if (optimize != null) {
                        //attribute array
                        JSONArray propertyArray = optimize.optJSONArray("product_property");
                        // Each property group keeps its title and its is_qa flag. Its values list
                        // is attached only when property_array is non-empty, but the group is
                        // added either way, so a group can have no values. Each value pairs pId,
                        // as the value, with name, as the label. The groups are stored through
                        // setImages.
                        if (propertyArray != null && propertyArray.length() > 0) {
                            groups = new ArrayList<PropertyGroup>(propertyArray.length());
                            for (int j = 0; j < propertyArray.length(); j++) {
                                JSONObject propertyObj = propertyArray.optJSONObject(j);
                                if (propertyObj != null) {
                                    PropertyGroup group = new PropertyGroup();
                                    group.title = propertyObj.optString("property_name");
                                    group.isQa = propertyObj.optInt("is_qa");
                                    JSONArray valueArray = propertyObj.optJSONArray("property_array");
                                    if (valueArray != null && valueArray.length() > 0) {
                                        ArrayList<PropertyValue> values = new ArrayList<PropertyValue>(valueArray.length());
                                        for (int k = 0; k < valueArray.length(); k++) {
                                            JSONObject valueObj = valueArray.optJSONObject(k);
                                            if (valueObj != null) {
                                                PropertyValue value = new PropertyValue();
                                                value.value = valueObj.optString("pId");
                                                value.label = valueObj.optString("name");
                                                values.add(value);
                                            }
                                        }
                                        group.values = values;    //value(s) of property
                                    }
                                    groups.add(group);
                                }
                            }// end of for
                            bean.setImages(groups); //property array
                        }

                        //SKU array
                        JSONArray skuArray = optimize.optJSONArray("sku");
                        // Every SKU field stays a string, including prices, quantity and discount,
                        // and properties is kept as the raw string. The SKU list is stored through
                        // setCartItems and is set only when the sku array is non-empty.
                        if (skuArray != null && skuArray.length() > 0) {
                            items = new ArrayList<SkuInfo>(skuArray.length());
                            for (int j = 0; j < skuArray.length(); j++) {
                                JSONObject skuObj = skuArray.optJSONObject(j);
                                if (skuObj != null) {
                                    SkuInfo item2 = new SkuInfo();

                                    item2.skuId = skuObj.optString("sku_id");
                                    item2.salesPrice = skuObj.optString("sales_price");
                                    item2.marketPrice = skuObj.optString("market_price");
                                    item2.properties = skuObj.optString("properties");
                                    item2.quantity = skuObj.optString("quantity");
                                    item2.discount = skuObj.optString("discount");
                                    items.add(item2);
                                }
                            }
                            bean.setCartItems(items); //sku array
                        }
                    }

                    result.data = bean;
                }
                // Read after goodsInfo and independently of it; a missing cartTotalCount gives 0.
                int count = data.optInt("cartTotalCount");
                result.pageSize = count;
            }
        }
        return result;
    }

    /**
     * Parsing goods page
     * @param json the json object
     * @return goods page if success, otherwise return null
     */
    public static ApiResult<ArrayList<GoodsBean>> parseProductPage(JSONObject json) {
        // Curpage is returned in code and pageNums in pageNum, and both default to 0 when absent.
        // data stays null when ItemArray is missing but is an empty list when the array is empty,
        // so callers must check both cases. Items use the same mapping as parseProductList.
        ApiResult<ArrayList<GoodsBean>> apiResult = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                apiResult = new ApiResult<ArrayList<GoodsBean>>();
                int pageCount = data.optInt("pageNums");
                apiResult.pageNum = pageCount;
                int index = data.optInt("Curpage");
                apiResult.code = index;

                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<GoodsBean> goodsArray = new ArrayList<GoodsBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            GoodsBean bean = new GoodsBean();
                            bean.setId(item.optString("GoodsId"));
                            bean.setName(item.optString("GoodsName"));
                            bean.setImgUrl(item.optString("ImageUrl"));
                            bean.setPrice(item.optString("MarketPrice"));
                            bean.setProfit(item.optString("ProfitNum"));
                            bean.setShareUrl(item.optString("ExpendUrl"));
                            bean.setDeliveryNote(item.optString("Status"));
                            bean.setStockCount(item.optInt("goodsNum"));
                            bean.setHtml5Url(item.optString("url5"));
                            goodsArray.add(bean);
                        }
                    }
                    apiResult.data = goodsArray;
                }
            }
        }
        return apiResult;
    }

    public static HomePageBean parseNoticeInfo(JSONObject json) {
        // Builds the home page in one pass: the paging numbers, the information list through
        // parseTopic, the latest message, the message count and the shop header fields. Every part
        // is optional, and a missing part leaves its fields unset. The bean is non-null whenever
        // Data is an object.
        HomePageBean list = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                list = new HomePageBean();
                list.curPage = data.optInt("Curpage");
                list.pageCount = data.optInt("pageNums");

                JSONArray items = data.optJSONArray("InformationArray");
                // A missing InformationArray gives a size of 0, so the loop is skipped instead of
                // failing; non-object entries are skipped as well.
                int size = items != null ? items.length() : 0;
                for (int i = 0; i < size; i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item != null) {
                        TopicBean bean = parseTopic(item);
                        list.addInformation(bean);
                    }
                }

                // messageArray is read here as a single object, not an array. If the server sends
                // an array, optJSONObject returns null and no message is set.
                JSONObject message = data.optJSONObject("messageArray");
                if (message != null) {
                    MessageBean bean = new MessageBean();
                    bean.setMessageId(message.optString("messageId"));
                    bean.setTitle(message.optString("Title"));
                    list.message = bean;
                }
                list.msgCount = data.optInt("messageCount");
                // Each shop header field falls back to an empty string when its key is absent. The
                // key lookups are exact, so Shop_Ico and Id must keep their spelling.
                JSONObject item2 = data.optJSONObject("homePageInfoDic");
                if (item2 != null) {
                    list.shopTitle = item2.optString("shopTitle");
                    list.shopIco = item2.optString("Shop_Ico");
                    list.shopIncome = item2.optString("shopIncome");
                    list.shopOrder = item2.optString("shopOrder");
                    list.intro = item2.optString("Intro");
                    list.shopBackViewUrl = item2.optString("shopBackViewUrl");
                    list.shopUrl = item2.optString("shopUrl");
                    list.shareUrl = item2.optString("shareUrl");
                    list.shopId = item2.optString("Id");
                }
            }
        }
        return list;
    }

    /**
     * Parsing topic list
     * @param json the json object
     * @return the ApiResult object containing topic list if success, otherwise null is returned
     */
    public static ApiResult<ArrayList<TopicBean>> parseTopicPage(JSONObject json) {
        // The page-count key is spelled pagesNums here, unlike pageNums in parseProductPage.
        // Lookups are exact, so each parser must keep its own spelling. As elsewhere, code holds
        // the current page, and data is null only when InformationArray is missing.
        ApiResult<ArrayList<TopicBean>> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                results = new ApiResult<ArrayList<TopicBean>>();
                int pageCount = data.optInt("pagesNums");
                results.pageNum = pageCount;
                int index = data.optInt("Curpage");
                results.code = index;
                JSONArray items = data.optJSONArray("InformationArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<TopicBean> noticeArray = new ArrayList<TopicBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            TopicBean bean = parseTopic(item);
                            noticeArray.add(bean);
                        }
                    }
                    results.data = noticeArray;
                }
            }
        }
        return results;
    }

    /**
     * Shared by parseNoticeInfo and parseTopicPage, so both build topics the same way; a null
     * object gives a null result. infoBackUrl supplies the image and specialUrl the link.
     */
    public static TopicBean parseTopic(JSONObject json) {
        TopicBean bean = null;
        if (json != null) {
            bean = new TopicBean();
            bean.setId(json.optString("inforId"));
            bean.setTitle(json.optString("infoTitle"));
            bean.setContent(json.optString("infoDesc"));
            bean.setImagePath(json.optString("infoBackUrl"));
            bean.setLinkUrl(json.optString("specialUrl"));
            bean.setShareLinkUrl(json.optString("shareUrl"));
        }
        return bean;
    }

    /**
     * Has the same shape as parseTopic with two keys changed: the image comes from infoImgUrl and
     * the link from schoolUrl. A null object gives a null result.
     */
    public static SchoolBean parseSchool(JSONObject json) {
        SchoolBean bean = null;
        if (json != null) {
            bean = new SchoolBean();
            bean.setId(json.optString("inforId"));
            bean.setTitle(json.optString("infoTitle"));
            bean.setContent(json.optString("infoDesc"));
            bean.setImagePath(json.optString("infoImgUrl"));
            bean.setLinkUrl(json.optString("schoolUrl"));
            bean.setShareLinkUrl(json.optString("shareUrl"));
        }
        return bean;
    }

    /**
     * Parsing notice list
     * @param json the json object
     * @return the ApiResult object containing notice list if success, otherwise null is returned
     */
    public static ApiResult<ArrayList<MessageBean>> parseNoticePage(JSONObject json) {
        // The current page comes from page rather than Curpage, and the page count from pagesNums.
        // Status is read as an int read flag, 0 when absent. data is null only when NoticeArray is
        // missing.
        ApiResult<ArrayList<MessageBean>> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                results = new ApiResult<ArrayList<MessageBean>>();
                int pageCount = data.optInt("pagesNums");
                results.pageNum = pageCount;
                int index = data.optInt("page");
                results.code = index;
                JSONArray items = data.optJSONArray("NoticeArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<MessageBean> noticeArray = new ArrayList<MessageBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            MessageBean bean = new MessageBean();
                            bean.setMessageId(item.optString("messageId"));
                            bean.setTitle(item.optString("Title"));
                            bean.setTime(item.optString("Time"));
                            bean.setContent(item.optString("Content"));
                            bean.setReadStatus(item.optInt("Status"));
                            noticeArray.add(bean);
                        }
                    }
                    results.data = noticeArray;
                }
            }
        }
        return results;
    }

    public static MessageBean parseNotice(JSONObject json) {
        // For a single notice, NoticeArray holds one object, not an array. If it holds an array,
        // optJSONObject returns null and the method returns null. Unlike parseNoticePage, the read
        // status is not set.
        MessageBean result = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                JSONObject item = data.optJSONObject("NoticeArray");
                if (item != null) {
                    result = new MessageBean();
                    result.setMessageId(item.optString("messageId"));
                    result.setTitle(item.optString("Title"));
                    result.setTime(item.optString("Time"));
                    result.setContent(item.optString("Content"));
                }
            }
        }
        return result;
    }

    public static ArrayList<MatterBean> parseMatterList(JSONObject json) {
        // Returns an empty list, not null, when Data exists but ItemArray is missing, because the
        // null check sits in the loop condition. It returns null only when the response or Data is
        // missing. Each item keeps its id and its full and small image URLs.
        ArrayList<MatterBean> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                results = new ArrayList<MatterBean>();
                JSONArray items = data.optJSONArray("ItemArray");
                for (int i = 0; items != null && i < items.length(); i++) {
                    JSONObject item = items.optJSONObject(i);
                    if (item == null) {
                        continue;
                    }
                    MatterBean order = new MatterBean();
                    order.setImgId(item.optString("ImgId"));
                    order.setImgUrl(item.optString("ImgUrl"));
                    order.setImgUrlMin(item.optString("ImgUrlMin"));
                    results.add(order);
                }
            }
        }
        return results;
    }

    public static ShopContactBean parseWithdrawal(JSONObject json) {
        // Withdrawal fields are carried in a contact bean: RemainMoney as phone, ApplyMoney as
        // title, ApplyNum as email, ApplyTime as address, TrueName as remark and Account as zip
        // code. Code that reads the result must use those getters, and every value stays a string.
        ShopContactBean bean = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                bean = new ShopContactBean();
                bean.setPhone(data.optString("RemainMoney"));
                bean.setTitle(data.optString("ApplyMoney"));
                bean.setEmail(data.optString("ApplyNum"));
                bean.setAddress(data.optString("ApplyTime"));
                bean.setRemark(data.optString("TrueName"));
                bean.setZipCode(data.optString("Account"));
            }
        }
        return bean;
    }

    public static ApiResult<ArrayList<LinkItemBean>>  parseBillPage(JSONObject json) {
        // Paged like the other parsers, with pagesNums for the count and Curpage for the current
        // page. Each bill is stored in a link item: Time as keyword, Time_h as title,
        // BillInfomation as subtitle, Billnumber as image URL, BillMark as link URL and the
        // integer BillType as sort order.
        ApiResult<ArrayList<LinkItemBean>> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                results = new ApiResult<ArrayList<LinkItemBean>>();
                int pageNum = data.optInt("pagesNums");
                results.pageNum = pageNum;
                int index = data.optInt("Curpage");
                results.code = index;

                JSONArray items = data.optJSONArray("BillArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<LinkItemBean> array = new ArrayList<LinkItemBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            LinkItemBean order = new LinkItemBean();
                            order.setKeyword(item.optString("Time"));
                            order.setTitle(item.optString("Time_h"));
                            order.setSubtitle(item.optString("BillInfomation"));
                            order.setImageUrl(item.optString("Billnumber"));
                            order.setLinkUrl(item.optString("BillMark"));
                            order.setSortOrder(item.optInt("BillType"));
                            array.add(order);
                        }
                    }
                    results.data = array;
                }
            }
        }
        return results;
    }

    public static ChangeImageBean parseMemberInfo(JSONObject json) {
        // The status and message are read from inside Data, not from the top-level ResultCode and
        // Msg that parseResult uses, and a missing ResultStatus reads as 0. HeadIconUrl and
        // HeadUrl fill the two image URLs.
        ChangeImageBean bean = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                bean = new ChangeImageBean();
                bean.setResultStatus(data.optInt("ResultStatus"));
                bean.setMessage(data.optString("Msg"));
                bean.setHeadIconUrl(data.optString("HeadIconUrl"));
                bean.setHeadTrueUrl(data.optString("HeadUrl"));
            }
        }
        return bean;
    }

    public static ShopSettingBean parseShopDetail(JSONObject json) {
        // Most scalar keys land in setters with different names: ShopTrueTouXiang as phone,
        // ShopUrl as address, shareUrl as notice, WeiXin as category and ShopTrueUrl as QR code.
        // The two image arrays are lists of plain strings, and each string is wrapped in its own
        // ChangeImageBean.
        ShopSettingBean bean = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                bean = new ShopSettingBean();
                bean.setShopContent(data.optString("ShopContent"));
                bean.setShopName(data.optString("ShopName"));
                bean.setShopTouXiang(data.optString("ShopTouXiang"));
                bean.setShopPhone(data.optString("ShopTrueTouXiang"));
                bean.setShopAddress(data.optString("ShopUrl"));
                bean.setShopNotice(data.optString("shareUrl"));
                bean.setShopCategory(data.optString("WeiXin"));
                bean.setShopQrCode(data.optString("ShopTrueUrl"));

                JSONArray array = data.optJSONArray("ShopBeiJIng");
                if (array != null && array.length() > 0) {
                    ArrayList<ChangeImageBean> images1 = new ArrayList<ChangeImageBean>();
                    for (int i = 0; i < array.length(); i++) {
                        ChangeImageBean image = new ChangeImageBean();
                        // optString(i) returns the string form of the element, so a non-string
                        // entry still produces a bean that carries that text.
                        image.setHeadIconUrl(array.optString(i));
                        images1.add(image);
                    }
                    bean.setShopBeiJing(images1);
                }

                // The second array reuses the variable but fills the other field, the head-true
                // URL, so the two lists can be told apart by which URL is set.
                array = data.optJSONArray("ShopTrueBeiJIng");
                if (array != null && array.length() > 0) {
                    ArrayList<ChangeImageBean> images2 = new ArrayList<ChangeImageBean>();
                    for (int i = 0; i < array.length(); i++) {
                        ChangeImageBean image = new ChangeImageBean();
                        image.setHeadTrueUrl(array.optString(i));
                        images2.add(image);
                    }
                    bean.setShopDetailImages(images2);
                }
            }
        }
        return bean;
    }

    public static ArrayList<Order> parseOrderList(JSONObject json) {
        // Returns null when the response, Data or ItemArray is missing; otherwise it builds one
        // Order per object element. OrderProfier is stored as income, the Statuss text as the
        // status name, and if_my as an int flag that is 0 when absent. parseOrderPage repeats this
        // mapping.
        ArrayList<Order> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    results = new ArrayList<Order>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            Order order = new Order();
                            order.setIncome(item.optString("OrderProfier"));
                            order.setOrderMoney(item.optString("OrderMoney"));
                            order.setOrderTime(item.optString("OrderTime"));
                            order.setStatusName(item.optString("Statuss"));
                            order.setIfMy(item.optInt("if_my"));
                            order.setOrderId(item.optString("OrderId"));
                            order.setOrderGoodsNum(item.optString("OrderGoodsNum"));
                            JSONArray images = item.optJSONArray("GoodImages");
                            if (images != null) {
                                // optJSONObject returns null past the end of the array, so fewer
                                // than three images are fine. For example, two images fill
                                // goodsImage1 and goodsImage2 and leave goodsImage3 unset. Images
                                // after the third are ignored.
                                if (images.optJSONObject(0) != null) {
                                    order.setGoodsImage1(images.optJSONObject(0).optString("ImageUrl"));
                                }
                                if (images.optJSONObject(1) != null) {
                                    order.setGoodsImage2(images.optJSONObject(1).optString("ImageUrl"));
                                }
                                if (images.optJSONObject(2) != null) {
                                    order.setGoodsImage3(images.optJSONObject(2).optString("ImageUrl"));
                                }
                            }
                            results.add(order);
                        }
                    }
                }
            }
        }
        return results;
    }

    public static Order parseOrderDetail(JSONObject json) {
        // The order exists whenever Data is an object, even if both sections are missing, in which
        // case every field keeps the Order default. The two sections are read independently:
        // OrderMesage supplies the status, time, goods count and buyer name, and OrderProfilt
        // supplies the money breakdown.
        Order order = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                order = new Order();
                JSONObject item = data.optJSONObject("OrderMesage");
                if (item != null) {
                    order.setOrderStatus(item.optString("OrderStatue"));
                    order.setOrderTime(item.optString("OrderTime"));
                    order.setGoodsNumber(item.optString("GoodNumber"));
                    order.setBuyerName(item.optString("OrderPeopleName"));
                }

                item = data.optJSONObject("OrderProfilt");
                if (item != null) {
                    order.setOrderMoney(item.optString("OrderMoney"));
                    order.setProfit(item.optString("OrderProfile"));
                    order.setCommission(item.optString("Commission"));
                    order.setActivityPrice(item.optString("Promotions"));
                    order.setCoupon(item.optString("PropPrice"));
                    order.setSubsidy(item.optString("Subsidy"));
                    // refundCommisson is stored as the service fee, PropPrice as the coupon and
                    // Promotions as the activity price.
                    order.setServiceFee(item.optString("refundCommisson"));
                }
            }
        }
        return order;
    }

    /**
     * Parsing goods list
     * @param json the json object
     * @return goods list if success, otherwise return null
     */
    public static ArrayList<GoodsBean> parseGoodsList(JSONObject json) {
        // Reads the same ItemArray key as parseProductList but with different item keys: goodName,
        // goodType, goodNum and goodMoney fill the name, properties, buy count and price. The null
        // and empty-list outcomes match parseProductList.
        ArrayList<GoodsBean> goodsArray = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    goodsArray = new ArrayList<GoodsBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            GoodsBean bean = new GoodsBean();
                            bean.setId(item.optString("GoodsId"));
                            bean.setImgUrl(item.optString("ImageUrl"));
                            bean.setName(item.optString("goodName"));
                            bean.setProperties(item.optString("goodType"));
                            bean.setBuyNum(item.optInt("goodNum"));
                            bean.setPrice(item.optString("goodMoney"));
                            goodsArray.add(bean);
                        }
                    }
                }
            }
        }
        return goodsArray;
    }

    /**
     * Parsing user data into the current user, or a new one if there is none
     * @param json the json object
     * @return the updated user object
     */
    public static UserInfo parseUserDetail(JSONObject json) {
        // When MainApplication holds a user, that user is updated in place and returned, so any
        // other holder of the same object sees the changes at once. A new UserInfo is built only
        // when there is none. The response must not be null, since optJSONObject is called on it
        // directly, and a missing Data returns the user unchanged.
        UserInfo user = MainApplication.getInstance().getUserInfo();
        if (user == null) {
            user = new UserInfo();
        }
        JSONObject data = json.optJSONObject("Data");
        if (data != null) {
            user.setRealName(data.optString("TrueName"));
            user.setIdentityCard(data.optString("IdentityCard"));
            user.setPhone(data.optString("BoundTel"));
            user.setEmail(data.optString("Email"));
            user.setLevel(data.optInt("Level"));
            user.setRealNameStatus(data.optString("BoundStatus"));

            String boundType = data.optString("BoundType");
            // The Alipay flag is true only for exactly "1". A "0", the empty string from a missing
            // key, or any other value sets it false, even when none of the account fields change.
            user.setAlipay("1".equalsIgnoreCase(boundType));
            // BoundType "1" fills the Alipay fields, and "0" the bank card; both fill the account.
            // Any other value touches neither, so values already on an existing user stay as
            // they were.
            if ("1".equalsIgnoreCase(boundType)) {
                user.setAlipayName(data.optString("BoundAccountname"));
                user.setAccount(data.optString("BoundAccount"));
            } else if ("0".equalsIgnoreCase(boundType)) {
                // For a bank card the fields are reused: BoundAccountname is the bank name,
                // BoundBranch goes into filePath and BoundArea into mimeType of an UploadFileBean.
                UploadFileBean card = new UploadFileBean();
                card.bankName = data.optString("BoundAccountname");
                card.filePath = data.optString("BoundBranch");
                card.mimeType = data.optString("BoundArea");
                user.setBankCard(card);
                user.setAccount(data.optString("BoundAccount"));
            }

            // Only "0" sets the bound-card flag true. Any other value, including the empty string
            // from a missing key, sets it false, so the flag is rewritten on every call that has
            // Data.
            if ("0".equalsIgnoreCase(data.optString("BoundCardStatus"))) {
                user.setBoundCard(true);
            } else {
                user.setBoundCard(false);
            }
        }
        return user;
    }

    public static String parseShareUrl(JSONObject json) {
        // Returns an empty string rather than null whenever the URL is unavailable, so callers can
        // test it with isEmpty. The isNull guard also keeps an explicit JSON null out of the
        // result.
        String result = "";
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null && !data.isNull("shareUrl")) {
                result = data.optString("shareUrl");
            }
        }
        return result;
    }

    /* parsing team info page */
    public static ApiResult<ArrayList<TeamMemBean>> parseTeamPage(JSONObject json) {
        // Paged with pageNums and Curpage. data is null only when ItemArray is missing, and
        // non-object entries are skipped. Each member keeps its shop name as nickname, its join
        // time and its head image as avatar.
        ApiResult<ArrayList<TeamMemBean>> apiResult = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                apiResult = new ApiResult<ArrayList<TeamMemBean>>();
                int pageNum = data.optInt("pageNums");
                apiResult.pageNum = pageNum;
                int index = data.optInt("Curpage");
                apiResult.code = index;

                // AllCount is one team-wide total, converted to a string once and copied onto
                // every member. For example, AllCount 12 with three items gives three beans whose
                // member number is "12". A missing AllCount becomes "0".
                String allCount = Integer.toString(data.optInt("AllCount"));
                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<TeamMemBean> array = new ArrayList<TeamMemBean>(size);

                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            TeamMemBean bean = new TeamMemBean();
                            bean.setMemberNum(allCount);
                            bean.setNickname(item.optString("ShopName"));
                            bean.setAddTime(item.optString("AddTime"));
                            bean.setAvatar(item.optString("ShopTouXiang"));
                            array.add(bean);
                        }
                    }
                    apiResult.data = array;
                }
            }
        }
        return apiResult;
    }

    /**解析订单信息*/
    public static ApiResult<ArrayList<Order>> parseOrderPage(JSONObject json) {
        // Besides the paging numbers, the totals go into the ApiResult's text fields: ordernum
        // into message and orderprice into detail, both empty strings when absent. Each order is
        // built exactly as in parseOrderList.
        ApiResult<ArrayList<Order>> apiResult = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                apiResult = new ApiResult<ArrayList<Order>>();
                int pageNum = data.optInt("pageNums");
                apiResult.pageNum = pageNum;
                int index = data.optInt("Curpage");
                apiResult.code = index;
                String message = data.optString("ordernum");
                apiResult.message = message;
                String detail = data.optString("orderprice");
                apiResult.detail = detail;

                JSONArray items = data.optJSONArray("ItemArray");
                if (items != null) {
                    int size = items.length();
                    ArrayList<Order> array = new ArrayList<Order>(size);

                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            Order order = new Order();
                            order.setIncome(item.optString("OrderProfier"));
                            order.setOrderMoney(item.optString("OrderMoney"));
                            order.setOrderTime(item.optString("OrderTime"));
                            order.setStatusName(item.optString("Statuss"));
                            order.setIfMy(item.optInt("if_my"));
                            order.setOrderId(item.optString("OrderId"));
                            order.setOrderGoodsNum(item.optString("OrderGoodsNum"));
                            JSONArray images = item.optJSONArray("GoodImages");
                            if (images != null) {
                                // The images follow the same three-image rule as parseOrderList.
                                if (images.optJSONObject(0) != null) {
                                    order.setGoodsImage1(images.optJSONObject(0).optString("ImageUrl"));
                                }
                                if (images.optJSONObject(1) != null) {
                                    order.setGoodsImage2(images.optJSONObject(1).optString("ImageUrl"));
                                }
                                if (images.optJSONObject(2) != null) {
                                    order.setGoodsImage3(images.optJSONObject(2).optString("ImageUrl"));
                                }
                            }
                            array.add(order);
                        }
                    }
                    apiResult.data = array;
                }
            }
        }
        return apiResult;
    }

    /**
     * Parsing Invite info
     * @param json the json object
     * @return Invite info if success, otherwise return null
     */
    public static InviteData parseInvite(JSONObject json) {
        // InvitationKey is stored as the code, ShareUrl as the QR code value, and InviteCont as
        // the delivery note. The result is null when the response or Data is missing.
        InviteData data = null;
        if (json != null) {
            JSONObject info = json.optJSONObject("Data");
            if (info != null) {
                data = new InviteData();
                data.setImage(info.optString("ShopTouXiang"));
                data.setCode(info.optString("InvitationKey"));
                data.setQrCode(info.optString("ShareUrl"));
                data.setTitle(info.optString("InviteTitle"));
                data.setDeliveryNote(info.optString("InviteCont"));
            }
        }
        return data;
    }

    /**
     * Parsing QrCode info
     * @param json the json object
     * @return QrCode info if success, otherwise return null
     */
    public static ContactAddress parseQrCode(JSONObject json) {
        // QRCodeImg is written into three fields, detail, name and phone, so any of those getters
        // returns it. The title goes into province and the content into city.
        ContactAddress data = null;

        if (json != null) {
            JSONObject info = json.optJSONObject("Data");
            if (info != null) {
                data = new ContactAddress();
                data.setDetail(info.optString("QRCodeImg"));
                data.setName(info.optString("QRCodeImg"));
                data.setPhone(info.optString("QRCodeImg"));
                data.setProvince(info.optString("QRCodeTitle"));
                data.setCity(info.optString("QRCodeContent"));
            }
        }
        return data;
    }

    public static ArrayList<OrderBean> parseBanners(JSONObject json) {
        // Banner fields are carried in an OrderBean: bannerId as the order number, bannerName as
        // the receiver name, Img as the receiver phone, and Link in both province and remark. The
        // share fields fill the pay time, status, district, address and city.
        ArrayList<OrderBean> array = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                JSONArray items = data.optJSONArray("bannerArray");
                if (items != null) {
                    int size = items.length();
                    array = new ArrayList<OrderBean>(size);
                    for (int i = 0; i < size; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            OrderBean order = new OrderBean();
                            order.setOrderNo(item.optString("bannerId"));
                            order.setReceiverName(item.optString("bannerName"));
                            order.setReceiverPhone(item.optString("Img"));
                            order.setProvince(item.optString("Link"));
                            String type = item.optString("shareType");
                            // An empty or missing shareType becomes 0 before parsing. A
                            // non-numeric value such as "a" makes Integer.parseInt throw
                            // NumberFormatException, which ends the whole parse.
                            if (TextUtils.isEmpty(type)) {
                                type = "0";
                            }
                            order.setQuantity(Integer.parseInt(type));
                            order.setRemark(item.optString("Link"));
                            order.setPayTime(item.optString("shareTitle"));
                            order.setStatus(item.optString("shareImg"));
                            order.setDistrict(item.optString("shareDsc"));
                            order.setAddress(item.optString("shareUrl"));
                            order.setCity(item.optString("shareId"));
                            array.add(order);
                        }
                    }
                }
            }
        }
        return array;
    }

    /**
     * Parsing Shop Brief info
     * @param json the json object
     * @return Shop brief object if success, otherwise return null
     */
    public static ItemDetail parseShopBrief(JSONObject json) {
        // Keeps only the shop name, the head image and the ShopTrueBeiJIng value as content. If
        // that value is an array, optString returns its JSON text, not a list. mergeShopInfo calls
        // this method with the whole response and then adds more fields.
        ItemDetail item = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                item = new ItemDetail();

                item.setTitle(data.optString("ShopName"));
                item.setImageUrl(data.optString("ShopTouXiang"));
                item.setContent(data.optString("ShopTrueBeiJIng"));
            }
        }
        return item;
    }

    /**
     * Parsing team stats info
     * @param json the json object
     * @return Team stats info if success, otherwise return null
     */
    public static ProductDetailBean parseTeamStats(JSONObject json) {
        // Each statistic stays a string and goes into a ProductDetailBean field with an unrelated
        // name. shopOrder becomes subtitle, SaleRoom title, TeamAwards shopName, CurrentIncome
        // brand, ProjectedIncome imageUrl, TeamNum shopId, CanCarry expireDate, Carrying startDate
        // and Confirmed tagline. The week and day totals become extraInfo and remark.
        ProductDetailBean item = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                item = new ProductDetailBean();
                item.subtitle = data.optString("shopOrder");
                item.title = data.optString("SaleRoom");
                item.shopName = data.optString("TeamAwards");
                item.brand = data.optString("CurrentIncome");
                item.imageUrl = data.optString("ProjectedIncome");
                item.shopId = data.optString("TeamNum");
                item.expireDate = data.optString("CanCarry");
                item.startDate = data.optString("Carrying");
                item.tagline = data.optString("Confirmed");
                item.extraInfo = data.optString("weekdayTotals");
                item.remark = data.optString("todayTotals");
            }
        }
        return item;
    }

    /**
     * Parsing shop detail info
     * @param userInfo the user info to be merged
     * @param json the json object
     * @return the merged user info
     */
    public static UserInfo mergeShopInfo(UserInfo userInfo, JSONObject json) {
        // A null response returns the given user untouched, which is null if null was passed;
        // otherwise a null user is replaced by a new one. When Data is missing, the returned user
        // gains nothing. The given object is modified in place, so whenever a user is passed in,
        // the return value is that same object.
        if (json != null) {
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                // The shop's name, head image and background, plus its page in count, its share
                // link in date, its summary in price and its id in code, which shareBeanInfo hands on.
                ItemDetail shop = parseShopBrief(json);
                shop.setCount(data.optString("ShopUrl"));
                shop.setDate(data.optString("shareUrl"));
                shop.setPrice(data.optString("ShopContent"));
                shop.setCode(data.optString("ShopId"));
                userInfo.setShopDetail(shop);

                // Uses the same mapping as parseTeamStats plus mycustomer as the code. A key
                // change should be made in both places so the two results agree.
                ProductDetailBean bean = new ProductDetailBean();
                bean.setSubtitle(data.optString("shopOrder"));
                bean.setTitle(data.optString("SaleRoom"));
                bean.setShopName(data.optString("TeamAwards"));
                bean.setBrand(data.optString("CurrentIncome"));
                bean.setImageUrl(data.optString("ProjectedIncome"));
                bean.setShopId(data.optString("TeamNum"));
                bean.setCode(data.optString("mycustomer"));
                bean.setExpireDate(data.optString("CanCarry"));
                bean.setStartDate(data.optString("Carrying"));
                bean.setTagline(data.optString("Confirmed"));
                bean.setExtraInfo(data.optString("weekdayTotals"));
                bean.setRemark(data.optString("todayTotals"));
                userInfo.setStatistics(bean);
            }
        }
        return userInfo;
    }

    /**
     * The only instance method, so a ResponseParser object is needed to call it. It reads the Info
     * key rather than Data, expects a non-null response, and returns null when Info is missing or
     * empty. The payment fields go into a GoodsBrief: appid as id, noncestr as unit, package as
     * price, partnerid as name, prepayid as image, timestamp as category and sign as description.
     */
    public GoodsBrief parseWechatPay(JSONObject json) {
        GoodsBrief response = null;
        JSONObject info = json.optJSONObject("Info");

        if ((info != null) && (info.length() != 0)) {
            response = new GoodsBrief();
            response.setId(info.optString("appid"));
            response.setUnit(info.optString("noncestr"));
            response.setPrice(info.optString("package"));
            response.setName(info.optString("partnerid"));
            response.setImage(info.optString("prepayid"));
            response.setCategory(info.optString("timestamp"));
            response.setDescription(info.optString("sign"));
        }
        return response;
    }

    /**
     * Returns the server's payment methods, followed by a built-in prestored-money entry with the
     * id "deposit" unless Level is exactly "0". A missing Level reads as an empty string, which is
     * not "0", so the entry is added. For example, Level "2" with PrestoreMoney 150 gives the
     * server list plus a deposit entry with a balance of 150.
     */
    public static ArrayList<PayMethodBean> parsePaymentList(JSONObject json) {
        ArrayList<PayMethodBean> list = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                list = new ArrayList<PayMethodBean>();
                JSONArray array = data.optJSONArray("InformationArray");
                if (array != null) {
                    int size = array.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null) {
                            PayMethodBean payment = new PayMethodBean();
                            payment.id = item.optString("PaymentId");
                            payment.name = item.optString("PaymentName");
                            payment.iconUrl = item.optString("PaymentLogo");
                            list.add(payment);
                        }
                    }
                }
                if (!"0".equals(data.optString("Level"))) {
                    PayMethodBean payment = new PayMethodBean();
                    payment.id = "deposit";
                    payment.name = "预存款";
                    // optInt keeps only the integer part of a decimal, so 150.8 becomes 150; a
                    // missing value gives 0.
                    payment.balance = data.optInt("PrestoreMoney");
                    list.add(payment);
                }
            }
        }
        return list;
    }

    /**
     * Builds the same list as parsePaymentList but without the deposit entry. It returns an empty
     * list, not null, when Data exists without InformationArray.
     */
    public static ArrayList<PayMethodBean> parsePaymentMethods(JSONObject json) {
        ArrayList<PayMethodBean> results = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                results = new ArrayList<PayMethodBean>();
                JSONArray arr = data.optJSONArray("InformationArray");
                if (arr != null) {
                    int size = arr.length();
                    for (int i = 0; i < size; i++) {
                        JSONObject item = arr.optJSONObject(i);
                        if (item != null) {
                            PayMethodBean payment = new PayMethodBean();
                            payment.id = item.optString("PaymentId");
                            payment.name = item.optString("PaymentName");
                            payment.iconUrl = item.optString("PaymentLogo");
                            results.add(payment);
                        }
                    }
                }
            }
        }
        return results;
    }

    /**
     * Never returns null: a null response, a missing Data and a missing addressList each give an
     * empty list. getJSONArray throws when addressList is missing or not an array, and the catch
     * turns that into an empty list. Each element is cast to JSONObject, so every element must be
     * an object.
     */
    public static ArrayList<ReceiverInfo> parseAddressList(JSONObject data) {
        ArrayList<ReceiverInfo> array = new ArrayList<ReceiverInfo>();
        if (data != null) {
            JSONObject json = data.optJSONObject("Data");
            try {
                if (json != null) {
                    JSONArray addressArray = json.getJSONArray("addressList");
                    if (addressArray != null && addressArray.length() > 0) {
                        for (int i = 0; i < addressArray.length(); i++) {
                            JSONObject item = (JSONObject) addressArray.get(i);
                            if (item != null) {
                                ReceiverInfo bean = new ReceiverInfo();
                                // areaId is stored as the receiver-info id. province_val, city_val
                                // and area_val fill the name fields, province, city and area fill
                                // the id fields, and defaultType stays a string.
                                bean.setReceiverInfoId(item.optString("areaId"));
                                bean.setName(item.optString("accept_name"));
                                bean.setPhone(item.optString("mobile"));
                                bean.setProvince(item.optString("province_val"));
                                bean.setCity(item.optString("city_val"));
                                bean.setDistrict(item.optString("area_val"));
                                bean.setProvinceId(item.optString("province"));
                                bean.setCityId(item.optString("city"));
                                bean.setDistrictId(item.optString("area"));
                                bean.setAddress(item.optString("address"));
                                bean.setPostNum(item.optString("zip"));
                                bean.setDefaultAddress(item.optString("defaultType"));
                                array.add(bean);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A new empty list replaces anything already added, so a failure never returns a
                // partial list.
                array = new ArrayList<ReceiverInfo>();
                e.printStackTrace();
            }
        }
        return array;
    }

    /**
     * Returns null when the response or Data is missing, and otherwise a list. Any JSONException,
     * such as a missing OrderInfoArray or an order without ItemArray, throws away everything
     * parsed so far. For example, with two orders where the second lacks ItemArray, the first
     * order is dropped as well and an empty list comes back.
     */
    public static ArrayList<OrderInfo> parseOrders(JSONObject data) {
        ArrayList<OrderInfo> array = null;
        if (data != null) {
            JSONObject json = data.optJSONObject("Data");
            if (json != null) {
                array = new ArrayList<OrderInfo>();
                try {
                    JSONArray orderArray = json.getJSONArray("OrderInfoArray");
                    if (orderArray != null && orderArray.length() > 0) {
                        ArrayList<GoodsBean> goodsArray = null;
                        for (int i = 0; i < orderArray.length(); i++) {
                            JSONObject item = (JSONObject) orderArray.get(i);
                            if (item != null) {
                                OrderInfo info = new OrderInfo();
                                info.setOrderNo(item.optString("OrderNo"));
                                // Keys and setters do not match by name. TotalPrice goes to the
                                // order status, TotalAmount to the receiver address, Date to the
                                // total price, PreferentialPrice to the create time and
                                // CountDownTime to the pay time. PayMethodId goes to the remark,
                                // OrderKind to the freight, SendDate to the receiver name,
                                // DeliverId to the receiver phone and refund_status to the pay
                                // type.
                                info.setOrderStatus(item.optString("TotalPrice"));
                                info.setReceiverAddress(item.optString("TotalAmount"));
                                info.setTotalPrice(item.optString("Date"));
                                info.setCreateTime(item.optString("PreferentialPrice"));
                                info.setPayTime(item.optString("CountDownTime"));
                                info.setRemark(item.optString("PayMethodId"));
                                info.setFreight(item.optString("OrderKind"));
                                info.setReceiverName(item.optString("SendDate"));
                                info.setReceiverPhone(item.optString("DeliverId"));
                                info.setPayType(item.optString("refund_status"));
                                JSONArray itemArray = item.getJSONArray("ItemArray");
                                if (itemArray != null && itemArray.length() > 0) {
                                    // A new list is created for each order, so orders never share
                                    // a goods list.
                                    goodsArray = new ArrayList<GoodsBean>();
                                    for (int j = 0; j < itemArray.length(); j++) {
                                        JSONObject goodsItem = (JSONObject) itemArray.get(j);
                                        if (goodsItem != null) {
                                            GoodsBean goods = new GoodsBean();
                                            goods.setId(goodsItem.optString("GoodsId"));
                                            goods.setName(goodsItem.optString("Name"));
                                            // Amount must be an integer string. A missing value
                                            // gives "", and Integer.parseInt then throws
                                            // NumberFormatException, which the JSONException catch
                                            // does not handle.
                                            goods.setBuyNum(Integer.parseInt(goodsItem.optString("Amount")));
                                            goods.setPrice(goodsItem.optString("Price"));
                                            goods.setImgUrl(goodsItem.optString("ImageUrl"));
                                            goods.setProperties(goodsItem.optString("Detail"));
                                            goodsArray.add(goods);
                                        }
                                    }
                                    info.setGoods(goodsArray);
                                } else {
                                    // An order with an empty ItemArray still gets a one-element
                                    // list holding a blank GoodsBean, so its goods list is never
                                    // empty.
                                    goodsArray = new ArrayList<GoodsBean>();
                                    goodsArray.add(new GoodsBean());
                                    info.setGoods(goodsArray);
                                }
                                array.add(info);
                            }
                        }
                    }
                } catch (JSONException e) {
                    array = new ArrayList<OrderInfo>();
                    e.printStackTrace();
                }
            }
        }
        return array;
    }

    /**
     * Builds the cart in two parts: goods grouped by supplier from CartItemArray, and a flat goods
     * list from InvalidCartArray. Amount gives the goods count and Surplus_Time the checked count,
     * both 0 when absent. Each part is set only when its array is non-empty, and the result is
     * null only when the response or Data is missing.
     */
    public static CartInfo parseCart(JSONObject json) {
        CartInfo response = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                response = new CartInfo();

                response.setGoodsCount(data.optInt("Amount"));
                response.setCheckedCount(data.optInt("Surplus_Time"));
                JSONArray array = null;
                JSONObject item = null;
                JSONArray items = data.optJSONArray("CartItemArray");
                if (items != null && items.length() > 0) {
                    int size = items.length();
                    ArrayList<ShopGroup> groups = new ArrayList<ShopGroup>(size);
                    for (int i = 0; i < size; i++) {
                        item = items.optJSONObject(i);
                        if (item != null) {
                            // A supplier group is added even when its GoodsArray is missing or
                            // empty; its goods list is then left unset.
                            ShopGroup shop = new ShopGroup();
                            shop.setShopId(item.optInt("SupplyId"));
                            shop.setShopLogo(item.optString("SupplyAddress"));
                            shop.setShopName(item.optString("SupplyName"));
                            array = item.optJSONArray("GoodsArray");
                            if (array != null && array.length() > 0) {
                                int size2 = array.length();
                                ArrayList<GoodsBean> goodsArray = new ArrayList<GoodsBean>(size2);
                                for (int j = 0; j < size2; j++) {
                                    JSONObject goodsItem = array.optJSONObject(j);
                                    if (goodsItem != null) {
                                        GoodsBean goods = new GoodsBean();
                                        goods.setId(goodsItem.optString("GoodsId"));
                                        goods.setProductId(goodsItem.optString("ProductId"));
                                        goods.setName(goodsItem.optString("GoodName"));
                                        goods.setImgUrl(goodsItem.optString("GoodsPicUrl"));
                                        // Is_del is kept as the goods status and store_nums as the
                                        // stock count. SalesPrice is the price and Amount the
                                        // quantity in the cart.
                                        goods.setStatus(goodsItem.optInt("Is_del"));
                                        goods.setPrice(goodsItem.optString("SalesPrice"));
                                        goods.setMarketPrice(goodsItem.optString("MarketPrice"));
                                        goods.setBuyNum(goodsItem.optInt("Amount"));
                                        goods.setProperties(goodsItem.optString("Properties"));
                                        goods.setStockCount(goodsItem.optInt("store_nums"));
                                        goodsArray.add(goods);
                                    }
                                }
                                shop.setGoods(goodsArray);
                            }
                            groups.add(shop);
                        }
                    }
                    response.setShopGroups(groups);
                }

                // Entries in InvalidCartArray carry no price or quantity, so those fields keep
                // their defaults.
                items = data.optJSONArray("InvalidCartArray");
                if (items != null && items.length() > 0) {
                    int size3 = items.length();
                    ArrayList<GoodsBean> goodsArray2 = new ArrayList<GoodsBean>(size3);
                    for (int i = 0; i < size3; i++) {
                        item = items.optJSONObject(i);
                        if (item != null) {
                            GoodsBean goods = new GoodsBean();
                            goods.setId(item.optString("GoodsId"));
                            goods.setName(item.optString("GoodName"));
                            goods.setImgUrl(item.optString("GoodsPicUrl"));
                            goods.setProductId(item.optString("ProductId"));
                            goods.setStockCount(item.optInt("store_nums"));
                            goods.setStatus(item.optInt("Is_del"));
                            goods.setProperties(item.optString("Properties"));
                            goodsArray2.add(goods);
                        }
                    }
                    response.setInvalidGoods(goodsArray2);
                }
            }
        }
        return response;
    }

    /**
     * Every entry writes into the same bean, so each object entry overwrites the previous one and
     * the last one wins. Share fields are written only when an entry has an adshare object, so
     * they can survive from an earlier entry. With two entries where only the first has adshare,
     * adid through adcontent come from the second entry and the share fields from the first. The
     * result is null when suspendArray is missing or empty.
     */
    public static ShippingAddressBean parseSuspendAds(JSONObject json) throws Exception {
        ShippingAddressBean ads = null;
        if (json != null && !json.isNull("Data")) {
            JSONObject data = json.optJSONObject("Data");
            JSONArray array = data.optJSONArray("suspendArray");
            if (array != null && array.length() > 0) {
                ads = new ShippingAddressBean();
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        // adid goes into the recipient name, adtype into the province, adimage
                        // into the phone and adcontent into the city. adshare fills the district,
                        // postcode, detail and street.
                        ads.setRecipientName(item.optString("adid"));
                        ads.setProvince(item.optString("adtype"));
                        ads.setPhone(item.optString("adimage"));
                        ads.setCity(item.optString("adcontent"));
                        JSONObject item2 = item.optJSONObject("adshare");
                        if (item2 != null) {
                            ads.setDistrict(item2.optString("sharer"));
                            ads.setPostcode(item2.optString("shareimage"));
                            ads.setDetail(item2.optString("sharetitle"));
                            ads.setStreet(item2.optString("sharecontent"));
                        }
                    }
                }
            }
        }
        return ads;
    }

    /**
     * Besides the paging numbers, clientNum is returned in pageSize. The item key is the
     * lower-case itemArray, unlike ItemArray in the other parsers. userName, userTel, regTime and
     * userHeadPic go into title, value, unit and note.
     */
    public static ApiResult<ArrayList<SpecBean>> parseClients(JSONObject json) throws Exception {
        ApiResult<ArrayList<SpecBean>> apiResults = null;
        if (json != null) {
            JSONObject data = json.optJSONObject("Data");
            if (data != null) {
                apiResults = new ApiResult<ArrayList<SpecBean>>();
                int index = data.optInt("Curpage");
                apiResults.code = index;
                int pageCount = data.optInt("pageNums");
                apiResults.pageNum = pageCount;
                int size = data.optInt("clientNum");
                apiResults.pageSize = size;

                JSONArray items = data.optJSONArray("itemArray");
                if (items != null) {
                    int count = items.length();
                    ArrayList<SpecBean> array = new ArrayList<SpecBean>(count);
                    for (int i = 0; i < count; i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            SpecBean order = new SpecBean();
                            String val = item.optString("userId");
                            // userId is parsed into the sort order only when it is non-empty, and
                            // an empty value leaves the default. A non-numeric value such as "u1"
                            // throws NumberFormatException out of the method.
                            if (!TextUtils.isEmpty(val)) {
                                order.setSortOrder(Integer.parseInt(val));//userId
                            }
                            order.setTitle(item.optString("userName"));
                            order.setValue(item.optString("userTel"));
                            order.setUnit(item.optString("regTime"));
                            order.setNote(item.optString("userHeadPic"));
                            array.add(order);
                        }
                    }
                    apiResults.data = array;
                }
            }
        }
        return apiResults;
    }

}
