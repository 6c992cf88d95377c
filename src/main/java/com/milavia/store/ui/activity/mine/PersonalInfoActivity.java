/*
 * Shows the user's profile and lets them change the avatar and link or unlink WeChat and Alipay.
 * initViews fills the rows from values stored in SpUtils. The avatar path runs from a permission
 * check to a bottom popup, then camera or gallery, then onActivityResult, then uploadAvatar, which
 * compresses and uploads on an IO thread and shows the new URL on the main thread. The presenter's
 * onUpdateUserInfoSuccess uses the shared fields avatarUploaded, wechatBinding and bindValue to
 * decide whether to store the avatar URL or a bind ID, and then resets them. RxBus
 * UserInfoChangedEvent messages keep the rows in step with the edit screens.
 */
package com.milavia.store.ui.activity.mine;

import listener.AlipayDialogConfirmListener;
import listener.AvatarUiRunnable;
import listener.PlatformCallbackListener;
import listener.UnbindDialogCancelListener;
import listener.WechatDialogConfirmListener;

import permission.CameraPermissionRequester;

import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ServerConfig;
import app.util.SpUtils;
import app.util.StringUtils;
import app.util.ToastUtil;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.milavia.store.R;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.BasePopupWindow;
import com.milavia.store.widget.dialog.CustomAlertDialog;
import com.hwangjr.rxbus.thread.EventThread;
import com.makeramen.roundedimageview.RoundedImageView;

import compress.ImagePicker;

import io.reactivex.Observable;

import java.io.File;

import storage.OssClientHolder;

import io.reactivex.disposables.Disposable;

import requests.ImageLoader;

import contracts.UserInfoContract;

import app.presenter.UserInfoPresenter;

import event.UserInfoChangedEvent;

import result.BindResultEvent;

import com.hwangjr.rxbus.RxBus;

