// Stand-in for Play services' Task: Play services is not on this device, so the real client's tasks
// never complete. The tasks made here are already complete when they are handed out.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * The result of an asynchronous call. Every task here is complete, so a listener added to it is
 * called at once, on the caller's thread.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /**
     * The activity only scopes the listener in the real library; a complete task calls it at once.
     */
    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
