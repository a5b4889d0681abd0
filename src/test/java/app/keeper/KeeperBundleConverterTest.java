/*
 * Looks up the BundleConverter registered under "DOORGOD" and converts the same outer bundle
 * twice: first with no inner bundle, then after "keyDOORGOD" is added to it. The first pass
 * expects the outer token and card list to come through with no keeperId. The second expects the
 * inner keeperId and card value to replace the outer ones. The outer bundle is mutated between the
 * two conversions, so the order of the two calls matters.
 */
package app.keeper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import app.converter.BundleConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The keeper SDK's converter (alias DOORGOD) prefers the inner "keyDOORGOD" card list to
 * the outer one, and without an inner bundle still converts the outer values.
 */
@RunWith(RobolectricTestRunner.class)
public class KeeperBundleConverterTest {

    @Test
    public void innerValuesWinAndTheInnerBundleMayBeAbsent() {
        // The converter is found by its interface and alias rather than constructed directly.
        BundleConverter keeper = loader.ProviderLoader.find(BundleConverter.class, "DOORGOD").get();
        Bundle outer = new Bundle();
        // The outer cards are a string list, and the output exposes them as a String array under
        // "cards".
        outer.putStringArrayList("cardList", new ArrayList<>(Collections.singletonList("outer")));
        outer.putString("token", "t-2");

        Bundle withoutInner = keeper.convert(outer);
        assertNull(withoutInner.getString("keeperId"));
        assertEquals("t-2", withoutInner.getString("token"));
        assertArrayEquals(new String[]{"outer"}, withoutInner.getStringArray("cards"));

        Bundle inner = new Bundle();
        inner.putString("keeperId", "k-1");
        // The inner card value is a single string, and the output carries it as a string under
        // "cards", so the output type follows the source that wins.
        inner.putString("cardList", "inner");
        outer.putBundle("keyDOORGOD", inner);
        Bundle out = keeper.convert(outer);
        assertEquals("k-1", out.getString("keeperId"));
        assertEquals("inner", out.getString("cards"));
    }
}
