/*
 * Holds every server endpoint as a constant made of BASE_URL plus a path, grouped by server
 * module, along with the chat service key. All are compile-time constant strings, so the compiler
 * copies their values into the classes that use them. Changing BASE_URL therefore needs those
 * classes to be rebuilt too.
 */
package com.sollerel.ehuigou;

/**
 * 接口地址与第三方配置
 */
public class BaseConfog {

    /**
     * Base for every endpoint below; it has no trailing slash, so each path starts with one.
     */
    private static final String BASE_URL = "http://api.recycle.example";

    /**
     * 美洽客服 appkey
     */
    public static final String Meiqia_Key = "YOUR_MEIQIA_KEY";

    // 首页
    public static final String BannerUrl = BASE_URL + "/Index/getBanner";
    /**
     * Constants without a trailing '=' are complete as written. Market, below, is a prefix:
     * appending page 2 gives the path /Index/getMarket?p=2.
     */
    public static final String CheckUpdate = BASE_URL + "/Index/checkUpdate";
    // 快报消息, 后接页码
    public static final String Market = BASE_URL + "/Index/getMarket?p=";

    // 登录, 验证码, token
    public static final String Login = BASE_URL + "/Admin/login";
    /**
     * Login, Verify, GetToken and FeedBack share the /Admin module segment.
     */
    public static final String Verify = BASE_URL + "/Admin/verify";
    public static final String GetToken = BASE_URL + "/Admin/getToken";
    public static final String FeedBack = BASE_URL + "/Admin/feedBack";

    // 账号申请
    public static final String Location = BASE_URL + "/Register/location";
    /**
     * Register_Bus and Register_Com differ only in the last path segment.
     */
    public static final String Register_Bus = BASE_URL + "/Register/registerBus";
    public static final String Register_Com = BASE_URL + "/Register/registerCom";

    // 门店
    public static final String Getprovince = BASE_URL + "/Store/getProvince";
    /**
     * Every store endpoint sits under the /Store segment, with the method name as the last
     * segment.
     */
    public static final String GetCity = BASE_URL + "/Store/getCity";
    public static final String GetStoreAddr = BASE_URL + "/Store/getStoreAddr";
    public static final String UpdateStoreAddr = BASE_URL + "/Store/updateStoreAddr";
    public static final String CheckStoreLock = BASE_URL + "/Store/checkStoreLock";
    public static final String SendStoreLock = BASE_URL + "/Store/sendStoreLock";

    // 机型与评估, ModelUrl 后接分类
    public static final String ModelUrl = BASE_URL + "/Item/getModel?type=";
    /**
     * ModelUrl above is a prefix: a category value x gives the path /Item/getModel?type=x.
     */
    public static final String ItemList = BASE_URL + "/Item/getItemList";
    public static final String GetConfList = BASE_URL + "/Item/getConfList";
    public static final String Search = BASE_URL + "/Item/search";
    public static final String GetPrice = BASE_URL + "/Item/getPrice";

    // 订单, MyOrder 与 QueryOrder 后接页码
    public static final String OrderAdd = BASE_URL + "/orders/orderAdd";
    /**
     * This module's segment is the lowercase "orders", unlike the capitalised segments elsewhere;
     * the strings are sent exactly as written.
     */
    public static final String OrderSend = BASE_URL + "/orders/orderSend";
    /**
     * MyOrder + 3 gives /orders/getMyOrder?p=3, and QueryOrder + 3 gives /orders/queryOrder?p=3.
     */
    public static final String MyOrder = BASE_URL + "/orders/getMyOrder?p=";
    public static final String QueryOrder = BASE_URL + "/orders/queryOrder?p=";
    public static final String OrderDetail = BASE_URL + "/orders/orderDetail";
    public static final String OrderDetailSubmit = BASE_URL + "/orders/orderDetailSubmit";
    public static final String OrderDelete = BASE_URL + "/orders/orderDelete";

    // 物流
    public static final String SendSdFh = BASE_URL + "/Wuliu/sendSdFh";
    /**
     * Logistics endpoints all sit under the /Wuliu segment; some constant names start lowercase
     * and are used as they stand.
     */
    public static final String CheckStoreWl = BASE_URL + "/Wuliu/checkStoreWl";
    public static final String getWlLocus = BASE_URL + "/Wuliu/getWlLocus";
    public static final String WlAddOrders = BASE_URL + "/Wuliu/wlAddOrders";
    public static final String RefashWlOrder = BASE_URL + "/Wuliu/refashWlOrder";
    public static final String UpdateWlOrders = BASE_URL + "/Wuliu/updateWlOrders";
    public static final String getMyWlOrder = BASE_URL + "/Wuliu/getMyWlOrder";
    public static final String getMyWaitOrder = BASE_URL + "/Wuliu/getMyWaitOrder";

    // 支付宝与提现密码
    public static final String AliPayBind = BASE_URL + "/Alipay/bind";
    /**
     * Bind, unbind and password setting share the /Alipay segment.
     */
    public static final String UnBindAlipay = BASE_URL + "/Alipay/unBind";
    public static final String AlipayPwd = BASE_URL + "/Alipay/setPwd";

    // 奖励
    public static final String Aword = BASE_URL + "/Reward/aword";
    /**
     * Reward endpoints share the /Reward segment.
     */
    public static final String Bouns = BASE_URL + "/Reward/bouns";
    public static final String GetBouns = BASE_URL + "/Reward/getBouns";
    public static final String RewardDetail = BASE_URL + "/Reward/rewardDetail";
    public static final String RewardClaim = BASE_URL + "/Reward/rewardClaim";
}
