/*
 * Runs the app's main page. On creation it loads the layout, registers three menu items and three
 * more pages, prepares the storage folder and the parameter file, and reads the saved values into
 * fields of _main. It then shows either an info panel, when no dog name is stored, or a summary
 * panel with the stored name, birth date, computed age text and photo. The add and edit buttons
 * swap the function panel for an entry panel; its OK handler checks the inputs, copies them to
 * _main, rewrites the parameter file and rebuilds the summary. Handlers that wait for a dialog,
 * the picker, the content chooser or a Sleep are small state-machine classes. Each one's resume
 * method runs until a WaitFor or Sleep, returns, and is called again with the result to continue
 * from its stored state.
 */
package akf.mydog;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The page object receives named event calls through the SubDelegator interface. _initialize must
 * run before any handler, because the handlers use ba and the wrapper objects created in
 * _class_globals.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Map from sub names to methods, shared by all instances. The first instance fills it, and
	 * each later BA is built with the cached map.
	 */
	private static HashMap<String, Method> htSubs;
	 
	/**
	 * Creates this instance's BA only when none exists yet. It then runs the class-globals
	 * routine, by reflection in shell mode and otherwise as a raised event, so every field gets
	 * its starting value before any page event arrives.
	 */
	private void innerInitialize (BA _ba) throws Exception {
		if (ba == null) {
			this.ba = new BA(_ba, this, htSubs, "akf.mydog.b4xmainpage");
			if (htSubs == null) {
				// The class is scanned for its subs only while the shared map is still null, so
				// later instances skip the scan.
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", akf.mydog.b4xmainpage.class).invoke(this, new Object[] {null});
		} else {
			ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public adr.stringfunctions.stringfunctions _sf = null;
public akf.mydog.akfdatepicker _dp = null;
/**
 * Copies of the name and birth date, filled by _editcmd_click from _main. The OK handler saves
 * from the text views, not from these fields.
 */
public String _gv_dogname = "";
public String _gv_bdate = "";
/**
 * Holds 1 or 2; _set_infopanel flips it on each call while no name is stored, to pick which of the
 * two hint text and picture pairs is shown. _initialization sets it to 1 before the first call.
 */
public int _gv_info = 0;
public akf.mydog.b4xcomp _comp = null;
public akf.mydog.b4xform _form = null;
public akf.mydog.b4xabout _about = null;
public anywheresoftware.b4a.objects.PanelWrapper _functpnl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addcmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _editcmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _formelcmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _sharecmd = null;
public anywheresoftware.b4a.objects.PanelWrapper _dogpnl = null;
public anywheresoftware.b4a.objects.EditTextWrapper _nametxt = null;
public anywheresoftware.b4a.objects.LabelWrapper _datelbl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _datecmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelcmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okcmd = null;
public anywheresoftware.b4a.objects.PanelWrapper _showpnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _namelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _bdatelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _hintlbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _equallbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _alterlbl = null;
public anywheresoftware.b4a.objects.PanelWrapper _picpnl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _piciv = null;
public anywheresoftware.b4a.objects.PanelWrapper _infopnl = null;
public anywheresoftware.b4a.objects.LabelWrapper _tx1lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p1img = null;
public anywheresoftware.b4a.objects.LabelWrapper _tx2lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _p2img = null;
public anywheresoftware.b4a.objects.ButtonWrapper _switchcmd = null;
public anywheresoftware.b4a.objects.ButtonWrapper _endcmd = null;
public b4a.example.dateutils _dateutils = null;
public akf.mydog.main _main = null;
public akf.mydog.akffiles _akffiles = null;
public akf.mydog.akfstrings _akfstrings = null;
public akf.mydog.subs _subs = null;
public akf.mydog.b4xpages _b4xpages = null;
public akf.mydog.b4xcollections _b4xcollections = null;
public akf.mydog.xuiviewsutils _xuiviewsutils = null;
/**
 * Does nothing while the info panel is visible. Otherwise it hides the function panel, shows the
 * entry panel and puts the cursor in the name field.
 */
public String  _addcmd_click() throws Exception{
if (_infopnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
_nametxt.RequestFocus();
_functpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dogpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The first resume runs only up to the Sleep and returns, so the action bar changes are made on a
 * later pass of the message loop, after this event has finished.
 */
public void  _b4xpage_appear() throws Exception{
ResumableSub_B4XPage_Appear rsub = new ResumableSub_B4XPage_Appear(this);
rsub.resume(ba, null);
}
/**
 * State 0 sleeps for 0 ms and records state 1. When Sleep resumes it, state 1 turns on the
 * home-as-up button and sets the app icon as its indicator. It then breaks out of the switch with
 * state -1, which returns on the next loop pass.
 */
public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
public ResumableSub_B4XPage_Appear(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,0);
this.state = 1;
return;
case 1:
this.state = -1;
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setDisplayHomeAsUpEnabled",new Object[]{anywheresoftware.b4a.keywords.Common.True});
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
// The icon is read from the assets at 32 by 32 dip with the keep-ratio flag off. It is wrapped in
// a BitmapDrawable because setHomeAsUpIndicator is called by reflection with a drawable argument.
_bd.Initialize(parent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"appicon.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.False).getObject());
parent._b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{_bd.getObject()});
if (true) break;
}
}
}
}
/**
 * LoadLayout must come before _initialization, since that method and the layout routines it calls
 * work on the views the layout provides.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("MainPage",ba);
_b4xpages._settitle(ba,this,"MyDog");
// These three titles are also the tags that the menu-click state machine compares, so renaming one
// here needs the same change there.
_b4xpages._addmenuitem(ba,this,"Hundefoto hochladen");
_b4xpages._addmenuitem(ba,this,"Berechnungsformel");
_b4xpages._addmenuitem(ba,this,"App beenden");
// Each page is initialized before it is registered. The ids "Comp", "Form" and "About" are the
// ones later passed to _showpage.
_comp._initialize(ba);
_b4xpages._addpage(ba,"Comp",_comp);
_form._initialize(ba);
_b4xpages._addpage(ba,"Form",_form);
_about._initialize(ba);
_b4xpages._addpage(ba,"About",_about);
// Runs last, when the layout, menu and pages are all in place.
_initialization();
return "";
}
public String  _b4xpage_disappear() throws Exception{
// Passes 0 to setHomeAsUpIndicator in place of the drawable that the appear handler set.
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{0});
return "";
}
/**
 * The tag received here is the menu item's title as added in _b4xpage_created.
 */
public void  _b4xpage_menuclick(String _tag) throws Exception{
ResumableSub_B4XPage_MenuClick rsub = new ResumableSub_B4XPage_MenuClick(this,_tag);
rsub.resume(ba, null);
}
/**
 * Dispatches a menu choice. The formula item opens the "Form" page, the photo item starts the file
 * dialog, and the exit item may wait for a confirmation dialog before leaving the app.
 */
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
public ResumableSub_B4XPage_MenuClick(akf.mydog.b4xmainpage parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
akf.mydog.b4xmainpage parent;
String _tag;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _icon = null;
Object _mb = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 18;
// switchObjectToInt gives the index of the matching string in its own order: "Berechnungsformel"
// is 0, "Hundefoto hochladen" is 1 and "App beenden" is 2. A tag matching none of them leaves
// state 18, which ends the sub without action.
switch (BA.switchObjectToInt(_tag,"Berechnungsformel","Hundefoto hochladen","App beenden")) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 18;
parent._b4xpages._showpage(ba,"Form");
 if (true) break;

case 5:
this.state = 18;
parent._image_load();
 if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 17;
// The confirmation flag comes from the ConfEnd key of the parameter file. When it is set, a Yes/No
// dialog is shown first; when it is clear, state 16 exits at once.
if (parent._main._gv_conf_end==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 10;
}else {
this.state = 16;
}if (true) break;

case 10:
this.state = 11;
_icon = parent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.True);
_mb = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Die App wirklich schon beenden ?"),BA.ObjectToCharSequence("Bestätigung"),"Ja","","Nein",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _icon.getObject()));
// resume returns here. The dialog's answer arrives later as result[0] when the machine is resumed
// in state 19.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _mb);
this.state = 19;
return;
case 19:
this.state = 11;
_result = (Integer) result[0];
;
if (true) break;

case 11:
this.state = 14;
// Only the positive button leads to ExitApplication. The negative answer, or any other result,
// goes to state 14 and ends the sub.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 14:
this.state = 17;
;
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ExitApplication();
 if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Sets up the page after the parameter file has been read. _initialization calls it after
 * _set_infopanel.
 */
public String  _build_layout() throws Exception{
// The global date format is set before _set_showpanel runs. That way DateTime.Date(now) there
// yields a dd.MM.yyyy string, which is passed with the stored birth date to _subs._getdifference.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd.MM.yyyy");
_set_showpanel();
_dogpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Places the edit button exactly over the add button. _showhidectrls then makes just one of the
// two visible, depending on whether a name is stored.
_editcmd.setTop(_addcmd.getTop());
_editcmd.setLeft(_addcmd.getLeft());
_showhidectrls();
return "";
}
/**
 * Leaves _main unchanged; only the entry panel's text views keep what was typed. The panels are
 * swapped back and the summary is rebuilt from the stored values.
 */
public String  _cancelcmd_click() throws Exception{
_dogpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_functpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showhidectrls();
_set_showpanel();
return "";
}
/**
 * Gives every view and helper field a new, still uninitialized wrapper. The pages are initialized
 * later in _b4xpage_created, and the date picker in _initialization.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = new adr.stringfunctions.stringfunctions();
_gv_dogname = "";
_gv_bdate = "";
_gv_info = 0;
_comp = new akf.mydog.b4xcomp();
_form = new akf.mydog.b4xform();
_about = new akf.mydog.b4xabout();
_functpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_addcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_editcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_formelcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_sharecmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_dogpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_nametxt = new anywheresoftware.b4a.objects.EditTextWrapper();
_datelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_datecmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_cancelcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_okcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_showpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_namelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_bdatelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_hintlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_equallbl = new anywheresoftware.b4a.objects.LabelWrapper();
_alterlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_picpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_piciv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_infopnl = new anywheresoftware.b4a.objects.PanelWrapper();
_tx1lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_p1img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_tx2lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_p2img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_switchcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_endcmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_dp = new akf.mydog.akfdatepicker();
return "";
}
/**
 * Tapping the date button and tapping the date label start the same picker flow.
 */
public void  _datecmd_click() throws Exception{
ResumableSub_dateCmd_Click rsub = new ResumableSub_dateCmd_Click(this);
rsub.resume(ba, null);
}
/**
 * State 0 waits for the "complete" event from the object that _dp._show() returns. State 2 takes
 * the chosen text from result[0] and writes it to the date label, and state 1 ends the sub.
 */
public static class ResumableSub_dateCmd_Click extends BA.ResumableSub {
public ResumableSub_dateCmd_Click(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
String _pev_date = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dp._show());
this.state = 2;
return;
case 2:
this.state = 1;
_pev_date = (String) result[0];
;
parent._datelbl.setText(BA.ObjectToCharSequence(_pev_date));
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Same picker flow as the date button, started from the label itself.
 */
public void  _datelbl_click() throws Exception{
ResumableSub_dateLbl_Click rsub = new ResumableSub_dateLbl_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_dateLbl_Click extends BA.ResumableSub {
public ResumableSub_dateLbl_Click(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
String _pev_date = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dp._show());
this.state = 2;
return;
case 2:
this.state = 1;
_pev_date = (String) result[0];
;
parent._datelbl.setText(BA.ObjectToCharSequence(_pev_date));
 if (true) break;

case 1:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Ignored while the info panel is visible. Otherwise it preloads the entry fields and this page's
 * copies with the stored name and birth date. It hides both the function panel and the summary
 * panel, then shows the entry panel.
 */
public String  _editcmd_click() throws Exception{
if (_infopnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
_gv_dogname = _main._gv_dogname;
_gv_bdate = _main._gv_bdate;
_nametxt.setText(BA.ObjectToCharSequence(_main._gv_dogname));
_datelbl.setText(BA.ObjectToCharSequence(_main._gv_bdate));
_nametxt.RequestFocus();
_functpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dogpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Hides the info panel and re-enables the four buttons without checking whether a name is stored,
 * unlike _set_infopanel.
 */
public String  _endcmd_click() throws Exception{
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_addcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_editcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_formelcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sharecmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public void  _filedialog() throws Exception{
ResumableSub_FileDialog rsub = new ResumableSub_FileDialog(this);
rsub.resume(ba, null);
}
/**
 * State 4 shows a chooser for image content and waits. A cancelled choice shows a message and ends
 * once that message is dismissed. Otherwise the chosen file is copied into the app folder inside a
 * handled region, and _loadimage runs only after the copy succeeds.
 */
public static class ResumableSub_FileDialog extends BA.ResumableSub {
public ResumableSub_FileDialog(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
anywheresoftware.b4a.phone.Phone.ContentChooser _chooser = null;
boolean _success = false;
String _dir = "";
String _filename = "";
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
if (true) break;

case 1:
this.state = 4;
if (_chooser.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_chooser.Initialize("chooser");
 if (true) break;

case 4:
this.state = 5;
_chooser.Show(ba,"image/*","Bild auswählen");
// The chooser's result event delivers three values, read in state 14 as the success flag, the
// folder and the file name.
anywheresoftware.b4a.keywords.Common.WaitFor("chooser_result", ba, this, _chooser);
this.state = 14;
return;
case 14:
this.state = 5;
_success = (Boolean) result[0];
_dir = (String) result[1];
_filename = (String) result[2];
;
if (true) break;

case 5:
this.state = 8;
// A cancelled or failed choice leads to state 7. There the sub waits for the message to be
// dismissed, then returns without copying or reloading.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Auswahl wurde abgebrochen"),BA.ObjectToCharSequence("Hinweis")));
this.state = 15;
return;
case 15:
this.state = 8;
_result = (Integer) result[0];
;
if (true) return ;
 if (true) break;

case 8:
this.state = 13;
// Setting catchState to 12 routes any exception thrown in state 10 through the catch block below
// to state 12.
this.catchState = 12;
this.state = 10;
if (true) break;

case 10:
this.state = 13;
this.catchState = 12;
// The copy is named after the dog plus .jpg. That is the name _loadimage and _set_showpanel look
// for, so the next refresh finds it.
anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,parent._main._gv_app_dir,parent._main._gv_dogname+".jpg");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Datei wurde übernommen ["+parent._main._gv_dogname+".jpg]"),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
// The error message is shown without waiting. The sub then returns, so _loadimage is skipped after
// a failed copy.
parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Das Foto konnte nicht hochgeladen werden"),BA.ObjectToCharSequence("Fehlerhinweis"));
if (true) return ;
 if (true) break;

case 13:
this.state = -1;
this.catchState = 0;
;
// Reached only after the copy in state 10 has finished without an exception.
parent._loadimage();
if (true) break;
}
        } catch (Exception e) {
			
// With catchState at 0 no handled region is active, so the exception propagates to the caller.
// Otherwise the machine jumps to the handler state and records the exception in ba.
if (catchState == 0)
    throw e;
else {
    state = catchState;
ba.setLastException(e);}
        }
}
}
}
/**
 * Ignored while the info panel is visible. Otherwise it opens the page registered as "Comp", which
 * is not the same page the formula menu item opens.
 */
public String  _formelcmd_click() throws Exception{
if (_infopnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
_b4xpages._showpage(ba,"Comp");
return "";
}
public String  _image_load() throws Exception{
// Only starts the resumable file dialog. It returns as soon as the chooser is shown, not when the
// photo has been copied.
_filedialog();
return "";
}
/**
 * Prepares storage and the initial display. It picks the app folder, makes sure the parameter file
 * and the sample photo exist there, and reads the stored values. It then sets up the info panel
 * and the layout and initializes the date picker once.
 */
public String  _initialization() throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _storage = null;
_storage = new anywheresoftware.b4a.objects.RuntimePermissions();
// Uses the app's default external folder when external storage is writable, otherwise internal
// storage. The choice is kept in _main._gv_app_dir for every later file access.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_main._gv_app_dir = _storage.GetSafeDirDefaultExternal("");
 }else {
_main._gv_app_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
_main._gv_ini_file = "mydog.ini";
// The default parameter file is copied from the assets only when none exists, so saved values
// survive restarts. If the copy fails, a message is shown and the method returns before the file
// is read or the layout is built.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._gv_app_dir,_main._gv_ini_file)==anywheresoftware.b4a.keywords.Common.False) { 
try {anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_main._gv_ini_file,_main._gv_app_dir,_main._gv_ini_file);
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Die Datei"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"   "+_main._gv_ini_file+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
return "";
 };
 };
// The same copy-if-missing step for the sample photo bundled in the assets, with the same early
// return on failure.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_main._gv_app_dir,"Henny.jpg")==anywheresoftware.b4a.keywords.Common.False) { 
try {anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Henny.jpg",_main._gv_app_dir,"Henny.jpg");
 } 
       catch (Exception e) {
			ba.setLastException(e);
_xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Die Datei"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"   Henny.jpg"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
return "";
 };
 };
_ini_file_read();
// Starting at 1 makes the following _set_infopanel show the first hint pair when no name is
// stored, and flip the value to 2.
_gv_info = 1;
_set_infopanel();
_build_layout();
// The picker is initialized only if it isn't yet. It starts from the current time when no birth
// date is stored, and from the stored date text otherwise.
if (_dp.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if ((_main._gv_bdate).equals("")) { 
_dp._initialize(ba,_root,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),"Geburtsdatum setzen",20,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
 }else {
_dp._initialize(ba,_root,anywheresoftware.b4a.keywords.Common.DipToCurrent(60),"Geburtsdatum setzen",20,_main._gv_bdate);
 };
 };
return "";
}
/**
 * Entry point the framework calls on a new instance before any event reaches it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Reads the parameter file line by line, as returned by _akffiles._read_file_enc, into fields of
 * _main. A key is picked up only inside the "#PARAMETER#" section. Keys that are missing from the
 * file leave their _main field as it was.
 */
public String  _ini_file_read() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _ind = 0;
boolean _section = false;
boolean _sskip = false;
String _item = "";
_lst = _akffiles._read_file_enc(ba,_main._gv_app_dir,_main._gv_ini_file);
{
final int limit = _lst.getSize()-1;
for (_ind = 0; _ind <= limit; _ind++) {
_item = BA.ObjectToString(_lst.Get(_ind));
// A line counts as a section header when _vvv6 called with 1 returns "#". "#PARAMETER#" opens the
// section and any other header closes it, so lines before the first header, or under another
// header, are ignored.
if ((_sf._vvv6(_item,1)).equals("#")) { 
if ((_sf._vvv6(_item,11)).equals("#PARAMETER#")) { 
_section = anywheresoftware.b4a.keywords.Common.True;
_sskip = anywheresoftware.b4a.keywords.Common.True;
 }else {
_section = anywheresoftware.b4a.keywords.Common.False;
 };
 };
if (_section==anywheresoftware.b4a.keywords.Common.True) { 
// the section header line itself is skipped
if (_sskip==anywheresoftware.b4a.keywords.Common.True) { 
_sskip = anywheresoftware.b4a.keywords.Common.False;continue;};
// Each key is matched by calling _vvv6 with the key's length and comparing the result to the key
// text. "Name=" has 5 characters, so it is called with 5. The value is the second "="-separated
// part that _cutstring returns.
if ((_sf._vvv6(_item,5)).equals("Name=")) { 
_main._gv_dogname = _akfstrings._cutstring(ba,_item,"=",2);
 };
if ((_sf._vvv6(_item,6)).equals("Bdate=")) { 
_main._gv_bdate = _akfstrings._cutstring(ba,_item,"=",2);
 };
if ((_sf._vvv6(_item,8)).equals("LastOpt=")) { 
_main._gv_last_opt = _akfstrings._cutstring(ba,_item,"=",2);
 };
if ((_sf._vvv6(_item,9)).equals("LastYear=")) { 
// The value is parsed as a double and truncated to an int, so 7.9 becomes 7. Text that parseDouble
// rejects throws a NumberFormatException out of this method.
_main._gv_last_year = (int)(Double.parseDouble(_akfstrings._cutstring(ba,_item,"=",2)));
 };
if ((_sf._vvv6(_item,8)).equals("LastMon=")) { 
_main._gv_last_mon = (int)(Double.parseDouble(_akfstrings._cutstring(ba,_item,"=",2)));
 };
if ((_sf._vvv6(_item,9)).equals("LastDate=")) { 
_main._gv_last_date = _akfstrings._cutstring(ba,_item,"=",2);
 };
if ((_sf._vvv6(_item,9)).equals("LastName=")) { 
_main._gv_last_name = _akfstrings._cutstring(ba,_item,"=",2);
 };
if ((_sf._vvv6(_item,8)).equals("ConfEnd=")) { 
// Only the exact value X sets the flag. Anything else, including an empty value, clears it, which
// matches the two forms _ini_file_write produces.
if ((_akfstrings._cutstring(ba,_item,"=",2)).equals("X")) { 
_main._gv_conf_end = anywheresoftware.b4a.keywords.Common.True;
 }else {
_main._gv_conf_end = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 }
};
return "";
}
/**
 * Rewrites the whole file from the _main fields: the section header first, then the eight keys in
 * a fixed order. _ini_file_read needs the header before the keys, but not this order among them.
 */
public String  _ini_file_write() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add("#PARAMETER#");
_lst.Add("Name="+_main._gv_dogname);
_lst.Add("Bdate="+_main._gv_bdate);
_lst.Add("LastOpt="+_main._gv_last_opt);
_lst.Add("LastYear="+BA.NumberToString(_main._gv_last_year));
_lst.Add("LastMon="+BA.NumberToString(_main._gv_last_mon));
_lst.Add("LastDate="+_main._gv_last_date);
_lst.Add("LastName="+_main._gv_last_name);
if (_main._gv_conf_end==anywheresoftware.b4a.keywords.Common.True) { 
_lst.Add("ConfEnd=X");
 }else {
_lst.Add("ConfEnd=");
 };
// Uses _akffiles._write_file_enc, the counterpart of the reader used in _ini_file_read, so the
// file stays in the form the reader expects.
_akffiles._write_file_enc(ba,_main._gv_app_dir,_main._gv_ini_file,_lst);
return "";
}
/**
 * Shows the dog's photo. It sizes the image view to fit the photo panel, sets the bitmap and
 * stretches the summary panel downward.
 */
public String  _loadimage() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _pv_bmp = null;
_pv_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// This bitmap is loaded only to give _scaleimage the photo's width and height. The view's own
// bitmap is loaded again separately below.
_pv_bmp.Initialize(_main._gv_app_dir,_main._gv_dogname+".jpg");
_scaleimage(_picpnl,_pv_bmp,anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), _piciv.getObject()));
_piciv.setBitmap((anywheresoftware.b4a.keywords.Common.LoadBitmap(_main._gv_app_dir,_main._gv_dogname+".jpg")).getObject());
_picpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Keeps the same gap below the summary panel as above it. For a 1000 px root and a panel top of
// 50, the height becomes 1000 - 100 = 900.
_showpnl.setHeight(_root.getHeight()-_showpnl.getTop()*2);
return "";
}
/**
 * On focus the whole name is selected, so typing replaces it. On leaving the field the text goes
 * through _firsttoupper, which the OK handler also applies in case focus never left the field.
 */
