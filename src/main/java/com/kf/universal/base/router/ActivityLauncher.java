/*
 * Starts activities for a result and routes the result to a Callback instead of to the host
 * activity's onActivityResult. Each constructor finds or adds a headless router fragment under
 * TAG. It uses the support FragmentManager for a FragmentActivity and the platform one otherwise.
 * launch then hands the intent and callback to whichever fragment was set, and that fragment calls
 * the callback when the result arrives.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A simple and safe way to use startActivityForResult without changing current activity.
 * The implementation adds a headless fragment in charge of result callback.
 */
public class ActivityLauncher {

    /**
     * Tag used to look up the router fragment in either manager, so each activity reuses one
     * fragment.
     */
    public static final String TAG = "ActivityLauncher";

    public Context context;
    /**
     * Only one of fragmentV4 and fragment is set, depending on which constructor ran.
     */
    public RouterFragmentV4 fragmentV4;
    public RouterFragment fragment;

    public static ActivityLauncher with(FragmentActivity context) {
        return new ActivityLauncher(context);
    }

    public static ActivityLauncher with(Activity context) {
        return new ActivityLauncher(context);
    }

    /**
     * Resolves to the FragmentActivity overload because androidx Fragment.getActivity returns
     * FragmentActivity.
     */
    public static ActivityLauncher with(Fragment context) {
        return with(context.getActivity());
    }

    public ActivityLauncher(Activity context) {
        this.context = context;
        fragment = getOrAddRouterFragment(context);
    }

    public ActivityLauncher(FragmentActivity context) {
        this.context = context;
        fragmentV4 = getOrAddRouterFragmentV4(context);
    }

    public final RouterFragment findRouterFragment(Activity context) {
        return (RouterFragment) context.getFragmentManager().findFragmentByTag(TAG);
    }

    public final RouterFragmentV4 findRouterFragmentV4(FragmentActivity context) {
        return (RouterFragmentV4) context.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    public void startActivity(Class<?> target, Callback callback) {
        launch(new Intent(context, target), callback);
    }

    public void launch(Intent intent, Callback callback) {
        // The support fragment is preferred; the exception is thrown only when neither field is
        // set.
        if (fragmentV4 != null) {
            fragmentV4.startActivityWithCallback(intent, callback);
        } else if (fragment != null) {
            fragment.startActivityWithCallback(intent, callback);
        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    /**
     * Reusing a found fragment keeps its earlier pending callbacks. commitAllowingStateLoss lets
     * the add go through even after the activity's state was saved.
     */
    public final RouterFragment getOrAddRouterFragment(Activity context) {
        RouterFragment routerFragment = findRouterFragment(context);
        if (routerFragment == null) {
            routerFragment = RouterFragment.newInstance();
            FragmentManager fragmentManager = context.getFragmentManager();
            fragmentManager.beginTransaction().add(routerFragment, TAG).commitAllowingStateLoss();
            // Run the commit now so the fragment is attached before it is used.
            fragmentManager.executePendingTransactions();
        }
        return routerFragment;
    }


    /**
     * Same lookup-or-add as getOrAddRouterFragment, but through the support FragmentManager.
     */
    public final RouterFragmentV4 getOrAddRouterFragmentV4(FragmentActivity context) {
        RouterFragmentV4 routerFragmentV4 = findRouterFragmentV4(context);
        if (routerFragmentV4 == null) {
            routerFragmentV4 = RouterFragmentV4.newInstance();
            androidx.fragment.app.FragmentManager fragmentManager = context.getSupportFragmentManager();
            fragmentManager.beginTransaction().add(routerFragmentV4, TAG).commitAllowingStateLoss();
            // Run the commit now so the fragment is attached before it is used.
            fragmentManager.executePendingTransactions();
        }
        return routerFragmentV4;
    }
}
