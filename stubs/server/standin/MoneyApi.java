// Stand-in for the app's back end (a small working replacement that runs in the test JVM): an account's money.
// Rewards (totals, unclaimed and claimed lists, a reward's detail, claiming it), the balance, withdrawing it to the
// bound Alipay account with the withdrawal password, binding and unbinding Alipay, setting and resetting the
// withdrawal password. Amounts are whole yuan.
// Rules:
//   - Rewards: a finished deal (DealApi) gives the account that placed it a reward of reward_share (seed) of the
//     deal's total, rounded down, when that is at least 1 yuan. A reward of reward_lottery_min (seed) or more also
//     wins a lottery draw (the deal's answer opens the lottery page). Claiming a reward adds it to the balance.
//   - Withdrawing needs a bound Alipay account, the withdrawal password, and an amount from 1 to the balance.
//   - Binding needs an account and a name; the account replaces any former one. The withdrawal password (6 digits)
//     can be set while none is set; a reset clears it.
//   - Unbinding (type 2) or resetting the password (any other type) needs the account's own phone and the code last
//     sent to it.
package standin;

import java.util.ArrayList;
import java.util.List;

import static standin.State.empty;
import static standin.State.fail;
import static standin.State.obj;
import static standin.State.ok;

public class MoneyApi {

    static void register(StandInServer server, State state) {
        server.route("POST", "/Reward/aword", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            List<Object> received = new ArrayList<>();
            List<Object> notReceived = new ArrayList<>();
            int sumReceived = 0;
            int sumNot = 0;
            for (State.Reward r : state.rewards.values()) {
                if (!r.adminId.equals(a.adminId)) {
                    continue;
                }
                Object row = obj("id", r.id, "state", r.claimed ? "1" : "0", "type_name", dealNames(state, r), "price", String.valueOf(r.price));
                if (r.claimed) {
                    received.add(row);
                    sumReceived += r.price;
                } else {
                    notReceived.add(row);
                    sumNot += r.price;
                }
            }
            return ok("获取成功", obj("count_price", String.valueOf(a.balance), "received", String.valueOf(sumReceived),
                    "not_receive", String.valueOf(sumNot), "receiveds", received, "not_receives", notReceived));
        });

        server.route("POST", "/Reward/bouns", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            return ok("获取成功", obj("price", String.valueOf(a.balance)));
        });

        server.route("POST", "/Reward/getBouns", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            if ("0".equals(a.alipayId)) {
                return fail("400", "请先绑定支付宝");
            }
            if (a.cashPass == null) {
                return fail("400", "请先设置提现密码");
            }
            if (a.cashPass != req.i("cash_pass")) {
                return fail("400", "提现密码错误，请重新输入");
            }
            int price = req.i("price");
            if (price < 1) {
                return fail("400", "请输入提现金额");
            }
            if (price > a.balance) {
                return fail("400", "余额不足");
            }
            a.balance -= price;
            return ok("提现成功", obj("price", String.valueOf(a.balance)));
        });

        server.route("POST", "/Reward/rewardDetail", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            State.Reward r = state.rewards.get(req.s("id"));
            if (r == null || !r.adminId.equals(a.adminId)) {
                return fail("400", "奖励不存在");
            }
            return ok("获取成功", obj("price", String.valueOf(r.price), "deal_sn", state.deals.get(r.dealId).sn, "add_time", r.addTime));
        });

        server.route("POST", "/Reward/rewardClaim", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            State.Reward r = state.rewards.get(req.s("id"));
            if (r == null || !r.adminId.equals(a.adminId)) {
                return fail("400", "奖励不存在");
            }
            if (r.claimed) {
                return fail("400", "奖励已领取");
            }
            r.claimed = true;
            a.balance += r.price;
            return ok("领取成功", null);
        });

        server.route("POST", "/Alipay/bind", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            if (empty(req.s("alipay_id")) || empty(req.s("alipay_name"))) {
                return fail("400", "请填写支付宝账号和姓名");
            }
            a.alipayId = req.s("alipay_id").trim();
            a.alipayName = req.s("alipay_name").trim();
            return ok("绑定成功", null);
        });

        server.route("POST", "/Alipay/unBind", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            if (!a.phone.equals(req.s("mobile"))) {
                return fail("400", "手机号与当前账号不符");
            }
            boolean unbind = req.i("type") == 2;
            if (unbind && "0".equals(a.alipayId)) {
                return fail("400", "尚未绑定支付宝");
            }
            if (!state.useSms(a.phone, req.s("code"))) {
                return fail("400", "验证码错误");
            }
            if (unbind) {
                a.alipayId = "0";
                a.alipayName = null;
                return ok("解绑成功", null);
            }
            a.cashPass = null;
            return ok("提现密码已重置", null);
        });

        server.route("POST", "/Alipay/setPwd", req -> {
            State.Account a = account(state, req);
            if (a == null) {
                return tokenFail(state, req);
            }
            if (a.cashPass != null) {
                return fail("400", "提现密码已设置");
            }
            int pass = req.i("cash_pass");
            if (pass < 0 || pass > 999999 || empty(req.s("cash_pass"))) {
                return fail("400", "请输入6位数字密码");
            }
            a.cashPass = pass;
            return ok("设置成功", null);
        });
    }

    /** The rewards rule at the top of this file; null when the deal earns nothing. */
    public static State.Reward rewardFor(State state, State.Deal d) {
        int price = (int) Math.floor(DealApi.total(state, d) * state.seed.reward_share);
        if (price < 1) {
            return null;
        }
        State.Reward r = new State.Reward();
        r.id = state.newId();
        r.adminId = d.adminId;
        r.dealId = d.id;
        r.price = price;
        r.addTime = State.now();
        state.rewards.put(r.id, r);
        return r;
    }

    private static String dealNames(State state, State.Reward r) {
        List<String> names = new ArrayList<>();
        State.Deal d = state.deals.get(r.dealId);
        for (State.Order o : DealApi.liveOrders(state, d)) {
            names.add(state.cartOf(o).model.type_name);
        }
        return String.join("、", names);
    }

    /** The account of admin_id when token is its current token, else null. */
    private static State.Account account(State state, Request req) {
        return state.tokenProblem(req.s("admin_id"), req.s("token")) == null ? state.accounts.get(req.s("admin_id")) : null;
    }

    private static Object tokenFail(State state, Request req) {
        return fail("401", state.tokenProblem(req.s("admin_id"), req.s("token")));
    }
}
