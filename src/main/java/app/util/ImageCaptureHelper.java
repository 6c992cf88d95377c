/*
 * Builds the intents for taking or picking a photo and remembers where the camera photo will be
 * written. getCameraIntent makes a timestamped .jpg path in dir, stores it as capturedPath and
 * gives the camera app a content Uri for it; the caller reads getCapturedPath once the camera
 * returns. saveState and restoreState carry capturedPath through a Bundle, since the activity can
 * be recreated while the camera app runs. A gallery pick returns a Uri, which getPathFromUri turns
 * into a file path.
 */
package app.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Photos from the camera app, written to a new file in the given folder and handed over through
 * the FileProvider, or picked in the gallery app.
 */
public class ImageCaptureHelper {
    /**
     * The Bundle key is private, so saving and restoring must both go through this class.
     */
    private static final String KEY_CAPTURED_PATH = "image_capture_path";
    /**
     * Must equal the authority of the FileProvider declared in the manifest, or getUriForFile
     * throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.sampleco.app.renter";

    private final File dir;
    /**
     * Set by getCameraIntent and read after the camera returns; it is null before the first
     * capture and after clearCapturedPath.
     */
    private String capturedPath;

    public ImageCaptureHelper(File dir) {
        this.dir = dir;
    }

    public Intent getCameraIntent() {
        // The folder is created if missing. The name is the current time in milliseconds, so two
        // calls in the same millisecond get the same file.
        File file = new File(FileUtils.getOrCreateDir(dir.getPath()), System.currentTimeMillis() + ".jpg");
        capturedPath = file.getPath();
        // ContextHolder.setContext must have run before this call.
        Uri uri = FileProvider.getUriForFile(ContextHolder.getContext(), AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The grant flags let the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    public Intent getGalleryIntent() {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }

    public static String getPathFromUri(Uri uri) {
        // A null Uri gives null without touching the context. Otherwise FileUtils may copy the
        // content into the cache and can also return null.
        return uri == null ? null : FileUtils.getFilePathFromUri(ContextHolder.getContext(), uri);
    }

    public String getCapturedPath() {
        return capturedPath;
    }

    /**
     * getCapturedPath then returns null until the next getCameraIntent.
     */
    public void clearCapturedPath() {
        capturedPath = null;
    }

    public static void saveState(ImageCaptureHelper helper, Bundle outState) {
        outState.putString(KEY_CAPTURED_PATH, helper.capturedPath);
    }

    /**
     * A Bundle without the key sets capturedPath to null.
     */
    public static void restoreState(ImageCaptureHelper helper, Bundle savedInstanceState) {
        helper.capturedPath = savedInstanceState.getString(KEY_CAPTURED_PATH);
    }
}
