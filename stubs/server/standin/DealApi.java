// Stand-in for the app's back end (a small working replacement that runs in the test JVM): deals with customers.
// Placing an order (a deal made of priced carts, with the customer's name, id card, phone and SMS code and the payout
// mode), a deal's detail, adding to it, deleting a device from it with a remark, finishing it, a customer's deals
// (query by phone), and the bank list of payout mode 5.
// Rules:
//   - orderSend takes carts of the store that are in no live order, have not failed the market check and are not
//     being rechecked; the payout mode must be one of the store's pay_type; modes 2-5 need the payee account,
//     mode 5 also a bank of the bank list; the customer's phone needs the SMS code last sent to it. With a deal_id
//     the devices join that deal while it is still being handled, and the deal takes the customer details sent;
//     then no code is needed when none is sent and the phone sent is the deal's own, or none is sent.
//   - A deal is "处理中" until orderDetailSubmit finishes it ("已完成"); its devices then wait to be shipped (ShipApi)
//     and the rewards rule of MoneyApi runs; the answer's type is 1 (open the lottery page at url) when that reward
//     wins the lottery draw, else 0. A finished deal cannot change.
//   - Deleting a device needs a remark; its cart can be ordered again, and a deal left without devices is dropped.
//   - A customer's deals are shown to an account once it gives the code last sent to that phone; later queries of the
//     same phone by that account pass with any code. Deals are paged 10 a page, newest first; page is the next
//     page, 0 after the last.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class DealApi {
    static final int QUERY_PAGE = 10;

    static void register(StandInServer server, State state) {
        server.route("POST", "/orders/orderSend", req -> {
            String problem = state.tokenProblem(req.s("admin_id"), req.s("token"));
            if (problem != null) {
                return fail("401", problem);
            }
            State.Account a = state.accounts.get(req.s("admin_id"));
            State.Store store = state.stores.get(a.storeId);
            if (!store.id.equals(req.s("store_id"))) {
                return fail("400", "门店信息有误");
            }
            List<String> cartIds = State.ids(req.s("cart_id"));
            if (cartIds.isEmpty()) {
                return fail("400", "请选择回收的机器");
            }
            for (String id : cartIds) {
                State.Cart c = state.carts.get(id);
                if (c == null || !c.storeId.equals(store.id)) {
                    return fail("400", "机器不存在");
                }
                if (c.orderId != null) {
                    return fail("400", c.model.type_name + "已下单");
                }
                if ("失败".equals(c.status) || "重验".equals(c.status)) {
                    return fail("400", c.model.type_name + "未通过验机");
                }
            }
            int mode = req.i("pay_mode");
            if (mode < 1 || mode > 5 || !State.ids(store.payType).contains(String.valueOf(mode))) {
                return fail("400", "门店不支持该收款方式");
            }
            if (empty(req.s("user_name"))) {
                return fail("400", "请输入姓名");
            }
            if (req.s("user_id_number") == null || req.s("user_id_number").trim().length() < 15) {
                return fail("400", "请输入正确的身份证号码");
            }
            if (mode != 1 && empty(req.s("pay_account"))) {
                return fail("400", "请填写收款账号");
            }
            if (mode == 5 && bank(state, req.s("pay_deposit")) == null) {
                return fail("400", "请选择开户银行");
            }
            State.Deal d = req.i("deal_id") > 0 ? state.deals.get(req.s("deal_id")) : null;
            String phone = empty(req.s("user_phone")) && d != null ? d.userPhone : req.s("user_phone");
            boolean checked = d != null && req.i("code") == 0 && phone.equals(d.userPhone);
            if (!checked && (!State.isPhone(phone) || !state.useSms(phone, req.s("code")))) {
                return fail("400", "验证码错误");
            }
            if (req.i("deal_id") > 0) {
                if (d == null || !d.storeId.equals(store.id)) {
                    return fail("400", "交易不存在");
                }
                if (d.finished) {
                    return fail("400", "交易已完成");
                }
            } else {
                d = new State.Deal();
                d.id = state.newId();
                d.sn = state.sn("JY", d.id);
                d.storeId = store.id;
                d.adminId = a.adminId;
                d.addTime = State.now();
                state.deals.put(d.id, d);
            }
            d.userName = req.s("user_name");
            d.userPhone = phone;
            d.userIdNumber = req.s("user_id_number");
            d.payMode = mode;
            d.payAccount = req.s("pay_account");
            d.payDeposit = req.s("pay_deposit");
            d.houseId = req.i("house_id");
            for (String id : cartIds) {
                State.Cart c = state.carts.get(id);
                if (empty(c.typeSnId) && !empty(req.s("type_sn_id"))) {
                    c.typeSnId = req.s("type_sn_id").trim();
                }
                state.addOrder(d, c);
            }
            return ok("下单成功", obj("deal_id", d.id));
        });

        server.route("POST", "/orders/orderAdd", req -> {
            String problem = state.tokenProblem(req.s("admin_id"), req.s("token"));
            if (problem != null) {
                return fail("401", problem);
            }
            State.Account a = state.accounts.get(req.s("admin_id"));
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null || !c.storeId.equals(a.storeId)) {
                return fail("400", "机器不存在");
            }
            if (empty(req.s("type_sn_id"))) {
                return fail("400", "请输入机器串号");
            }
            c.typeSnId = req.s("type_sn_id").trim();
            c.houseId = req.i("house_id");
            return ok("添加成功", null);
        });

        server.route("POST", "/orders/orderDetail", req -> {
            Object problem = dealProblem(state, req);
            if (problem != null) {
                return problem;
            }
            State.Deal d = state.deals.get(req.s("deal_id"));
            List<Object> orders = new ArrayList<>();
            for (State.Order o : liveOrders(state, d)) {
                State.Cart c = state.cartOf(o);
                List<String> msg = new ArrayList<>();
                for (Map.Entry<String, String> e : c.answers.entrySet()) {
                    msg.add(e.getKey() + "：" + e.getValue());
                }
                orders.add(obj("order_id", o.id, "order_sn", o.sn, "type_name", c.model.type_name,
                        "order_price", String.valueOf(c.price), "cate_id", c.model.category.cate_id,
                        "type_id", c.model.type_id, "msg", msg));
            }
            return ok("获取成功", obj("deal_id", d.id, "deal_sn", d.sn, "add_time", d.addTime,
                    "store_name", state.stores.get(d.storeId).name, "count_order", String.valueOf(orders.size()),
                    "count_price", String.valueOf(total(state, d)), "orders", orders));
        });

        server.route("POST", "/orders/orderDetailSubmit", req -> {
            Object problem = dealProblem(state, req);
            if (problem != null) {
                return problem;
            }
            State.Deal d = state.deals.get(req.s("deal_id"));
            if (d.finished) {
                return fail("400", "交易已完成");
            }
            if (liveOrders(state, d).isEmpty()) {
                return fail("400", "交易中没有机器");
            }
            d.finished = true;
            State.Reward r = MoneyApi.rewardFor(state, d);
            boolean lottery = r != null && r.price >= state.seed.reward_lottery_min;
            return ok("交易成功", obj("type", lottery ? 1 : 0, "msg", "交易成功",
                    "msgs", r == null ? "" : "获得奖励" + r.price + "元，可在奖励中心领取",
                    "url", lottery ? "https://api.shop.example/html/lottery" : ""));
        });

        server.route("POST", "/orders/orderDelete", req -> {
            Object problem = dealProblem(state, req);
            if (problem != null) {
                return problem;
            }
            State.Deal d = state.deals.get(req.s("deal_id"));
            State.Order o = state.orders.get(req.s("order_id"));
            if (o == null || o.deleted || !o.dealId.equals(d.id)) {
                return fail("400", "订单不存在");
            }
            if (d.finished) {
                return fail("400", "交易已完成，不能删除");
            }
            if (empty(req.s("remark"))) {
                return fail("400", "请填写删除原因");
            }
            o.deleted = true;
            o.remark = req.s("remark");
            state.cartOf(o).orderId = null;
            if (liveOrders(state, d).isEmpty()) {
                state.deals.remove(d.id);
            }
            return ok("删除成功", null);
        });

        server.routePrefix("POST", "/orders/queryOrder", req -> {
            String adminId = req.s("admin_id");
            String problem = state.tokenProblem(adminId, req.s("token"));
            if (problem != null) {
                return fail("401", problem);
            }
            String mobile = req.s("mobile");
            if (!State.isPhone(mobile)) {
                return fail("400", "手机号码格式不正确");
            }
            String key = adminId + "|" + mobile;
            if (!state.verifiedQueries.contains(key)) {
                if (!state.useSms(mobile, req.s("code"))) {
                    return fail("400", "验证码错误");
                }
                state.verifiedQueries.add(key);
            }
            String storeId = state.accounts.get(adminId).storeId;
            List<State.Deal> found = new ArrayList<>();
            for (State.Deal d : state.deals.values()) {
                if (d.storeId.equals(storeId) && mobile.equals(d.userPhone)) {
                    found.add(d);
                }
            }
            return ok("获取成功", dealPage(state, found, req.i("p")));
        });

        server.route("GET", "/Pay/getPayBank", req -> ok("获取成功", state.seed.banks));
    }

    /** MyOrderDataBean.DataBean: page p (from 1) of the deals, newest first, split all / handle / accomplish. */
    static Map<String, Object> dealPage(State state, List<State.Deal> deals, int p) {
        List<State.Deal> sorted = new ArrayList<>(deals);
        Collections.reverse(sorted);
        List<Object> all = new ArrayList<>();
        List<Object> handle = new ArrayList<>();
        List<Object> accomplish = new ArrayList<>();
        List<State.Deal> handling = new ArrayList<>();
        List<State.Deal> done = new ArrayList<>();
        for (State.Deal d : sorted) {
            (d.finished ? done : handling).add(d);
        }
        int page = Math.max(1, p);
        int from = (page - 1) * QUERY_PAGE;
        boolean more = false;
        for (Object[] pair : new Object[][]{{sorted, all}, {handling, handle}, {done, accomplish}}) {
            @SuppressWarnings("unchecked") List<State.Deal> src = (List<State.Deal>) pair[0];
            @SuppressWarnings("unchecked") List<Object> dst = (List<Object>) pair[1];
            for (int i = from; i < Math.min(src.size(), from + QUERY_PAGE); i++) {
                State.Deal d = src.get(i);
                List<Object> goods = new ArrayList<>();
                for (State.Order o : liveOrders(state, d)) {
                    State.Cart c = state.cartOf(o);
                    goods.add(obj("type_name", c.model.type_name, "order_price", String.valueOf(c.price)));
                }
                dst.add(obj("deal_id", d.id, "deal_sn", d.sn, "add_time", d.addTime,
                        "state", d.finished ? "已完成" : "处理中", "goods", goods));
            }
            more |= src.size() > from + QUERY_PAGE;
        }
        return obj("page", more ? page + 1 : 0, "all", all, "handle", handle, "accomplish", accomplish);
    }

    static List<State.Order> liveOrders(State state, State.Deal d) {
        List<State.Order> out = new ArrayList<>();
        for (String id : d.orderIds) {
            State.Order o = state.orders.get(id);
            if (!o.deleted) {
                out.add(o);
            }
        }
        return out;
    }

    static int total(State state, State.Deal d) {
        int sum = 0;
        for (State.Order o : liveOrders(state, d)) {
            sum += state.cartOf(o).price;
        }
        return sum;
    }

    static Map<String, String> bank(State state, String key) {
        for (Map<String, String> b : state.seed.banks) {
            if (b.get("bank_key").equals(key)) {
                return b;
            }
        }
        return null;
    }

    /** Token, then the deal of deal_id in the account's store; null when both are right. */
    private static Object dealProblem(State state, Request req) {
        String problem = state.tokenProblem(req.s("admin_id"), req.s("token"));
        if (problem != null) {
            return fail("401", problem);
        }
        State.Deal d = state.deals.get(req.s("deal_id"));
        if (d == null || !d.storeId.equals(state.accounts.get(req.s("admin_id")).storeId)) {
            return fail("400", "交易不存在");
        }
        return null;
    }
}
