package p5;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Thread-safe container of disposables backed by a list; disposing it disposes every item.
 */
public final class ListCompositeDisposable implements Disposable, DisposableContainer {

  public List<Disposable> resources;

  public volatile boolean disposed;

  // Adds the item, or disposes it right away if the container is already disposed
  @Override
  public boolean add(Disposable d) {
    // The volatile flag lets the fast path skip the lock; it is checked again under the lock.
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          List<Disposable> set = resources;
          if (set == null) {
            // The list is created only on the first add.
            set = new LinkedList<Disposable>();
            resources = set;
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
  public boolean delete(Disposable d) {
    Objects.requireNonNull(d, "Disposable item is null");
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }
      List<Disposable> set = resources;
      if (set == null || !set.remove(d)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }
    List<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      disposed = true;
      set = resources;
      // The list is detached under the lock and its items disposed outside it.
      resources = null;
    }

    if (set != null) {
      List<Throwable> errors = null;
      // Every item is disposed even if some throw; one error goes through wrapOrThrow, several become
      // a CompositeException.
      for (Disposable o : set) {
        try {
          o.dispose();
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          if (errors == null) {
            errors = new ArrayList<Throwable>();
          }
          errors.add(ex);
        }
      }
      if (errors != null) {
        if (errors.size() == 1) {
          throw ExceptionHelper.wrapOrThrow(errors.get(0));
        }
        throw new CompositeException(errors);
      }
    }
  }

  // Removes the item and disposes it
  @Override
  public boolean remove(Disposable d) {
    // The item is disposed only if it was removed here.
    if (delete(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  @Override
  public boolean isDisposed() {
    return disposed;
  }

}
