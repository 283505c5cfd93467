package akf.mydog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page "About": the main page registers it; nothing shows it.
 */
public class b4xabout extends B4AClass.ImplB4AClass {
public String  _initialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, null, "akf.mydog.b4xabout");
ba.loadHtSubs(this.getClass());
}
return "";
}
}
