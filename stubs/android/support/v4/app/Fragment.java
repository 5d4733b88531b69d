// Stand-in for the support library's v4 Fragment: android.app.Fragment, whose lifecycle methods subclasses override under their real
// names, with the support accessors (context, activity, resources, fragment managers) under the short names l() to s().
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

public class Fragment extends android.app.Fragment {

    /** getContext() */
    public Context l() {
        return getContext();
    }

    /** requireContext() */
    public Context m() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    /** getActivity() */
    public Activity n() {
        return getActivity();
    }

    /** requireActivity() */
    public Activity o() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    /** getResources() */
    public Resources p() {
        return m().getResources();
    }

    /** getFragmentManager() */
    public FragmentManager q() {
        android.app.FragmentManager manager = getFragmentManager();
        return manager == null ? null : new FragmentManager(manager);
    }

    /** requireFragmentManager() */
    public FragmentManager r() {
        FragmentManager manager = q();
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    /** getChildFragmentManager() */
    public FragmentManager s() {
        return new FragmentManager(getChildFragmentManager());
    }
}
