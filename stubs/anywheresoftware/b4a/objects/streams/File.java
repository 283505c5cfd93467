/*
 * Stand-in for the B4A runtime's File object, which no registry serves: real files. "AssetsDir"
 * names the app's assets (read-only), "ContentDir" the content that a uri in the file name names.
 */
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;

public class File {
    private static final String ASSETS = "AssetsDir";
    /** The dir under which a content uri is read; the content chooser hands it on. */
    public static final String CONTENT = "ContentDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getPath();
    }

    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).getPath();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean Exists(String dir, String fileName) {
        if (!dir.equals(ASSETS)) return new java.io.File(dir, fileName).exists();
        try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean IsDirectory(String dir, String fileName) {
        return new java.io.File(dir, fileName).isDirectory();
    }

    public static void MakeDir(String parent, String dir) throws IOException {
        java.io.File f = new java.io.File(parent, dir);
        if (!f.mkdirs() && !f.isDirectory()) throw new IOException("Der Ordner kann nicht angelegt werden: " + f);
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** The names in dir; an empty list when dir can't be read. */
    public static List ListFiles(String dir) throws IOException {
        String[] names = dir.equals(ASSETS) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
        List list = new List();
        list.Initialize();
        // An unreadable dir gives an empty, initialized list here, whereas B4A's ListFiles returns
        // an uninitialized list in that case.
        for (String n : names == null ? new String[0] : names) list.Add(n);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStream in = dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : dir.equals(CONTENT) ? BA.applicationContext.getContentResolver().openInputStream(Uri.parse(fileName))
                : new FileInputStream(new java.io.File(dir, fileName));
        return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), in);
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
             OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            in.transferTo(out);
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /** Reads lines, UTF-8 unless Initialize2 names a charset. */
    public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
        /**
         * Lines can only be read through ReadList or ReadAll here; B4A's TextReader also has
         * ReadLine, Ready, Skip and Close, which are absent in this stub.
         */
        public void Initialize(InputStream in) throws IOException {
            Initialize2(in, "UTF-8");
        }

        public void Initialize2(InputStream in, String encoding) throws IOException {
            setObject(new BufferedReader(new InputStreamReader(in, encoding)));
        }

        /** Reads the remaining lines, a list item each, and closes the reader. */
        public List ReadList() throws IOException {
            List list = new List();
            list.Initialize();
            try (BufferedReader r = getObject()) {
                for (String line = r.readLine(); line != null; line = r.readLine()) list.Add(line);
            }
            return list;
        }

        /** Reads the rest as one string and closes the reader. */
        public String ReadAll() throws IOException {
            StringWriter all = new StringWriter();
            try (BufferedReader r = getObject()) {
                r.transferTo(all);
            }
            return all.toString();
        }
    }

    /** Writes lines, UTF-8 unless Initialize2 names a charset. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) throws IOException {
            Initialize2(out, "UTF-8");
        }

        public void Initialize2(OutputStream out, String encoding) throws IOException {
            setObject(new BufferedWriter(new OutputStreamWriter(out, encoding)));
        }

        public void WriteList(List list) throws IOException {
            for (Object item : list.getObject()) getObject().write(item + "\n");
        }

        /**
         * Nothing is flushed before Close, so the lines from WriteList reach the stream only here;
         * this stub lacks the Write, WriteLine and Flush that B4A's TextWriter has.
         */
        public void Close() throws IOException {
            getObject().close();
        }
    }
}
