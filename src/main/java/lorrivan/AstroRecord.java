/*
 * Realm-persisted single float, filled from a MetricImperialValue's metric part or set directly,
 * and turned into a VisibilityRecord for display.
 */
package lorrivan;

import io.realm.RealmObject;

/**
 * The visibility, in kilometres.
 */
public class AstroRecord extends RealmObject {

    // the visibility in kilometres
    private float kilometers;

    // set from a reading whose metric value is in kilometres.
    public void setFrom(MetricImperialValue visibility) {
        // A null reading or a null metric part throws NullPointerException; the value is cast to
        // float.
        kilometers = (float) visibility.getMetric().getValue();
    }

    // set the visibility in kilometres.
    public void setKilometers(float kilometers) {
        this.kilometers = kilometers;
    }

    // the record the UI reads.
    public VisibilityRecord toRecord() {
        return new VisibilityRecord(kilometers);
    }
}
