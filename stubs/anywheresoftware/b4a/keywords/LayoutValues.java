/* Stand-in for the B4A runtime's LayoutValues, which no registry serves: the layout scripts take it and read nothing of it. */
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
