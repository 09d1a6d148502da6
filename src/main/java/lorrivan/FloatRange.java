package lorrivan;

import io.realm.RealmObject;
import io.realm.bd;
import io.realm.internal.RealmObjectProxy;

/**
 * Holds a value in its base unit together with its rounded conversions.
 */
public class FloatRange extends RealmObject implements bd {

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
    @Override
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
        // Every value is rounded to a whole number but stored as a float. For example, 1013.4
        // gives a base of 1013.0, and each converter output is rounded the same way.
        b(Math.round(measurement));
        c(Math.round(UnitConverter.hpaToInHg(measurement)));
        d(Math.round(UnitConverter.hpaToPsi(measurement)));
        e(Math.round(UnitConverter.toKilometers(measurement)));
        f(Math.round(UnitConverter.hpaToMmHg(measurement)));
    }

    // set value from measurement object.
    public void setFromMeasurement(MeasureValue2 measurement) {
        // Same steps as setFromScalar. The base is rounded from the original value, while the
        // converters receive it cast to float.
        b(Math.round(measurement.a()));
        c(Math.round(UnitConverter.hpaToInHg((float) measurement.a())));
        d(Math.round(UnitConverter.hpaToPsi((float) measurement.a())));
        e(Math.round(UnitConverter.toKilometers((float) measurement.a())));
        f(Math.round(UnitConverter.hpaToMmHg((float) measurement.a())));
    }

    // rounded measurement in base unit,
    @Override
    public float b() {
        return base;
    }

    // set base entry.
    @Override
    public void b(float value) {
        this.base = value;
    }

    // sets the low range entry.
    @Override
    public void c(float value) {
        this.low = value;
    }

    // the mid range entry.
    @Override
    public float d() {
        return mid;
    }

    // sets the mid range entry.
    @Override
    public void d(float value) {
        this.mid = value;
    }

    // the high range entry.
    @Override
    public float e() {
        return high;
    }

    // sets the high range entry.
    @Override
    public void e(float value) {
        this.high = value;
    }

    // the peak range entry.
    @Override
    public float f() {
        return peak;
    }

    // sets the peak range entry.
    @Override
    public void f(float value) {
        this.peak = value;
    }
}
