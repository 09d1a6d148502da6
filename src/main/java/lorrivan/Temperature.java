/*
 * Stores one Celsius value and derives Fahrenheit on each read; for example 20 °C gives 20 * 9 / 5
 * + 32 = 68.
 */
package lorrivan;

/**
 * A temperature, read in degrees Celsius or Fahrenheit.
 */
public class Temperature {

    private final float celsius;

    public Temperature(float celsius) {
        this.celsius = celsius;
    }

    public float getCelsius() {
        return celsius;
    }

    public float getFahrenheit() {
        return celsius * 9f / 5f + 32f;
    }
}
