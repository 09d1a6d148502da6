// Stand-in for Play services' OnCompleteListener: Play services is not on this device (see Task).
package com.google.android.gms.tasks;

/**
 * Called when a task completes, whether it succeeded or failed.
 */
public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
