// Stand-in for the app's back end (a small working replacement that runs in the test JVM): the store's own orders
// and shipping them. All orders, orders waiting to be shipped, shipments (courier pick-up or self-send with the
// courier and tracking number), adding orders to a shipment or taking them out, and refreshing a shipment's state.
// Rules:
//   - All orders: every device of the store's deals, newest deal first, with its shipping state (未发货, 已发货 once
//     a shipment holds it, 已收货 once that shipment is received) and its stock state (处理中 while the deal is
//     handled, 已完成 once finished, 已入库 once received).
//   - A device waits to be shipped once its deal is finished (DealApi) and until a shipment holds it (see the store
//     lock in StoreApi). Shipping or adding takes only such devices of the store, at least one, else it is refused.
//   - A self-send shipment (mode "1") needs a courier of the list and a tracking number and starts "已发货"; a
//     courier pick-up (mode "0", or wlAddOrders without a shipment id) needs the store's courier (its address) and
//     starts "待取件". Each refresh (refashWlOrder) moves it one step: 待取件 -> 已发货 (a tracking number is given)
//     -> 已收货 (every device received, stocked); a received shipment cannot be refreshed.
//   - Devices can be added to or taken out of a shipment until it is received; a shipment left empty is dropped and
//     devices taken out wait again.
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class ShipApi {

    static void register(StandInServer server, State state) {
        server.route("POST", "/orders/getMyOrder", req -> {
            String storeId = req.s("store_id");
            if (!state.stores.containsKey(storeId)) {
                return fail("400", "门店不存在");
            }
            List<State.Deal> deals = new ArrayList<>();
            for (State.Deal d : state.deals.values()) {
                if (d.storeId.equals(storeId)) {
                    deals.add(d);
                }
            }
            List<Object> list = new ArrayList<>();
            int sum = 0;
            Collections.reverse(deals);
            for (State.Deal d : deals) {
                for (State.Order o : DealApi.liveOrders(state, d)) {
                    State.Cart c = state.cartOf(o);
                    State.Shipment s = o.shipmentId == null ? null : state.shipments.get(o.shipmentId);
                    boolean received = s != null && "已收货".equals(s.stauts);
                    list.add(obj("order_sn", o.sn, "type_name", c.model.type_name, "add_time", o.addTime,
                            "order_price", String.valueOf(c.price), "user_name", d.userName,
                            "wuliu_status", s == null ? "未发货" : received ? "已收货" : "已发货",
                            "order_state", !d.finished ? "处理中" : received ? "已入库" : "已完成"));
                    sum += c.price;
                }
            }
            return ok("获取成功", obj("count", String.valueOf(list.size()), "count_price", String.valueOf(sum), "list", list));
        });

        server.route("POST", "/Wuliu/getMyWaitOrder", req -> {
            List<Object> list = new ArrayList<>();
            int sum = 0;
            for (State.Order o : state.waitingOrders(String.valueOf(req.s("store_id")))) {
                State.Cart c = state.cartOf(o);
                list.add(orderRow(state, o));
                sum += c.price;
            }
            return ok("获取成功", obj("count", String.valueOf(list.size()), "count_price", String.valueOf(sum), "list", list));
        });

        server.route("POST", "/Wuliu/sendSdFh", req -> {
            State.Store store = state.stores.get(req.s("store_id"));
            if (store == null) {
                return fail("400", "门店不存在");
            }
            List<State.Order> picked = waiting(state, store, State.ids(req.s("order_id")));
            if (picked == null) {
                return fail("400", "请选择待发货的订单");
            }
            State.Shipment s;
            if ("1".equals(req.s("mode"))) {
                String company = state.courierName(String.valueOf(req.s("company")));
                if (company.isEmpty()) {
                    return fail("400", "请选择快递公司");
                }
                if (empty(req.s("code"))) {
                    return fail("400", "请填写快递单号");
                }
                s = newShipment(state, store, company, "已发货");
                s.kuaidiSn = req.s("code").trim();
            } else {
                if (state.courierName(store.wl).isEmpty()) {
                    return fail("400", "门店未设置物流公司");
                }
                s = newShipment(state, store, state.courierName(store.wl), "待取件");
            }
            for (State.Order o : picked) {
                o.shipmentId = s.id;
                s.orderIds.add(o.id);
            }
            return ok("发货成功", null);
        });

        server.route("POST", "/Wuliu/wlAddOrders", req -> {
            State.Store store = state.stores.get(req.s("store_id"));
            if (store == null) {
                return fail("400", "门店不存在");
            }
            List<String> ids = new ArrayList<>();
            if (req.json != null && req.json.has("order_id") && req.json.get("order_id").isJsonArray()) {
                for (JsonElement e : req.json.getAsJsonArray("order_id")) {
                    ids.add(e.getAsString());
                }
            }
            List<State.Order> picked = waiting(state, store, ids);
            if (picked == null) {
                return fail("400", "请选择待发货的订单");
            }
            State.Shipment s;
            if (empty(req.s("id"))) {
                if (state.courierName(store.wl).isEmpty()) {
                    return fail("400", "门店未设置物流公司");
                }
                s = newShipment(state, store, state.courierName(store.wl), "待取件");
            } else {
                s = state.shipments.get(req.s("id"));
                if (s == null || !s.storeId.equals(store.id)) {
                    return fail("400", "物流单不存在");
                }
                if ("已收货".equals(s.stauts)) {
                    return fail("400", "物流单已签收，不能添加");
                }
            }
            for (State.Order o : picked) {
                o.shipmentId = s.id;
                s.orderIds.add(o.id);
            }
            return ok("添加成功", null);
        });

        server.route("POST", "/Wuliu/refashWlOrder", req -> {
            State.Shipment s = state.shipments.get(req.s("id"));
            if (s == null) {
                return fail("400", "物流单不存在");
            }
            if ("待取件".equals(s.stauts)) {
                s.stauts = "已发货";
                s.kuaidiSn = String.format("%012d", Long.parseLong(s.id) * 7919L);
            } else if ("已发货".equals(s.stauts)) {
                s.stauts = "已收货";
                s.getTime = State.nowText();
            } else {
                return fail("400", "物流单已签收");
            }
            return ok("物流状态已更新：" + s.stauts, null);
        });

        server.route("POST", "/Wuliu/updateWlOrders", req -> {
            State.Shipment s = state.shipments.get(req.s("id"));
            if (s == null || !s.storeId.equals(req.s("store_id"))) {
                return fail("400", "物流单不存在");
            }
            List<String> ids = State.ids(req.s("order_id"));
            if (ids.isEmpty()) {
                return ok("物流单未修改", null);
            }
            if ("已收货".equals(s.stauts)) {
                return fail("400", "物流单已签收，不能修改");
            }
            if (!s.orderIds.containsAll(ids)) {
                return fail("400", "订单不在该物流单中");
            }
            for (String id : ids) {
                s.orderIds.remove(id);
                state.orders.get(id).shipmentId = null;
            }
            if (s.orderIds.isEmpty()) {
                state.shipments.remove(s.id);
            }
            return ok("修改成功", null);
        });

        server.route("POST", "/Wuliu/getMyWlOrder", req -> {
            List<Object> list = new ArrayList<>();
            List<State.Shipment> mine = new ArrayList<>();
            for (State.Shipment s : state.shipments.values()) {
                if (s.storeId.equals(req.s("store_id"))) {
                    mine.add(s);
                }
            }
            Collections.reverse(mine);
            for (State.Shipment s : mine) {
                boolean received = "已收货".equals(s.stauts);
                List<Object> orders = new ArrayList<>();
                for (String id : s.orderIds) {
                    orders.add(orderRow(state, state.orders.get(id)));
                }
                list.add(obj("id", s.id, "wuliu_sn", s.sn, "count", String.valueOf(s.orderIds.size()),
                        "shou_count", String.valueOf(received ? s.orderIds.size() : 0), "gongsi", s.company,
                        "send_time", s.sendTime, "get_time", s.getTime == null ? "" : s.getTime, "wuliu_stauts", s.stauts,
                        "kuaidi_sn", s.kuaidiSn == null ? "" : s.kuaidiSn, "is_biu", received ? "0" : "1",
                        "is_show", received ? 1 : 0, "is_del", received ? 0 : 1, "order_list", orders));
            }
            return ok("获取成功", obj("count", String.valueOf(list.size()), "list", list));
        });
    }

    private static State.Shipment newShipment(State state, State.Store store, String company, String stauts) {
        State.Shipment s = new State.Shipment();
        s.id = state.newId();
        s.sn = state.sn("WL", s.id);
        s.storeId = store.id;
        s.company = company;
        s.stauts = stauts;
        s.sendTime = State.nowText();
        state.shipments.put(s.id, s);
        return s;
    }

    /** The orders of ids when each waits to be shipped by the store; null when one does not or ids is empty. */
    private static List<State.Order> waiting(State state, State.Store store, List<String> ids) {
        List<State.Order> waiting = state.waitingOrders(store.id);
        List<State.Order> picked = new ArrayList<>();
        for (String id : ids) {
            State.Order o = state.orders.get(id);
            if (o == null || !waiting.contains(o)) {
                return null;
            }
            picked.add(o);
        }
        return picked.isEmpty() ? null : picked;
    }

    private static Object orderRow(State state, State.Order o) {
        State.Cart c = state.cartOf(o);
        return obj("order_id", o.id, "order_sn", o.sn, "type_name", c.model.type_name,
                "order_price", String.valueOf(c.price), "add_time", o.addTime);
    }
}
