/*
 * Has one constant, so a priority is either DEFAULT or null.
 */
package payload;

public enum Urgency {
	DEFAULT
}
