/*
 * Callback that a native ad presenter invokes when an ad request fails to load.
 */
package lorrivan;

public interface AdFailureListener {
  void onFailure();
}
