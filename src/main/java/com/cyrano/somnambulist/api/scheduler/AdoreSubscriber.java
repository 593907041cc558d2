package com.cyrano.somnambulist.api.scheduler;

import android.util.Log;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Subscriber with empty defaults: requests everything, and only logs errors (callers show their
 * own messages).
 */
public class AdoreSubscriber<T> implements Subscriber<T> {
    private static final String TAG = "AdoreSubscriber";

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
