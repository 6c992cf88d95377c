/*
 * Forwards internal FabImpl visibility events to a public OnVisibilityChangedListener, passing the
 * stored button on both the shown and hidden events. The button and listener are fixed at
 * construction.
 */
package dd;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Adapts the internal visibility listener to the public one, handing it this FAB.
 */
public class FabVisibilityCallback implements FabImpl.VisibilityListener {
    public final FloatingActionButton fab;
    public final FloatingActionButton.OnVisibilityChangedListener listener;

    public FabVisibilityCallback(FloatingActionButton fab, FloatingActionButton.OnVisibilityChangedListener listener) {
        this.fab = fab;
        this.listener = listener;
    }

    @Override
    public void onShown() {
        listener.onShown(fab);
    }

    @Override
    public void onHidden() {
        listener.onHidden(fab);
    }

}
