/*
 * A Realm-stored wind, filled from either AccuWeather wind shape or from plain values, and then
 * copied into a Wind for the screens.
 */
package lorrivan;

import io.realm.RealmObject;

/**
 * A wind: speed in km/h and the direction as text.
 */
public class Measurement extends RealmObject {

    // the wind speed in km/h
    private float speed;

    // the direction the wind blows from, e.g. "NNE"
    private String direction;

    // set from a current-conditions wind (metric speed).
    public void setFrom(WindInfo wind) {
        // Current conditions carry both unit systems, so the metric speed is picked explicitly.
        // The direction is the localized text.
        speed = (float) wind.getSpeed().getMetric().getValue();
        direction = wind.getDirection().getLocalized();
    }

    // set from an hourly wind (speed asked in metric units).
    public void setFrom(WindDetail wind) {
        // An hourly wind has a single speed, which is in km/h only when the hourly request was
        // metric.
        speed = (float) wind.getSpeed().getValue();
        direction = wind.getDirection().getLocalized();
    }

    // set from a speed in km/h and a direction.
    public void setSpeedAndDirection(float speedKmh, String direction) {
        this.speed = speedKmh;
        this.direction = direction;
    }

    // the record the UI reads.
    public Wind toRecord() {
        return new Wind(speed, direction);
    }
}
