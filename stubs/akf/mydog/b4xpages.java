/*
 * Stand-in for the B4XPages library, which no registry serves: pages stacked over the app's one
 * activity, each with its own root panel, title and menu items. A page is created on its first
 * show; the page it covers gets b4xpage_disappear, the page on top b4xpage_appear and
 * b4xpage_menuclick(tag). The back key and the action bar's home close the top page, never the
 * main page.
 */
package akf.mydog;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressWarnings("deprecation")
public class b4xpages {
public static b4xpagesmanager manager;

public static b4xpagesmanager _getmanager(BA _ba) {
return manager;
}
public static String _settitle(BA _ba, Object _page, Object _title) {
manager.page(_page).title = String.valueOf(_title);
manager.refresh();
return "";
}
public static String _addmenuitem(BA _ba, Object _page, String _tag) {
manager.page(_page).menu.add(_tag);
manager.refresh();
return "";
}
public static String _addpage(BA _ba, String _id, Object _page) {
manager.add(_id, (B4AClass) _page);
return "";
}
public static String _showpage(BA _ba, String _id) {
manager.show(_id);
return "";
}
public static Object _getpage(BA _ba, String _id) {
return manager.pages.get(_id.toLowerCase(Locale.ROOT)).page;
}

/** Calls the public methods of an object by name. */
public static class JavaObject {
private final Object target;

JavaObject(Object target) {
this.target = target;
}
public Object RunMethod(String method, Object[] params) throws Exception {
for (Method m : target.getClass().getMethods()) {
boolean fits = m.getName().equals(method) && m.getParameterCount() == params.length;
for (int i = 0; fits && i < params.length; i++)
fits = MethodType.methodType(m.getParameterTypes()[i]).wrap().returnType().isInstance(params[i]);
if (fits) return m.invoke(target, params);
}
throw new NoSuchMethodException(method);
}
}

private static class Page {
final B4AClass page;
B4XViewWrapper root;
String title = "";
final ArrayList<String> menu = new ArrayList<>();

Page(B4AClass page) {
this.page = page;
}
void raise(String event, Object... params) {
page.getBA().raiseEvent2(null, false, event, false, params);
}
}

public static class b4xpagesmanager {
public final JavaObject _actionbar;
private final Activity activity;
private final AbsoluteLayout content;
private final HashMap<String, Page> pages = new HashMap<>();
private final ArrayList<Page> stack = new ArrayList<>();

/** Creates and initializes the main page and shows it once the activity has its size. */
public b4xpagesmanager(Activity activity, BA ba) {
this.activity = activity;
content = new AbsoluteLayout(activity);
activity.setContentView(content);
_actionbar = new JavaObject(activity.getActionBar());
b4xmainpage mainPage = new b4xmainpage();
try {
mainPage._initialize(ba);
} catch (Exception e) {
throw new RuntimeException(e);
}
add("MainPage", mainPage);
content.post(() -> show("MainPage"));
}
void add(String id, B4AClass page) {
pages.put(id.toLowerCase(Locale.ROOT), new Page(page));
}
Page page(Object page) {
for (Page p : pages.values()) if (p.page == page) return p;
throw new IllegalArgumentException("Die Seite ist nicht angemeldet.");
}
private Page top() {
return stack.isEmpty() ? null : stack.get(stack.size() - 1);
}
void refresh() {
if (top() != null) activity.setTitle(top().title);
activity.invalidateOptionsMenu();
}
void show(String id) {
Page p = pages.get(id.toLowerCase(Locale.ROOT)), covered = top();
if (p == covered) return;
if (p.root == null) {
AbsoluteLayout root = new AbsoluteLayout(activity);
content.addView(root, new AbsoluteLayout.LayoutParams(content.getWidth(), content.getHeight(), 0, 0));
p.root = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root);
p.raise("b4xpage_created", p.root);
}
if (covered != null) disappear(covered);
stack.remove(p);
stack.add(p);
appear(p);
}
private void appear(Page p) {
p.root.setVisible(true);
refresh();
p.raise("b4xpage_appear");
}
private void disappear(Page p) {
p.raise("b4xpage_disappear");
p.root.setVisible(false);
}
/** Closes the top page and shows the one below; false on the main page. */
public boolean closeTopPage() {
if (stack.size() < 2) return false;
disappear(stack.remove(stack.size() - 1));
appear(top());
return true;
}
public void createMenu(Menu menu) {
Page p = top();
for (int i = 0; p != null && i < p.menu.size(); i++) menu.add(Menu.NONE, i + 1, i, p.menu.get(i));
}
public boolean menuItemSelected(MenuItem item) {
if (item.getItemId() == android.R.id.home) {
closeTopPage();
return true;
}
Page p = top();
if (p == null || item.getItemId() < 1 || item.getItemId() > p.menu.size()) return false;
p.raise("b4xpage_menuclick", p.menu.get(item.getItemId() - 1));
return true;
}
}
}
