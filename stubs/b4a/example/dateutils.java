/* Stand-in for the date utilities library, which no registry serves: the app names it only as a field type. */
package b4a.example;

public class dateutils {
}
