/*
 * Watches the code field and enables the login button whenever it holds at least one character.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.milavia.store.ui.activity.login.PhoneLoginActivity;

/**
 * Login is enabled once a code is typed.
 */
public class CodeTextWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public CodeTextWatcher(PhoneLoginActivity activity) {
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
        // Reads only this field's length, so deleting the last character disables login again.
        activity.mTvLoginSubmit.setEnabled(s.length() > 0);
    }
}
