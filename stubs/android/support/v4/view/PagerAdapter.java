// Stand-in for the support library's PagerAdapter under its readable name: the same adapter as t.
package android.support.v4.view;

public abstract class PagerAdapter extends t {
}
