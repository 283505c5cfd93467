/*
 * Runs akffiles' file routines on real files in the app's own files folder, inside a started app
 * whose main page supplies the BA each call takes. Each test writes or creates files, then checks
 * their bytes on disk and what the routines read back. Failures are checked through the alert each
 * routine opens: assertNotice reads that alert and dismisses it, so the next check sees only the
 * next alert.
 */
package akf.mydog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** akffiles' calls on real files, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class AkfFilesTest {
    private BA ba;
    private String dir;

    /**
     * Runs before every test, so each test gets a freshly started app; dir is that run's files
     * folder and ba belongs to its main page.
     */
    @Before
    public void startTheApp() throws Exception {
        App.start();
        ba = App.mainPage().getBA();
        dir = App.dir().getPath();
    }

    /**
     * Wraps the strings in a B4A List, the type the write routines take; the list has to be
     * initialised before Add is called.
     */
    private static List list(String... items) {
        List l = new List();
        l.Initialize();
        for (String i : items) l.Add(i);
        return l;
    }

    /**
     * Copies the names and sorts them in natural order, so the checks do not depend on the order
     * in which the listing returns them.
     */
    private static java.util.List<Object> sorted(List names) {
        ArrayList<Object> sorted = new ArrayList<>(names.getObject());
        sorted.sort(null);
        return sorted;
    }

    /**
     * Checks the topmost open alert's title, and its message unless null, then dismisses it;
     * without the dismiss, App.dialog would hand this same alert to the next check.
     */
    private void assertNotice(String title, String message) {
        assertEquals(title, shadowOf(App.dialog()).getTitle().toString());
        if (message != null) assertEquals(message, App.message());
        App.dialog().dismiss();
    }

    @Test
    public void linesAreWrittenAndReadInUtf8OrIso() throws Exception {
        // Writing to an existing file replaces its content: after two writes only the second list
        // is there, and every line ends in a newline, the last one included.
        akffiles._write_file(ba, dir, "a.txt", list("old", "old"), false);
        akffiles._write_file(ba, dir, "a.txt", list("Grüße", "zwei"), false);
        assertEquals("Grüße\nzwei\n", Files.readString(new File(dir, "a.txt").toPath()));
        assertEquals(Arrays.asList("Grüße", "zwei"), akffiles._read_file(ba, dir, "a.txt", false).getObject());
        // With the last argument true the text is stored as ISO-8859-1, and reading with the same
        // flag gives the umlauts back; _readfile2string keeps the final newline.
        akffiles._write_file(ba, dir, "i.txt", list("Grüße"), true);
        assertEquals("Grüße\n", Files.readString(new File(dir, "i.txt").toPath(), StandardCharsets.ISO_8859_1));
        assertEquals(Arrays.asList("Grüße"), akffiles._read_file(ba, dir, "i.txt", true).getObject());
        assertEquals("Grüße\nzwei\n", akffiles._readfile2string(ba, dir, "a.txt", false));
        assertEquals("Grüße\n", akffiles._readfile2string(ba, dir, "i.txt", true));
    }

    @Test
    public void umlautsAreStoredEncodedAndTheCallersListIsKept() throws Exception {
        // The encoded writer turns each umlaut and ß into letters between # marks, so Müller
        // becomes M#ue#ller, and _read_file_enc decodes them again.
        List lines = list("Müller", "Straße", "ÄÖÜ äö");
        akffiles._write_file_enc(ba, dir, "e.txt", lines);
        assertEquals("M#ue#ller\nStra#ss#e\n#Ae##Oe##Ue# #ae##oe#\n", Files.readString(new File(dir, "e.txt").toPath()));
        // The write leaves the caller's list with its plain umlauts.
        assertEquals(Arrays.asList("Müller", "Straße", "ÄÖÜ äö"), lines.getObject());
        assertEquals(lines.getObject(), akffiles._read_file_enc(ba, dir, "e.txt").getObject());
        // With both flags false the replacement has no # marks: ü becomes ue.
        assertEquals("Mueller", akffiles._umlauteersetzen(ba, "Müller", false, false));
    }

    @Test
    public void readAndWriteErrorsShowTheirNoticeAndGiveEmptyResults() throws Exception {
        // A missing file gives an empty list or empty string plus an alert whose title names the
        // routine; _read_file_enc shows the Read_File title.
        assertTrue(akffiles._read_file(ba, dir, "none.txt", false).getObject().isEmpty());
        assertNotice("Fehlerhinweis [Read_File]", null);
        assertEquals("", akffiles._readfile2string(ba, dir, "none.txt", false));
        assertNotice("Fehlerhinweis [ReadFile2String]", null);
        assertTrue(akffiles._read_file_enc(ba, dir, "none.txt").getObject().isEmpty());
        assertNotice("Fehlerhinweis [Read_File]", null);
        // Writing into a folder that does not exist opens exactly one alert: once it is dismissed,
        // no other alert is open.
        akffiles._write_file(ba, dir + "/none", "x.txt", list("x"), false);
        assertNotice("Fehlerhinweis [Write_File_1]", null);
        assertNull(App.dialog());
        List lines = list("Müller");
        // Even when the write fails, the caller's list keeps its plain umlaut.
        akffiles._write_file_enc(ba, dir + "/none", "x.txt", lines);
        assertNotice("Fehlerhinweis [Write_File_1]", null);
        assertEquals(Arrays.asList("Müller"), lines.getObject());
    }

    @Test
    public void fileListsByEndingOrPrefixWithOrWithoutZip() throws Exception {
        // Three zip files and one text file; matching ignores case, so .ZIP finds the zips and Dog
        // finds all three dog files.
        for (String f : new String[]{"dog1.zip", "dog2.zip", "cat.zip", "dog.txt"}) new File(dir, f).createNewFile();
        // Matching by ending with the fourth argument true cuts the ending off (cat.zip gives
        // cat). With the third argument true the text is matched as the start of the name, and
        // with the fourth false the endings stay, so dog.txt is listed as well.
        assertEquals(Arrays.asList("cat", "dog1", "dog2"), sorted(akffiles._getfilelist(ba, dir, ".ZIP", false, true, true)));
        assertEquals(Arrays.asList("dog.txt", "dog1.zip", "dog2.zip"), sorted(akffiles._getfilelist(ba, dir, "Dog", true, false, false)));
        assertEquals(Arrays.asList("cat"), akffiles._getfilelist(ba, dir, "cat", true, true, true).getObject());
        // The assets folder can be listed too; it holds at least the two png files named here.
        assertTrue(akffiles._getfilelist(ba, Common.File.getDirAssets(), ".png", false, false, true).getObject()
                .containsAll(Arrays.asList("appicon.png", "question.png")));
        // A missing folder or an empty ending gives an empty list and a notice rather than an
        // exception.
        assertTrue(akffiles._getfilelist(ba, dir + "/none", ".zip", false, false, true).getObject().isEmpty());
        assertNotice("Fehlerhinweis", "Das Verzeichnis\n\n" + dir + "/none\n\nexistiert nicht");
        assertTrue(akffiles._getfilelist(ba, dir, "", false, false, true).getObject().isEmpty());
        assertNotice("Hinweis", "Keine Endung angegeben");
    }

    @Test
    public void foldersAreCreatedTestedAndFilesDeleted() throws Exception {
        // Each row pairs a folder type code with the folder it maps to in this test: the two
        // external folders and the app's files folder.
        String[][] types = {{"DDE", Common.File.getDirDefaultExternal()}, {"DRE", Common.File.getDirRootExternal()}, {"DI", dir}};
        for (String[] t : types) {
            // For each type the folder is absent at first and exists after _createifnotexist, both
            // on disk and as _direxist reports it.
            assertFalse(akffiles._direxist(ba, t[0], "Akten"));
            akffiles._createifnotexist(ba, t[0], "Akten");
            assertTrue(new File(t[1], "Akten").isDirectory() && akffiles._direxist(ba, t[0], "Akten"));
        }
        // An unknown type code creates nothing, and _direxist reports false for it.
        akffiles._createifnotexist(ba, "XX", "Akten");
        assertFalse(akffiles._direxist(ba, "XX", "Akten"));
        // A plain file named blocker makes creating a subfolder under it fail with the
        // CreateIfNotExist notice; _delete_file then removes the file and returns true.
        new File(dir, "blocker").createNewFile();
        akffiles._createifnotexist(ba, "DI", "blocker/sub");
        assertNotice("Fehlerhinweis [CreateIfNotExist]", null);
        assertTrue(akffiles._delete_file(ba, dir, "blocker"));
        assertFalse(new File(dir, "blocker").exists());
    }

    @Test
    public void helpOpensTheStartPageOrATopicInTheBrowser() throws Exception {
        // An empty topic opens the help start page with a VIEW intent; a topic that starts with #
        // is appended to that address.
        akffiles._call_help(ba, "");
        Intent start = shadowOf(App.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, start.getAction());
        assertEquals("http://www.docs-host.example/KofferPacken/Hilfe/", start.getDataString());
        akffiles._call_help(ba, "#alter");
        assertEquals("http://www.docs-host.example/KofferPacken/Hilfe/#alter", shadowOf(App.activity).getNextStartedActivity().getDataString());
        // A topic without a leading # starts no activity.
        akffiles._call_help(ba, "alter");
        assertNull(shadowOf(App.activity).getNextStartedActivity());
    }
}
