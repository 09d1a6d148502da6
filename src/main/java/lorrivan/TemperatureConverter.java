/*
 * Static Fahrenheit-to-Celsius conversion, computed in double and narrowed to float only at the
 * end.
 */
package lorrivan;

public class TemperatureConverter {
    /**
     * Degrees Fahrenheit to Celsius: 68 gives 20.
     */
    public static float convert(double fahrenheit) {
        return (float) ((fahrenheit - 32) * 5 / 9);
    }
}
