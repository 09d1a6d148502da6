package lorrivan;

/**
 * Read-only view: the fields have getters but no setters.
 */
public class MoonInfo extends BaseModel {
    @JsonName(value = "Phase")
    private String phase;
    @JsonName(value = "Age")
    private int age;

    public String getPhase() {
        return phase;
    }

    public int getAge() {
        return age;
    }
}
