/*
 * Static helpers for files and folders: creating and testing directories chosen by a short type
 * code, listing folder entries by ending or prefix, deleting, and reading or writing text as lines
 * or as one string, optionally as ISO-8859-1. Failures are caught, shown to the user in a message
 * box, and answered with an empty list, an empty string or false rather than rethrown.
 * _read_file_enc and _write_file_enc pair with _umlauteersetzen: writing turns umlauts and ß into
 * '#'-marked letter pairs, and reading turns them back. A help page can also be opened in the
 * browser from a tag.
 */
package akf.mydog;

import anywheresoftware.b4a.BA;

public class akffiles {
private static akffiles mostCurrent = new akffiles();
public static Object getObject() {
    // A code module has no instance to hand out, so this call always throws.
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public akf.mydog.main _main = null;
public akf.mydog.akfstrings _akfstrings = null;
public akf.mydog.subs _subs = null;
public akf.mydog.b4xpages _b4xpages = null;
public akf.mydog.b4xcollections _b4xcollections = null;
public akf.mydog.xuiviewsutils _xuiviewsutils = null;
/**
 * An empty tag opens the help start page; a tag for which _vvv6(_tag,1) returns "#" opens that
 * page with the tag appended; any other tag does nothing.
 */
public static String  _call_help(anywheresoftware.b4a.BA _ba,String _tag) throws Exception{
adr.stringfunctions.stringfunctions _sf = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_sf = new adr.stringfunctions.stringfunctions();
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
if ((_tag).equals("")) { 
// StartActivity gets the processBA when it is set, else the BA that was passed in.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_pi.OpenBrowser("http://www.docs-host.example/KofferPacken/Hilfe/"));
 }else if((_sf._vvv6(_tag,1)).equals("#")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,_pi.OpenBrowser("http://www.docs-host.example/KofferPacken/Hilfe/"+_tag));
 };
return "";
}
/**
 * An unknown type code returns "" without touching the file system, and an existing directory is
 * left as it is.
 */
public static String  _createifnotexist(anywheresoftware.b4a.BA _ba,String _dirtyp,String _dirname) throws Exception{
String _dir = "";
// DDE = DirDefaultExternal, DRE = DirRootExternal, DI = DirInternal
if ((_dirtyp).equals("DDE")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else if((_dirtyp).equals("DRE")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 }else if((_dirtyp).equals("DI")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 }else {
return "";
 };
// A MakeDir error is caught and shown in a Msgbox; the method returns "" either way.
if (anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,_dirname)==anywheresoftware.b4a.keywords.Common.False) { 
try {
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,_dirname);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [CreateIfNotExist]"),_ba);
 };
 };
return "";
}
public static boolean  _delete_file(anywheresoftware.b4a.BA _ba,String _fpath,String _filename) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
// Returns Delete's own result, false for a missing file. When Delete throws, the message is shown
// asynchronously and false is returned.
try {
return anywheresoftware.b4a.keywords.Common.File.Delete(_fpath,_filename);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis"));
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Gives false for an unknown type code, otherwise IsDirectory's result, so a plain file of that
 * name also gives false.
 */
public static boolean  _direxist(anywheresoftware.b4a.BA _ba,String _dirtyp,String _dirname) throws Exception{
String _dir = "";
// DDE = DirDefaultExternal, DRE = DirRootExternal, DI = DirInternal
if ((_dirtyp).equals("DDE")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else if((_dirtyp).equals("DRE")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 }else if((_dirtyp).equals("DI")) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.File.IsDirectory(_dir,_dirname);
}
/**
 * Returns entry names from File.ListFiles(_dir) that match _check, by prefix when _onlysubdir is
 * true and by ending otherwise; with _onlysubdir and an empty _check every entry matches.
 */
public static anywheresoftware.b4a.objects.collections.List  _getfilelist(anywheresoftware.b4a.BA _ba,String _dir,String _check,boolean _onlysubdir,boolean _rmvext,boolean _checkdirexist) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
adr.stringfunctions.stringfunctions _sf = null;
anywheresoftware.b4a.objects.collections.List _alldir = null;
anywheresoftware.b4a.objects.collections.List _tmpdir = null;
String _x = "";
long _ext_len = 0;
int ii = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_sf = new adr.stringfunctions.stringfunctions();
_alldir = new anywheresoftware.b4a.objects.collections.List();
_alldir.Initialize();
// endsWith("") is true for every name, so an empty ending is refused with a hint and the empty
// list is returned.
if (_onlysubdir==anywheresoftware.b4a.keywords.Common.False && (_check).equals("")) { 
_xui.MsgboxAsync(_ba.processBA != null ? _ba.processBA : _ba,BA.ObjectToCharSequence("Keine Endung angegeben"),BA.ObjectToCharSequence("Hinweis"));
return _alldir;
 };
if (_checkdirexist) { 
// The existence test is skipped for "AssetsDir"; a missing folder gives a message and the empty
// list.
if ((_dir).equals("AssetsDir") == false && anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"")==anywheresoftware.b4a.keywords.Common.False) { 
_xui.MsgboxAsync(_ba.processBA != null ? _ba.processBA : _ba,BA.ObjectToCharSequence("Das Verzeichnis"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_dir+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"existiert nicht"),BA.ObjectToCharSequence("Fehlerhinweis"));
return _alldir;
 };
 };
_tmpdir = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir);
// _check is lowercased once here and each name for each comparison, so matching ignores case:
// ".TXT" matches both "Notes.txt" and "LOG.Txt".
_check = _check.toLowerCase();
{
// limit is size minus one, so an empty listing runs no iterations and returns the empty list.
final int limit = _tmpdir.getSize()-1;
for (ii = 0; ii <= limit; ii++) {
_x = BA.ObjectToString(_tmpdir.Get(ii));
// onlysubdir matches the name prefix, otherwise the name ending
if (_onlysubdir) { 
if (_x.toLowerCase().startsWith(_check)) { 
if (_rmvext==anywheresoftware.b4a.keywords.Common.False) { 
_alldir.Add(_x);
 }else {
// With _rmvext the name is added as _vvv6(_x, _vvv4(_x, ".zip")) instead of whole; the ending
// branch below does the same.
_ext_len = _sf._vvv4(_x,".zip");
_alldir.Add(_sf._vvv6(_x,_ext_len));
 };
 };
 }else {
if (_x.toLowerCase().endsWith(_check)) { 
if (_rmvext==anywheresoftware.b4a.keywords.Common.False) { 
_alldir.Add(_x);
 }else {
_ext_len = _sf._vvv4(_x,".zip");
_alldir.Add(_sf._vvv6(_x,_ext_len));
 };
 };
 };
 }
};
return _alldir;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads every line into a list, in the default encoding or as ISO-8859-1 when _iso is set; errors
 * during ReadList itself are not caught here and reach the caller.
 */
