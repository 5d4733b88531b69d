/*
 * Shows a custom Toast built from a RelativeLayout that holds a background image stretched with
 * FIT_XY, a centred text view, an empty text view and, for icon toasts, a check or plain icon.
 * Every size is derived from ScreenLayout.shortSidePixels, or from the display width when that
 * value is under 10. The public overloads call the private showToast with fixed flags. Icon toasts
 * are placed at the top; other toasts go to the bottom or the centre. showMessages shows the
 * toast_message string twice with a check icon, first with a short duration and then with a long
 * one.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.R;

public class ToastHelper {
	Context context;

	public ToastHelper(Context context)
	{
		this.context = context.getApplicationContext();
	}
	

	public void showMessages() {
		showToast(""+App.getAppContext().getResources().getString(R.string.toast_message),false,true,true, true);
		showToast(""+App.getAppContext().getResources().getString(R.string.toast_message), false, true,true,false);
	}

	public void showToast(String string, boolean atBottom) {		
		// No icon is shown, so atBottom alone decides where the toast appears.
		showToast(string, atBottom, false);
	} 
	public void showToast(String string, boolean atBottom, boolean isIcon) {
		// Passes checkMark false and shortDuration true; duration is only set in the check-mark
		// branch, so these toasts keep the Toast's default duration.
		showToast(string,atBottom, isIcon,false, true);
	}
	private void showToast(String string, boolean atBottom, boolean isIcon,boolean checkMark,boolean shortDuration) {
		
		if(this.context == null)
		{
			return;
		}
		int ww = (int) ScreenLayout.shortSidePixels;
		
		// fall back to the display width while the layout size is not known
		if(ww < 10)
		{
			DisplayMetrics metrics = new DisplayMetrics();
		    ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE))
		        .getDefaultDisplay().getMetrics(metrics);
			ww = metrics.widthPixels;
		}
		
		
		
		RelativeLayout fontLayout = new RelativeLayout(this.context);
		fontLayout.setBackgroundColor(0);
		TextView fontTextView = new TextView(this.context);
		TextView fontView = new TextView(this.context);		
		fontTextView.setTextColor(this.context.getResources().getColor(R.color.toast_text));
		// 17 is Gravity.CENTER.
		fontTextView.setGravity(17);
		fontTextView.setText(string);
		
		// With ww at 1080, width is 21600/23 = 939, the background height is 216 and the layout
		// height is 270, all by integer division.
		int width = 	(int)  (ww *20/23)  ;
		
		int height =   ww /5 ;
		
		ImageView mImageView = new ImageView(this.context);	
		mImageView.setImageResource(R.drawable.toast_background);
		mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		android.widget.LinearLayout.LayoutParams lps = new android.widget.LinearLayout.LayoutParams(width, height );
		lps.gravity = Gravity.CENTER;
		mImageView.setLayoutParams(lps);
		mImageView.setPadding(0, ww/20, 0, 0);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,  ww/4);
		fontLayout.setLayoutParams(layoutParams);
		fontLayout.addView(mImageView);
		
		fontLayout.addView(fontTextView);
		
		fontLayout.addView(fontView);
		
		
		Toast toast;
		// These params exist only because addView above attached the text view; before that call
		// getLayoutParams would return null.
		ViewGroup.LayoutParams layoutParams2 = fontTextView.getLayoutParams();
		layoutParams2.height = height;
		layoutParams2.width = width;
		fontTextView.setLayoutParams(layoutParams2);
		
		ViewGroup.LayoutParams layoutParams3 = fontTextView.getLayoutParams();
	 
		layoutParams3.height =   ww/4 ;
		layoutParams3.width = width;
		fontView.setLayoutParams(layoutParams3);
		
		toast = new Toast(context);
		toast.setView(fontLayout);
		
		if(isIcon){
		ImageView image = new ImageView(context);
		
		if(checkMark)
		{
			
			// Only check toasts indent the text, by ww/7, which is 154 px when ww is 1080.
			fontTextView.setPadding(ww/7, 0, 0, 0);
			image.setImageResource(R.drawable.toast_check);
			
			if(shortDuration)
			{
				// 0 and 1 are Toast.LENGTH_SHORT and Toast.LENGTH_LONG.
				toast.setDuration(0);
			}else
			{
				toast.setDuration(1);
			}
			
			
			// Left and bottom padding are ww/74 and top and right padding are ww/14, giving 14 and
			// 77 px when ww is 1080.
			int leftPadding  =  ww/74 ;
			int rightPadding =  ww/14 ;
			image.setPadding(leftPadding, rightPadding, rightPadding, leftPadding);
			
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);		
			fontLayout.addView(image);
			// This also depends on the earlier addView; the check icon is square, (1080/6)*14/12 =
			// 210 px when ww is 1080.
			ViewGroup.LayoutParams lp = image.getLayoutParams();
			lp.width = 		(ww/6) *14 / 12  ;	
			lp.height = lp.width ;
			image.setLayoutParams(lp);			
			
		}
			else{
			image.setImageResource(R.drawable.toast_icon);
			
			int leftPadding  =  ww/64 ;
			int rightPadding =  ww/12 ;
			image.setPadding(leftPadding, rightPadding, rightPadding, leftPadding);
			
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);		
			fontLayout.addView(image);
			ViewGroup.LayoutParams lp = image.getLayoutParams();
			// The plain icon is 180 px high and 180*13/12 = 195 px wide when ww is 1080.
			lp.height = ww/6 ;
			lp.width = 		(ww/6) *13 / 12  ;	
			image.setLayoutParams(lp);			
			
		}
			// Every icon toast is placed at the top, whatever atBottom says.
			toast.setGravity(Gravity.TOP, 0, 0);
			
		}else{
		if(atBottom){
			toast.setGravity(Gravity.BOTTOM, 0, 0);
		}	
		else
		{
			toast.setGravity(Gravity.CENTER, 0, 0);		}
		}
		
		toast.show();

		
		
	}
	
}
