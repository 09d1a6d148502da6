/*
 * View contract for user messages and a progress indicator, implemented by the base activity and
 * fragment.
 */
package lorrivan;

public interface AdMvpView {
  void showMessage(String message);

  void showProgress();

  void hideProgress();
}
