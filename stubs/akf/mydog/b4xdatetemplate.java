/*
 * Stand-in for the B4XDateTemplate library, which no registry serves: a month calendar in a
 * b4xdialog. The arrows step the month and the year; tapping a day sets the date and closes the
 * dialog with -1.
 */
package akf.mydog;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class b4xdatetemplate implements b4xdialog.template {
public int _daysinweekcolor = 0xff000000;
public int _daysinmonthcolor = 0xff000000;
public int _selectedcolor = 0xff39d7ce;
public int _highlightedcolor = 0xffdddddd;
public LabelWrapper _lblmonth = new LabelWrapper();
public LabelWrapper _lblyear = new LabelWrapper();
public ButtonWrapper _btnmonthleft = new ButtonWrapper();
public ButtonWrapper _btnmonthright = new ButtonWrapper();
public ButtonWrapper _btnyearleft = new ButtonWrapper();
public ButtonWrapper _btnyearright = new ButtonWrapper();
/** the month shown */
private final Calendar month = Calendar.getInstance();
private final TextView[] days = new TextView[42];
private final TextView[] weekDays = new TextView[7];
private final B4XViewWrapper base = new B4XViewWrapper();
private long date;
private b4xdialog dialog;

public String _initialize(BA _ba) {
LinearLayout panel = new LinearLayout(BA.activity);
panel.setOrientation(LinearLayout.VERTICAL);
LinearLayout header = row(panel);
header.addView(arrow(_btnmonthleft, "<", Calendar.MONTH, -1));
header.addView(cell(_lblmonth, 90));
header.addView(arrow(_btnmonthright, ">", Calendar.MONTH, 1));
header.addView(arrow(_btnyearleft, "<", Calendar.YEAR, -1));
header.addView(cell(_lblyear, 60));
header.addView(arrow(_btnyearright, ">", Calendar.YEAR, 1));
LinearLayout names = row(panel);
String[] weekDayNames = {"Mo", "Di", "Mi", "Do", "Fr", "Sa", "So"};
for (int i = 0; i < 7; i++) {
weekDays[i] = cell(new LabelWrapper(), 40);
weekDays[i].setText(weekDayNames[i]);
names.addView(weekDays[i]);
}
for (int i = 0; i < days.length; i++) {
days[i] = cell(new LabelWrapper(), 40);
days[i].setOnClickListener(v -> pick((Integer) v.getTag()));
(i % 7 == 0 ? row(panel) : (LinearLayout) days[i - 1].getParent()).addView(days[i]);
}
AbsObjectWrapper.ConvertToWrapper(base, panel);
return "";
}
private static LinearLayout row(LinearLayout panel) {
LinearLayout r = new LinearLayout(panel.getContext());
r.setGravity(Gravity.CENTER);
panel.addView(r);
return r;
}
private TextView cell(LabelWrapper label, int widthDip) {
TextView t = new TextView(BA.activity);
t.setGravity(Gravity.CENTER);
t.setLayoutParams(new LinearLayout.LayoutParams(Common.DipToCurrent(widthDip), Common.DipToCurrent(36)));
label.setObject(t);
return t;
}
private Button arrow(ButtonWrapper button, String text, int field, int step) {
Button b = new Button(BA.activity);
b.setText(text);
b.setLayoutParams(new LinearLayout.LayoutParams(Common.DipToCurrent(40), Common.DipToCurrent(40)));
b.setOnClickListener(v -> {
month.add(field, step);
draw();
});
button.setObject(b);
return b;
}
public void _setdate(long _ticks) {
date = _ticks;
month.setTimeInMillis(_ticks);
draw();
}
public long _getdate() {
return date;
}
private void pick(Integer day) {
if (day == null) return;
month.set(Calendar.DAY_OF_MONTH, day);
date = month.getTimeInMillis();
dialog._close(Common.DialogResponse.POSITIVE);
}
/** Fills the calendar with the shown month, weeks from Monday; the set date and today stand out. */
private void draw() {
_lblmonth.setText(new SimpleDateFormat("MMMM", Locale.GERMAN).format(month.getTime()));
_lblyear.setText(String.valueOf(month.get(Calendar.YEAR)));
for (TextView t : weekDays) t.setTextColor(_daysinweekcolor);
Calendar first = (Calendar) month.clone(), set = Calendar.getInstance(), today = Calendar.getInstance();
first.set(Calendar.DAY_OF_MONTH, 1);
set.setTimeInMillis(date);
int offset = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
for (int i = 0; i < days.length; i++) {
int day = i - offset + 1;
boolean inMonth = day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH);
first.set(Calendar.DAY_OF_MONTH, inMonth ? day : 1);
days[i].setTag(inMonth ? day : null);
days[i].setText(inMonth ? String.valueOf(day) : "");
days[i].setTextColor(_daysinmonthcolor);
days[i].setBackgroundColor(!inMonth ? 0 : sameDay(first, set) ? _selectedcolor : sameDay(first, today) ? _highlightedcolor : 0);
}
}
private static boolean sameDay(Calendar a, Calendar b) {
return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
}
public B4XViewWrapper _getpanel(b4xdialog _dialog) {
return base;
}
public void _show(b4xdialog _dialog) {
dialog = _dialog;
_setdate(date);
}
}
