/*
 * Value describing one chart band: a range from minValue to maxValue with a description and a
 * display colour. The single constructor overwrites the -1 defaults. Nothing assigns name, so
 * getName returns null.
 */
package lorrivan;

@SuppressWarnings({"WeakerAccess", "unused"}) public class ChartSegment {
  private String name;
  private String description;
  private int color;
  private float minValue = -1;
  private float maxValue = -1;

  public ChartSegment(float minValue, float maxValue, String descriptionText, int color) {
    this.minValue = minValue;
    this.maxValue = maxValue;
    this.description = descriptionText;
    this.color = color;
  }

  public String getDescription() {
    return this.description;
  }

  public int getColor() {
    return color;
  }

  /**
   * @return the minimum value of this segment
   */
  public float getMinValue() {
    return minValue;
  }

  /**
   * @return the maximum value of this segment
   */
  public float getMaxValue() {
    return maxValue;
  }

  /**
   * Optional name
   */
  public String getName() {
    return name;
  }

  // The output omits name and labels the description as descriptionText.
  @Override public String toString() {
    return "Segment{" +
        "descriptionText='" + description + '\'' +
        ", color=" + color +
        ", minValue=" + minValue +
        ", maxValue=" + maxValue +
        '}';
  }
}
