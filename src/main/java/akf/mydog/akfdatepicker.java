/*
 * Shows a date-picking dialog built from a b4xdialog and a b4xdatetemplate, and hands back the
 * picked date as a dd.MM.yyyy string. _initialize must run first: it initializes the BA, sets the
 * date format, seeds the template's date, keeps that date as the fallback text, prepares the
 * dialog on the given panel and applies the colour theme. _show then waits on _callmydia, whose
 * resumable state machine reopens the dialog until it has a result, and passes that string on to
 * its own waiter. The dialog, the template and the start date are fields that all of these steps
 * share.
 */
package akf.mydog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CSBuilder;

public class akfdatepicker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache mapping sub names to methods; it is filled from this class by the first
     * instance and reused by every later one.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so a repeated call keeps the existing one and
        // only resets the fields.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "akf.mydog.akfdatepicker");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection, otherwise it is raised as the
        // class_globals event; either way the fields are reset.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", akf.mydog.akfdatepicker.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public akf.mydog.b4xdatetemplate _datetemplate = null;
    public akf.mydog.b4xdialog _dialog = null;
    /**
     * Dialog height passed to _initialize; _setlighttheme uses it as the title bar height.
     */
    public int _gv_height = 0;
    /**
     * Start date as formatted text; the dialog returns it when cancelled.
     */
    public String _gv_startdate = "";
    public b4a.example.dateutils _dateutils = null;
    public akf.mydog.main _main = null;
    public akf.mydog.akffiles _akffiles = null;
    public akf.mydog.akfstrings _akfstrings = null;
    public akf.mydog.subs _subs = null;
    public akf.mydog.b4xpages _b4xpages = null;
    public akf.mydog.b4xcollections _b4xcollections = null;
    public akf.mydog.xuiviewsutils _xuiviewsutils = null;
