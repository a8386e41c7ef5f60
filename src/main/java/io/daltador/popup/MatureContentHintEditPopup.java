/*
 * Shows a hint popup with a positioned arrow and text whose trailing, lowercased learn-more phrase
 * is a tappable link. The constructor stores the arrow offset and context, then sets the layout.
 * onViewCreated places the arrow and builds the linked text, and a tap on the link opens
 * WebActivity with a help-page address in the "url" extra. When the popup closes, an optional
 * listener is told before the base class finishes dismissing.
 */
package io.daltador.popup;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.daltador.R;
import io.daltador.activity.WebActivity;

import razerdp.basepopup.BasePopupWindow;

public class MatureContentHintEditPopup  extends BasePopupWindow {


    private MatureContentHintEditPopup.IClickListener mClickListener;

    public void setClickListener(MatureContentHintEditPopup.IClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    public interface IClickListener {
        void clickDismiss();
    }

    TextView mTxtTerms;

    ImageView arrowIV;

    int left;

    Context context;

    public MatureContentHintEditPopup(Context context,int left) {
        super(context);
        // left and context are stored before setContentView so they already hold their values
        // whenever onViewCreated reads them.
        this.left=left;
        this.context=context;
        setContentView(R.layout.mature_content_hint_popup);

    }

    @Override
    public void onDismiss() {
        if (mClickListener != null) {
            mClickListener.clickDismiss();

        }
        super.onDismiss();
    }

    @Override
    public void onViewCreated(View contentView) {
        mTxtTerms = (TextView)findViewById(R.id.mTxtTerms);
        arrowIV=(ImageView)findViewById(R.id.arrowIV);
        // The cast needs the arrow's parent to give it margin-capable layout params. The left
        // margin, in pixels, shifts the arrow sideways, and setLayoutParams is called again so the
        // change is applied.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) arrowIV.getLayoutParams();
        layoutParams.leftMargin=left;
        arrowIV.setLayoutParams(layoutParams);




        final String mergedStrAgreeText = context.getString(R.string.learn_more).toLowerCase();

        final String mergedStr = context.getString(R.string.mature_content_hint_text)  + mergedStrAgreeText;

        final SpannableString spTerms = new SpannableString(mergedStr);

        ClickableSpan privacyClick = new ClickableSpan() {
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "https://help.example/hc/en-us/articles/360057667972-Content-Rating-Policy");
                getContext().startActivity(intent);

            }

            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.daltador));
                ds.setUnderlineText(false);
            }
        };
        // indexOf returns the first match, so the span covers the earliest occurrence of the
        // phrase. For example, a 28-character hint followed by a 10-character phrase gives a span
        // from 28 to 38.
        int pos = mergedStr.indexOf(mergedStrAgreeText);
        spTerms.setSpan(privacyClick, pos , pos + mergedStrAgreeText.length()  , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtTerms.setText(spTerms);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        mTxtTerms.setMovementMethod(LinkMovementMethod.getInstance());


    }
}
