/*
 * Stand-in for the B4A runtime's BA, which no registry serves: the event hub of a class. It keeps
 * the class's "_" methods by lower-case name, raises events by name, parks resumable subs that wait
 * for an event of a sender and resumes them through the main looper.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    /** Set by the app's activity when it is created. */
    public static Context applicationContext;
    public static Activity activity;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final ArrayList<Waiter> waiters = new ArrayList<>();
    private static final HashMap<Integer, IOnActivityResult> pendingResults = new HashMap<>();
    private static int lastRequestCode;

    public final Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public BA processBA;
    private Exception lastException;

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IOnActivityResult {
        void ResultArrived(int resultCode, Intent data);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    private record Waiter(String event, Object sender, BA ba, ResumableSub rsub) {}

    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
    }

    public void loadHtSubs(Class<?> c) {
        htSubs = new HashMap<>();
        for (Method m : c.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Asks the delegator first; a sub that neither it nor htSubs has is no error. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        // allowDuringPause and throwErrorIfMissing are ignored in this stub. The B4A runtime skips
        // an event while the activity is paused unless it is allowed, and throws for a missing sub
        // when asked to.
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (r != SubDelegator.SubNotFound) return r;
            }
            Method m = htSubs == null ? null : htSubs.get(event.toLowerCase(Locale.ROOT));
            if (m == null) return null;
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params);
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    static RuntimeException unchecked(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    public static void waitFor(String event, BA ba, ResumableSub rsub, Object sender) {
        waiters.add(new Waiter(event.toLowerCase(Locale.ROOT), unwrap(sender), ba, rsub));
    }

    /** Raises event for sender to the sub waiting for it; a wrapper stands for the object it wraps. */
    public static void deliver(Object sender, String event, Object... values) {
        Object key = unwrap(sender);
        String name = event.toLowerCase(Locale.ROOT);
        post(0, () -> {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if (w.sender == key && w.event.equals(name)) {
                    it.remove();
                    resume(w.rsub, w.ba, values);
                    return;
                }
            }
        });
    }

    public static void resume(ResumableSub rsub, BA ba, Object[] values) {
        try {
            rsub.resume(ba, values);
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    public static void post(long delay, Runnable r) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    public static void startActivityForResult(IOnActivityResult callback, Intent intent) {
        lastRequestCode = (lastRequestCode + 1) & 0xffff;
        pendingResults.put(lastRequestCode, callback);
        activity.startActivityForResult(intent, lastRequestCode);
    }

    /** Called by the activity with each result it receives. */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult callback = pendingResults.remove(requestCode);
        if (callback != null) callback.ResultArrived(resultCode, data);
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * This stub always returns false, whereas the B4A runtime reports true when the app runs in
     * its debug shell.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i].equals(test)) return i;
        return -1;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static long ObjectToLongNumber(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(String.valueOf(o));
    }

    public static String NumberToString(int n) {
        return String.valueOf(n);
    }

    /** Writes a type's public fields as [name=value, ...]. */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields())
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
        } catch (IllegalAccessException e) {
            throw unchecked(e);
        }
        return sb.append(']').toString();
    }
}
