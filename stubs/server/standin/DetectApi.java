// Stand-in for the app's back end (a small working replacement that runs in the test JVM): detections. A detection
// machine has tested a device and given it a serial (virtualSn, seed "detections": the model and the machine's
// report); the store photographs the device item by item (photo items from seed "detection_items"), submits the
// photos, reads the results, retakes failed items, and then orders the device or asks for a new detection. The
// photos themselves come through EvalApi's /AutoDetection/uploadImg.
// Rules:
//   - The first store that opens a serial (getMsg) holds it; for other stores the serial does not exist.
//   - An item passes when each of its photo slots has an uploaded JPEG or PNG of at least 200x200 pixels.
//   - Price = the model's top price x (1 - report_fault_off) for each report line that is not "正常", rounded.
//   - "Order now" (sendResult 1) needs every item passed and makes a checked cart for the device (cart_id);
//     "detect again" (sendResult 0) drops the photos, unless the device was ordered.
//   - Records (searchLog): type_status "1" photos to take, "2" ordered (nothing to do), "3" all passed (recheck or
//     order), "4" some item failed (see the details).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class DetectApi {

    static void register(StandInServer server, State state) {
        server.route("POST", "/AutoDetection/getMsg", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            String storeId = req.s("store_id");
            if (d == null || !state.stores.containsKey(storeId) || (d.storeId != null && !d.storeId.equals(storeId))) {
                return fail("400", "订单号不存在！");
            }
            if (d.storeId == null) {
                d.storeId = storeId;
                d.addTime = State.nowText();
            }
            List<Object> items = new ArrayList<>();
            for (State.DetectionItem item : state.seed.detection_items) {
                List<Object> slots = new ArrayList<>();
                for (Map<String, String> slot : item.item_list) {
                    slots.add(obj("item_id", slot.get("item_id"), "item_img", state.photoUrl(d.photos.get(slot.get("item_id"))),
                            "item_msg", slot.get("item_msg"), "item_title", slot.get("item_title")));
                }
                items.add(obj("item_id", item.item_id, "item_name", item.item_name, "item_img", firstPhoto(state, d, item),
                        "item_list", slots));
            }
            return ok("获取成功", obj("type_name", d.model.type_name, "max_price", String.valueOf(d.model.top_price),
                    "explain", "请按提示逐项拍照，全部拍完后提交", "item", items));
        });

        server.route("POST", "/AutoDetection/getReport", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            if (d == null) {
                return fail("400", "订单号不存在！");
            }
            List<Object> lines = new ArrayList<>();
            for (Map<String, String> line : d.report) {
                lines.add(obj("src", "", "name", line.get("name"), "item", line.get("item")));
            }
            return ok("获取成功", obj("auto_msg", lines));
        });

        server.route("POST", "/AutoDetection/sendPhotoMsg", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            if (d == null || d.storeId == null) {
                return fail("400", "订单号不存在！");
            }
            if (!keepPhotos(state, d, req.list("photo_msg"))) {
                return fail("400", "照片不存在，请重新上传");
            }
            d.submitted = true;
            return ok("提交成功", null);
        });

        server.route("POST", "/AutoDetection/sendFailMsg", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            if (d == null || d.storeId == null) {
                return fail("400", "订单号不存在！");
            }
            if (!keepPhotos(state, d, req.list("photo"))) {
                return fail("400", "照片不存在，请重新上传");
            }
            d.submitted = true;
            return ok("提交成功", null);
        });

        server.route("POST", "/AutoDetection/getResult", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            if (d == null || d.storeId == null) {
                return fail("400", "订单号不存在！");
            }
            List<Object> items = new ArrayList<>();
            for (State.DetectionItem item : state.seed.detection_items) {
                boolean ok = passes(state, d, item);
                List<Object> slots = new ArrayList<>();
                for (Map<String, String> slot : item.item_list) {
                    slots.add(obj("item_id", slot.get("item_id"), "item_img", state.photoUrl(d.photos.get(slot.get("item_id"))),
                            "item_msg", slot.get("item_msg"), "item_title", slot.get("item_title")));
                }
                items.add(obj("item_id", item.item_id, "item_name", item.item_name, "item_img", firstPhoto(state, d, item),
                        "result_msg", ok ? "通过" : "照片缺失或不清晰，请重新拍摄", "item_result", ok ? 1 : 0, "new_array", slots));
            }
            return ok("获取成功", obj("type_name", d.model.type_name, "price", String.valueOf(price(state, d)), "item_list", items));
        });

        server.route("POST", "/AutoDetection/sendResult", req -> {
            State.Detection d = state.detections.get(req.s("virtualSn"));
            if (d == null || d.storeId == null) {
                return fail("400", "订单号不存在！");
            }
            if (ordered(state, d)) {
                return fail("400", "该机器已下单");
            }
            if ("0".equals(req.s("result"))) {
                d.photos.clear();
                d.submitted = false;
                return ok("请重新拍照验机", null);
            }
            if (!"1".equals(req.s("result"))) {
                return fail("400", "参数错误");
            }
            for (State.DetectionItem item : state.seed.detection_items) {
                if (!passes(state, d, item)) {
                    return fail("400", "还有未通过的检测项");
                }
            }
            State.Cart c = d.cartId == null ? null : state.carts.get(d.cartId);
            if (c == null) {
                c = new State.Cart();
                c.id = state.newId();
                c.model = d.model;
                c.storeId = d.storeId;
                for (State.Account a : state.accounts.values()) {
                    if (a.storeId.equals(d.storeId)) {
                        c.adminId = a.adminId;
                        break;
                    }
                }
                c.virtualSn = d.virtualSn;
                c.typeSnId = d.virtualSn;
                c.isCe = "1";
                state.carts.put(c.id, c);
                d.cartId = c.id;
            }
            c.price = price(state, d);
            c.status = "已验";
            c.answers.clear();
            for (Map<String, String> line : d.report) {
                c.answers.put(line.get("name"), line.get("item"));
            }
            c.photos.clear();
            c.photos.putAll(d.photos);
            return ok("下单成功", obj("cart_id", Integer.parseInt(c.id)));
        });

        server.route("POST", "/AutoDetection/searchLog", req -> {
            List<State.Detection> mine = new ArrayList<>();
            for (State.Detection d : state.detections.values()) {
                if (d.storeId != null && d.storeId.equals(req.s("store_id"))) {
                    mine.add(d);
                }
            }
            Collections.reverse(mine);
            List<Object> rows = new ArrayList<>();
            for (State.Detection d : mine) {
                int failed = 0;
                for (State.DetectionItem item : state.seed.detection_items) {
                    failed += passes(state, d, item) ? 0 : 1;
                }
                boolean ordered = ordered(state, d);
                String typeStatus = ordered ? "2" : !d.submitted ? "1" : failed == 0 ? "3" : "4";
                rows.add(obj("virtualSn", d.virtualSn, "add_time", d.addTime, "type_name", d.model.type_name,
                        "check_msg", d.submitted ? "共" + state.seed.detection_items.size() + "项，" + failed + "项未通过" : "尚未提交照片",
                        "check_status", !d.submitted ? "待拍照" : failed == 0 ? "检测通过" : "检测未通过",
                        "order_status", ordered ? "下单成功" : "未下单", "type_status", typeStatus));
            }
            return ok("获取成功", rows);
        });
    }

    /** The item rule at the top of this file. */
    static boolean passes(State state, State.Detection d, State.DetectionItem item) {
        for (Map<String, String> slot : item.item_list) {
            State.Photo p = state.photos.get(d.photos.get(slot.get("item_id")));
            int[] size = p == null ? null : State.imageSize(p.data);
            if (size == null || size[0] < EvalApi.MIN_PHOTO_SIDE || size[1] < EvalApi.MIN_PHOTO_SIDE) {
                return false;
            }
        }
        return true;
    }

    static int price(State state, State.Detection d) {
        double factor = 1;
        for (Map<String, String> line : d.report) {
            if (!"正常".equals(line.get("item"))) {
                factor *= 1 - state.seed.report_fault_off;
            }
        }
        return (int) Math.round(d.model.top_price * factor);
    }

    private static boolean ordered(State state, State.Detection d) {
        State.Cart c = d.cartId == null ? null : state.carts.get(d.cartId);
        return c != null && c.orderId != null;
    }

    private static String firstPhoto(State state, State.Detection d, State.DetectionItem item) {
        return state.photoUrl(d.photos.get(item.item_list.get(0).get("item_id")));
    }

    /** photo_msg [{item_id: slot id, aid}] into the detection; false when a photo id is unknown. */
    private static boolean keepPhotos(State state, State.Detection d, List<JsonObject> list) {
        Map<String, String> photos = EvalApi.photoMsg(state, list);
        if (photos == null || photos.isEmpty()) {
            return false;
        }
        d.photos.putAll(photos);
        return true;
    }
}
