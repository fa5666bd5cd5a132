// Stand-in for the app's back end (a small working replacement that runs in the test JVM): stores. Applications
// for a new store (company form as JSON, business form as multipart with its photos, both kept), provinces and
// cities, the store's address and courier, and the store lock.
// Rules:
//   - Applications: /Register/location lists provinces and their cities by name only, so the forms send the
//     positions picked in that list as provinceid and cityid; an application keeps the names they point at and is
//     refused when a position points at nothing.
//   - Store lock: a store is locked while lock_limit (seed, per store) or more of its devices wait to be shipped,
//     i.e. devices of finished deals that no shipment holds yet (see ShipApi). Shipping them lifts the lock.
//   - An unlock request (sendStoreLock) from a locked store is granted at once for the devices waiting now: the
//     store stays unlocked until one more device comes to wait. From an unlocked store it changes nothing.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class StoreApi {

    static void register(StandInServer server, State state) {
        server.route("GET", "/Register/location", req -> {
            List<Object> out = new ArrayList<>();
            for (State.Province p : state.seed.provinces) {
                List<Object> cities = new ArrayList<>();
                for (State.City c : p.cities) {
                    cities.add(obj("city", c.city));
                }
                out.add(obj("province", p.province, "city", cities));
            }
            return ok("获取成功", out);
        });

        server.route("POST", "/Register/registerCom", req -> {
            String[] keys = {"store_name", "provinceid", "cityid", "person_name", "person_phone", "detail_add", "store_type"};
            Map<String, Object> app = obj("form", "com");
            for (String k : keys) {
                if (empty(req.s(k))) {
                    return fail("400", "请填写完整的申请信息");
                }
                app.put(k, req.s(k));
            }
            if (!State.isPhone(req.s("person_phone"))) {
                return fail("400", "手机号码格式不正确");
            }
            if (!placeOf(state, req, app)) {
                return fail("400", "请选择省份和市区");
            }
            state.applications.add(app);
            return ok("申请已提交，请等待审核", null);
        });

        server.route("POST", "/Register/registerBus", req -> {
            String[] keys = {"business_name", "provinceid", "cityid", "user_name", "user_phone"};
            Map<String, Object> app = obj("form", "bus");
            for (String k : keys) {
                if (empty(req.s(k))) {
                    return fail("400", "请填写完整的申请信息");
                }
                app.put(k, req.s(k));
            }
            if (!State.isPhone(req.s("user_phone"))) {
                return fail("400", "手机号码格式不正确");
            }
            if (!placeOf(state, req, app)) {
                return fail("400", "请选择省份和市区");
            }
            if (req.files.isEmpty()) {
                return fail("400", "请上传证件照片");
            }
            List<String> photoIds = new ArrayList<>();
            for (Request.Part part : req.files) {
                photoIds.add(EvalApi.keepPhoto(state, part).id);
            }
            app.put("photos", photoIds);
            state.applications.add(app);
            return ok("申请已提交，请等待审核", null);
        });

        server.route("GET", "/Store/getProvince", req -> {
            List<Object> out = new ArrayList<>();
            for (State.Province p : state.seed.provinces) {
                out.add(obj("provinceid", p.provinceid, "province", p.province));
            }
            return ok("获取成功", out);
        });

        server.route("POST", "/Store/getCity", req -> {
            State.Province p = state.province(req.s("id"));
            if (p == null) {
                return fail("400", "省份不存在");
            }
            List<Object> out = new ArrayList<>();
            for (State.City c : p.cities) {
                out.add(obj("cityid", c.cityid, "city", c.city));
            }
            return ok("获取成功", out);
        });

        server.route("POST", "/Store/getStoreAddr", req -> {
            State.Store s = state.stores.get(req.s("id"));
            if (s == null) {
                return fail("400", "门店不存在");
            }
            State.Province p = state.province(s.province);
            State.City c = state.city(s.city);
            return ok("获取成功", obj("store_wl", state.courierName(s.wl), "store_principal", s.principal,
                    "store_phone", s.phone, "province", p == null ? "" : p.province, "city", c == null ? "" : c.city,
                    "store_addr", s.addr));
        });

        server.route("POST", "/Store/updateStoreAddr", req -> {
            State.Store s = state.stores.get(req.s("store_id"));
            if (s == null) {
                return fail("400", "门店不存在");
            }
            State.Province p = state.province(req.s("province"));
            State.City c = state.city(req.s("city"));
            if (p == null || c == null || !p.cities.contains(c)) {
                return fail("400", "请选择省份和城市");
            }
            if (state.courierName(req.s("store_wl")).isEmpty()) {
                return fail("400", "请选择物流公司");
            }
            if (empty(req.s("store_addr")) || empty(req.s("store_principal")) || !State.isPhone(req.s("store_phone"))) {
                return fail("400", "请填写完整的地址、负责人和手机号");
            }
            s.province = p.provinceid;
            s.city = c.cityid;
            s.wl = req.s("store_wl").trim();
            s.addr = req.s("store_addr");
            s.principal = req.s("store_principal");
            s.phone = req.s("store_phone");
            if (!empty(req.s("store_lbs"))) {
                s.lbs = req.s("store_lbs");
            }
            return ok("修改成功", null);
        });

        server.route("POST", "/Store/checkStoreLock", req -> {
            State.Store s = state.stores.get(req.s("store_id"));
            if (s == null) {
                return fail("400", "门店不存在");
            }
            boolean locked = locked(state, s);
            return ok(locked ? "门店待发货旧机过多，已被锁定，请尽快发货" : "门店状态正常", obj("is_lock", locked ? "1" : "0"));
        });

        server.route("POST", "/Store/sendStoreLock", req -> {
            State.Store s = state.stores.get(req.s("store_id"));
            State.Account a = state.accounts.get(req.s("admin_id"));
            if (s == null || a == null || !a.storeId.equals(s.id)) {
                return fail("400", "门店不存在");
            }
            if (!locked(state, s)) {
                return ok("门店未锁定", null);
            }
            s.reprieve = state.waitingOrders(s.id).size();
            return ok("解锁申请已通过，请尽快发货", null);
        });
    }

    /** Puts the province and city that the picked positions point at into app; false when they point at nothing. */
    static boolean placeOf(State state, Request req, Map<String, Object> app) {
        int p = req.i("provinceid");
        int c = req.i("cityid");
        if (p < 0 || p >= state.seed.provinces.size() || c < 0 || c >= state.seed.provinces.get(p).cities.size()) {
            return false;
        }
        app.put("province", state.seed.provinces.get(p).province);
        app.put("city", state.seed.provinces.get(p).cities.get(c).city);
        return true;
    }

    /** The lock rule at the top of this file. */
    static boolean locked(State state, State.Store s) {
        int waiting = state.waitingOrders(s.id).size();
        return waiting >= s.lockLimit && waiting > s.reprieve;
    }
}
