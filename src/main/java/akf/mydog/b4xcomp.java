/*
 * Converts a dog's age into an equivalent human age on one page, taking either an age picked in
 * two comboboxes or a birth date from a date picker. The radio buttons switch which input panel is
 * visible. The last option, year, month, date and name are kept in fields of main, so
 * _initialization can restore them when the page is created again. _set_showpanel computes the
 * result, fills the result panel and publishes the age texts to main. The picker, the name dialog
 * and the share prompt run as resumable state machines that suspend at each WaitFor and continue
 * when resume is called with the awaited result.
 */
package akf.mydog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class b4xcomp extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Static, so it is shared by every instance: the first instance fills it by reflection over
	 * this class, and later instances reuse that map.
	 */
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA context is created at most once per instance. After that, _class_globals runs either
	 * by reflection in shell mode or as a raised event, so the view fields exist before any
	 * handler uses them.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "akf.mydog.b4xcomp");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", akf.mydog.b4xcomp.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

    /**
     * Only B4XPAGE_CREATED is dispatched by name; any other sub returns SubNotFound. The sender is
     * stored first so the called sub can read it.
     */
    @Override
    public java.lang.Object callSub(String sub, Object sender, Object[] args) throws Exception{
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
	public anywheresoftware.b4a.keywords.Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	/**
	 * Initialized only once, in _initialization, and reused by both the date label and the date
	 * button.
	 */
	public akfdatepicker _dp = null;
	public anywheresoftware.b4a.objects.PanelWrapper _radiopnl = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _agerb = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _bdaterb = null;
	public anywheresoftware.b4a.objects.PanelWrapper _agepnl = null;
	public b4xcombobox _jahrcbo = null;
	public b4xcombobox _moncbo = null;
	public anywheresoftware.b4a.objects.LabelWrapper _monlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _jahrlbl = null;
	public anywheresoftware.b4a.objects.PanelWrapper _datepnl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _datelbl = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _datecmd = null;
	public anywheresoftware.b4a.objects.PanelWrapper _showpnl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _hintlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _equallbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _alterlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _jlbl = null;
	public anywheresoftware.b4a.objects.LabelWrapper _mlbl = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _sharecmd = null;
	public b4a.example.dateutils _dateutils = null;
	public akf.mydog.main _main = null;
	public akf.mydog.akffiles _akffiles = null;
	public akf.mydog.akfstrings _akfstrings = null;
	public akf.mydog.subs _subs = null;
	public akf.mydog.b4xpages _b4xpages = null;
	public akf.mydog.b4xcollections _b4xcollections = null;
	public akf.mydog.xuiviewsutils _xuiviewsutils = null;

/**
 * In state 0 the sub lowers the three panels to elevation 0 and suspends on the picker's
 * "complete" event. In state 1 it reads the chosen date string from result[0], restores a 10 dip
 * elevation and writes the date to both the label and main._gv_last_date.
 */
public static class ResumableSub_dateLbl_Click extends BA.ResumableSub {
public ResumableSub_dateLbl_Click(akf.mydog.b4xcomp parent) {
this.parent = parent;
}
akf.mydog.b4xcomp parent;
String _pev_date = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before acting. A return suspends the sub until resume is
    // called again, a break runs the loop once more, and state -1 ends it.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._radiopnl.setElevation(0.0F);
parent._datepnl.setElevation(0.0F);
parent._showpnl.setElevation(0.0F);
Common.WaitFor("complete", ba, this, parent._dp._show());
this.state = 1;
return;
case 1:
this.state = -1;
_pev_date = (String) result[0];
parent._radiopnl.setElevation(Common.DipToCurrent(10));
parent._datepnl.setElevation(Common.DipToCurrent(10));
parent._showpnl.setElevation(Common.DipToCurrent(10));
parent._datelbl.setText(BA.ObjectToCharSequence(_pev_date));
parent._main._gv_last_date = parent._datelbl.getText();
break;

            }
        }
    }
}
/**
 * Performs the same steps as the date label handler, so a change to one should be mirrored in the
 * other.
 */
