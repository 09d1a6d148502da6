/*
 * Adapter that reports zero items to RecyclerView and binds nothing per row. Its VLanguage holder
 * has a radio button field bound by id and an onViewClicked handler with an empty body, which the
 * binding class calls on each click.
 */
package com.core.imosys.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.VLanguage> {


    @Override
    public VLanguage onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VLanguage holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    class VLanguage extends RecyclerView.ViewHolder {
        @BindView(R.id.rd_button)
        RadioButton rdButton;

        @OnClick(R.id.rd_button)
        public void onViewClicked() {
        }

        protected VLanguage() {
            super(null);
        }
    }
}
