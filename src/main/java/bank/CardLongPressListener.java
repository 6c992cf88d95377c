/*
 * Watches touches on the bank card list without consuming them and turns a long press into a
 * selection. The card under the finger gets its long-click flag set, every other card's flag is
 * cleared, and the whole list is redrawn through the activity's adapter. It reads and changes the
 * activity's bankCards and adapter directly, so list rows and bankCards indexes must line up.
 */
package bank;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milavia.store.model.bean.bank.BankCardManagerResponseBean;
import com.milavia.store.ui.activity.mine.bank.BankCardManageActivity;

/**
 * A long press on a card shows its delete overlay and hides the others'.
 */
public class CardLongPressListener implements RecyclerView.OnItemTouchListener {
    public final BankCardManageActivity activity;
    /**
     * Created on the first intercepted event, because it needs the RecyclerView's context, which
     * the constructor does not have.
     */
    public GestureDetector detector;

    public CardLongPressListener(BankCardManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    // A press outside any row changes nothing.
                    View child = rv.findChildViewUnder(event.getX(), event.getY());
                    if (child == null) {
                        return;
                    }
                    // The position is NO_POSITION (-1) during a layout change; then no index
                    // matches, and every card's flag is cleared.
                    int position = rv.getChildAdapterPosition(child);
                    for (int i = 0; i < activity.bankCards.size(); i++) {
                        BankCardManagerResponseBean bean = activity.bankCards.get(i);
                        bean.setOnLongClick(i == position);
                    }
                    // Up to two rows change, the new one and the one that had the flag before, and
                    // notifyDataSetChanged rebinds them all.
                    activity.adapter.notifyDataSetChanged();
                }
            });
        }
        // The detector must see every event of the gesture to time a long press.
        detector.onTouchEvent(e);
        // Returning false leaves every event to the list and its rows, so scrolling and taps still
        // work while the detector only listens.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