public String  _nametxt_focuschanged(boolean _hasfocus) throws Exception{
if (_hasfocus) { 
_nametxt.SelectAll();
 }else {
_nametxt.setText(BA.ObjectToCharSequence(_akfstrings._firsttoupper(ba,_nametxt.getText())));
 };
return "";
}
public void  _okcmd_click() throws Exception{
ResumableSub_okCmd_Click rsub = new ResumableSub_okCmd_Click(this);
rsub.resume(ba, null);
}
/**
 * State 1 checks the inputs. State 3 shows a hint and, once it is dismissed, returns without
 * saving. State 4 saves the values and rebuilds the page.
 */
public static class ResumableSub_okCmd_Click extends BA.ResumableSub {
public ResumableSub_okCmd_Click(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Both the name field and the date label must hold some text before anything is saved.
if (parent._nametxt.getText().equals("") || parent._datelbl.getText().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Bitte den Namen  u n d  das Geburtsdatum angeben."),BA.ObjectToCharSequence("Hinweis")));
this.state = 5;
return;
case 5:
this.state = 4;
_result = (Integer) result[0];
;
if (true) return ;
 if (true) break;

case 4:
this.state = -1;
;
// The text is capitalized and copied into _main before _ini_file_write and _set_showpanel run.
// Both of those read the values from _main, not from the views.
parent._nametxt.setText(BA.ObjectToCharSequence(parent._akfstrings._firsttoupper(ba,parent._nametxt.getText())));
parent._main._gv_dogname = parent._nametxt.getText();
parent._main._gv_bdate = parent._datelbl.getText();
parent._ini_file_write();
parent._dogpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent._functpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._showhidectrls();
parent._set_showpanel();
if (true) break;
}
}
}
}
/**
 * Sizes and centers the view inside the panel, keeping the bitmap's aspect ratio, then shrinks it
 * by 5 dip on each side. For example, a 600x800 bitmap in a 300x300 panel gets height 300 and
 * width 600*300/800 = 225. That fits, so top is 0 and left is (300-225)/2 = 37, before the inset.
 */
