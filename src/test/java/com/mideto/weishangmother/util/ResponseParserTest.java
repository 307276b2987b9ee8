/*
 * Feeds ResponseParser JSON envelopes built by answer and checks the beans it returns. It covers
 * paged goods lists, carts grouped by shop with a separate list of invalid goods, and user info
 * whose missing fields get defaults. Missing or empty data yields null where the tests expect it.
 */
package com.mideto.weishangmother.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mideto.weishangmother.bean.ApiResult;
import com.mideto.weishangmother.bean.CartInfo;
import com.mideto.weishangmother.bean.GoodsBean;
import com.mideto.weishangmother.bean.ShopGroup;
import com.mideto.weishangmother.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    /**
     * Wraps the given Data text in a success envelope with ResultCode "0", as the parser expects.
     */
    private static JSONObject answer(String data) throws Exception {
        return new JSONObject("{\"ResultCode\":\"0\",\"Msg\":\"ok\",\"Data\":" + data + "}");
    }

    @Test
    public void pagedListKeepsPagesAndCurrentPage() throws Exception {
        ApiResult<ArrayList<GoodsBean>> page = ResponseParser.parseProductPage(answer(
                "{\"pageNums\":3,\"Curpage\":2,\"ItemArray\":[{\"GoodsId\":\"7\",\"GoodsName\":\"茶\",\"MarketPrice\":\"9.90\"},"
                + "{\"GoodsId\":\"8\",\"GoodsName\":\"杯\"}]}"));
        // pageNums becomes pageNum, and Curpage is kept in code, so code holds the current page
        // (2), not a result code.
        assertEquals(3, page.pageNum);
        assertEquals(2, page.code);
        assertEquals(2, page.data.size());
        assertEquals("7", page.data.get(0).getId());
        // The second item has no MarketPrice, so only the first item's price is checked.
        assertEquals("9.90", page.data.get(0).getPrice());
        assertEquals("杯", page.data.get(1).getName());

        // Without an ItemArray, data is null rather than an empty list.
        ApiResult<ArrayList<GoodsBean>> empty = ResponseParser.parseProductPage(answer("{\"pageNums\":0,\"Curpage\":1}"));
        assertNull(empty.data);
    }

    @Test
    public void cartHoldsShopsWithTheirGoodsAndInvalidGoods() throws Exception {
        CartInfo cart = ResponseParser.parseCart(answer("{\"Amount\":3,\"CartItemArray\":["
                + "{\"SupplyId\":5,\"SupplyName\":\"甲店\",\"GoodsArray\":["
                + "{\"GoodsId\":\"1\",\"ProductId\":\"11\",\"GoodName\":\"A\",\"SalesPrice\":\"2.50\",\"Amount\":2},"
                + "{\"GoodsId\":\"2\",\"ProductId\":\"12\",\"GoodName\":\"B\",\"SalesPrice\":\"1.00\",\"Amount\":1}]},"
                + "{\"SupplyId\":6,\"SupplyName\":\"乙店\"}],"
                + "\"InvalidCartArray\":[{\"GoodsId\":\"3\",\"GoodName\":\"C\",\"Is_del\":1}]}"));
        // The cart's top-level Amount of 3 is the goods count, matching 2 of A plus 1 of B.
        assertEquals(3, cart.getGoodsCount());
        ShopGroup shop = cart.getShopGroups().get(0);
        assertEquals(5, shop.getShopId());
        assertEquals(2, shop.getGoods().size());
        assertEquals("12", shop.getGoods().get(1).getProductId());
        assertEquals(2, shop.getGoods().get(0).getBuyNum());
        // A shop with no GoodsArray keeps null goods.
        assertNull(cart.getShopGroups().get(1).getGoods());
        assertEquals("C", cart.getInvalidGoods().get(0).getName());
        // Is_del is read into the invalid item's status.
        assertEquals(1, cart.getInvalidGoods().get(0).getStatus());
    }

    @Test
    public void missingFieldsFallBackAndMissingDataGivesNull() throws Exception {
        UserInfo user = ResponseParser.parseUser(answer("{\"Key\":\"k1\",\"PrivateKey\":\"p1\"}"));
        assertEquals("k1", user.getKey());
        assertEquals("p1", user.getPrivateKey());
        // A missing UserName becomes "", and a missing status becomes 0.
        assertEquals("", user.getUserName());
        assertEquals(0, user.getStatus());
        // An envelope without Data parses to null.
        assertNull(ResponseParser.parseUser(new JSONObject("{\"ResultCode\":\"1\",\"Msg\":\"失败\"}")));
        // Empty Data still gives a cart, but with null shop groups.
        assertTrue(ResponseParser.parseCart(answer("{}")).getShopGroups() == null);
    }
}
