// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2.RxPermissions), which is not served:
// asks Android for runtime permissions through a headless fragment and emits one Permission per
// name, in the order asked; permissions already held are answered at once.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    private PermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            PermissionsFragment fragment = fragment();
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                PublishSubject<Permission> subject = fragment.subjects.get(permission);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(permission, subject);
                    toAsk.add(permission);
                }
                answers.add(subject);
            }
            if (!toAsk.isEmpty()) {
                fragment.requestPermissions(toAsk.toArray(new String[0]), PermissionsFragment.REQUEST_CODE);
            }
            return Observable.concat(Observable.fromIterable(answers));
        });
    }

    /** Receives the system's answer and passes it to the waiting subjects. */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}
