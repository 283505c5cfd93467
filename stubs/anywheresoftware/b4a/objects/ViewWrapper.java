/*
 * Stand-in for the B4A runtime's ViewWrapper, which no registry serves: a view placed absolutely
 * in its panel; the setters move and size it, the getters read the same values back.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    private void place(AbsoluteLayout.LayoutParams lp) {
        getObject().setLayoutParams(lp);
    }

    public int getLeft() {
        return place().x;
    }

    public void setLeft(int left) {
        AbsoluteLayout.LayoutParams lp = place();
        lp.x = left;
        place(lp);
    }

    public int getTop() {
        return place().y;
    }

    public void setTop(int top) {
        AbsoluteLayout.LayoutParams lp = place();
        lp.y = top;
        place(lp);
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.width = width;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    /**
     * Drops the result; B4A's RequestFocus returns whether the view took the focus.
     */
    public void RequestFocus() {
        getObject().requestFocus();
    }
}
