/*
 * Stand-in for the B4A runtime's LayoutBuilder, which no registry serves. loadLayout fills a panel
 * from res/layout/<name>.xml (absolute layouts, the root's size is the design size), binds each
 * view whose id names a field of the class to that field and raises its events on the class's BA,
 * then runs the layout's script, whose scaleAll scales the views to the page.
 */
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
    private static double scaleRate;
    /** page size / design size - 1, for the layout being loaded */
    private static double sizeDelta;

    public static class ViewWrapperAndAnchor {
        public final View view;

        public ViewWrapperAndAnchor(View view) {
            this.view = view;
        }
    }

    /** A class that a layout builds on a placeholder view (a custom view). */
    public interface DesignerCustomView {
        void _designercreateview(BA ba, String eventName, View base) throws Exception;
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales position, size and text size of each view by 1 + rate * (page size / design size - 1). */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        float scale = (float) (1 + scaleRate * sizeDelta);
        for (ViewWrapperAndAnchor v : views.values()) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.view.getLayoutParams();
            lp.x = Math.round(lp.x * scale);
            lp.y = Math.round(lp.y * scale);
            lp.width = Math.round(lp.width * scale);
            lp.height = Math.round(lp.height * scale);
            v.view.setLayoutParams(lp);
            if (v.view instanceof TextView) {
                TextView t = (TextView) v.view;
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, t.getTextSize() * scale);
            }
        }
    }

    public static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
        Resources res = parent.getResources();
        String layout = name.toLowerCase(Locale.ROOT);
        ViewGroup design = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(res.getIdentifier(layout, "layout", parent.getContext().getPackageName()), parent, false);
        ViewGroup.LayoutParams size = design.getLayoutParams();
        sizeDelta = (double) (parent.getLayoutParams().width + parent.getLayoutParams().height) / (size.width + size.height) - 1;
        Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        while (design.getChildCount() > 0) {
            View v = design.getChildAt(0);
            design.removeViewAt(0);
            parent.addView(v);
            bind(v, ba, res, views);
        }
        String pkg = ba.className.substring(0, ba.className.lastIndexOf('.'));
        Class.forName(pkg + ".designerscripts.LS_" + layout)
                .getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, new LayoutValues(), new HashMap<>(), views, 100, 100, res.getDisplayMetrics().density);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, Resources res, Map<String, ViewWrapperAndAnchor> views) throws Exception {
        if (v.getId() != View.NO_ID) {
            String name = res.getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT);
            views.put(name, new ViewWrapperAndAnchor(v));
            Object field = null;
            try {
                field = ba.eventsTarget.getClass().getField("_" + name).get(ba.eventsTarget);
            } catch (NoSuchFieldException e) {
                // a view that the class does not keep still raises its events
            }
            if (field instanceof DesignerCustomView) {
                ((DesignerCustomView) field)._designercreateview(ba, name, v);
            } else {
                if (field instanceof AbsObjectWrapper) ((AbsObjectWrapper) field).setObject(v);
                listen(v, ba, name);
            }
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) bind(((ViewGroup) v).getChildAt(i), ba, res, views);
    }

    private static void listen(View v, BA ba, String name) {
        if (ba.htSubs.containsKey(name + "_click")) v.setOnClickListener(x -> ba.raiseEvent(v, name + "_click"));
        if (v instanceof EditText)
            v.setOnFocusChangeListener((x, hasFocus) -> ba.raiseEvent(v, name + "_focuschanged", hasFocus));
        else if (v instanceof CompoundButton)
            ((CompoundButton) v).setOnCheckedChangeListener((x, checked) -> {
                // radio buttons of one panel exclude each other
                ViewGroup p = (ViewGroup) v.getParent();
                for (int i = 0; checked && v instanceof RadioButton && i < p.getChildCount(); i++)
                    if (p.getChildAt(i) != v && p.getChildAt(i) instanceof RadioButton) ((RadioButton) p.getChildAt(i)).setChecked(false);
                ba.raiseEvent(v, name + "_checkedchange", checked);
            });
    }
}
