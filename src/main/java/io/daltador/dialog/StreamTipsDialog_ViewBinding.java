// Generated code from Butter Knife. Do not modify!
package io.daltador.dialog;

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

public class StreamTipsDialog_ViewBinding implements Unbinder {
  private StreamTipsDialog target;

  @UiThread
  public StreamTipsDialog_ViewBinding(StreamTipsDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamTipsDialog target = this.target;
    // Guards against unbinding twice: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both view fields are nulled, so the dialog drops its references to them.
    target.titleTv = null;
    target.recyclerView = null;
  }
}
