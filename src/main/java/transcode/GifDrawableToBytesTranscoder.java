package transcode;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.nio.ByteBuffer;

/**
 * An {@link ResourceTranscoder} that converts any
 * {@link GifDrawable} to a {@code byte[]} by obtaining the bytes
 * from the buffer of the GifDrawable using {@link ByteBufferUtil#toBytes(ByteBuffer)}.
 */
public class GifDrawableToBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Nullable
    @Override
    public Resource<byte[]> transcode(@NonNull Resource<GifDrawable> toTranscode, @NonNull Options options) {
        // The result holds the drawable's buffer bytes. Unlike the bitmap transcoder, this does
        // not recycle toTranscode.
        GifDrawable gifData = toTranscode.get();
        return new BytesResource(ByteBufferUtil.toBytes(gifData.getBuffer()));
    }
}
