/*
 * Starts the app under Robolectric, once with no settings and once with a dog born 800 days ago.
 * It checks the main page right after start: title, menu items, files written, which controls are
 * shown or enabled, and that no dialog is open.
 */
package akf.mydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

/** The start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void firstStartCopiesTheDefaultsAndShowsHintOne() throws Exception {
        main m = App.start();
        b4xmainpage p = App.mainPage();
        assertEquals("MyDog", m.getTitle().toString());
        assertEquals(List.of("Hundefoto hochladen", "Berechnungsformel", "App beenden"), App.menuItems());
        assertTrue(new File(App.dir(), "Henny.jpg").exists());
        // The written settings must begin with the #PARAMETER# header followed by an empty Name
        // entry.
        assertTrue(App.ini().startsWith("#PARAMETER#\nName=\n"));
        // Exit confirmation is on after a first start.
        assertTrue(main._gv_conf_end);
        assertTrue(p._tx1lbl.getObject().isShown());
        assertFalse(p._tx2lbl.getObject().isShown());
        // With no dog yet, the add and formula buttons stay disabled and the show panel stays
        // hidden, while only the first hint label shows.
        assertFalse(p._addcmd.getObject().isEnabled());
        assertFalse(p._formelcmd.getObject().isEnabled());
        assertFalse(p._showpnl.getObject().isShown());
        assertNull(App.dialog());
    }

    @Test
    public void startWithADogShowsItsAgeAndPhoto() throws Exception {
        String born = App.daysAgo(800);
        App.startWith("Name=Henny", "Bdate=" + born);
        b4xmainpage p = App.mainPage();
        assertFalse(p._infopnl.getObject().isShown());
        assertTrue(p._editcmd.getObject().isShown() && p._editcmd.getObject().isEnabled());
        assertEquals("Henny", p._namelbl.getText());
        assertEquals(born, p._bdatelbl.getText());
        // 800 days back always comes to 2 years and 2 months, and 31 + 16 × ln(2 + 2/12) ≈ 43.37,
        // shown as 43.4.
        assertEquals("2 Jahre 2 Monate", p._hintlbl.getText());
        assertEquals("43.4 Jahren", p._alterlbl.getText());
        assertTrue(p._piciv.getObject().isShown() && p._piciv.getObject().getDrawable() != null);
        assertNull(App.dialog());
    }
}
