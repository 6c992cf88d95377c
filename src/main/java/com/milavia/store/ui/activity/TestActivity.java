/*
 * Lets the user pick a photo from the camera or the gallery through a bottom popup, and keeps the
 * result in photoFile. initViews makes this activity the refresh layout's delegate and builds the
 * popup once. initData makes the select-photo view show that popup. The camera is started with
 * request code 1 and the gallery chooser with 2, and onActivityResult uses those codes to set or
 * clear photoFile. photoFile is the state that getPhotoFile, openCamera and onActivityResult
 * share.
 */
package com.milavia.store.ui.activity;

import app.util.FileUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import refresh.RefreshAnimStyle;
import refresh.RefreshViewHolder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.milavia.store.R;
import com.milavia.store.ui.base.BaseActivity;
import com.milavia.store.widget.AudioBGARefreshLayout;
import com.milavia.store.widget.BasePopupWindow;

import java.io.File;

public class TestActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

  @Override public String getPageTag() {
    return null;
  }

  @Override public String getPageTitle() {
    return "测试页面";
  }

  @BindView(R.id.mRecyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.orderRefreshLayout)
  public AudioBGARefreshLayout orderRefreshLayout;
  @BindView(R.id.root_view)
  public ConstraintLayout root_view;

  /**
   * 弹出框
   */
  public BasePopupWindow popupWindow;

  @Override public int getLayoutId() {
    return R.layout.activity_test;
  }

  @Override public void initViews() {
    initRefreshLayout(orderRefreshLayout);
    // The popup is built here and only shown later from onClick, so it exists before the first tap
    // on the select-photo view.
    showPickerPopup();
  }

  /**
   * 初始化刷新控件
   *
   * @param refreshLayout
   */
  private void initRefreshLayout(BGARefreshLayout refreshLayout) {
    // Pull-to-refresh and load-more gestures are reported to the two delegate methods at the end
    // of this class.
    refreshLayout.setDelegate(this);
    RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
    refreshViewHolder.setAnimStyle(RefreshAnimStyle.DEFAULT);
    refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.ic_refresh_down);
    refreshViewHolder.setRefreshingAnimResId(R.drawable.ic_arrow_down);
    refreshViewHolder.setLoadingMoreText(getString(R.string.loading_more));
    refreshLayout.setRefreshViewHolder(refreshViewHolder);
  }

  @Override public void initData() {
    findViewById(R.id.tv_select_photo).setOnClickListener(this);
  }

  /**
   * Holds the captured or picked photo. It is null before any photo, after a canceled capture, or
   * after a failed gallery read.
   */
  public File photoFile = null;

  @Override public boolean isEventBusEnabled() {
    return false;
  }

  public File getPhotoFile() {
    // Created lazily, so repeated calls during one capture return the same file. The name is the
    // current time in milliseconds (e.g. 1234567890123.jpg), inside the DCIM/jlw directory that
    // FileUtils.getDirectory returns under external storage.
    if (photoFile == null) {
      photoFile = new File(FileUtils.getDirectory(
          Environment.getExternalStorageDirectory().getPath() + "/DCIM/jlw/"),
          System.currentTimeMillis() + ".jpg");
    }
    return photoFile;
  }

  public void openCamera() {
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // A fresh file for each capture, so the camera never writes over a picture from the gallery.
    photoFile = null;
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      // If no installed app can handle the capture intent, a toast suggests picking from the album
      // instead.
      if (intent.resolveActivity(getPackageManager()) != null) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(getPhotoFile()));
        startActivityForResult(intent, 1);
      } else {
        ToastUtil.show("相机打开失败了，试试从相册选择照片吧");
      }
    } else {
      // The authority must match a provider declared in the manifest, or getUriForFile throws
      // IllegalArgumentException.
      Uri imageUri = FileProvider.getUriForFile(this, "com.jlw.longrental.renter", getPhotoFile());
      // Grants the receiving camera app read access to the content Uri for this intent.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);  //将拍取的照片保存到指定URI
      startActivityForResult(intent, 1);
    }
  }

  private void showPickerPopup() {
    popupWindow = new BasePopupWindow(this);
    @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.window_container_avatar, null);
    TextView tvPhotographPhoto = view.findViewById(R.id.tv_photograph_photo);
    TextView tvPickPhoto = view.findViewById(R.id.tv_pick_photo);
    TextView tvCancelPick = view.findViewById(R.id.tv_cancel_pick);
    popupWindow.setContentView(view);
    popupWindow.setAnimationStyle(R.style.MyPopwindow_anim_style);
    // Each choice dismisses the popup right after starting its intent; cancel only dismisses it.
    tvPhotographPhoto.setOnClickListener(v -> {
      openCamera();
      popupWindow.dismiss();
    });
    tvPickPhoto.setOnClickListener(v -> {
      openGallery();
      popupWindow.dismiss();
    });
    tvCancelPick.setOnClickListener(v -> popupWindow.dismiss());
  }


  public void openGallery() {
    //从相册选择图片
    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    // The chooser lists the apps that can pick an image, under the given prompt.
    Intent wrapperIntent = Intent.createChooser(intent, "请选择图片");
    startActivityForResult(wrapperIntent, 2);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 1 comes from openCamera and 2 from openGallery.
    switch (requestCode) {
      case 1: {
        // On success the camera has written into photoFile through EXTRA_OUTPUT, so data is not
        // read. On any other result the prepared file is dropped.
        if (resultCode == RESULT_OK) {
          if (photoFile != null) {
            LogUtil.log("phone", "拍摄回来了");
          }
        } else {
          photoFile = null;
        }
      }
      break;
      case 2: {
        // On a canceled pick, photoFile keeps its earlier value.
        if (resultCode == RESULT_OK) {
          Uri selectedImage = data.getData();
          try {

            // The content Uri is turned into a file path. Any exception shows a toast, clears
            // photoFile and returns before the success log.
            String path = FileUtils.getFilePathFromUri(getApplicationContext(), selectedImage);
            photoFile = new File(path);
          } catch (Exception e) {
            ToastUtil.show("获取本地图片失败，请用相机拍摄");
            photoFile = null;
            return;
          }
          LogUtil.log("phone", "选择照片回来了");
        }
      }
      break;
      default:
        break;
    }
  }


  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_select_photo: {
        if (popupWindow != null) {
          // Shows the popup at the bottom edge of root_view, with no offset.
          popupWindow.showAtLocation(root_view, Gravity.BOTTOM, 0, 0);
        }
      }
      break;
      default:
        break;
    }
  }

  /**
   * Returning false starts no load-more, and the refresh callback below is empty, so neither
   * gesture loads anything on this page.
   */
  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    return false;
  }

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

  }
}
