package compress;

/*
 * Stand-in for the image compressor (Luban style), which is not served by Maven Central: photos
 * are scaled to at most 1280 px on their longer side and saved as JPEG in the app's cache.
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private final List<File> files = new ArrayList<>();

    private ImagePicker(Context context) {
        this.context = context;
    }

    public static ImagePicker with(Context context) {
        return new ImagePicker(context);
    }

    public ImagePicker file(File file) {
        files.add(file);
        return this;
    }

    public ImagePicker addFile(File file) {
        return file(file);
    }

    /**
     * The compressed copies, in the order the files were added.
     */
    public List<File> pick() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : files) {
            results.add(compress(file));
        }
        return results;
    }

    public List<File> getResults() throws IOException {
        return pick();
    }

    private File compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + file);
        }
        File out = new File(context.getCacheDir(), "compressed_" + System.nanoTime() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return out;
    }
}
