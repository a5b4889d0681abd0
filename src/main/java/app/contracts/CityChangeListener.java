/*
 * Callback contract that receives a CityChangeEvent from the toolkit library.
 */
package app.contracts;

import com.didichuxing.swarm.toolkit.CityChangeEvent;

/**
 * 城市变化监听
 */
public interface CityChangeListener {
    void onCityChanged(CityChangeEvent event);
}
