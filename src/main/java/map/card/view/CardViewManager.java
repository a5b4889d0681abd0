/*
 * Keeps one shared manager that owns two map cards, the departure recommendation view and the
 * station entrance view, each keyed by a fixed type string. Callers create a view through a getter
 * with a context, then bindConfig stores the config and a ViewItem under the config's title and
 * attaches the view. A card counts as enabled when its bound config's expandable item is expanded.
 * removeCard drops the view and, if it existed, its binding and config, so the next getter call
 * builds a new view.
 */
package map.card.view;

import android.content.Context;

import com.didi.map.element.card.parking.DepartureRecCardView;
import com.didi.map.element.card.station.view.StationCardParentView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.ui.list.ExpandableItem;
import mapflow.ItemConfig;
import app.ui.list.ViewItem;
import app.ui.list.ViewListener;

public class CardViewManager {
    /**
     * Created on the first getInstance call and reused afterwards; because it is public, it can
     * also be replaced directly.
     */
    public static CardViewManager instance;

    public static CardViewManager getInstance() {
        if (instance == null) {
            instance = new CardViewManager();
        }

        return instance;
    }

    public StationCardParentView stationCard;
    public DepartureRecCardView departureRecCard;
    /**
     * Both maps are keyed by config title, and bindConfig attaches a view only when that title is
     * one of the two type strings.
     */
    public Map<String, ViewItem> bindings = new HashMap<>();
    public Map<String, ItemConfig> configs = new HashMap<>();
    public ViewListener departureListener;

    public ItemConfig getConfig(String type) {
        return configs.get(type);
    }

    public void removeCards() {
        removeCard("departure_rec_type");
        removeCard("station_entrance_type");
    }

    public boolean isStationCardVisible() {
        boolean enabled = isCardEnabled("station_entrance_type");
        return stationCard != null && stationCard.isCardShown() && enabled;
    }

    public String getStationBubbleText() {
        return stationCard != null ? stationCard.getBubbleText() : "";
    }

    /**
     * The context is used only when no view exists yet; later calls return the same view whatever
     * context they pass.
     */
    public DepartureRecCardView getDepartureRecCard(Context context) {
        if (departureRecCard == null) {
            departureRecCard = new DepartureRecCardView(context);
        }
        return departureRecCard;
    }

    /**
     * Types other than the two known strings are ignored, and for the station card only enabling
     * does anything.
     */
    public void setCardEnabled(String type, boolean isEnabled) {
        switch (type) {
            case "departure_rec_type":
                // The listener is notified before the card itself.
                if (!isEnabled) {
                    if (departureListener != null) {
                        departureListener.onClick();
                    }
                    if (departureRecCard != null) {
                        departureRecCard.onDisabled();
                    }
                } else {
                    // departureRecCard may still be null here, in which case the listener receives
                    // null.
                    if (departureListener != null) {
                        departureListener.onViewClick(departureRecCard);
                    }
                    if (departureRecCard != null) {
                        departureRecCard.onEnabled();
                    }
                }
                break;
            case "station_entrance_type":
                if (isEnabled) {
                    if (stationCard != null) {
                        stationCard.showCard();
                    }
                }
                break;
        }
    }

    /**
     * A missing config or item counts as disabled, so an unbound type returns false.
     */
    public boolean isCardEnabled(String type) {
        ItemConfig config = getConfig(type);
        if (config != null && config.getItem() != null) {
            return config.getItem().isExpanded();
        }
        return false;
    }


    public final void removeBinding(String type) {
        if (bindings != null) {
            // The loop stops right after removing, so the iterator is never advanced past a
            // structural change; a null type throws as soon as a map holds any key.
            Iterator<String> iterator = bindings.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (type.equals(key)) {
                    bindings.remove(key);
                    break;
                }
            }
        }

        if (configs != null) {
            Iterator<String> iterator = configs.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (type.equals(key)) {
                    configs.remove(key);
                    break;
                }
            }
        }
    }

    public void setDepartureListener(ViewListener listener) {
        departureListener = listener;
    }

    public ViewItem bindConfig(ItemConfig config) {
        // A config with the same title replaces the earlier one, but the existing ViewItem is kept
        // and reused.
        configs.put(config.getTitle(), config);
        if (!bindings.containsKey(config.getTitle())) {
            ViewItem viewItem = new ViewItem(config.getTitle());
            bindings.put(config.getTitle(), viewItem);
        }
        ViewItem item = bindings.get(config.getTitle());
        if ("departure_rec_type".equals(config.getTitle()) && departureRecCard != null) {
            departureRecCard.setMapFlowInputConfig(config);
            item.setView(departureRecCard);
        } else if ("station_entrance_type".equals(config.getTitle()) && stationCard != null) {
            // Only positions 0 and 2 attach the station view; for any other position the item is
            // returned without this call setting a view.
            if (config.getPosition() == 0) {
                stationCard.setPosition(0, true);
                stationCard.setMapFlowInputConfig(config);
                item.setView(stationCard);
            } else if (2 == config.getPosition()) {
                stationCard.setPosition(2, false);
                stationCard.setMapFlowInputConfig(config);
                item.setView(stationCard);
            }
        }
        return item;
    }

    public StationCardParentView getStationCard(Context context) {
        if (stationCard == null) {
            stationCard = new StationCardParentView(context);
        }
        return stationCard;
    }

    public void showCards() {
        showCard("station_entrance_type");
        showCard("departure_rec_type");
    }

    public void showCard(String type) {
        ItemConfig config = getConfig(type);
        if (config != null) {
            ExpandableItem item = config.getItem();
            // An expanded item is collapsed; in every other case, including no config or no item,
            // the card is removed. For example, a bound station config whose item is collapsed
            // leads to removeCard and the view being dropped.
            if (item != null && item.isExpanded()) {
                item.collapse();
            } else {
                removeCard(type);
            }
        } else {
            removeCard(type);
        }
    }

    public void removeCard(String type) {
        switch (type) {
            case "station_entrance_type":
                if (stationCard != null) {
                    stationCard.clearAnimation();
                    // The binding and config are removed only if the view existed, but the field
                    // is cleared either way.
                    removeBinding("station_entrance_type");
                }
                stationCard = null;
                break;
            case "departure_rec_type":
                if (departureRecCard != null) {
                    departureRecCard.clearAnimation();
                    removeBinding("departure_rec_type");
                }
                departureRecCard = null;
                break;
        }
    }
}
