/*
 * Connects one view to an EasyBiz business object. Most methods show the view's loading state,
 * read a request bean from the view's getData() or take one as an argument, and pass it to the
 * matching IEasyBiz call with an anonymous OnLoadListener. On success the callback hides loading
 * and hands the result list to setType with a fixed integer code. On failure it hides loading and
 * shows the message. Several account, reward and order methods also handle two token error
 * messages by calling getToken with their own name, which fetches a new token and then re-runs
 * that method by name. Besides the two fields, some success callbacks change the current user or
 * order held by the BaseApplication singleton.
 */
package com.sollerel.ehuigou.EhuigouMvp;

import android.text.TextUtils;

import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.SendSdBean;
import com.sollerel.ehuigou.bean.SendStoreLockBean;
import com.sollerel.ehuigou.bean.UpdateStoreBean;
import com.sollerel.ehuigou.bean.UpdateWlOrdersBean;
import com.sollerel.ehuigou.bean.UserBean;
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
import com.sollerel.ehuigou.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter keeps no result state. Every outcome goes straight to mSelView, so the view owns
 * whatever setType receives and must map each integer code to the call that produced it.
 */
public class EasyPresenter {
    /**
     * Built once in the constructor and never replaced. Every request goes through it with a fresh
     * listener, and the presenter reacts only through that listener's onSuccess or onFailed.
     */
    private IEasyBiz iSelBiz;
    /**
     * The view is both input and output. getData() is cast to a different bean type in each
     * method, so the view must return the exact type the called method expects or the cast throws
     * ClassCastException.
     */
    private IEasyView mSelView;

    public EasyPresenter(IEasyView iSelView) {
        // The business object is created here rather than passed in, so each presenter instance
        // has its own EasyBiz.
        iSelBiz = new EasyBiz();
        mSelView = iSelView;
    }

