/*
 * Builds German display text about a dog's age and computes an age split into years and months,
 * with a human-equivalent age. _buildtext reads global values held on _main through the shared
 * mostCurrent instance. _getdifference turns a day count into whole years, leftover months,
 * fractional years and a rounded human age.
 */
package akf.mydog;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class subs {
private static subs mostCurrent = new subs();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Result of _getdifference: st holds total days, sj whole years, sm leftover months, ha fractional
 * years and ma the human-equivalent age.
 */
public static class _tt_zs{
public boolean IsInitialized;
public int st;
public int sw;
public int sm;
public int sj;
public double ha;
public float ma;

public void Initialize() {
IsInitialized = true;
            st = 0;
            sw = 0;
            sm = 0;
            sj = 0;
            ha = 0;
            ma = 0f;
}
@Override
 public String toString() {
    return BA.TypeToString(this, false);
}}
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public akffiles _akffiles = null;
public akfstrings _akfstrings = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * With source "MyDog", the current dog's name and birth date are shown. Otherwise the last name
 * appears only when non-empty, and the last date only when the option is "G". Age lines follow in
 * both cases.
 */
public static String  _buildtext(anywheresoftware.b4a.BA _ba,String _source) throws Exception{
String _txt = "";
if ((_source).equals("MyDog")) { 
_txt = "Der Name des Hundes:"+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_dogname+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"Geburtsdatum:"+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_bdate+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"Das Alter heute:"+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_act_age+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"entspricht einem Menschenalter von"+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_new_age;
 }else {
if ((mostCurrent._main._gv_last_name).equals("") == false) { 
_txt = "Der Name des Hundes:"+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_last_name+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF;
if ((mostCurrent._main._gv_last_opt).equals("G")) { 
_txt = _txt+"Geburtsdatum:"+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_last_date+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF;
 };
 }else {
if ((mostCurrent._main._gv_last_opt).equals("G")) { 
_txt = "Das Geburtsdatum:"+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_last_date+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF;
 };
 };
_txt = _txt+"Das Alter heute:"+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_act_age+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"entspricht einem Menschenalter von"+mostCurrent.__c.CRLF+mostCurrent.__c.CRLF+"  "+mostCurrent._main._gv_new_age;
 };
return _txt;
}
public static akf.mydog.subs._tt_zs  _getdifference(anywheresoftware.b4a.BA _ba,String _startday,String _today) throws Exception{
stringfunctions _sf = null;
akf.mydog.subs._tt_zs _d = null;
int _tmp = 0;
_sf = new stringfunctions();
_d = new akf.mydog.subs._tt_zs();
_d.Initialize();
_d.st = _sf._vvvvv3(_today,_startday);
// Years count 365-day blocks and months count 30-day blocks of the remainder; 800 days gives sj 2,
// remainder 70, sm 2.
_tmp = _d.st/365;
if (_tmp>0) { 
_d.sj = _tmp;
_tmp = _d.st%365;
 }else {
_tmp = _d.st;
 };
_tmp = _tmp/30;
if (_tmp>0) { 
_d.sm = _tmp;
 };
// Continuing 800 days: ha is 2 + 2/12 = 2.1667, so ma is 31 + 16 * 0.773, about 43.4.
_d.ha = (float) _d.sj+(float) (_d.sm/(double)12);
// human-equivalent age: 31 + 16 * ln(dog age in years); under a month ha is 0 and ma stays 0.
if (_d.ha>0) { 
_d.ma = (float) (31+16*(mostCurrent.__c.Logarithm(_d.ha,Math.E)));
// NumberFormat with one minimum and one maximum fraction digit rounds ma to one decimal before it
// is parsed back.
_d.ma = (float)(Double.parseDouble(mostCurrent.__c.NumberFormat(_d.ma,1,1)));
 };
return _d;
}
public static String  _process_globals() throws Exception{
return "";
}
}
