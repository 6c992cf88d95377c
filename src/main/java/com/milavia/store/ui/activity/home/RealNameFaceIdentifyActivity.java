/*
 * Runs the face-photo step of real-name verification, using the name, ID number, certificate type
 * and order ID passed in by intent. Tapping the take-picture view shows a reminder dialog unless
 * the NOT_REMIND preference is set, and otherwise asks for camera and storage permissions and
 * opens the system camera with request code 1, writing into the lazily created photoFile. When the
 * camera returns, onActivityResult shows the spinner, compresses the photo and hands it to
 * compareFace, which posts it asynchronously to the papersContrast endpoint. uploadFaceImage sends
 * the photo to OSS and then submits the real-name request through the presenter. onRealNameSuccess
 * finishes this flow and opens the result screen. photoFile and imagePath are shared across these
 * steps; photoFile is reset to null after an upload or a cancelled capture.
 */
package com.milavia.store.ui.activity.home;

import android.Manifest;

import permission.CameraPermissionRequester;

import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ServerConfig;
import app.util.SpUtils;
import app.util.ToastUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.milavia.store.R;
import com.milavia.store.model.bean.realname.RealNameRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.dialog.CustomAlertDialog;

import compress.ImagePicker;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import manager.UserDataManager;

import storage.OssClientHolder;

import contracts.RealNameContract;

import result.BindResultEvent;

import net.UrlUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;

import com.hwangjr.rxbus.RxBus;

import app.presenter.RealNamePresenter;

import event.PaymentBillChangedEvent;

