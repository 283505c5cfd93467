/* Stand-in for the B4A runtime's ButtonWrapper, which no registry serves: a button. */
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
