/*
 * Loads each generated view-binding class found in the compiled databinding package, inflates its
 * layout under the app theme with no parent, and records a failure for any class that throws or
 * whose root shows the markers that AppTestSupport.marcadores reports. All failures are gathered
 * before the single assertion, so one run lists every broken layout, and the final count pins how
 * many bindings were examined.
 */
package br.com.om.siginmob;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class under databinding/ inflates its layout: a layout that lacks a bound view, or
 * holds it under another type, fails here, and so does one that shows a text made from a view's id.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets layouts that use theme attributes resolve them against AppTheme
        // rather than the bare application context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // This finds the folder beside R's class file, so it only works when test classes are
        // plain files on disk, because File(URI) rejects a jar URI.
        File dir = new File(R.class.getResource("databinding").toURI());
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String file : dir.list()) {
            // Skips non-binding files such as inner classes, for example "XBinding$1.class", which
            // does not end with "Binding.class".
            if (!file.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("br.com.om.siginmob.databinding." + file.replace(".class", ""));
            // A class whose name ends in Binding but does not implement ViewBinding is neither
            // inflated nor counted.
            if (!ViewBinding.class.isAssignableFrom(binding)) {
                continue;
            }
            count++;
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                View raiz = ((ViewBinding) inflate.invoke(null, inflater, null, false)).getRoot();
                List<String> marcadores = AppTestSupport.marcadores(raiz);
                if (!marcadores.isEmpty()) {
                    failures.add(binding.getSimpleName() + " shows " + marcadores);
                }
            } catch (Exception e) {
                // Reflection wraps the inflate's own exception in an InvocationTargetException, so
                // its cause is the part worth reporting.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        assertEquals("binding classes that don't inflate: " + failures, 0, failures.size());
        // A fixed total, so adding or removing a binding class means changing this number.
        assertEquals(89, count);
    }
}
