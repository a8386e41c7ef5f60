/*
 * Walks every field of R.layout, maps each layout name to its generated binding class in this
 * package and calls that class's static inflate. Every layout inflates inside one
 * AppCompatActivity themed with AppTheme. Failures are collected rather than thrown, so one run
 * reports every broken layout with its root cause. Layouts without a binding class, and the HOSTED
 * ones, are skipped and not counted.
 */
package io.daltador.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.daltador.R;

/** Every layout that has a binding class inflates through it, in an activity with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    /** Layouts whose views cast their context to their own screen (VODPlayer, VODPlayer2, MyPlayer,
     *  and PlayerFragment through BaseFragment.onAttach): they inflate inside that screen only. */
    private static final List<String> HOSTED = Arrays.asList("activity_replay", "activity_replay_edit",
            "fragment_player", "stream_manager_fragment_player", "activity_main");

    @Test
    public void everyLayoutInflatesThroughItsBinding() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // setTheme must come before setup(), which runs onCreate, so the theme is in place for
        // every inflation.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        List<String> failed = new ArrayList<>();
        int inflated = 0;
        for (Field layout : R.layout.class.getFields()) {
            // Snake case becomes the binding class name, for example fragment_player becomes
            // io.daltador.databinding.FragmentPlayerBinding once "Binding" is appended.
            StringBuilder name = new StringBuilder(getClass().getPackage().getName()).append('.');
            for (String part : layout.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            if (HOSTED.contains(layout.getName())) continue;
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                try {
                    // Most bindings have inflate(LayoutInflater), but a layout rooted in merge
                    // gets only inflate(LayoutInflater, ViewGroup). For that case a FrameLayout is
                    // handed in as the parent.
                    binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    inflate.invoke(null, inflater, new FrameLayout(activity));
                }
                inflated++;
            } catch (Throwable e) {
                // Reflection wraps errors in InvocationTargetException and inflation can wrap them
                // further, so the chain is walked to its innermost cause for the report.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(layout.getName() + ": " + cause);
            }
        }
        assertTrue(inflated + " inflated, " + failed.size() + " failed:\n" + String.join("\n", failed),
                failed.isEmpty());
    }
}
