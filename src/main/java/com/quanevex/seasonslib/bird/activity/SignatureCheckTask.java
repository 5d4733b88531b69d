/*
 * An AsyncTask whose constructor first checks the app's signing certificate and refuses to build
 * the task when the check fails. The check hashes each certificate of the package with SHA,
 * Base64-encodes the digest and compares the last one against a fixed prefix. When run, the
 * background step calls startLoading on the given activity and returns a fixed string that is
 * handed to the empty showResult hook.
 */
package com.quanevex.seasonslib.bird.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.quanevex.seasonslib.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class SignatureCheckTask extends AsyncTask<String, Void, String>
	{
	public SignatureCheckTask(MainActivity activity)
		{
		this.activity=activity;

		// Uses the application context, not the activity. A result of 2, meaning no hash could be
		// made, lets construction go on; only 0 throws.
		if (checkSignature(App.getAppContext())==0)
			throw new IllegalStateException();
		}

	// 0 - not ok; 1 - ok; 2 - no signature
	private int checkSignature(Context context)
		{
		String signature = getSignatureHash(context);

		if (signature==null)
			return 2;

		if (signature.startsWith("3V9B4"))
			return 1;

		return 0;
		}

	// Base64 SHA digest of the last signing certificate that could be hashed
	private String getSignatureHash(Context context)
		{
		String signatureString=null;

		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);

			// signatureString is overwritten on each pass, so with several certificates only the
			// last hash is kept, and an empty array leaves it null.
			for (Signature signature:info.signatures)
				{
				MessageDigest md;
				md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String sig = Base64.encodeToString(md
						.digest(), 0);

				signatureString=sig;
				}
			} catch (PackageManager.NameNotFoundException e)
				{
				// On either exception the error is logged and whatever hash was already set is
				// returned, which is null if the failure came before the first one.
				Log.e(MainActivity.TAG, e.toString());
				} catch (NoSuchAlgorithmException e)
			{
				Log.e(MainActivity.TAG, e.toString());
			}

		return signatureString;
		}

	final MainActivity activity;

	@Override
	protected void onPreExecute()
		{
		}

	@Override
	protected String doInBackground(String... params)
		{
		return runInBackgroundTask(params);
		}

	protected String runInBackgroundTask(String... params)
		{
		// Runs on the AsyncTask background thread, so startLoading is called off the main thread
		// here.
		activity.startLoading();

		return "Executed";
		}


	@Override
	protected void onPostExecute(String result)
		{
		showResult(result);
		}

	protected void showResult(String result)
		{
		}

	@Override
	protected void onProgressUpdate(Void... values)
		{
		updateProgress(values);
		}

	protected void updateProgress(Void... values)
		{
		}
	}
