/*
 * Shows one DemoFragment inside the FrameLayout with id container, which initData adds through the
 * base activity's addFragment together with the fragment's class name; the activity has no views
 * or listeners of its own.
 */
package com.core.imosys.ui.fragement_demo;

import lorrivan.BaseActivity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

public class DemoActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demo;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initData() {
        addFragment(DemoFragment.newInstance(),
                DemoFragment.class.getName(),
                R.id.container);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, so the content view that the binding searches must
        // already be in place by then.
        ButterKnife.bind(this);
    }
}
