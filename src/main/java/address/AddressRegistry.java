/*
 * Holds the state of one pending address request in a process-wide singleton: a request code plus
 * a tag, views, an AddressRecord and a CityCallback that belong to it. setRequestCode claims the
 * slot only while it is free, and each getter that takes a code returns its field only when that
 * code matches. A caller holding another code therefore gets null. release with the matching code
 * frees the slot, while the plain setters check no code and weakView stays outside this scheme.
 */
package address;

import android.view.View;

import java.lang.ref.WeakReference;

import app.perftrace.AddressRecord;

public class AddressRegistry {
    /**
     * Lazy holder idiom: the JVM creates INSTANCE on first use of Holder, and class initialization
     * makes that thread-safe.
     */
    public static final class Holder {
        public static final AddressRegistry INSTANCE = new AddressRegistry();

        public static AddressRegistry getInstance() {
            return Holder.INSTANCE;
        }
    }

    public static AddressRegistry getInstance() {
        return Holder.getInstance();
    }

    public int requestCode = AddressApi.NO_REQUEST_CODE;
    public String tag = null;
    public View anchorView = null;
    public View targetView = null;
    public AddressRecord data = null;
    public CityCallback cityCallback = null;
    public WeakReference<View> weakView = null;

    public AddressRecord getDataByCode(int requestCode) {
        if (this.requestCode == requestCode) {
            return data;
        }
        return null;
    }

    public String getTagByCode(int requestCode) {
        if (this.requestCode == requestCode) {
            return tag;
        }
        return null;
    }

    public View getTargetView(int requestCode) {
        if (this.requestCode == requestCode) {
            return targetView;
        }
        return null;
    }

    public CityCallback getCityCallbackByCode(int requestCode) {
        if (this.requestCode == requestCode) {
            return cityCallback;
        }
        return null;
    }

    public View getAnchorView(int requestCode) {
        if (this.requestCode == requestCode) {
            return anchorView;
        }
        return null;
    }

    /**
     * First claim wins: with the slot free, setRequestCode(5) stores 5, and a later
     * setRequestCode(7) is ignored until release(5) runs.
     */
    public void setRequestCode(int requestCode) {
        if (this.requestCode == AddressApi.NO_REQUEST_CODE) {
            this.requestCode = requestCode;
        }
    }

    public void setData(AddressRecord data) {
        this.data = data;
    }

    public void setCityCallback(CityCallback cityCallback) {
        this.cityCallback = cityCallback;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    /**
     * A mismatched code leaves every field untouched, and weakView is not cleared even on a match.
     */
    public void release(int requestCode) {
        if (this.requestCode == requestCode) {
            this.requestCode = AddressApi.NO_REQUEST_CODE;
            tag = null;
            anchorView = null;
            data = null;
            cityCallback = null;
            targetView = null;
        }
    }

    public void setWeakView(WeakReference<View> weakView) {
        this.weakView = weakView;
    }

    /**
     * Returns null both when no reference was set and when the referenced View has already been
     * collected.
     */
    public View getWeakView() {
        return weakView != null ? weakView.get() : null;
    }
}
