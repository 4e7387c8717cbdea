/*
 * Shows the three ways out of p5's ListCompositeDisposable. remove disposes and unlinks, delete
 * only unlinks, and dispose disposes what is still held; anything added afterwards is refused and
 * disposed at once.
 */
package p5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

public class DisposableListTest {

  @Test
  public void removeDisposesDeleteKeepsAndDisposingTheListDisposesTheRestAndLateItems() {
    ListCompositeDisposable list = new ListCompositeDisposable();
    Disposable removed = Disposables.empty();
    Disposable deleted = Disposables.empty();
    Disposable kept = Disposables.empty();
    list.add(removed);
    list.add(deleted);
    list.add(kept);

    assertTrue(list.remove(removed));
    assertTrue(removed.isDisposed());
    assertTrue(list.delete(deleted));
    assertFalse(deleted.isDisposed());
    // The deleted item is no longer held, so remove finds nothing and returns false.
    assertFalse(list.remove(deleted));

    list.dispose();
    assertTrue(list.isDisposed());
    assertTrue(kept.isDisposed());
    // deleted stays live after the list is disposed, because delete had already unlinked it.
    assertFalse(deleted.isDisposed());
    Disposable late = Disposables.empty();
    assertFalse(list.add(late));
    assertTrue(late.isDisposed());
  }
}