public String  _scaleimage(anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _picbmp,anywheresoftware.b4a.objects.ConcreteViewWrapper _picview) throws Exception{
// Width is divided as a double so integer division can't drop the fraction. A ratio below 1 means
// taller than wide, so the view is fitted to the panel height first, and to the width only if it
// would overflow.
if ((float) (_picbmp.getWidth()/(double)_picbmp.getHeight())<1) { 
_picview.setHeight(_pnl.getHeight());
_picview.setWidth((int) ((float) _picbmp.getWidth()*(float) (_pnl.getHeight()/(double)_picbmp.getHeight())));
if (_picview.getWidth()>_pnl.getWidth()) { 
_picview.setWidth(_pnl.getWidth());
_picview.setHeight((int) ((float) _picbmp.getHeight()*(float) (_pnl.getWidth()/(double)_picbmp.getWidth())));
_picview.setLeft(0);
_picview.setTop((_pnl.getHeight()-_picview.getHeight())/2);
 }else {
_picview.setTop(0);
_picview.setLeft((_pnl.getWidth()-_picview.getWidth())/2);
 };
 }else {
// Wide or square bitmaps are fitted to the panel width first. An 800x400 bitmap in a 300x200 panel
// gets width 300 and height 150, which fits, so left is 0 and top is (200-150)/2 = 25.
_picview.setWidth(_pnl.getWidth());
_picview.setHeight((int) ((float) _picbmp.getHeight()*(float) (_pnl.getWidth()/(double)_picbmp.getWidth())));
if (_picview.getHeight()>_pnl.getHeight()) { 
_picview.setHeight(_pnl.getHeight());
_picview.setWidth((int) ((float) _picbmp.getWidth()*(float) (_pnl.getHeight()/(double)_picbmp.getHeight())));
_picview.setTop(0);
_picview.setLeft((_pnl.getWidth()-_picview.getWidth())/2);
 }else {
_picview.setLeft(0);
_picview.setTop((_pnl.getHeight()-_picview.getHeight())/2);
 };
 };
// The 5 dip inset is applied after centering: left and top move in by 5 dip, and width and height
// shrink by 10 dip.
_picview.setLeft(_picview.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_picview.setTop(_picview.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_picview.setWidth(_picview.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
_picview.setHeight(_picview.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
return "";
}
/**
 * With no stored name it shows the info panel and alternates the visible text and picture pair on
 * each call. _gv_info moves 1 to 2 to 1 and so on, and the four function buttons are disabled.
 * With a name stored it hides the info panel and enables those buttons.
 */
public String  _set_infopanel() throws Exception{
if ((_main._gv_dogname).equals("")) { 
if (_gv_info==1) { 
_tx1lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p1img.setVisible(anywheresoftware.b4a.keywords.Common.True);
_tx2lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p2img.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gv_info = 2;
 }else {
_tx1lbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_p1img.setVisible(anywheresoftware.b4a.keywords.Common.False);
_tx2lbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_p2img.setVisible(anywheresoftware.b4a.keywords.Common.True);
_gv_info = 1;
 };
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_addcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_editcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_formelcmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sharecmd.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_infopnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_addcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_editcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_formelcmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_sharecmd.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public void  _set_showpanel() throws Exception{
ResumableSub_Set_ShowPanel rsub = new ResumableSub_Set_ShowPanel(this);
rsub.resume(ba, null);
}
/**
 * Rebuilds the summary panel from _main. It fills the name and birth date labels and builds the
 * age text from the result of _subs._getdifference. Next it sets the human-age line and shows the
 * photo or a missing-photo hint. Finally it shows the share button only when a human-age text was
 * produced.
 */
public static class ResumableSub_Set_ShowPanel extends BA.ResumableSub {
public ResumableSub_Set_ShowPanel(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
akf.mydog.subs._tt_zs _ls_zp = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ls_zp = new akf.mydog.subs._tt_zs();
parent._showpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Both age strings are cleared first. With no name, or with ma not above 0, _gv_new_age stays
// empty, and state 50 hides the share button.
parent._main._gv_act_age = "";
parent._main._gv_new_age = "";
if (true) break;

case 1:
this.state = 50;
// With no stored name the machine jumps straight to the share-button step, and the summary panel
// stays hidden.
if ((parent._main._gv_dogname).equals("") == false) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._namelbl.setText(BA.ObjectToCharSequence(parent._main._gv_dogname));
parent._bdatelbl.setText(BA.ObjectToCharSequence(parent._main._gv_bdate));
// The birth date is passed together with today's date, formatted with the global date format set
// in _build_layout.
_ls_zp = parent._subs._getdifference(ba,parent._main._gv_bdate,anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
if (true) break;

case 4:
this.state = 38;
// With sm at 0 the hint is sj alone, with the singular form for 1. With sj at 0 it is sm alone.
// Otherwise the sm part is appended after the sj part: sj 2 and sm 1 give "2 Jahre und ein Monat",
// while sj 3 and sm 4 give "3 Jahre 4 Monate". With both at 0 the first branch gives "0 Jahre".
if (_ls_zp.sm==0) { 
this.state = 6;
}else {
this.state = 14;
}
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
if (_ls_zp.sj==1) { 
this.state = 9;
}else {
this.state = 11;
}
if (true) break;

case 9:
this.state = 12;
parent._hintlbl.setText(BA.ObjectToCharSequence("ein Jahr"));
 if (true) break;

case 11:
this.state = 12;
parent._hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sj)+" Jahre"));
 if (true) break;

case 12:
this.state = 38;
;
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 37;
if (_ls_zp.sj==0) { 
this.state = 17;
}else {
this.state = 25;
}
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 23;
if (_ls_zp.sm==1) { 
this.state = 20;
}else {
this.state = 22;
}
 if (true) break;

case 20:
this.state = 23;
parent._hintlbl.setText(BA.ObjectToCharSequence("ein Monat"));
 if (true) break;

case 22:
this.state = 23;
parent._hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sm)+" Monate"));
 if (true) break;

case 23:
this.state = 37;
;
 if (true) break;

case 25:
this.state = 26;
if (true) break;

case 26:
this.state = 31;
if (_ls_zp.sj==1) { 
this.state = 28;
}else {
this.state = 30;
}
 if (true) break;

case 28:
this.state = 31;
parent._hintlbl.setText(BA.ObjectToCharSequence("ein Jahr"));
 if (true) break;

case 30:
this.state = 31;
parent._hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sj)+" Jahre"));
 if (true) break;

