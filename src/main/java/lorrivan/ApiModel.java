/*
 * An empty subclass that adds nothing to what BaseModel provides.
 */
package lorrivan;

public class ApiModel extends BaseModel {
}
