/* Stand-in for the B4A runtime's LabelWrapper, which no registry serves: a label. */
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
