package akf.mydog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Starts the app as a user does and drives it through its views, dialogs and menus. */
final class App {
    static main activity;

    /** The folder the app keeps its files in here (no external storage is mounted). */
    static File dir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** Starts the app, with mydog.ini holding these lines when they are given. */
    static main start(String... ini) throws Exception {
        if (ini.length > 0) Files.write(new File(dir(), "mydog.ini").toPath(), List.of(ini), StandardCharsets.UTF_8);
        activity = Robolectric.setupActivity(main.class);
        idle();
        return activity;
    }

    /** The date that many days before today, as the app writes dates. */
    static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    /** Starts the app with the default settings but for the given "Key=value" lines. */
    static main startWith(String... settings) throws Exception {
        String[] ini = {"#PARAMETER#", "Name=", "Bdate=", "LastOpt=A", "LastYear=0", "LastMon=0", "LastDate=", "LastName=", "ConfEnd=X"};
        for (String s : settings)
            for (int i = 0; i < ini.length; i++) if (ini[i].startsWith(s.substring(0, s.indexOf('=') + 1))) ini[i] = s;
        return start(ini);
    }

    static String ini() throws Exception {
        return Files.readString(new File(dir(), "mydog.ini").toPath());
    }

    static b4xmainpage mainPage() {
        return (b4xmainpage) b4xpages._getpage(null, "MainPage");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the view, as a finger does. */
    static void click(View v) {
        assertTrue("not shown or disabled", v.isShown() && v.isEnabled());
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = v.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the topmost shown view with this text. */
    static void tap(String text) {
        click(find(activity.getWindow().getDecorView(), text));
    }

    /** The topmost shown view with this text. */
    static View find(View v, String text) {
        return find(v, x -> x instanceof TextView && ((TextView) x).getText().toString().equals(text));
    }

    /** The topmost shown view of this type. */
    static View find(View v, Class<?> type) {
        return find(v, type::isInstance);
    }

    private static View find(View v, Predicate<View> wanted) {
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), wanted);
                if (found != null) return found;
            }
        return v.isShown() && wanted.test(v) ? v : null;
    }

    /** The texts of the shown views, topmost last; a disabled one is marked. */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText() + (v.isEnabled() ? "" : " [gesperrt]"));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The message box shown last that is still open. */
    static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) return (AlertDialog) shown.get(i);
        return null;
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Presses the shown message box's button (AlertDialog.BUTTON_*). */
    static void answer(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static Menu menu() {
        return ((ActionMenuView) find(activity.getWindow().getDecorView(), ActionMenuView.class)).getMenu();
    }

    static List<String> menuItems() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < menu().size(); i++) items.add(menu().getItem(i).getTitle().toString());
        return items;
    }

    static void menu(String title) {
        Menu m = menu();
        for (int i = 0; i < m.size(); i++)
            if (m.getItem(i).getTitle().toString().equals(title)) m.performIdentifierAction(m.getItem(i).getItemId(), 0);
        idle();
    }

    /** The action bar's home (up) button. */
    static void home() {
        ViewGroup bar = (ViewGroup) find(activity.getWindow().getDecorView(), android.widget.Toolbar.class);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) click(bar.getChildAt(i));
    }
}
