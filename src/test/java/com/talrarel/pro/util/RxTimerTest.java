/*
 * Robolectric tests that count RxTimer callbacks while real sleeps and main-looper advances let
 * time pass.
 */
package com.talrarel.pro.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RxTimerTest {

    @Test
    public void scheduleOnceCallsBackOnce() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        // Twenty rounds leave room for repeats, so a count above 1 would mean the one-shot call
        // fired again.
        RxTimer.scheduleOnce(10, time -> ticks.incrementAndGet());
        for (int step = 0; step < 20; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Cancelled after the wait so no timer is left running for later tests.
        RxTimer.cancelTimer();
        assertEquals(1, ticks.get());
    }

    @Test
    public void delayedCallbackStartedAfterACountdownStillRuns() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        RxTimer.startCountdown(10, 2, time -> { });
        // Scheduled while the countdown above is still active; the countdown must not cancel it.
        RxTimer.scheduleOnceDelayed(200, time -> ticks.incrementAndGet());
        for (int step = 0; step < 30; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, ticks.get());
    }
}
