/*
 * First step of flow-people registration. It reads a FlowPeopleRegisterRequestBean from the
 * intent, asks for camera or storage permission through RxJava, opens the camera or gallery, and
 * runs ID-card OCR on the returned image path; the recognized fields fill the text views. The
 * first next button needs idCardUploaded, which only setIdCardUploaded sets. The second copies the
 * shown fields into the bean and forwards it to FlowPeopleStep2Activity under the same extra key.
 * Subscriptions collect in one CompositeDisposable disposed in onDestroy, and the image-capture
 * helper's state is saved and restored across recreation.
 */
package com.milavia.store.ui.activity.mine.flowpeople;

import permission.CameraPermissionRequester;

import base.BasePresenter;

import idcard.IdCardInfo;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import flowpeople.IdCardOcrCallback;

import app.util.IdCardOcrHelper;
import app.util.ImageCaptureHelper;
import app.util.SpUtils;
import app.util.ToastUtil;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milavia.store.R;
import com.milavia.store.model.bean.flowpeople.FlowPeopleRegisterRequestBean;
import com.milavia.store.ui.base.BaseMvpActivity;
import com.milavia.store.widget.BasePopupWindow;

import java.io.File;

/**
 * 流动人口登记的第一步
 */
public class FlowPeopleStep1Activity extends BaseMvpActivity {

    @BindView(R.id.tv_flow_people_name)
    public TextView tv_flow_people_name;
    @BindView(R.id.tv_flow_people_sex)
    public TextView tv_flow_people_sex;
    @BindView(R.id.tv_flow_people_nation)
    public TextView tv_flow_people_nation;
    @BindView(R.id.tv_flow_people_card_number)
    public TextView tv_flow_people_card_number;
    @BindView(R.id.et_flow_people_phone)
    public EditText et_flow_people_phone;
    @BindView(R.id.tv_flow_people_card_address)
    public TextView tv_flow_people_card_address;

    @BindView(R.id.iv_flow_people_step1_ocr)
    public ImageView iv_flow_people_step1_ocr;

    @BindView(R.id.ll_step1_content_view2)
    public LinearLayout mLlStep1ContentView2;
    @BindView(R.id.ll_step1_content_view1)
    public LinearLayout mLlStep1ContentView1;

    @BindView(R.id.flow_people_step1_root_view)
    public LinearLayout flow_people_step1_root_view;

    public BasePopupWindow popupWindow;
    /**
     * Distinct request codes that onActivityResult uses to tell a gallery pick from a camera shot.
     */
    public static final int REQUEST_GALLERY = 1;
    public static final int REQUEST_CAMERA = 2;
    public CompositeDisposable disposables;
    public CameraPermissionRequester permissionHelper;
    public ImageCaptureHelper imageCaptureHelper;
    /**
     * Comes from the launching intent and is changed in place on the step-2 tap, so the launcher
     * must supply it under flow_people_request_bean.
     */
    public FlowPeopleRegisterRequestBean requestBean;

    /**
     * Gates the first next button. Nothing in this class sets it, apart from the static setter.
     */
    public boolean idCardUploaded = false;

    @Override
    public String getPageTag() {
        return null;
    }

    @Override
    public String getPageTitle() {
        return getResources().getString(R.string.flow_register_one);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flow_people_register_1;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        // A missing extra leaves requestBean null.
        requestBean = (FlowPeopleRegisterRequestBean) getIntent().getSerializableExtra("flow_people_request_bean");

        // Prefills the phone from the stored PHONE value; OCR results never overwrite it.
        et_flow_people_phone.setText(SpUtils.getValue("PHONE", "").toString());
        disposables = new CompositeDisposable();
        permissionHelper = new CameraPermissionRequester(this);
        // Captured photos go under a directory on external storage, which is why both permission
        // requests include WRITE_EXTERNAL_STORAGE.
        File fileParentFile = new File(Environment.getExternalStorageDirectory(), "examplehome");
        imageCaptureHelper = new ImageCaptureHelper(fileParentFile);

    }

    @Override
    public void initData() {
        // The popup is built once here and only shown later, when the OCR icon is tapped.
        showPhotoPopup();
    }

    /**
     * 照片选择的弹窗
     */
    private void showPhotoPopup() {
        popupWindow = new BasePopupWindow(this);

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_show_photo_layout, null);
        TextView camera = contentView.findViewById(R.id.tv_show_photo_camera);
        TextView photo = contentView.findViewById(R.id.tv_show_photo_photo);
        TextView cancel = contentView.findViewById(R.id.tv_show_photo_cancel);

        //bindView
        popupWindow.setContentView(contentView);

        //设置动画
        popupWindow.setAnimationStyle(R.style.popupwin_anim_showpop);

        // 设置按钮监听
        camera.setOnClickListener(v -> {
            // The permission request is asynchronous, so the popup closes right away, before any
            // result.
            requestCameraPermission();
            popupWindow.dismiss();
        });

