// Stand-in for the support library's FragmentStatePagerAdapter: it pages as the FragmentPagerAdapter stand-in does.
package android.support.v4.app;

public abstract class FragmentStatePagerAdapter extends FragmentPagerAdapter {

    public FragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
