/*
 * Checks subs._getdifference, which turns a birth date and a later date in dd.MM.yyyy into days,
 * whole years, leftover months and a human age. Also checks subs._buildtext, which builds the
 * result text from static fields of main that the test sets.
 */
package akf.mydog;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;

/** subs' rules: the age split into years and months and the human age. */
public class SubsTest {
    private static void check(String born, String today, int days, int years, int months, double humanAge) throws Exception {
        // Both dates are parsed in the current date format, so it has to be set before the call.
        DateTime.setDateFormat("dd.MM.yyyy");
        subs._tt_zs d = subs._getdifference(null, born, today);
        assertEquals(days, d.st);
        assertEquals(years, d.sj);
        assertEquals(months, d.sm);
        // The 1e-4 tolerance means ma must already be rounded to one decimal. The expected values
        // fit 31 + 16 × ln(years + months / 12); the days play no part.
        assertEquals(humanAge, d.ma, 1e-4);
    }

    @Test
    public void getDifferenceSplitsWholeYearsMonthsAndBoth() throws Exception {
        // 731 days, across the 2020 leap year, are exactly 2 years: 31 + 16 × ln 2 ≈ 42.09, giving
        // 42.1. 65 days are 2 months: 31 + 16 × ln(2/12) ≈ 2.33, giving 2.3.
        check("01.01.2020", "01.01.2022", 731, 2, 0, 42.1);
        check("01.01.2022", "07.03.2022", 65, 0, 2, 2.3);
        check("01.01.2020", "11.03.2022", 800, 2, 2, 43.4);
    }

    @Test
    public void underAMonthOrBornLaterGivesNoHumanAge() throws Exception {
        // 20 days make no whole month, and a birth date after today gives -20 days. Both cases
        // must yield 0 years, 0 months and a human age of 0 instead of a value from the logarithm.
        check("01.03.2022", "21.03.2022", 20, 0, 0, 0);
        check("21.03.2022", "01.03.2022", -20, 0, 0, 0);
    }

    @Test
    public void textForAnyDogStartsAtTheNameTheDateOrTheAge() throws Exception {
        // With option A and an empty last name, only the age part is written. The argument YourDog
        // appears in none of the expected texts.
        main._gv_act_age = "ein Jahr";
        main._gv_new_age = "31 Jahren";
        main._gv_last_date = "01.02.2020";
        main._gv_last_name = "";
        main._gv_last_opt = "A";
        String age = "Das Alter heute:\n\n  ein Jahr\n\nentspricht einem Menschenalter von\n\n  31 Jahren";
        assertEquals(age, subs._buildtext(null, "YourDog"));
        // Option G puts the birth date in front. A non-empty last name then adds the name block
        // and shortens the date heading to Geburtsdatum.
        main._gv_last_opt = "G";
        assertEquals("Das Geburtsdatum:\n  01.02.2020\n\n" + age, subs._buildtext(null, "YourDog"));
        main._gv_last_name = "Rex";
        assertEquals("Der Name des Hundes:\n  Rex\n\nGeburtsdatum:\n  01.02.2020\n\n" + age, subs._buildtext(null, "YourDog"));
    }
}
