/*
 * Forwards each pre-draw pass to FabImpl.onPreDraw and returns true, so the frame goes on to draw
 * instead of being cancelled.
 */
package dd;

import android.view.ViewTreeObserver;

/**
 * 在预绘制时通知 FAB 实现类，并继续本次绘制。
 */
public class PreDrawHandler implements ViewTreeObserver.OnPreDrawListener {

    public final FabImpl fabImpl;

    public PreDrawHandler(FabImpl fabImpl) {
        this.fabImpl = fabImpl;
    }

    @Override
    public boolean onPreDraw() {
        fabImpl.onPreDraw();
        return true;
    }
}
