/*
 * Runs the general designer step for this layout: sets the layout builder's scale rate, then
 * scales the views collected in the supplied anchor map.
 */
package akf.mydog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_formel {

    public static void LS_general(BA ba, android.view.View root, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> TargetRectAnchors,
    	int _userscalepercent, int _devicescalepercent, float _scale) throws Exception {
    	// Of the parameters, only the anchor map is passed on; ordering matters because the
    	// scaling call relies on the rate set here.
    	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(TargetRectAnchors);
    }
}
