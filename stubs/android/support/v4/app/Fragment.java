// Stand-in for the support library's v4 Fragment: android.app.Fragment, whose lifecycle methods and accessors subclasses use under
// their real names; the support fragment managers are q() (getFragmentManager), r() (requireFragmentManager) and s()
// (getChildFragmentManager), as the framework's own getters of those names return the framework's FragmentManager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class Fragment extends android.app.Fragment {

    public Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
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
