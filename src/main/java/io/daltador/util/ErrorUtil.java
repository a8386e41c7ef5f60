/*
 * Turns server error fragments into localized messages and shows them in dialogs. Each showError
 * overload builds its text through getErrorMsg and opens a dialog only when that text is
 * non-empty; the fragment overloads end quietly on a null context or error. Codes map to string
 * resources through ErrorCode, and for a few codes the server's own message or a delay-specific
 * text takes priority.
 */
package io.daltador.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import go.daltador.fragment.ErrorFragment;
import go.daltador.type.FollowChatDelayType;

import io.daltador.R;
import io.daltador.core.error.ErrorCode;

public class ErrorUtil {

    public static void showError(Context context, ErrorFragment error) {

        if(context == null || error == null)return;

        String msg = getErrorMsg(context, error);
        if(!TextUtils.isEmpty(msg)){

            DialogUtil.showDialog(context, msg);
        }
    }

    public static void showError(Context context, String msg) {

        if(!TextUtils.isEmpty(msg)){

            DialogUtil.showDialog(context, msg);
        }
    }

    public static void showError(Context context, ErrorFragment error, Object extra){

        if(context == null || error == null)return;

        String msg = getErrorMsg(context, error, extra);
        if(!TextUtils.isEmpty(msg)){

            DialogUtil.showDialog(context, msg);
        }

    }

    public static void showError(Context context, ErrorFragment error, DialogInterface.OnClickListener listener) {

        if(context == null || error == null)return;

        String msg = getErrorMsg(context, error);
        if(!TextUtils.isEmpty(msg)){

            DialogUtil.showDialog(context, msg, listener);
        }
    }

    public static String getErrorMsg(Context context, ErrorFragment error){

        if(error == null){

            return "";
        }

        // Every code is mapped through ErrorCode.fromCode; for these two codes the server's
        // message wins when it is non-empty, and in all other cases the code's resource string is
        // returned.
        ErrorCode errorCode = ErrorCode.fromCode(error.code());

        if(errorCode == ErrorCode.ERR_10033 || errorCode == ErrorCode.ERR_UNKNOWN){

            // show description from server instead
            if(!TextUtils.isEmpty(error.message())){

                return error.message();
            }
        }

        return context.getString(errorCode.getStringRes());
    }
    public static String getErrorMsg(Context context, int error ){
        // Without a context no resource can be loaded, so code 404 yields the text ErrorCode=404.
        if(context == null)return "ErrorCode="+error;
        return context.getString(ErrorCode.fromCode(error).getStringRes());
    }

    /**
     * Its only caller checks error for null first, since error.code() is read here unguarded. Only
     * code 6021 paired with a FollowChatDelayType gets custom text: the duration phrase is
     * formatted first and then inserted into err_6021, e.g. TEN_MIN puts the minutes text for 10
     * into it.
     */
    private static String getErrorMsg(Context context, ErrorFragment error, Object extra){
        String errorMsg = "";

        if(error.code() == 6021 && extra instanceof FollowChatDelayType) {
            FollowChatDelayType delayType = (FollowChatDelayType) extra;
            switch (delayType) {
                case TEN_MIN:
                    errorMsg = String.format(context.getString(R.string.err_6021),
                            String.format(context.getString(R.string.minutes), 10));
                    break;
                case ONE_HOUR:
                    errorMsg = String.format(context.getString(R.string.err_6021),
                            String.format(context.getString(R.string.hour), 1));
                    break;
                case ONE_DAY:
                    errorMsg = String.format(context.getString(R.string.err_6021),
                            String.format(context.getString(R.string.day), 1));
                    break;
                // Other delay types, and any other code or extra, fall back to the plain resource
                // message.
                default:
                    errorMsg = getErrorMsg(context, error);
                    break;
            }
        }else{
            errorMsg = getErrorMsg(context, error);
        }

        return errorMsg;
    }
}
