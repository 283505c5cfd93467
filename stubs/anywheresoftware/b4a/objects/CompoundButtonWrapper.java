/* Stand-in for the B4A runtime's CompoundButtonWrapper, which no registry serves: buttons with a checked state. */
package anywheresoftware.b4a.objects;

import android.widget.RadioButton;

public class CompoundButtonWrapper {
    public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }
    }
}