public static class ResumableSub_dateCmd_Click extends BA.ResumableSub {
public ResumableSub_dateCmd_Click(akf.mydog.b4xcomp parent) {
this.parent = parent;
}
akf.mydog.b4xcomp parent;
String _pev_date = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
parent._radiopnl.setElevation(0.0F);
parent._datepnl.setElevation(0.0F);
parent._showpnl.setElevation(0.0F);
Common.WaitFor("complete", ba, this, parent._dp._show());
this.state = 1;
return;
case 1:
this.state = -1;
_pev_date = (String) result[0];
parent._radiopnl.setElevation(Common.DipToCurrent(10));
parent._datepnl.setElevation(Common.DipToCurrent(10));
parent._showpnl.setElevation(Common.DipToCurrent(10));
parent._datelbl.setText(BA.ObjectToCharSequence(_pev_date));
parent._main._gv_last_date = parent._datelbl.getText();
break;

            }
        }
    }
}
/**
 * Shows a text-input dialog over the root view, prefilled with main._gv_last_name. The sub hands
 * its result to whoever waits on the wrapper from _setdogname, through ReturnFromResumableSub.
 */
public static class ResumableSub_SetDogName extends BA.ResumableSub {
public ResumableSub_SetDogName(akf.mydog.b4xcomp parent) {
this.parent = parent;
}
akf.mydog.b4xcomp parent;
akf.mydog.b4xdialog _dialog = null;
akf.mydog.b4xinputtemplate _input = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_dialog = new akf.mydog.b4xdialog();
_input = new akf.mydog.b4xinputtemplate();
_dialog._initialize(ba,parent._root);
_dialog._title = "";
_input._initialize(ba);
_input._lbltitle.setText(BA.ObjectToCharSequence("Wie heißt denn der Hund ?"));
_input._text = parent._main._gv_last_name;
Common.WaitFor("complete", ba, this, _dialog._showtemplate(_input,"Ok","","Abbrechen"));
this.state = 7;
return;
case 7:
this.state = 1;
// The dialog's button response arrives in result[0] and is compared with DialogResponse_Positive
// in state 1.
_result = (Integer) result[0];
break;

case 1:
// the entered name is returned only when the dialog was confirmed
this.state = 5;
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
Common.ReturnFromResumableSub(this, _input._text);
return;

case 5:
this.state = 6;
Common.ReturnFromResumableSub(this, "");
return;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Lowers four panels (the age panel too, unlike the date subs) and waits for the name dialog. It
 * then restores a 10 dip elevation, builds the result text and asks in a message box with a 32 dip
 * question icon whether to share.
 */
public static class ResumableSub_shareCmd_Click extends BA.ResumableSub {
public ResumableSub_shareCmd_Click(akf.mydog.b4xcomp parent) {
this.parent = parent;
}
akf.mydog.b4xcomp parent;
String _lv_msg = "";
String _lv_add = "";
akf.mydog.b4xmainpage _mp = null;
String _pev_name = "";
B4XViewWrapper.B4XBitmapWrapper _icon = null;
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
_lv_add = "";
_mp = (akf.mydog.b4xmainpage)(parent._b4xpages._getpage(ba,"MainPage"));
parent._radiopnl.setElevation(0.0F);
parent._agepnl.setElevation(0.0F);
parent._datepnl.setElevation(0.0F);
parent._showpnl.setElevation(0.0F);
Common.WaitFor("complete", ba, this, parent._setdogname());
this.state = 5;
return;
case 5:
this.state = 1;
_pev_name = (String) result[0];
parent._radiopnl.setElevation(Common.DipToCurrent(10));
parent._agepnl.setElevation(Common.DipToCurrent(10));
parent._datepnl.setElevation(Common.DipToCurrent(10));
parent._showpnl.setElevation(Common.DipToCurrent(10));
// A cancelled name dialog returns an empty string, and that is stored here too, replacing the
// previous name.
parent._main._gv_last_name = parent._akfstrings._firsttoupper(ba,_pev_name);
// The name is stored in main before the text is built, and the share subject below also uses this
// stored, capitalized name.
_lv_msg = parent._subs._buildtext(ba,"YourDog");
_icon = parent._xui.LoadBitmapResize(File.getDirAssets(),"question.png",Common.DipToCurrent(32),Common.DipToCurrent(32),true);
_mb = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(_lv_msg+"\n\n\nJetzt teilen ?"),BA.ObjectToCharSequence("Ergebnis"),"Ja","","Nein",
        AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), _icon.getObject()));
