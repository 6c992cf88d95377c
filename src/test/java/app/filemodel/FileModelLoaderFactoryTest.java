package app.filemodel;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;

import app.loader.LoadOptions;
import support.AppTestCase;

public class FileModelLoaderFactoryTest extends AppTestCase {
    @Test
    public void aFileModelIsHandedBackAsItsData() {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        FileModelLoaderFactory factory = new FileModelLoaderFactory();
        assertTrue(factory.handles(photo, new LoadOptions()));
        assertSame(photo, factory.buildLoadData(photo, 100, 100, new LoadOptions()).getData());
    }
}
