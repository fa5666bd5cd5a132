/*
 * Application singleton that sets up process-wide services at start and gives screens access to
 * settings, the stored user, the stored order list and one shared observable. Push messages come
 * in through the static sendMessage. It forwards only what-0 payloads to observers under the
 * CameraActivity class name, and always runs them on the main thread. The preference helper and
 * the DAOs are created in onCreate, so their getters return null before it runs.
 */
package com.sollerel.ehuigou;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.igexin.sdk.PushManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollerel.ehuigou.bean.UserBean;
import com.sollerel.ehuigou.db.OrderListBean;
import com.sollerel.ehuigou.db.OrderListDao;
import com.sollerel.ehuigou.db.UserDao;
import com.sollerel.ehuigou.gt.DemoIntentService;
import com.sollerel.ehuigou.observer.CommonObservable;
import com.sollerel.ehuigou.observer.Observer;
import com.sollerel.ehuigou.util.SharePreferenceUtil;
import com.sollerel.ehuigou.view.CameraActivity;

import java.util.List;

/**
 * 应用入口: 配置, 当前用户, 回购清单, 推送消息的观察者
 */
public class BaseApplication extends Application {

    private static final String SP_NAME = "ehuigou";

    /**
     * Set in onCreate and null until then, which sendMessage checks before using it.
     */
    private static BaseApplication instance;

    private SharePreferenceUtil spUtil;
    private UserDao userDao;
    private OrderListDao orderListDao;
    private final CommonObservable<Observer> applicationSubject = new CommonObservable<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 新进程: 界面栈从空开始
        BaseActivity.manager = new ActivityManager();
        // All settings read through getSpUtil live in the preferences file named by SP_NAME.
        spUtil = new SharePreferenceUtil(this, SP_NAME);
        userDao = new UserDao(this);
        orderListDao = new OrderListDao(this);
        // 个推
        PushManager.getInstance().initialize(this);
        // Incoming push events are handed to DemoIntentService once it is registered here.
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService.class);
        // 图片加载 (客服聊天使用)
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public SharePreferenceUtil getSpUtil() {
        return spUtil;
    }

    /**
     * 当前登录的用户, 未登录时为null
     */
    public UserBean.UserEntity getCurrentUser() {
        return userDao.getUser();
    }

    /**
     * 登录后保存用户, 只保留一个
     */
    public void setUser(UserBean.UserEntity user) {
        // Clear runs before add, so the previous user's row is gone before the new one is written.
        userDao.clearUser();
        userDao.add(user);
    }

    public void updateUser(UserBean.UserEntity user) {
        userDao.update(user);
    }

    public List<OrderListBean> getList() {
        return orderListDao.getList();
    }

    public void delete(int id) {
        orderListDao.delete(id);
    }

    public void updateOrder(OrderListBean orderListBean) {
        orderListDao.update(orderListBean);
    }

    public void clearOrder() {
        orderListDao.clearOrder();
    }

    public CommonObservable<Observer> getApplicationSubject() {
        return applicationSubject;
    }

    /**
     * 个推消息: what 0 为推送内容(验机单号), 交给验机界面; what 1 为 clientid
     */
    public static void sendMessage(final Message msg) {
        // Messages with any other what, and any arriving before onCreate has set instance, are
        // dropped.
        if (msg.what != 0 || instance == null) {
            return;
        }
        // msg.obj is cast to String and held in a final local, so the runnable uses the value
        // without reading msg later.
        final String payload = (String) msg.obj;
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                instance.getApplicationSubject().notifyObserver(CameraActivity.class.getName(), false, payload);
            }
        };
        // On the main thread observers are called at once. From any other thread the delivery is
        // posted to the main looper, so observers always run on the UI thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver.run();
        } else {
            new Handler(Looper.getMainLooper()).post(deliver);
        }
    }
}
