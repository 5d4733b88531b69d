// Stand-in for the support library's v4 FragmentTransaction (never named by the code): a wrapper over android.app.FragmentTransaction under the obfuscated member names.
package android.support.v4.app;

public class FragmentTransaction {

    final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add(int, Fragment, String) */
    public FragmentTransaction a(int containerViewId, android.app.Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    /** replace(int, Fragment) */
    public FragmentTransaction b(int containerViewId, android.app.Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** detach(Fragment) */
    public FragmentTransaction b(android.app.Fragment fragment) {
        transaction.detach(fragment);
        return this;
    }

    /** attach(Fragment) */
    public FragmentTransaction c(android.app.Fragment fragment) {
        transaction.attach(fragment);
        return this;
    }

    /** commit() */
    public int c() {
        return transaction.commit();
    }

    /** commitAllowingStateLoss() */
    public int d() {
        return transaction.commitAllowingStateLoss();
    }
}
