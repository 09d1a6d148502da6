/*
 * Contract for the simple app-settings store that AppPreferences implements over
 * SharedPreferences.
 */
package lorrivan;

public interface PreferencesStore {
    void setDataSource(int dataSource);
    void setBuyRemoveAds(boolean removeAds);
    void setShowDailyPop(boolean show);
    void incrementOpenCount();

    int getOpenCount();

    boolean isBuyRemoveAds();

    int getDataSource();
}
