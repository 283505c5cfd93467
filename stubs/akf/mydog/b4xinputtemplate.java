/*
 * Stand-in for the B4XInputTemplate library, which no registry serves: a title and a text field
 * in a b4xdialog. _text fills the field when it is shown and holds the entry after Ok.
 */
package akf.mydog;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinputtemplate implements b4xdialog.template {
public LabelWrapper _lbltitle = new LabelWrapper();
public EditTextWrapper _textfield = new EditTextWrapper();
public String _text = "";
private final B4XViewWrapper base = new B4XViewWrapper();

public String _initialize(BA _ba) {
LinearLayout panel = new LinearLayout(BA.activity);
panel.setOrientation(LinearLayout.VERTICAL);
int pad = Common.DipToCurrent(10);
panel.setPadding(pad, pad, pad, pad);
_lbltitle.setObject(new TextView(BA.activity));
_textfield.setObject(new EditText(BA.activity));
_textfield.getObject().setSingleLine();
panel.addView(_lbltitle.getObject());
panel.addView(_textfield.getObject(), new LinearLayout.LayoutParams(Common.DipToCurrent(260), LinearLayout.LayoutParams.WRAP_CONTENT));
AbsObjectWrapper.ConvertToWrapper(base, panel);
return "";
}
public B4XViewWrapper _getpanel(b4xdialog _dialog) {
return base;
}
public void _show(b4xdialog _dialog) {
_textfield.setText(_text);
}
public void _dialogclosed(int _result) {
if (_result == Common.DialogResponse.POSITIVE) _text = _textfield.getText();
}
}
