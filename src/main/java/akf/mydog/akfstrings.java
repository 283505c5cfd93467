package akf.mydog;

import java.util.regex.Pattern;

/**
 * Static code module for string helpers; every method takes the caller's BA.
 */
public class akfstrings {
/**
 * The part number index (1-based) of text split at separator, "" when there is no such part:
 * ("Name=Rex", "=", 2) gives "Rex".
 */
public static String  _cutstring(anywheresoftware.b4a.BA _ba,String _text,String _separator,int _index) throws Exception{
String[] _parts = _text.split(Pattern.quote(_separator),-1);
return _index >= 1 && _index <= _parts.length ? _parts[_index-1] : "";
}
/**
 * The text with its first letter upper-cased.
 */
public static String  _firsttoupper(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
return _text.isEmpty() ? _text : _text.substring(0,1).toUpperCase()+_text.substring(1);
}
}
