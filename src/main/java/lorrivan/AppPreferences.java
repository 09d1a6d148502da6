/*
 * Keeps app settings and a launch counter in a private SharedPreferences file whose name the
 * caller supplies, with one fixed key per value. Each setter commits through apply(), which
 * updates the in-memory copy at once and writes to disk in the background. Each getter falls back
 * to 0 or false for a key never written.
 */
package lorrivan;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences implements PreferencesStore {
    private final SharedPreferences preferences;
    private String lastJobIdKey = "PREF_LAST_JOB_ID";

    private String openCountKey = "PREF_COUNT_OPEN_APP";
    private String buyRemoveAdsKey = "PREF_BUY_REMOVE_ADS";
    private String dataSourceKey = "PREF_DATA_SOURCE";
    private String showDailyPopKey = "PREF_SHOW_DAILYPOP";

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public AppPreferences(Context context, String preferenceFile) {
        preferences = context.getSharedPreferences(preferenceFile, Context.MODE_PRIVATE);
    }

    @Override
    public void setDataSource(int dataSource) {
        preferences.edit().putInt(dataSourceKey,dataSource).apply();
    }

    @Override
    public void setBuyRemoveAds(boolean removeAds) {
        preferences.edit().putBoolean(buyRemoveAdsKey,removeAds).apply();
    }

    @Override
    public void setShowDailyPop(boolean show) {
        preferences.edit().putBoolean(showDailyPopKey,show).apply();
    }

    /**
     * A missing key reads as 0, so the first call stores 1 and each later call adds one.
     */
    @Override
    public void incrementOpenCount() {
        int currentOpenCount = preferences.getInt(openCountKey,0);
        preferences.edit().putInt(openCountKey,currentOpenCount + 1).apply();
    }

    @Override
    public int getOpenCount() {
        return preferences.getInt(openCountKey,0);
    }

    @Override
    public boolean isBuyRemoveAds() {
        return preferences.getBoolean(buyRemoveAdsKey, false);
    }

    @Override
    public int getDataSource() {
        return preferences.getInt(dataSourceKey, 0);
    }


}
