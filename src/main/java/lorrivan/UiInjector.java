/*
 * Declares seventeen inject methods, one per screen or dialog type that takes its presenter from
 * the UI graph. UiComponentImpl implements each one by forwarding the target to an injector built
 * over that type's presenter chain. Callers build that implementation through
 * UiComponentImpl.builder() with a UiModule and an AppComponent. Each target type has its own
 * named method, so adding a screen means adding a method here and a matching one in
 * UiComponentImpl.
 */
package lorrivan;

import com.core.imosys.ui.aleart.AlertsActivity;
import com.core.imosys.ui.daily.DailyActivity;
import com.core.imosys.ui.detail.DetailFragment;
import com.core.imosys.ui.dialog.daily.DailyDialog;
import com.core.imosys.ui.dialog.datasource.DataSourceDialog;
import com.core.imosys.ui.dialog.exitapp.ExitAppDialog;
import com.core.imosys.ui.dialog.language.LanguageDialog;
import com.core.imosys.ui.dialog.update.UpdateDialog;
import com.core.imosys.ui.feature.FeatureActivity;
import com.core.imosys.ui.fragement_demo.DemoFragment;
import com.core.imosys.ui.hourly.HourlyActivity;
import com.core.imosys.ui.main.MainActivity;
import com.core.imosys.ui.notification.NotiAcitivity;
import com.core.imosys.ui.setting.MainSettingActivity;
import com.core.imosys.ui.splash.SplashActivity;
import com.core.imosys.ui.units.UnitsActivity;
import com.core.imosys.ui.wind.WindFullActivity;

public interface UiInjector {
	 void injectAlertsActivity(AlertsActivity target);

	 void injectDailyActivity(DailyActivity target);

	 void injectDetailFragment(DetailFragment target);

	 void injectDailyDialog(DailyDialog target);

	 void injectDataSourceDialog(DataSourceDialog target);

	 void injectExitAppDialog(ExitAppDialog target);

	 void injectLanguageDialog(LanguageDialog target);

	 void injectUpdateDialog(UpdateDialog target);

	 void injectFeatureActivity(FeatureActivity target);

	 void injectDemoFragment(DemoFragment target);

	 void injectHourlyActivity(HourlyActivity target);

	 void injectMainActivity(MainActivity target);

	 /**
	  * The method name says Notification while the parameter type is NotiAcitivity; callers look
	  * it up by the method name.
	  */
	 void injectNotificationActivity(NotiAcitivity target);

	 void injectMainSettingActivity(MainSettingActivity target);

	 void injectSplashActivity(SplashActivity target);

	 void injectUnitsActivity(UnitsActivity target);

	 void injectWindFullActivity(WindFullActivity target);
}