case 31:
this.state = 36;
if (_ls_zp.sm==1) { 
this.state = 33;
}else {
this.state = 35;
}
if (true) break;

case 33:
this.state = 36;
parent._hintlbl.setText(BA.ObjectToCharSequence(parent._hintlbl.getText()+" und ein Monat"));
 if (true) break;

case 35:
this.state = 36;
parent._hintlbl.setText(BA.ObjectToCharSequence(parent._hintlbl.getText()+" "+BA.NumberToString(_ls_zp.sm)+" Monate"));
 if (true) break;

case 36:
this.state = 37;
;
 if (true) break;

case 37:
this.state = 38;
;
 if (true) break;

case 38:
this.state = 39;
;
// The finished hint text is kept in _main for other code to read.
parent._main._gv_act_age = parent._hintlbl.getText();
if (true) break;

case 39:
this.state = 44;
// The human-age label is shown only when ma is above 0. NumberFormat gives it at least one integer
// digit and at most one decimal, and the text is also stored in _main._gv_new_age.
if (_ls_zp.ma>0) { 
this.state = 41;
}else {
this.state = 43;
}
 if (true) break;

case 41:
this.state = 44;
parent._equallbl.setText(BA.ObjectToCharSequence("entspricht einem Menschenalter von"));
parent._alterlbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_ls_zp.ma,1,1)+" Jahren"));
parent._alterlbl.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent._main._gv_new_age = parent._alterlbl.getText();
 if (true) break;

