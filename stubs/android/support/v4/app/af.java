// Stand-in for the support library's FragmentStatePagerAdapter under its obfuscated name af: the fragment pager adapter ae, reachable
// under both the real (getCount, getItem) and the obfuscated (b, a(int)) names; a subclass overrides one name of each pair.
package android.support.v4.app;

public abstract class af extends ae {

    public af(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return b();
    }

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    /** getItem(int) */
    public Fragment a(int position) {
        return getItem(position);
    }
}
