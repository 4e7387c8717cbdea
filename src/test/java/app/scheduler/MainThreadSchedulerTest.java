/*
 * Checks that MainThreadScheduler.mainThread hands results to Robolectric's main looper. A value
 * made on an RxJava io thread is tagged with the thread that made it and the thread that observed
 * it.
 */
package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainThreadSchedulerTest {

  @Test
  public void workFromAnotherThreadIsObservedOnTheMainThread() throws Exception {
    List<String> seen = new ArrayList<>();
    // The callable tags where it ran and the subscriber appends where it was observed, so one
    // string records both threads.
    Observable.fromCallable(() -> Looper.myLooper() == Looper.getMainLooper() ? "made on main" : "made elsewhere")
        .subscribeOn(Schedulers.io())
        .observeOn(MainThreadScheduler.mainThread)
        .subscribe(made -> seen.add(made + (Looper.myLooper() == Looper.getMainLooper() ? ", seen on main" : ", seen elsewhere")));
    // Polls for up to about 5 seconds (500 rounds of 10 ms) and stops as soon as a value is
    // recorded.
    for (int i = 0; i < 500 && seen.isEmpty(); i++) {
      Thread.sleep(10);
      // Work posted to the Robolectric main looper runs only when it is idled, so without this
      // call the delivery would never run and seen would stay empty.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(Collections.singletonList("made elsewhere, seen on main"), seen);
  }
}
