/*
 * Declares the operations that callers use to request or submit data. Every method returns void
 * and takes an OnLoadListener as its last parameter, so any result or failure has to reach the
 * caller through that listener and not through a return value. Most methods take a single request
 * bean. A few take plain strings, an ArrayList of FileBean, or nothing besides the listener.
 * Several beans are shared by more than one operation, so changing one bean's fields affects every
 * method that accepts it.
 */
package com.sollerel.ehuigou.EhuigouMvp;

import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.SendSdBean;
import com.sollerel.ehuigou.bean.SendStoreLockBean;
import com.sollerel.ehuigou.bean.UpdateStoreBean;
import com.sollerel.ehuigou.bean.UpdateWlOrdersBean;
import com.sollerel.ehuigou.bean.WlAddOrdersBean;
import com.sollerel.ehuigou.bean.postBean.AlipayBean;
import com.sollerel.ehuigou.bean.postBean.AlipayPwd;
import com.sollerel.ehuigou.bean.postBean.ComputerBean;
import com.sollerel.ehuigou.bean.postBean.GetBounsBean;
import com.sollerel.ehuigou.bean.postBean.GetImg;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsBean;
import com.sollerel.ehuigou.bean.postBean.LoginBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;
import com.sollerel.ehuigou.bean.postBean.MyOrderBean;
import com.sollerel.ehuigou.bean.postBean.OrderDeletePostBean;
import com.sollerel.ehuigou.bean.postBean.OrderDetailPostBean;
import com.sollerel.ehuigou.bean.postBean.OrderNextBean;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.bean.postBean.OrderpostBean;
import com.sollerel.ehuigou.bean.postBean.PricePostBean;
import com.sollerel.ehuigou.bean.postBean.RefashWlOrderBean;
import com.sollerel.ehuigou.bean.postBean.RegisterBusBean;
import com.sollerel.ehuigou.bean.postBean.RegisterComBean;
import com.sollerel.ehuigou.bean.postBean.RewardDetailPostBean;
import com.sollerel.ehuigou.bean.postBean.SearchPostBean;
import com.sollerel.ehuigou.bean.postBean.SendJhAfreshBean;
import com.sollerel.ehuigou.bean.postBean.SendJhCartsSubmitBean;
import com.sollerel.ehuigou.bean.postBean.SendJhPhotoMsgBean;
import com.sollerel.ehuigou.bean.postBean.ServiceBean;
import com.sollerel.ehuigou.bean.postBean.TokenPostBean;
import com.sollerel.ehuigou.bean.postBean.UnBindBean;
import com.sollerel.ehuigou.bean.postBean.UpdatePost;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.bean.postBean.getJhCartSubmitBean;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;
import com.sollerel.ehuigou.bean.postBean.sendJhFailMsgBean;
import com.sollerel.ehuigou.interfaces.OnLoadListener;

import java.util.ArrayList;

/**
 * An implementation must provide all of these methods. Callers hold on to the listener they pass,
 * because it is the only channel for results.
 */
public interface IEasyBiz {

    /**
     * modelid, mode and type are passed as given. This is the only method that takes a raw
     * request shape instead of a bean.
     */
    void getEval(String modelid,int mode,int type,OnLoadListener listener);
    /**
     * Takes no request data, so any parameters must be fixed inside the implementation.
     */
    void getBanner(OnLoadListener listener);

    /**
     * The page is passed as a String, not a number, so callers must format it before the call.
     */
    void getLoadMarket(String page,OnLoadListener listener);
    /**
     * Has the same signature as getLoadMarket. Only the method chosen by the caller tells a
     * refresh apart from a load.
     */
    void getRefreshMarket(String page,OnLoadListener listener);
    /**
     * Shares GetJhDetailsBean with getAfreshPhotoImg, so both read the same request fields.
     */
    void getJhDetails(GetJhDetailsBean getJhDetailsBean, OnLoadListener listener);

    //重新验机
    void RefashWlOrder(RefashWlOrderBean refashWlOrderBean, OnLoadListener listener);
    //获取覆盖地区 查询城市物流
    void getCity(getWlLocusBean getWlLocusBean, OnLoadListener listener);
    //获取单个物流信息
    void getWlLocus(getWlLocusBean getWlLocusBean, OnLoadListener listener);
    //查分销商地址
    void getStoreAddr(getWlLocusBean getWlLocusBean, OnLoadListener listener);
    /**
     * Like getBanner, this takes only a listener and no request data.
     */
    void Getprovince(OnLoadListener listener);
    void UpdateWlOrders(UpdateWlOrdersBean updateWlOrdersBean, OnLoadListener listener);
    void wlAddOrders(WlAddOrdersBean wlAddOrdersBean, OnLoadListener listener);
    void getAfreshPhotoImg(GetJhDetailsBean getJhDetailsBean, OnLoadListener listener);
    //订单相关
    void getRewardClaim(RewardDetailPostBean detailPostBean, OnLoadListener listener);

