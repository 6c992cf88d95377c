/*
 * Plain holder filled in by the response listener. The title and content become the dialog's title
 * and message, and the url is what its positive button opens.
 */
package update;

import android.os.Bundle;

/**
 * A newer version: the dialog's title and text, and its download address.
 */
public class UpdateResult {
    private String title;
    private String url;
    private String content;
    /**
     * Extra values the listener may attach; created empty with each result and never replaced.
     */
    private final Bundle bundle = new Bundle();

    public static UpdateResult create() {
        return new UpdateResult();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
