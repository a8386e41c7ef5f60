package io.daltador;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A user's check of a screen: each view the code made tappable, when shown, has a size and draws something. */
public final class Tappable {
    private Tappable() {
    }

    /** The shown views of every open window that have a click listener and are 0 wide, 0 high or draw nothing. */
    public static List<String> unseen() {
        List<String> found = new ArrayList<>();
        for (View root : windows()) walk(root, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void walk(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && view.isShown()) {
            String why = view.getWidth() == 0 || view.getHeight() == 0 ? view.getWidth() + "x" + view.getHeight()
                    : draws(view) ? null : "draws nothing";
            if (why != null) found.add(name(view) + " " + view.getClass().getSimpleName() + " " + why);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) walk(((ViewGroup) view).getChildAt(i), found);
    }

    private static boolean draws(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) return true;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        if (view instanceof CompoundButton) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable d : text.getCompoundDrawables()) if (d != null) return true;
            return text.getText().toString().trim().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (draws(((ViewGroup) view).getChildAt(i))) return true;
            return false;
        }
        return true;
    }

    private static String name(View view) {
        String owner = view.getContext().getClass().getSimpleName();
        try {
            return owner + ":" + (view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException e) {
            return owner + ":" + view.getId();
        }
    }
}
