/*
 * Starts the stub server, points the hnstudy.server property at its URL, reads
 * src/main/AndroidManifest.xml to find the launcher activity, and has Robolectric build and set
 * that activity up. After idling the main looper it walks the window's decor view and prints each
 * visible text or hint. The server is stopped in a finally block, so a launch that throws still
 * shuts it down.
 */
package com.example.totomohiro.hnstudy;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): the server stand-in, hnstudy.server pointing at it, then the activity the
 * manifest marks MAIN/LAUNCHER built by Robolectric, the app's host here; prints what the screen
 * shows. Not a test: it asserts nothing, and the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        // The property is set before the activity is built, so requests the screen makes while it
        // is being set up already go to the stub server.
        System.setProperty("hnstudy.server", server.url());
        try {
            // The relative path resolves against the working directory, so the run has to start
            // from the module folder.
            String launcher = launcherActivity(new File("src/main/AndroidManifest.xml"));
            // The class name comes from the manifest, so asSubclass throws ClassCastException if
            // the named class is not an Activity; setup() takes the activity through create,
            // start, resume and visible.
            Activity screen = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class)).setup().get();
            // Idling runs work the lifecycle posted to the main looper, so texts set by that
            // posted work are included in the print.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + launcher);
            print(screen.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    // Returns the first activity in document order that has a category named
    // android.intent.category.LAUNCHER. getElementsByTagName searches all descendants, so the
    // category may sit in any intent-filter. The attributes are read by their prefixed names
    // because the default DocumentBuilderFactory does not resolve namespaces.
    private static String launcherActivity(File manifest) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(manifest).getDocumentElement();
        NodeList activities = root.getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    String name = activity.getAttribute("android:name");
                    // A name that starts with a dot is relative to the manifest's package: with
                    // package "a.b", ".Main" becomes "a.b.Main". A full name is returned as it
                    // stands.
                    return name.startsWith(".") ? root.getAttribute("package") + name : name;
                }
            }
        }
        throw new IllegalStateException("no launcher activity in " + manifest);
    }

    /** The visible texts and hints, in layout order. */
    private static void print(View view) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so nothing under
        // an INVISIBLE or GONE parent prints, even a child that is itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text is printed in preference to the hint, and the hint is bracketed to set it
            // apart. A TextView with neither prints nothing.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        // Children are visited after their parent, depth first, which gives the layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
