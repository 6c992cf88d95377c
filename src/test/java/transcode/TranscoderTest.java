/*
 * Checks the transcoders that turn Glide resources into bytes, and the registry that picks a
 * transcoder for a pair of classes. The first test encodes a BitmapDrawable as PNG, expects null
 * for a plain color, and expects a GifDrawable, loaded from a file through ImageLoader, to give
 * back the file's bytes unchanged. The second registers two byte[] transcoders and checks the
 * lookup order: exact match, then an assignable source, then the unit transcoder, and an exception
 * when nothing matches.
 */
package transcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import requests.ImageLoader;
import support.AppTestCase;

public class TranscoderTest extends AppTestCase {
    /**
     * The test GIF's bytes, written to a file and expected back unchanged from the transcoder.
     */
    private static final byte[] GIF = {0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 1, 0, 1, 0, (byte) 0x80, 0, 0, (byte) 0xff, 0, 0,
            0, 0, 0, 0x21, (byte) 0xf9, 4, 0, 0, 0, 0, 0, 0x2c, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0, 0x3b};

    private final Options options = new Options();
    /**
     * Combines a bitmap pool, a PNG bitmap transcoder at quality 100 and a GIF transcoder, so one
     * instance handles both kinds of drawable.
     */
    private final DrawableToBytesTranscoder drawables = new DrawableToBytesTranscoder(new BitmapPoolAdapter(),
            new BitmapToBytesTranscoder(Bitmap.CompressFormat.PNG, 100), new GifDrawableToBytesTranscoder());

    @Test
    public void bitmapsDrawablesAndGifsBecomeBytes() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        byte[] png = drawables.transcode(new SimpleResource<>(new BitmapDrawable(app.getResources(), bitmap)), options).get();
        // Decoding the output and reading width 6 shows the 6 x 4 bitmap survived as PNG.
        assertEquals(6, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        // A ColorDrawable is neither a bitmap nor a GIF, so the transcoder gives null.
        assertNull(drawables.transcode(new SimpleResource<>(new ColorDrawable(Color.RED)), options));

        File file = new File(app.getCacheDir(), "one.gif");
        Files.write(file.toPath(), GIF);
        GifDrawable[] gif = new GifDrawable[1];
        // Loads through ImageLoader to get a real GifDrawable, which the test cannot build
        // directly from bytes.
        ImageLoader.with(app).asGif().load(file).into(new CustomTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                gif[0] = resource;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        // Waits up to 500 rounds of 10 ms, about 5 seconds, idling the main looper so the delivery
        // callback runs.
        for (int i = 0; gif[0] == null && i < 500; i++) {
            Thread.sleep(10);
            idle();
        }
        Resource<Drawable> resource = new SimpleResource<>(gif[0]);
        // A GIF is expected to come back as its original bytes, not re-encoded.
        assertArrayEquals(GIF, drawables.transcode(resource, options).get());
    }

    @Test
    public void theRegistryFindsExactThenAssignableThenUnitAndRefusesTheRest() {
        TranscoderRegistry registry = new TranscoderRegistry();
        BitmapToBytesTranscoder bitmaps = new BitmapToBytesTranscoder();
        registry.register(Bitmap.class, byte[].class, bitmaps);
        registry.register(Drawable.class, byte[].class, drawables);
        assertSame(bitmaps, registry.getTranscoder(Bitmap.class, byte[].class));
        // BitmapDrawable has no entry of its own, so the lookup falls back to the one registered
        // for Drawable, a supertype.
        assertSame(drawables, registry.getTranscoder(BitmapDrawable.class, byte[].class));
        // The target Drawable is a supertype of the source, so the unit transcoder is chosen, and
        // it returns the same resource object.
        ResourceTranscoder<BitmapDrawable, Drawable> unit = registry.getTranscoder(BitmapDrawable.class, Drawable.class);
        assertSame(UnitTranscoder.get(), unit);
        Resource<BitmapDrawable> same = new SimpleResource<>(new BitmapDrawable(app.getResources(), (Bitmap) null));
        assertSame(same, unit.transcode(same, options));
        // Only byte[] is listed for BitmapDrawable, through the Drawable entry.
        assertEquals(1, registry.getTranscodeClasses(BitmapDrawable.class, byte[].class).size());
        assertTrue(registry.getTranscodeClasses(String.class, byte[].class).isEmpty());
        // With no route from String, the lookup must throw IllegalArgumentException rather than
        // return null.
        try {
            registry.getTranscoder(String.class, byte[].class);
            fail("a transcoder for String");
        } catch (IllegalArgumentException expected) {
        }
    }
}
