// Stand-in for RxPermissions 0.10 (com.tbruyelle.rxpermissions2), written for this app on RxJava 2:
// a request emits true at once when every permission is already granted, otherwise asks the user
// through a headless fragment and emits whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** On subscribe: one onNext (true when all are granted), then onComplete. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                if (granted(permissions) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    emitter.onNext(granted(permissions));
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = activity.getSupportFragmentManager();
                PermissionsFragment f = (PermissionsFragment) fm.findFragmentByTag(TAG);
                if (f == null) {
                    f = new PermissionsFragment();
                    fm.beginTransaction().add(f, TAG).commitNow();
                }
                f.ask(permissions, emitter);
            }
        });
    }

    private boolean granted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /** Headless fragment that asks for permissions and hands the answer to the waiting emitter. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST = 42;
        private ObservableEmitter<Boolean> pending;

        void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
            pending = emitter;
            requestPermissions(permissions, REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
            if (requestCode != REQUEST || pending == null) return;
            boolean all = results.length == permissions.length;
            for (int r : results) all &= r == PackageManager.PERMISSION_GRANTED;
            ObservableEmitter<Boolean> e = pending;
            pending = null;
            e.onNext(all);
            e.onComplete();
        }
    }
}
