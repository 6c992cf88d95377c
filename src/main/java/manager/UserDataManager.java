package manager;

import android.app.Activity;
import android.content.Context;

import com.milavia.store.model.bean.userinfo.UserToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens and the signed-in user, for closing screens and leaving the app.
 */
public class UserDataManager {
    private static final UserDataManager instance = new UserDataManager();
    private final List<Activity> activities = new ArrayList<>();

    public static UserDataManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Closes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Closes every open screen but the newest, the one that is opening now.
     */
    public void clear() {
        for (int i = 0; i < activities.size() - 1; i++) {
            activities.get(i).finish();
        }
    }

    /**
     * Forgets the signed-in user held in memory.
     */
    public void clearUser() {
        UserToken.getInstance().setUserModel(null);
    }

    /**
     * Closes every open screen, leaving the app.
     */
    public void exit(Context context) {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
