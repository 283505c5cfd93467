/*
 * Stand-in for the B4XDialog library, which no registry serves: shows a template over a parent
 * panel, with a title bar and a button for each non-empty text. The object that _showtemplate
 * returns completes with the button's response: -1 yes, -2 no, -3 cancel.
 */
package akf.mydog;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

@SuppressWarnings("deprecation")
public class b4xdialog {
/** What the dialog shows: its panel, told when it is shown and how it was closed. */
public interface template {
B4XViewWrapper _getpanel(b4xdialog dialog);
void _show(b4xdialog dialog);
default void _dialogclosed(int result) {
}
}

public Object _title = "";
public int _titlebarcolor = 0xff3f51b5;
public int _titlebarheight = 0;
public int _backgroundcolor = 0xffffffff;
public int _buttonscolor = 0xffffffff;
public int _buttonstextcolor = 0xff3f51b5;
public int _bordercolor = 0xff9e9e9e;
private ViewGroup parent;
private FrameLayout overlay;
private template shown;
private Object result;

public String _initialize(BA _ba, B4XViewWrapper _parent) {
parent = (ViewGroup) _parent.getObject();
_titlebarheight = Common.DipToCurrent(40);
return "";
}
/** Returns the object to wait on for complete(response). */
public Object _showtemplate(Object _template, Object _yes, Object _no, Object _cancel) {
shown = (template) _template;
result = new Object();
overlay = new FrameLayout(parent.getContext());
overlay.setBackgroundColor(0x80000000);
overlay.setClickable(true);
LinearLayout box = new LinearLayout(parent.getContext());
box.setOrientation(LinearLayout.VERTICAL);
GradientDrawable frame = new GradientDrawable();
frame.setColor(_backgroundcolor);
frame.setStroke(Common.DipToCurrent(1), _bordercolor);
box.setBackground(frame);
TextView title = new TextView(parent.getContext());
title.setText(BA.ObjectToCharSequence(_title));
title.setTextColor(Color.WHITE);
title.setBackgroundColor(_titlebarcolor);
title.setGravity(Gravity.CENTER);
box.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, _titlebarheight));
View panel = shown._getpanel(this).getObject();
if (panel.getParent() != null) ((ViewGroup) panel.getParent()).removeView(panel);
box.addView(panel);
LinearLayout buttons = new LinearLayout(parent.getContext());
buttons.setGravity(Gravity.END);
Object[][] answers = {{_cancel, Common.DialogResponse.CANCEL}, {_no, Common.DialogResponse.NEGATIVE}, {_yes, Common.DialogResponse.POSITIVE}};
for (Object[] a : answers) {
if (String.valueOf(a[0]).isEmpty()) continue;
Button b = new Button(parent.getContext());
b.setText(String.valueOf(a[0]));
b.setTextColor(_buttonstextcolor);
b.setBackgroundColor(_buttonscolor);
b.setOnClickListener(v -> _close((Integer) a[1]));
buttons.addView(b);
}
box.addView(buttons);
overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
parent.addView(overlay, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0, 0));
shown._show(this);
return result;
}
/** Closes the dialog with the given response. */
public void _close(int _response) {
parent.removeView(overlay);
shown._dialogclosed(_response);
BA.deliver(result, "complete", _response);
}
}
