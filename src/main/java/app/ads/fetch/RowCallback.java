/*
 * Empty interface with no methods, so it declares nothing to implement.
 */
package app.ads.fetch;

public interface RowCallback {
}
