/*
 * Concrete, empty subclass of ExtensionHost.Stub that adds no members of its own.
 */
package unnamed;

public final class ExtensionStub extends ExtensionHost.Stub {}
