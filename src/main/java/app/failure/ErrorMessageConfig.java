/*
 * Holds the settings for turning a failure into a user message: a title resource, a fixed fallback
 * and a changeable default message resource, and an ErrorMessageMap filled through addMapping.
 * getEventBus returns the set bus, or the process-wide default bus when none is set.
 */
package app.failure;

import android.content.res.Resources;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class ErrorMessageConfig {
    public final int titleResId;
    public final int fallbackMessageResId;
    public boolean enabled = true;
    public final Resources resources;
    public int defaultMessageResId;
    public Class<?> failureEventType;
    public final ErrorMessageMap messageMap;
    public String message;
    public EventBus eventBus;

    public ErrorMessageConfig(Resources resources, int titleResId, int messageResId) {
        this.resources = resources;
        this.titleResId = titleResId;
        // fallbackMessageResId keeps the constructor's value, while defaultMessageResId starts
        // equal to it and can be replaced by setDefaultMessageResId.
        this.fallbackMessageResId = messageResId;
        this.defaultMessageResId = messageResId;
        this.messageMap = new ErrorMessageMap();
    }

    /**
     * Returns this, so mappings can be chained. A second mapping for the same class replaces the
     * first, because the map is a HashMap and put overwrites.
     */
    public ErrorMessageConfig addMapping(Class<? extends Throwable> throwableClass, int resId) {
        this.messageMap.addMapping(throwableClass, resId);
        return this;
    }

    public EventBus getEventBus() {
        // The fallback is resolved on every call, so a bus given later through setEventBus is
        // returned from then on.
        return this.eventBus != null ? this.eventBus : EventBus.getDefault();
    }

    /**
     * Uses the mapped id for the throwable or one of its causes. Otherwise it falls back to
     * defaultMessageResId, the message id given to the constructor unless set later.
     */
    public int getMessageResId(Throwable throwable) {
        Integer resId = this.messageMap.findMessageResId(throwable);
        if (resId != null) {
            return resId;
        } else {
            Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
            return this.defaultMessageResId;
        }
    }

    public void setDefaultMessageResId(int resId) {
        defaultMessageResId = resId;
    }

    public void setFailureEventType(Class<?> clazz) {
        failureEventType = clazz;
    }

    public void disableLogging() {
        enabled = false;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }
}