        photo.setOnClickListener(v -> {
            requestGalleryPermission();
            popupWindow.dismiss();
        });

        cancel.setOnClickListener(v -> popupWindow.dismiss());
    }

    /**
     * Static setter for code outside the class; it returns the value it stored.
     */
    public static boolean setIdCardUploaded(FlowPeopleStep1Activity activity, boolean uploaded) {
        activity.idCardUploaded = uploaded;
        return uploaded;
    }

    @OnClick({R.id.iv_flow_people_step1_ocr, R.id.tv_flow_people_next_step1, R.id.tv_flow_people_next_step2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_flow_people_next_step1:
                // Without an uploaded card the panels stay as they are and only a toast is shown.
                if (!idCardUploaded) {
                    ToastUtil.show("请先上传身份证照片");
                    return;
                }
                mLlStep1ContentView1.setVisibility(View.GONE);
                mLlStep1ContentView2.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_flow_people_next_step2:
                Bundle bundle = new Bundle();
                requestBean.setZkxm(tv_flow_people_name.getText().toString());
                // Only the exact text 男 maps to 1; anything else, including 女 or empty text, maps
                // to 0.
                requestBean.setZkxb("男".equals(tv_flow_people_sex.getText().toString()) ? 1 : 0);
                requestBean.setZkmz(tv_flow_people_nation.getText().toString());
                requestBean.setZjhm(tv_flow_people_card_number.getText().toString());
                requestBean.setLxdh(et_flow_people_phone.getText().toString());
                requestBean.setZkjg(tv_flow_people_card_address.getText().toString());
                // Uses the same key this screen read, so step 2 can read the bean the same way.
                bundle.putSerializable("flow_people_request_bean", requestBean);
                navigateToWithBundle(FlowPeopleStep2Activity.class, bundle);
                break;
            case R.id.iv_flow_people_step1_ocr:
                //显示popupwindow
                popupWindow.showAtLocation(flow_people_step1_root_view, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(int errorCode) {

    }


    private void requestCameraPermission() {
        // The camera path asks for camera and storage permission; the gallery path below asks only
        // for storage.
        Disposable disposable = permissionHelper.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = imageCaptureHelper.getCameraIntent();
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } else {
                        ToastUtil.show("请开启相机和读写外部存储权限，以正常使用功能");
                    }
                });
        // Added to the shared container so onDestroy cancels it if the activity closes while the
        // prompt is open.
        disposables.add(disposable);
    }

    private void requestGalleryPermission() {
        Disposable disposable = permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = imageCaptureHelper.getGalleryIntent();
                        startActivityForResult(intent, REQUEST_GALLERY);
                    } else {
                        ToastUtil.show("请开启读写外部存储权限，以正常使用功能");
                    }
                });
        disposables.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, so the fields keep their current values.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            String path = null;
            if (requestCode == REQUEST_GALLERY) {
                if (data != null) {
                    // The gallery returns a content URI, which is turned into a file path; an
                    // empty path skips OCR.
                    path = ImageCaptureHelper.getPathFromUri(data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        recognizeIdCard(path);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // The camera result takes its path from the helper, not from the intent's data.
                path = imageCaptureHelper.getCapturedPath();
                if (!TextUtils.isEmpty(path)) {
                    recognizeIdCard(path);
                    // The path is cleared after OCR starts, so a later result cannot reuse it;
                    // recognizeIdCard already has its own copy of the string.
                    imageCaptureHelper.clearCapturedPath();
                }
            }
        }
    }

    /**
     * Static bridge that lets outside code, such as an OCR callback holding the activity, reach
     * the private fillCardInfo.
     */
    public static void fillCardInfo(FlowPeopleStep1Activity activity, IdCardInfo info) {
        activity.fillCardInfo(info);
    }

    private void recognizeIdCard(String path) {
        // The callback gets the activity and the path; the disposable joins the container so
        // onDestroy cancels a pending recognition.
        Disposable disposable = IdCardOcrHelper.recognize(this, path, new IdCardOcrCallback(this,path));
        disposables.add(disposable);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Overwrites name, sex, address, card number and nation from the OCR result; the phone field
     * is left alone.
     */
    private void fillCardInfo(IdCardInfo info) {
        tv_flow_people_name.setText(info.getName());
        tv_flow_people_sex.setText(info.getSex());
        tv_flow_people_card_address.setText(info.getAddress());
        tv_flow_people_card_number.setText(info.getCardNumber());
        tv_flow_people_nation.setText(info.getNation());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initViews has created the container.
        if (disposables != null) {
            disposables.dispose();
        }
    }



    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the helper's state, including the captured path, so a camera result after the
        // activity is recreated can still find its file.
        ImageCaptureHelper.restoreState(imageCaptureHelper, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the helper's state beside the activity's own, since the activity can be recreated
        // while the camera app is in front.
        ImageCaptureHelper.saveState(imageCaptureHelper, outState);
    }
}
