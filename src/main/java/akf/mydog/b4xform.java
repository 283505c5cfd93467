/*
 * Page showing the calculation formula: _initialize builds the page's BA once, and when the page
 * manager calls _b4xpage_created the page keeps the given root, loads the formel layout into it
 * and sets the title.
 */
package akf.mydog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Page "Form": shows the formula that subs computes the human age with.
 */
public class b4xform extends B4AClass.ImplB4AClass {
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public akf.mydog.b4xpages _b4xpages = null;
public String  _initialize(BA _ba) throws Exception{
if (ba == null) {
ba = new BA(_ba, this, null, "akf.mydog.b4xform");
ba.loadHtSubs(this.getClass());
}
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("formel",ba);
_b4xpages._settitle(ba,this,"Berechnungsformel");
return "";
}
}
