/*
 * Converts miles to kilometres and hPa to other pressure units, mostly by turning hPa into pascals
 * and dividing by the target unit's size.
 */
package lorrivan;

public class UnitConverter {
    /**
     * Miles to kilometres (and so mph to km/h): 10 gives 16.09.
     */
    public static float milesToKilometers(double miles) {
        return (float) (miles * 1.609344);
    }

    /**
     * 1013.25 hPa is 101325 Pa, giving about 29.92 inHg.
     */
    public static float hpaToInHg(float hpa) {
        float pa = hpa * 100.f;
        float inHg = pa / 3386.9f;
        return inHg;
    }

    public static float hpaToPsi(float hpa) {
        float pa = hpa * 100.f;
        float psi = pa / 6894.8f;
        return psi;
    }

    public static float hpaToBar(float hpa) {
        return hpa / 1000;
    }

    public static float hpaToMmHg(float hpa) {
        float pa = hpa * 100.f;
        float mmHg = pa / 133.3f;
        return mmHg;
    }
}
