/*
 * Builds requests for the goods catalogue, shelf management and shopping cart. Each method fills a
 * RequestParams and passes it, with a fixed endpoint URL and the caller's ResponseCallback, to the
 * inherited post. Most calls send UserPrefs.getKey() as Key. getGoodsList and searchGoods send the
 * given projectId as Key instead, getGoodsImages and getBabyShopping send a caller-supplied token,
 * and downGoodsWithoutKey sends no Key at all. getGoodsList and searchGoods share one mapping from
 * a numeric sort code to type and order parameters. The class declares only constant URLs, so it
 * keeps no per-call state of its own.
 */
package com.mideto.weishangmother.api;

import android.text.TextUtils;
import com.mideto.weishangmother.http.RequestParams;
import com.mideto.weishangmother.util.UserPrefs;

public class GoodsApi extends BaseApi {

    /**
     * Every URL constant here points at the same script and controller and differs only in its
     * method query value.
     */
    protected static final String URL_GOODS_RECOMMENDED = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsrecommend";
    protected static final String URL_GOODS_MANAGED = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsManage";
    /**
     * This holds the same string as URL_GOODS_DELETE_BY_GOODS_ID. deleteGoodsById and deleteGoods
     * therefore reach one endpoint, and they differ only in sending id or goods_id.
     */
    protected static final String URL_GOODS_DELETE_BY_ID = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsDel";
    protected static final String URL_GOODS_DELETE_BY_GOODS_ID = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsDel";
    /**
     * Shared by downGoods and downGoodsWithoutKey, which differ only in whether Key is sent.
     */
    protected static final String URL_GOODS_DOWN_BY_GOODS_ID = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsDown";
    protected static final String URL_GOODS_ONSHELF = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsShelves";

    protected static final String URL_SETTLE_CART = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=settleCart";

    protected static final String URL_ADD_CART = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=addCart";

    protected static final String URL_GET_CART = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getCart";

    protected static final String URL_MODIFY_CART = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=modifyCart";

    protected static final String URL_DELETE_FROM_CART = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=delCart";

    protected static final String URL_GET_GOODS_IMAGES = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getGoodsImgs";

    protected static final String URL_GET_BABY_SHOPPING = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getBabyShoping";

    protected static final String URL_GET_DETAIL = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getGoodsDetail";

    protected static final String URL_GET_LIST = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsList";

    protected static final String URL_GET_SEARCH = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=goodsSearch";

    protected static final String URL_GET_GOODS_INFO = "http://www.mall.example/index.php?"
            + "controller=appwsapi&action=index&method=getGoodsInfo";

    /**
     * Page values go out unchanged as the strings pageNum and pageCount, so their format is set by
     * the caller. For example, pageNo "2" with pageSize "20" sends pageNum=2 and pageCount=20.
     */
    public void getRecommendedGoods(String searchType, String pageNo,
                                    String pageSize, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("SearchType", searchType).put("pageNum", pageNo)
                .put("pageCount", pageSize);
        post(URL_GOODS_RECOMMENDED, params, responseCallback);
    }

    /**
     * Sends exactly the same four parameters as getRecommendedGoods and differs only in the URL.
     */
    public void getManagedGoods(String searchType, String pageNo,
                                String pageSize, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams().put("Key", UserPrefs.getKey())
                .put("SearchType", searchType).put("pageNum", pageNo)
                .put("pageCount", pageSize);
        post(URL_GOODS_MANAGED, params, responseCallback);
    }

    /**
     * Identifies the goods by the parameter id, while deleteGoods uses goods_id on the same
     * endpoint.
     */
    public void deleteGoodsById(String id, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("id", id);
        post(URL_GOODS_DELETE_BY_ID, params, responseCallback);
    }

    public void deleteGoods(String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("goods_id", goodsId);
        post(URL_GOODS_DELETE_BY_GOODS_ID, params, responseCallback);
    }

    public void downGoods(String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("goods_id", goodsId);
        post(URL_GOODS_DOWN_BY_GOODS_ID, params, responseCallback);
    }

    /**
     * Sends the same Key and goods_id pair as downGoods, but to the goodsShelves method.
     */
    public void putGoodsOnShelf(String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("goods_id", goodsId);
        post(URL_GOODS_ONSHELF, params, responseCallback);
    }

    /**
     * Sends only goods_id, so the request carries no key from UserPrefs.
     */
    public void downGoodsWithoutKey(String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("goods_id", goodsId);
        post(URL_GOODS_DOWN_BY_GOODS_ID, params, responseCallback);
    }

    /**
     * The key comes from the token argument rather than UserPrefs, so the caller decides which key
     * is sent.
     */
    public void getGoodsImages(String token, String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", token);
        params.put("GoodsId", goodsId);
        post(URL_GET_GOODS_IMAGES, params, responseCallback);
    }

    public void getBabyShopping(String token, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", token);
        post(URL_GET_BABY_SHOPPING, params, responseCallback);
    }