case 43:
this.state = 44;
parent._equallbl.setText(BA.ObjectToCharSequence("entspricht noch keinem Menschenalter"));
parent._alterlbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 44:
this.state = 49;
// Looks for the photo under the same name that the file dialog uses when copying.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent._main._gv_app_dir,parent._main._gv_dogname+".jpg")==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 46;
}else {
this.state = 48;
}
 if (true) break;

case 46:
this.state = 49;
parent._loadimage();
 if (true) break;

case 48:
this.state = 49;
// In the no-photo path the machine waits until the message is dismissed. Until then the summary
// panel stays hidden, because it is made visible only in state 49.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, parent._xui.MsgboxAsync(ba,BA.ObjectToCharSequence("Es existiert kein Bild zu dem Hundenamen."+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Über den entsprechenden Menü-Punkt kann ein Foto geladen werden."),BA.ObjectToCharSequence("Hinweis")));
this.state = 56;
return;
case 56:
this.state = 49;
_result = (Integer) result[0];
;
// without a photo the panel only reaches below the age label
parent._showpnl.setHeight(parent._alterlbl.getTop()+parent._alterlbl.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
parent._picpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 49:
this.state = 50;
;
parent._showpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 50:
this.state = 55;
// The share button is visible only when state 41 set a human-age text during this run.
if ((parent._main._gv_new_age).equals("")) { 
this.state = 52;
}else {
this.state = 54;
}
 if (true) break;

case 52:
this.state = 55;
parent._sharecmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 54:
this.state = 55;
parent._sharecmd.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 55:
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _sharecmd_click() throws Exception{
ResumableSub_shareCmd_Click rsub = new ResumableSub_shareCmd_Click(this);
rsub.resume(ba, null);
}
/**
 * Ends at once while the info panel is visible. Otherwise it builds the result text with
 * _subs._buildtext, shows it in a Yes/No dialog, and hands it to _sharetext only on the positive
 * answer.
 */
public static class ResumableSub_shareCmd_Click extends BA.ResumableSub {
public ResumableSub_shareCmd_Click(akf.mydog.b4xmainpage parent) {
this.parent = parent;
}
akf.mydog.b4xmainpage parent;
String _lv_msg = "";
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _icon = null;
Object _mb = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_lv_msg = "";
if (true) break;

case 1:
this.state = 6;
if (parent._infopnl.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) return ;
 if (true) break;

case 6:
this.state = 7;
_lv_msg = parent._subs._buildtext(ba,"MyDog");
_icon = parent._xui.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"question.png",anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.DipToCurrent(32),anywheresoftware.b4a.keywords.Common.True);
// The dialog shows the result text, three line breaks, and the question, with a 32 dip icon from
// the assets.
_mb = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(_lv_msg+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Jetzt teilen ?"),BA.ObjectToCharSequence("Ergebnis"),"Ja","","Nein",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _icon.getObject()));
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ba, this, _mb);
this.state = 11;
return;
case 11:
this.state = 7;
_result = (Integer) result[0];
;
if (true) break;

case 7:
this.state = 10;
// Only "Ja" goes on to share; "Nein" or a dismissed dialog ends the sub
if (_result!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) return ;
 if (true) break;

case 10:
this.state = -1;
;
// The share subject is a fixed prefix plus the stored dog name.
parent._sharetext(_lv_msg,"Altersberechnung "+parent._main._gv_dogname);
if (true) break;
}
}
}
}
/**
 * Sends the text with the platform's ACTION_SEND intent as text/plain, with the text and subject
 * extras set. It is wrapped in a chooser so the user picks the app that receives it.
 */
