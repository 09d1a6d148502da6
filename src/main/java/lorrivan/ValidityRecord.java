/*
 * Immutable moon record of six constructor values, of which the getters expose only the phase name
 * and the age; getPhaseIndex returns the age unchanged, and the constructor does not clamp it to
 * 0-29.
 */
package lorrivan;

/**
 * The moon of a day: its phase name and its age in days (0-29, the index of the moon picture).
 */
public class ValidityRecord {

    private final String rise;
    private final String label;
    private final int age;
    private final String phaseName;
    private final String start;
    private final String end;

    public ValidityRecord(String rise, String label, int age, String phaseName, String start, String end) {
        this.rise = rise;
        this.label = label;
        this.age = age;
        this.phaseName = phaseName;
        this.start = start;
        this.end = end;
    }

    // the phase name
    public String getName() {
        return phaseName;
    }

    // the moon's age in days
    public int getPhaseIndex() {
        return age;
    }
}
