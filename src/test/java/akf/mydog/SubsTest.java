package akf.mydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import anywheresoftware.b4a.keywords.DateTime;

import org.junit.Test;

/** subs' rules: the age split into years and months and the human age. */
public class SubsTest {
    private static void check(String born, String today, int days, int years, int months, double humanAge) throws Exception {
        DateTime.setDateFormat("dd.MM.yyyy");
        subs._tt_zs d = subs._getdifference(null, born, today);
        assertEquals(days, d.st);
        assertEquals(years, d.sj);
        assertEquals(months, d.sm);
        assertEquals(humanAge, d.ma, 1e-4);
    }

    @Test
    public void getDifferenceSplitsWholeYearsMonthsAndBoth() throws Exception {
        check("01.01.2020", "01.01.2022", 731, 2, 0, 42.1);
        check("01.01.2022", "07.03.2022", 65, 0, 2, 2.3);
        check("01.01.2020", "11.03.2022", 800, 2, 2, 43.4);
    }

    @Test
    public void underAMonthOrBornLaterGivesNoHumanAge() throws Exception {
        check("01.03.2022", "21.03.2022", 20, 0, 0, Double.NEGATIVE_INFINITY);
        check("21.03.2022", "01.03.2022", -20, 0, 0, Double.NEGATIVE_INFINITY);
        assertFalse(subs._getdifference(null, "01.03.2022", "21.03.2022").ma > 0);
    }
}
