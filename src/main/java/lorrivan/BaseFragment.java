/*
 * Base fragment that inflates its own layout and forwards messages, progress and analytics to the
 * BaseActivity it is attached to. onAttach stores that activity only when the context is a
 * BaseActivity and notifies it, and onDetach clears it. Forwarding calls are therefore silently
 * skipped while the fragment is detached or hosted by another activity. Once the view exists,
 * bindViews, initData and initListeners run in that order.
 */
package lorrivan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment implements AdMvpView  {
  private BaseActivity activity;
  private Unbinder unbinder;

  /**
   * Unlike the forwarding methods this has no null check, so it needs the fragment to be attached
   * to a BaseActivity.
   */
  protected UiInjector getComponent() {
    return activity.getComponent();
  }

  protected abstract void bindViews(View view);

  protected void setUnbinder(Unbinder unbinder) {
    this.unbinder = unbinder;
  }

  public void logEvent(String name, Bundle bundle) {
    if (activity != null) {
      activity.logEvent(name, bundle);
    }
  }

  protected BaseActivity getBaseActivity() {
    return activity;
  }

  @Override
  public void showMessage(String message) {
    if (activity != null) {
      activity.showMessage(message);
    }
  }

  /**
   * Gets the layout id.
   *
   * @return {@link LayoutRes} layoutRes.
   */
  protected abstract @LayoutRes int getLayoutId();

  /** Init data. */
  protected abstract void initData();

  /** Init listeners. */
  protected abstract void initListeners();

  @Override
  public void showProgress() {
    if (activity != null) {
      activity.showProgress();
    }
  }

  @Override
  public void hideProgress() {
    if (activity != null) {
      activity.hideProgress();
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof BaseActivity) {
      activity = (BaseActivity) context;
      activity.onFragmentAttached();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager inserts the returned view into the
    // container itself.
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onDestroy() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    activity = null;
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding runs first so that initData and initListeners can use the bound views.
    bindViews(view);
    initData();
    initListeners();
  }
}
