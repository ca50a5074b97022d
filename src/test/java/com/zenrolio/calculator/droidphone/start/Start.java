/*
 * Starts the app the way the launcher would: the application class and the launcher activity are
 * both read from the Android manifest, and Robolectric creates them. main first checks that both
 * classes can be loaded, then runs this class through JUnitCore, so a missing class exits with 2,
 * a failing test with 1 and success with 0. The start test launches the activity, prints every
 * visible text and content description under the window, and writes a PNG of the window. launch is
 * public and static, so other tests, such as ThemeSwitchTest, use it to get a fully set-up
 * launcher activity.
 */
package com.zenrolio.calculator.droidphone.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start: Robolectric creates the application and the launcher activity that the manifest names,
 * then this prints the text of every visible view and writes a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The path is relative, so the manifest is found only when the program runs from the module
     * directory that holds src.
     */
    static final String MANIFEST = "src/main/AndroidManifest.xml";
    /**
     * The parser is namespace-aware, so android:name attributes must be read with getAttributeNS
     * and this URI, not by their prefixed name.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public static void main(String[] args) throws Exception {
        // Either lookup can throw by itself, for example IllegalStateException when no activity
        // has the launcher category. That exception leaves main instead of giving exit code 2.
        for (String name : new String[] {applicationName(), launcherName()}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("Not built yet: " + name + " (named in " + MANIFEST + "); the app cannot start.");
                System.exit(2);
            }
        }
        // Running through JUnit lets the @RunWith runner build the Robolectric environment, which
        // start() needs in order to create any Android object.
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View window = activity.getWindow().getDecorView();
        printTexts(window);
        // FileOutputStream throws if the target directory does not exist yet.
        File png = new File("target/start.png");
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero dimension,
        // which an unmeasured window would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Starts the launcher activity that the manifest names, as the app's start does. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        // The cast is unchecked, so a manifest name that is not an Activity fails only when
        // Robolectric tries to build it.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launcherName());
        System.out.println("Started " + launcher.getName());
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // window is laid out before anything is drawn.
        return Robolectric.buildActivity(launcher).setup().get();
    }

    static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so this return skips the whole
        // hidden subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // A view can print twice, once for its text and once for its content description.
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            System.out.println("  " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    static String applicationName() throws Exception {
        // Only the first application element is read. If there is none, item returns null and the
        // next line throws NullPointerException.
        Element application = (Element) manifest().getElementsByTagName("application").item(0);
        return application.getAttributeNS(ANDROID, "name");
    }

    static String launcherName() throws Exception {
        // getElementsByTagName returns matches at any depth in document order, so the first
        // activity with a launcher category wins, wherever its intent-filter nests it.
        NodeList activities = manifest().getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttributeNS(ANDROID, "name"))) {
                    return activity.getAttributeNS(ANDROID, "name");
                }
            }
        }
        throw new IllegalStateException("No launcher activity in " + MANIFEST);
    }

    static Element manifest() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        // The file is parsed again on each call, so applicationName and launcherName each read it
        // separately.
        return factory.newDocumentBuilder().parse(new File(MANIFEST)).getDocumentElement();
    }
}
