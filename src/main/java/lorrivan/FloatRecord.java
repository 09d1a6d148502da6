/*
 * An immutable pressure reading held in five units at once, so a screen picks the field for the
 * chosen pressure unit.
 */
package lorrivan;

/**
 * An air pressure in the units the screens offer.
 */
public class FloatRecord {

    private final float mbar;
    private final float inHg;
    private final float psi;
    private final float bar;
    private final float mmHg;

    /**
     * The constructor converts nothing: callers pass the same pressure already expressed in each
     * unit, in the order mbar, inHg, psi, bar, mmHg.
     */
    public FloatRecord(float mbar, float inHg, float psi, float bar, float mmHg) {
        this.mbar = mbar;
        this.inHg = inHg;
        this.psi = psi;
        this.bar = bar;
        this.mmHg = mmHg;
    }

    public float getMbar() {
        return mbar;
    }

    public float getInHg() {
        return inHg;
    }

    public float getPsi() {
        return psi;
    }

    public float getBar() {
        return bar;
    }

    public float getMmHg() {
        return mmHg;
    }
}
