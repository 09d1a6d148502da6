/*
 * Base screen whose onCreate inflates the subclass layout and builds the UI dependency component
 * from the application component. It then injects, hides the keyboard and sets up analytics before
 * running the subclass hooks initViews, initData and initListeners, in that order. It implements
 * AdMvpView with a long toast and a single progress dialog. It also forwards pause, resume and
 * stop to MoPub and wraps the base context with Calligraphy. Fragments reach the component,
 * analytics, messages and progress through this class.
 */
package lorrivan;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Unbinder;

import com.core.imosys.ApplicationImpl;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mopub.common.MoPub;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity implements AdMvpView {
  /**
   * Holds only the most recent dialog, which is why showProgress cancels any earlier one before
   * creating another.
   */
  private ProgressDialog progressDialog;
  private FirebaseAnalytics mFirebaseAnalytics;
  private Unbinder unbinder;
  private UiInjector component;

  /**
   * Creates the analytics instance once; logEvent dereferences it directly, so it relies on this
   * having run in onCreate.
   */
  private void initAnalytics() {
    if (mFirebaseAnalytics == null) {
      mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }
  }

  private void initInjection() {
    ActivityInjector.inject(this);
  }

  /**
   * Adds on top of whatever the container already holds rather than replacing it, and records the
   * transaction on the back stack under the tag so Back removes the fragment again.
   */
  protected void addFragment(Fragment fragment, String tagFragmentName, int containerViewId) {
    FragmentManager manager = getSupportFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(containerViewId, fragment, tagFragmentName);
    transaction.addToBackStack(tagFragmentName);
    transaction.commit();
  }

  /**
   * Subclasses pass their view-binding result here so onDestroy can release it.
   */
  protected void setUnbinder(Unbinder unbinder) {
    this.unbinder = unbinder;
  }

  public void logEvent(String name, Bundle bundle) {
    mFirebaseAnalytics.logEvent(name, bundle);
  }

  @TargetApi(Build.VERSION_CODES.M)
  protected void requestPermissions2(String[] permissions, int code) {
    // Runtime permission requests exist only from API 23 (M); on older versions the call does
    // nothing, since permissions are granted at install time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestPermissions(permissions, code);
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  protected boolean hasPermission(String permission) {
    // Below API 23 every permission counts as granted, so this returns true without checking.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || checkSelfPermission(permission)
        == PackageManager.PERMISSION_GRANTED;
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the context here, before any inflation, lets Calligraphy apply its fonts to every
    // view the activity inflates.
    super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
  }

  /**
   * Show message.
   *
   * @param message the message
   */
  @Override
  public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  /**
   * Gets the layout id.
   *
   * @return {@link LayoutRes} layoutRes.
   */
  protected abstract @LayoutRes int getLayoutId();

  /** Init views. */
  protected abstract void initViews();

  /** Init data. */
  protected abstract void initData();

  /** Init listeners. */
  protected abstract void initListeners();

  public UiInjector getComponent() {
    return component;
  }

  @Override
  public void showProgress() {
    // Hiding first means two consecutive showProgress calls never leave the earlier dialog on
    // screen.
    hideProgress();
    progressDialog = DialogAdUtils.createProgressDialog(this);
  }

  @Override
  public void hideProgress() {
    // The null check covers hideProgress being called before any showProgress.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.cancel();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());

    // The component must exist before injection and before the subclass hooks run, because those
    // hooks and attached fragments read it through getComponent, which returns null until this
    // point.
    component = UiComponentImpl.builder()
        .uiModule(new UiModule(this))
        .appComponent(((ApplicationImpl) getApplication()).getComponent())
        .build();
    initInjection();
    hideKeyboard();
    initAnalytics();
    initViews();
    initData();
    initListeners();
  }

  @Override
  protected void onDestroy() {
    // The unbinder is null when a subclass never called setUnbinder, so nothing is released in
    // that case.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroy();
  }

  /** Override for set binding fragment. */
  public void onFragmentAttached() {

  }

  @Override protected void onPause() {
    super.onPause();
    MoPub.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MoPub.onResume(this);
  }

  @Override protected void onStop() {
    super.onStop();
    MoPub.onStop(this);
  }

  public void hideKeyboard() {
    // With no focused view there is no window token to hide the keyboard from, so the call does
    // nothing.
    View view = getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      assert imm != null;
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }
}
