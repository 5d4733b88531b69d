/*
 * Shows an ad screen with a banner, an optional full-screen interstitial and buttons to continue,
 * close or buy ad removal. On creation it sets up in-app billing and loads the banner, and a
 * persisted counter decides whether an interstitial is also loaded and then shown from the ad
 * callback. The lifecycle methods register the purchase observer while visible, unregister it on
 * stop and unbind billing on destroy.
 */
package com.quanevex.seasons.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.quanevex.seasons.LayoutIds;
import com.quanevex.seasons.LocationHelper;
import com.quanevex.seasons.ViewIds;
import com.quanevex.seasons.billing.BillingService;
import com.quanevex.seasons.billing.PurchaseResponseHandler;
import com.quanevex.seasons.settings.PrefKeys;
import com.google.ads.AdView;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

public class AdDialog extends Activity implements AdListener {
	
	private BillingService billingService;
	private AdPurchaseObserver purchaseObserver;
	private Handler handler = new Handler();
	private InterstitialAd interstitialAd; 
	
	/**
	 * The observer is registered before restoreTransactions runs so restored purchase results have
	 * a receiver; attachContext must come first because the service is created with new, not by
	 * the system, and has no context for binding without it.
	 */
	private void initBilling() {
		purchaseObserver = new AdPurchaseObserver(this, this, handler);
        
        billingService = new BillingService();
        billingService.attachContext(this);
        PurchaseResponseHandler.register(purchaseObserver);
        billingService.restoreTransactions(); 
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.adDialog);
        
        initBilling();
      
        Button ok = findViewById(ViewIds.okButton);
        Button adfree = findViewById(ViewIds.adFreeButton);
        ImageView close = findViewById(ViewIds.closeButton);
        
		ok.setOnClickListener(new OkButtonListener(this));
		adfree.setOnClickListener(new AdFreeButtonListener(this));
		close.setOnClickListener(new CloseButtonListener(this));
		
		AdView adView = this.findViewById(ViewIds.adView);
		AdRequest adRequest = new AdRequest();
		// The location may be null, in which case the banner is requested without one.
		Location location = LocationHelper.getLocation(this, handler);
		if(location != null) {
			adRequest.setLocation(location);
		}
		adView.loadAd(adRequest);
		
		// The count persists across launches, and commit writes synchronously so the next opening
		// reads the new value.
		SharedPreferences prefs = getSharedPreferences("com.quanevex.seasons.SeasonsPref", Context.MODE_PRIVATE);
		int counter = prefs.getInt(PrefKeys.AD_DIALOG_COUNT, 0);
		// With a stored count of 3 the counter becomes 4, which is even, so an interstitial is
		// requested; a stored 4 becomes 5 and only the banner loads.
		counter++;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(PrefKeys.AD_DIALOG_COUNT, counter);
		editor.commit();
		
		// An interstitial ad is loaded on every second opening of the dialog.
		if(counter % 2 == 0) {
			interstitialAd = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");
			AdRequest interstitialRequest = new AdRequest();
			Location location1 = LocationHelper.getLocation(this, handler);
			if(location1 != null) {
				interstitialRequest.setLocation(location1);
			}
			interstitialAd.loadAd(interstitialRequest);
			interstitialAd.setAdListener(this);
		}
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Registering again on resume restores the observer after onStop removed it; it is null
        // only if onCreate never reached initBilling.
        if(purchaseObserver != null) {
        	PurchaseResponseHandler.register(purchaseObserver);
        }
    }
	
	@Override 
	protected void onStop() {
		super.onStop();
		if(purchaseObserver != null) {
			PurchaseResponseHandler.unregister(purchaseObserver);
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        if(billingService != null) {
        	billingService.unbind();
        }
    }
	
	/**
	 * Asks the billing service for the ads_free product; when the request cannot be started, the
	 * managed dialog with id 2 is shown instead.
	 */
	final void showAdFreeDialog() {
        if (!billingService.requestPurchase("ads_free", "inapp", null)) {
            showDialog(2);
        }
    }

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		// Only the interstitial created in onCreate is shown; the field stays null on odd
		// openings, so no ad matches then.
		if(ad == this.interstitialAd) {
			this.interstitialAd.show();
		}
	} 
}
