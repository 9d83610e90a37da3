/*
 * Marker subtype of DispatchedTask that declares no members of its own.
 */
package unnamed;

public
interface DispatchedTaskMarker extends DispatchedTask
{
}
