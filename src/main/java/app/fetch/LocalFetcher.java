package app.fetch;

import app.data.LoadData;

/**
 * For models that already are their data: hands the model back unchanged.
 */
public class LocalFetcher<T> implements LoadData<T> {
    private final T model;

    public LocalFetcher(T model) {
        this.model = model;
    }

    @Override
    public T getData() {
        return model;
    }
}
