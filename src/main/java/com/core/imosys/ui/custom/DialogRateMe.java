/*
 * Shows a titleless rating prompt with yes and no buttons and an optional "don't ask again"
 * checkbox, and reports the choice to a listener. The caller passes whether the checkbox is
 * offered when constructing the dialog, and sets the listener. onCreate inflates the layout and
 * binds the views, and onStart applies the checkbox visibility. A button click dismisses the
 * dialog and forwards both the checkbox state and the construction flag.
 */
package com.core.imosys.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weather.realtimeforecast.accuracy.R;

public class DialogRateMe extends Dialog {

    @BindView(R.id.dont_again)
    CheckBox dontAgain;

    private boolean showDontAgain;
    private RateListener listener;

    public DialogRateMe(Context context, boolean showDontAgain) {
        super(context);
        this.showDontAgain = showDontAgain;
    }

    public void setListener(RateListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, because the window
        // rejects feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rate_me);
        // Binding after setContentView is what fills dontAgain, and both onStart and the click
        // handler rely on it being set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        dontAgain.setVisibility(showDontAgain ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.cmd_no, R.id.cmd_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cmd_no:
                // With no listener set, a click neither dismisses nor reports anything, so the
                // dialog stays open.
                if (listener != null) {
                    dismiss();
                    // The checkbox state is read even when the box is GONE, and showDontAgain is
                    // passed alongside it so both values reach the listener.
                    listener.onNoClicked(dontAgain.isChecked(), showDontAgain);
                }
                break;
            case R.id.cmd_yes:
                if (listener != null) {
                    dismiss();
                    listener.onYesClicked(dontAgain.isChecked(), showDontAgain);
                }
                break;
        }
    }

    public interface RateListener {
        void onYesClicked(boolean dontAgainChecked, boolean showDontAgain);
        void onNoClicked(boolean dontAgainChecked, boolean showDontAgain);
    }
}
