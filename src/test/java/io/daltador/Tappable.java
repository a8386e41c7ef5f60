/*
 * Reports views that carry a click listener but that a user could not see or hit. windows reads
 * WindowManagerGlobal's private view list to get every open window's root. unseen walks each tree
 * depth-first and asks draws, a recursive guess at whether a view puts anything on screen.
 * drawnUnder excuses transparent tap areas that lie over a sibling that draws. Each finding is a
 * string "Context:id Class reason".
 */
package io.daltador;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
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
        for (View root : windows()) found.addAll(unseen(root));
        return found;
    }

    /** The same within one window's views. */
    public static List<String> unseen(View root) {
        List<String> found = new ArrayList<>();
        walk(root, found);
        return found;
    }

    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied, so windows opened or closed while the caller loops do not change
            // it; reflection failures surface as IllegalStateException.
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void walk(View view, List<String> found) {
        // A hidden or gone view ends the walk for its whole subtree, since none of its children
        // can be shown.
        if (view.getVisibility() != View.VISIBLE) return;
        // A list is tapped through its rows, not as a control of its own.
        if (view.hasOnClickListeners() && view.isShown() && !(view instanceof AdapterView)) {
            // Examples: a 0×48 view reports "0x48"; a 48×48 view with a transparent colour
            // background and no drawing sibling under it reports "draws nothing"; otherwise why is
            // null and nothing is added.
            String why = view.getWidth() == 0 || view.getHeight() == 0 ? view.getWidth() + "x" + view.getHeight()
                    : draws(view) || drawnUnder(view) ? null : "draws nothing";
            if (why != null) found.add(name(view) + " " + view.getClass().getSimpleName() + " " + why);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) walk(((ViewGroup) view).getChildAt(i), found);
    }

    /** A see-through tap area laid over a sibling that draws (an icon under it). */
    private static boolean drawnUnder(View view) {
        if (!(view.getParent() instanceof ViewGroup)) return false;
        ViewGroup parent = (ViewGroup) view.getParent();
        // Left, top, right and bottom are in the parent's coordinates, the same as the siblings',
        // so the rectangles compare directly; Rect.intersects needs a real overlap, so edges that
        // only touch do not count.
        Rect area = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        for (int i = 0; i < parent.getChildCount(); i++) {
            View sibling = parent.getChildAt(i);
            if (sibling != view && draws(sibling) && Rect.intersects(area, new Rect(sibling.getLeft(), sibling.getTop(), sibling.getRight(), sibling.getBottom()))) return true;
        }
        return false;
    }

    private static boolean draws(View view) {
        // A zero-sized view counts as drawing nothing, even when it has a background.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        Drawable background = view.getBackground();
        // Only a fully transparent ColorDrawable counts as no background; any other drawable
        // counts as drawn without its pixels being looked at.
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) return true;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        // Checkboxes and switches always draw their button, whatever their text.
        if (view instanceof CompoundButton) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            for (Drawable d : text.getCompoundDrawables()) if (d != null) return true;
            // Whitespace-only text draws nothing; a non-empty hint counts (&& binds before ||).
            return text.getText().toString().trim().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ViewGroup) {
            // A group draws if any descendant draws; an empty group draws nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (draws(((ViewGroup) view).getChildAt(i))) return true;
            return false;
        }
        // Any other kind of view is taken to draw.
        return true;
    }

    private static String name(View view) {
        String owner = view.getContext().getClass().getSimpleName();
        try {
            // Views without an id show "(no id)"; ids with no resource entry, such as generated
            // ones, fall back to the raw number.
            return owner + ":" + (view.getId() == View.NO_ID ? "(no id)" : view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException e) {
            return owner + ":" + view.getId();
        }
    }
}
