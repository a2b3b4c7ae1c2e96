/*
 * Static helpers for an ad library, kept in one class. The hourly mark check keeps a timestamped
 * mark in two places, a per-key SharedPreferences file and an empty marker file on external
 * storage, and returns a code saying how the clock moved since the last mark. `checkMark` reads
 * the preferences first and only falls back to the storage copy when preferences hold nothing;
 * both paths rewrite the two copies through `resetMarkFile`. A large switch turns a platform id
 * into the adapter class names and type flags for banner, interstitial, video and splash ads. The
 * remaining helpers are independent: MD5 hex encoders, starting an update service or download,
 * hiding WebView zoom controls, and reading assets, JSON, APK archives and emulator hints.
 */
package com.solrovo.ads.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.solrovo.ads.adp.AdDataProvider;
import com.solrovo.a.controller.service.UpdateService;
import com.solrovo.a.model.PlatformInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Stateless holder of static helpers; the only shared state is on disk, in the preference files
 * and marker directories written by the mark methods.
 */
public class AUtilTool {
    /**
     * Built once at class load from the external storage root.
     */
    private static final String dirPath = Environment.getExternalStorageDirectory() + "/.Syztem/";
    
    /**
     * Returns 1, 2, 3 or 0 after comparing the stored hour key with the current one. It is
     * synchronized on the class so two threads cannot interleave the read, compare and rewrite of
     * the same mark.
     */
    public synchronized static int checkMark(Context context, String key) {
        // Starts at 1; every branch below overwrites it, so this only shows the code also used for
        // a fresh or unreadable state.
        int cheat = 1;
    	// The key joins the package name, the caller's key and an id with its colons removed. One
    	// preferences file name and one storage directory name therefore exist per key on this
    	// device.
    	String MARK_KEY = GetUserInfo.getPackageName(context) + key +
    		GetUserInfo.getIDByMAC(context).replaceAll(":", "");
        // Each key gets its own private preferences file, whose only entry used here is "mark".
        SharedPreferences sp = context.getSharedPreferences(MARK_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit(); 
        // A stored mark has the form prefix + "Delimiter" + hour key. An empty value means no mark
        // has been saved yet in preferences.
        String mark = sp.getString("mark", "");
        if(TextUtils.isEmpty(mark)){
        	// With no preference value, the storage copy decides the result and also seeds the
        	// preference entry.
        	cheat = checkSdcardMark(MARK_KEY, editor);
        }else{
        	// The mark must contain the separator, or indexing element 1 throws. The hour key is
        	// the eight digits from `getCurrentHourKey`.
        	String markTime = mark.split("Delimiter")[1];
        	// All but the last two digits form the day part. For the key 12345617 this is 123456,
        	// which fits an int.
        	int markDate = Integer.parseInt(markTime.substring(0, markTime.length() -2));
        	// The last two digits are the hour. For 12345617 this gives 17.
        	int markHour = Integer.parseInt(markTime.substring(markTime.length() -2, markTime.length()));
        	
        	// Read once so the day, the hour and the rebuilt mark all use the same instant.
        	String currTime = getCurrentHourKey();
        	int currDate = Integer.parseInt(currTime.substring(0, currTime.length() -2));
        	int currHour = Integer.parseInt(currTime.substring(currTime.length() -2, currTime.length()));
        	if(currDate < markDate){ //记录时间晚于系统时间，考虑为时间调整，触发欺诈判断
        		// Keeps the stored prefix and swaps in the current hour key. The preference is
        		// committed before the storage file is rewritten, so both copies end up holding
        		// the same string.
        		String newMark_KEY = mark.split("Delimiter")[0] + "Delimiter" + currTime;
        		editor.putString("mark", newMark_KEY);
            	// `commit` writes synchronously, so a later call in the same process already sees
            	// the new mark.
            	editor.commit();
        		// Replaces the marker directory's contents with one empty file named after the new
        		// mark.
        		resetMarkFile(MARK_KEY, newMark_KEY);
        		cheat = 1;
        	}else if(currDate > markDate){
        		String newMark_KEY = mark.split("Delimiter")[0] + "Delimiter" + currTime;
        		editor.putString("mark", newMark_KEY);
            	editor.commit();
        		resetMarkFile(MARK_KEY, newMark_KEY);
        		cheat = 2;
        	}else if(currHour > markHour){
        		String newMark_KEY = mark.split("Delimiter")[0] + "Delimiter" + currTime;
        		editor.putString("mark", newMark_KEY);
            	editor.commit();
        		resetMarkFile(MARK_KEY, newMark_KEY);
        		cheat = 3;
        	}else{
        		// Compares the full eight-digit keys as ints. Equal keys mean the same hour, so
        		// only the storage file is refreshed from the unchanged preference value.
        		if(Integer.parseInt(mark.split("Delimiter")[1]) == Integer.parseInt(currTime)){
        			//同一小时
        			resetMarkFile(MARK_KEY, mark);
        			// Same hour returns 0 without changing the preference value.
        			cheat = 0;
        		}else{
        			// The current hour is earlier on the same day, for example stored 12345617
        			// against current 12345609. It also returns 0, but neither copy is updated, so
        			// the later stored hour stays.
        			cheat = 0;
        		}

        	}
        }
        
        // 1 means a fresh mark or the clock moved back a day, 2 a new day, 3 a new hour the same
        // day, and 0 the same or an earlier hour.
        return cheat;
    }
    
    /**
     * Used only when preferences hold no mark. It rebuilds or reads the marker file under external
     * storage and always commits a mark string to the given editor, except in the
     * equal-hour-but-different-key fallthrough below.
     */
    private static int checkSdcardMark(String key, SharedPreferences.Editor editor){
    	// An empty path means no storage copy is available; the else branch at the end then seeds
    	// preferences alone.
    	String path = GetUserInfo.getSDcardPath();
		int cheat = 1;
		// Each storage branch below creates whatever part of the base-dir/key-dir/file chain is
		// missing before it writes a mark.
		if(!TextUtils.isEmpty(path)){
			//先判断根目录
			final String baseDir = path + "/MOGO_AUDIANCE";
			// All keys share this base directory; each key gets a subdirectory named after it.
			File baseFile = new File(baseDir);
			// With no base directory there can be no earlier mark, so the whole chain is created
			// and 1 is returned.
			if(!baseFile.exists()){
				baseFile.mkdir();
				// The directory is named after the full key, matching the path `resetMarkFile`
				// builds.
				String dir = baseDir + "/" + key;
				File dirFile = new File(dir);
				dirFile.mkdir();
				// The file name is the mark itself, so the mark can be read back from `getName`
				// without opening the file.
				String filePath = dir + "/" + key + "Delimiter" + getCurrentHourKey();
				File markFile = new File(filePath);
				try {
					markFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// The preference value is rebuilt with a fresh `getCurrentHourKey` call. Near an
				// hour boundary it could differ from the file name created above.
				String newMark_KEY = key + "Delimiter" + getCurrentHourKey();
				editor.putString("mark", newMark_KEY);
		    	editor.commit();
		    	// A newly created mark reports 1, like the empty-mark case.
		    	cheat = 1;
			}else{
				// The base directory exists, so look for this key's own subdirectory.
				String dir = baseDir + "/" + key;
				File dirFile = new File(dir);
				// A missing key directory is treated as a first run: create it, seed both copies
				// and return 1.
				if(!dirFile.exists()){
					dirFile.mkdir();
					String filePath = dir + "/" + key + "Delimiter" + getCurrentHourKey();
					File markFile = new File(filePath);
					try {
						markFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
					String newMark_KEY = key + "Delimiter" + getCurrentHourKey();
					editor.putString("mark", newMark_KEY);
			    	editor.commit();
			    	cheat = 1;
				}else{
					// The key directory should hold exactly one marker file, whose name carries
					// the stored mark.
					File[] sameNameFile = dirFile.listFiles();
					// An empty directory gives no stored time, so a fresh mark is written to both
					// copies and 1 is returned.
					if(sameNameFile.length == 0){
						String newMark_KEY = key + "Delimiter" + getCurrentHourKey();
		        		editor.putString("mark", newMark_KEY);
		            	editor.commit();
		        		resetMarkFile(key, newMark_KEY);
						cheat = 1;
					}else if(sameNameFile.length > 1){
		        		String newMark_KEY = key + "Delimiter" + getCurrentHourKey();
		        		editor.putString("mark", newMark_KEY);
		            	editor.commit();
		        		resetMarkFile(key, newMark_KEY);
		        		cheat = 1;
		        	}else{
		        		// The name is the whole mark string, prefix included.
		        		String fileName = sameNameFile[0].getName();
		        		
		        		// As in `checkMark`, the name must contain the separator and end in eight
		        		// digits, or the split or parse throws.
		        		String markTime = fileName.split("Delimiter")[1];
		            	int markDate = Integer.parseInt(markTime.substring(0, markTime.length() -2));
		            	int markHour = Integer.parseInt(markTime.substring(markTime.length() -2, markTime.length()));
		            	
		            	String currTime = getCurrentHourKey();
		            	int currDate = Integer.parseInt(currTime.substring(0, currTime.length() -2));
		            	int currHour = Integer.parseInt(currTime.substring(currTime.length() -2, currTime.length()));
						
						// The same four-way comparison as `checkMark`, using the file name instead
						// of the preference value. It yields the same 1, 2, 3 or 0 codes.
						if(currDate < markDate){ //记录时间晚于系统时间，考虑为时间调整，触发欺诈判断
			        		String newMark_KEY = fileName.split("Delimiter")[0] + "Delimiter" + currTime;
			        		editor.putString("mark", newMark_KEY);
			            	editor.commit();
			        		resetMarkFile(key, newMark_KEY);
			        		cheat = 1;
			        	}else if(currDate > markDate){
			        		String newMark_KEY = fileName.split("Delimiter")[0] + "Delimiter" + currTime;
			        		editor.putString("mark", newMark_KEY);
			            	editor.commit();
			        		resetMarkFile(key, newMark_KEY);
			        		cheat = 2;
			        	}else if(currHour > markHour){
			        		String newMark_KEY = fileName.split("Delimiter")[0] + "Delimiter" + currTime;
			        		editor.putString("mark", newMark_KEY);
			            	editor.commit();
			        		resetMarkFile(key, newMark_KEY);
			        		cheat = 3;
			        	}else{
			        		// Equal keys mean the file was written this hour. The file name is
			        		// copied into preferences so the next call takes the faster preference
			        		// path.
			        		if(Integer.parseInt(fileName.split("Delimiter")[1]) == Integer.parseInt(currTime)){
			        			//同一小时
			        			editor.putString("mark", fileName);
				            	editor.commit();
			        			cheat = 0;
			        		}else{
			        			// An earlier hour on the same day leaves preferences empty, so the
			        			// next call reads the storage file again.
			        			cheat = 0;
			        		}
			        	}
		        	}
				}
			}
		}else{
			// Without a storage path, only the preference copy exists, and the result is the
			// fresh-mark code 1.
			String newMark_KEY = key + "Delimiter" + getCurrentHourKey();
			editor.putString("mark", newMark_KEY);
	    	editor.commit();
	    	cheat = 1;
		}
		// Every path through this method assigns the code before returning.
		return cheat;
    }
    
    
	/**
     * 根据网络类型定制platform的各项信息
     */
    public static PlatformInfo getPlatformInfo(int platformId) {
        // Builds one `PlatformInfo` from a fixed table. Fields a case does not set keep the
        // defaults `PlatformInfo` gives them, and an unknown id returns an object with all
        // defaults.
        L.i("Zentrix SDK", "getPlatformInfo type:" + platformId);
        // A new object per call, so callers can change the result without affecting later calls.
        PlatformInfo platformInfo = new PlatformInfo();
        // Id 2000 is checked before the switch and uses API adapters for banner, interstitial and
        // splash.
        if (platformId == 2000) {
            platformInfo.bannerType = 1;
            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AS2sAdapter";
            platformInfo.bannerSdkAdapter = "";
            platformInfo.interstitialType = 1;
            platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.AItlAdapter";
            platformInfo.interstitialSdkAdapter = "";
            platformInfo.interstitialFlag = 1;

            platformInfo.splashType = 1;
            platformInfo.splashApiAdapter = "com.solrovo.a.adp.a2.AS2sAdapter";
            platformInfo.splashSdkAdapter = "";
        } else {
            // In most cases a type of 0 goes with only an SDK adapter name, 1 with only an API
            // adapter name, and 2 with both. A few cases, such as 40, set a type while leaving
            // that adapter name empty.
            switch (platformId) {
			case 1:	//Google Ads(Admob)
				// An empty string marks the side that has no adapter class for this platform.
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.GoogleServiceAdMobAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.GoogleServiceInterstitialAdMobAdapter";
	            // The flag fields are set to 0 or 1 per platform; some cases leave them at their
	            // defaults.
	            platformInfo.interstitialFlag = 1;
				break;
			case 6: //Millennial Media
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MillennialAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.MillennialInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			case 7: //Greystripe 
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.GreystripeAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.GreystripeInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			case 36: //APP-Media
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AppMediaAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            // No interstitial adapter and no flag are set, so this platform only supplies a
	            // banner adapter.
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 12: //mdotm
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter ="";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MdotMAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 18: //inmobi
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.InmobiSdkAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.InmobiInterstitialSdkAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			case 20: //ZestAdz
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.ZestAdzAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 22: //Wiyun
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.WiyunAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 23: //Wooboo
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.WoobooAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.WoobooInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			case 24: //Youmi
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.YoumiAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.YoumiInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			case 26://The SmartMAD 
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.SmartMADAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.SmartMADInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			// Five ids share one API-adapter configuration covering banner, interstitial, video
			// and splash. The video API adapter reuses the interstitial class name.
			case 9:
			case 27:
			case 45:
			case 48:
			case 54:
			    platformInfo.bannerType = 1;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.PublicCustomAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 1;
	            platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.PublicCustomInterstitialAdapter";
	            platformInfo.interstitialSdkAdapter ="";
	            platformInfo.videoType = 1;
	            platformInfo.videoApiAdapter = "com.solrovo.a.adp.a2.PublicCustomInterstitialAdapter";
	            platformInfo.videoSdkAdapter ="";
	            platformInfo.interstitialFlag = 1;
	            platformInfo.videoFlag =1;

	            platformInfo.splashType = 1;
				platformInfo.splashApiAdapter = "com.solrovo.a.adp.a2.PublicCustomAdapter";
				platformInfo.splashSdkAdapter = "";
				break;
			case 28: //AdTouch 
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdTouchAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 30: //VponCN 
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter ="";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.VponCNAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.VponCNInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			case 31: //MobiSage
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MobiSageAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.MobiSageInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
	            // One of the cases that also fills splash fields; most cases leave splash at its
	            // defaults.
	            platformInfo.splashType = 0;
				platformInfo.splashApiAdapter = "";
				platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.MobiSageSplashAdapter";
				break;
			case 32: //AirAd
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AirAdAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 34: //L-Sense
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.LSenseAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.LSenseInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			// The class names here and in similar cases are used exactly as written.
			case 35:
				platformInfo.bannerType = 1;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.SXmXaXaXtXoAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 1;
	            platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.SXmXaXaXtXoInterstitialAdapter";
	            platformInfo.interstitialSdkAdapter = "";
	            platformInfo.interstitialFlag = 1;
				break;
			case 39: //Anmob API
				platformInfo.bannerType = 1;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AnMobAPIAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
	            platformInfo.interstitialFlag = 0;
				break;
			case 40: //IZP
				// Banner type 2 is paired here with an SDK adapter only. Interstitial type 1 has
				// no adapter name on either side.
				platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.IZPAdAdapter";
	            platformInfo.interstitialType =1;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
	            platformInfo.interstitialFlag = 1;
				break;
			case 46: // LXmXMXoXb
				platformInfo.bannerType = 1;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.LXmXMXoXbAPIAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 1;
	            platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.LXmXMXoXbInterstitialAPIAdapter";
	            platformInfo.interstitialSdkAdapter = "";
	            platformInfo.interstitialFlag = 1;
				break;
			case 47: //Zhidian
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.ZhidianAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "";
				break;
			case 50:
				// Type 2 with both an API and an SDK banner adapter name.
				platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.FXrXaXcXtXaXlAdapter";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.FractalSDKAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.FractalInterstitialSDKAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			// Only an interstitial SDK adapter is given; both banner names are empty.
			case 57: // ad ader
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.AdAderInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			case 33://AdwoAdapter
			    platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AXdXwXoApiAdapter";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdwoAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.AdwoInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;

	            platformInfo.splashType = 0;
				platformInfo.splashApiAdapter = "";
				platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.AdwoSplashAdapter";
				break;
			case 29://DomobAdapter
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.DomobAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.DomobInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;

	            platformInfo.splashType = 0;
				platformInfo.splashApiAdapter = "";
				platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.DomobSplashAdapter";
				break;
			case 75://GuoMeng
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.GuoMengAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.GuoMengInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
				break;
			case 85://Lomark
				platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.LomarkAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.LomarkInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break; 
			case 89: //Leadbolt
				platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter ="com.solrovo.a.adp.a2.LeadboltAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter ="";
				break;
			case 91: //Mojiva
				platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter ="com.solrovo.a.adp.a2.MojivaAdapter";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter ="";
				break;
			case 90 : //MobFox
				platformInfo.bannerType = 2;
	            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.MobFoxBannerApiAdapter";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MobFoxBannerAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.MobFoxInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				break;
			case 55: //ALIMAMA
	            platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AlimamaAdapter";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.AlimamaInterstitialAdapter";
	            platformInfo.interstitialFlag = 0;
	            break;
	         case 74 : //Chartboost
	        	platformInfo.bannerType = 0;
	            platformInfo.bannerApiAdapter = "";
	            platformInfo.bannerSdkAdapter = "";
	            platformInfo.interstitialType = 0;
	            platformInfo.interstitialApiAdapter = "";
	            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.ChartboostInterstitialAdapter";
	            platformInfo.interstitialFlag = 1;
				    break;
	         case 108: //AdsameAdapter
	        	 platformInfo.bannerType = 2;
		         platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AdsameApiAdapter";
		         platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdsameAdapter";
		         platformInfo.interstitialType = 1;
		         platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.AdsameInterstitialApiAdapter";
		         platformInfo.interstitialSdkAdapter ="";
		         platformInfo.interstitialFlag = 1;
		         
		         platformInfo.splashType = 0;
				 platformInfo.splashApiAdapter = "";
				 platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.AdsameSplashAdapter";
				 break;	 
	         case 110 : //人人网
	        	 platformInfo.bannerType = 2;
	             platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.RenrenApiAdapter"; 
	             platformInfo.bannerSdkAdapter ="com.solrovo.a.adp.sdk.RenRenAdapter";
	             
	             platformInfo.interstitialType =2;
	             platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.RenrenInterstitialApiAdapter";
	             platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.RenRenInterstitalAdapter";
	             platformInfo.interstitialFlag = 1;
	        	 break;  
	         case 115:
	        	 platformInfo.bannerType = 2;
	             platformInfo.bannerApiAdapter ="com.solrovo.a.adp.a2.BeiJingMobileApiAdapter";
	             platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.BeiJingMoblieAdAdapter";
	             platformInfo.interstitialType = 2;
	             platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.BeiJingMobileInterstitialApiAdapter";
	             platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.BeiJingMoblieAdInterstitialAdapter";
	             platformInfo.interstitialFlag = 1;
	             
	             break;
	         case 21: //AdChina
	        	 platformInfo.bannerType = 2;
		         platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AXdXCXhXiXnXaApiAdapter";
		         platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdChinaAdapter";
		         platformInfo.interstitialType = 2;
		         platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.AXdXCXhXiXnXaXInterstitalApiAdapter";
		         platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.AdChinaInterstitalAdapter";
		         // Video uses both an API adapter and the same SDK class as the interstitial.
		         platformInfo.videoType = 2;
		         platformInfo.videoApiAdapter = "com.solrovo.a.adp.a2.AXdXCXhXiXnXaVideoApiAdapter";
		         platformInfo.videoSdkAdapter ="com.solrovo.a.adp.sdk.AdChinaInterstitalAdapter";
		         
		         platformInfo.interstitialFlag = 1;
		         platformInfo.videoFlag =1;
		         
		         platformInfo.splashType = 2;
				 platformInfo.splashApiAdapter = "com.solrovo.a.adp.a2.AXdXCXhXiXnXaSplashApiAdapter";
				 platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.AdChinaSplashAdapter";
		         break;
	         case 44: //BaiDu
	        	 platformInfo.bannerType = 0;
	             platformInfo.bannerApiAdapter = "";
	             platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.BaiduJsonAdapter";
	             platformInfo.interstitialType = 2;
	             platformInfo.interstitialApiAdapter = "com.solrovo.a.adp.a2.BaiDuInterstitialApiAdapter";
	             platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.BaiduInterstitialAdapter";
	             platformInfo.interstitialFlag = 1;
	             
	             platformInfo.splashType = 0;
				 platformInfo.splashApiAdapter = "";
				 platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.BaiduSplashAdapter";
				 break;
	         case 70:
				    platformInfo.bannerType = 1;
		            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AXdXfXoXnXiXcAdapter";
		            platformInfo.bannerSdkAdapter = "";
		            
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
				    break;
	         case 66:
				    platformInfo.bannerType = 1;
		            platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.APIAdapter";
		            platformInfo.bannerSdkAdapter = "";
		            
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
		            break;
	         case 60: //AdUU
				     platformInfo.bannerType = 2;
				     platformInfo.bannerApiAdapter = "com.solrovo.a.adp.a2.AXdXuXuAdapter";
				     platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdAduuAdapter";
				     
				     platformInfo.interstitialType = 0;
			         platformInfo.interstitialApiAdapter = "";
			         platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.AdAduuInterstitialAdapter";
			         platformInfo.interstitialFlag = 1;
			         
			         platformInfo.splashType = 0;
					 platformInfo.splashApiAdapter = "";
					 platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.AdAduuSplashAdapter";
					 break;
	         case 81:
				     // Type 3 comes with no adapter names in any of ids 81, 82 and 83.
				     platformInfo.bannerType = 3;
				     platformInfo.bannerApiAdapter = "";
				     platformInfo.bannerSdkAdapter = "";
				     
				     platformInfo.interstitialType = 3;
			         platformInfo.interstitialApiAdapter = "";
			         platformInfo.interstitialSdkAdapter ="";
			         platformInfo.interstitialFlag = 1;
			         break;
	         case 82:
				     platformInfo.bannerType = 3;
				     platformInfo.bannerApiAdapter = "";
				     platformInfo.bannerSdkAdapter ="";
				     platformInfo.interstitialType = 3;
			         platformInfo.interstitialApiAdapter = "";
			         platformInfo.interstitialSdkAdapter = "";
			         platformInfo.interstitialFlag = 1;
			         break;
	         // Only banner fields are set; the interstitial, video and splash fields keep their
	         // defaults.
	         case 106:
				    platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.IiSenseAdapter";
		            break;
	         case 88:
				    platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter ="com.solrovo.a.adp.sdk.MixInterstitialAdapter";
		            platformInfo.interstitialFlag = 0;
				    break;
	         case 107: //GDTongAdapter
	        	 platformInfo.bannerType = 0;
	             platformInfo.bannerApiAdapter = "";
	             platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.GuangDianTongAdapter";
	             platformInfo.interstitialType = 0;
	             platformInfo.interstitialApiAdapter = "";
	             platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.GuangDianTongInterstitialAdapter";
	             platformInfo.interstitialFlag = 1;
	             
	             platformInfo.splashType = 0;
				 platformInfo.splashApiAdapter = "";
				 platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.GuangDianTongSplashAdapter";
	             break;
	         case 114: //AdWalker
	        	 platformInfo.bannerType = 0;
	             platformInfo.bannerApiAdapter = "";
	             platformInfo.bannerSdkAdapter = "";
	             
	             platformInfo.interstitialType = 0;
	             platformInfo.interstitialApiAdapter = "";
	             platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.AdWalkerInterstitialAdapter";
	             platformInfo.interstitialFlag = 1;
				 break;
	         case 56: //weiqian
			 	    platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.WeiQianAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.WeiQianInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
				    break;
	         case 63: //Midi
				 platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MidiAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.MidiInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
				    break;
	         case 83:
					    platformInfo.bannerType = 3;
			            platformInfo.bannerApiAdapter = "";
			            platformInfo.bannerSdkAdapter ="";
					    platformInfo.interstitialType = 3;
			            platformInfo.interstitialApiAdapter = "";
			            platformInfo.interstitialSdkAdapter = "";
			            platformInfo.interstitialFlag = 1;
					    break;
	         // Only video fields are set; banner and interstitial keep their defaults.
	         case 92: //VungleVideo
	        	 	platformInfo.videoType = 0;
					platformInfo.videoApiAdapter = "";
					platformInfo.videoSdkAdapter = "com.solrovo.a.adp.sdk.VungleVideoAdapter";
					platformInfo.videoFlag = 0;
					break;
	         case 77: //YJF
				    platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.YJFAdapter";
		            
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.YJFInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
		            break;
	         case 69: //Momark
				    platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MomarkAdapter";
		            
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
		            break;
				case 79: //PunchBox
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.PunchBoxAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.PunchBoxInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
		            break;
				case 80: //PingCoo
					platformInfo.bannerType = 0;
				    platformInfo.bannerApiAdapter = "";
				    platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.PingCooAdapter";
				    platformInfo.interstitialType = 0;
				    platformInfo.interstitialApiAdapter = "";
				    platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.PingCooInterstitialAdapter";
				    platformInfo.interstitialFlag = 0;
				    break;
	            case 166: //Dyd
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.DydInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
			    	break;
				case 168: //Mobgi
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MobgiAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.MobgiInterstitialAdapter";
		            platformInfo.interstitialFlag = 0;
			    	break;
				case 53: //MobWIN
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.MobWINAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
			    	break;
				case 59: //AllYes
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AllYesAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
			    	break;
				case 62: //UmengWWW
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.UmengWWWAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
			    	break;
				case 67: //JuDian
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.JuDianAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
			    	break;
				case 95: //HaoBai
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.HaoBaiAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "";
		            platformInfo.interstitialFlag = 0;
			    	break;
				case 99: //Adarrive
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.AdarriveAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.AdarriveInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;

		            platformInfo.splashType = 0;
					platformInfo.splashApiAdapter = "";
					platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.AdarriveSplashAdapter";
			    	break;
				case 104: //Otomod
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.OtomodAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.OtomodInterstitialAdapter";
		            platformInfo.interstitialFlag = 0;

		            platformInfo.splashType = 0;
					platformInfo.splashApiAdapter = "";
					platformInfo.splashSdkAdapter = "com.solrovo.a.adp.sdk.OtomodSplashAdapter";
			    	break;
				case 135: //YuanChuang
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.YuanChuangAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.YuanChuangInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
			    	break;
				case 145: //ZMedia
					platformInfo.bannerType = 0;
		            platformInfo.bannerApiAdapter = "";
		            platformInfo.bannerSdkAdapter = "com.solrovo.a.adp.sdk.ZMediaAdapter";
		            platformInfo.interstitialType = 0;
		            platformInfo.interstitialApiAdapter = "";
		            platformInfo.interstitialSdkAdapter = "com.solrovo.a.adp.sdk.ZMediaInterstitialAdapter";
		            platformInfo.interstitialFlag = 1;
			    	break;
			        
			// Unknown ids fall through with nothing set.
			default:
				break;
            }

        }
        
        // The same object is returned for every id, including unknown ones.
        return platformInfo;
    }
    /**
     * Two-digit year, month, day and hour in the device's default time zone, eight digits in all.
     * Because the digits run from largest unit to smallest, comparing them as numbers orders hours
     * correctly within the two-digit year range.
     */
    private static String getCurrentHourKey(){
    	// A new formatter per call, which avoids sharing a `SimpleDateFormat` between threads.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHH");
    	String hourKey = sdf.format(new Date());
    	return hourKey;
    }
	/**
	 * 
	 * @param input string
	 * @return md5 string
	 */
	public static String md5(String input) {
		// Returns the 32-character lowercase hex MD5 of the UTF-8 bytes of the input, or null if
		// MD5 or UTF-8 is unavailable.
		String result = null;
		MessageDigest mDigest;
		try {
			// `getInstance` returns a new digest object, so concurrent calls do not share state.
			mDigest = MessageDigest.getInstance("MD5");
			mDigest.reset();
			// UTF-8 is stated explicitly, so the result does not depend on the platform default
			// charset, unlike `convertToHex` and `encrypt`.
			mDigest.update(input.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			return result;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return result;
		}
		// An MD5 digest is 16 bytes, giving 32 hex characters.
		byte[] bytes = mDigest.digest();
		StringBuffer sBuffer = new StringBuffer();
		for (int index = 0; index < bytes.length; index++) {
			// Masking removes the sign. For example, byte -1 becomes 255 and is written as ff.
			int bt = bytes[index] & 0xff;
			// Single-digit values get a leading zero. For example, 10 becomes "0a" rather than
			// "a", so every byte takes exactly two characters.
			if (Integer.toHexString(bt).length() == 1) {
				sBuffer.append("0").append(Integer.toHexString(bt));
			} else {
				sBuffer.append(Integer.toHexString(bt));
			}
		}
		// The string is assigned only after the whole digest has been encoded.
		result = sBuffer.toString();
		return result;
	}
	/**
	 * Starts the update service with the download details. If the app does not declare that
	 * service, the work is handed to `AdDataProvider.startDownload` instead. A null context does
	 * nothing.
	 */
	public static void startUpdate(int promptInstall, String link, String title, Context cxt,String pkg, String iurl, String rurl, String durl, List DURLs) {
		if (cxt != null) {
			Intent updateService = new Intent(cxt, UpdateService.class);
			
			// `resolveService` returns null when no matching service is declared for this intent.
			ResolveInfo resolveInfo = cxt.getPackageManager().resolveService(updateService, 0);
			boolean notDeclared = resolveInfo == null;
			// This check comes before the link check, so an undeclared service sends even an empty
			// link to `startDownload` along with DURLs.
			if(notDeclared){
				AdDataProvider.startDownload(cxt, DURLs, link);
				return;
			}
			
			// The link must be non-null and non-empty to start the service.
			if (link != null && !link.equals("")) {
				Intent intent = new Intent(cxt, UpdateService.class);
				intent.putExtra("promptInstall", promptInstall);
				intent.putExtra("mogo_title", title);
				intent.putExtra("mogo_link", link);
				// All four optional extras are added together once any one of them is non-empty.
				// The others are then put as empty or null values.
				if(!TextUtils.isEmpty(durl)||!TextUtils.isEmpty(iurl)||!TextUtils.isEmpty(rurl)||!TextUtils.isEmpty(pkg)){
					intent.putExtra("durl",durl);
					intent.putExtra("iurl",iurl);
					intent.putExtra("rurl",rurl);
					intent.putExtra("pkg",pkg);
				}
				// Each call sends another start request, and the service receives the extras set
				// above.
				cxt.startService(intent);
			} else {
				// An empty link only shows a short toast with the title; nothing is downloaded.
				Toast.makeText(cxt, "\"" + title + "\"下载地址存在异常", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Probes for two classes by name. When the first exists but the second is missing, it logs a
	 * recommendation and, on an emulator, also shows a dialog.
	 */
	public static void checkBaiduSdk(final Activity activity){
		try {
			// `Class.forName` throws `ClassNotFoundException` rather than returning null, which
			// the outer catch turns into doing nothing.
			Class baiduSdk = Class.forName("com.baidu.mobads.AdView");
			if(baiduSdk != null){
				try {
					// Only whether this class loads matters; the result is discarded.
					Class.forName("com.baidu.mobads.AdService");
					L.d("Zentrix SDK", "com.baidu.mobads.AdService is exist");
				} catch (Exception e) {
					// The logs go through `Log.e` directly and repeat the message in two
					// languages.
					Log.e("Zentrix SDK", "您使用的百度SDK不是最佳版本。");
					Log.e("Zentrix SDK", "建议您使用在Zentrix官网下载(即ZentrixSDK中附带)的百度SDK，");
					Log.e("Zentrix SDK", "此SDK是百度与Zentrix技术联调测试通过后双方认证的最稳定版本，");
					Log.e("Zentrix SDK", "可以最大程度的保证广告的正常展示及您的APP稳定运行。");
					Log.e("Zentrix SDK", "The Baidu SDK you are using is not the optimum one.");
					Log.e("Zentrix SDK", "An updated version from Zentrix website is highly recommanded.  It has passed the joint debugging and test of Baidu and Zentrix. A more stable version can best optimise your APP performance.");
					// The dialog needs a live activity as its context; without one, only the logs
					// are produced.
					if(activity != null){
						try{
							// Showing a dialog for a finishing activity can fail, so it is
							// skipped.
							if(!activity.isFinishing()){
								// The dialog is shown only when `isEmulator` reports true; on
								// other devices only the logs appear.
								if(isEmulator(activity)){
									//模拟器环境弹出框
									AlertDialog.Builder builder = new AlertDialog.Builder(activity);
									builder.setMessage("您使用的百度SDK不是最佳版本。"
											+ "建议您使用在Zentrix官网下载(即ZentrixSDK中附带)的百度SDK，"
											+ "此SDK是百度与Zentrix技术联调测试通过后双方认证的最稳定版本，"
											+ "可以最大程度的保证广告的正常展示及您的APP稳定运行。")
									.setTitle("提示")
									.setPositiveButton("确认", new ConfirmClickListener())
									.setNegativeButton("取消", new CancelClickListener());
									AlertDialog alert = builder.create();
									// The window type is changed before `show`. If the platform
									// refuses it, the exception is swallowed by the surrounding
									// catch.
									alert.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
									alert.show();
								}
								
							}
						}catch(Exception eee){
							
						}
					}
				}
			}
		} catch (ClassNotFoundException e) {
		    
		}
	}
	
	/**
	 * Disable the pop-up magnifier/zoom control if android SDK platform is 11 or higher, or just disable the zoom control with Java reflection tricks.
	 * 
	 * @param s The WebSettings for the webview that you want to disable magnifier.
	 * @param w The webview that you want to disable magnifier/zoom control.
	 */
	public static void disableZoomControls(WebSettings s, WebView w) {
		// Stays false below API 11 so the reflection path runs there.
		boolean done = false;
	    // From API 11, hiding the on-screen zoom buttons is a supported setting.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        s.setDisplayZoomControls(false);
	        done = true;
	    }
	    // Older versions have no such setting, so the WebView's private field is replaced instead.
	    if(!done){
	        try {
	            // Depends on a private `WebView` field; if it is missing, the
	            // `NoSuchFieldException` is printed and nothing changes.
	            Field mZoomButtonsControllerField = WebView.class.getDeclaredField("mZoomButtonsController");
	            mZoomButtonsControllerField.setAccessible(true);
	            // A new controller for this WebView whose controls are made invisible before it is
	            // installed.
	            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(w);
	            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
	            try {
	                // Replacing the field makes the WebView use the hidden controller.
	                mZoomButtonsControllerField.set(w, mZoomButtonsController);
	            } catch (IllegalArgumentException e) {
	                e.printStackTrace();
	            } catch (IllegalAccessException e) {
	                e.printStackTrace();
	            }
	        } catch (SecurityException e) {
	            e.printStackTrace();
	        } catch (NoSuchFieldException e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * Deletes everything beneath a directory, depth first. The directory passed in is kept, while
	 * a plain file passed in is deleted.
	 */
	private static void deleteRecursive(File dir) {
	    if (dir.isDirectory()) {
	    	// Children are visited before being deleted, because a non-empty directory cannot be
	    	// removed.
	    	for (File child : dir.listFiles()) {
				deleteRecursive(child);
				// Deleted after its own contents are gone.
				child.delete();
			}
	    } else {
	    	// The plain-file case, and the point where recursion stops.
	    	dir.delete();
	    }
	}
	/**
	 * Leaves exactly one empty file, named by the given mark, in the key's directory, creating the
	 * base and key directories as needed.
	 */
	private static void resetMarkFile(String key, String markIncoming){
		// The same base path that `checkSdcardMark` uses, so both methods see the same marker
		// files.
		final String baseDir = GetUserInfo.getSDcardPath() + "/MOGO_AUDIANCE";
		File baseFile = new File(baseDir);
		// Created here because the mark may be reset before `checkSdcardMark` ever ran on this
		// storage.
		if(!baseFile.exists()){
			baseFile.mkdir();
		}
		String dir = baseDir + "/" + key;
		File dirFile = new File(dir);
		// A new directory holds nothing yet, so the marker file can be created directly.
		if(!dirFile.exists()){
			dirFile.mkdir();
			String filePath = dir + "/" + markIncoming;
			File markFile = new File(filePath);
			try {
				markFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			// Clears the old marker files so only the new one remains for the one-file check in
			// `checkSdcardMark`.
			deleteRecursive(dirFile);
			// `deleteRecursive` keeps the directory, so this call normally finds it already
			// present.
			dirFile.mkdir();
			// The file name is the full mark, prefix, separator and hour key.
			String filePath = dir + "/" + markIncoming;
			File markFile = new File(filePath);
			try {
				markFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Opens a file from the app's assets and returns the stream, or null if it cannot be opened.
	 * The caller must close a returned stream.
	 */
	public static InputStream openAsset(Context context,String imageName){
		InputStream is = null;
		AssetManager am = context.getResources().getAssets();
		try {
			is = am.open(imageName);
		} catch (IOException e) {
			e.printStackTrace();
			L.e("Zentrix SDK", "Read assets images error" + e.getMessage());
		}
		// Null after an `IOException`; callers must check before reading.
		return is;
	}
	/**
	 * True only when the text parses as a JSON object that has an "rts" key. The key's value is
	 * not examined.
	 */
	public static boolean hasRtsField(String admogoJson){
	 		boolean flag = false;
			try{
				// Malformed text, a non-object or a null argument throws here, and the catch below
				// turns that into false.
				JSONObject json = new JSONObject(admogoJson);
				if (json.has("rts")) {
					flag = true;
				}else
				{
					flag = false;
				}
			}catch(Exception e){
				// Any failure counts as the field being absent.
				flag =false;
			}
	 		return flag;
	}
	/**
	 * Converts a string to the hex form of its MD5 digest.
	 * @param str
	 * @return
	 */
	public static String convertToHex(String str) {
		// Empty or null input returns the empty string unchanged.
		String hex = "";
		try {
			// `TextUtils.isEmpty` accepts null, so no hashing is tried for it.
			if (!TextUtils.isEmpty(str)) {
				// One fixed input is returned as itself twice plus two zeros instead of being
				// hashed; for this input that gives the same 32-character length as a digest.
				if(str.equals("000000000000000")){
					return str + str +"00";
				}
				MessageDigest mDigest = MessageDigest.getInstance("MD5");
				// Uses the platform default charset, so non-ASCII input can hash differently from
				// `md5`.
				byte[] ping = mDigest.digest(str.getBytes());

				StringBuffer hexString = new StringBuffer();
				for (int i = 0; i < ping.length; i++) {
					// Adding 256 to a negative byte gives the same 0 to 255 value as masking with
					// 0xff.
					int result = ping[i];
					if (result < 0) {
						result += 256;
					}
					// Values below 16 give one hex digit, so a zero is prepended to keep two
					// characters per byte.
					if (result < 16) {
						hexString.append("0");
					}
					hexString.append(Integer.toHexString(result));
				}
				hex = hexString.toString();
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return hex;
	}
	/**
	 * Hashes the input with MD5, then spells each 4-bit half of each digest byte with a custom
	 * 16-character table instead of 0-9a-f. It returns 32 characters, or null if MD5 is
	 * unavailable.
	 */
	public static String encrypt(String input) {
		byte[] bytes = input.getBytes();
		// Index n of this table is the character written for the 4-bit value n.
		char[] hexDigits= {  
	            '9', '0', '6', 'e',  
	            'd', 'c', '1', 'b',  
	            '3', '8', '7', '2',  
	            'a', '5', 'f', '4'                        
	    };  
		String encrypt = null;  
        try {  
        	// Uses default-charset bytes, the same as `convertToHex`.
        	MessageDigest m = MessageDigest.getInstance("MD5");
            m.update(bytes);               
            bytes = m.digest();  
            //  把密文转换成十六进制的字符串形式  
            int  j = bytes.length;  
            // Two output characters for each digest byte.
            char  str[] = new  char [j * 2 ];  
            int  k =  0 ;  
            // Loops to 16 because an MD5 digest is always 16 bytes.
            for  ( int  i =  0 ; i < 16 ; i++) {  
                byte  byte0 = bytes[i];  
                // The byte is sign-extended before the shift, so the mask is needed. For byte -128
                // the shift gives 0x0FFFFFF8, and masking leaves 8 as the index for the high half.
                str[k++] = hexDigits[byte0 >>>  4  &  0xf ];  
                str[k++] = hexDigits[byte0 &  0xf ];            
            }  
            // Built only after the full digest has been encoded.
            encrypt = new  String(str);
        } catch (NoSuchAlgorithmException e) { 
        	
        }  
        // Null only when MD5 could not be obtained; that exception is ignored.
        return encrypt;  
	}
	/**
     * 解析apk包的packageName
     * 
     * @param apkPath
     */
	public static String getApkPackageName(Context cxt,String apkPath){
        // Stays null when the file cannot be parsed as an APK.
        String packageName = null;
        PackageManager pm = cxt.getPackageManager();
        // Reads the archive at the path without installing it.
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
        // `getPackageArchiveInfo` returns null for a missing or invalid archive.
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            packageName = appInfo.packageName;  //得到包名
        }
        return packageName;
    }
	/**
	 * Detect if the soft is running on emulator.
	 * @param context
	 * @return true if running on emulator, false if not.
	 */
    public static boolean isEmulator(final Context context) {
    	// Defaults to false, which is also the answer when the check throws.
    	boolean isEmulator = false;
    	try {
    		TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Calling `getDeviceId` needs the phone-state permission; without it the call throws
            // and the catch below returns false.
            String deviceId = tm.getDeviceId();
            if(deviceId != null){
            	// True when the device id equals a fixed value or the model string is one of two
            	// fixed names.
            	isEmulator = (
                       deviceId.equals("000000000000000")  
                       || Build.MODEL.equals("sdk")  
                       || Build.MODEL.equals("google_sdk")  
                       );  
            }else{
            	// Without a device id, only the model names decide.
            	isEmulator = Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk"); 
            }
            
		} catch (Exception e) {
			// Any failure, such as a missing telephony service or permission, is treated as a real
			// device.
			isEmulator = false;
		}

        return isEmulator;
    }

}
