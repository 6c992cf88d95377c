package app.filemodel;

import annotation.NotNull;

import app.data.LoadData;
import app.loader.LoadOptions;
import app.loader.ModelLoaderFactory;

import java.io.File;

/**
 * Accepts every File model; width, height and options play no part in building the fetcher.
 */
public class FileModelLoaderFactory implements ModelLoaderFactory<File, File> {

    @Override
    public LoadData<File> buildLoadData(@NotNull File model, int width, int height, @NotNull LoadOptions options) {

        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(@NotNull File model, @NotNull LoadOptions options) {
        return true;
    }
}
