/*
 * Answers every File model with a FileDataFetcher for that file. Width, height and options play no
 * part in the result, and handles accepts every File.
 */
package app.filemodel;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import app.data.LoadData;
import app.loader.ModelLoaderFactory;

import java.io.File;

public class FileModelLoaderFactory implements ModelLoaderFactory<File, File> {

    @Override
    public LoadData<File> buildLoadData(@NonNull File model, int width, int height, @NonNull Options options) {

        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(@NonNull File model, @NonNull Options options) {
        return true;
    }
}