    /**
     * Takes the same RewardDetailPostBean as getRewardClaim above.
     */
    void getRewardDetail(RewardDetailPostBean detailPostBean, OnLoadListener listener);
    void getBouns(GetBounsBean getBounsBean, OnLoadListener listener);
    void addNextOrder(OrderNextBean orderNextBean, OnLoadListener listener);

    void getOrderDelete(OrderDeletePostBean orderDeletePostBean, OnLoadListener listener);
    void getToken(TokenPostBean tokenPostBean, OnLoadListener listener);

    /**
     * Takes MyOrderBe, a different bean from the MyOrderBean used by the order list methods.
     * checkStoreWl shares this bean.
     */
    void checkStoreLock(MyOrderBe myOrderPostBean, OnLoadListener onLoadListener);

    void setPwd(AlipayPwd alipayPwd, OnLoadListener listener);

    void setAlipay(AlipayBean alipayBean, OnLoadListener listener);

    void checkStoreWl(MyOrderBe myOrderBe, OnLoadListener onLoadListener);

    /**
     * Shares VerifyBean with getVerify and checkAword, so all three read the same fields.
     */
    void reword(VerifyBean verifyBean, OnLoadListener onLoadListener);

    void showAutoImg(GetImg getImg, OnLoadListener listener);

    void getPrice(PricePostBean pricePostBean, OnLoadListener listener);

    void sendSdFh(SendSdBean sendSdBean, OnLoadListener listener);

    void sendJhCarts(SendJhCartsSubmitBean sendJhCartsSubmitBean, OnLoadListener listener);

    void getJhCart(getJhCartSubmitBean getJhCartSubmitBean, OnLoadListener listener);

    void unbindAlipay(UnBindBean unBindBean, OnLoadListener listener);

    /**
     * MyOrderBean is shared by getMyWlOrder, getMyWaitOrder, getRefreshMyOrder and getLoadMyOrder.
     */
    void getMyWlOrder(MyOrderBean myOrderBean, OnLoadListener listener);

    void getMyWaitOrder(MyOrderBean myOrderBean, OnLoadListener listener);

    void updateStoreAddr(UpdateStoreBean updateStoreBean, OnLoadListener listener);

    /**
     * getOrderDetailSubmit takes the same OrderDetailPostBean, so one bean feeds both calls.
     */
    void getOrderDetail(OrderDetailPostBean orderDetailPostBean, OnLoadListener listener);

    void sendJhAfresh(SendJhAfreshBean sendJhAfreshBean, OnLoadListener listener);

    void sendJhFailMsg(sendJhFailMsgBean sendJhFailMsgBean, OnLoadListener onLoadListener);

    void orderSend(OrderpostBean orderpostBean, OnLoadListener onLoadListener);

    void getOrderDetailSubmit(OrderDetailPostBean orderDetailPostBean, OnLoadListener listener);

    void sendStoreLock(SendStoreLockBean sendStoreLockBean, OnLoadListener onLoadListener);

    /**
     * Has the same signature as getRefreshQueryOrder. The two differ only by which method the
     * caller picks.
     */
    void getLoadQueryOrder(OrderQueryPostBean orderQueryPostBean, OnLoadListener listener);

    void getRefreshQueryOrder(OrderQueryPostBean orderQueryPostBean, OnLoadListener listener);

    void getRefreshMyOrder(MyOrderBean myOrderBean, OnLoadListener listener);

    void getLoadMyOrder(MyOrderBean myOrderBean, OnLoadListener listener);

    /**
     * Takes no request data; only the listener is supplied.
     */
    void getLocation(OnLoadListener listener);

    void getModel(String type, OnLoadListener listener);

    void checkUpdate(UpdatePost updatePost, OnLoadListener listener);

    /**
     * The parameter type is ArrayList, not List, so callers holding another List implementation
     * must copy it into an ArrayList first.
     */
    void submitImg(ArrayList<FileBean> fileBeans, OnLoadListener listener);

    void sendJhPhotoMsg(SendJhPhotoMsgBean sendJhPhotoMsgBean, OnLoadListener onLoadListener);

    void search(SearchPostBean searchPostBean, OnLoadListener onLoadListener);
    //获取机构配置
    void getConfLists(ComputerBean computerBean,OnLoadListener listener);

    void login(LoginBean loginBean, OnLoadListener listener);

    void regcom(RegisterComBean registerComBean, OnLoadListener listener);

    void regbus(RegisterBusBean registerBusBean, OnLoadListener listener);

    void getVerify(VerifyBean verifyBean, OnLoadListener listener);

    void checkAword(VerifyBean bean, OnLoadListener listener);

    void feedback(ServiceBean serviceBean, OnLoadListener listener);
}
