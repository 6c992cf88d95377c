package transcode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * An {@link ResourceTranscoder} that converts {@link Drawable}
 * instances to {@code byte[]} by delegating to registered transformations based on the runtime
 * type of the drawable or returning {@code null} if no such transcoder is registered.
 */
public final class DrawableToBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
    public final BitmapPool bitmapPool;
    public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
    public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

    public DrawableToBytesTranscoder(@NonNull BitmapPool bitmapPool,@NonNull  ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder,
                                     @NonNull ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<Drawable> toTranscode, @NonNull Options options) {
        Drawable drawable = toTranscode.get();
        // The bitmap is wrapped in a new BitmapResource tied to bitmapPool. toTranscode itself is
        // passed on only in the GIF branch.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTranscoder.transcode(BitmapResource.obtain(
                    ((BitmapDrawable) drawable).getBitmap(), bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            // The GIF resource is passed on by a cast, so the GIF transcoder decides what happens
            // to toTranscode.
            return gifTranscoder.transcode(toGifResource(toTranscode), options);
        } else {
            // Any other drawable type yields null rather than an exception.
            return null;
        }
    }

    /**
     * The cast is unchecked and erased. A non-GIF resource would only fail, with
     * ClassCastException, when its value is used as a GifDrawable.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static Resource<GifDrawable> toGifResource(@NonNull Resource<Drawable> resource) {
        // This is safe because we check that the drawable being transcoded here is a
        // GifDrawable before calling this method.
        return (Resource<GifDrawable>) (Resource) resource;
    }
}
