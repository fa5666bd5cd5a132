package com.sollerel.ehuigou.oldDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.db.OrderListDao;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleBean;
import com.sollerel.ehuigou.oldDB.simpleDB.SimpleStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The local stores that pricing, the buy-back cart and the photo screens rest on, on their real schemas: asco
 * (asco.sql through DBManager: Orders by SubmitPhoneMsg, PhoneStatus by BitStatus), simpletwo (SimpleStatus), and
 * the ORMLite store behind BaseApplication (the user by UserDao, the order list by OrderListDao).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    private final BaseApplication app = BaseApplication.getInstance();

    static OrderListBean line(String name, int price, String cartId, boolean canAdd) {
        OrderListBean b = new OrderListBean();
        b.setName(name);
        b.setPrice(price);
        b.setCart_id(cartId);
        b.setSkulist("{key='外观成色', value='轻微划痕'}");
        b.setCanAdd(canAdd);
        return b;
    }

    static List<String> cartIds(List<OrderListBean> rows) {
        List<String> out = new ArrayList<>();
        for (OrderListBean b : rows) {
            out.add(b.getCart_id() + ":" + b.getStringCode() + ":" + b.isCanAdd());
        }
        return out;
    }

    /** Buy-back lines: the newest is last, each read back as written; serial, flag and delete act on one cart id. */
    @Test
    public void buyBackLinesInAsco() {
        SubmitPhoneMsg orders = new SubmitPhoneMsg(app);
        assertTrue(orders.getMoreList().isEmpty());
        assertTrue(orders.insertOrder(line("iPhone 7", 2340, "7", true)));
        assertTrue(orders.insertOrder(line("红米 Note 4", 400, "8", false)));
        OrderListBean last = orders.getMoreList().get(1);
        assertEquals("红米 Note 4 400 {key='外观成色', value='轻微划痕'}", last.getName() + " " + last.getPrice() + " " + last.getSkulist());
        assertEquals(List.of("7:null:true", "8:null:false"), cartIds(orders.getMoreList()));

        assertEquals(1, orders.updateDbFromCardId("7", "356789012345678"));
        assertEquals(1, orders.updateDbFromIsCanAdd("7", "false"));
        assertEquals(List.of("7:356789012345678:false", "8:null:false"), cartIds(orders.getMoreList()));

        assertEquals(1, orders.deleteOrderByCartId("8"));
        assertEquals(0, orders.deleteOrderByCartId("8"));
        assertEquals(List.of("7:356789012345678:false"), cartIds(orders.getMoreList()));
        orders.deleteOrder();
        assertTrue(orders.getMoreList().isEmpty());
    }

    static BitBean photo(String flag, String position, String path) {
        BitBean b = new BitBean();
        b.setFlag(flag);
        b.setPosition(position);
        b.setPath(path);
        b.setNext("2");
        return b;
    }

    /** Detection photo slots in asco.PhoneStatus: kept per item (Flag) and slot (Position). */
    @Test
    public void detectionPhotoSlotsInAsco() {
        BitStatus slots = new BitStatus(app);
        assertTrue(slots.insertPhoneCheckItem(photo("1", "0", "/a.jpg")));
        assertTrue(slots.insertPhoneCheckItem(photo("1", "1", "/b.jpg")));
        assertTrue(slots.insertPhoneCheckItem(photo("2", "0", "/c.jpg")));
        assertEquals(2, slots.getPhoneInfoList("1").size());
        assertTrue(slots.getPhoneInfoList("3").isEmpty());
        assertEquals("/b.jpg", slots.getPhoneItem("1", "1").getPath());
        assertNull(slots.getPhoneItem("2", "1"));

        assertEquals(1, slots.updateDbFromActivity("1", "0", "/a2.jpg"));
        assertEquals(0, slots.updateDbFromActivity("3", "0", "/x.jpg"));
        assertEquals("/a2.jpg", slots.getPhoneItem("1", "0").getPath());
        assertEquals("/c.jpg", slots.getPhoneItem("2", "0").getPath());
        assertEquals(3, slots.getMoreList().size());
        slots.deletePhoneStatus();
        assertTrue(slots.getMoreList().isEmpty());
    }

    /** Buy-back photos in simpletwo: one row per position, a retake replaces the path, a cancel empties it. */
    @Test
    public void buyBackPhotosInSimpletwo() {
        SimpleStatus photos = new SimpleStatus(app);
        assertNull(photos.isHaveDataFromPosition("0"));
        for (String[] p : new String[][]{{"1", "/b.jpg"}, {"0", "/a.jpg"}}) {
            SimpleBean b = new SimpleBean();
            b.setPosition(p[0]);
            b.setPath(p[1]);
            assertTrue(photos.insertPhoneCheckItem(b));
        }
        assertEquals(1, photos.updateDbFromPosition("1", "/b2.jpg"));
        assertEquals(1, photos.updateDbFromPosition("0", ""));
        assertEquals("/b2.jpg", photos.isHaveDataFromPosition("1").getPath());
        assertEquals("", photos.isHaveDataFromPosition("0").getPath());
        assertEquals(2, photos.getMoreList().size());
        photos.deletePhoneStatus();
        assertTrue(photos.getMoreList().isEmpty());
    }

    /** The logged-in user: one kept, replaced by the next login, changed in place, gone on a fresh install. */
    @Test
    public void userBehindBaseApplication() {
        assertNull(app.getCurrentUser());
        Gson gson = new Gson();
        app.setUser(gson.fromJson("{admin_id:'101',store_id:'1',is_set_alipay:'0'}", UserBean.UserEntity.class));
        app.setUser(gson.fromJson("{admin_id:'102',store_id:'2',is_set_alipay:'0'}", UserBean.UserEntity.class));
        UserBean.UserEntity user = app.getCurrentUser();
        assertEquals("102 2", user.getAdmin_id() + " " + user.getStore_id());
        user.setIs_set_alipay("13800000002");
        app.updateUser(user);
        assertEquals("13800000002", app.getCurrentUser().getIs_set_alipay());
        assertEquals("102", app.getCurrentUser().getAdmin_id());
    }

    /** The ORMLite order list: null while empty; lines updated, deleted by id and cleared. */
    @Test
    public void orderListBehindBaseApplication() {
        assertNull(app.getList());
        app.clearOrder();
        OrderListDao dao = new OrderListDao(app);
        dao.add(line("iPhone 7", 2340, "7", false));
        dao.add(line("华为 P10", 900, "9", false));
        OrderListBean first = app.getList().get(0);
        first.setCanAdd(true);
        first.setStringCode("356789012345678");
        app.updateOrder(first);
        assertEquals(List.of("7:356789012345678:true", "9:null:false"), cartIds(app.getList()));
        app.delete(first.getId());
        assertEquals(List.of("9:null:false"), cartIds(app.getList()));
        app.clearOrder();
        assertNull(app.getList());
    }
}
