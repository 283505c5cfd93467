/*
 * Scales this layout's views by first setting a shared scale rate on the layout builder and then
 * passing the anchor map to its scaleAll call.
 */
package akf.mydog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_comp {

    public static void LS_general(BA ba, android.view.View root, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> TargetRectAnchors,
    	int _userscalepercent, int _devicescalepercent, float _scale) throws Exception {
    	// The rate goes through a static setter, so it is class-wide state; it must be set before
    	// scaleAll, which runs next.
    	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(TargetRectAnchors);
    }
}
