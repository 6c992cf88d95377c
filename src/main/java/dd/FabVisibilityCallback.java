package dd;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Adapts the internal visibility listener to the public one. onShown forwards this FAB to b, and
 * onHidden forwards it to a.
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
        listener.b(fab);
    }

    @Override
    public void onHidden() {
        listener.a(fab);
    }

}
