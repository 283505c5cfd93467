package akf.mydog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Starts the app in Robolectric, its host here, lets the main looper run and prints what it
 * shows: run by the README's start command, not by the test suite. -Dmydog.ini=FILE starts it
 * with that file as its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        String ini = System.getProperty("mydog.ini", "");
        main m = ini.isEmpty() ? App.start() : App.start(Files.readAllLines(Path.of(ini)).toArray(new String[0]));
        System.out.println("Titel: " + m.getTitle());
        System.out.println("Menü: " + App.menuItems());
        for (String text : App.texts(m.getWindow().getDecorView(), new java.util.ArrayList<>()))
            if (!text.equals(m.getTitle().toString())) System.out.println("  " + text.replace("\n", "\n  "));
        if (App.dialog() != null) System.out.println("Meldung: " + App.message());
    }
}