public String  _sharetext(String _text,String _subject) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_SEND,"");
_i.SetType("text/plain");
_i.PutExtra("android.intent.extra.TEXT",_text);
_i.PutExtra("android.intent.extra.SUBJECT",_subject);
_i.WrapAsIntentChooser("Versandart auswählen");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,_i.getObject());
return "";
}
/**
 * Shows the add button when no name is stored, and the edit button plus the summary panel when one
 * is. Because _build_layout stacks the two buttons, exactly one of them is visible.
 */
public String  _showhidectrls() throws Exception{
if ((_main._gv_dogname).equals("")) { 
_addcmd.setVisible(anywheresoftware.b4a.keywords.Common.True);
_editcmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_showpnl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
_addcmd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_editcmd.setVisible(anywheresoftware.b4a.keywords.Common.True);
_showpnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Each tap flips the info panel between its two hint pairs, as long as no name is stored.
 */
public String  _switchcmd_click() throws Exception{
_set_infopanel();
return "";
}
/**
 * Stores the sender, then dispatches B4XPAGE_CREATED by name. Any other sub name returns
 * SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty subs whose names match the events awaited with WaitFor above: chooser_result, complete and
 * msgbox_result. The values themselves are read by the waiting state machines from their result
 * array.
 */
public void  _chooser_result(boolean _success,String _dir,String _filename) throws Exception{
}
public void  _complete(String _pev_date) throws Exception{
}
public void  _msgbox_result(int _result) throws Exception{
}
}
