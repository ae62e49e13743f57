package com.galvinia.soltenor.util;

import io.reactivex.a.b.a;
import io.reactivex.c_2;
import io.reactivex.subjects.PublishSubject;

/**
 * Sends published objects to current subscribers only; earlier items are not replayed.
 */
public class EventBus {
    private PublishSubject<Object> subject = PublishSubject.c();

    public void publish(Object object) {
        subject.a_(object);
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

    public c_2<Object> observe() {
        return subject
                .b(io.reactivex.e.a.b())
                .a(a.a());
    }
}