public static anywheresoftware.b4a.objects.collections.List  _read_file(anywheresoftware.b4a.BA _ba,String _dir,String _filename,boolean _iso) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
try {
if (_iso==anywheresoftware.b4a.keywords.Common.False) { 
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
 }else {
_tr.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject(),"ISO-8859-1");
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Read_File]"));
// Without a reader an empty list is returned.
anywheresoftware.b4a.objects.collections.List _empty = new anywheresoftware.b4a.objects.collections.List();
_empty.Initialize();
return _empty;
 };
return _tr.ReadList();
}
/**
 * Always opens in the default encoding, then decodes the '#'-marked pairs in place in the list
 * ReadList returned; a line "Gr#oe##ss#e" comes back as "Größe".
 */
public static anywheresoftware.b4a.objects.collections.List  _read_file_enc(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
int ii = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_list2 = new anywheresoftware.b4a.objects.collections.List();
try {
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Read_File]"));
// Without a reader the empty list is returned.
_list2.Initialize();
return _list2;
 };
_list1 = _tr.ReadList();
{
final int limit = _list1.getSize()-1;
for (ii = 0; ii <= limit; ii++) {
_list1.Set(ii,_umlauteersetzen(_ba,BA.ObjectToString(_list1.Get(ii)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
 }
};
return _list1;
}
/**
 * Opens like _read_file but returns the whole content as one string; an open failure gives a
 * message and "".
 */
public static String  _readfile2string(anywheresoftware.b4a.BA _ba,String _dir,String _filename,boolean _iso) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
try {
if (_iso==anywheresoftware.b4a.keywords.Common.False) { 
_tr.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
 }else {
_tr.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject(),"ISO-8859-1");
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [ReadFile2String]"));
return "";
 };
return _tr.ReadAll();
}
/**
 * Without _reverse, "Größe" becomes "Groesse", or "Gr#oe##ss#e" when _signschar is set;
 * replacements run left to right, one letter at a time.
 */
public static String  _umlauteersetzen(anywheresoftware.b4a.BA _ba,String _txt,boolean _reverse,boolean _signschar) throws Exception{
// reverse turns the replacements back into umlauts; signschar wraps them in '#' markers
if (_reverse==anywheresoftware.b4a.keywords.Common.False) { 
if (_signschar==anywheresoftware.b4a.keywords.Common.False) { 
_txt = _txt.replace("ä","ae").replace("ö","oe").replace("ü","ue").replace("Ä","Ae").replace("Ö","Oe").replace("Ü","Ue").replace("ß","ss");
 }else {
_txt = _txt.replace("ä","#ae#").replace("ö","#oe#").replace("ü","#ue#").replace("Ä","#Ae#").replace("Ö","#Oe#").replace("Ü","#Ue#").replace("ß","#ss#");
 };
 }else {
if (_signschar==anywheresoftware.b4a.keywords.Common.False) { 
// Here only the six vowel pairs are mapped back; "ss" is left as it is.
_txt = _txt.replace("ae","ä").replace("oe","ö").replace("ue","ü").replace("Ae","Ä").replace("Oe","Ö").replace("Ue","Ü");
 }else {
// Each pair is enclosed in '#' here, so ordinary text holding "ae" or "ss" without markers is left
// untouched.
_txt = _txt.replace("#ae#","ä").replace("#oe#","ö").replace("#ue#","ü").replace("#Ae#","Ä").replace("#Oe#","Ö").replace("#Ue#","Ü").replace("#ss#","ß");
 };
 };
return _txt;
}
/**
 * OpenOutput with append false replaces any existing file; _iso picks ISO-8859-1 instead of the
 * default encoding.
 */
public static String  _write_file(anywheresoftware.b4a.BA _ba,String _fpath,String _filename,anywheresoftware.b4a.objects.collections.List _list1,boolean _iso) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
try {
if (_iso==anywheresoftware.b4a.keywords.Common.False) { 
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_fpath,_filename,anywheresoftware.b4a.keywords.Common.False).getObject());
 }else {
_tw.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_fpath,_filename,anywheresoftware.b4a.keywords.Common.False).getObject(),"ISO-8859-1");
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_1]"));
// Without a writer nothing is written, and the caller's list is left as it is.
return "";
 };
