/*
 * Maps Throwable classes to message resource ids. findMessageResId tries a throwable and then each
 * of its causes in turn, asking findMatchingResId for every one. It returns the first id found, or
 * null after logging that none matched.
 */
package app.failure;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ErrorMessageMap {
    public final Map<Class<? extends Throwable>, Integer> messageMap = new HashMap();

    public ErrorMessageMap() {
    }

    // Walks the cause chain (at most 20 levels) looking for a mapped resource id
    public Integer findMessageResId(Throwable throwable) {
        Throwable next = throwable;
        int recursionDepth = 20;

        Throwable cause;
        Integer resId;
        do {
            resId = this.findMatchingResId(next);
            if (resId != null) {
                return resId;
            }

            cause = next.getCause();
            --recursionDepth;
            // The depth drops by one per throwable checked, so at most 20 are examined. The loop
            // also stops when a cause is null or points back to the starting throwable. Example: A
            // is caused by B and only B is mapped; A misses, depth becomes 19, then B is checked
            // and its id is returned.
            if (recursionDepth <= 0) {
                break;
            }

            next = cause;
        } while (cause != throwable && cause != null);

        Log.d("EventBus", "No specific message resource ID found for " + throwable);
        return null;
    }

    // Exact class match first, otherwise the most specific mapped superclass
    public Integer findMatchingResId(Throwable throwable) {
        Class<?> key = throwable.getClass();
        Integer resId = this.messageMap.get(key);
        if (resId == null) {
            Class<?> foundKey = null;
            Iterator<Map.Entry<Class<? extends Throwable>, Integer>> iterator = this.messageMap.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Class<? extends Throwable>, Integer> mapEntry = iterator.next();
                Class<?> candidateKey = mapEntry.getKey();
                // Every matching key is a superclass of the throwable's class, so all matches lie
                // on one chain and the nearest wins whatever the map order. Example: with
                // Exception→1 and IOException→2, a FileNotFoundException gets 2.
                if (candidateKey.isAssignableFrom(key) && (foundKey == null || foundKey.isAssignableFrom(candidateKey))) {
                    foundKey = candidateKey;
                    resId = mapEntry.getValue();
                }
            }
        }

        return resId;
    }

    public ErrorMessageMap addMapping(Class<? extends Throwable> clazz, int resId) {
        this.messageMap.put(clazz, resId);
        return this;
    }
}
