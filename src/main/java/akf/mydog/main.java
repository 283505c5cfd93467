package akf.mydog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.BA;

/**
 * The app's activity and its process globals. The page manager runs the pages on it; the options
 * menu, the back key, the action bar's home and activity results are handed on.
 */
public class main extends Activity {
public static String _gv_dogname = "";
public static String _gv_bdate = "";
public static String _gv_act_age = "";
public static String _gv_new_age = "";
public static String _gv_last_name = "";
public static String _gv_last_opt = "";
public static String _gv_last_date = "";
public static String _gv_app_dir = "";
public static String _gv_ini_file = "";
public static int _gv_last_year = 0;
public static int _gv_last_mon = 0;
public static boolean _gv_conf_end = false;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
BA.applicationContext = getApplicationContext();
BA.activity = this;
b4xpages.manager = new b4xpages.b4xpagesmanager(this, new BA(null, this, null, "akf.mydog.main"));
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
b4xpages.manager.createMenu(menu);
return true;
}
@Override
public boolean onOptionsItemSelected(MenuItem item) {
return b4xpages.manager.menuItemSelected(item) || super.onOptionsItemSelected(item);
}
@Override
public void onBackPressed() {
if (!b4xpages.manager.closeTopPage()) super.onBackPressed();
}
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
BA.onActivityResult(requestCode, resultCode, data);
}
}
