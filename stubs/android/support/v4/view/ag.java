// Stand-in for the support library's ViewPager.PageTransformer under its obfuscated name ag.
package android.support.v4.view;

import android.view.View;

public interface ag {

    /** transformPage(View, float): position is the page's offset from the centre, in page widths. */
    void a(View page, float position);
}