try {
// A write failure is only shown, and the writer is still closed below.
_tw.WriteList(_list1);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_2]"));
 };
_tw.Close();
return "";
}
/**
 * Writes in the default encoding with umlauts '#'-encoded, which is the form _read_file_enc
 * decodes.
 */
public static String  _write_file_enc(anywheresoftware.b4a.BA _ba,String _fpath,String _filename,anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
int ii = 0;
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
try {
_tw.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_fpath,_filename,anywheresoftware.b4a.keywords.Common.False).getObject());
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_1]"));
// Without a writer nothing is written, and the caller's list is left as it is.
return "";
 };
// encode umlauts before writing, then restore them in the caller's list
{
final int limit = _list1.getSize()-1;
for (ii = 0; ii <= limit; ii++) {
// Encodes in the caller's own list, so "Größe" is stored as "Gr#oe##ss#e" until the restore loop
// below.
_list1.Set(ii,_umlauteersetzen(_ba,BA.ObjectToString(_list1.Get(ii)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True));
 }
};
try {
_tw.WriteList(_list1);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
_xui.MsgboxAsync(_ba.processBA == null ? _ba : _ba.processBA,BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("Fehlerhinweis [Write_File_2]"));
 };
// Closed before the list is restored; the restore also runs when the write failed.
_tw.Close();
{
final int limit = _list1.getSize()-1;
for (ii = 0; ii <= limit; ii++) {
// Decoding the marked form returns the original text, so the caller's list ends as before, except
// that any '#'-marked pairs it already held are decoded as well.
_list1.Set(ii,_umlauteersetzen(_ba,BA.ObjectToString(_list1.Get(ii)),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True));
 }
};
return "";
}
}
