/*
 * Contract for a group of disposables: add one, remove one, or remove and dispose one, each
 * reporting success as a boolean.
 */
package app.rx;

import disposables.Disposable;

public abstract interface DisposableContainer {

    public abstract boolean remove(Disposable disposable);

    public abstract boolean tryAdd(Disposable disposable);

    public abstract boolean removeAndDispose(Disposable disposable);
}
