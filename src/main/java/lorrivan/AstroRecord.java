package lorrivan;

import io.realm.RealmObject;

/**
 * The visibility, in kilometres.
 */
public class AstroRecord extends RealmObject {

    // the visibility in kilometres
    private float kilometers;

    // set from a reading whose metric value is in kilometres.
    public void a(Measurement2 visibility) {
        kilometers = (float) visibility.a().a();
    }

    // set the visibility in kilometres.
    public void a(float kilometers) {
        this.kilometers = kilometers;
    }

    // the record the UI reads.
    public VisibilityRecord a() {
        return new VisibilityRecord(kilometers);
    }
}
