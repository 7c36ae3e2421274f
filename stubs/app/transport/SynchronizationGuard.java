// Stand-in for the datatransport runtime's SynchronizationGuard; used only as a type.
package app.transport;

public interface SynchronizationGuard {
}
