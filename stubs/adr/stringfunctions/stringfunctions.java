/*
 * Stand-in for the string functions library, which no registry serves. It ships with obfuscated
 * member names, which the app calls and which are kept here.
 */
package adr.stringfunctions;

import anywheresoftware.b4a.keywords.DateTime;

import java.text.ParseException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

public class stringfunctions {
    /** The left count characters of text (none for a negative count). */
    public String _vvv6(String text, long count) {
        return text.substring(0, (int) Math.max(0, Math.min(count, text.length())));
    }

    /** The 0-based index of part in text, -1 when it is not there. */
    public long _vvv4(String text, String part) {
        return text.indexOf(part);
    }

    /** Whole days from date to laterDate, both in the current date format. */
    public int _vvvvv3(String laterDate, String date) throws ParseException {
        return (int) ChronoUnit.DAYS.between(day(date), day(laterDate));
    }

    private static LocalDate day(String date) throws ParseException {
        return Instant.ofEpochMilli(DateTime.DateParse(date)).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
