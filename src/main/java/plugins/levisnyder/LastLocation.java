/*
 * An empty class declaration with no fields or methods.
 */
package plugins.levisnyder;

public class LastLocation {

}