    /**
     * 上传商家状态及锁单
     */
    public void sendStoreLock() {
        // showLoading comes before getData(), and the result is cast without a null check. A null
        // bean is passed on to sendStoreLock as it is. Success reports code 2, unlike
        // checkStoreLock's code 1, so a view that checks and then uploads sees setType(1, list)
        // followed by setType(2, list).
        mSelView.showLoading();
        SendStoreLockBean sendStoreLockBean = (SendStoreLockBean) mSelView.getData();
        iSelBiz.sendStoreLock(sendStoreLockBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                // Loading is hidden before setType, so the indicator is already closed by the time
                // the view handles the result.
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                // A failure with a null or empty message only closes the indicator. No text is
                // shown, because TextUtils.isEmpty treats null and "" alike.
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 检查商家状态及锁单
     */
    public void checkStoreLock() {
        // Reads a MyOrderBe, the same bean type checkStoreWl reads, but this result comes back as
        // code 1 while checkStoreWl's comes back as code 5.
        mSelView.showLoading();
        MyOrderBe myOrderBe = (MyOrderBe) mSelView.getData();
        iSelBiz.checkStoreLock(myOrderBe, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 返回文字说明
     */
    public void sendJhFailMsg() {
        // The result is reported as code 3, the code also used by sendJhPhotoMsg and
        // getOrderDetailSubmitTwo. A view that hosts more than one of these cannot tell their
        // results apart by code alone.
        mSelView.showLoading();
        sendJhFailMsgBean sendJhFailMsg = (sendJhFailMsgBean) mSelView.getData();
        iSelBiz.sendJhFailMsg(sendJhFailMsg, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(3, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 重新提交静候自动识别的图片
     */
    public void getAfreshPhotoImg() {
        // Reads a GetJhDetailsBean exactly as getJhDetails does and reports the same code 1, so
        // the view must track which of the two it started.
        mSelView.showLoading();
        GetJhDetailsBean getJhDetailsBean = (GetJhDetailsBean) mSelView.getData();
        iSelBiz.getAfreshPhotoImg(getJhDetailsBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 重新提交截图回购
     */
    public void sendJhAfreshBean() {
        // Delegates to the business method sendJhAfresh and reports code 2. No token-expiry
        // handling is done here; every failure text goes to showMsg.
        mSelView.showLoading();
        SendJhAfreshBean sendJhAfreshBean = (SendJhAfreshBean) mSelView.getData();
        iSelBiz.sendJhAfresh(sendJhAfreshBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取截图详情
     */
    public void getJhDetails() {
        // Same flow as getAfreshPhotoImg, differing only in the business call. Success reaches the
        // view as code 1.
        mSelView.showLoading();
        GetJhDetailsBean getJhDetailsBean = (GetJhDetailsBean) mSelView.getData();
        iSelBiz.getJhDetails(getJhDetailsBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 获取截图回购详情
     */
    public void getJhCart() {
        // getData() must return the lower-case getJhCartSubmitBean type. Returning the
        // SendJhCartsSubmitBean that sendJhCarts reads would fail this cast.
        mSelView.showLoading();
        getJhCartSubmitBean jhCartsSubmitBean = (getJhCartSubmitBean) mSelView.getData();
        iSelBiz.getJhCart(jhCartsSubmitBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 截图回购
     */
    public void sendJhCarts() {
        // This is one of the few success paths that shows fixed confirmation text. It appears
        // before loading is hidden and before the list reaches setType(1).
        mSelView.showLoading();
        SendJhCartsSubmitBean sendJhCartsSubmitBean = (SendJhCartsSubmitBean) mSelView.getData();
        iSelBiz.sendJhCarts(sendJhCartsSubmitBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.showMsg("成功加入回购车");
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 邮寄之上传图片
     */
    public void submitImg() {
        mSelView.showLoading();
        // Because of generic erasure, this cast succeeds for any ArrayList. A list holding other
        // element types fails only later, when an element is read as FileBean.
        ArrayList<FileBean> fileBeen = (ArrayList<FileBean>) mSelView.getData();
        iSelBiz.submitImg(fileBeen, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 手动上传图片回购
     */
    public void sendJhPhotoMsg() {
        // The result is reported with code 3, the same code sendJhFailMsg uses.
        mSelView.showLoading();
        SendJhPhotoMsgBean sendJhPhotoMsg = (SendJhPhotoMsgBean) mSelView.getData();
        iSelBiz.sendJhPhotoMsg(sendJhPhotoMsg, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(3, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 自动上传图片并返回图片识别是否成功
     */
    public void showAutoImg() {
        // The GetImg bean goes to showAutoImg, and the list comes back as code 1. Failure handling
        // matches the other image calls.
        mSelView.showLoading();
        GetImg getImg = (GetImg) mSelView.getData();
        iSelBiz.showAutoImg(getImg, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 商家支持物流
     */
    public void checkStoreWl() {
        // Reports code 5, the same code GetStoreAddr uses, even though the two read different bean
        // types.
        mSelView.showLoading();
        MyOrderBe myOrderBe = (MyOrderBe) mSelView.getData();
        iSelBiz.checkStoreWl(myOrderBe, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(5, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 更新用户的收货地址
     */
    public void UpdateStoreAddr() {
        // Calls the business method updateStoreAddr, whose name starts lower-case, with the
        // UpdateStoreBean from the view. Success is code 2.
        mSelView.showLoading();
        UpdateStoreBean updateStoreBean = (UpdateStoreBean) mSelView.getData();
        iSelBiz.updateStoreAddr(updateStoreBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取城市
     */
    public void getCity() {
        mSelView.showLoading();
        // getCity, GetStoreAddr and getWlLocus all cast getData() to getWlLocusBean and report
        // codes 1, 5 and 2 respectively. One view can serve all three with one bean type and
        // switch on the code.
        getWlLocusBean getCity = (getWlLocusBean) mSelView.getData();
        iSelBiz.getCity(getCity, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取用户的收货地址
     */
    public void GetStoreAddr() {
        mSelView.showLoading();
        // Same bean type as getCity, but the result is code 5, which lets the address result be
        // told apart from the city list.
        getWlLocusBean getStore = (getWlLocusBean) mSelView.getData();
        iSelBiz.getStoreAddr(getStore, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(5, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取物流轨迹
     */
    public void getWlLocus() {
        mSelView.showLoading();
        // Trajectory results arrive as code 2. The bean is passed without a null check.
        getWlLocusBean getWlLocusBean = (getWlLocusBean) mSelView.getData();
        iSelBiz.getWlLocus(getWlLocusBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 添加用户物流
     */
    public void WlAddOrders() {
        // Sends a WlAddOrdersBean to the business method wlAddOrders and reports code 1.
        mSelView.showLoading();
        WlAddOrdersBean WlAddOrders = (WlAddOrdersBean) mSelView.getData();
        iSelBiz.wlAddOrders(WlAddOrders, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 更新我的物流订单
     */
    public void RefashWlOrder() {
        // RefashWlOrder, UpdateWlOrders, getMyWlOrder and getMyWaitOrder all report success as
        // code 0. A view hosting more than one of them needs its own way to know which list
        // arrived.
        mSelView.showLoading();
        RefashWlOrderBean RefashWlOrder = (RefashWlOrderBean) mSelView.getData();
        iSelBiz.RefashWlOrder(RefashWlOrder, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 更新我的物流订单
     */
    public void UpdateWlOrders() {
        // Same shape as RefashWlOrder, with an UpdateWlOrdersBean and code 0.
        mSelView.showLoading();
        UpdateWlOrdersBean UpdateWlOrders = (UpdateWlOrdersBean) mSelView.getData();
        iSelBiz.UpdateWlOrders(UpdateWlOrders, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取我的物流订单
     */
    public void getMyWlOrder() {
        // Reads a MyOrderBean, the same type getMyWaitOrder and the my-order refresh and load
        // methods read, and reports code 0.
        mSelView.showLoading();
        MyOrderBean myOrderBean = (MyOrderBean) mSelView.getData();
        iSelBiz.getMyWlOrder(myOrderBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }


    /**
     * 获取我的等待提交订单列表
     */
    public void getMyWaitOrder() {
        // Like getMyWlOrder, but it calls getMyWaitOrder in the business layer. The result is
        // still code 0.
        mSelView.showLoading();
        MyOrderBean myOrderBean = (MyOrderBean) mSelView.getData();
        iSelBiz.getMyWaitOrder(myOrderBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取省
     */
    public void getProvince() {
        // Takes no input from the view. The business call receives only the listener, and the
        // province list comes back as code 0.
        mSelView.showLoading();
        iSelBiz.Getprovince(new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取banner
     */
    public void getBanner() {
        // Another input-free request. The banner list reaches the view as code 0.
        mSelView.showLoading();
        iSelBiz.getBanner(new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取型号
     */
    public void getModel() {
        mSelView.showLoading();
        // The view's getType() is read at call time and is the only query argument. Calling again
        // after the view changes its type fetches a different model list.
        iSelBiz.getModel(mSelView.getType(), new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 获取估价
     */
    public void getEval(int type, int mode) {
        // Worked example: getEval(3, 1) with getType() returning 7 calls the business getEval(7,
        // 1, 3). The result comes back as code 0, like getModel.
        mSelView.showLoading();
        // The argument order differs from the parameter order. The view's getType() goes first,
        // then mode, then the type parameter.
        iSelBiz.getEval(mSelView.getType(), mode, type, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * A null LoginBean closes the indicator and returns with no message and no request.
     */
    public void login() {
        mSelView.showLoading();
        LoginBean loginBean = (LoginBean) mSelView.getData();
        if (loginBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.login(loginBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    // Requires t to be non-empty with a UserBean.UserEntity at index 0, or get(0)
                    // or the cast throws. The user and its admin and store ids are stored before
                    // hideLoading and setType(1), so code run from setType already sees them.
                    BaseApplication instance = BaseApplication.getInstance();
                    UserBean.UserEntity user = (UserBean.UserEntity) t.get(0);
                    instance.setUser(user);
                    // Reads the same element t.get(0) again instead of reusing the user variable.
                    // The stored ids therefore come from the same object that was passed to
                    // setUser.
                    instance.getSpUtil().setUserId(((UserBean.UserEntity) t.get(0)).getAdmin_id());
                    instance.getSpUtil().setStoreId(((UserBean.UserEntity) t.get(0)).getStore_id());
                    mSelView.hideLoading();
                    mSelView.setType(1, t);

                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 重新获取token后再次执行名为name的请求
     */
    public void getToken(final String name) {
        // This method does not show loading itself. The method it re-runs calls showLoading again,
        // and the caller's onFailed has already hidden it.
        TokenPostBean tokenPostBean = new TokenPostBean();
        // getCurrentUser() must return a user, because getAdmin_id() is called on it directly.
        UserBean.UserEntity user = BaseApplication.getInstance().getCurrentUser();
        // The appid is the md5 of the admin id with a fixed suffix appended. For example, if md5
        // returns the hex string H, the appid is H followed by ahs.
        String userId = BaseUtils.md5(user.getAdmin_id());
        userId += "ahs";
        tokenPostBean.setAppid(userId);
        // The token field always carries the same constant string. Only the appid varies by user.
        tokenPostBean.setToken("YOUR_TOKEN_SECRET");
        iSelBiz.getToken(tokenPostBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                // name must match one of these case labels exactly. An unmatched name does nothing
                // after a successful refresh. The re-run method reads its bean from getData()
                // again, so the view must still hold the original input. No retry count is kept:
                // if the re-run call reports a token error again, it calls getToken once more.
                switch (name) {
                    case "getPrice":
                        getPrice();
                        break;
                    case "setPwd":
                        setPwd();
                        break;
                    case "bouns":
                        bouns();
                        break;
                    case "bindAlipay":
                        bindAlipay();
                        break;
                    case "unBindAlipay":
                        // Re-running unBindAlipay re-reads the UnBindBean, so its type still
                        // decides which account flag the success path clears.
                        unBindAlipay();

                        break;
                    case "aWrod":
                        aWrod();
                        break;
                    case "getBouns":
                        getBouns();
                        break;
                    case "getVerify":
                        getVerify();
                        break;
                    case "getRefreshMyOrder":
                        getRefreshMyOrder();
                        break;
                    case "getLoadMyOrder":
                        getLoadMyOrder();
                        break;
                    case "getRefreshQueryOrder":
                        getRefreshQueryOrder();
                        break;
                    case "getLoadQueryOrder":
                        getLoadQueryOrder();
                        break;
                    case "getOrderDetail":
                        getOrderDetail();
                        break;
                    case "getOrderDetailSubmit":
                        getOrderDetailSubmit();
                        break;
                    case "getOrderDetailSubmitTwo":
                        getOrderDetailSubmitTwo();
                        break;
                    case "getOrderDelete":
                        getOrderDelete();
                        break;
                    case "getRewardDetail":
                        getRewardDetail();
                        break;
                    case "getRewardClaim":
                        getRewardClaim();
                        break;
                    case "orderAdd":
                        orderAdd();
                        break;
                    case "orderSend":
                        orderSend();
                        break;
                }
            }

            @Override
            public void onFailed(String msg) {
                // On refresh failure the message is shown without the emptiness check used by most
                // callbacks in this class.
                mSelView.hideLoading();
                mSelView.showMsg(msg);
            }
        });

    }

    public void location() {
        // Location lookup needs no view data. The result is code 0.
        mSelView.showLoading();
        iSelBiz.getLocation(new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    public void regBus() {
        // A null RegisterBusBean closes the indicator at once and sends nothing. A successful
        // registration reports code 1.
        mSelView.showLoading();
        RegisterBusBean registerBusBean = (RegisterBusBean) mSelView.getData();
        if (registerBusBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.regbus(registerBusBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }


    public void regCom() {
        // Same guard and code as regBus, but it uses a RegisterComBean and the regcom business
        // call.
        mSelView.showLoading();
        RegisterComBean registerComBean = (RegisterComBean) mSelView.getData();
        if (registerComBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.regcom(registerComBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    public void getVerify() {
        // Every method with a null guard shows loading and then hides it immediately when
        // getData() returns null. No message is shown in that case.
        mSelView.showLoading();
        VerifyBean verifyBean = (VerifyBean) mSelView.getData();
        if (verifyBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getVerify(verifyBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    // The fixed confirmation text is shown after loading is hidden and before
                    // setType(0).
                    mSelView.showMsg("验证码发送成功");
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        // Only these two exact message texts start a token refresh. Passing this
                        // method's own name makes getToken's switch call getVerify again, which
                        // reads the VerifyBean again. Any other non-empty text is shown to the
                        // user.
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getVerify");
                        } else {
                            mSelView.showMsg(msg);

                        }
                    }
                }
            });
        }
    }

    public void feedBack() {
        mSelView.showLoading();
        // Feedback submission has a null guard but no token handling. Success is code 0.
        ServiceBean serviceBean = (ServiceBean) mSelView.getData();
        if (serviceBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.feedback(serviceBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 绑定支付宝
     */
    public void bindAlipay() {
        // Binding reports code 1. A token error re-runs bindAlipay through getToken, and any other
        // non-empty message is shown.
        mSelView.showLoading();
        AlipayBean alipayBean = (AlipayBean) mSelView.getData();
        if (alipayBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.setAlipay(alipayBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("bindAlipay");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 支付宝解绑
     */
    public void unBindAlipay() {
        mSelView.showLoading();
        // final is needed so the success callback can read the bean's type after the request
        // returns.
        final UnBindBean unBindBean = (UnBindBean) mSelView.getData();
        if (unBindBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.unbindAlipay(unBindBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    BaseApplication instance = BaseApplication.getInstance();
                    UserBean.UserEntity user = instance.getCurrentUser();
                    // Type 2 resets the alipay flag to the string "0". Any other type, for example
                    // 1, resets the password flag to the int 0. In both cases the user from
                    // getCurrentUser() is changed and passed to updateUser before the view sees
                    // code 1.
                    if (unBindBean.getType() == 2) {
                        user.setIs_set_alipay("0");
                        instance.updateUser(user);

                    } else {
                        user.setIs_set_alipay_pswd(0);
                        instance.updateUser(user);

                    }
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("unBindAlipay");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }

                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    public void getRefreshMarket() {
        mSelView.showLoading();
        iSelBiz.getRefreshMarket(mSelView.getType(), new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    public void getLoadMarket() {
        mSelView.showLoading();
        iSelBiz.getLoadMarket(mSelView.getType(), new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(1, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 奖励验证
     */
    public void aWrod() {
        // VerifyBean is also the type getVerify and bouns read. The view must give each call the
        // values it needs. This one calls the business method reword and reports code 0.
        mSelView.showLoading();
        VerifyBean aWord = (VerifyBean) mSelView.getData();
        if (aWord == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.reword(aWord, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    // No emptiness check comes before this comparison. A null or empty msg fails
                    // both equals calls and goes to showMsg as it is.
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("aWrod");
                    } else {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 提现验证
     */
    public void bouns() {
        mSelView.showLoading();
        // Reads the same VerifyBean type as aWrod but calls checkAword in the business layer.
        // Success is also code 0.
        VerifyBean aWord = (VerifyBean) mSelView.getData();
        if (aWord == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.checkAword(aWord, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    // A token error here re-runs bouns, not aWrod, because the name passed to
                    // getToken selects the method.
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("bouns");

                    } else {
                        mSelView.showMsg(msg);
                    }

                }
            });
        }
    }

    /**
     * 设置支付宝支付密码
     */
    public void setPwd() {
        mSelView.showLoading();
        // Success sets the password flag on the current user to 1 and saves it with updateUser
        // before notifying the view. This is the reverse of unBindAlipay's non-2 branch.
        AlipayPwd setWord = (AlipayPwd) mSelView.getData();
        if (setWord == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.setPwd(setWord, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    BaseApplication instance = BaseApplication.getInstance();
                    UserBean.UserEntity user = instance.getCurrentUser();
                    user.setIs_set_alipay_pswd(1);
                    instance.updateUser(user);
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("setPwd");
                    } else {
                        mSelView.showMsg(msg);
                    }

                }
            });
        }
    }

    /**
     * 提现
     */
    public void getBouns() {
        mSelView.showLoading();
        // Withdrawal uses a GetBounsBean, and success arrives as code 1.
        GetBounsBean aWord = (GetBounsBean) mSelView.getData();
        if (aWord == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getBouns(aWord, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    // Like the other withdrawal-related methods, this comparison runs without an
                    // emptiness check, so any other message, empty or null included, goes to
                    // showMsg.
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("getBouns");
                    } else {
                        mSelView.showMsg(msg);
                    }

                }
            });
        }
    }

    /**
     * 搜索
     */
    public void search() {
        // Search never shows or hides loading, and a null bean simply does nothing. It has no
        // token handling, and results arrive as code 0.
        SearchPostBean searchPostBean = (SearchPostBean) mSelView.getData();
        if (searchPostBean != null) {
            iSelBiz.search(searchPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 下拉刷新
     */
    public void getRefreshMyOrder() {
        mSelView.showLoading();
        // The refresh and load pair for my orders share MyOrderBean but differ in code: refresh
        // reports 0 and load reports 1. A pull-down therefore produces setType(0, list) and a
        // pull-up produces setType(1, list).
        MyOrderBean rMyOrder = (MyOrderBean) mSelView.getData();
        if (rMyOrder == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getRefreshMyOrder(rMyOrder, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getRefreshMyOrder");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 上拉加载
     */
    public void getLoadMyOrder() {
        mSelView.showLoading();
        // Its retry name is getLoadMyOrder, so after a token refresh the load runs again with code
        // 1 rather than the refresh with code 0.
        MyOrderBean rMyOrder = (MyOrderBean) mSelView.getData();
        if (rMyOrder == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getLoadMyOrder(rMyOrder, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getLoadMyOrder");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }


    /**
     * 下拉刷新回购查询列表
     */
    public void getRefreshQueryOrder() {
        mSelView.showLoading();
        // The query-order pair uses codes offset by one from the my-order pair: refresh reports 1
        // and load reports 2.
        OrderQueryPostBean orderQueryPostBean = (OrderQueryPostBean) mSelView.getData();
        if (orderQueryPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getRefreshQueryOrder(orderQueryPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);

                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getRefreshQueryOrder");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 上拉加载回购查询列表
     */
    public void getLoadQueryOrder() {
        mSelView.showLoading();
        // Reads the same OrderQueryPostBean as getRefreshQueryOrder. Only the business call and
        // the code 2 differ.
        OrderQueryPostBean orderQueryPostBean = (OrderQueryPostBean) mSelView.getData();
        if (orderQueryPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getLoadQueryOrder(orderQueryPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(2, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getLoadQueryOrder");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 下拉刷新订单详情
     */
    public void getOrderDetail() {
        mSelView.showLoading();
        // Order detail comes back as code 0. The detail-after-submit variants below reuse the same
        // bean type with codes 2 and 3.
        OrderDetailPostBean orderDetailPostBean = (OrderDetailPostBean) mSelView.getData();
        if (orderDetailPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getOrderDetail(orderDetailPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getOrderDetail");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }


    /**
     * 成交后刷新详情
     */
    public void getOrderDetailSubmit() {
        // Same OrderDetailPostBean as getOrderDetail, but it calls getOrderDetailSubmit and
        // reports code 2.
        mSelView.showLoading();
        OrderDetailPostBean orderDetailPostBean = (OrderDetailPostBean) mSelView.getData();
        if (orderDetailPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getOrderDetailSubmit(orderDetailPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(2, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getOrderDetailSubmit");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 成交后刷新详情
     */
    public void getOrderDetailSubmitTwo() {
        // Calls the same business method as getOrderDetailSubmit but reports code 3. It passes its
        // own name to getToken, so a retry after token expiry keeps code 3.
        mSelView.showLoading();
        OrderDetailPostBean orderDetailPostBean = (OrderDetailPostBean) mSelView.getData();
        if (orderDetailPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getOrderDetailSubmit(orderDetailPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(3, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getOrderDetailSubmitTwo");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }


    /**
     * 删除订单
     */
    public void getOrderDelete() {
        mSelView.showLoading();
        // Deletion success is code 1. A token error re-runs the delete with the bean the view
        // still holds.
        OrderDeletePostBean orderDeletePostBean = (OrderDeletePostBean) mSelView.getData();
        if (orderDeletePostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getOrderDelete(orderDeletePostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getOrderDelete");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取价格
     */
    public void getPrice() {
        mSelView.showLoading();
        // The price result is code 1. As in the other withdrawal-style callbacks, the token check
        // runs without testing msg for emptiness first.
        PricePostBean pricePostBean = (PricePostBean) mSelView.getData();
        if (pricePostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getPrice(pricePostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("getPrice");
                    } else {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }


    /**
     * 添加下一个订单
     */
    public void orderAdd() {
        mSelView.showLoading();
        // Calls the business method addNextOrder with an OrderNextBean. Success is code 1, and a
        // token error re-runs orderAdd.
        OrderNextBean nextBean = (OrderNextBean) mSelView.getData();
        if (nextBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.addNextOrder(nextBean, new OnLoadListener() {

                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("orderAdd");
                    } else {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }


    /**
     * 提交订单
     */
    public void orderSend() {
        mSelView.showLoading();
        // Reads an OrderpostBean, a different type from orderAdd's OrderNextBean, and calls
        // orderSend in the business layer.
        OrderpostBean nextBean = (OrderpostBean) mSelView.getData();
        if (nextBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.orderSend(nextBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(2, t);
                    // clearOrder runs after setType(2), so anything the view reads from
                    // BaseApplication while handling code 2 is read before the order is cleared.
                    BaseApplication.getInstance().clearOrder();
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                        getToken("orderSend");
                    } else {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }
    }

    /**
     * 佣金详情
     */
    public void getRewardDetail() {
        mSelView.showLoading();
        // Reward detail reports code 0. getRewardClaim reads the same RewardDetailPostBean type
        // but reports code 1.
        RewardDetailPostBean rewardDetailPostBean = (RewardDetailPostBean) mSelView.getData();
        if (rewardDetailPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getRewardDetail(rewardDetailPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(0, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getRewardDetail");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }


    /**
     * 领取佣金
     */
    public void getRewardClaim() {
        mSelView.showLoading();
        // Claiming uses the detail bean type and re-runs under its own name after a token refresh.
        // Success is code 1.
        RewardDetailPostBean rewardDetailPostBean = (RewardDetailPostBean) mSelView.getData();
        if (rewardDetailPostBean == null) {
            mSelView.hideLoading();
        } else {
            iSelBiz.getRewardClaim(rewardDetailPostBean, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        if ("token已经过期".equals(msg) || "token验证失败".equals(msg)) {
                            getToken("getRewardClaim");
                        } else {
                            mSelView.showMsg(msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取配置数据
     */
    public void getConf(ComputerBean computerBean) {
        // The bean comes from the argument, not from getData(), and there is no null check.
        // Configuration lists come back as code 0.
        mSelView.showLoading();
        iSelBiz.getConfLists(computerBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(0, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 上传设备复活
     */
    public void sendSdFh() {
        // SendSdBean goes to sendSdFh without a null check. Success is code 2.
        mSelView.showLoading();
        SendSdBean sendSdBean = (SendSdBean) mSelView.getData();
        iSelBiz.sendSdFh(sendSdBean, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                mSelView.hideLoading();
                mSelView.setType(2, t);
            }

            @Override
            public void onFailed(String msg) {
                mSelView.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    mSelView.showMsg(msg);
                }
            }
        });
    }

    /**
     * 检查更新
     */
    public void checkUpdate(UpdatePost updatePost) {
        // A null argument skips everything, including showLoading. Methods with a null guard on
        // view data instead show loading and hide it again.
        if (updatePost != null) {
            mSelView.showLoading();
            iSelBiz.checkUpdate(updatePost, new OnLoadListener() {
                @Override
                public void onSuccess(List t) {
                    mSelView.hideLoading();
                    mSelView.setType(1, t);
                }

                @Override
                public void onFailed(String msg) {
                    mSelView.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        mSelView.showMsg(msg);
                    }
                }
            });
        }

    }
}
