package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The single-value store keeps its text in row 1 of bgm_database1.tb_yhe, also when the
 * row was deleted after earlier inserts.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStoreTest {

    @Test
    public void valueIsKeptInRowOneAcrossDeletes() {
        TextStore store = new TextStore(RuntimeEnvironment.getApplication()).open();
        assertNull(store.readValue());

        store.saveValue("first");
        // A second save replaces the value; it does not add a row.
        store.saveValue("second");
        assertEquals("second", store.readValue());

        // After row 1 is deleted, the next save still writes row 1.
        store.deleteById(1);
        store.saveValue("third");
        // A new instance reads from the database, not from the first store's memory.
        assertEquals("third", new TextStore(RuntimeEnvironment.getApplication()).open().readValue());
        store.close();
    }
}
