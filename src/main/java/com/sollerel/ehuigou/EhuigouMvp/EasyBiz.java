/*
 * Sends the app's server requests through OkHttpUtils and reports each result to the
 * OnLoadListener passed in. Each method builds one of three request kinds: a GET, a POST whose
 * body is the Gson-serialised request bean, or a multipart form POST. It runs the request
 * asynchronously, parses the response string with Gson into a response bean, and most methods
 * treat a code of "200" as success. Success goes to onSuccess, as the server's data list, a
 * one-element list wrapping a single object, or null when only completion matters. Failure goes to
 * onFailed with either a fixed message or the server's msg. The methods share no state except the
 * static log tag and, in getToken, the token saved into the application's preferences.
 */
package com.sollerel.ehuigou.EhuigouMvp;

import android.util.Log;

import com.google.gson.Gson;
import com.sollerel.ehuigou.BaseApplication;
import com.sollerel.ehuigou.BaseConfog;
import com.sollerel.ehuigou.bean.AwordBean;
import com.sollerel.ehuigou.bean.Banner;
import com.sollerel.ehuigou.bean.BaseBean;
import com.sollerel.ehuigou.bean.BounsBean;
import com.sollerel.ehuigou.bean.BusResponse;
import com.sollerel.ehuigou.bean.CheckStoreLockBean;
import com.sollerel.ehuigou.bean.CityBean;
import com.sollerel.ehuigou.bean.ComEvalute;
import com.sollerel.ehuigou.bean.Evaluate;
import com.sollerel.ehuigou.bean.FileBean;
import com.sollerel.ehuigou.bean.GetMyWaitOrder;
import com.sollerel.ehuigou.bean.GetProvinceBean;
import com.sollerel.ehuigou.bean.HandleSuccessBean;
import com.sollerel.ehuigou.bean.LocationBean;
import com.sollerel.ehuigou.bean.MarketBean;
import com.sollerel.ehuigou.bean.Model;
import com.sollerel.ehuigou.bean.MyOrderDataBean;
import com.sollerel.ehuigou.bean.OrderBean;
import com.sollerel.ehuigou.bean.OrderDetailBean;
import com.sollerel.ehuigou.bean.SearchBean;
import com.sollerel.ehuigou.bean.SendLoacalBean;
import com.sollerel.ehuigou.bean.SendSdBean;
import com.sollerel.ehuigou.bean.SendStoreLockBean;
import com.sollerel.ehuigou.bean.TokenBean;
import com.sollerel.ehuigou.bean.UpBean;
import com.sollerel.ehuigou.bean.UpdateBean;
import com.sollerel.ehuigou.bean.UpdateStoreBean;
import com.sollerel.ehuigou.bean.UpdateWlOrdersBean;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.bean.WlAddOrdersBean;
import com.sollerel.ehuigou.bean.postBean.AlipayBean;
import com.sollerel.ehuigou.bean.postBean.AlipayPwd;
import com.sollerel.ehuigou.bean.postBean.AllOrderBean;
import com.sollerel.ehuigou.bean.postBean.CheckStor;
import com.sollerel.ehuigou.bean.postBean.ComputerBean;
import com.sollerel.ehuigou.bean.postBean.GetAddCartMsg;
import com.sollerel.ehuigou.bean.postBean.GetAutoShowImgBean;
import com.sollerel.ehuigou.bean.postBean.GetBounsBean;
import com.sollerel.ehuigou.bean.postBean.GetImg;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsBean;
import com.sollerel.ehuigou.bean.postBean.GetJhDetailsRequestBean;
import com.sollerel.ehuigou.bean.postBean.GetPriceBean;
import com.sollerel.ehuigou.bean.postBean.GetStoreAddrBean;
import com.sollerel.ehuigou.bean.postBean.GetWlLoc;
import com.sollerel.ehuigou.bean.postBean.LoginBean;
import com.sollerel.ehuigou.bean.postBean.MyOrderBe;
import com.sollerel.ehuigou.bean.postBean.MyOrderBean;
import com.sollerel.ehuigou.bean.postBean.NewData;
import com.sollerel.ehuigou.bean.postBean.OrderDeletePostBean;
import com.sollerel.ehuigou.bean.postBean.OrderDetailPostBean;
import com.sollerel.ehuigou.bean.postBean.OrderNextBean;
import com.sollerel.ehuigou.bean.postBean.OrderQueryPostBean;
import com.sollerel.ehuigou.bean.postBean.OrderpostBean;
import com.sollerel.ehuigou.bean.postBean.Picbackid;
import com.sollerel.ehuigou.bean.postBean.PointBean;
import com.sollerel.ehuigou.bean.postBean.PricePostBean;
import com.sollerel.ehuigou.bean.postBean.RefashWlOrder;
import com.sollerel.ehuigou.bean.postBean.RefashWlOrderBean;
import com.sollerel.ehuigou.bean.postBean.RegisterBusBean;
import com.sollerel.ehuigou.bean.postBean.RegisterComBean;
import com.sollerel.ehuigou.bean.postBean.RewardDetailBean;
import com.sollerel.ehuigou.bean.postBean.RewardDetailPostBean;
import com.sollerel.ehuigou.bean.postBean.SearchPostBean;
import com.sollerel.ehuigou.bean.postBean.SendJhAfreshBean;
import com.sollerel.ehuigou.bean.postBean.SendJhAfreshRequestBean;
import com.sollerel.ehuigou.bean.postBean.SendJhCartsSubmitBean;
import com.sollerel.ehuigou.bean.postBean.SendJhFailMsgRequestBean;
import com.sollerel.ehuigou.bean.postBean.SendJhPhotoMsgBean;
import com.sollerel.ehuigou.bean.postBean.SendSdFhResultBean;
import com.sollerel.ehuigou.bean.postBean.ServiceBean;
import com.sollerel.ehuigou.bean.postBean.TokenPostBean;
import com.sollerel.ehuigou.bean.postBean.UnBindBean;
import com.sollerel.ehuigou.bean.postBean.UpdateBeantwo;
import com.sollerel.ehuigou.bean.postBean.UpdatePost;
import com.sollerel.ehuigou.bean.postBean.VerifyBean;
import com.sollerel.ehuigou.bean.postBean.WlAddBean;
import com.sollerel.ehuigou.bean.postBean.getJhCartSubmitBean;
import com.sollerel.ehuigou.bean.postBean.getMyWlOrder;
import com.sollerel.ehuigou.bean.postBean.getWlLocusBean;
import com.sollerel.ehuigou.bean.postBean.sendJhFailMsgBean;
import com.sollerel.ehuigou.interfaces.OnLoadListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Holds no instance fields, so one instance can serve any number of calls at once. Each method
 * creates its own Gson and request builder, returns immediately, and hands its outcome only to the
 * listener it was given, never as a return value.
 */
