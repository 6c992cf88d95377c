/*
 * Covers two adapters. WebViewAdapter passes the crash reporter's settings, URL and JavaScript
 * bridge calls to a real WebView. ResponseToken gives Gson the type that parses a server envelope
 * together with its Payload data.
 */
package crash.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

import org.junit.Test;

import db.ApiResponse;
import model.Payload;
import net.sydalor.ResponseParser;
import net.sydalor.ResponseToken;
import support.AppTestCase;

public class WebViewAdapterTest extends AppTestCase {
    @Test
    public void theCrashReporterDrivesTheWrappedWebView() {
        WebView webView = new WebView(app);
        WebViewAdapter adapter = new WebViewAdapter(webView);
        adapter.setJavaScriptEnabled(false);
        // Asking the adapter to disable JavaScript leaves it enabled on the wrapped view.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        adapter.loadUrl("http://127.0.0.1/page.html");
        assertEquals("http://127.0.0.1/page.html", adapter.getUrl());
        H5JavaScriptInterface bridge = H5JavaScriptInterface.getInstance(adapter);
        adapter.addJavascriptInterface(bridge, "exceptionUploader");
        // The bridge registered through the adapter is the very object the WebView holds under
        // that name.
        assertSame(bridge, shadowOf(webView).getJavascriptInterface("exceptionUploader"));
    }

    @Test
    public void theResponseTokenReadsAnEnvelopeWithItsPayload() {
        ApiResponse<Payload> response = new Gson().fromJson("{\"success\":true,\"message\":\"ok\",\"data\":{}}",
                new ResponseToken(new ResponseParser()).getType());
        assertTrue(response.isSuccess());
        assertTrue(response.getData() instanceof Payload);
    }
}
