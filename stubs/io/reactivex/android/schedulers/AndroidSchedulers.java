// Stand-in for rxandroid's AndroidSchedulers: plain replacement whose mainThread() runs work on the
// main looper, through rxjava's own executor scheduler.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

public final class AndroidSchedulers {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN.post(command);
        }
    });

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}
