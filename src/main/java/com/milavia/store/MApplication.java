/*
 * Sets up process-wide services at application start. onCreate first stores this instance and
 * initialises the token, context and toast helpers. It then builds the OSS client on a background
 * thread, and after that client initialises MobSDK on the same thread. Meanwhile the main thread
 * registers the push SDK and its intent service, the analytics SDK and crash reporting.
 * OssClientHolder.ossClient is assigned only once that thread has run, so early readers may run
 * before it exists.
 */
package com.milavia.store;

import app.util.ContextHolder;
import app.util.ServerConfig;
import app.util.ToastUtil;

import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.milavia.store.model.bean.userinfo.UserToken;
import com.milavia.store.service.GeTuiIntentService;
import com.milavia.store.service.GeTuiPushService;
import com.getui.gs.ias.core.GsConfig;
import com.getui.gs.sdk.GsManager;
import com.igexin.sdk.PushManager;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

import androidx.multidex.MultiDex;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import storage.OssClientHolder;

public class MApplication extends MultiDexApplication {
    public static MApplication instance;

    /**
     * Returns the object stored by onCreate; called before onCreate, it creates a separate
     * instance with no attached context, which onCreate later overwrites.
     */
    public static MApplication getInstance() {
        if (instance == null) {
            instance = new MApplication();
        }
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which precedes onCreate, so secondary dex files are loaded
        // before any class they hold is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UserToken.init(this);
        ContextHolder.setContext(this);
        ToastUtil.init(this);
        // 初始化OSS客户端
        OssClientHolder.context = getApplicationContext();
        new Thread(() -> {

            // A fixed key pair: every request from this client is signed with the same
            // credentials.
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                    "YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");

            ClientConfiguration conf = new ClientConfiguration();
            // 15 * 1000 = 15000 ms, applied to both connecting and socket reads.
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            // Two retries allow up to three attempts per request.
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // The Host header when the endpoint is an IP (as the address setting gives); without it
            // the SDK fails every request to such an endpoint.
            conf.setIpWithHeader("oss-cn-hangzhou.aliyuncs.com");
            OSSLog.enableLog();
            String endpoint = ServerConfig.url("http://oss-cn-hangzhou.aliyuncs.com");
            OssClientHolder.ossClient = new OSSClient(getApplicationContext(), endpoint,
                    credentialProvider, conf);
            // Runs on the worker thread, after the OSS client is built, and concurrently with the
            // rest of onCreate.
            MobSDK.init(this);
        }).start();

        // 个推SDK初始化
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);

        // 注册接收推送数据的 IntentService
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);

        GsConfig.setDebugEnable(true);
        // 3000 ms, meaning a session ends after 3 seconds without activity.
        GsConfig.setSessionTimoutMillis(3000L);
        GsManager.getInstance().init(this.getApplicationContext());
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads only from the main process, or when the name could not be read; for example a
        // process named packageName + ":remote" does not upload.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * 获取正在运行的进程名
     */
    public static String getProcessName(int pid) {
        // Reads the first line of /proc/<pid>/cmdline. Any failure is caught and yields null, and
        // the reader is closed in every path.
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();

            if (!TextUtils.isEmpty(processName)) {
                // trim also strips the NUL characters that pad cmdline (they are below space), so
                // the result can equal the package name; an empty line is returned as is.
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        // Reached only after an exception was caught.
        return null;
    }

}