public class EasyBiz implements IEasyBiz {
    /**
     * Log tag shared by the methods that log under a common name; other methods log under their
     * own literal tags. It is static and not final, so assigning it changes the tag for every
     * instance.
     */
    private static String TAG = "center";

    @Override
    public void Getprovince(final OnLoadListener onLoadListener) {
        OkHttpUtils.get().url(BaseConfog.Getprovince).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Transport errors are reported with a fixed message and the exception is dropped,
                // so the listener cannot tell a network failure from an unparseable reply.
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                // A null body goes to onFailed before Gson runs, so the parse below only ever sees
                // a non-null string.
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    GetProvinceBean getProvinceBean = new Gson().fromJson(response, GetProvinceBean.class);
                    // Putting the constant first means a response with no code field takes the
                    // failure branch instead of throwing on a null code.
                    if ("200".equals(getProvinceBean.getCode())) {
                        List<GetProvinceBean.DataBean> list = getProvinceBean.getData();
                        onLoadListener.onSuccess(list);
                    } else {
                        // This method reports its own fixed text rather than the server's msg,
                        // unlike most methods further down that forward getMsg().
                        onLoadListener.onFailed("获取失败");
                    }
                }
            }
        });
    }

    @Override
    public void getBanner(final OnLoadListener onLoadListener) {
        OkHttpUtils.get().url(BaseConfog.BannerUrl).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    // On "200" only the AdBanner list inside the bean reaches the listener, not
                    // the wrapper with its code and msg.
                    Banner banner = new Gson().fromJson(response, Banner.class);
                    Log.d(TAG, "onResponse: " + response);
                    if ("200".equals(banner.getCode())) {
                        List<Banner.AdBanner> list = banner.getData();
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed("获取失败");
                    }
                }
            }
        });
    }

    @Override
    public void getModel(String type, final OnLoadListener onLoadListener) {
        if (type == null) {
            onLoadListener.onFailed("类型不准确");
        } else {
            // The type is concatenated with no separator or encoding. For example, type "3"
            // requests ModelUrl followed directly by "3", so ModelUrl must already end where the
            // value belongs.
            OkHttpUtils.get().url(BaseConfog.ModelUrl + type).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // Unlike the fixed-text handlers above, this one passes the exception's own
                    // message on to the listener.
                    onLoadListener.onFailed(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    if (response == null) {
                        onLoadListener.onFailed("数据错误");
                    } else {
                        Model model = new Gson().fromJson(response, Model.class);
                        if ("200".equals(model.getCode())) {
                            // getData() is handed over as it is, so the listener receives whatever
                            // collection the Model bean holds.
                            onLoadListener.onSuccess(model.getData());
                        } else {
                            onLoadListener.onFailed(model.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getEval(String modelid, int mode, final int type, final OnLoadListener onLoadListener) {
        if (modelid == null) {
            onLoadListener.onFailed("数据错误");
        } else {
            // The builder is created before the switch so the switch can add at most one parameter
            // to it before build() runs.
            GetBuilder builder = OkHttpUtils.get().url(BaseConfog.ItemList);
            Log.i("builder", builder.toString());
            // mode 1 sends modelid as type_id and mode 2 sends it as order_id. Any other mode
            // sends the request with no parameter at all, even though modelid was checked for null
            // above.
            switch (mode) {
                case 1:
                    builder.addParams("type_id", modelid);
                    Log.i("type_id", modelid);
                    break;
                case 2:
                    builder.addParams("order_id", modelid);
                    Log.i("order_id", modelid);
                    break;
                default:
                    break;
            }
            builder.build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onLoadListener.onFailed(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    Log.i("response", response.toString());
                    if (response == null) {
                        onLoadListener.onFailed("数据错误");
                        Log.i("fdsfdsfsdsdgew", response.toString());
                    } else {
                        Log.d("eval", "onResponse: " + response);
                        // Type 3 replies carry one data object (ComEvalute), which is wrapped in a
                        // one-element list so the listener gets a list in both branches. Any other
                        // type is parsed as Evaluate, whose getData() is passed on directly.
                        if (3 == type) {
                            ComEvalute evaluate = new Gson().fromJson(response, ComEvalute.class);
                            if ("200".equals(evaluate.getCode())) {
                                List<ComEvalute.DataBean> list = new ArrayList<>();
                                list.add(evaluate.getData());
                                onLoadListener.onSuccess(list);
                            } else {
                                onLoadListener.onFailed(evaluate.getMsg());
                            }
                        } else {
                            Evaluate evaluate = new Gson().fromJson(response, Evaluate.class);
                            if ("200".equals(evaluate.getCode())) {
                                onLoadListener.onSuccess(evaluate.getData());
                            } else {
                                onLoadListener.onFailed(evaluate.getMsg());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void sendStoreLock(SendStoreLockBean sendStoreLockBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.SendStoreLock)
                .content(new Gson().toJson(sendStoreLockBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                // This handler has no null-response branch, so the body goes straight into Gson.
                SendLoacalBean sendLoacalBean = new Gson().fromJson(response, SendLoacalBean.class);
                if ("200".equals(sendLoacalBean.getCode())) {
                    List<SendLoacalBean> list = new ArrayList<>();
                    list.add(sendLoacalBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(sendLoacalBean.getMsg());
                }
            }
        });
    }

    @Override
    public void checkStoreLock(MyOrderBe myOrderBe, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.CheckStoreLock)
                .content(new Gson().toJson(myOrderBe)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                CheckStoreLockBean checkStoreLockBean = new Gson().fromJson(response, CheckStoreLockBean.class);

                // On "200" the listener receives a one-element list holding the full
                // CheckStoreLockBean; otherwise it receives the server's msg.
                if ("200".equals(checkStoreLockBean.getCode())) {
                    List<CheckStoreLockBean> list = new ArrayList<>();
                    list.add(checkStoreLockBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(checkStoreLockBean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendJhFailMsg(sendJhFailMsgBean bean, final OnLoadListener onLoadListener) {
        // The request bean is serialised before the builder chain so the same JSON string becomes
        // the POST body.
        String s = new Gson().toJson(bean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/sendJhFailMsg").content(s).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        SendJhFailMsgRequestBean sendJhFailMsgRequestBean = gson.fromJson(response, SendJhFailMsgRequestBean.class);
                        if (sendJhFailMsgRequestBean.getCode().equals("200")) {
                            onLoadListener.onFailed(sendJhFailMsgRequestBean.getMsg());
                            onLoadListener.onSuccess(null);
                        } else {
                            onLoadListener.onFailed(sendJhFailMsgRequestBean.getMsg());
                        }


                    }
                });
    }

    @Override
    public void getAfreshPhotoImg(GetJhDetailsBean bean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(bean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/getAfreshPhotoImg").content(s).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        GetAutoShowImgBean bean = new Gson().fromJson(response, GetAutoShowImgBean.class);
                        // Comparing with getCode().equals puts the code on the left, so unlike the
                        // constant-first checks this form needs the response to include a code.
                        if (bean.getCode().equals("200")) {

                            List<GetAutoShowImgBean> list = new ArrayList<>();
                            list.add(bean);

                            onLoadListener.onSuccess(list);
                        }
                    }
                });
    }

    @Override
    public void sendJhAfresh(SendJhAfreshBean bean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(bean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/sendJhAfresh").content(s).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        SendJhAfreshRequestBean bean = gson.fromJson(response, SendJhAfreshRequestBean.class);
                        if (bean.getCode().equals("200")) {
                            List<SendJhAfreshRequestBean> list = new ArrayList<>();
                            list.add(bean);
                            onLoadListener.onFailed(bean.getMsg());
                            onLoadListener.onSuccess(list);
                        } else {
                            onLoadListener.onFailed(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getJhDetails(GetJhDetailsBean bean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(bean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/getJhDetails")
                .content(s).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                try {
                    Gson gson = new Gson();
                    GetJhDetailsRequestBean bean = gson.fromJson(response, GetJhDetailsRequestBean.class);
                    // On "200" the whole GetJhDetailsRequestBean goes to the listener in a
                    // one-element list; any other code forwards the server's msg.
                    if (bean.getCode().equals("200")) {
                        List<GetJhDetailsRequestBean> list = new ArrayList<>();
                        list.add(bean);
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    @Override
    public void getJhCart(getJhCartSubmitBean bean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(bean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/getJhCartLogs").content(s).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        NewData data = gson.fromJson(response, NewData.class);
                        if (data.getCode().equals("200")) {
                            ArrayList<NewData> list = new ArrayList<>();
                            list.add(data);
                            onLoadListener.onSuccess(list);
                        } else if (data.getCode().equals("300")) {
                            onLoadListener.onSuccess(null);
                        } else {
                            onLoadListener.onFailed(data.getMsg());
                        }
                    }
                });
    }

    @Override
    public void sendJhCarts(SendJhCartsSubmitBean submitBean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(submitBean);
        OkHttpUtils.postString().url("http://api.recycle.example" + "/AutoDetection/sendJhCartsLogs")
                .content(s).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                GetAddCartMsg msg = gson.fromJson(response, GetAddCartMsg.class);
                if (msg.getCode().equals("200")) {
                    onLoadListener.onSuccess(null);
                    onLoadListener.onFailed(msg.getMsg());
                } else {
                    onLoadListener.onFailed(msg.getMsg());
                }
            }
        });
    }

    @Override
    public void submitImg(ArrayList<FileBean> fileList, final OnLoadListener onLoadListener) {
        // Stays null until the loop assigns it, and the request is built from this variable.
        // fileList must therefore hold at least one entry.
        PostFormBuilder postFormBuilder = null;
        PostFormBuilder builder = OkHttpUtils.post().url("http://api.recycle.example" + "/AutoDetection/uploadImg");
        // Every pass adds one file part to the same builder. Example: two FileBeans named "img"
        // and "img2" produce a form with two file parts under those field names, and
        // postFormBuilder ends up holding the builder returned by the last addFile.
        for (int k = 0; k < fileList.size(); k++) {
            postFormBuilder = builder.addFile(fileList.get(k).getName(), fileList.get(k).getFilename(), fileList.get(k).getFile());
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The raw reply is logged under a fixed tag before parsing, which shows what the
                // server sent even when Gson fails.
                Log.i("response", response);
                Gson gson = new Gson();
                Picbackid picbackid = gson.fromJson(response, Picbackid.class);
                if (picbackid.getCode().equals("200")) {
                    List<Picbackid> list = new ArrayList<>();
                    list.add(picbackid);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(picbackid.getMsg());
                }
            }
        });
    }

    @Override
    public void sendJhPhotoMsg(SendJhPhotoMsgBean msgBean, final OnLoadListener onLoadListener) {
        String s = new Gson().toJson(msgBean);
        OkHttpUtils.postString().url("http://api.recycle.example" +
                "/AutoDetection/sendJhPhotoMsg").content(s).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Gson gson = new Gson();
                PointBean point = gson.fromJson(response, PointBean.class);
                if (point.getCode().equals("200")) {
                    onLoadListener.onSuccess(null);
                } else {
                    onLoadListener.onFailed(point.getMsg());
                }
            }
        });
    }

    @Override
    public void showAutoImg(GetImg getImg, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url("http://api.recycle.example" +
                "/AutoDetection/getJhPhoto").content(new Gson().toJson(getImg)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // Logs a fixed marker before the failure is forwarded, so transport errors for
                // this call can be spotted in the log.
                Log.i("dsdds", "dfdf");
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                GetAutoShowImgBean bean = new Gson().fromJson(response, GetAutoShowImgBean.class);
                if (bean.getCode().equals("200")) {
                    List<GetAutoShowImgBean> list = new ArrayList<>();
                    list.add(bean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void sendSdFh(SendSdBean sendSdBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.SendSdFh).content(new Gson().toJson(sendSdBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {

                Log.i("log", response);

                SendSdFhResultBean send = new Gson().fromJson(response, SendSdFhResultBean.class);
                // The constant-first comparison sends a reply with no code to the failure branch,
                // where getMsg() is then forwarded.
                if ("200".equals(send.getCode())) {

                    List<SendSdFhResultBean> list = new ArrayList<>();
                    list.add(send);

                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(send.getMsg());
                }

            }
        });
    }

    @Override
    public void checkStoreWl(MyOrderBe myOrderBe, final OnLoadListener onLoadListener) {

        OkHttpUtils.postString().url(BaseConfog.CheckStoreWl).content(new Gson().toJson(myOrderBe)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {

                CheckStor checkStor = new Gson().fromJson(response, CheckStor.class);
                if ("200".equals(checkStor.getCode())) {

                    List<CheckStor> list = new ArrayList<>();
                    list.add(checkStor);

                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(checkStor.getMsg());
                }

            }
        });
    }

    @Override
    public void updateStoreAddr(UpdateStoreBean updateStoreBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.UpdateStoreAddr)
                .content(new Gson().toJson(updateStoreBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                UpBean upBean = new Gson().fromJson(response, UpBean.class);
                if ("200".equals(upBean.getCode())) {
                    List<UpBean> list = new ArrayList<>();
                    list.add(upBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(upBean.getMsg());
                }

            }
        });
    }

    @Override
    public void getCity(getWlLocusBean getWlLocusBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetCity).content(new Gson().toJson(getWlLocusBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {

                CityBean cityBean = new Gson().fromJson(response, CityBean.class);
                if ("200".equals(cityBean.getCode())) {
                    List<CityBean> list = new ArrayList<>();
                    list.add(cityBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(cityBean.getMsg());
                }

            }
        });
    }

    @Override
    public void getStoreAddr(getWlLocusBean getWlLocusBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetStoreAddr)
                .content(new Gson().toJson(getWlLocusBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                GetStoreAddrBean getStoreAddrBean = new Gson().fromJson(response, GetStoreAddrBean.class);
                if ("200".equals(getStoreAddrBean.getCode())) {
                    List<GetStoreAddrBean> list = new ArrayList<>();
                    list.add(getStoreAddrBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(getStoreAddrBean.getMsg());
                }

            }
        });
    }

    @Override
    public void getWlLocus(getWlLocusBean getWlLocusBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.getWlLocus).content(new Gson().toJson(getWlLocusBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                GetWlLoc getWlLoc = new Gson().fromJson(response, GetWlLoc.class);

                // When isSuccess is false the listener gets the fixed "暂无物流信息！" text rather than
                // any message from the server, so every non-success reply looks the same to the
                // caller.
                if (getWlLoc.isSuccess() == true) {

                    List<GetWlLoc> list = new ArrayList<>();
                    list.add(getWlLoc);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed("暂无物流信息！");
                }

            }
        });
    }

    @Override
    public void wlAddOrders(WlAddOrdersBean wlAddOrdersBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.WlAddOrders)
                .content(new Gson().toJson(wlAddOrdersBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The exception message is logged before the listener gets the fixed data-error
                // text, so the only place the real cause appears is the log.
                Log.i("ads", e.getMessage().toString());
                onLoadListener.onFailed("数据错误");

            }

            @Override
            public void onResponse(String response) {
                WlAddBean wlAddBean = new Gson().fromJson(response, WlAddBean.class);
                if ("200".equals(wlAddBean.getCode())) {
                    List<WlAddBean> list = new ArrayList<>();
                    list.add(wlAddBean);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(wlAddBean.getMsg());
                }

            }
        });
    }

    @Override
    public void RefashWlOrder(RefashWlOrderBean refashWlOrder, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.RefashWlOrder)
                .content(new Gson().toJson(refashWlOrder)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                RefashWlOrder refash = new Gson().fromJson(response, RefashWlOrder.class);
                if ("200".equals(refash.getCode())) {
                    List<RefashWlOrder> list = new ArrayList<>();
                    list.add(refash);
                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(refash.getMsg());
                }

            }
        });
    }

    @Override
    public void UpdateWlOrders(UpdateWlOrdersBean updateWlOrdersBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.UpdateWlOrders).content(new Gson().toJson(updateWlOrdersBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {

                UpdateBeantwo updateWlOrder = new Gson().fromJson(response, UpdateBeantwo.class);
                if ("200".equals(updateWlOrder.getCode())) {

                    List<UpdateBeantwo> list = new ArrayList<>();
                    list.add(updateWlOrder);

                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(updateWlOrder.getMsg());
                }

            }
        });
    }

    @Override
    public void getMyWlOrder(MyOrderBean myOrderBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.getMyWlOrder).content(new Gson().toJson(myOrderBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                getMyWlOrder myWlOrder = new Gson().fromJson(response, getMyWlOrder.class);
                if ("200".equals(myWlOrder.getCode())) {

                    List<getMyWlOrder> list = new ArrayList<>();
                    list.add(myWlOrder);

                    onLoadListener.onSuccess(list);
                } else {
                    onLoadListener.onFailed(myWlOrder.getMsg());
                }

            }
        });
    }

    @Override
    public void getMyWaitOrder(MyOrderBean myOrderBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.getMyWaitOrder)
                .content(new Gson().toJson(myOrderBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    GetMyWaitOrder getMyWaitOrder = new Gson().fromJson(response, GetMyWaitOrder.class);

                    if ("200".equals(getMyWaitOrder.getCode())) {

                        List<GetMyWaitOrder> list = new ArrayList<>();
                        list.add(getMyWaitOrder);

                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(getMyWaitOrder.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void login(LoginBean loginBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Login)
                .content(new Gson().toJson(loginBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed("数据错误");
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    UserBean bean = new Gson().fromJson(response, UserBean.class);
                    if ("200".equals(bean.getCode())) {
                        // Before delivery, the entity's phone is set from the request's
                        // admin_phone, so the listener reads the number that was typed in instead
                        // of anything the server put in that field.
                        bean.getData().setPhone(loginBean.getAdmin_phone());
                        List<UserBean.UserEntity> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }


    @Override
    public void regbus(RegisterBusBean registerBusBean, final OnLoadListener onLoadListener) {
        // The three cases differ only in how many addFile calls they make, and their callbacks are
        // identical. A success carries no data and ends in onSuccess(null).
        switch (registerBusBean.getLastPhotoIndex()) {
            case 0:
                // Each photo goes in under the same "photo" field name, so a multi-photo request
                // holds repeated parts with that name, each using the file's own name as the
                // upload file name.
                OkHttpUtils.post().url(BaseConfog.Register_Bus)
                        .addParams("business_name", registerBusBean.getBusiness_name())
                        .addParams("provinceid", registerBusBean.getProvinceid())
                        .addParams("cityid", registerBusBean.getCityid())
                        .addParams("user_name", registerBusBean.getUser_name())
                        .addParams("user_phone", registerBusBean.getUser_phone())
                        .addFile("photo", registerBusBean.getPhoto()[0].getName(), registerBusBean.getPhoto()[0])
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response == null) {
                            onLoadListener.onFailed("数据错误");
                        } else {
                            BusResponse bus = new Gson().fromJson(response, BusResponse.class);
                            if ("200".equals(bus.getCode())) {
                                onLoadListener.onSuccess(null);
                            } else {
                                onLoadListener.onFailed(bus.getMsg());
                            }
                        }
                    }
                });
                break;
            case 1:
                // Two photo parts, both named "photo", taken from the first two slots of the
                // array.
                OkHttpUtils.post().url(BaseConfog.Register_Bus)
                        .addParams("business_name", registerBusBean.getBusiness_name())
                        .addParams("provinceid", registerBusBean.getProvinceid())
                        .addParams("cityid", registerBusBean.getCityid())
                        .addParams("user_name", registerBusBean.getUser_name())
                        .addParams("user_phone", registerBusBean.getUser_phone())
                        .addFile("photo", registerBusBean.getPhoto()[0].getName(), registerBusBean.getPhoto()[0])
                        .addFile("photo", registerBusBean.getPhoto()[1].getName(), registerBusBean.getPhoto()[1])
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response == null) {
                            onLoadListener.onFailed("数据错误");
                        } else {
                            BusResponse bus = new Gson().fromJson(response, BusResponse.class);
                            if ("200".equals(bus.getCode())) {
                                onLoadListener.onSuccess(null);
                            } else {
                                onLoadListener.onFailed(bus.getMsg());
                            }
                        }
                    }
                });
                break;
            case 2:
                // Three photo parts, the most this method sends. A higher index matches no case,
                // and no request is made.
                OkHttpUtils.post().url(BaseConfog.Register_Bus)
                        .addParams("business_name", registerBusBean.getBusiness_name())
                        .addParams("provinceid", registerBusBean.getProvinceid())
                        .addParams("cityid", registerBusBean.getCityid())
                        .addParams("user_name", registerBusBean.getUser_name())
                        .addParams("user_phone", registerBusBean.getUser_phone())
                        .addFile("photo", registerBusBean.getPhoto()[0].getName(), registerBusBean.getPhoto()[0])
                        .addFile("photo", registerBusBean.getPhoto()[1].getName(), registerBusBean.getPhoto()[1])
                        .addFile("photo", registerBusBean.getPhoto()[2].getName(), registerBusBean.getPhoto()[2])
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (response == null) {
                            onLoadListener.onFailed("数据错误");
                        } else {
                            BusResponse bus = new Gson().fromJson(response, BusResponse.class);
                            if ("200".equals(bus.getCode())) {
                                onLoadListener.onSuccess(null);
                            } else {
                                onLoadListener.onFailed(bus.getMsg());
                            }
                        }
                    }
                });
                break;
        }

    }

    @Override
    public void regcom(RegisterComBean registerComBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Register_Com)
                .content(new Gson().toJson(registerComBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {

                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BusResponse bus = new Gson().fromJson(response, BusResponse.class);
                    if ("200".equals(bus.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bus.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getLocation(final OnLoadListener onLoadListener) {
        OkHttpUtils.get().url(BaseConfog.Location).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    LocationBean location = new Gson().fromJson(response, LocationBean.class);
                    Log.d("location", "onResponse: " + response);
                    if ("200".equals(location.getCode())) {
                        onLoadListener.onSuccess(location.getData());
                    } else {
                        onLoadListener.onFailed(location.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getVerify(VerifyBean verifyBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Verify)
                .content(new Gson().toJson(verifyBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(baseBean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(baseBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getToken(final TokenPostBean postBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetToken)
                .content(new Gson().toJson(postBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    TokenBean tokenBean = new Gson().fromJson(response, TokenBean.class);
                    if ("200".equals(tokenBean.getCode())) {
                        // Saving comes before the callback, so code that runs in onSuccess can
                        // read the new token right away. If getData() is null in a "200" reply,
                        // this line throws before the listener is told anything.
                        BaseApplication.getInstance().getSpUtil().setToken(tokenBean.getData().getToken());
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(tokenBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getRefreshMarket(String page, final OnLoadListener onLoadListener) {
        if (page == null) {
            onLoadListener.onFailed("数据错误");
        } else {
            OkHttpUtils.get().url(BaseConfog.Market + "1").build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onLoadListener.onFailed(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    if (response == null) {
                        onLoadListener.onFailed("数据错误");
                    } else {
                        Log.d("market", "onResponse: " + response);
                        MarketBean marketBean = new Gson().fromJson(response, MarketBean.class);
                        if ("200".equals(marketBean.getCode())) {
                            List<MarketBean.DataBean> list = new ArrayList<>();
                            // The single DataBean in the reply is wrapped in a one-element list,
                            // so refresh and load hand the listener the same shape.
                            list.add(marketBean.getData());
                            onLoadListener.onSuccess(list);
                        } else {
                            onLoadListener.onFailed(marketBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getLoadMarket(String page, final OnLoadListener onLoadListener) {
        if (page == null) {
            onLoadListener.onFailed("数据错误");
        } else {
            OkHttpUtils.get().url(BaseConfog.Market + page).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    onLoadListener.onFailed(e.getMessage());
                }

                @Override
                public void onResponse(String response) {
                    if (response == null) {
                        onLoadListener.onFailed("数据错误");
                    } else {
                        Log.d("market", "onResponse: " + response);
                        MarketBean marketBean = new Gson().fromJson(response, MarketBean.class);
                        if ("200".equals(marketBean.getCode())) {
                            List<MarketBean.DataBean> list = new ArrayList<>();
                            list.add(marketBean.getData());
                            onLoadListener.onSuccess(list);
                        } else {
                            onLoadListener.onFailed(marketBean.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void feedback(ServiceBean serviceBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.FeedBack).content(new Gson().toJson(serviceBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setAlipay(AlipayBean alipay, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.AliPayBind).content(new Gson().toJson(alipay)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void unbindAlipay(UnBindBean unBindBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.UnBindAlipay).content(new Gson().toJson(unBindBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void reword(VerifyBean verifyBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Aword).content(new Gson().toJson(verifyBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    AwordBean bean = new Gson().fromJson(response, AwordBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<AwordBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void checkAword(VerifyBean verifyBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Bouns).content(new Gson().toJson(verifyBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BounsBean bean = new Gson().fromJson(response, BounsBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<BounsBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void setPwd(AlipayPwd alipayPwd, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.AlipayPwd).content(new Gson().toJson(alipayPwd)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("pwd", "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getBouns(GetBounsBean getBounsBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetBouns).content(new Gson().toJson(getBounsBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BounsBean bean = new Gson().fromJson(response, BounsBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<BounsBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void search(SearchPostBean searchPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.Search).content(new Gson().toJson(searchPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    SearchBean bean = new Gson().fromJson(response, SearchBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(bean.getData());
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getPrice(PricePostBean postBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetPrice).content(new Gson().toJson(postBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    GetPriceBean bean = new Gson().fromJson(response, GetPriceBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<GetPriceBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void addNextOrder(OrderNextBean orderNextBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.OrderAdd).content(new Gson().toJson(orderNextBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void orderSend(OrderpostBean orderpostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.OrderSend).content(new Gson().toJson(orderpostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // This logs before the null check, which is harmless because concatenating a null
                // string yields the text "null".
                Log.d(TAG, "onResponse: " + response);

                if (response == null) {
                    onLoadListener.onFailed("数据错误");

                } else {
                    OrderBean bean = new Gson().fromJson(response, OrderBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<OrderBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getConfLists(ComputerBean computerBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.GetConfList).content(new Gson().toJson(computerBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    ComEvalute bean = new Gson().fromJson(response, ComEvalute.class);
                    if ("200".equals(bean.getCode())) {
                        List<ComEvalute.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void checkUpdate(UpdatePost update, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.CheckUpdate).content(new Gson().toJson(update)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                Log.i("DSFSADVADBA", response.toString());
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("检车更新", "onResponse: " + response);
                    UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                    Log.i("cfdfewfgvdgerfwe", bean.toString());
                    if ("200".equals(bean.getCode())) {
                        List<UpdateBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getRewardDetail(RewardDetailPostBean rewardDetailPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.RewardDetail).content(new Gson().toJson(rewardDetailPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("奖励详情", "onResponse: " + response);
                    RewardDetailBean rewardDetailBean = new Gson().fromJson(response, RewardDetailBean.class);
                    if ("200".equals(rewardDetailBean.getCode())) {
                        List<RewardDetailBean.DataBean> list = new ArrayList<>();
                        list.add(rewardDetailBean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(rewardDetailBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getRewardClaim(RewardDetailPostBean rewardDetailPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.RewardClaim).content(new Gson().toJson(rewardDetailPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("领取奖励", "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getRefreshMyOrder(MyOrderBean myOrderBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url("http://api.recycle.example" + "/orders/getMyOrder").content(new Gson().toJson(myOrderBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("刷新订单数据", "onResponse: " + response);
                    AllOrderBean bean = new Gson().fromJson(response, AllOrderBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<AllOrderBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getLoadMyOrder(final MyOrderBean myOrderBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.MyOrder + myOrderBean.getP()).content(new Gson().toJson(myOrderBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("加载订单数据", "onResponse: " + response);
                    MyOrderDataBean bean = new Gson().fromJson(response, MyOrderDataBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<MyOrderDataBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getRefreshQueryOrder(OrderQueryPostBean orderQueryPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.QueryOrder + orderQueryPostBean.getP()).content(new Gson().toJson(orderQueryPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d("刷新查询订单数据", "onResponse: " + response);
                    MyOrderDataBean bean = new Gson().fromJson(response, MyOrderDataBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<MyOrderDataBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getLoadQueryOrder(OrderQueryPostBean orderQueryPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.QueryOrder + orderQueryPostBean.getP()).content(new Gson().toJson(orderQueryPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");

                } else {
                    Log.d("加载查询订单数据", "onResponse: " + response);
                    MyOrderDataBean bean = new Gson().fromJson(response, MyOrderDataBean.class);
                    if ("200".equals(bean.getCode())) {
                        List<MyOrderDataBean.DataBean> list = new ArrayList<>();
                        list.add(bean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getOrderDetail(OrderDetailPostBean orderDetailPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.OrderDetail).content(new Gson().toJson(orderDetailPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");
                } else {
                    Log.d(TAG, "onResponse: " + response);
                    OrderDetailBean orderDetailBean = new Gson().fromJson(response, OrderDetailBean.class);
                    if ("200".equals(orderDetailBean.getCode())) {
                        List<OrderDetailBean.DataBean> list = new ArrayList<>();
                        list.add(orderDetailBean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(orderDetailBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getOrderDetailSubmit(OrderDetailPostBean orderDetailPostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.OrderDetailSubmit).content(new Gson().toJson(orderDetailPostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");

                } else {
                    Log.d(TAG, "onResponse: " + response);
                    HandleSuccessBean handleSuccessBean = new Gson().fromJson(response, HandleSuccessBean.class);
                    if ("200".equals(handleSuccessBean.getCode())) {
                        List<HandleSuccessBean.DataBean> list = new ArrayList<>();
                        list.add(handleSuccessBean.getData());
                        onLoadListener.onSuccess(list);
                    } else {
                        onLoadListener.onFailed(handleSuccessBean.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void getOrderDelete(OrderDeletePostBean orderDeletePostBean, final OnLoadListener onLoadListener) {
        OkHttpUtils.postString().url(BaseConfog.OrderDelete).content(new Gson().toJson(orderDeletePostBean)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                onLoadListener.onFailed(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                if (response == null) {
                    onLoadListener.onFailed("数据错误");

                } else {
                    Log.d(TAG, "onResponse: " + response);
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    if ("200".equals(bean.getCode())) {
                        onLoadListener.onSuccess(null);
                    } else {
                        onLoadListener.onFailed(bean.getMsg());
                    }
                }
            }
        });
    }
}
