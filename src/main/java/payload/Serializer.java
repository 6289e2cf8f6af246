/*
 * Maps one object to another in a single call.
 */
package payload;

public interface Serializer {
	Object apply(Object value);
}
