/*
 * Keeps the signed-in session in one process-wide instance. It holds the login token, cached in
 * memory and stored in the "login_pref" preferences file, and the current UserBean, which it
 * publishes through LiveData. setUser, updateUser and clearUser also copy the user into
 * Crashlytics keys, while clearLoginToken does not. The same file stores registered Firebase
 * tokens and a claim_happy value.
 */
package io.daltador.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.apollographql.apollo.ApolloCall;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import go.daltador.MyInfoQuery;
import go.daltador.type.PartnerStatus;
import go.daltador.type.Role;
import go.daltador.type.RoomRole;

import io.daltador.bean.UserBean;
import io.daltador.network.ApiClient;

public class UserUtil {
    public static String USER_NAME = "UserName";
    public static String USER_NAME_EMPTY = "Empty";

    private static UserUtil instance;
    private String mCacheAccessToken = null;
    private UserBean user;
    private final MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();

    private UserUtil() {
    }

    /**
     * Created on the first call; every later call returns the same instance.
     */
    public static UserUtil getInstance() {
        if (instance == null) {
            instance = new UserUtil();
        }
        return instance;
    }

    public void setLoginToken(Context context, String token) {
        mCacheAccessToken = token;
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("token", token);
        edit.apply();
    }

    /**
     * The file is read only while the cache is null, so once a token is found later calls skip it;
     * with no stored token it is read again on each call.
     */
    public String getLoginToken(Context context) {
        if (mCacheAccessToken == null) {
            SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
            mCacheAccessToken = sp.getString("token", null);
        }
        return mCacheAccessToken;
    }

    /**
     * Clears the user, its observers, the stored token and the cache, but leaves the Crashlytics
     * keys unchanged.
     */
    public void clearLoginToken(Context context) {
        user = null;
        userLiveData.postValue(null);
        context.getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit().remove("token").apply();
        mCacheAccessToken = null;
    }

    /**
     * Each read sets subCashbacked to true on the held bean; any exception from that is ignored
     * and the user is still returned.
     */
    public UserBean getUser() {
        try {
            if (user != null) {
                user.setSubCashbacked(true);
            }
        } catch (Exception e) {
        }
        return user;
    }

    public LiveData<UserBean> getUserLiveData() {
        return userLiveData;
    }

    public void setUser(UserBean user) {
        Log.d("main9999", "setUser " + user);
        this.user = user;
        // postValue delivers later on the main thread, so observers may see only the last of
        // several quick calls, while getUser sees the new value at once.
        userLiveData.postValue(user);
        if (user != null) {
            FirebaseCrashlytics.getInstance().setUserId(user.getUsername());
            FirebaseCrashlytics.getInstance().setCustomKey("UserName", user.getUsername());
        }
    }

    public void updateUser(UserBean user) {
        Log.d("main9999", "updateUser " + user);
        // The user is applied only if SpUtils finds a non-empty "token" for "login_pref";
        // otherwise the call does nothing.
        String token = SpUtils.getInstance("login_pref").getString("token");
        if (!TextUtils.isEmpty(token)) {
            this.user = user;
            userLiveData.postValue(user);
            if (user != null) {
                FirebaseCrashlytics.getInstance().setUserId(user.getUsername());
                FirebaseCrashlytics.getInstance().setCustomKey(USER_NAME, user.getUsername());
            }
        }
    }

    public void clearUser() {
        user = null;
        userLiveData.postValue(null);
        FirebaseCrashlytics.getInstance().setUserId(USER_NAME_EMPTY);
        FirebaseCrashlytics.getInstance().setCustomKey(USER_NAME, USER_NAME_EMPTY);
    }

    public void getMyInfo(Context context, ApolloCall.Callback<MyInfoQuery.Data> callback) {
        MyInfoQuery query = MyInfoQuery.builder().build();
        ApiClient.getApolloClient(context).query(query).enqueue(callback);
    }

    /**
     * Tokens are kept as one ';'-joined string, and this returns true if any piece equals token
     * exactly.
     */
    public boolean ifRegisterFirebase(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        String tokens = sp.getString("firebase", null);
        if (TextUtils.isEmpty(tokens)) {
            return false;
        }
        String[] split = tokens.split(";");
        for (String str : split) {
            if (token.equals(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends with a leading ';' and no duplicate check: starting empty, adding "a" then "b"
     * stores ";a;b", which splits into "", "a" and "b".
     */
    public void setFirebase(Context context, String token) {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String firebase_token = sp.getString("firebase", "");
        edit.putString("firebase", firebase_token + ";" + token);
        edit.apply();
    }

    public boolean isPartner() {
        if (user == null) {
            return false;
        }
        return (user.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER
                || user.getPartnerStatus() == PartnerStatus.GLOBAL_PARTNER_SUSPENDED
                || user.getPartnerStatus() == PartnerStatus.VERIFIED_PARTNER);
    }

    /**
     * This and hasRole decide from the argument alone; the held user is not consulted.
     */
    public boolean hasRoomRole(RoomRole roomRole) {
        return roomRole == RoomRole.OWNER || roomRole == RoomRole.MODERATOR;
    }

    public boolean hasRole(Role role) {
        return role == Role.STAFF || role == Role.GUARDIAN;
    }

    /**
     * Stored in the same file as the token, but clearLoginToken removes only "token", so this
     * value outlives a logout; getClaimHappy returns null until it is set.
     */
    public void setClaimHappy(Context context, String happy) {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("claim_happy", happy);
        edit.apply();
    }

    public String getClaimHappy(Context context) {
        SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        return sp.getString("claim_happy", null);
    }
}
