/*
 * Fragment behind DemoView that shows or hides a NativeAdsView card based on its injected
 * presenter. bindViews injects the presenter, binds the annotated views and attaches this fragment
 * as the presenter's view. initData depends on both the presenter and nativeAdsView. onCreateView
 * inflates fragment_demo and binds the views into a separate unbinder, which onDestroyView
 * releases after destroying the presenter.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.core.imosys.ui.custom.NativeAdsView;
import com.weather.realtimeforecast.accuracy.R;

public class DemoFragment extends BaseFragment implements DemoView {
    @BindView(R.id.nativeAdsView)
    NativeAdsView nativeAdsView;

    private Unbinder unbinder;
    DemoPresenter<DemoView> presenter;

    /**
     * Creates the fragment with an empty arguments Bundle, so getArguments() is non-null from the
     * start.
     */
    public static DemoFragment newInstance() {

        Bundle args = new Bundle();

        DemoFragment fragment = new DemoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void bindViews(View view) {
        // Injection comes first because presenter stays null until then, and setView below
        // dereferences it.
        getComponent().injectDemoFragment(this);
        setUnbinder(ButterKnife.bind(this, view));
        presenter.setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demo;
    }

    /**
     * Assumes nativeAdsView is bound and presenter injected; the card is VISIBLE when isOffline()
     * returns true and GONE otherwise.
     */
    @Override
    protected void initData() {
        // The card starts hidden (NativeAdsView) and is shown only while ads are not removed.
        nativeAdsView.setVisibility(presenter.isOffline() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.destroy();
        super.onDestroyView();
        unbinder.unbind();
    }
}
