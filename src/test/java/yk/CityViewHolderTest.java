/*
 * Builds a bare Activity under Robolectric, inflates a city row into a CityViewHolder and binds
 * one city to it, then checks the name shown on the row. It then taps the row and checks that the
 * activity received RESULT_OK, that the city sits under the "result_city_data" extra, and that the
 * activity is finishing.
 */
package yk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ek.CityItemBinding;
import wk.CityItem;

/** A city row shows the city and, when tapped, returns it to the picker's caller. */
@RunWith(RobolectricTestRunner.class)
public class CityViewHolderTest {
    @Test
    public void tappingACityReturnsItAndFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The row is inflated with a null parent and not attached, so only its context ties the
        // holder to the activity.
        CityViewHolder holder = new CityViewHolder(CityItemBinding.inflate(LayoutInflater.from(activity), null, false));

        holder.bind(new ItemHolder.ItemWrapper(new CityItem(new CityItem.City(1, "Paris"))), 0);
        CityItemBinding binding = CityItemBinding.bind(holder.itemView);
        assertEquals("Paris", binding.textView.getText().toString());
        // performClick calls the row's click listener synchronously, so the result code and the
        // finishing state can be read right after it.
        holder.itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The extra holds the City as a Serializable, so it is cast back before its name is read.
        assertEquals("Paris", ((CityItem.City) result.getSerializableExtra("result_city_data")).getCityName());
        assertTrue(activity.isFinishing());
    }
}
