/*
 * Persists the app's chosen locale string in a private file as a one-tag XML document and reads it
 * back. It also provides a serial executor built on a thread-per-task executor. saveAppLocales
 * writes a locales tag whose application_locales attribute holds the string, or deletes the file
 * when given an empty string. readAppLocales returns that attribute, or an empty string when the
 * file is missing or unparsable, and deletes the file whenever it reads nothing. Both methods log
 * the I/O and XML failures they catch rather than throwing them to the caller.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public final class AppLocalesStorage {

    /**
     * Queues runnables and hands them to the wrapped executor one at a time. A task is dispatched
     * only when no task is marked active, and every access to tasks and active happens while
     * holding lock.
     */
    public static final class SerialExecutor implements Executor {
        /**
         * The task last handed to the executor, or null once the queue has drained. execute treats
         * null as the signal to start dispatching again.
         */
        public Runnable active;
        public final ThreadPerTaskExecutor executor;
        public final Object lock = new Object();
        public final ArrayDeque tasks = new ArrayDeque();

        public SerialExecutor(ThreadPerTaskExecutor threadPerTaskExecutor) {
            this.executor = threadPerTaskExecutor;
        }

        /**
         * Polls the next queued task and makes it active. On an empty queue, active becomes null,
         * so the next execute call restarts dispatch.
         */
        public final void scheduleNext() {
            synchronized (this.lock) {
                Runnable runnable = (Runnable) this.tasks.poll();
                this.active = runnable;
                if (runnable != null) {
                    this.executor.execute(runnable);
                }
            }
        }

        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            synchronized (this.lock) {
                // Each task is queued inside a TaskRunnable2 that is given this executor, so the
                // queue holds the wrapper and not the caller's runnable.
                this.tasks.add(new TaskRunnable2(0, this, runnable));
                // Starts dispatch only when idle. Otherwise the new task waits in the queue behind
                // the active one.
                if (this.active == null) {
                    scheduleNext();
                }
            }
        }
    }

    /**
     * Starts a new thread for every runnable, with no pooling and no limit on concurrent threads.
     */
    public static final class ThreadPerTaskExecutor implements Executor {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            new Thread(runnable).start();
        }
    }

    public static void saveAppLocales(Context context, String appLocales) {
        // An empty string means there are no stored locales, so the record file is removed instead
        // of written with an empty attribute.
        if (appLocales.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE, so an existing file is truncated and rewritten from
            // the start.
            FileOutputStream fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
            XmlSerializer newSerializer = Xml.newSerializer();
            try {
                newSerializer.setOutput(fileOutputStream, null);
                // Writes a standalone UTF-8 document holding one locales element, with the whole
                // string as its single attribute.
                newSerializer.startDocument("UTF-8", Boolean.TRUE);
                newSerializer.startTag(null, "locales");
                newSerializer.attribute(null, "application_locales", appLocales);
                newSerializer.endTag(null, "locales");
                newSerializer.endDocument();
                Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + appLocales + " persisted successfully.");
            } catch (Exception e) {
                // A serializer failure is only logged, and the finally block still closes the
                // stream.
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: ".concat(appLocales), e);
            } finally {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
        }
    }

    public static String readAppLocales(Context context) {
        String str = "";
        try {
            FileInputStream fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(fileInputStream, "UTF-8");
                // Records the starting depth so that the exit check below can compare end tags
                // against it.
                int depth = newPullParser.getDepth();
                while (true) {
                    // Event codes follow the XmlPullParser constants: 1 is END_DOCUMENT, 3 is
                    // END_TAG and 4 is TEXT.
                    int next = newPullParser.next();
                    // stop at the end of the document or when leaving the starting depth
                    if (next == 1 || (next == 3 && newPullParser.getDepth() <= depth)) {
                        break;
                    }
                    // skip end tags, text and any tag other than "locales"
                    if (next == 3 || next == 4 || !newPullParser.getName().equals("locales")) {
                        continue;
                    }
                    // Takes the attribute from the first locales start tag and stops reading, so
                    // any later locales tags are ignored.
                    str = newPullParser.getAttributeValue(null, "application_locales");
                    break;
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse failure leaves str empty, so the file is deleted further down.
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                try {
                    fileInputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (FileNotFoundException e) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            // A missing file returns early and skips the delete step below.
            return "";
        }
        if (!str.isEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: " + str);
        } else {
            // An empty result, whether from a parse failure or an empty attribute, removes the
            // file so the next read finds none.
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return str;
    }
}
