package app.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import app.data.LoadData;

/**
 * Builds the LoadData of Data for the models it handles.
 */
public interface ModelLoaderFactory<Model, Data> {
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options);

    boolean handles(@NonNull Model model, @NonNull Options options);
}
