// Stand-in for the support library's v4 Fragment: a bridge onto android.app.Fragment that calls the obfuscated lifecycle methods from the real ones.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        z();
    }

    @Override
    public void onPause() {
        A();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        g();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        B();
        super.onDestroy();
    }

    /** onCreate(Bundle) */
    public void b(Bundle savedInstanceState) {
    }

    /** onResume() */
    public void z() {
    }

    /** onPause() */
    public void A() {
    }

    /** onDestroy() */
    public void B() {
    }

    /** onDestroyView() */
    public void g() {
    }

    /** setRetainInstance(boolean) */
    public void d(boolean retain) {
        setRetainInstance(retain);
    }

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
