// Stand-in for the app's back end (a small working replacement that runs in the test JVM): its whole state, in
// memory, seeded from seed.json next to this file (stores with their accounts, provinces and cities, the model
// catalogue with top prices, the condition questions, banners, messages, banks...). The areas change it as the
// requests say; reset() brings back the seed. Shared rules live here: SMS codes and tokens.
//   SMS codes: 6 random digits per phone; the newest code of a phone is the valid one and is used up by the request
//   that checks it. Each code is written to the log ("[stand-in] SMS code for <phone>: <code>").
//   Tokens: getToken issues a new random token for the account whose md5(admin_id)+"ahs" is the appid sent; the
//   account's former token is then answered "token已经过期"; a token never issued, or issued to another account,
//   is answered "token验证失败".
package standin;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {

    // ---- the seed file's shape

    static class Seed {
        List<SeedStore> stores;
        List<Province> provinces;
        List<String> couriers;
        int photo_min_price;
        double reward_share;
        int reward_lottery_min;
        List<Category> categories;
        Map<String, List<Group>> questions;
        List<Group> laptop_conf;
        List<Map<String, String>> cart_photos;
        List<DetectionItem> detection_items;
        List<SeedDetection> detections;
        double report_fault_off;
        List<Map<String, String>> banners;
        List<Map<String, String>> messages;
        List<Map<String, String>> banks;
        String latest_version;
        Map<String, String> pages;
    }

    static class SeedStore {
        String store_id, store_name, firm, pay_type, province, city, store_addr, store_wl, store_principal, store_phone, store_lbs;
        int is_house, lock_limit;
        List<SeedAccount> accounts;
    }

    static class SeedAccount {
        String admin_id, admin_name, admin_pass, phone;
    }

    public static class Province {
        public String provinceid, province;
        public List<City> cities;
    }

    public static class City {
        public String cityid, city;
    }

    public static class Category {
        public String cate_id, name, questions;
        public List<Brand> brands;
    }

    public static class Brand {
        public String brand_name;
        public List<Model> models;
    }

    public static class Model {
        public String type_id, type_name;
        public int top_price;
        public transient Category category;
    }

    /** A question group (or a laptop configuration group) with its options. */
    public static class Group {
        public String project, is_multi;
        public List<Option> options;
    }

    public static class Option {
        public String id, type, sel, explain;
        public double off;
        public int minus, add;
    }

    public static class DetectionItem {
        public String item_id, item_name;
        public List<Map<String, String>> item_list;
    }

    static class SeedDetection {
        String virtualSn, type_id;
        List<Map<String, String>> report;
    }

    // ---- what the requests change

    public static class Store {
        public String id, name, firm, payType, province, city, addr, wl, principal, phone, lbs;
        public int isHouse, lockLimit;
        /** Waiting orders at the time of the last granted unlock request; -1 when none. */
        public int reprieve = -1;
    }

    public static class Account {
        public String adminId, name, pass, phone, storeId;
        /** "0" while unbound, else the Alipay account. */
        public String alipayId = "0";
        public String alipayName;
        /** The withdrawal password; null while not set. */
        public Integer cashPass;
        public int balance;
        public String token;
    }

    /** A priced device: made by getPrice (or by a detection's "order now"), handed in, checked, ordered. */
    public static class Cart {
        public String id, storeId, adminId, typeSnId, status, failureRemark, afreshMsg, titleId, orderId, virtualSn;
        public Model model;
        public int price;
        public String isCe;
        /** The answers as "project" -> "option, option". */
        public Map<String, String> answers = new LinkedHashMap<>();
        public List<String> optionIds = new ArrayList<>();
        /** Photo item id -> uploaded photo id. */
        public Map<String, String> photos = new LinkedHashMap<>();
        /** Photo item ids whose photo the check refused. */
        public Set<String> failedPhotos = new HashSet<>();
        public int houseId;
        public String addTime;
    }

    /** A group of carts handed in together under one title (the customer's phone). */
    public static class Batch {
        public String id, title, storeId;
        public List<String> cartIds = new ArrayList<>();
    }

    /** A deal with a customer: made by orderSend, finished by orderDetailSubmit. */
    public static class Deal {
        public String id, sn, storeId, adminId, userName, userPhone, userIdNumber, payAccount, payDeposit, addTime;
        public int payMode, houseId;
        public boolean finished;
        public List<String> orderIds = new ArrayList<>();
    }

    /** One device of a deal. */
    public static class Order {
        public String id, sn, dealId, cartId, shipmentId, addTime, remark;
        public boolean deleted;
    }

    public static class Shipment {
        public String id, sn, storeId, company, kuaidiSn, sendTime, getTime, stauts;
        public List<String> orderIds = new ArrayList<>();
    }

    public static class Reward {
        public String id, adminId, dealId, addTime;
        public int price;
        public boolean claimed;
    }

    public static class Detection {
        public String virtualSn, storeId, cartId, addTime;
        public Model model;
        public List<Map<String, String>> report;
        /** Photo slot id -> uploaded photo id. */
        public Map<String, String> photos = new LinkedHashMap<>();
        public boolean submitted;
    }

    public static class Photo {
        public String id, filename;
        public byte[] data;
    }

    public Seed seed;
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Model> models = new LinkedHashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> tokenOwners = new HashMap<>();
    public final Map<String, Cart> carts = new LinkedHashMap<>();
    public final List<Batch> batches = new ArrayList<>();
    public final Map<String, Deal> deals = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Shipment> shipments = new LinkedHashMap<>();
    public final Map<String, Reward> rewards = new LinkedHashMap<>();
    public final Map<String, Detection> detections = new LinkedHashMap<>();
    public final Map<String, Photo> photos = new LinkedHashMap<>();
    /** Customer phones an account has opened with an SMS code ("admin_id|mobile"). */
    public final Set<String> verifiedQueries = new HashSet<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, Object>> applications = new ArrayList<>();
    /** admin_id -> push client id. */
    public final Map<String, String> pushClients = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId;

    public State() {
        reset();
    }

    /** Back to the seed: every change made by requests is dropped. */
    public synchronized void reset() {
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("standin/seed.json not readable", e);
        }
        stores.clear();
        accounts.clear();
        models.clear();
        smsCodes.clear();
        tokenOwners.clear();
        carts.clear();
        batches.clear();
        deals.clear();
        orders.clear();
        shipments.clear();
        rewards.clear();
        detections.clear();
        photos.clear();
        verifiedQueries.clear();
        feedback.clear();
        applications.clear();
        pushClients.clear();
        nextId = 1;
        for (SeedStore s : seed.stores) {
            Store st = new Store();
            st.id = s.store_id;
            st.name = s.store_name;
            st.firm = s.firm;
            st.payType = s.pay_type;
            st.isHouse = s.is_house;
            st.province = s.province;
            st.city = s.city;
            st.addr = s.store_addr;
            st.wl = s.store_wl;
            st.principal = s.store_principal;
            st.phone = s.store_phone;
            st.lbs = s.store_lbs;
            st.lockLimit = s.lock_limit;
            stores.put(st.id, st);
            for (SeedAccount a : s.accounts) {
                Account ac = new Account();
                ac.adminId = a.admin_id;
                ac.name = a.admin_name;
                ac.pass = a.admin_pass;
                ac.phone = a.phone;
                ac.storeId = st.id;
                accounts.put(ac.adminId, ac);
            }
        }
        for (Category c : seed.categories) {
            for (Brand b : c.brands) {
                for (Model m : b.models) {
                    m.category = c;
                    models.put(m.type_id, m);
                }
            }
        }
        for (SeedDetection d : seed.detections) {
            Detection det = new Detection();
            det.virtualSn = d.virtualSn;
            det.model = models.get(d.type_id);
            det.report = d.report;
            detections.put(det.virtualSn, det);
        }
    }

    // ---- answers

    public static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = obj("code", "200", "msg", msg);
        if (data != null) {
            m.put("data", data);
        }
        return m;
    }

    public static Map<String, Object> fail(String code, String msg) {
        return obj("code", code, "msg", msg);
    }

    // ---- SMS codes

    /** Makes, keeps and logs a new code for phone. */
    public synchronized String sendSms(String phone) {
        String code = String.valueOf(100_000 + random.nextInt(900_000)); // never reads as 0, "no code"
        smsCodes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
        return code;
    }

    /** The code last sent to phone and not used yet, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /**
     * True when code is the newest code sent to phone; that code is then used up. A code the app sends as a number
     * (without its leading zeros) counts too.
     */
    public boolean useSms(String phone, String code) {
        String sent = phone == null ? null : smsCodes.get(phone);
        if (sent == null || code == null) {
            return false;
        }
        code = code.trim();
        if (!sent.equals(code) && !(code.matches("\\d{1,6}") && Integer.parseInt(code) == Integer.parseInt(sent))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- tokens

    public static String appidOf(String adminId) {
        return md5(adminId) + "ahs";
    }

    /** A new token for the account; its former token is now expired. */
    public synchronized String issueToken(Account a) {
        a.token = new BigInteger(128, random).toString(16);
        tokenOwners.put(a.token, a.adminId);
        return a.token;
    }

    /** Null when token is the account's current one, else the msg to answer. */
    public String tokenProblem(String adminId, String token) {
        Account a = accounts.get(adminId);
        if (a == null) {
            return "用户不存在";
        }
        if (token == null || !adminId.equals(tokenOwners.get(token))) {
            return "token验证失败";
        }
        return token.equals(a.token) ? null : "token已经过期";
    }

    // ---- helpers

    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** A serial number such as HS20170615000012. */
    public String sn(String prefix, String id) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", Integer.parseInt(id));
    }

    /** The deal's order for one cart, as placing the order leaves it. */
    public Order addOrder(Deal d, Cart c) {
        Order o = new Order();
        o.id = newId();
        o.sn = sn("HS", o.id);
        o.dealId = d.id;
        o.cartId = c.id;
        o.addTime = nowText();
        orders.put(o.id, o);
        c.orderId = o.id;
        d.orderIds.add(o.id);
        return o;
    }

    /** Unix seconds, for the readers that format the time themselves. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A readable time, for the readers that show the text as it is. */
    public static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public Account accountByName(String name) {
        for (Account a : accounts.values()) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        return null;
    }

    public List<Group> questionsOf(Model m) {
        return seed.questions.get(m.category.questions);
    }

    public Province province(String id) {
        for (Province p : seed.provinces) {
            if (p.provinceid.equals(id)) {
                return p;
            }
        }
        return null;
    }

    public City city(String id) {
        for (Province p : seed.provinces) {
            for (City c : p.cities) {
                if (c.cityid.equals(id)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Courier code "1".."6" -> its name ("" for no courier). */
    public String courierName(String code) {
        try {
            return seed.couriers.get(Integer.parseInt(code.trim()) - 1);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Orders of the store's finished deals that no shipment holds yet. */
    public List<Order> waitingOrders(String storeId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            Deal d = deals.get(o.dealId);
            if (!o.deleted && o.shipmentId == null && d.finished && d.storeId.equals(storeId)) {
                out.add(o);
            }
        }
        return out;
    }

    public Cart cartOf(Order o) {
        return carts.get(o.cartId);
    }

    public String photoUrl(String photoId) {
        return photoId == null ? "" : "http://api.recycle.example/AutoDetection/photo/" + photoId;
    }

    /** Width and height of a JPEG or PNG, or null when data is neither. */
    public static int[] imageSize(byte[] d) {
        if (d == null || d.length < 24) {
            return null;
        }
        if ((d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[]{be(d, 16, 4), be(d, 20, 4)};
        }
        if ((d[0] & 0xff) != 0xFF || (d[1] & 0xff) != 0xD8) {
            return null;
        }
        int i = 2;
        while (i + 9 < d.length) {
            if ((d[i] & 0xff) != 0xFF) {
                return null;
            }
            int marker = d[i + 1] & 0xff;
            int len = be(d, i + 2, 2);
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                return new int[]{be(d, i + 7, 2), be(d, i + 5, 2)};
            }
            i += 2 + len;
        }
        return null;
    }

    private static int be(byte[] d, int at, int n) {
        int v = 0;
        for (int k = 0; k < n; k++) {
            v = (v << 8) | (d[at + k] & 0xff);
        }
        return v;
    }

    public static String md5(String s) {
        try {
            byte[] h = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, h));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    public static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Splits "12, 34" or "12,34," into ids. */
    public static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }
}
