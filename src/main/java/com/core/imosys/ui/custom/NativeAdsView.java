/*
 * Hosts an ad card layout inside a CardView. Each constructor inflates the layout into this view,
 * binds the icon, title, install button and root card fields, and then hides the view. The fields
 * are package-visible so the binding class can assign them.
 */
package com.core.imosys.ui.custom;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weather.realtimeforecast.accuracy.R;

public class NativeAdsView extends CardView {

    private Context context;

    @BindView(R.id.ads_icon) ImageView adsIcon;
    @BindView(R.id.ads_title) TextView adsTitle;
    @BindView(R.id.ads_install) Button adsInstall;
    @BindView(R.id.ads_root) CardView adsRoot;

    public NativeAdsView(Context context) {
        super(context);
        initView(context);
    }

    public NativeAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NativeAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        // With attachToRoot true, the inflated views become children of this card and the card
        // itself is returned, so binding searches inside it.
        View view = inflater.inflate(R.layout.layout_native_ads, this, true);
        ButterKnife.bind(this, view);
        // The view starts GONE, so it takes no layout space until its visibility is changed.
        setVisibility(GONE);
    }
}
