/*
 * Wraps an Android WebView so that the Bugly crash reporter can drive it through
 * CrashReport.WebViewInterface, passing each call straight to the wrapped view.
 */
package crash.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

public final class WebViewAdapter implements CrashReport.WebViewInterface {

    public WebView webView;

    public WebViewAdapter(WebView webView) {

        this.webView = webView;
    }

    @Override
    public final void addJavascriptInterface(H5JavaScriptInterface hjsi, String name) {

        // Exposes hjsi to scripts in the page under the given name.
        webView.addJavascriptInterface(hjsi, name);
    }

    @Override
    public final CharSequence getContentDescription() {

        return webView.getContentDescription();
    }

    @Override
    public final String getUrl() {

        return this.webView.getUrl();
    }

    @Override
    public final void loadUrl(String url) {

        this.webView.loadUrl(url);
    }

    // Only ever turns JavaScript on; the flag itself is ignored
    @Override
    public final void setJavaScriptEnabled(boolean enabled) {

        // The current setting is read first, so setJavaScriptEnabled(true) is called only when
        // JavaScript is off.
        WebSettings settings = webView.getSettings();
        if (!settings.getJavaScriptEnabled()) {
            settings.setJavaScriptEnabled(true);
        }
    }
}
