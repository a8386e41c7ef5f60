// Generated code from Butter Knife. Do not modify!
package io.daltador.fragment.toList;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import io.daltador.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class TopSupportersFragment_ViewBinding implements Unbinder {
  private TopSupportersFragment target;

  @UiThread
  public TopSupportersFragment_ViewBinding(TopSupportersFragment target, View source) {
    this.target = target;

    // Binds the list and title of the supporters fragment from source. The string in each call
    // only names the field in the error raised when that view is missing or of the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopSupportersFragment target = this.target;
    // target is checked and cleared first, so a repeated unbind throws IllegalStateException
    // instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
  }
}
