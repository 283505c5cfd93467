/*
 * Stand-in for the B4A runtime's Common keywords, which no registry serves: the language's
 * built-in subs (message boxes, files, dates, waiting, starting activities) as the app calls them.
 */
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Common {
    public static final String CRLF = "\n";
    public static final boolean True = true;
    public static final boolean False = false;
    public static final anywheresoftware.b4a.keywords.DateTime DateTime = new anywheresoftware.b4a.keywords.DateTime();
    public static final File File = new File();

    public static class DialogResponse {
        public static final int POSITIVE = -1;
        public static final int NEGATIVE = -2;
        public static final int CANCEL = -3;
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static double Logarithm(double number, double base) {
        return Math.log(number) / Math.log(base);
    }

    /** Writes a '.' decimal point and no grouping. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(maximumFractions);
        return f.format(number);
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    /** Parks rsub until event is raised for sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.waitFor(event, ba, rsub, sender);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.deliver(rsub, "complete", value);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.post(milliseconds, () -> BA.resume(rsub, ba, null));
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // Shows the dialog and returns at once, unlike B4A, where Msgbox is modal and the sub
        // waits until the user closes it.
        new AlertDialog.Builder(BA.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static Exception LastException(BA ba) {
        return (ba.processBA == null ? ba : ba.processBA).getLastException();
    }

    public static void StartActivity(BA ba, Object intent) {
        // Only an Intent works here, and other values fail the cast; B4A's StartActivity also
        // takes an activity module or its name.
        BA.activity.startActivity((Intent) intent);
    }

    /** Ends the app by finishing its activity. */
    public static void ExitApplication() {
        // Only the current activity finishes, so the process keeps running; B4A's ExitApplication
        // ends the whole process.
        BA.activity.finish();
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }
}