Common.WaitFor("msgbox_result", ba, this, _mb);
this.state = 6;
return;
case 6:
this.state = 1;
_result = (Integer)(result[0]);
break;

case 1:
// Only "Ja" goes on to share; "Nein" or a dismissed dialog ends the sub
this.state = 4;
// Every result but "Ja" skips sharing.
if (_result!=B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = -1;
// Reached only through state 1 with a positive response. The subject is "Altersberechnung" plus
// the stored name.
_mp._sharetext(_lv_msg,"Altersberechnung "+parent._main._gv_last_name);
break;

            }
        }
    }
}

	/**
	 * Acts only on the checked transition. It shows the age panel, hides the date panel, records
	 * "A", and hides the result so a result from the other mode is not left on screen.
	 */
	public String  _agerb_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_agepnl.setVisible(__c.True);
_datepnl.setVisible(__c.False);
_main._gv_last_opt = "A";
_showpnl.setVisible(__c.False);
 };
return "";
}
	/**
	 * The layout must load before _initialization, because that method fills the comboboxes and
	 * labels that the layout binds.
	 */
	public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_root = _root1;
_root.LoadLayout("comp",ba);
_b4xpages._settitle(ba,this,"Altersberechnung");
_b4xpages._addmenuitem(ba,this,"Berechnungsformel");
_initialization();
return "";
}
	/**
	 * Resets the action bar's home indicator to resource 0, then has the main page write its
	 * settings file when the page is left.
	 */
	public String  _b4xpage_disappear() throws Exception{
_b4xpages._getmanager(ba)._actionbar.RunMethod("setHomeAsUpIndicator",new Object[]{0});
akf.mydog.b4xmainpage _mainpage = (akf.mydog.b4xmainpage) _b4xpages._getpage(ba,"MainPage");
_mainpage._ini_file_write();
return "";
}
	/**
	 * The only menu item added in _b4xpage_created; its tag opens the page registered as "Form".
	 */
	public String  _b4xpage_menuclick(String _tag) throws Exception{
if ((_tag).equals("Berechnungsformel")) { 
_b4xpages._showpage(ba,"Form");
 };
return "";
}
	/**
	 * Mirrors the age handler but shows the date panel and records "G" as the last option.
	 */
	public String  _bdaterb_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_agepnl.setVisible(__c.False);
_datepnl.setVisible(__c.True);
_main._gv_last_opt = "G";
_showpnl.setVisible(__c.False);
 };
return "";
}
	/**
	 * Creates empty wrappers so that no field is null before the layout is loaded.
	 */
	public String  _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_dp = new akfdatepicker();
_radiopnl = new anywheresoftware.b4a.objects.PanelWrapper();
_agerb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_bdaterb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_agepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_jahrcbo = new b4xcombobox();
_moncbo = new b4xcombobox();
_monlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_jahrlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_datepnl = new anywheresoftware.b4a.objects.PanelWrapper();
_datelbl = new anywheresoftware.b4a.objects.LabelWrapper();
_datecmd = new anywheresoftware.b4a.objects.ButtonWrapper();
_showpnl = new anywheresoftware.b4a.objects.PanelWrapper();
_hintlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_equallbl = new anywheresoftware.b4a.objects.LabelWrapper();
_alterlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_jlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_mlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_sharecmd = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
	public String  _compiv_click() throws Exception{
_set_showpanel();
return "";
}
/**
 * Runs the resumable sub up to its first WaitFor and returns at once; the rest runs when the
 * picker completes.
 */
public void _datecmd_click() throws Exception{
ResumableSub_dateCmd_Click rsub = new ResumableSub_dateCmd_Click(this);
rsub.resume(ba, null);
}
public void _datelbl_click() throws Exception{
ResumableSub_dateLbl_Click rsub = new ResumableSub_dateLbl_Click(this);
rsub.resume(ba, null);
}
	/**
	 * The year list holds 1 to 18, so the stored index is one less than the shown year. For
	 * example, _gv_last_year 2 selects item 3, the label shows "3" and the plural "Jahre"; the
	 * singular appears only for index 0. The month list holds 0 to 9, so for months the index
	 * equals the value.
	 */
	public String  _initialization() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _monlst = null;
