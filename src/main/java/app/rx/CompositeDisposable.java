/*
 * Groups disposables so they can be disposed together. The list is created lazily on the first
 * add. Once dispose has run, the container stays disposed: later adds are disposed at once and
 * report false, and removals report false. A volatile flag allows a lock-free fast check, which is
 * then repeated under the object's monitor.
 */
package app.rx;

import disposables.Disposable;

import exceptions.ErrorHandler;

import handles.DisposableHandle;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import util.ExceptionHelper;

public final class CompositeDisposable implements Disposable, app.rx.DisposableContainer {
    public java.util.LinkedList disposables;
    /**
     * Volatile so that the unsynchronised checks in tryAdd, remove and dispose see a completed
     * dispose.
     */
    public volatile boolean disposed = false;

    @java.lang.Override()
    public final boolean tryAdd(Disposable disposable) {
        if (!disposed) {
            synchronized (this) {
                // Re-checked under the lock because dispose may have run between the first check
                // and acquiring the monitor.
                if (!disposed) {
                    LinkedList disposables = this.disposables;
                    if (disposables == null) {
                        disposables = new LinkedList<>();
                        this.disposables = disposables;
                    }
                    disposables.add(disposable);
                    return true;
                }
            }
        }
        // Already disposed: the incoming disposable is disposed right away
        disposable.dispose();
        return false;
    }

    @java.lang.Override()
    public final boolean remove(Disposable disposable) {
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (!disposed) {
                LinkedList disposables = this.disposables;
                if (disposables != null && disposables.remove(disposable)) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @java.lang.Override()
    public final boolean removeAndDispose(Disposable disposable) {
        // Disposal happens only when this container actually held the item; otherwise the item is
        // left untouched and false is returned.
        if (remove(disposable)) {
            ((DisposableHandle) disposable).dispose();
            return true;
        }
        return false;
    }

    @java.lang.Override()
    public final void dispose() {
        if (!disposed) {
            List current;
            List errors;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                // The flag is set and the list detached inside the lock, so no concurrent tryAdd
                // can slip an item into a list that is being disposed.
                disposed = true;
                current = this.disposables;
                errors = null;
                this.disposables = null;
            }
            if (current != null) {
                // Disposal runs outside the lock on the detached list, so a dispose callback that
                // calls back into this container finds it already disposed.
                for (Disposable disposable : (List<Disposable>) current) {
                    try {
                        disposable.dispose();
                    } catch (Throwable e) {
                        // Fatal errors propagate at once. Other errors are collected so that every
                        // remaining item is still disposed.
                        ErrorHandler.throwIfFatal(e);
                        if (errors == null) {
                            errors = new ArrayList<>();
                        }
                        errors.add(e);
                    }
                }
                if (errors != null) {
                    // For example, if the second of three items throws, the first and third are
                    // still disposed and that single error is rethrown through wrapOrThrow. Two or
                    // more failures are thrown together as a CompositeException.
                    if (errors.size() == 1) {
                        throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                    }
                    throw new CompositeException(errors);
                }
            }
        }
    }

    public CompositeDisposable() {
        super();
    }
}
