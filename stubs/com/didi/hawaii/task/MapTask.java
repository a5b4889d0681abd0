// Stand-in for the map SDK's background task: an AsyncTask that the route layer can cancel.
package com.didi.hawaii.task;

import android.os.AsyncTask;

/** A map background task; cancel(boolean) stops it as AsyncTask does. */
public abstract class MapTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
