// Stand-in for the datatransport runtime's event store (the fragment calls it FykfzF_2); used only as a type.
package app.transport;

public interface FykfzF_2 {
}
