// Stand-in for the datatransport runtime's EventStore; used only as a type.
package app.transport;

public interface EventStore {
}
