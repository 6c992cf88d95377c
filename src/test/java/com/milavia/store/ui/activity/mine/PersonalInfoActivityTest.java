/*
 * Tests of PersonalInfoActivity. The first replaces the avatar with a camera photo, uploaded
 * through the OSS client to the in-test server. The second binds and unbinds the accounts behind
 * the wx and alipay rows. The avatar test opens the Mine tab first and watches for the new image
 * to reach it. The binding test checks the tenant record, the saved preferences, the row labels
 * and the toasts after each step.
 */
package com.milavia.store.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.milavia.store.R;
import com.milavia.store.ui.fragment.PersonalFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;

import app.util.ServerConfig;
import app.util.SpUtils;
import stub.Tenant;
import storage.OssClientHolder;

public class PersonalInfoActivityTest extends MineTestCase {

    @Test
    public void aNewAvatarIsPutToTheStoreAndItsUrlSavedInTheProfile() throws Exception {
        Tenant tenant = loginNewTenant();
        // The client the app builds at start, at the address setting; an endpoint given by IP
        // needs its Host header.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setIpWithHeader(ServerConfig.getServerHost());
        // The client is placed in OssClientHolder before the screen starts, so the upload goes
        // through it.
        OssClientHolder.ossClient = new OSSClient(app, ServerConfig.url("http://oss-cn-hangzhou.aliyuncs.com"),
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), conf);
        // Granting CAMERA up front means choosing the camera option starts the capture intent
        // directly, as the check below expects.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PersonalFragment tab = showMineTab(start(FragmentActivity.class));
        Drawable placeholder = tab.ivPersonalAvatar.getDrawable();
        PersonalInfoActivity screen = start(PersonalInfoActivity.class);

        click(screen.rlUserHeader);
        assertTrue(screen.popupWindow.isShowing());
        // protrait_tv1 is the popup option that starts ACTION_IMAGE_CAPTURE for a result.
        click(screen.popupWindow.getContentView().findViewById(R.id.protrait_tv1));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The photo is written to the file the screen gave the camera, before the result arrives,
        // as a camera app would.
        try (FileOutputStream out = new FileOutputStream(screen.imageFile)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data, so the screen must read the photo from imageFile.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();

        String url = (String) SpUtils.getValue("AVATOT", "");
        assertTrue(url.startsWith(server.url()));
        assertEquals(url, tenant.headPortrait);
        assertNotNull(server.objects.object(url));
        // imageFile is cleared once the upload has finished.
        assertNull(screen.imageFile);
        await(() -> tab.ivPersonalAvatar.getDrawable() != placeholder);
    }

    @Test
    public void weChatIsBoundThroughItsAuthorisationAndEachRowsDialogUnbindsItsOwnAccount() {
        Tenant tenant = loginNewTenant();
        // A userId on the tenant, matched by the ALIPAYID preference, makes the alipay row start
        // as bound.
        tenant.userId = "qq-user-" + tenant.id;
        SpUtils.putValue("ALIPAYID", tenant.userId);
        PersonalInfoActivity screen = start(PersonalInfoActivity.class);
        assertEquals("未绑定", screen.tvPersonalInfoWxBind.getText().toString());
        assertEquals("已绑定", screen.tvPersonalInfoAlipayBind.getText().toString());

        // Tapping an unbound row binds it with no dialog; the authorisation yields the id
        // "wechat-test-user", which is stored on the tenant and in OPENID.
        click(screen.findViewById(R.id.layout_personal_info_wechat));
        assertEquals("wechat-test-user", tenant.openId);
        assertEquals("wechat-test-user", SpUtils.getValue("OPENID", ""));
        assertEquals("已绑定", screen.tvPersonalInfoWxBind.getText().toString());
        assertEquals("绑定成功", toast());

        // Tapping a bound row asks first, and cancel leaves it bound.
        click(screen.findViewById(R.id.layout_personal_info_wechat));
        click(dialog().findViewById(R.id.dialog_cancel));
        click(screen.findViewById(R.id.layout_personal_info_alipay));
        click(dialog().findViewById(R.id.dialog_confirm));
        // Confirming on the alipay row unbinds only that account; openId is untouched.
        assertNull(tenant.userId);
        assertEquals("wechat-test-user", tenant.openId);
        assertEquals("未绑定", screen.tvPersonalInfoAlipayBind.getText().toString());
        assertEquals("已绑定", screen.tvPersonalInfoWxBind.getText().toString());
        assertEquals("解绑成功", toast());

        click(screen.findViewById(R.id.layout_personal_info_wechat));
        // Confirming on the wx row clears openId and resets that row's label.
        click(dialog().findViewById(R.id.dialog_confirm));
        assertNull(tenant.openId);
        assertEquals("未绑定", screen.tvPersonalInfoWxBind.getText().toString());
    }
}
