/*
 * Drives the real-name verification screens under Robolectric. The details screen checks the name,
 * then the ID number, then the agreement box, and only then starts the face screen with its
 * extras. The face screen asks for camera permission behind a reminder dialog and launches the
 * camera with a FileProvider Uri. It uploads the photo through the OSS client in OssClientHolder,
 * and the stub server then marks the resident verified or not. The setup step registers the
 * provider, clears its cache and installs that client before each test. The helpers run in a fixed
 * order: askForCamera, then camera or takePhoto.
 */
package com.milavia.store.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.milavia.store.R;
import com.milavia.store.ui.activity.ProcotolActivity;
import com.milavia.store.ui.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.util.HashMap;

import javax.imageio.ImageIO;

import app.util.ServerConfig;
import storage.OssClientHolder;
import support.HomeTestCase;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameTest extends HomeTestCase {
    private static final String[] CAMERA = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void cameraFilesAndStorage() throws Exception {
        // The manifest's provider serves two authorities; Robolectric takes the pair as one name.
        ProviderInfo files = app.getPackageManager().getProviderInfo(new ComponentName(app, FileProvider.class),
                PackageManager.GET_META_DATA);
        files.authority = "com.sampleco.app.renter";
        // The edited info is registered again with the shadow package manager, and a provider
        // instance is created on it. Without both steps, getUriForFile finds no provider for the
        // authority.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(files);
        Robolectric.buildContentProvider(FileProvider.class).create(files);
        // FileProvider keeps the storage root it first saw for the run; each test has its own.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // As the app's start builds it, pointed at the stub store by the address setting.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader("oss-cn-hangzhou.aliyuncs.com");
        OssClientHolder.ossClient = new OSSClient(app, ServerConfig.url("http://oss-cn-hangzhou.aliyuncs.com"),
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), conf);
    }

    private RealNameFaceIdentifyActivity face(String idNumber) {
        return start(RealNameFaceIdentifyActivity.class, new Intent(app, RealNameFaceIdentifyActivity.class)
                .putExtra("name", "张三").putExtra("cardNum", idNumber).putExtra("zklx", "0").putExtra("orderId", "1"));
    }

    /**
     * Taps the camera button, confirms the reminder and answers the permission request as the
     * system's permission screen does.
     */
    private void askForCamera(RealNameFaceIdentifyActivity screen, boolean grant) {
        // The camera button first shows the reminder dialog, and its confirm button is what starts
        // the permission request.
        click(screen.findViewById(R.id.iv_take_picture));
        ShadowDialog.getLatestDialog().findViewById(R.id.b_real_confirm).performClick();
        // Robolectric shows the runtime permission request as an activity started for a result,
        // with the ACTION_REQUEST_PERMISSIONS action.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
        if (grant) {
            // Granting in the shadow application before the result is delivered makes later
            // permission checks agree with the answer given.
            shadowOf(app).grantPermissions(CAMERA);
        }
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", CAMERA)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{answer, answer, answer}));
        // Runs the work that the permission result queued, such as the screen launching the
        // camera.
        settle();
    }

    private static ShadowActivity.IntentForResult camera(Activity screen) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(screen).getNextStartedActivityForResult();
        } while (started != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()));
        return started;
    }

    /**
     * The camera app: a photo written where the screen asked, then OK.
     */
    private void takePhoto(RealNameFaceIdentifyActivity screen) throws Exception {
        ShadowActivity.IntentForResult camera = camera(screen);
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera must be told to write to the FileProvider Uri of the screen's own photoFile.
        // That is the file the screen reads back, so this checks the two match.
        assertEquals(FileProvider.getUriForFile(screen, "com.sampleco.app.renter", screen.photoFile), output);
        // A 64 by 64 RGB image written as JPEG gives the screen a real photo to decode and upload.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", screen.photoFile);
        // The result carries no data because the photo already sits at the EXTRA_OUTPUT location.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void theDetailsAreCheckedThenPassedToTheFaceScreen() {
        // Each refusal below needs all earlier fields to be valid, so the toasts show the check
        // order: name first, then ID number, then agreement.
        RealNameActivity screen = start(RealNameActivity.class, new Intent(app, RealNameActivity.class)
                .putExtra("zklx", "0").putExtra("orderId", "1"));
        // A one-character name is refused.
        screen.etInputName.setText("张");
        click(screen.tvRealNameNext);
        assertEquals("请输入正确的姓名", toast());
        screen.etInputName.setText("张三");
        screen.etInputIdcard.setText("1101011990030712");
        click(screen.tvRealNameNext);
        assertEquals("请输入正确的身份证号码", toast());
        screen.etInputIdcard.setText("11010119900307123x");
        click(screen.tvRealNameNext);
        assertEquals("请先阅读并同意用户协议", toast());
        // No screen may start while any check fails.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The agreement link opens ProcotolActivity with the agreement type in the "protocol_type"
        // extra.
        click(screen.findViewById(R.id.tv_protocol));
        Intent protocol = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProcotolActivity.class.getName(), protocol.getComponent().getClassName());
        assertEquals(ProcotolActivity.PROTOCOL_TYPE_AGREEMENT, protocol.getIntExtra("protocol_type", 0));

        screen.cbPrivacy.setChecked(true);
        click(screen.tvRealNameNext);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RealNameFaceIdentifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", next.getStringExtra("name"));
        assertEquals("11010119900307123X", next.getStringExtra("cardNum"));
        assertEquals("0", next.getStringExtra("zklx"));
        assertEquals("1", next.getStringExtra("orderId"));
    }

    @Test
    public void aMatchingPhotoIsUploadedAndTheTenantVerified() throws Exception {
        AppCompatActivity host = start(AppCompatActivity.class, new Intent(app, AppCompatActivity.class));
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RealNameActivity details = start(RealNameActivity.class, new Intent(app, RealNameActivity.class));
        RealNameFaceIdentifyActivity screen = face("110101199003071234");

        askForCamera(screen, true);
        takePhoto(screen);
        // The identifying overlay shows while the upload and check run. The test then waits until
        // the face screen finishes.
        assertEquals(View.VISIBLE, screen.flFaceIdentifying.getVisibility());
        await(screen::isFinishing);

        // Both of the stub's orders 1 and 2 record resident 1001 as verified ("1"), so the result
        // applies to the tenant across orders.
        assertEquals("1", server.home.orders.get(1).resident("1001").rzbz);
        assertEquals("1", server.home.orders.get(2).resident("1001").rzbz);
        assertTrue(details.isFinishing());
        assertEquals(RealNameFaceIdentifyResultActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Lets the home list rebind, so its first row shows the rl_opening view.
        settle();
        assertEquals(View.VISIBLE, home.mRcyHouseOrder.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.rl_opening).getVisibility());

        RealNameFaceIdentifyResultActivity result = start(RealNameFaceIdentifyResultActivity.class,
                new Intent(app, RealNameFaceIdentifyResultActivity.class));
        // The query button on the result screen only has to finish that screen.
        click(result.tvRealNameResultQuery);
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRefusedCameraOrAnotherIdNumberLeavesTheTenantUnverified() throws Exception {
        RealNameFaceIdentifyActivity screen = face("110101199901011111");
        // A refusal shows the no-permission toast, and no capture intent is started.
        askForCamera(screen, false);
        assertEquals("没有权限", toast());
        assertNull(camera(screen));

        askForCamera(screen, true);
        takePhoto(screen);
        await(() -> "人脸与身份证信息不匹配".equals(toast()));
        assertEquals("人脸与身份证信息不匹配", toast());
        // After a mismatch, the take-picture hint returns and the overlay hides. Order 1 records
        // "2" for the resident, and the camera button stays available for another try.
        assertEquals(View.VISIBLE, screen.llTakePictureHint.getVisibility());
        assertEquals(View.GONE, screen.flFaceIdentifying.getVisibility());
        assertEquals("2", server.home.orders.get(1).resident("1001").rzbz);
        assertNotNull(screen.findViewById(R.id.iv_take_picture));
    }
}
