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
    public float realmGet$low() {
        return low;
    }

    // convert to record
    public FloatRecord toRecord() {
        return new FloatRecord(realmGet$base(), realmGet$low(), realmGet$mid(), realmGet$high(), realmGet$peak());
    }

    // set range value from a scalar value.
    public void setFromScalar(float measurement) {
        // The base (mbar) and mmHg are rounded to whole numbers, inHg and psi to two decimals and
        // bar to three. For example, 1013.25 gives 1013, 29.92 inHg, 14.7 psi, 1.013 bar and 760
        // mmHg.
        realmSet$base(Math.round(measurement));
        realmSet$low(Math.round(UnitConverter.hpaToInHg(measurement) * 100f) / 100f);
        realmSet$mid(Math.round(UnitConverter.hpaToPsi(measurement) * 100f) / 100f);
        realmSet$high(Math.round(UnitConverter.hpaToBar(measurement) * 1000f) / 1000f);
        realmSet$peak(Math.round(UnitConverter.hpaToMmHg(measurement)));
    }

    // set value from measurement object.
    public void setFromMeasurement(UnitValue measurement) {
        setFromScalar((float) measurement.getValue());
    }

    // rounded measurement in base unit,
    public float realmGet$base() {
        return base;
    }

    // set base entry.
    public void realmSet$base(float value) {
        this.base = value;
    }

    // sets the low range entry.
    public void realmSet$low(float value) {
        this.low = value;
    }

    // the mid range entry.
    public float realmGet$mid() {
        return mid;
    }

    // sets the mid range entry.
    public void realmSet$mid(float value) {
        this.mid = value;
    }

    // the high range entry.
    public float realmGet$high() {
        return high;
    }

    // sets the high range entry.
    public void realmSet$high(float value) {
        this.high = value;
    }

    // the peak range entry.
    public float realmGet$peak() {
        return peak;
    }

    // sets the peak range entry.
    public void realmSet$peak(float value) {
        this.peak = value;
    }
}
