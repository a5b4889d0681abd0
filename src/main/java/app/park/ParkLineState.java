/*
 * Mutable holder for a page name, context, park-line parameters, listener and finished flag.
 */
package app.park;

import android.content.Context;

import com.sdk.poibase.model.parkline.ParkLineParam;

public class ParkLineState {
    public boolean finished = false;
    public Context context;
    public String pageName;
    public ParkLineParam parkLineParam;

    public ParkLineListener listener;

}
