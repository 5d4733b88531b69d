// Stand-in for the support library's ViewPager.OnPageChangeListener under its obfuscated name af.
package android.support.v4.view;

public interface af {

    /** onPageScrolled(int, float, int) */
    void a(int position, float positionOffset, int positionOffsetPixels);

    /** onPageSelected(int) */
    void a(int position);

    /** onPageScrollStateChanged(int) */
    void b(int state);
}
