/*
 * Declares the application-wide graph: one accessor for the shared GeocoderApi and eight inject
 * methods for the application, receivers, job service, weather service and widget providers.
 * AppComponentImpl implements it, and UiComponentImpl reads dataComponent() from it.
 */
package lorrivan;

import com.core.imosys.ApplicationImpl;
import com.core.imosys.alarm.AlarmReceiver;
import com.core.imosys.alarm.AlarmReloadReciver;
import com.core.imosys.jobs.MyJobService;
import com.core.imosys.service.WeatherService;
import com.core.imosys.widget.WidgetProvider1x1;
import com.core.imosys.widget.WidgetProvider4x1_1;
import com.core.imosys.widget.WidgetProvider4x1_2;

public interface AppComponent {
	 GeocoderApi dataComponent();

	 void injectApplication(ApplicationImpl target);

	 void injectAlarmReceiver(AlarmReceiver target);

	 void injectAlarmReloadReceiver(AlarmReloadReciver target);

	 void injectMyJobService(MyJobService target);

	 void injectWeatherService(WeatherService target);

	 void injectWidgetProvider1x1(WidgetProvider1x1 target);

	 void injectWidgetProvider4x1_1(WidgetProvider4x1_1 target);

	 void injectWidgetProvider4x1_2(WidgetProvider4x1_2 target);
}
