/*
 * Builds the special-privilege child binder with a click lambda that records the item, then
 * creates a holder on a FrameLayout parent. The same item is bound twice, first with two
 * descriptions and then with one. Exactly one line must remain, so a bind replaces earlier lines
 * rather than appending. A click on the row's root must pass the bound item to the lambda.
 */
package com.didi.sdk.business.core.home.orderboom.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/** A special privilege row lists one line per description, afresh on each bind, and reports its click. */
@RunWith(RobolectricTestRunner.class)
public class PrivilegeBoomSpecialChildViewHolderTest {

    @Test
    public void rebindReplacesDescriptionsAndClickReports() {
        List<Object> clicked = new ArrayList<>();
        // The click handler is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
        PrivilegeBoomSpecialChildViewHolder binder = new PrivilegeBoomSpecialChildViewHolder(item -> {
            clicked.add(item);
            return Unit.INSTANCE;
        });
        PrivilegeBoomSpecialChildViewHolder.ChildViewHolder holder = binder.onCreateViewHolder(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), new FrameLayout(RuntimeEnvironment.getApplication()));
        PrivilegeListResponse.Special.Item item = new PrivilegeListResponse.Special.Item();
        item.title = "Airport priority";
        item.descriptions = Arrays.asList("First in queue", "Longer trips");
        binder.onBindViewHolder(holder, item);
        // The same item is changed and bound again on the same holder. Two leftover lines plus one
        // new one would give three children instead of one.
        item.descriptions = Arrays.asList("First in queue");
        binder.onBindViewHolder(holder, item);

        assertEquals(1, holder.getBinding().container.getChildCount());
        assertEquals("First in queue", ((TextView) holder.getBinding().container.getChildAt(0)).getText().toString());
        holder.getBinding().getRoot().performClick();
        // assertSame requires the very item instance that was bound, not a copy.
        assertSame(item, clicked.get(0));
    }
}
