/*
 * Static helpers used across the app: input checks, a version comparison against a stored known
 * version, small settings readers and writers, and a launcher for the live streaming screens.
 * Settings go to two places: the "daltador_pref" SharedPreferences file through a Context, and the
 * SpUtil and SpUtils stores under their own keys. The content flags combine both stores.
 * getX_M_TagConfig copies the remote "hide_x_m_tag" value into SpUtils. getNSFW and showMatureTag
 * then let that value override the user's saved choice, but only while reviewVersion matches the
 * stored "hide_version".
 */
package io.daltador.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Patterns;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.daltador.activity.live.AVStreamingActivity;
import io.daltador.activity.live.ScreenStreamingActivity;
import io.daltador.remoteConfig.FirebaseRemoteConfigInstance;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Null and empty text return false; otherwise the whole text must match.
	 */
	public static boolean isValidEmail(CharSequence target) {
		return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	public static boolean isValidPhone(CharSequence target) {
		if (TextUtils.isEmpty(target))
			return false;

		return Patterns.PHONE.matcher(target).matches();
	}

	/**
	 * Accepts 3 to 21 characters: a lowercase letter first, a lowercase letter or digit last, and
	 * lowercase letters, digits, hyphens or dots between. A null name throws.
	 */
	public static boolean isValidUserName(String userName) {
		String regex = "[a-z]([a-z0-9-.]){1,19}[a-z0-9]";
		Pattern pattern = Pattern.compile(regex);
		boolean isMatched = pattern.matcher(userName).matches();
		if (isMatched) {
			// A second check rejects two or more hyphens or dots in a row, so "a.b" passes but
			// "ab..c" fails.
			Pattern pattern1 = Pattern.compile("[a-z0-9.-]*([-.]){2,}[a-z0-9.-]*");
			boolean isMatched1 = pattern1.matcher(userName).matches();
			if (isMatched1) {
				return false;
			}
		} else {
			return false;
		}
		return true;
	}

	public static boolean isValidDisplayName(String displayName) {
		if (TextUtils.isEmpty(displayName))
			return false;

		// 3 to 20 characters, with letters or digits at both ends.
		String regex = "[A-Za-z0-9]([A-Za-z0-9-_]){1,18}[A-Za-z0-9]";
		Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(displayName).matches();
	}

	public static boolean isValidPassword(String password) {
		if (TextUtils.isEmpty(password))
			return false;
		// Needs at least one digit and one letter, and 8 to 20 characters from this set:
		// "abc12345" passes, "abcdefgh" fails.
		String regex = "(?=.*[0-9])(?=.*[A-Za-z])[a-zA-Z0-9~!$%^&*_=+@]{8,20}";
		Pattern pattern = Pattern.compile(regex);
		return pattern.matcher(password).matches();
	}

	/**
	 * Only the length is checked, not the characters.
	 */
	public static boolean isValidCode(String code) {
		return (!TextUtils.isEmpty(code)) && (code.length() == 6);
	}

	public static int getRandomNum(){
		Random random=new Random();
		return  random.nextInt(24);
	}

	public static String getVersionName() {
		return "1.23.2";
	}
	public static String getVersionNameAndCode() {
		return "1.23.2(17661162)";
	}

	/**
	 * The installed package's version code as text, or null when the package is not found.
	 */
	public static String getVersionCode(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}


	public static boolean shouldShowUpdate(Context context, String updateVersion) {
		String[] newVersion = updateVersion.split("\\.");
		String[] curVersion = getKnownVersion(context).split("\\.");
		for (int idx = 0; idx < newVersion.length || idx < curVersion.length; idx++) {
			if (idx < newVersion.length && idx < curVersion.length) {
				if (Integer.valueOf(newVersion[idx]) < Integer.valueOf(curVersion[idx])) {
					return false;
				}
				if (Integer.valueOf(newVersion[idx]) > Integer.valueOf(curVersion[idx])) {
					return true;
				}
			} else if (idx < newVersion.length) {
				if (Integer.valueOf(newVersion[idx]) != 0) {
					return true;
				}
			} else if (idx < curVersion.length) {
				if (Integer.valueOf(curVersion[idx]) != 0) {
					return false;
				}
			}
		}
		return false;
	}

	public static String getKnownVersion(Context context) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		// Without a stored value this is the hard-coded "1.23.2".
		return pref.getString("known_version", getVersionName());
	}

	public static void setKnownVersion(Context context, String version) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("known_version", version);
		editor.apply();
	}


	/**
	 * Generates and stores a random UUID when the stored value is empty, so later calls return the
	 * same string.
	 */
	public static String getDeviceID() {
		if(!SpUtil.getString("device_uuid","").isEmpty())
		{
			return SpUtil.getString("device_uuid","");
		}
		String uuid = UUID.randomUUID().toString();
        SpUtil.putString("device_uuid",uuid);
		return uuid;
	}

	public static String getLanguage() {
		// For example "en-us"; with no country the result ends in a hyphen.
		return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry().toLowerCase();
	}

	public static void setNSFW(Context context, boolean NSFW) {
		SpUtil.putBoolean("is_age_18_xtag",NSFW);
	}

	public static void getX_M_TagConfig() {
		FirebaseRemoteConfigInstance.getSingleton().fetchAndActivate()
				.addOnCompleteListener(new OnCompleteListener<Boolean>() {
					@Override
					public void onComplete(Task<Boolean> task) {
							long l = FirebaseRemoteConfigInstance.getSingleton().getLong("hide_x_m_tag");
							SpUtils.getInstance().put("hide_x_m_tag", l);
					}
				});
	}


	public static boolean getNSFW() {
		// A stored "hide_x_m_tag" of 1 forces true and 2 forces false, but only while
		// reviewVersion holds; otherwise the result is the saved user choice, false by default.
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==1 && reviewVersion()){
			return true;
		}
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==2 && reviewVersion()){
			return  false;
		}

		return SpUtil.getBoolean("is_age_18_xtag",false);
	}

	/**
	 * Same result as the overload without a context; the context is not read.
	 */
	public static boolean getNSFW(Context context) {
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==1 && reviewVersion()){
			return true;
		}
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==2 && reviewVersion()){
			return  false;
		}
		return SpUtil.getBoolean("is_age_18_xtag",false);
	}


	public static void setShowMatureTag(boolean showMatureTag) {
		SpUtils.getInstance().put("show_mature_tag_new", showMatureTag);
	}

	public static boolean showMatureTag() {
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==1 && reviewVersion()){
			return true;
		}
		if (SpUtils.getInstance().getLong("hide_x_m_tag",0)==2 && reviewVersion()){
			return  false;
		}
		// Defaults to true when never set.
		return SpUtils.getInstance().getBoolean("show_mature_tag_new", true);
	}


	/**
	 * True only when the stored "hide_version" equals this build's hard-coded version name.
	 */
	public static boolean reviewVersion(){
		String hid_version =SpUtils.getInstance().getString("hide_version", "");
		if (hid_version.equals(getVersionName())){
			return true;
		}else{
			return false;
		}
	}


	public static void setPopOut(Context context, boolean popOut) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("pop_out", popOut);
		editor.apply();
	}

	public static boolean getPopOut(Context context) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		return pref.getBoolean("pop_out", true);
	}

	public static void setReportId(Context context, String id) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("daily_report_id", id);
		editor.apply();
	}

	public static String getReportId(Context context) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		// Null until setReportId has stored an id.
		return pref.getString("daily_report_id", null);
	}

	public static void setFirebaseToken(Context context, String token) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("firebase_token", token);
		editor.apply();
	}

	public static String getFirebaseToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences("daltador_pref", Context.MODE_PRIVATE);
		return pref.getString("firebase_token", null);
	}

	/**
	 * Opens the screen-capture or the camera streaming screen and passes the URL and names as
	 * extras, with the transport and audio flags all set to false.
	 */
	public static void toGoLiveStream(Context context, String url, boolean isScreenRecording, String displayName, String userName){
		Intent intent = null;
		if (isScreenRecording) {
			intent = new Intent(context, ScreenStreamingActivity.class);
		} else {
			intent = new Intent(context, AVStreamingActivity.class);
		}

		intent.putExtra("PUBLISH_URL", url);
		intent.putExtra("TRANSFER_MODE_QUIC", false);
		intent.putExtra("TRANSFER_MODE_SRT", false);
		intent.putExtra("displayName", displayName);
		intent.putExtra("userName", userName);

		Intent audio_intent = new Intent();
		Intent video_intent = new Intent();
		intent.putExtras(audio_intent);
		intent.putExtras(video_intent);

		intent.putExtra("AUDIO_CHANNEL_STEREO", false);
		intent.putExtra("AUDIO_VOIP_RECORD", false);
		intent.putExtra("AUDIO_SCO_ON", false);

		context.startActivity(intent);
	}
}
