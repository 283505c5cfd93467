/* Stand-in for the XUI views utilities, which no registry serves: the app names it only as a field type. */
package akf.mydog;

public class xuiviewsutils {
}
