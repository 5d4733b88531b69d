// Stand-in for the support library's FragmentManager implementation (obfuscated name p): the FragmentManager stand-in itself.
package android.support.v4.app;

public class p extends FragmentManager {

    p(android.app.FragmentManager manager) {
        super(manager);
    }
}