import com.hwangjr.rxbus.annotation.Subscribe;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class PersonalInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    /**
     * Both request codes are only compared in onActivityResult, so they must stay distinct for
     * camera and gallery results to be told apart.
     */
    private static final int REQUEST_CAMERA = 1;   // 拍照请求码
    private static final int REQUEST_GALLERY = 2;  // 相册请求码

    /**
     * The bound views are public so PersonalInfoActivity_ViewBinding in this package can assign
     * them directly, and they are null again after unbind.
     */
    @BindView(R.id.iv_avatar) public RoundedImageView        ivAvatar;                 // 用户头像
    @BindView(R.id.rl_user_header) public RelativeLayout     rlUserHeader;             // 用户头像布局
    @BindView(R.id.tv_personal_info_username) public TextView tvPersonalInfoUsername; // 用户名
    @BindView(R.id.tv_personal_info_wx_bind) public TextView tvPersonalInfoWxBind;     // 微信绑定
    @BindView(R.id.tv_personal_info_alipay_bind) public TextView tvPersonalInfoAlipayBind; // 支付宝绑定
    @BindView(R.id.tv_personal_info_phone_num) public TextView tvPersonalInfoPhoneNum; // 手机号
    @BindView(R.id.user_info_root_view) public ConstraintLayout user_info_root_view; // 根布局


    //==========================================================================================

    public File imageFile = null;
    /**
     * imageFile above is the photo waiting to be uploaded: getImageFile creates it for the camera,
     * a gallery result replaces it, and uploadAvatar clears it once read. imagePath is set on the
     * IO thread to the compressed copy's path, or to the raw file's path if compression throws,
     * and the upload step reads it as the source.
     */
    public String imagePath = "";
    /**
     * Holds only the latest upload chain, so onDestroy can dispose it.
     */
    public Disposable uploadSubscription = null;

    public String avatarUrl;          // 上传的头像URL
    public CustomAlertDialog alertDialog;     // 解绑对话框
    public BasePopupWindow popupWindow;    // 弹窗
    /**
     * Set to true only when an upload returns a non-empty URL. onUpdateUserInfoSuccess then takes
     * its avatar branch instead of its bind branch, and both that method and showMessage reset it.
     */
    public boolean avatarUploaded = false; // 头像上传成功标识
    /**
     * Each WeChat or Alipay row click sets this before acting. Because the callbacks reset it to
     * false, a bind result that arrives without a fresh click is saved under ALIPAYID.
     */
    public boolean wechatBinding = true; // 绑定类型标识（true=微信，false=支付宝）
    /**
     * Saved under OPENID or ALIPAYID on success. An empty value means an unbind: the key is stored
     * as "" and refreshBindStatus then shows the row as not bound.
     */
    public String bindValue = "";       // 绑定值
    /**
     * Built with this activity and attached to the WeChat platform in bindThirdParty, which routes
     * the authorization results back here.
     */
    public PlatformActionListener platformListener = new PlatformCallbackListener(this);  // 平台回调监听器

    /**
     * Builds the photo-source popup once, from initData. onViewClick shows it only when it is
     * non-null, so it must not be shown before initData runs. Each of the three options dismisses
     * the popup after starting its action.
     */
    private void initPopupWindow() {
        // 创建弹窗
        popupWindow = new BasePopupWindow(this);
        // Inflated with no parent because the popup window, not the activity layout, hosts this
        // view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_pick_photo, null);
        TextView tvPhotographPhoto=view.findViewById(R.id.protrait_tv1);
        TextView tvPickPhoto=view.findViewById(R.id.protrait_tv2);
        TextView tvCancelPick = view.findViewById(R.id.protrait_tv3);

        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.Animation_dialog_ins_anim);

        //设置监听器
        tvPhotographPhoto.setOnClickListener(v -> {
            openCamera();

            popupWindow.dismiss();
        });
        tvPickPhoto.setOnClickListener(v -> {
            openGallery();
            popupWindow.dismiss();
        });
        tvCancelPick.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
    }

    /**
     * Treats any non-empty stored ID as bound. It runs from initViews and again after a bind or
     * unbind succeeds, so the two labels always follow the stored keys.
     */
    private void refreshBindStatus() {
        // 微信绑定状态
        if (!StringUtils.isEmpty((String) SpUtils.getValue("OPENID", ""))) {
            tvPersonalInfoWxBind.setText(getResources()
                    .getString(R.string.update_personal_binded));
        } else {
            tvPersonalInfoWxBind.setText(getResources()
                    .getString(R.string.update_personal_no_bind));
        }

        // 支付宝绑定状态
        if (!StringUtils.isEmpty((String) SpUtils.getValue("ALIPAYID", ""))) {
            tvPersonalInfoAlipayBind.setText(getResources()
                    .getString(R.string.update_personal_binded));
        } else {
            tvPersonalInfoAlipayBind.setText(getResources()
                    .getString(R.string.update_personal_no_bind));
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.personal_info);
    }

    /**
     * Reads every value from SpUtils instead of the presenter. An empty phone leaves the layout's
     * own text in place, and an empty avatar URL leaves the default image. The AVATOT key has to
     * match the key written in onUpdateUserInfoSuccess.
     */
    @Override
    public void initViews() {

        // 用户名
        String nickname = (String) SpUtils.getValue("NICKNAME", "");
        if (!StringUtils.isEmpty(nickname)) {
            tvPersonalInfoUsername.setText(nickname);
        } else {
            tvPersonalInfoUsername.setText(getResources()
                    .getString(R.string.apply_for_default_username));
        }
        // 手机号码
        String phone = (String) SpUtils.getValue("PHONE", "");
        if (!StringUtils.isEmpty(phone)) {
            tvPersonalInfoPhoneNum.setText(phone);
        }

        // 头像
        String savedAvatarUrl = (String) SpUtils.getValue("AVATOT", "");
        if (!StringUtils.isEmpty(savedAvatarUrl)) {
            ImageLoader.with(this).load(savedAvatarUrl).into(ivAvatar);
        }

        // 绑定状态
        refreshBindStatus();
    }

    @Override
    public void initData() {

        // 初始化弹窗
        initPopupWindow();
    }

    // ==========================================================================================


    public void uploadAvatar() {  // 上传图像
        // Rejects a null or zero-length file with a toast, for example a camera file that was
        // created but never written.
        if (imageFile != null && imageFile.length() != 0) {

            // A single-item Observable whose first step compresses the image on an IO thread and
            // emits the upload key. The key is the base URL, then "renter/app/HEAD_IMAGE", then
            // the user id, then the current millis, then ".jpg". For user id 42 at millis 123 the
            // key ends in HEAD_IMAGE42123.jpg. The compression and fallback branches build the
            // same key, so only the source path differs between them.
            uploadSubscription = Observable.create(singleEmitter -> {
                        String uploadKey;
                        try {
                            // 1. 压缩图片
                            imagePath = ImagePicker.with(this)
                                    .file(imageFile)
                                    .pick()
                                    .get(0)
                                    .getPath();
                            uploadKey = ServerConfig.getBaseUrl() + "renter/app/HEAD_IMAGE" +
                                    SpUtils.getValue("USER_ID", "") + System.currentTimeMillis() + ".jpg";  // OSS上传对象路径
                        } catch (Exception e) {
                            imagePath = imageFile.getPath();
                            uploadKey = ServerConfig.getBaseUrl() + "renter/app/HEAD_IMAGE" +
                                    SpUtils.getValue("USER_ID", "") + System.currentTimeMillis() + ".jpg";  // OSS上传对象路径
                        }
                        // Cleared here so the next camera shot gets a new file from getImageFile
                        // instead of overwriting this one.
                        imageFile = null;
                        singleEmitter.onNext(uploadKey); // 发射上传路径
                    }).subscribeOn(Schedulers.io())  // 在IO线程中执行压缩操作
                    .observeOn(Schedulers.io()) // 观察者在IO线程中处理
                    .flatMap((uploadKey) -> {  // 上传到 OSS
                        try {
                            // 构造请求对象
                            PutObjectRequest put = new PutObjectRequest("jlwlongrent", (String) uploadKey, imagePath);
                            OssClientHolder.ossClient.putObject(put);// 同步上传
                            LogUtil.i(getClass().getSimpleName(), " setUi onSuccess");
                            String objectUrl =  ServerConfig.url(OssClientHolder.ossClient.presignPublicObjectURL("jlwlongrent", (String) uploadKey));
                            return Observable.just(objectUrl);
                        } catch (Exception e) {
                            LogUtil.e(PersonalInfoActivity.class.getSimpleName(), " setUi onFailure:" + e.getMessage());
                            return Observable.just("");
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())  // 切回主线程处理 UI
                    .subscribe(result -> {
                        if (!result.equals("")) {
                            LogUtil.d("result", result);
                            avatarUrl = result;
                            avatarUploaded = true; // 头像上传成功

                            showAvatar(result);
                        } else {
                            LogUtil.d("result", "空");
                        }
                    });
        } else {
            ToastUtil.show(getString(R.string.apply_for_images_fail));
        }
    }

    /**
     * Creates the file lazily under a subfolder of external storage's DCIM directory, named by the
     * current millis. It returns the same file until imageFile is reset, so the camera writes to
     * the file that onActivityResult later reads.
     */
    public File getImageFile() {
        if (imageFile == null) {
            // 创建存储目录
            File externalFilesDir = FileUtils.getOrCreateDirectory( Environment.getExternalStorageDirectory().getPath()+"/DCIM/jlw/");
            imageFile = new File(externalFilesDir, System.currentTimeMillis() + ".jpg");
        }
        return imageFile;
    }

    public void openCamera() {  // 启动系统相机拍照
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  // 系统相机拍照
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (captureIntent.resolveActivity(getPackageManager()) != null) {   // 确保存在相机
                Uri imageUri = Uri.fromFile(getImageFile());
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(captureIntent, REQUEST_CAMERA);  // 启动相机
            } else {
                ToastUtil.show("相机打开失败了，试试从相册选择照片吧");
            }
        } else {
            Uri imageUri = FileProvider.getUriForFile(this, "com.jlw.longrental.renter", getImageFile());
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(captureIntent, REQUEST_CAMERA);  // 启动相机

        }

    }

    /**
     * The chosen picture comes back as a content Uri in the result intent, which onActivityResult
     * turns into a file path.
     */
    public void openGallery() { // 调用系统相册
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  // 相册返回
        startActivityForResult(Intent.createChooser(galleryIntent, "请选择图片"),
                REQUEST_GALLERY);  // 启动相册

    }


    /**
     * Handles a camera result only when imageFile is still set. A cancelled or failed shot clears
     * imageFile so the next attempt starts fresh. For the gallery, a successful result is resolved
     * to a path and uploaded, any failure toasts and clears the file, and cancelled gallery
     * results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAMERA) {
            if (resultCode == RESULT_OK) {
                if (imageFile != null) {
                        LogUtil.e("phone","==图片长度=>"+imageFile.length());
                        uploadAvatar();  // 上传图像
                    LogUtil.d("phone", "拍摄回来了");
                }

            } else {
                imageFile = null;
            }
        } else if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();  // 这个 URI 可能是 content:// 类型
            String path = "";
            try {
                // Converts the content Uri to a filesystem path because uploadAvatar works on a
                // File. An exception here falls into the catch branch, which asks the user to use
                // the camera.
                path = FileUtils.getFilePathFromUri(getApplicationContext(), selectedImage);
                imageFile = new File(path);

                uploadAvatar();  // 上传图像
            } catch (Exception e) {
                ToastUtil.show("获取本地图片失败，请用相机拍摄");
                imageFile = null;
                return;
            }
            LogUtil.d("phone", "选择照片回来了");
        }
    }


    /**
     * Subscribed on the main thread, which works because isEventBusEnabled returns true for this
     * screen. Type 0 refreshes the avatar, 1 the nickname and 2 the phone, and other types do
     * nothing. Each case re-reads SpUtils instead of the event, so the sender must store the value
     * before posting. This class posts 0, and UpdatePhoneNumberActivity posts 2.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    public void onUserInfoChanged(UserInfoChangedEvent userInfoChangedEvent) {
        LogUtil.e("======>","===个人信息修改Event=======>"+userInfoChangedEvent);
        switch (userInfoChangedEvent.getType()) {
            case 0: {
                String savedAvatarUrl = (String) SpUtils.getValue("AVATOT", "");
                if (!StringUtils.isEmpty(savedAvatarUrl)) {
                    ImageLoader.with(this).load(savedAvatarUrl).into(ivAvatar);
                }
            }break;
            case 1: {
                String nickname = (String) SpUtils.getValue("NICKNAME", "");
                if (StringUtils.isEmpty(nickname)) {
                    tvPersonalInfoUsername.setText(getResources().getString(R.string.apply_for_default_username));
                } else {
                    tvPersonalInfoUsername.setText(nickname);
                }
            }break;
            // An empty stored phone leaves the current text in place instead of clearing it.
            case 2: {
                // 手机号码
                String phone = (String) SpUtils.getValue("PHONE", "");
                if (!StringUtils.isEmpty(phone)) {
                    tvPersonalInfoPhoneNum.setText(phone);
                }
            }break;
        }

    }

    /**
     * The header asks for CAMERA permission first. If it is granted, the popup opens at the bottom
     * of the root layout; if it is denied, a toast appears and the app settings page opens. The
     * WeChat and Alipay rows set wechatBinding before anything else. If the matching ID is stored,
     * they show a non-cancelable unbind dialog; if not, they go to bindThirdParty.
     */
    @OnClick({R.id.rl_user_header, R.id.layout_personal_info_username, R.id.layout_personal_info_wechat,
            R.id.layout_personal_info_phone,R.id.layout_personal_info_alipay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_user_header:
                //选择头像
                new CameraPermissionRequester(PersonalInfoActivity.this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) { // 已授予权限
                                if (popupWindow != null) {
                                    popupWindow.showAtLocation(
                                            user_info_root_view,
                                            Gravity.BOTTOM,
                                            0,
                                            0
                                    );
                                }
                            } else { // 授权失败
                                ToastUtil.show("没有权限,");
                                openAppSettings(PersonalInfoActivity.this);
                            }
                        });

                break;
            case R.id.layout_personal_info_username:
                // 跳转更新用户名页面
                navigateTo(UpdateUserNameActivity.class);
                break;
            case R.id.layout_personal_info_wechat:
                // 微信绑定状态
                wechatBinding = true;
                if (!StringUtils.isEmpty((String) SpUtils.getValue("OPENID", ""))) {
                    // 已绑定微信
                    alertDialog = new CustomAlertDialog.Builder(PersonalInfoActivity.this)
                            .setLayout(R.layout.alertdialog_more)
                            .setCancelable(false)
                            .setOnClickListener(R.id.dialog_confirm, new WechatDialogConfirmListener(this))
                            .setOnClickListener(R.id.dialog_cancel, new UnbindDialogCancelListener(this))
                            .build();
                    alertDialog.show();

                } else {
                    // 跳转绑定微信流程
                    bindThirdParty(true);
                }
                break;
            case R.id.layout_personal_info_alipay:
                // 支付宝绑定状态
                wechatBinding = false;
                if (!StringUtils.isEmpty((String) SpUtils.getValue("ALIPAYID", ""))) {
                    // 已绑定支付宝
                    alertDialog = new CustomAlertDialog.Builder(PersonalInfoActivity.this)
                            .setLayout(R.layout.alertdialog_more)
                            .setCancelable(false)
                            .setOnClickListener(R.id.dialog_confirm, new AlipayDialogConfirmListener(this))
                            .setOnClickListener(R.id.dialog_cancel, new UnbindDialogCancelListener(this))
                            .build();
                    alertDialog.show();

                } else {
                    // 跳转绑定支付宝流程
                    bindThirdParty(false);
                }
                break;
            case R.id.layout_personal_info_phone:
                // 跳转更新手机号码页面
                navigateTo(UpdatePhoneNumberActivity.class);
                break;
        }
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    // 绑定第三方（仅处理微信）
    public void bindThirdParty(boolean isWechat) {
        if (isWechat) {
            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.SSOSetting(false);
            platform.setPlatformActionListener(platformListener);
            platform.showUser(null);//授权并获取用户信息
            platform.removeAccount(true);
        }
    }

    /**
     * Called from the main-thread subscriber, where runOnUiThread runs the runnable at once
     * instead of queueing it.
     */
    private void showAvatar(String string) {
        runOnUiThread(new AvatarUiRunnable(this, string));  // 在主线程更新页面
    }

    
    /**
     * The avatar flag chooses the branch. After an upload, the URL is stored under AVATOT and
     * event 0 is posted so the avatar is reloaded from storage. Otherwise bindValue is stored
     * under OPENID or ALIPAYID as chosen by wechatBinding. For example, an unbind with
     * wechatBinding true stores "" under OPENID, shows 解绑成功, and refreshBindStatus then marks
     * WeChat as not bound.
     */
    @Override
    public void onUpdateUserInfoSuccess(BindResultEvent result) {
        //===========================头像修改成功通知========================
        if(avatarUploaded){
            SpUtils.putValue("AVATOT",avatarUrl); // 保存头像
            avatarUploaded = false;
            RxBus.get().post(new UserInfoChangedEvent(0));
        }else{

            // 保存绑定信息
            if (wechatBinding) {
                SpUtils.putValue("OPENID", bindValue);
            } else {
                SpUtils.putValue("ALIPAYID", bindValue);
            }

            if(bindValue.equals("")){
                ToastUtil.show("解绑成功");
            }else{
                ToastUtil.show("绑定成功");
            }

            // 刷新绑定状态
            refreshBindStatus();
        }

        // Reset on every success so the next callback does not reuse a stale flag or value.
        avatarUploaded = false;
        wechatBinding = false;
        bindValue = "";
    }

    /**
     * Phone verification codes are not requested from this screen, so this callback does nothing.
     */
    @Override
    public void onPhoneUpdateCodeSent(BindResultEvent result) { }

    /**
     * Treats any presenter message as the end of the pending operation: the shared flags are
     * cleared before the toast, so a failed bind is never saved later.
     */
    @Override
    public void showMessage(String message) {
        avatarUploaded = false;
        wechatBinding = false;
        bindValue = "";
        ToastUtil.show(message);
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An upload still running ends with the screen.
        if (uploadSubscription != null) {
            uploadSubscription.dispose();
        }
    }

    /**
     * Used when camera permission is denied. FLAG_ACTIVITY_NEW_TASK lets it start from a
     * non-activity context. From API 9 on, it opens the app-details settings page for this
     * package; below that, it targets the older settings activity by class name.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 确保通过 Context 启动时有效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else {
            // Android 2.3 以下版本
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

}
