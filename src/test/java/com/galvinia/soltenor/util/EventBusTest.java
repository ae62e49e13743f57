/*
 * Checks that EventBus delivers post, dispatchEvent and send alike to current subscribers on the
 * main thread. It also checks that the bus neither replays an event posted before subscribing nor
 * delivers one after disposal.
 */
package com.galvinia.soltenor.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventBusTest {

    @After
    public void resetSchedulers() {
        // Undoes the io scheduler override so that later tests get the real scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void postedEventsReachCurrentObserversOnTheMainThread() {
        // Subscribing on the io scheduler would race the posts below; run it in place.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        EventBus bus = new EventBus();
        bus.post("before anyone listens");
        List<Object> seen = new ArrayList<>();
        Disposable subscription = bus.toObservable().subscribe(seen::add);
        bus.post("posted");
        bus.dispatchEvent(1);
        bus.send("sent");
        // Delivery is queued on the main looper, so the looper must be idled before the list is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("posted", 1, "sent"), seen);
        subscription.dispose();
        bus.post("after");
        shadowOf(Looper.getMainLooper()).idle();
        // The event posted after dispose must not arrive, which leaves only the three earlier
        // ones.
        assertEquals(3, seen.size());
    }
}
