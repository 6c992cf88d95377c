package app.loader;

import androidx.annotation.NonNull;

import app.data.LoadData;

/**
 * Builds the LoadData of Data for the models it handles.
 */
public interface ModelLoaderFactory<Model, Data> {
    LoadData<Data> buildLoadData(@NonNull Model model, int width, int height, @NonNull LoadOptions options);

    boolean handles(@NonNull Model model, @NonNull LoadOptions options);
}
