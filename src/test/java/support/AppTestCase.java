package support;

import android.app.Application;
import android.os.Looper;

import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.model.bean.userinfo.UserToken;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ContextHolder;
import app.util.SpUtils;
import app.util.ToastUtil;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.StubServer;
import stub.Tenant;
import storage.OssClientHolder;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs and the app points at it, requests run on the
 * calling thread, and each test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected StubServer server;
    protected Application app;

    @Before
    public void setUpApp() {
        server = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        if (!app.getClass().getName().equals("com.milavia.store.MApplication")) {
            UserToken.instance = null;
            UserToken.init(app);
            ContextHolder.setContext(app);
            ToastUtil.init(app);
            OssClientHolder.context = app;
        }
        SpUtils.context = app;
        server.login.codeInterval = 0;
        UserToken.getInstance().setUserModel(null);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDownRx() {
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Logs the demo tenant in through the server and keeps the session as the app does after its
     * login screen.
     */
    protected Tenant loginDemoTenant() {
        Tenant tenant = server.demoTenant();
        UserModel user = server.gson.fromJson(server.gson.toJson(server.login.issueToken(tenant)), UserModel.class);
        UserToken.getInstance().setUserModel(user);
        SpUtils.saveUserInfo(user.getId(), user.getLxdh(), user.getToken(), user.getOpenId(), user.getUserId(),
                user.getUsername(), user.getHeadPortrait(), user.getZjhm());
        return tenant;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
