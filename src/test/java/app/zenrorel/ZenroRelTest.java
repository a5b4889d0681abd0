/*
 * Builds an outer bundle holding a nested one and checks the flattened result key by key, then
 * converts a single card bundle to a map.
 */
package app.zenrorel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Bundle;

import app.converter.BundleConverter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The face SDK finds the app's converter under the alias FACE; it flattens the outer and
 * the inner "keyFACE" bundle and adds the device as JSON, and turns a card into its JSON data.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenroRelTest {

    @Test
    public void faceConverterFlattensTheBundles() throws Exception {
        // The lookup is by interface and alias, so the converter must be registered under FACE.
        BundleConverter face = loader.ProviderLoader.find(BundleConverter.class, "FACE").get();

        Bundle inner = new Bundle();
        inner.putString("sessionId", "s-1");
        // The list stored as cardList comes out as a string array under cards.
        inner.putStringArrayList("cardList", new ArrayList<>(Arrays.asList("c1", "c2")));
        Bundle outer = new Bundle();
        outer.putBundle("keyFACE", inner);
        outer.putString("token", "t-1");
        outer.putInt("bizCode", 7);
        outer.putBoolean("debug", true);

        Bundle out = face.convert(outer);
        assertEquals("s-1", out.getString("sessionId"));
        assertEquals("t-1", out.getString("token"));
        assertEquals(7, out.getInt("bizCode"));
        assertTrue(out.getBoolean("debug"));
        // No debugEnv was given, yet the key comes back as an empty string rather than missing.
        assertEquals("", out.getString("debugEnv"));
        assertArrayEquals(new String[]{"c1", "c2"}, out.getStringArray("cards"));
        // data holds JSON describing the device, and its model field matches Build.MODEL.
        assertEquals(Build.MODEL, new JSONObject(out.getString("data")).getString("model"));

        Bundle card = new Bundle();
        card.putString("cardId", "id-9");
        card.putString("userName", "Li");
        // toMap puts the card's strings into a JSON string under data.
        JSONObject data = new JSONObject((String) face.toMap(card).get("data"));
        assertEquals("id-9", data.getString("cardId"));
        assertEquals("Li", data.getString("userName"));
    }
}
