// Stand-in for the old Google AdMob SDK (com.google.ads): the ad listener (AdListener).
// d(ad) = ad received, a(ad, error) = failed to receive, b(ad) = screen presented,
// c(ad) = screen dismissed, a(ad) = application left.
package com.google.ads;

public interface c_2 {
    void a(a_2 ad);

    void a(a_2 ad, e error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
