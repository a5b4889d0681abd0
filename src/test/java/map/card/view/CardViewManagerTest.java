/*
 * Tests the card view manager's life cycle. The station and departure-recommendation card views
 * are fetched first, and config binding must return those same instances, with the config's
 * position copied onto the view and one ViewItem kept per type. Enabling cards needs no listener.
 * showCards collapses an expanded item and drops the departure card, and showing the collapsed
 * station card then removes both its view and its config.
 */
package map.card.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.element.card.parking.DepartureRecCardView;
import com.didi.map.element.card.station.view.StationCardParentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.list.ExpandableItem;
import app.ui.list.ViewItem;
import mapflow.ItemConfig;

/** Configs bind the card views, cards are enabled without a listener, and showing a collapsed card removes it. */
@RunWith(RobolectricTestRunner.class)
public class CardViewManagerTest {
    /**
     * The expanded flag is its only state, so the test can read whether showCards collapsed it.
     */
    static class Item implements ExpandableItem {
        boolean expanded;
        @Override public boolean isExpanded() { return expanded; }
        @Override public void expand() { expanded = true; }
        @Override public void collapse() { expanded = false; }
    }

    @Test
    public void bindsEnablesShowsAndRemovesCards() {
        Context context = RuntimeEnvironment.getApplication();
        CardViewManager manager = new CardViewManager();
        // Both cards are fetched before any binding, so the assertions below can require
        // bindConfig to hand back these exact views.
        StationCardParentView station = manager.getStationCard(context);
        DepartureRecCardView departure = manager.getDepartureRecCard(context);
        Item stationItem = new Item();
        stationItem.expand();
        ItemConfig stationConfig = new ItemConfig("station_entrance_type", 2, stationItem);

        ViewItem bound = manager.bindConfig(stationConfig);
        assertSame(station, bound.getView());
        // The config's position, 2 here, is copied onto the bound station view.
        assertEquals(2, station.position);
        // Binding the same type again, even with another position, returns the ViewItem already
        // bound for it.
        assertSame(bound, manager.bindConfig(new ItemConfig("station_entrance_type", 0, stationItem)));
        assertSame(departure, manager.bindConfig(new ItemConfig("departure_rec_type", 1, new Item())).getView());

        // No listener is ever set, yet enabling still reaches the departure view's flag.
        manager.setCardEnabled("departure_rec_type", true);
        assertTrue(departure.cardEnabled);
        manager.setCardEnabled("station_entrance_type", true);
        assertTrue(manager.isStationCardVisible());
        // The station bubble text comes back as the type string itself in this setup.
        assertEquals("station_entrance_type", manager.getStationBubbleText());

        // The station item was expanded at bind time and is collapsed afterwards. The station card
        // survives, but the departure card field is cleared.
        manager.showCards();
        assertFalse(stationItem.isExpanded());
        assertSame(station, manager.stationCard);
        assertEquals(null, manager.departureRecCard);
        // Once the field is cleared, the getter builds a fresh departure view instead of returning
        // the old one.
        assertNotSame(departure, manager.getDepartureRecCard(context));
        // The station item is now collapsed, so showing its card removes the view and forgets its
        // config.
        manager.showCard("station_entrance_type");
        assertEquals(null, manager.stationCard);
        assertEquals(null, manager.getConfig("station_entrance_type"));
    }
}