int _i = 0;
_lst = new anywheresoftware.b4a.objects.collections.List();
_monlst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
{
for (_i = 1; _i <= 18; _i++) {
_lst.Add(_i);
 }
};
_jahrcbo._setitems(_lst);
_jahrcbo._setselectedindex(_main._gv_last_year);
_jahrlbl.setText(BA.ObjectToCharSequence(_main._gv_last_year +1));
if (_main._gv_last_year ==0) { 
_jlbl.setText(BA.ObjectToCharSequence("Jahr"));
 }else {
_jlbl.setText(BA.ObjectToCharSequence("Jahre"));
 };
_monlst.Initialize();
{
for (_i = 0; _i <= 9; _i++) {
_monlst.Add(_i);
 }
};
_moncbo._setitems(_monlst);
_moncbo._setselectedindex(_main._gv_last_mon);
_monlbl.setText(BA.ObjectToCharSequence(_main._gv_last_mon));
if (_main._gv_last_mon ==1) { 
_mlbl.setText(BA.ObjectToCharSequence("Monat"));
 }else {
_mlbl.setText(BA.ObjectToCharSequence("Monate"));
 };
// Both input panels share the same top position, and only one is visible at a time.
_datepnl.setTop(_agepnl.getTop());
_agepnl.setVisible(__c.False);
_datepnl.setVisible(__c.False);
_showpnl.setVisible(__c.False);
// Any stored option other than "A" selects the birth-date radio button.
if ((_main._gv_last_opt).equals("A")) { 
_agerb.setChecked(__c.True);
 }else {
_bdaterb.setChecked(__c.True);
 };
_datelbl.setText(BA.ObjectToCharSequence(_main._gv_last_date));
// The picker starts at the current time when no date is stored, otherwise at the stored date
// string.
if (!_dp.IsInitialized()) { 
if ((_main._gv_last_date).equals("")) { 
_dp._initialize(ba,_root,Common.DipToCurrent(60),"Geburtsdatum setzen",20,DateTime.getNow());
 }else {
_dp._initialize(ba,_root,Common.DipToCurrent(60),"Geburtsdatum setzen",20,_main._gv_last_date);
 };
 };
