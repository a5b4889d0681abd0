/*
 * Attaches MaskingPasswordTransformation with "*" to an EditText and measures the field so a
 * Layout exists. It then reads the layout's transformed text both whole and through subSequence.
 */
package app.password;

import static org.junit.Assert.assertEquals;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A password field shows every character as the mask, also in the ranges it hands out for selection. */
@RunWith(RobolectricTestRunner.class)
public class MaskingPasswordTransformationTest {

    @Test
    public void fieldShowsOnlyTheMask() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setTransformationMethod(new MaskingPasswordTransformation("*"));
        field.setText("s3cret");
        // Measuring creates the Layout; without it getLayout would return null.
        field.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        CharSequence shown = field.getLayout().getText();
        assertEquals("******", TextUtils.substring(shown, 0, shown.length()));
        // Characters 1 and 2 of "s3cret" come back as two masks, so ranges cut from the text are
        // masked too.
        assertEquals("**", shown.subSequence(1, 3).toString());
    }
}
