/*
 * Drives the options menu and page navigation under Robolectric: a photo picked through a chooser,
 * the formula page reached from two pages, and the exit prompt with and without confirmation. The
 * two photo tests share uploadPhoto, which opens the upload item, checks that the chooser wraps a
 * GET_CONTENT request for images, feeds back the given result and returns the main page for
 * assertions. The tests read toasts, dialog messages, files in App.dir(), view visibility and the
 * activity title after each step.
 */
package akf.mydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The options menu's photo upload, formula page and exit; back and home. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /** Starts with Rex, who has no photo, and picks a photo with the given result. */
    private static b4xmainpage uploadPhoto(int resultCode, File picked) throws Exception {
        App.startWith("Name=Rex", "Bdate=" + App.daysAgo(800));
        // The dialog then on screen is answered with its positive button before the menu is used.
        App.answer(AlertDialog.BUTTON_POSITIVE);
        App.menu("Hundefoto hochladen");
        // The app starts a chooser, so the actual pick request is the intent carried in its
        // EXTRA_INTENT extra.
        ShadowActivity.IntentForResult chooser = shadowOf(App.activity).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A null file sends back no data Intent, as a cancelled pick does; otherwise the result
        // carries a file Uri. The chooser's own intent is passed so that Robolectric matches the
        // result to the request code of that start.
        shadowOf(App.activity).receiveResult(chooser.intent, resultCode, picked == null ? null : new Intent().setData(Uri.fromFile(picked)));
        App.idle();
        return App.mainPage();
    }

    @Test
    public void uploadedPhotoIsCopiedUnderTheDogsNameAndShown() throws Exception {
        // Henny.jpg serves as the picked file, but the copy must come out as Rex.jpg, named after
        // the dog rather than after the picked file.
        b4xmainpage p = uploadPhoto(Activity.RESULT_OK, new File(App.dir(), "Henny.jpg"));
        assertEquals("Datei wurde übernommen [Rex.jpg]", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(App.dir(), "Rex.jpg").exists());
        assertTrue(p._picpnl.getObject().isShown());
        assertNotNull(p._piciv.getObject().getDrawable());
        // The photo panel must fit inside the show panel: its bottom edge, top plus height, may
        // not pass the show panel's height.
        assertTrue(p._picpnl.getTop() + p._picpnl.getHeight() <= p._showpnl.getHeight());
    }

    @Test
    public void cancelledPickAndFailedCopyShowTheirNotices() throws Exception {
        // A cancelled pick must show only a notice.
        uploadPhoto(Activity.RESULT_CANCELED, null);
        assertEquals("Auswahl wurde abgebrochen", App.message());
        // The test never creates missing.jpg, so copying it fails. Afterwards there must be
        // neither a Rex.jpg nor a shown photo panel.
        b4xmainpage p = uploadPhoto(Activity.RESULT_OK, new File(App.dir(), "missing.jpg"));
        assertEquals("Das Foto konnte nicht hochgeladen werden", App.message());
        assertFalse(new File(App.dir(), "Rex.jpg").exists() || p._picpnl.getObject().isShown());
    }

    @Test
    public void formulaPageOpensFromBothPagesAndBackAndHomeReturn() throws Exception {
        App.startWith("Name=Henny", "Bdate=" + App.daysAgo(800));
        // The toolbar is found by its class in the decor view. Its navigation icon is a bitmap on
        // the main page and something else on the formula page, so the icon's type tells which
        // page is on top.
        Toolbar bar = (Toolbar) App.find(App.activity.getWindow().getDecorView(), Toolbar.class);
        assertTrue(bar.getNavigationIcon() instanceof BitmapDrawable);
        App.menu("Berechnungsformel");
        assertEquals("Berechnungsformel", App.activity.getTitle().toString());
        // Only the first line of the formula text is matched, because the page's text may continue
        // after it.
        assertTrue(App.texts(App.activity.getWindow().getDecorView(), new java.util.ArrayList<>()).stream()
                .anyMatch(t -> t.startsWith("Menschenalter = 31 + 16 × ln(Hundealter)")));
        assertFalse(bar.getNavigationIcon() instanceof BitmapDrawable);
        // Back from the formula page must return to the main page, titled MyDog, with the name
        // label shown.
        App.activity.onBackPressed();
        App.idle();
        assertEquals("MyDog", App.activity.getTitle().toString());
        assertTrue(App.mainPage()._namelbl.getObject().isShown());
        // The formula button opens a second page, titled Altersberechnung. The formula item is
        // opened from there, so home must return to that page, not to the main page.
        App.click(App.mainPage()._formelcmd.getObject());
        App.menu("Berechnungsformel");
        assertEquals("Berechnungsformel", App.activity.getTitle().toString());
        App.home();
        assertEquals("Altersberechnung", App.activity.getTitle().toString());
        // The first back closes the Altersberechnung page and returns to MyDog. The second comes
        // on the main page and finishes the activity.
        App.activity.onBackPressed();
        App.activity.onBackPressed();
        assertEquals("MyDog", App.activity.getTitle().toString());
        assertTrue(App.activity.isFinishing());
    }

    @Test
    public void exitAsksWithConfEndAndEndsAtOnceWithout() throws Exception {
        App.startWith("Name=Henny", "Bdate=" + App.daysAgo(800));
        App.menu("App beenden");
        // Without a ConfEnd setting, the exit item asks first, and its dialog must carry an icon.
        assertEquals("Die App wirklich schon beenden ?", App.message());
        assertNotNull(((android.widget.ImageView) App.dialog().findViewById(android.R.id.icon)).getDrawable());
        // No keeps the app running; yes then finishes it.
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(App.activity.isFinishing());
        App.menu("App beenden");
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(App.activity.isFinishing());
        // With an empty ConfEnd entry, the exit item finishes at once without asking.
        App.startWith("Name=Henny", "Bdate=" + App.daysAgo(800), "ConfEnd=");
        App.menu("App beenden");
        assertTrue(App.activity.isFinishing());
    }
}
