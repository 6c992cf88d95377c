package support;

import android.app.Application;
import android.os.Looper;

import com.milavia.store.model.bean.userinfo.UserModel;
import com.milavia.store.model.bean.userinfo.UserToken;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import app.util.SpUtils;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stub.StubServer;
import stub.Tenant;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs and the app points at it, requests run on the
 * calling thread, and each test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * One external storage folder for the run: FileProvider keeps the folders it first resolved
     * for the whole process.
     */
    private static Path externalStorage;
    protected StubServer server;
    protected Application app;

    /** The server runs, and the app's setting points at it, before the app starts. */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @Before
    public void setUpApp() throws IOException {
        server = StubServer.start();
        if (externalStorage == null) {
            externalStorage = Files.createTempDirectory("external");
        }
        ShadowEnvironment.setExternalStorageDirectory(externalStorage);
        app = RuntimeEnvironment.getApplication();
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
