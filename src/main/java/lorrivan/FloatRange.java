package lorrivan;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds a value in its base unit together with its rounded conversions.
 */
public class FloatRange extends RealmObject {

    // rounded value in the base unit
    private float base;

    // first converted value.
    private float low;

    // second converted value
    private float mid;

    // third converted value
    private float high;

    // fourth converted value.
    private float peak;

    /**
     * No defaults are written, so all five values start at 0 until one of the set methods runs.
     */
    public FloatRange() {
        // lets a Realm proxy set up its object context
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // the low range entry.
    public float Y_() {
        // This getter pairs with the setter c(float), not with a method named Y.
        return low;
    }

    // convert to record
    public FloatRecord toRecord() {
        return new FloatRecord(b(), Y_(), d(), e(), f());
    }

    // set range value from a scalar value.
    public void setFromScalar(float measurement) {
        // The base (mbar) and mmHg are rounded to whole numbers, inHg and psi to two decimals and
        // bar to three. For example, 1013.25 gives 1013, 29.92 inHg, 14.7 psi, 1.013 bar and 760
        // mmHg.
        b(Math.round(measurement));
        c(Math.round(UnitConverter.hpaToInHg(measurement) * 100f) / 100f);
        d(Math.round(UnitConverter.hpaToPsi(measurement) * 100f) / 100f);
        e(Math.round(UnitConverter.toKilometers(measurement) * 1000f) / 1000f);
        f(Math.round(UnitConverter.hpaToMmHg(measurement)));
    }

    // set value from measurement object.
    public void setFromMeasurement(MeasureValue2 measurement) {
        setFromScalar((float) measurement.a());
    }

    // rounded measurement in base unit,
    public float b() {
        return base;
    }

    // set base entry.
    public void b(float value) {
        this.base = value;
    }

    // sets the low range entry.
    public void c(float value) {
        this.low = value;
    }

    // the mid range entry.
    public float d() {
        return mid;
    }

    // sets the mid range entry.
    public void d(float value) {
        this.mid = value;
    }

    // the high range entry.
    public float e() {
        return high;
    }

    // sets the high range entry.
    public void e(float value) {
        this.high = value;
    }

    // the peak range entry.
    public float f() {
        return peak;
    }

    // sets the peak range entry.
    public void f(float value) {
        this.peak = value;
    }
}
