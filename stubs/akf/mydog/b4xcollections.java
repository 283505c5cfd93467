/* Stand-in for the collections library, which no registry serves: the app names it only as a field type. */
package akf.mydog;

public class b4xcollections {
}