import listener.DialogCancelListener;
import listener.DialogConfirmListener;
import listener.PapersContrastCallback;
import listener.ResetStateRunnable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RealNameFaceIdentifyActivity extends BaseMvpActivity<RealNamePresenter> implements RealNameContract.RealNameView {
    public static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    @BindView(R.id.ll_take_picture_hint)
    public LinearLayout llTakePictureHint;
    @BindView(R.id.fl_face_identifying)
    public FrameLayout flFaceIdentifying;
    @BindView(R.id.iv_face_identifying)
    public ImageView ivFaceIdentifying;
    /**
     * userName, idNumber, certType and orderId are read from intent extras in initViews and stay
     * null when an extra is missing; idNumber is also sent as the "sn" part of the face
     * comparison.
     */
    public String userName;
    public String idNumber;
    public String certType;
    public String orderId;
    public Animation loadingAnimation;
    public LinearInterpolator interpolator;
    /**
     * Holds the path of the compressed photo, or of the raw photo when compression throws; it is
     * written both on the UI thread in onActivityResult and on an IO thread in uploadFaceImage.
     */
    public String imagePath;
    /**
     * Null means no capture is pending; getPhotoFile creates it, and a new file with a new name is
     * made after each reset.
     */
    public File photoFile = null;
    /**
     * Reminder dialog shown on a tap while NOT_REMIND is false; its confirm and cancel listeners
     * receive this activity.
     */
    public CustomAlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_name_face_identify;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.title_real);
    }

    @Override
    public void initViews() {
        userName = getIntent().getStringExtra("name");
        idNumber = getIntent().getStringExtra("cardNum");
        certType = getIntent().getStringExtra("zklx");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public RealNamePresenter createPresenter() {
        return new RealNamePresenter();
    }

    @Override
    public String getRightText() {
        return null;
    }

    /**
     * Creates the file once, under DCIM/sampleco/ on external storage, named "<current
     * millis>.jpg", and returns that same File until photoFile is cleared, so the camera target
     * and later reads point to one file.
     */
    public File getPhotoFile() {
        if (photoFile == null) {
            photoFile = new File(FileUtils.getOrCreateDir(Environment.getExternalStorageDirectory().getPath() + "/DCIM/sampleco/"),
                    System.currentTimeMillis() + ".jpg");
        }
        return photoFile;
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Request code 1 must match the check in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (intent.resolveActivity(getPackageManager()) != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile()));
                // Non-standard extras asking for the front camera and display options; camera apps
                // may ignore them.
                intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                intent.putExtra("autofocus", true); // 自动对焦
                intent.putExtra("fullScreen", false); // 全屏
                intent.putExtra("showActionIcons", false);
                startActivityForResult(intent, 1);
            } else {
                ToastUtil.show("相机打开失败了");
            }
        } else {
            /**
             * 7.0 以上要通过FileProvider将File转化为Uri
             */
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.sampleco.app.renter", getPhotoFile()));
            // 设置系统相机拍摄照片完成后图片文件的存放地址
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The front-camera hint here uses a different extra name than in the pre-N branch.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * 启动动画
     */
    public void startFaceAnimation() {
        // The animation and interpolator are loaded once and reused on later calls.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.progress_round);
            interpolator = new LinearInterpolator();
        }

        loadingAnimation.setInterpolator(interpolator);
        ivFaceIdentifying.startAnimation(loadingAnimation);
    }


    /**
     * 重置状态
     */
    public void resetState() {
        // Posting to the UI thread lets network and Rx callbacks call resetState from any thread.
        runOnUiThread(new ResetStateRunnable(this));
    }

    /**
     * 请求打开相机权限
     */
    public void requestCameraPermission() {
        // Camera and both storage permissions are requested together; the photo is opened only if
        // all are granted.
        new CameraPermissionRequester(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openCamera();
                    } else {
                        ToastUtil.show("没有权限");
                    }
                });
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
        // Every reported error also restores the screen to its pre-capture state.
        resetState();
    }

    /**
     * 上传图片至OSS
     */
    public void uploadFaceImage() {
        // Stops when there is no capture or the file is empty, for example when the camera
        // returned without writing it.
        if (photoFile == null || photoFile.length() == 0) {
            ToastUtil.show("Error");
            resetState();
            return;
        }

        // Runs on an IO thread. The OSS key is base URL + "renter/app/ADD_FACE_IMAGE" + user ID +
        // millis + ".jpg"; for user ID "42" it ends in "ADD_FACE_IMAGE42<millis>.jpg". Both
        // branches build the same key, and only imagePath differs.
        Observable.create(emitter -> {
            String uploadKey;
            try {
                imagePath = ImagePicker.with(RealNameFaceIdentifyActivity.this).addFile(photoFile).getResults().
                        get(0).getPath();
                uploadKey = ServerConfig.getBaseUrl() + "renter/app/ADD_FACE_IMAGE" + SpUtils.getValue("USER_ID", "").toString() + System.currentTimeMillis() + ".jpg";
            } catch (Exception e) {
                imagePath = photoFile.getPath();
                uploadKey = ServerConfig.getBaseUrl() + "renter/app/ADD_FACE_IMAGE" + SpUtils.getValue("USER_ID", "").toString() + System.currentTimeMillis() + ".jpg";
            }
            // Clearing photoFile makes the next capture use a new file; a second call without a
            // new capture stops at the guard above.
            photoFile = null;
            emitter.onNext(uploadKey);
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(o -> {
                    try {
                        PutObjectRequest put = new PutObjectRequest("samplecobucket", (String) o, imagePath);
                        OssClientHolder.ossClient.putObject(put);
                        LogUtil.info(getClass().getSimpleName(), " setUi onSuccess");
                        return Observable.just(OssClientHolder.ossClient.presignPublicObjectURL("samplecobucket", (String) o));
                    } catch (Exception e) {
                        LogUtil.error(RealNameFaceIdentifyActivity.class.getSimpleName(), " setUi onFailure:" + e.getMessage());
                        return Observable.just("");
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (!o.equals("")) {
                        LogUtil.debug("result", o);
                        RealNameRequestBean request = new RealNameRequestBean();
                        request.setTenantId(SpUtils.getValue("USER_ID", "").toString());
                        request.setFaceImg(o);
                        request.setLxdh(SpUtils.getValue("PHONE", "").toString());
                        request.setOrderId(orderId);
                        request.setZjhm(idNumber);
                        request.setZjzl("1");
                        request.setZklx(certType);
                        request.setZkxm(userName);
                        presenter.submitRealName(request);
                    } else {
                        LogUtil.debug("result", "空");
                        ToastUtil.show("upload to oss error!");
                        resetState();
                    }
                });
    }

    @Override
    public void onCheckRealNameSuccess(BindResultEvent resultEvent) {

    }

    @Override
    public void onRealNameSuccess(BindResultEvent resultEvent) {
        // Stops the spinner, posts a PaymentBillChangedEvent on RxBus, closes the earlier
        // RealNameActivity, then replaces this screen with the result screen.
        ivFaceIdentifying.clearAnimation();
        RxBus.get().post(new PaymentBillChangedEvent());
        UserDataManager.getInstance().finishActivity(RealNameActivity.class);
        navigateToAndFinish(RealNameFaceIdentifyResultActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture with a pending photoFile proceeds; a cancelled capture drops
        // the file so the next attempt gets a new name.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (photoFile != null) {
                    LogUtil.debug("phone", "拍摄回来了");
                    llTakePictureHint.setVisibility(View.GONE);
                    flFaceIdentifying.setVisibility(View.VISIBLE);
                    startFaceAnimation();
                    try {
                        // Compression failure falls back to the raw photo path, so comparison
                        // still runs on the uncompressed image.
                        imagePath = ImagePicker.with(RealNameFaceIdentifyActivity.this).addFile(photoFile).getResults().
                                get(0).getPath();
                    } catch (Exception e) {
                        imagePath = photoFile.getPath();
                    }
                    // compareFace only enqueues the call; its result arrives in
                    // PapersContrastCallback, and an error while building the request shows the
                    // failure and resets the screen.
                    try {
                        compareFace(imagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showError(getString(R.string.face_compare_failed));
                    }
                }
            } else {
                photoFile = null;
            }
        }
    }

    @OnClick({R.id.iv_take_picture})
    public void onViewClick(View v) {
        if (v.getId() == R.id.iv_take_picture) {
            // NOT_REMIND defaults to false, so the reminder dialog appears until that preference
            // is set.
            boolean notRemind = (boolean) SpUtils.getValue("NOT_REMIND", false);
            if (notRemind) {
                requestCameraPermission();
            } else {
                dialog = new CustomAlertDialog.Builder(this)
                        .setLayout(R.layout.dialog_remind_camera)
                        .setNoTitle()
                        .setNoMessage()
                        .setCancelable(true)
                        .setOnClickListener(R.id.b_real_confirm, new DialogConfirmListener(this))
                        .setOnClickListener(R.id.b_real_cancel, new DialogCancelListener(this))
                        .build();
                dialog.show();
            }
        }
    }

    @Override
    public void onError(int code) {

    }

    /**
     * Builds a multipart form with the image as "faceImg" and idNumber as "sn", then POSTs it to
     * the server host plus "/rentingAPP/hoperators/papersContrast" using a client with a 5000 ms
     * read timeout. The call is enqueued, so this returns before any response arrives. Exceptions
     * thrown while building the request reach the caller, and onActivityResult turns them into
     * showError.
     */
    public void compareFace(String img) throws IOException, JSONException {
        OkHttpClient okHttpClient = new OkHttpClient();
        MultipartBody.Builder mb = new MultipartBody.Builder();
        mb.setType(MultipartBody.FORM);

        File file = new File(img);
        RequestBody imgBody = RequestBody.create(
                MediaType.parse("image/*"), file);
        mb.addFormDataPart("faceImg", file.getName(), imgBody);
        mb.addFormDataPart("sn", idNumber);
        Request request = new Request.Builder()
                .url(UrlUtils.buildUrl(ServerConfig.getServerHost()) + "/rentingAPP/hoperators/papersContrast")
                .post(mb.build())
                .build();

        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(5000L, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(request).enqueue(new PapersContrastCallback(this));
    }

}