return "";
}
	public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
	/**
	 * Stores the index rather than the shown value; the label shows the selected item, which is
	 * index + 1.
	 */
	public String  _jahrcbo_selectedindexchanged(int _index) throws Exception{
_jahrlbl.setText(BA.ObjectToCharSequence(_jahrcbo._getselecteditem()));
_main._gv_last_year = _index;
if (_index==0) { 
_jlbl.setText(BA.ObjectToCharSequence("Jahr"));
 }else {
_jlbl.setText(BA.ObjectToCharSequence("Jahre"));
 };
return "";
}
	/**
	 * For months the index and the shown value are equal, so the singular "Monat" applies at index
	 * 1.
	 */
	public String  _moncbo_selectedindexchanged(int _index) throws Exception{
_monlbl.setText(BA.ObjectToCharSequence(_moncbo._getselecteditem()));
_main._gv_last_mon = _index;
if (_index==1) { 
_mlbl.setText(BA.ObjectToCharSequence("Monat"));
 }else {
_mlbl.setText(BA.ObjectToCharSequence("Monate"));
 };
return "";
}
	/**
	 * In age mode, sj = index + 1 and ha = sj + sm/12. For example, year index 1 with 6 months
	 * gives ha 2.5; ln 2.5 ≈ 0.916, times 16 ≈ 14.66, plus 31 ≈ 45.66, which is rounded to 45.7 by
	 * formatting to one decimal and parsing back. In date mode the years, months and human age
	 * come from _getdifference between the stored date and today.
	 */
	public String  _set_showpanel() throws Exception{
akf.mydog.subs._tt_zs _ls_zp = null;
_ls_zp = new akf.mydog.subs._tt_zs();
_showpnl.setVisible(__c.False);
if (_agepnl.getVisible()) { 
_ls_zp.sj = _main._gv_last_year +1;
_ls_zp.sm = _main._gv_last_mon;
_ls_zp.ha = (float) _ls_zp.sj + (float) (_ls_zp.sm / 12.0);
// human age = 16 * ln(dog age in years) + 31
_ls_zp.ma = (float) (Common.Logarithm(_ls_zp.ha, Math.E) * 16.0 + 31.0);
_ls_zp.ma = (float) Double.parseDouble(Common.NumberFormat(_ls_zp.ma, 1, 1));
 }else {
_ls_zp = _subs._getdifference(ba,_main._gv_last_date,DateTime.Date(DateTime.getNow()));
 };
// Only whole years shows years alone, only months shows months alone, otherwise both are joined.
// Zero years and zero months gives "0 Jahre".
if (_ls_zp.sm ==0) { 
if (_ls_zp.sj ==1) { 
_hintlbl.setText(BA.ObjectToCharSequence("ein Jahr"));
 }else {
_hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sj)+" Jahre"));
 };
 }else {
if (_ls_zp.sj ==0) { 
if (_ls_zp.sm ==1) { 
_hintlbl.setText(BA.ObjectToCharSequence("ein Monat"));
 }else {
_hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sm)+" Monate"));
 };
 }else {
if (_ls_zp.sj ==1) { 
_hintlbl.setText(BA.ObjectToCharSequence("ein Jahr"));
 }else {
_hintlbl.setText(BA.ObjectToCharSequence(BA.NumberToString(_ls_zp.sj)+" Jahre"));
 };
if (_ls_zp.sm ==1) { 
_hintlbl.setText(BA.ObjectToCharSequence(_hintlbl.getText()+" und ein Monat"));
 }else {
_hintlbl.setText(BA.ObjectToCharSequence(_hintlbl.getText()+" "+BA.NumberToString(_ls_zp.sm)+" Monate"));
 };
 };
 };
_main._gv_act_age = _hintlbl.getText();
// In age mode ha is at least 1 for any combobox index, so ln(ha) is at least 0 and ma is at least
// 31; only the date mode can reach the "no human age yet" branch.
if (_ls_zp.ma >0) { 
_equallbl.setText(BA.ObjectToCharSequence("entspricht einem Menschenalter von"));
_alterlbl.setText(BA.ObjectToCharSequence(Common.NumberFormat(_ls_zp.ma ,1,1)+" Jahren"));
_alterlbl.setVisible(__c.True);
_main._gv_new_age = _alterlbl.getText();
 }else {
_equallbl.setText(BA.ObjectToCharSequence("entspricht noch keinem Menschenalter"));
_alterlbl.setVisible(__c.False);
// Clearing this value also hides the share button further down.
_main._gv_new_age = "";
 };
// The result panel is placed 10 dip below whichever input panel is visible.
if (_agepnl.getVisible()==__c.True) { 
_showpnl.setTop(_agepnl.getTop()+_agepnl.getHeight()+Common.DipToCurrent(10));
 }else {
_showpnl.setTop(_datepnl.getTop()+_datepnl.getHeight()+Common.DipToCurrent(10));
 };
_showpnl.setVisible(__c.True);
if ((_main._gv_new_age).equals("")) { 
_sharecmd.setVisible(__c.False);
 }else {
_sharecmd.setVisible(__c.True);
 };
return "";
}
/**
 * Returns a wrapper around the running sub so a caller can WaitFor its completion and receive
 * either the entered name or an empty string.
 */
public Common.ResumableSubWrapper  _setdogname() throws Exception{
ResumableSub_SetDogName rsub = new ResumableSub_SetDogName(this);
rsub.resume(ba, null);
return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public void _sharecmd_click() throws Exception{
ResumableSub_shareCmd_Click rsub = new ResumableSub_shareCmd_Click(this);
rsub.resume(ba, null);
}
	public String  _b4xpage_appear() throws Exception{
return "";
}
	/**
	 * Has no body; the "complete" values awaited by the resumable subs reach them through the
	 * result array passed to resume.
	 */
	public void  _complete(String _id) throws Exception{
}
	/**
	 * Has no body; the share sub receives the message box response through its own resume call.
	 */
	public void  _msgbox_result(int _result) throws Exception{
}
}
