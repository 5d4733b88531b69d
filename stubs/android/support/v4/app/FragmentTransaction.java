// Stand-in for the support library's v4 FragmentTransaction (never named by the code): a wrapper over android.app.FragmentTransaction.
package android.support.v4.app;

public class FragmentTransaction {

    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Takes a framework Fragment, where the library's transaction methods take its own support
     * Fragment.
     */
    public FragmentTransaction add(int containerViewId, android.app.Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, android.app.Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTransaction detach(android.app.Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    public FragmentTransaction attach(android.app.Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }
}
