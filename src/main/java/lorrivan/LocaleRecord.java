/*
 * An immutable holder for one language code, set at construction and read through getCode.
 */
package lorrivan;

/**
 * The chosen language.
 */
public class LocaleRecord {

    private final String code;

    public LocaleRecord(String code) {
        this.code = code;
    }

    // the language code, e.g. "en-us"
    public String getCode() {
        return code;
    }
}
