/*
 * Watches the phone field on the login screen; only afterTextChanged acts, the two other callbacks
 * are empty.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.milavia.store.ui.activity.login.PhoneLoginActivity;

/**
 * The clear button shows while the phone field has text.
 */
public class PhoneTextWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public PhoneTextWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space; checked after
        // every edit, including a paste or full deletion.
        activity.mLoginClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
