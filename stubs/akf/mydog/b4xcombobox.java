/*
 * Stand-in for the B4XComboBox library, which no registry serves: a drop-down list built on the
 * layout's placeholder Spinner. A pick by the user raises <name>_selectedindexchanged(index).
 */
package akf.mydog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.collections.List;

public class b4xcombobox implements LayoutBuilder.DesignerCustomView {
public Spinner _cmbbox;
/** the index last set or raised, so that only a new pick raises the event */
private int index = -1;

public void _designercreateview(BA _ba, String _eventname, View _base) {
_cmbbox = (Spinner) _base;
_cmbbox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
if (position == index) return;
index = position;
_ba.raiseEvent(b4xcombobox.this, _eventname + "_selectedindexchanged", position);
}
@Override
public void onNothingSelected(AdapterView<?> parent) {
}
});
}
public String _setitems(List _items) {
ArrayAdapter<Object> adapter = new ArrayAdapter<>(_cmbbox.getContext(), android.R.layout.simple_spinner_item, _items.getObject());
adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
index = _items.getSize() > 0 ? 0 : -1;
_cmbbox.setAdapter(adapter);
return "";
}
public String _setselectedindex(int _index) {
index = _index;
_cmbbox.setSelection(_index);
return "";
}
public Object _getselecteditem() {
return _cmbbox.getSelectedItem();
}
}
