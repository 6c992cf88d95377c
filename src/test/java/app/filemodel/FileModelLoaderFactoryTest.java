/*
 * Checks that FileModelLoaderFactory handles a File model and builds Glide load data whose data is
 * that same File object, here for a 100×100 request.
 */
package app.filemodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.Options;

import org.junit.Test;

import java.io.File;

import support.AppTestCase;

public class FileModelLoaderFactoryTest extends AppTestCase {
    @Test
    public void aFileModelIsHandedBackAsItsData() {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        FileModelLoaderFactory factory = new FileModelLoaderFactory();
        assertTrue(factory.handles(photo, new Options()));
        assertSame(photo, factory.buildLoadData(photo, 100, 100, new Options()).getData());
    }
}
