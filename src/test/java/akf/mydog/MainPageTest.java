/*
 * Drives the main page through its views as a user would: the info panel, the add and edit dialog
 * with its date picker, the computed age texts, sharing, the mydog.ini settings and image scaling.
 * Tests start the app either with no settings file or with the defaults changed by startWith,
 * click views and answer message boxes through App, then compare label texts, visibility, the ini
 * file's text and the intents started. Birth dates are set relative to today with App.daysAgo, so
 * the age texts come out the same whatever day the tests run.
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
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** The info panel, adding and editing the dog, the date picker, sharing. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    @Test
    public void infoPanelFlipsHintsAndEndEnablesTheButtons() throws Exception {
        App.start();
        b4xmainpage p = App.mainPage();
        // The switch button flips between the two hint texts: the first click shows the second
        // text and picture, the second click brings the first text back.
        App.click(p._switchcmd.getObject());
        assertTrue(p._tx2lbl.getObject().isShown() && p._p2img.getObject().isShown());
        assertFalse(p._tx1lbl.getObject().isShown());
        App.click(p._switchcmd.getObject());
        assertTrue(p._tx1lbl.getObject().isShown());
        // Closing the info panel shows the add and formula buttons and leaves edit and share
        // enabled.
        App.click(p._endcmd.getObject());
        assertFalse(p._infopnl.getObject().isShown());
        for (android.view.View v : new android.view.View[]{p._addcmd.getObject(), p._formelcmd.getObject()})
            assertTrue(v.isShown() && v.isEnabled());
        assertTrue(p._editcmd.getObject().isEnabled() && p._sharecmd.getObject().isEnabled());
    }

    @Test
    public void addADogWithTheDatePicker() throws Exception {
        App.start();
        b4xmainpage p = App.mainPage();
        App.click(p._endcmd.getObject());
        App.click(p._addcmd.getObject());
        assertTrue(p._dogpnl.getObject().isShown() && !p._functpnl.getObject().isShown());
        // Clearing the focus capitalises the typed name.
        p._nametxt.getObject().setText("rex");
        p._nametxt.getObject().clearFocus();
        assertEquals("Rex", p._nametxt.getText());
        App.click(p._datecmd.getObject());
        assertNotNull(App.find(App.activity.getWindow().getDecorView(), "Geburtsdatum setzen"));
        LocalDate today = LocalDate.now(), born = today.minusYears(4);
        // Four clicks on the year arrow move the picker back four years; tapping the day then puts
        // that date into the label as dd.MM.yyyy.
        for (int i = 0; i < 4; i++) App.click(p._dp._datetemplate._btnyearleft.getObject());
        assertEquals(String.valueOf(born.getYear()), p._dp._datetemplate._lblyear.getText());
        App.tap(String.valueOf(born.getDayOfMonth()));
        String bdate = born.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertEquals(bdate, p._datelbl.getText());
        // Ok writes the name and date to mydog.ini straight away, then reports that no picture
        // exists for the name. After the answer, the page shows the dog at 4 years of age and
        // keeps the picture panel hidden.
        App.click(p._okcmd.getObject());
        assertTrue(App.ini().contains("Name=Rex\nBdate=" + bdate + "\n"));
        assertTrue(App.message().startsWith("Es existiert kein Bild zu dem Hundenamen."));
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Rex", p._namelbl.getText());
        assertEquals("4 Jahre", p._hintlbl.getText());
        assertEquals("entspricht einem Menschenalter von", p._equallbl.getText());
        assertEquals("53.2 Jahren", p._alterlbl.getText());
        assertTrue(p._showpnl.getObject().isShown() && !p._picpnl.getObject().isShown());
        assertTrue(p._editcmd.getObject().isShown() && !p._addcmd.getObject().isShown());
    }

    @Test
    public void datePickerTodayCancelAndMonthArrows() throws Exception {
        App.startWith("Name=Rex", "Bdate=15.03.2020");
        b4xmainpage p = App.mainPage();
        App.click(p._editcmd.getObject());
        App.click(p._datelbl.getObject());
        // One click on the month arrow moves from March to April, and Cancel leaves the date label
        // as it was; Cancel does the same after Heute has jumped to the current year.
        App.click(p._dp._datetemplate._btnmonthright.getObject());
        assertEquals("April", p._dp._datetemplate._lblmonth.getText());
        App.tap("Abbrechen");
        assertEquals("15.03.2020", p._datelbl.getText());
        App.click(p._datecmd.getObject());
        App.tap("Heute");
        assertEquals(String.valueOf(LocalDate.now().getYear()), p._dp._datetemplate._lblyear.getText());
        App.tap("Abbrechen");
        assertEquals("15.03.2020", p._datelbl.getText());
        // The cancel button closes the dog panel and brings the function panel back.
        App.click(p._cancelcmd.getObject());
        assertFalse(p._dogpnl.getObject().isShown());
        assertTrue(p._functpnl.getObject().isShown());
    }

    @Test
    public void okWithoutNameOrDateSavesNothing() throws Exception {
        App.start();
        b4xmainpage p = App.mainPage();
        String before = App.ini();
        App.click(p._endcmd.getObject());
        App.click(p._addcmd.getObject());
        // A name without a date shows the hint, leaves mydog.ini exactly as it was and keeps the
        // dialog open.
        p._nametxt.getObject().setText("Rex");
        App.click(p._okcmd.getObject());
        assertEquals("Bitte den Namen  u n d  das Geburtsdatum angeben.", App.message());
        assertEquals(before, App.ini());
        assertTrue(p._dogpnl.getObject().isShown());
    }

    @Test
    public void editTheDogSavesRecomputesAndIsReadBack() throws Exception {
        // 400 days give a year and a month; setting the label straight to 365 days and pressing Ok
        // recomputes the age to one year.
        App.startWith("Name=Henny", "Bdate=" + App.daysAgo(400));
        b4xmainpage p = App.mainPage();
        assertEquals("ein Jahr und ein Monat", p._hintlbl.getText());
        App.click(p._editcmd.getObject());
        assertEquals("Henny", p._nametxt.getText());
        assertEquals(App.daysAgo(400), p._datelbl.getText());
        p._nametxt.getObject().setText("jürgen");
        p._datelbl.setText(App.daysAgo(365));
        App.click(p._okcmd.getObject());
        // Answers the message box that Ok opens before the new values are shown.
        App.answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Jürgen", p._namelbl.getText());
        assertEquals("ein Jahr", p._hintlbl.getText());
        assertEquals("31 Jahren", p._alterlbl.getText());
        // The ü is stored in the ini as #ue#, and a fresh start decodes it back to the plain name.
        assertTrue(App.ini().contains("Name=J#ue#rgen\n"));
        App.start();
        assertEquals("Jürgen", App.mainPage()._namelbl.getText());
        assertEquals(App.daysAgo(365), App.mainPage()._bdatelbl.getText());
    }

    @Test
    public void ageTextsAndTheBranchWithoutHumanAge() throws Exception {
        // Each row holds days before today and the expected hint: 30 days give one month, 65 two
        // months, 800 two years two months, and 10 days 0 years.
        String[][] cases = {{"30", "ein Monat"}, {"65", "2 Monate"}, {"800", "2 Jahre 2 Monate"}, {"10", "0 Jahre"}};
        for (String[] c : cases) {
            App.startWith("Name=Henny", "Bdate=" + App.daysAgo(Integer.parseInt(c[0])));
            assertEquals(c[1], App.mainPage()._hintlbl.getText());
        }
        // The last case, 10 days, leaves the page on the branch without a human age: no age label
        // and no share button.
        b4xmainpage p = App.mainPage();
        assertEquals("entspricht noch keinem Menschenalter", p._equallbl.getText());
        assertFalse(p._alterlbl.getObject().isShown() || p._sharecmd.getObject().isShown());
    }

    @Test
    public void shareAsksAndSendsTheText() throws Exception {
        App.startWith("Name=Henny", "Bdate=" + App.daysAgo(800));
        b4xmainpage p = App.mainPage();
        App.click(p._sharecmd.getObject());
        // The share prompt ends in a question. No starts nothing; Yes starts a chooser whose inner
        // SEND intent carries a subject with the name and the full text.
        assertTrue(App.message().endsWith("\n\n\nJetzt teilen ?"));
        App.answer(AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(App.activity).getNextStartedActivity());
        App.click(p._sharecmd.getObject());
        App.answer(AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(App.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Versandart auswählen", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Altersberechnung Henny", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Der Name des Hundes:\n  Henny\n\nGeburtsdatum:\n  " + App.daysAgo(800)
                + "\n\nDas Alter heute:\n\n  2 Jahre 2 Monate\n\nentspricht einem Menschenalter von\n\n  43.4 Jahren",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsAreReadFromTheirSectionOnlyAndWrittenBack() throws Exception {
        // Only lines between #PARAMETER# and #END# count: the Name lines before and after that
        // section are ignored, R#ue#de is decoded, and an empty ConfEnd reads as false.
        App.start("#INFO#", "Name=Wrong", "#PARAMETER#", "Name=R#ue#de", "Bdate=01.02.2020", "LastOpt=G", "LastYear=3",
                "LastMon=4", "LastDate=05.06.2021", "LastName=Bello", "ConfEnd=", "#END#", "Name=Late");
        assertEquals("Rüde", main._gv_dogname);
        assertEquals("01.02.2020", main._gv_bdate);
        assertEquals("G", main._gv_last_opt);
        assertEquals(3, main._gv_last_year);
        assertEquals(4, main._gv_last_mon);
        assertEquals("05.06.2021", main._gv_last_date);
        assertEquals("Bello", main._gv_last_name);
        assertFalse(main._gv_conf_end);
        // Writing back produces only the parameter section, with the name encoded again and no
        // #END# line.
        App.mainPage()._ini_file_write();
        assertEquals("#PARAMETER#\nName=R#ue#de\nBdate=01.02.2020\nLastOpt=G\nLastYear=3\nLastMon=4\nLastDate=05.06.2021"
                + "\nLastName=Bello\nConfEnd=\n", App.ini());
    }

    @Test
    public void scaleImageFitsPortraitAndLandscapeIntoThePanel() throws Exception {
        App.start();
        b4xmainpage p = App.mainPage();
        // A 300 by 400 panel; each row holds the bitmap's width and height, then the image view's
        // expected left, top, width and height.
        p._picpnl.setWidth(300);
        p._picpnl.setHeight(400);
        int[][] cases = {{600, 900, 22, 5, 256, 390}, {900, 1000, 5, 38, 290, 323}, {1200, 800, 5, 105, 290, 190}};
        // The view is centred along the side that has space to spare, (300 - 256) / 2 = 22 for the
        // tall bitmap and (400 - 190) / 2 = 105 for the wide one, while the other side keeps a
        // border of 5.
        for (int[] c : cases) {
            CanvasWrapper.BitmapWrapper bmp = AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                    Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888));
            p._scaleimage(p._picpnl, bmp, AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), p._piciv.getObject()));
            assertEquals(c[2], p._piciv.getLeft());
            assertEquals(c[3], p._piciv.getTop());
            assertEquals(c[4], p._piciv.getWidth());
            assertEquals(c[5], p._piciv.getHeight());
        }
    }
}
