/* Stand-in for the B4A Phone library, which no registry serves: the content chooser and browser intents. */
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Locale;

public class Phone {
    /** Lets the user pick content; raises <event>_result(success, dir, fileName) for this chooser. */
    public static class ContentChooser {
        private String eventName;

        public void Initialize(String eventName) {
            this.eventName = eventName.toLowerCase(Locale.ROOT);
        }

        public boolean IsInitialized() {
            return eventName != null;
        }

        public void Show(BA ba, String mimeType, String title) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
            BA.startActivityForResult((resultCode, data) -> {
                Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                BA.deliver(this, eventName + "_result", uri != null, uri != null ? File.CONTENT : "", uri != null ? uri.toString() : "");
            }, Intent.createChooser(pick, title));
        }
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
