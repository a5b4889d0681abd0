/*
 * Builds a method registry over one module class and checks the names it exports and its lookups
 * by name. One method carries two exported names; the other has no annotation.
 */
package ub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The methods a module exports to scripts are found under each of their exported names. */
@RunWith(RobolectricTestRunner.class)
public class MethodRegistryTest {
    public static class Module {
        @ExportedMethod({"getCity", "city"})
        public String getCity() {
            return "Paris";
        }

        public String notExported() {
            return "";
        }
    }

    @Test
    public void exportedMethodsAreFoundByName() throws Exception {
        MethodRegistry registry = new MethodRegistry("module", Collections.<Class<?>>singleton(Module.class));

        JSONArray names = registry.exportMethodNames();

        Set<String> exported = new HashSet<>();
        // The names are collected into a set, so the check ignores their order in the JSON array.
        for (int i = 0; i < names.length(); i++) {
            exported.add(names.getString(i));
        }
        assertEquals(new HashSet<>(Arrays.asList("getCity", "city")), exported);
        // findMethod returns a reflective Method, which is invoked here on a new Module with no
        // arguments.
        assertEquals("Paris", registry.findMethod("city").invoke(new Module()));
        assertEquals(Module.class, registry.findClass("getCity"));
        // A public method without ExportedMethod is not found, even under its own Java name.
        assertNull(registry.findMethod("notExported"));
    }
}
