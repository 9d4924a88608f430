/*
 * Declares no methods; implementing it adds no obligations to a class.
 */
package cz.syvarex.space.hustle;

public interface ActivityHost {
}
