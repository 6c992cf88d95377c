package refresh;

import com.milavia.store.widget.bgarefresh.BGAFLYURefreshHeader;

/**
 * One step of the wheel turning back: shows the frame at the given index.
 */
public class ImageBackRunnable implements Runnable {
    private final BGAFLYURefreshHeader header;
    private final int index;

    public ImageBackRunnable(BGAFLYURefreshHeader header, int index) {
        this.header = header;
        this.index = index;
    }

    @Override
    public void run() {
        header.pullDownImage.setImageResource(header.pullDownImageResources[index]);
    }
}
