/*
 * Collects subscriptions in one CompositeDisposable. Once dispose has run, a later add returns
 * false and disposes the new subscription at once.
 */
package lorrivan;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's or loader's subscriptions so that they can be disposed of together: RxJava's
 * CompositeDisposable.
 */
public class SchedulerProvider {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        return disposables.add(disposable);
    }

    public void dispose() {
        disposables.dispose();
    }
}
