/*
 * Checks how RxSubscriber reports an Observable's outcome through onFailure(message, code). A
 * value calls no failure. A ServerException passes its own message and code. Any other error
 * becomes "error:" plus its message, with code -1. With no active network, the no-connection
 * string and -1 are reported even for a ServerException.
 */
package com.milavia.store.model.baserx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;

import io.reactivex.Observable;
import support.AppTestCase;

public class RxSubscriberTest extends AppTestCase {
    private String failure;
    /**
     * Boxed so that null means onFailure has not been called since the last reset.
     */
    private Integer code;

    private RxSubscriber<String> subscriber() {
        return new RxSubscriber<String>(app, false) {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onFailure(String msg, int c) {
                failure = msg;
                code = c;
            }
        };
    }

    @Test
    public void errorsBecomeFailuresWithTheirCodes() {
        Observable.just("ok").subscribe(subscriber());
        assertNull(code);

        Observable.<String>error(new ServerException("refused", 2017)).subscribe(subscriber());
        assertEquals("refused", failure);
        assertEquals(2017, (int) code);

        // Reset so that the asserted 500 must come from the next failure. A ServerException with
        // an empty message still passes its code.
        code = null;
        Observable.<String>error(new ServerException("", 500)).subscribe(subscriber());
        assertEquals(500, (int) code);

        Observable.<String>error(new RuntimeException("timeout")).subscribe(subscriber());
        assertEquals("error:timeout", failure);
        assertEquals(-1, (int) code);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the subscriber report the device as offline, ahead of the
        // error's own message and code.
        shadowOf(cm).setActiveNetworkInfo(null);
        Observable.<String>error(new ServerException("refused", 2017)).subscribe(subscriber());
        assertEquals(app.getString(com.milavia.store.R.string.no_network_connection), failure);
        assertEquals(-1, (int) code);
    }
}
