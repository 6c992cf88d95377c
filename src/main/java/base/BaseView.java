package base;

/**
 * What every screen offers its presenter: messages and error codes.
 */
public interface BaseView {
    void showToast(String msg);

    void showMessage(String msg);

    void showError(String msg);

    void onError(int code);
}
