/*
 * Creates the app's shared HTTP client: each GetClient call replaces the static client with a new
 * one that has a 60-second timeout, URL encoding and a fixed user-agent header, and returns it.
 * isDebuggable reports whether the app is flagged debuggable, and gives false if the package
 * lookup fails.
 */
package com.gallanix.numbertracker.callernamelocation.Service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.loopj.android.http.AsyncHttpClient;

public class GetData {
		public static AsyncHttpClient client;
		
		public static AsyncHttpClient GetClient(final Context ctx, boolean redirect)
		{
			// Ports 80 and 443 for plain and TLS requests; the first flag leaves the library's
			// NoHttpResponseException workaround off.
			client = new AsyncHttpClient(false,80,443);  
			client.setTimeout(60*1000);
			client.setURLEncodingEnabled(true);

			isDebuggable(ctx);
			
			//set a custom header
			client.addHeader("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; .NET CLR 1.0.3705;)");

			return client;
		}
		public static boolean isDebuggable(Context ctx)
		{
		    boolean debuggable = false;

		    PackageManager pm = ctx.getPackageManager();
		    try
		    {
		        ApplicationInfo appinfo = pm.getApplicationInfo(ctx.getPackageName(), 0);
		        debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		    }
		    catch(PackageManager.NameNotFoundException e)
		    {	     
		    }

		    return debuggable;
		}
}