/**
 * Runs the loop at once up to its first wait; the wrapper lets the caller Wait For completion and
 * receive the date string.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _callmydia() throws Exception{
ResumableSub_CallMyDia rsub = new ResumableSub_CallMyDia(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CallMyDia extends BA.ResumableSub {
public ResumableSub_CallMyDia(akf.mydog.akfdatepicker parent) {
this.parent = parent;
}
akf.mydog.akfdatepicker parent;
boolean _lv_loop;
String _lv_res;
int _result;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of the sub; a return suspends it, and the next resume continues at the
    // stored state.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = 1;
_lv_res = "";
_lv_loop = true;
break;

case 1:
// keep showing the dialog until a date is chosen or the dialog is cancelled
this.state = 12;
if (_lv_loop) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// State 4 is set and then replaced by 13, so the resume after the dialog closes first reads the
// response in case 13.
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._datetemplate,"","Heute","Abbrechen"));
this.state = 13;
return;
case 13:
this.state = 4;
// The dialog's response code arrives as the first element of the result array.
_result = (Integer) result[0];
break;

case 4:
// Cancel keeps the start date; Negative ("Heute") jumps to today and shows it again; any other result takes the chosen date
this.state = 11;
if (_result == anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Cancel) {
this.state = 6;
} else if (_result == anywheresoftware.b4a.objects.B4XViewWrapper.XUI.DialogResponse_Negative) {
this.state = 8;
} else {
this.state = 10;
}
break;

case 6:
this.state = 11;
_lv_res = parent._gv_startdate;
_lv_loop = false;
break;

case 8:
this.state = 11;
// Only moves the template to the current time; _lv_loop stays true, so case 1 shows the dialog
// again.
parent._datetemplate._setdate(parent.__c.DateTime.getNow());
break;

case 10:
this.state = 11;
// Formatted with the dd.MM.yyyy pattern set in _initialize.
_lv_res = parent.__c.DateTime.Date(parent._datetemplate._getdate());
_lv_loop = false;
break;

case 11:
this.state = 1;
break;

case 12:
this.state = -1;
// Hands _lv_res to whoever waits on this sub; with state -1 any later resume returns null.
parent.__c.ReturnFromResumableSub(this,_lv_res);
return;

            }
        }
    }
}
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_datetemplate = new akf.mydog.b4xdatetemplate();
_dialog = new akf.mydog.b4xdialog();
_gv_height = 0;
_gv_startdate = "";
return "";
}
public void  _complete(int _result) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _mypanel,int _dialogheight,String _dialogtitle,int _titelgroesse,Object _datum) throws Exception{
innerInitialize(_ba);
// Sets the shared DateTime format, so every later Date and DateParse call uses dd.MM.yyyy,
// including the parse of a String start date just below.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
// The template is initialized before its date is set and before _setlighttheme reaches its labels
// and buttons.
_datetemplate._initialize(ba);
// the start date may be given as ticks, as a date string or not at all
if (_datum instanceof Long) { 
_datetemplate._setdate(BA.ObjectToLongNumber(_datum));
 }else if(_datum instanceof String) { 
_datetemplate._setdate(anywheresoftware.b4a.keywords.Common.DateTime.DateParse(BA.ObjectToString(_datum)));
 }else {
_datetemplate._setdate(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 };
// Formats the date the template now holds, so the fallback text is always in dd.MM.yyyy form
// whatever the input type.
_gv_startdate = anywheresoftware.b4a.keywords.Common.DateTime.Date(_datetemplate._getdate());
_dialog._initialize(ba,_mypanel);
CSBuilder _cs = new CSBuilder();
// Title text sized by _titelgroesse; PopAll closes the Size span opened before the append.
_dialog._title = _cs.Initialize().Size(_titelgroesse).Append(BA.ObjectToCharSequence(_dialogtitle)).PopAll().getObject();
_gv_height = _dialogheight;
// Runs last because it reads _gv_height and the template's views.
_setlighttheme();
return "";
}
public String  _setlighttheme() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
Object[] _vw = null;
int _idx = 0;
_dialog._titlebarcolor = 0xffff7505;
_dialog._titlebarheight = _gv_height;
_dialog._backgroundcolor = 0xffffffff;
_dialog._buttonscolor = 0xffffffff;
// Copies the title bar colour, so it has to stay after that assignment.
_dialog._buttonstextcolor = _dialog._titlebarcolor;
_dialog._bordercolor = _xui.Color_Transparent;
_datetemplate._daysinweekcolor = 0xff5b5b5b;
_datetemplate._selectedcolor = 0xff39d7ce;
_datetemplate._highlightedcolor = 0xff00ceff;
_datetemplate._daysinmonthcolor = 0xff5b5b5b;
_datetemplate._lblmonth.setTextColor(0xff5b5b5b);
_datetemplate._lblyear.setTextColor(0xff5b5b5b);
_datetemplate._selectedcolor = 0xffffa761;
// transparent background for the month and year arrow buttons
_vw = new Object[]{_datetemplate._btnmonthleft.getObject(),_datetemplate._btnmonthright.getObject(),_datetemplate._btnyearleft.getObject(),_datetemplate._btnyearright.getObject()};
// Each of the four arrow buttons is wrapped as a B4XView so its colour can be set.
for (_idx = 0; _idx < _vw.length; _idx++){
_b = AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), _vw[_idx]);
_b.setColor(_xui.Color_Transparent);
 }
return "";
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _show() throws Exception{
ResumableSub_Show rsub = new ResumableSub_Show(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No subs are dispatched here: the sender is stored and SubNotFound is returned for every name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_Show extends BA.ResumableSub {
public ResumableSub_Show(akf.mydog.akfdatepicker parent) {
this.parent = parent;
}
akf.mydog.akfdatepicker parent;
String _pev_date;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
// Suspends until _callmydia completes with its date string.
parent.__c.WaitFor("complete", ba, this, parent._callmydia());
this.state = 1;
return;
case 1:
this.state = -1;
// The string from _callmydia is passed on unchanged.
_pev_date = (String) result[0];
parent.__c.ReturnFromResumableSub(this,_pev_date);
return;

            }
        }
    }
}
}
