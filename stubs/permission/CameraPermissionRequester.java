package permission;

/*
 * Stand-in for RxPermissions, which is not served by Maven Central: asks for runtime permissions
 * through the screen and reports, as an Observable, whether all of them are granted.
 */

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class CameraPermissionRequester {
    private static final String TAG = "CameraPermissionRequester";
    private final FragmentActivity activity;

    public CameraPermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public CameraPermissionRequester(Fragment fragment) {
        this(fragment.requireActivity());
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        // Each call replaces the subject, so an earlier request still waiting gets no answer;
        // RxPermissions instead keeps one subject per permission.
        fragment.result = PublishSubject.create();
        // Asks at once, when request is called, unlike RxPermissions, which asks only when its
        // Observable is subscribed.
        fragment.requestPermissions(permissions, 42);
        return fragment.result;
    }

    public Observable<Boolean> requestPermissions(String... permissions) {
        return request(permissions);
    }

    /**
     * Receives the answer to the permission request for the requester.
     */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> result;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            result.onNext(granted);
            result.onComplete();
        }
    }
}
