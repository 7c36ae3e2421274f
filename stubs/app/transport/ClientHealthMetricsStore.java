// Stand-in for the datatransport runtime's client health metrics store (the fragment calls it kFyynxy_2); used only as a type.
package app.transport;

public interface kFyynxy_2 {
}
