/*
 * Adjusts the main page layout by setting the layout builder's static scale rate and then scaling
 * every anchor-map view through one scaleAll call.
 */
package akf.mydog.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_mainpage {

    public static void LS_general(BA ba, android.view.View root, LayoutValues LV, Map Props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> TargetRectAnchors,
    	int _userscalepercent, int _devicescalepercent, float _scale) throws Exception {
    	// Setting the rate first means the following scaleAll uses this rate rather than one left
    	// by another layout's script.
    	anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    	anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(TargetRectAnchors);
    }
}
