package p5;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Thread-safe container of disposables backed by a list; disposing it disposes every item.
 */
public final class b_2 implements m5.b_2, a_2 {

  public List<m5.b_2> a;

  public volatile boolean b;

  // Adds the item, or disposes it right away if the container is already disposed
  @Override
  public boolean a(m5.b_2 d) {
    // The volatile flag lets the fast path skip the lock; it is checked again under the lock.
    if (!b) {
      synchronized (this) {
        if (!b) {
          List<m5.b_2> set = a;
          if (set == null) {
            // The list is created only on the first add.
            set = new LinkedList<m5.b_2>();
            a = set;
          }
          set.add(d);
          return true;
        }
      }
    }
    // Reached only once disposed, so a late item is disposed at once instead of being held.
    d.dispose();
    return false;
  }

  // Removes the item without disposing it
  @Override
  public boolean b(m5.b_2 d) {
    Objects.requireNonNull(d, "Disposable item is null");
    if (b) {
      return false;
    }
    synchronized (this) {
      if (b) {
        return false;
      }
      List<m5.b_2> set = a;
      if (set == null || !set.remove(d)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void dispose() {
    if (b) {
      return;
    }
    List<m5.b_2> set;
    synchronized (this) {
      if (b) {
        return;
      }
      b = true;
      set = a;
      // The list is detached under the lock and its items disposed outside it.
      a = null;
    }

    if (set != null) {
      List<Throwable> errors = null;
      // Every item is disposed even if some throw; one error goes through b6.b_2.c, several become
      // a CompositeException.
      for (m5.b_2 o : set) {
        try {
          o.dispose();
        } catch (Throwable ex) {
          t4.a_2.j(ex);
          if (errors == null) {
            errors = new ArrayList<Throwable>();
          }
          errors.add(ex);
        }
      }
      if (errors != null) {
        if (errors.size() == 1) {
          throw b6.b_2.c(errors.get(0));
        }
        throw new CompositeException(errors);
      }
    }
  }

  // Removes the item and disposes it
  @Override
  public boolean c(m5.b_2 d) {
    // The item is disposed only if it was removed here.
    if (b(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean isDisposed() {
    return b;
  }

}
