/*
 * Drives the comparison page the way a user reaches it: start the app, close the info panel if it
 * is shown, then press the formula button on the main page. The tests pick values in the year and
 * month boxes, or pick a birth date with the date picker, press Berechnen and read the result
 * labels. They also check that the chosen mode and values are written to mydog.ini when the page
 * is left, and restored on the next start.
 */
package akf.mydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The comparison page. */
@RunWith(RobolectricTestRunner.class)
public class CompTest {
    /**
     * Starts with the given settings laid over the defaults, or with whatever mydog.ini already
     * holds; the title check confirms the comparison page is on top before it is fetched.
     */
    private static b4xcomp openComp(String... settings) throws Exception {
        if (settings.length > 0) App.startWith(settings); else App.start();
        if (App.mainPage()._infopnl.getVisible()) App.click(App.mainPage()._endcmd.getObject());
        App.click(App.mainPage()._formelcmd.getObject());
        assertEquals("Altersberechnung", App.activity.getTitle().toString());
        return (b4xcomp) b4xpages._getpage(null, "Comp");
    }

    @Test
    public void ageModeComputesFromThePickedYearAndMonth() throws Exception {
        b4xcomp c = openComp("Name=Henny", "Bdate=" + App.daysAgo(800));
        assertTrue(c._agepnl.getObject().isShown() && !c._datepnl.getObject().isShown());
        // With LastYear=0 the year box shows its first entry, 1, so the year is always its
        // position plus one: position 2 shows 3 with the plural label.
        assertEquals("1", c._jahrlbl.getText());
        assertEquals("Jahr", c._jlbl.getText());
        assertEquals(18, c._jahrcbo._cmbbox.getCount());
        c._jahrcbo._cmbbox.setSelection(2);
        // The month box starts at 0 months, so position 1 gives the singular Monat and position 6
        // gives six months, as the hint 3 Jahre 6 Monate confirms.
        c._moncbo._cmbbox.setSelection(1);
        App.idle();
        assertEquals("3", c._jahrlbl.getText());
        assertEquals("Jahre", c._jlbl.getText());
        assertEquals("Monat", c._mlbl.getText());
        c._moncbo._cmbbox.setSelection(6);
        App.idle();
        assertEquals("Monate", c._mlbl.getText());
        App.tap("Berechnen");
        assertEquals("3 Jahre 6 Monate", c._hintlbl.getText());
        assertEquals("51 Jahren", c._alterlbl.getText());
        assertTrue(c._showpnl.getObject().isShown() && c._sharecmd.getObject().isShown());
    }

    @Test
    public void birthDateModeWithThePickerAndTheBranchWithoutHumanAge() throws Exception {
        b4xcomp c = openComp();
        // Choosing the birth-date option swaps the two panels and sets the global option to G at
        // once, before the page is left.
        App.click(c._bdaterb.getObject());
        assertTrue(c._datepnl.getObject().isShown() && !c._agepnl.getObject().isShown());
        assertEquals("G", main._gv_last_opt);
        App.click(c._datecmd.getObject());
        App.tap("Heute");
        // One step back in years and then today's day gives the same day a year ago, a date old
        // enough to give a human age.
        App.click(c._dp._datetemplate._btnyearleft.getObject());
        App.tap(String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        assertEquals(App.daysAgo(0).substring(0, 6) + (java.time.LocalDate.now().getYear() - 1), c._datelbl.getText());
        App.tap("Berechnen");
        assertEquals("entspricht einem Menschenalter von", c._equallbl.getText());
        // Tapping the date label also opens the picker; today's date gives 0 Jahre and hides the
        // age label and the share button.
        App.click(c._datelbl.getObject());
        App.tap("Heute");
        App.tap(String.valueOf(java.time.LocalDate.now().getDayOfMonth()));
        App.tap("Berechnen");
        assertEquals("0 Jahre", c._hintlbl.getText());
        assertEquals("entspricht noch keinem Menschenalter", c._equallbl.getText());
        assertFalse(c._alterlbl.getObject().isShown() || c._sharecmd.getObject().isShown());
    }

    @Test
    public void shareAsksTheNameThenSendsTheResult() throws Exception {
        // LastName fills the name dialog in advance; cancelling that dialog still shows the share
        // text, just without the name part.
        b4xcomp c = openComp("LastName=Bello");
        App.tap("Berechnen");
        App.click(c._sharecmd.getObject());
        assertNotNull(App.find(App.activity.getWindow().getDecorView(), "Wie heißt denn der Hund ?"));
        assertNotNull(App.find(App.activity.getWindow().getDecorView(), "Bello"));
        App.tap("Abbrechen");
        assertTrue(App.message().startsWith("Das Alter heute:\n\n  ein Jahr\n"));
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(App.activity).getNextStartedActivity());
        App.click(c._sharecmd.getObject());
        ((android.widget.EditText) App.find(App.activity.getWindow().getDecorView(), android.widget.EditText.class)).setText("struppi");
        App.tap("Ok");
        assertTrue(App.message().startsWith("Der Name des Hundes:\n  Struppi\n\nDas Alter heute:\n\n  ein Jahr\n"));
        App.answer(AlertDialog.BUTTON_POSITIVE);
        Intent send = shadowOf(App.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Altersberechnung Struppi", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void leavingThePageKeepsTheSettingsForTheNextStart() throws Exception {
        // Positions 4 and 3 and option G are saved when the back key closes the page; the date and
        // name from the start settings are written back unchanged.
        b4xcomp c = openComp("LastDate=24.12.2019", "LastName=Bello");
        c._jahrcbo._cmbbox.setSelection(4);
        c._moncbo._cmbbox.setSelection(3);
        App.idle();
        App.click(c._bdaterb.getObject());
        App.activity.onBackPressed();
        App.idle();
        assertTrue(App.ini().contains("LastOpt=G\nLastYear=4\nLastMon=3\nLastDate=24.12.2019\nLastName=Bello\n"));
        // On the next start the saved year position 4 shows as 5, while month position 3 shows as
        // 3.
        c = openComp();
        assertTrue(c._bdaterb.getObject().isChecked() && c._datepnl.getObject().isShown());
        assertEquals("5", c._jahrlbl.getText());
        assertEquals("3", c._monlbl.getText());
        assertEquals("24.12.2019", c._datelbl.getText());
        assertEquals("Bello", main._gv_last_name);
    }
}
