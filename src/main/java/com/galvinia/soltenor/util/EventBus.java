/*
 * Relays app-wide events through a single PublishSubject. publish, and its aliases post,
 * dispatchEvent and send, push an object to current subscribers. observe and toObservable return a
 * stream that is delivered on the Android main thread.
 */
package com.galvinia.soltenor.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventBus {
    /**
     * A PublishSubject keeps no history, so events published before a subscriber attaches are
     * never replayed to it.
     */
    private PublishSubject<Object> subject = PublishSubject.create();

    public void publish(Object object) {
        subject.onNext(object);
    }

    public void post(Object event) {
        publish(event);
    }

    public void dispatchEvent(Object event) {
        publish(event);
    }

    public void send(Object event) {
        publish(event);
    }

    public io.reactivex.Observable<Object> toObservable() {
        return observe();
    }

    public Observable<Object> observe() {
        return subject
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
