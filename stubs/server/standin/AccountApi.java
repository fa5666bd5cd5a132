// Stand-in for the app's back end (a small working replacement that runs in the test JVM): accounts and the
// home page. SMS codes, log in, tokens, feedback, banners, the message list (market news), the push client id,
// the update check, the /html pages (and the banners' pictures) and the store's WeChat payout page.
// Rules:
//   - Verify sends a code to any valid phone. With admin_id 0 (the log-in screen, nobody logged in yet) no token is
//     asked for; otherwise the account's current token must come with it (see State for the token rule).
//   - Login needs the account name, its password, the account's own phone and the code last sent to that phone.
//   - The message list is paged 10 to a page, newest first; the answer's page is the next page, 0 after the last.
package standin;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class AccountApi {
    static final int MESSAGE_PAGE = 10;

    static void register(StandInServer server, State state) {
        server.route("POST", "/Admin/verify", req -> {
            int adminId = req.i("admin_id");
            if (adminId != 0) {
                String problem = state.tokenProblem(String.valueOf(adminId), req.s("token"));
                if (problem != null) {
                    return fail("401", problem);
                }
            }
            String mobile = req.s("mobile");
            if (!State.isPhone(mobile)) {
                return fail("400", "手机号码格式不正确");
            }
            state.sendSms(mobile);
            return ok("验证码已发送", null);
        });

        server.route("POST", "/Admin/login", req -> {
            String name = req.s("admin_name");
            if (empty(name)) {
                return fail("400", "门店账号不能为空");
            }
            State.Account a = state.accountByName(name.trim());
            if (a == null) {
                return fail("400", "账号不存在");
            }
            if (!a.pass.equals(req.s("admin_pass"))) {
                return fail("400", "密码错误");
            }
            if (!a.phone.equals(req.s("admin_phone"))) {
                return fail("400", "手机号与账号不符");
            }
            if (!state.useSms(a.phone, req.s("code"))) {
                return fail("400", "验证码错误");
            }
            return ok("登录成功", user(state, a));
        });

        server.route("POST", "/Admin/getToken", req -> {
            String appid = req.s("appid");
            for (State.Account a : state.accounts.values()) {
                if (State.appidOf(a.adminId).equalsIgnoreCase(appid == null ? "" : appid)) {
                    return ok("获取成功", obj("token", state.issueToken(a)));
                }
            }
            return fail("401", "appid错误");
        });

        server.route("POST", "/Admin/feedBack", req -> {
            String adminId = req.s("admin_id");
            if (!state.accounts.containsKey(adminId)) {
                return fail("400", "用户不存在");
            }
            String comment = req.s("comment");
            if (empty(comment)) {
                return fail("400", "反馈内容不能为空");
            }
            state.feedback.add(Map.of("admin_id", adminId, "comment", comment, "add_time", State.now()));
            return ok("感谢您的反馈", null);
        });

        server.route("GET", "/Index/getBanner", req -> ok("获取成功", state.seed.banners));

        server.routePrefix("GET", "/Index/getMarket", req -> {
            String p = req.s("p") != null ? req.s("p") : req.rest.replaceAll("\\D", "");
            int page = p.isEmpty() ? 1 : Math.max(1, Integer.parseInt(p));
            List<Map<String, String>> all = new ArrayList<>(state.seed.messages);
            java.util.Collections.reverse(all);
            int from = (page - 1) * MESSAGE_PAGE;
            List<Map<String, String>> info = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + MESSAGE_PAGE); i++) {
                info.add(all.get(i));
            }
            int next = from + MESSAGE_PAGE < all.size() ? page + 1 : 0;
            return ok("获取成功", obj("page", next, "info", info));
        });

        server.route("POST", "/Index/checkUpdate", req -> {
            String latest = state.seed.latest_version;
            boolean newer = !latest.equals(req.s("vrsion_number"));
            return ok(newer ? "发现新版本" : "已是最新版本", obj("version", latest, "is_update", newer ? 1 : 0));
        });

        server.route("POST", "/Pushs/ClientId", req -> {
            String adminId = req.s("admin_id");
            if (!state.accounts.containsKey(adminId) || empty(req.s("clientid"))) {
                return fail("400", "参数错误");
            }
            state.pushClients.put(adminId, req.s("clientid"));
            return ok("保存成功", null);
        });

        server.routePrefix("GET", "/html/", req -> {
            if (req.rest.endsWith(".png")) {
                return new StandInServer.Raw("image/png", picture());
            }
            return page(state.seed.pages.get(req.rest));
        });

        // the store's WeChat payout page, opened after an order paid in mode 2
        server.route("GET", "/order/mendian", req -> page(state.seed.pages.get("mendian")));
    }

    /** A web page of the seed's pages, or a "not found" page when there is none. */
    static StandInServer.Raw page(String body) {
        String html = body == null ? "<html><body><p>页面不存在</p></body></html>"
                : "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A banner's picture: a plain coloured PNG. */
    static byte[] picture() {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 750, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** UserBean.UserEntity as login answers it. */
    static Map<String, Object> user(State state, State.Account a) {
        State.Store s = state.stores.get(a.storeId);
        return obj("admin_id", a.adminId, "store_id", s.id, "store_name", s.name, "s_affiliation_firm_name", s.firm,
                "is_set_alipay", a.alipayId, "is_set_alipay_pswd", a.cashPass == null ? 0 : 1,
                "is_house", s.isHouse, "pay_type", s.payType);
    }
}
