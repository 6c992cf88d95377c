/*
 * Moves the header's two texts 2 px closer on each run. The left text's right margin and the right
 * text's left margin each drop by 2, floored at 0; for example 5 goes to 3, 1, 0, 0.
 */
package refresh;

import com.milavia.store.widget.bgarefresh.BGAFLYURefreshHeader;

/**
 * One step of the texts closing up: both margins shrink by 2 px.
 */
public class RightTextRunnable implements Runnable {
    private final BGAFLYURefreshHeader header;

    public RightTextRunnable(BGAFLYURefreshHeader header) {
        this.header = header;
    }

    @Override
    public void run() {
        header.leftParams.rightMargin = Math.max(0, header.leftParams.rightMargin - 2);
        // Setting the params again is what makes the view lay out with the new margin.
        header.leftText.setLayoutParams(header.leftParams);
        header.rightParams.leftMargin = Math.max(0, header.rightParams.leftMargin - 2);
        header.rightText.setLayoutParams(header.rightParams);
    }
}
