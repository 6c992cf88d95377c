package app.data;

/**
 * What a model loader builds for one model: hands back the data to decode.
 */
public interface LoadData<T> {
    T getData();
}
