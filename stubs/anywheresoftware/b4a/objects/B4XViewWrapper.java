/*
 * Stand-in for the B4A cross-platform view library (B4XViewWrapper, XUI), which no registry
 * serves: a view that loads layouts, message boxes that are waited on, bitmaps loaded to a size.
 */
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;

public class B4XViewWrapper extends ViewWrapper<View> {
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        LayoutBuilder.loadLayout((ViewGroup) getObject(), layoutFile, ba);
    }

    /**
     * Only holds the bitmap; B4A's B4XBitmap also offers Width, Height, Resize and Crop, which are
     * absent in this stub.
     */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
    }

    public static class XUI {
        public static final int DialogResponse_Positive = -1;
        public static final int DialogResponse_Negative = -2;
        public static final int DialogResponse_Cancel = -3;
        public final int Color_Transparent = 0;

        /** Returns the object to wait on for msgbox_result. */
        public Object MsgboxAsync(BA ba, CharSequence message, CharSequence title) {
            return Msgbox2Async(ba, message, title, "OK", "", "", null);
        }

        /** A button for each non-empty text; the result is its dialog response, CANCEL when dismissed. */
        public Object Msgbox2Async(BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                                   String negative, CanvasWrapper.BitmapWrapper icon) {
            DialogInterface.OnClickListener answer = (d, which) -> BA.deliver(d, "msgbox_result", which);
            AlertDialog.Builder b = new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message)
                    .setOnCancelListener(d -> BA.deliver(d, "msgbox_result", DialogResponse_Cancel));
            if (!positive.isEmpty()) b.setPositiveButton(positive, answer);
            if (!cancel.isEmpty()) b.setNeutralButton(cancel, answer);
            if (!negative.isEmpty()) b.setNegativeButton(negative, answer);
            if (icon != null && icon.IsInitialized())
                b.setIcon(new BitmapDrawable(BA.activity.getResources(), icon.getObject()));
            return b.show();
        }

        public B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
            Bitmap bmp = Common.LoadBitmap(dir, fileName).getObject();
            if (keepAspectRatio) {
                float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
                width = Math.round(bmp.getWidth() * scale);
                height = Math.round(bmp.getHeight() * scale);
            }
            return AbsObjectWrapper.ConvertToWrapper(new B4XBitmapWrapper(), Bitmap.createScaledBitmap(bmp, width, height, true));
        }
    }
}
