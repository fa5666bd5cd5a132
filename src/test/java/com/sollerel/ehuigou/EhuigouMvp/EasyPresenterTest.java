/*
 * Robolectric tests that drive EasyPresenter through a recording view against the HTTP server kept
 * up by the StandIn rule. Each test sets what getData returns, calls a presenter method, and runs
 * the main looper until the view records a code or a message. Log-in goes through smsCode, which
 * first requests an SMS code and reads it back from the server state. The token test checks the
 * server's request log as well, and the paging test feeds the page from the first answer into the
 * second request.
 */
package com.sollerel.ehuigou.EhuigouMvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.bean.MarketBean;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.postBean.LoginBean;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.testing.MainLooper;
import com.sollerel.ehuigou.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import standin.State;

/**
 * The presenter's rules, through the first commit's EasyPresenter and EasyBiz against the stand-in back end:
 * code "200" delivers the data with the method's own code, any other code shows the server's msg; a request
 * answered "token已经过期" gets a new token and runs again; the message list pages by the page the answer gives.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyPresenterTest {
    @Rule
    public final StandIn standIn = new StandIn();

    /** A view that keeps what the presenter hands it; getData asks data each time, as the screens build their beans. */
    static class View implements IEasyView<Object> {
        /**
         * Read on each getData call, so a test can hand in a new bean, or one built from the token
         * stored at that moment.
         */
        Supplier<Object> data = () -> null;
        String type;
        /**
         * codes and results are filled in step, so index i of each belongs to the same setType
         * call.
         */
        final List<Integer> codes = new ArrayList<>();
        final List<List<Object>> results = new ArrayList<>();
        final List<String> msgs = new ArrayList<>();

        @Override
        public void showMsg(String msg) {
            msgs.add(msg);
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void setType(int code, List<Object> list) {
            codes.add(code);
            results.add(list);
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public Object getData() {
            return data.get();
        }
    }

    private final View view = new View();
    /**
     * Built once per test instance; JUnit creates a new instance for every test, so no recorded
     * calls carry over.
     */
    private final EasyPresenter presenter = new EasyPresenter(view);

    /** Asks for an SMS code as the log-in screen does (nobody logged in) and returns the code the stand-in logged. */
    private String smsCode() {
        VerifyBean verify = new VerifyBean();
        // Admin id 0 with no logged-in user is how the log-in screen asks for a code.
        verify.setAdmin_id(0);
        verify.setToken("YOUR_VERIFY_TOKEN");
        verify.setMobile("13800000001");
        view.data = () -> verify;
        presenter.getVerify();
        // Runs the main looper for up to 10 seconds until the verify answer arrives, and fails the
        // test otherwise.
        assertTrue(MainLooper.idleUntil(() -> !view.codes.isEmpty(), 10_000));
        // The verify answer is cleared away, so the next delivery a test checks is the log-in one.
        view.codes.clear();
        view.results.clear();
        view.msgs.clear();
        return StandIn.state().lastSmsCode("13800000001");
    }

    private void login(String pass) {
        LoginBean bean = new LoginBean();
        bean.setAdmin_name("chengdong");
        bean.setAdmin_pass(pass);
        bean.setAdmin_phone("13800000001");
        bean.setCode(smsCode());
        view.data = () -> bean;
        presenter.login();
    }

    /** "METHOD /path" of each request the stand-in got, whatever the host. */
    private static List<String> calls() {
        List<String> out = new ArrayList<>();
        for (String r : StandIn.server().requests()) {
            // Each logged request has the form "METHOD url"; getPath drops the host and the query,
            // so paged requests compare equal.
            String[] parts = r.split(" ");
            out.add(parts[0] + " " + URI.create(parts[1]).getPath());
        }
        return out;
    }

    @Test
    public void code200DeliversTheDataWithTheMethodsCode() {
        login("123456");

        assertTrue(MainLooper.idleUntil(() -> !view.codes.isEmpty(), 10_000));
        // Log-in delivers with code 1, and its first element is the user record.
        assertEquals(Integer.valueOf(1), view.codes.get(0));
        UserBean.UserEntity user = (UserBean.UserEntity) view.results.get(0).get(0);
        assertEquals("101", user.getAdmin_id());
        assertEquals("城东回收店", user.getStore_name());
        // The log-in also stores the store id through the app's shared settings, which a
        // successful answer fills in.
        assertEquals("1", BaseApplication.getInstance().getSpUtil().getStoreId());
        assertTrue(view.msgs.isEmpty());
    }

    @Test
    public void anotherCodeShowsTheServersMsgAndDeliversNothing() {
        login("wrong");

        assertTrue(MainLooper.idleUntil(() -> !view.msgs.isEmpty(), 10_000));
        // The failure delivers only the server's text, and setType is never called.
        assertEquals(List.of("密码错误"), view.msgs);
        assertTrue(view.codes.isEmpty());
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheRequestRunsAgain() {
        login("123456");
        assertTrue(MainLooper.idleUntil(() -> !view.codes.isEmpty(), 10_000));
        // Fetches a token and waits until the server's token for account 101 matches the one saved
        // in the app.
        presenter.getToken("");
        State state = StandIn.state();
        assertTrue(MainLooper.idleUntil(() -> state.accounts.get("101").token != null
                && state.accounts.get("101").token.equals(BaseApplication.getInstance().getSpUtil().getToken()), 10_000));
        String appToken = BaseApplication.getInstance().getSpUtil().getToken();
        // Issuing a newer token on the server makes the app's saved token the expired one, so the
        // next call is answered "token已经过期".
        state.issueToken(state.accounts.get("101")); // a newer token replaces the app's one
        StandIn.server().clearRequests();
        view.codes.clear();
        view.results.clear();
        view.data = () -> {
            VerifyBean bean = new VerifyBean();
            bean.setAdmin_id(101);
            // The token is read when getData runs, so the repeated request carries the renewed
            // token and not the expired one.
            bean.setToken(BaseApplication.getInstance().getSpUtil().getToken());
            return bean;
        };

        presenter.aWrod();

        assertTrue(MainLooper.idleUntil(() -> !view.codes.isEmpty(), 10_000));
        // The failed call, the renewal and one repeat, in that order and with no further requests.
        assertEquals(List.of("POST /Reward/aword", "POST /Admin/getToken", "POST /Reward/aword"), calls());
        assertEquals(Integer.valueOf(0), view.codes.get(0));
        assertTrue(view.msgs.isEmpty());
        String renewed = BaseApplication.getInstance().getSpUtil().getToken();
        assertNotEquals(appToken, renewed);
        // The renewed token is saved in the app and equals the account's current token on the
        // server.
        assertEquals(state.accounts.get("101").token, renewed);
    }

    @Test
    public void theMessageListPagesByThePageTheAnswerGives() {
        // Asks for page 1 of the message list.
        view.type = "1";
        presenter.getRefreshMarket();
        assertTrue(MainLooper.idleUntil(() -> !view.codes.isEmpty(), 10_000));
        MarketBean.DataBean first = (MarketBean.DataBean) view.results.get(0).get(0);
        assertEquals(Integer.valueOf(0), view.codes.get(0));
        assertEquals(10, first.getInfo().size());
        assertEquals("月度结算提醒", first.getInfo().get(0).getTitle());
        // The answer names page 2 as the next page to request.
        assertEquals(2, first.getPage());

        // The next request uses the page the first answer gave, as a string through getType.
        view.type = String.valueOf(first.getPage());
        presenter.getLoadMarket();
        assertTrue(MainLooper.idleUntil(() -> view.codes.size() == 2, 10_000));
        MarketBean.DataBean second = (MarketBean.DataBean) view.results.get(1).get(0);
        // The load-more path delivers with code 1, where refresh used code 0.
        assertEquals(Integer.valueOf(1), view.codes.get(1));
        assertEquals(List.of("物流合作升级", "回收价格调整通知"),
                List.of(second.getInfo().get(0).getTitle(), second.getInfo().get(1).getTitle()));
        // Page 0 in the answer means there is no further page.
        assertEquals(0, second.getPage());
        // Both requests hit the same path, because the page number goes in the query that calls()
        // drops.
        assertEquals(List.of("GET /Index/getMarket", "GET /Index/getMarket"), calls());
    }
}