    /**
     * Here projectId, not the stored user key, is sent as Key. pageNum and pageCount pass through
     * as given. The sort string is then turned into type and order, and needStock becomes ishave.
     */
    public void getGoodsList(boolean needStock, String sort, String projectId, String detailId,
                             String pageNum, String pageCount, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", projectId);
        // detailId is left out entirely when it is null or empty, rather than being sent as a
        // blank value.
        if (!TextUtils.isEmpty(detailId)) {
            params.put("detailId", detailId);
        }
        params.put("pageNum", pageNum);
        params.put("pageCount", pageCount);
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric sort, so
        // the request is never posted in that case. Code 0 maps to type 2 with price, 1 to type 1
        // with price, 2 to type 2 with sale, and 3 to type 1 with sale. For example, sort "2"
        // sends type=2 and order=sale.
        switch (Integer.parseInt(sort)) {
            case 0:
                params.put("type", "2");
                params.put("order", "price");
                break;
            case 1:
                params.put("type", "1");
                params.put("order", "price");
                break;
            case 2:
                params.put("type", "2");
                params.put("order", "sale");
                break;
            case 3:
                params.put("type", "1");
                params.put("order", "sale");
                break;
            // Any other number, such as "7" or "-1", falls back to the same pair as code 3, type 1
            // with sale.
            default:
                params.put("type", "1");
                params.put("order", "sale");
                break;
        }
        // ishave is always sent: "1" when stock is required and "0" otherwise.
        if (needStock) {
            params.put("ishave", "1");
        } else {
            params.put("ishave", "0");
        }
        post(URL_GET_LIST, params, responseCallback);
    }

    /**
     * Mirrors getGoodsList, except that keyWords is always put and there is no detailId. A change
     * to the sort mapping in one method has to be repeated in the other to keep the two lists
     * ordered alike.
     */
    public void searchGoods(boolean needStock, String sort, String projectId, String keywords,
                            String pageNum, String pageCount, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", projectId);
        params.put("keyWords", keywords);
        params.put("pageNum", pageNum);
        params.put("pageCount", pageCount);
        // Same NumberFormatException risk and the same code-to-type/order table as in
        // getGoodsList.
        switch (Integer.parseInt(sort)) {
            case 0:
                params.put("type", "2");
                params.put("order", "price");
                break;
            case 1:
                params.put("type", "1");
                params.put("order", "price");
                break;
            case 2:
                params.put("type", "2");
                params.put("order", "sale");
                break;
            case 3:
                params.put("type", "1");
                params.put("order", "sale");
                break;
            default:
                params.put("type", "1");
                params.put("order", "sale");
                break;
        }
        if (needStock) {
            params.put("ishave", "1");
        } else {
            params.put("ishave", "0");
        }
        post(URL_GET_SEARCH, params, responseCallback);
    }

    /**
     * The goods id is sent under goodsId, in lower camel case, whereas the image and cart calls
     * use GoodsId.
     */
    public void getGoodsDetail(String goodsId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("goodsId", goodsId);
        post(URL_GET_DETAIL, params, responseCallback);
    }

    public void getCart(ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        post(URL_GET_CART, params, responseCallback);
    }

    /**
     * The caller's stockId is sent as ProductId and number as Amount. Both are strings, so the
     * caller formats the quantity, for example "3".
     */
    public void addToCart(String goodsId, String stockId, String number, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("GoodsId", goodsId);
        params.put("ProductId", stockId);
        params.put("Amount", number);
        post(URL_ADD_CART, params, responseCallback);
    }

    /**
     * GoodsState goes through put, while GoodsId and ProductId are added with add instead of put.
     */
    public void removeFromCart(String goodsId, String productId, String state, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("GoodsState", state);
        params.add("GoodsId", goodsId);
        params.add("ProductId", productId);
        post(URL_DELETE_FROM_CART, params, responseCallback);
    }

    /**
     * Uses the same GoodsId and ProductId naming as addToCart, adds a Num quantity, and forwards
     * type unchanged.
     */
    public void modifyCart(String type, String goodsId, String stockId, String num, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("GoodsId", goodsId);
        params.put("ProductId", stockId);
        params.put("Num", num);
        params.put("type", type);
        post(URL_MODIFY_CART, params, responseCallback);
    }

    /**
     * The caller's addressId is sent as ReceiverInfoId, the same name submitOrders uses for the
     * delivery address.
     */
    public void getGoodsInfo(String addressId, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("ReceiverInfoId", addressId);
        post(URL_GET_GOODS_INFO, params, responseCallback);
    }

    /**
     * cartIdsStr is sent as one GoodsIdArray string, and amount as TotalPrice. Joining or
     * serialising the ids is left to the caller.
     */
    public void settleCart(String cartIdsStr, String amount, ResponseCallback responseCallback) {
        RequestParams params = new RequestParams();
        params.put("Key", UserPrefs.getKey());
        params.put("GoodsIdArray", cartIdsStr);
        params.put("TotalPrice", amount);
        post(URL_SETTLE_CART, params, responseCallback);
    }

}
