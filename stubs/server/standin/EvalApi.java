// Stand-in for the app's back end (a small working replacement that runs in the test JVM): pricing a device and the
// buy-back cart. Models by category, search, the condition questions of a model (laptops: configuration too), the
// price, help texts, photo uploads, a cart's photos and serial, handing carts in, the checked carts (market tab),
// a cart's check result, rechecks and retaken photos.
// Rules:
//   - Questions: a single-choice group (is_multi "0") gives its options a congtion_id, a multi-choice group a
//     right_id; the app sends them back in leftstr and rightstr. Every group must be answered (a single-choice group
//     once), and a laptop needs one option of each configuration group.
//   - Price = (top price + what the chosen configuration adds) x (1 - off) for each chosen option, rounded, then
//     minus each chosen option's amount; never below 0. Each pricing makes a new cart; pricing an order of a deal
//     again (order_id) re-prices that order's cart in place.
//   - is_ce "1" (photos of the device wanted) when the price is photo_min_price (seed) or more, else "0".
//   - Cart check: carts are checked when handed in (sendJhCartsLogs) and again when failed photos are retaken
//     (sendJhFailMsg). A cart without photos wanted (is_ce "0") passes ("已验"). Otherwise each photo item needs an
//     uploaded JPEG or PNG of at least 200x200 pixels; a cart with any item short of that fails ("失败") with a remark
//     naming those items. A recheck request (sendJhAfresh, for a passed cart) puts the cart in "重验"; the recheck is
//     done when the cart's result is next asked for (getJhDetails).
//   - The market list holds the store's handed-in groups, newest first, 5 groups a page below last_id; "300" when
//     there are no more. A cart opens (is_open 1) when it has photos to show.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class EvalApi {
    static final int MARKET_PAGE = 5;
    static final int MIN_PHOTO_SIDE = 200;

    static void register(StandInServer server, State state) {
        server.routePrefix("GET", "/Item/getModel", req -> {
            String type = req.s("type") != null ? req.s("type") : req.rest.replaceAll("\\D", "");
            for (State.Category c : state.seed.categories) {
                if (c.cate_id.equals(type)) {
                    List<Object> brands = new ArrayList<>();
                    for (State.Brand b : c.brands) {
                        List<Object> types = new ArrayList<>();
                        for (State.Model m : b.models) {
                            types.add(obj("type_name", m.type_name, "type_id", m.type_id));
                        }
                        brands.add(obj("brand_name", b.brand_name, "types", types));
                    }
                    return ok("获取成功", brands);
                }
            }
            return fail("400", "没有该分类");
        });

        server.route("GET", "/Item/getItemList", req -> {
            State.Model m;
            Map<String, String> answered = null;
            State.Cart orderCart = null;
            if (!empty(req.s("order_id"))) {
                State.Order o = state.orders.get(req.s("order_id"));
                if (o == null || o.deleted) {
                    return fail("400", "订单不存在");
                }
                orderCart = state.cartOf(o);
                m = orderCart.model;
            } else {
                m = state.models.get(req.s("type_id"));
            }
            if (m == null) {
                return fail("400", "机型不存在");
            }
            List<Object> right = groups(state.questionsOf(m), orderCart == null ? null : orderCart.optionIds);
            if (!"3".equals(m.category.cate_id)) {
                return ok("获取成功", right);
            }
            return ok("获取成功", obj("right", right, "conf", confGroups(state, orderCart == null ? List.of() : orderCart.optionIds)));
        });

        server.route("POST", "/Item/getConfList", req -> {
            State.Model m = state.models.get(req.s("type_id"));
            if (m == null) {
                return fail("400", "机型不存在");
            }
            List<String> chosen = new ArrayList<>();
            for (JsonObject d : req.list("data")) {
                chosen.add(str(d, "tid"));
            }
            return ok("获取成功", obj("right", groups(state.questionsOf(m), null), "conf", confGroups(state, chosen)));
        });

        server.route("POST", "/Item/search", req -> {
            String key = req.s("key") == null ? "" : req.s("key").trim().toLowerCase();
            List<Object> found = new ArrayList<>();
            if (!key.isEmpty()) {
                for (State.Category c : state.seed.categories) {
                    if (!c.cate_id.equals(req.s("cate_id"))) {
                        continue;
                    }
                    for (State.Brand b : c.brands) {
                        for (State.Model m : b.models) {
                            if (m.type_name.toLowerCase().contains(key) || b.brand_name.toLowerCase().contains(key)) {
                                found.add(obj("type_name", m.type_name, "type_id", m.type_id));
                            }
                        }
                    }
                }
            }
            return ok("获取成功", found);
        });

        server.route("POST", "/Item/getPrice", req -> getPrice(state, req));

        server.route("POST", "/item/getExplain", req -> {
            String name = req.s("type_name");
            for (List<State.Group> groups : state.seed.questions.values()) {
                for (State.Group g : groups) {
                    for (State.Option o : g.options) {
                        if (o.type.equals(name) && o.explain != null) {
                            return ok("获取成功", obj("explain_id", o.id, "explain_name", o.type, "explain_title", o.type,
                                    "explain_steps", o.explain, "explain_img", "", "explain_handle", ""));
                        }
                    }
                }
            }
            return fail("400", "暂无说明");
        });

        server.route("POST", "/AutoDetection/uploadImg", req -> {
            if (req.files.isEmpty()) {
                return fail("400", "请选择图片");
            }
            List<String> ids = new ArrayList<>();
            for (Request.Part p : req.files) {
                ids.add(keepPhoto(state, p).id);
            }
            return ok("上传成功", ids);
        });

        server.routePrefix("GET", "/AutoDetection/photo/", req -> {
            State.Photo p = state.photos.get(req.rest);
            if (p == null) {
                return fail("404", "图片不存在");
            }
            boolean png = p.data.length > 1 && (p.data[0] & 0xff) == 0x89;
            return new StandInServer.Raw(png ? "image/png" : "image/jpeg", p.data);
        });

        server.route("POST", "/AutoDetection/getJhPhoto", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null || !c.storeId.equals(req.s("store_id"))) {
                return fail("400", "机器不存在");
            }
            return ok("获取成功", obj("item", photoItems(state, null)));
        });

        server.route("POST", "/AutoDetection/sendJhPhotoMsg", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null || !c.adminId.equals(req.s("admin_id"))) {
                return fail("400", "机器不存在");
            }
            if (empty(req.s("type_sn_id"))) {
                return fail("400", "请输入机器串号");
            }
            Map<String, String> photos = photoMsg(state, req.list("photo_msg"));
            if (photos == null) {
                return fail("400", "照片不存在，请重新上传");
            }
            c.typeSnId = req.s("type_sn_id").trim();
            c.photos.putAll(photos);
            return ok("提交成功", null);
        });

        server.route("POST", "/AutoDetection/getAfreshPhotoImg", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null) {
                return fail("400", "机器不存在");
            }
            return ok("获取成功", obj("item", photoItems(state, c.failedPhotos)));
        });

        server.route("POST", "/AutoDetection/sendJhFailMsg", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null) {
                return fail("400", "机器不存在");
            }
            if (!"失败".equals(c.status)) {
                return fail("400", "该机器无需重新拍照");
            }
            Map<String, String> photos = photoMsg(state, req.list("photo_msg"));
            if (photos == null || photos.isEmpty()) {
                return fail("400", "照片不存在，请重新上传");
            }
            c.photos.putAll(photos);
            check(state, c);
            return ok("照片已重新提交", null);
        });

        server.route("POST", "/AutoDetection/sendJhCartsLogs", req -> {
            String storeId = req.s("store_id");
            if (!state.stores.containsKey(storeId)) {
                return fail("400", "门店不存在");
            }
            if (!State.isPhone(req.s("title"))) {
                return fail("400", "请输入正确的客户手机号");
            }
            List<String> ids = State.ids(req.s("cart_id"));
            if (ids.isEmpty()) {
                return fail("400", "回购车为空");
            }
            for (String id : ids) {
                State.Cart c = state.carts.get(id);
                if (c == null || !c.storeId.equals(storeId)) {
                    return fail("400", "机器不存在");
                }
                if (c.titleId != null) {
                    return fail("400", "机器已提交过");
                }
                if (empty(c.typeSnId)) {
                    return fail("400", c.model.type_name + "未填写机器串号");
                }
            }
            State.Batch b = new State.Batch();
            b.id = state.newId();
            b.title = req.s("title");
            b.storeId = storeId;
            for (String id : ids) {
                State.Cart c = state.carts.get(id);
                c.titleId = b.id;
                c.addTime = State.nowText();
                check(state, c);
                b.cartIds.add(id);
            }
            state.batches.add(b);
            return ok("提交成功", null);
        });

        server.route("POST", "/AutoDetection/getJhCartLogs", req -> {
            String storeId = req.s("store_id");
            int lastId = req.i("last_id");
            List<State.Batch> mine = new ArrayList<>();
            for (State.Batch b : state.batches) {
                if (b.storeId.equals(storeId) && (lastId <= 0 || Integer.parseInt(b.id) < lastId)) {
                    mine.add(b);
                }
            }
            Collections.reverse(mine);
            if (mine.isEmpty()) {
                return fail("300", "暂无更多");
            }
            List<Object> data = new ArrayList<>();
            for (State.Batch b : mine.subList(0, Math.min(MARKET_PAGE, mine.size()))) {
                List<Object> datas = new ArrayList<>();
                for (String id : b.cartIds) {
                    State.Cart c = state.carts.get(id);
                    State.Order o = c.orderId == null ? null : state.orders.get(c.orderId);
                    datas.add(obj("cart_id", c.id, "stauts", c.status, "order_sn", o == null ? null : o.sn,
                            "type_name", c.model.type_name, "type_sn_id", c.typeSnId, "add_time", c.addTime,
                            "price", String.valueOf(c.price), "is_open", c.photos.isEmpty() ? 0 : 1));
                }
                data.add(obj("title", b.title, "title_id", b.id, "datas", datas));
            }
            return ok("获取成功", data);
        });

        server.route("POST", "/AutoDetection/getJhDetails", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null || c.titleId == null) {
                return fail("400", "机器不存在");
            }
            if ("重验".equals(c.status)) {
                check(state, c);
            }
            List<Object> msg = new ArrayList<>();
            for (Map.Entry<String, String> e : c.answers.entrySet()) {
                msg.add(obj("name", e.getKey(), "value", e.getValue()));
            }
            List<Object> imgs = new ArrayList<>();
            for (Map.Entry<String, String> e : c.photos.entrySet()) {
                imgs.add(obj("url", state.photoUrl(e.getValue()), "is_ok", c.failedPhotos.contains(e.getKey()) ? 0 : 1));
            }
            return ok("获取成功", obj("type_name", c.model.type_name, "price", String.valueOf(c.price), "msg", msg,
                    "img_list", imgs, "failure_remark", c.failureRemark == null ? "" : c.failureRemark));
        });

        server.route("POST", "/AutoDetection/sendJhAfresh", req -> {
            State.Cart c = state.carts.get(req.s("cart_id"));
            if (c == null || c.titleId == null) {
                return fail("400", "机器不存在");
            }
            if (empty(req.s("msg"))) {
                return fail("400", "请输入重验理由");
            }
            if (!"已验".equals(c.status) || c.orderId != null) {
                return fail("400", "该机器不能申请重验");
            }
            c.status = "重验";
            c.afreshMsg = req.s("msg");
            return ok("重验申请已提交", null);
        });
    }

    static State.Photo keepPhoto(State state, Request.Part part) {
        State.Photo p = new State.Photo();
        p.id = state.newId();
        p.filename = part.filename;
        p.data = part.data;
        state.photos.put(p.id, p);
        return p;
    }

    /** The cart check rule at the top of this file. */
    static void check(State state, State.Cart c) {
        c.failedPhotos.clear();
        List<String> names = new ArrayList<>();
        if ("1".equals(c.isCe)) {
            for (Map<String, String> item : state.seed.cart_photos) {
                State.Photo p = state.photos.get(c.photos.get(item.get("item_id")));
                int[] size = p == null ? null : State.imageSize(p.data);
                if (size == null || size[0] < MIN_PHOTO_SIDE || size[1] < MIN_PHOTO_SIDE) {
                    c.failedPhotos.add(item.get("item_id"));
                    names.add(item.get("item_title"));
                }
            }
        }
        if (names.isEmpty()) {
            c.status = "已验";
            c.failureRemark = "";
        } else {
            c.status = "失败";
            c.failureRemark = "以下照片缺失或不清晰，请重新拍摄：" + String.join("、", names);
        }
    }

    /** photo_msg [{item_id, aid}] as item -> photo; null when a photo id is unknown. */
    static Map<String, String> photoMsg(State state, List<JsonObject> list) {
        Map<String, String> out = new LinkedHashMap<>();
        for (JsonObject o : list) {
            String aid = str(o, "aid");
            if (aid == null || !state.photos.containsKey(aid)) {
                return null;
            }
            out.put(str(o, "item_id"), aid);
        }
        return out;
    }

    private static List<Object> photoItems(State state, java.util.Set<String> only) {
        List<Object> items = new ArrayList<>();
        for (Map<String, String> item : state.seed.cart_photos) {
            if (only == null || only.contains(item.get("item_id"))) {
                items.add(obj("item_id", item.get("item_id"), "item_title", item.get("item_title"),
                        "item_msg", item.get("item_msg"), "item_img", ""));
            }
        }
        return items;
    }

    /** Question groups as Evaluate.DataEntity; options in chosen (or preselected by the seed) come with sel "yes". */
    static List<Object> groups(List<State.Group> groups, List<String> chosen) {
        List<Object> out = new ArrayList<>();
        for (State.Group g : groups) {
            boolean single = "0".equals(g.is_multi);
            List<Object> params = new ArrayList<>();
            for (State.Option o : g.options) {
                boolean sel = chosen == null ? "yes".equals(o.sel) : chosen.contains(o.id);
                params.add(obj("type", o.type, "sel", sel ? "yes" : "no", "congtion_id", single ? o.id : "",
                        "right_id", single ? "" : o.id, "is_explain", o.explain == null ? 0 : 1,
                        "helpContent", o.explain == null ? "" : o.explain));
            }
            out.add(obj("project", g.project, "is_multi", g.is_multi, "parameters", params));
        }
        return out;
    }

    /** Laptop configuration groups; a group with a chosen option comes with that option alone. */
    static List<Object> confGroups(State state, List<String> chosen) {
        List<Object> out = new ArrayList<>();
        for (State.Group g : state.seed.laptop_conf) {
            List<Object> params = new ArrayList<>();
            State.Option picked = null;
            for (State.Option o : g.options) {
                if (chosen.contains(o.id)) {
                    picked = o;
                }
            }
            for (State.Option o : g.options) {
                if (picked == null || picked == o) {
                    params.add(obj("type", o.type, "sel", picked == o ? "yes" : "no", "congtion_id", o.id, "right_id", "",
                            "is_explain", 0, "helpContent", ""));
                }
            }
            out.add(obj("project", g.project, "is_multi", "0", "parameters", params));
        }
        return out;
    }

    private static Object getPrice(State state, Request req) {
        String adminId = req.s("admin_id");
        String problem = state.tokenProblem(adminId, req.s("token"));
        if (problem != null) {
            return fail("401", problem);
        }
        State.Account a = state.accounts.get(adminId);
        if (!a.storeId.equals(req.s("store_id"))) {
            return fail("400", "门店信息有误");
        }
        State.Cart cart = null;
        State.Model m;
        if (req.i("order_id") > 0) {
            State.Order o = state.orders.get(req.s("order_id"));
            if (o == null || o.deleted || !state.deals.get(o.dealId).storeId.equals(a.storeId)) {
                return fail("400", "订单不存在");
            }
            if (state.deals.get(o.dealId).finished) {
                return fail("400", "交易已完成，不能修改");
            }
            cart = state.cartOf(o);
            m = cart.model;
        } else {
            m = state.models.get(req.s("type_id"));
        }
        if (m == null) {
            return fail("400", "机型不存在");
        }
        List<String> ids = State.ids(req.s("leftstr"));
        ids.addAll(State.ids(req.s("rightstr")));
        Map<String, String> answers = new LinkedHashMap<>();
        List<State.Option> chosen = new ArrayList<>();
        for (State.Group g : state.questionsOf(m)) {
            List<String> names = new ArrayList<>();
            for (State.Option o : g.options) {
                if (ids.remove(o.id)) {
                    chosen.add(o);
                    names.add(o.type);
                }
            }
            if (names.isEmpty() || ("0".equals(g.is_multi) && names.size() > 1)) {
                return fail("400", "请完成所有评估选项");
            }
            answers.put(g.project, String.join("、", names));
        }
        if (!ids.isEmpty()) {
            return fail("400", "评估选项有误");
        }
        int add = 0;
        if ("3".equals(m.category.cate_id)) {
            List<String> tids = new ArrayList<>();
            for (JsonObject d : req.list("computerBeen")) {
                tids.add(str(d, "tid"));
            }
            for (State.Group g : state.seed.laptop_conf) {
                State.Option picked = null;
                int n = 0;
                for (State.Option o : g.options) {
                    if (tids.contains(o.id)) {
                        picked = o;
                        n++;
                    }
                }
                if (n != 1) {
                    return fail("400", "请补充产品配置");
                }
                add += picked.add;
                answers.put(g.project, picked.type);
                chosen.add(picked);
            }
        }
        double factor = 1;
        int minus = 0;
        for (State.Option o : chosen) {
            factor *= 1 - o.off;
            minus += o.minus;
        }
        int price = Math.max(0, (int) Math.round((m.top_price + add) * factor) - minus);
        if (cart == null) {
            cart = new State.Cart();
            cart.id = state.newId();
            cart.model = m;
            cart.storeId = a.storeId;
            cart.adminId = a.adminId;
            state.carts.put(cart.id, cart);
        }
        cart.price = price;
        cart.isCe = price >= state.seed.photo_min_price ? "1" : "0";
        cart.answers = answers;
        cart.optionIds = new ArrayList<>();
        for (State.Option o : chosen) {
            cart.optionIds.add(o.id);
        }
        return ok("估价成功", obj("is_ce", cart.isCe, "price", price, "cart_id", cart.id));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
