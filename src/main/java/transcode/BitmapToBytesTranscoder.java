/*
 * Turns a decoded bitmap resource into a bytes resource by compressing it with the configured
 * format and quality, then recycling the input resource.
 */
package transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bytes.BytesResource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.ByteArrayOutputStream;

/**
 * Allows transcoding from {@link Bitmap} to {@code byte[]} using
 * {@link Bitmap#compress(Bitmap.CompressFormat, int, java.io.OutputStream)}.
 */
public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat compressFormat;
    /**
     * Passed straight to Bitmap.compress, which accepts 0 to 100; lossless formats such as PNG
     * ignore it.
     */
    public final int quality;

    public BitmapToBytesTranscoder() {
        // The default is JPEG at quality 100, the least lossy JPEG setting.
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(@NonNull Bitmap.CompressFormat compressFormat, int quality) {
        this.compressFormat = compressFormat;
        this.quality = quality;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(compressFormat, quality, os);
        // The input is recycled only after its pixels are written to the stream, so callers must
        // not touch toTranscode afterwards; the returned bytes are a separate copy.
        toTranscode.recycle();

        return new BytesResource(os.toByteArray());
    }
}
