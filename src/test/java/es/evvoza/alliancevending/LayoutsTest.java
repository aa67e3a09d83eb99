/*
 * Inflates every layout file in src/main/res/layout in sorted order and collects the failures
 * instead of stopping at the first one. For each file it builds the view-binding class name and
 * calls that class's static inflate. When no such class exists, it falls back to a plain inflate
 * by resource id. The last line compares the failures with an empty list, so a failing run prints
 * every broken layout with its cause.
 */
package es.evvoza.alliancevending;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every layout of src/main/res inflates: through its binding class (which checks each bound id and type) or plainly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppCompat widgets need an AppCompat theme to resolve their attributes during inflation.
        activity.setTheme(R.style.AppTheme);
        // A NavHost shows its start destination: a bare Fragment stands in for the app's, so that only layouts inflate here.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // Only androidx classes, such as the navigation host fragment itself, are created
                // normally.
                return className.startsWith("androidx.") ? super.instantiate(classLoader, className) : new Fragment();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative to the working directory, so the test must run from the module
        // directory.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            // Example: "activity_main.xml" gives "activity_main" and then the class
            // ActivityMainBinding; empty parts from a double underscore are skipped.
            String name = file.replace(".xml", "");
            StringBuilder binding = new StringBuilder("es.evvoza.alliancevending.databinding.");
            for (String part : name.split("_")) {
                if (!part.isEmpty()) binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                try {
                    Class.forName(binding.append("Binding").toString())
                            .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (ClassNotFoundException noBinding) {
                    int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
                    inflater.inflate(layout, new FrameLayout(activity), false);
                }
            } catch (Exception e) {
                // Reflective invoke wraps what inflate throws in InvocationTargetException, so the
                // cause is reported when there is one.
                failures.add(name + ": " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
