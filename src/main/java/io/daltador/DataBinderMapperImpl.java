/*
 * Connects the three data-bound fragment layouts to their binding classes. A layout resource id is
 * first turned into a small local number. The view's tag must then equal that layout's tag string
 * before a binding is built. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns variable ids back into names. All tables are static and filled once,
 * when their class loads.
 */
package io.daltador;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.daltador.databinding.FragmentProfileEditV2BindingImpl;
import io.daltador.databinding.FragmentProfileV2BindingImpl;
import io.daltador.databinding.FragmentSettingV2BindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTPROFILEEDITV2 = 1;

  private static final int LAYOUT_FRAGMENTPROFILEV2 = 2;

  private static final int LAYOUT_FRAGMENTSETTINGV2 = 3;

  /**
   * SparseIntArray.get returns 0 for an id it does not hold, which is why the local numbers start
   * at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.daltador.R.layout.fragment_profile_edit_v2, LAYOUT_FRAGMENTPROFILEEDITV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.daltador.R.layout.fragment_profile_v2, LAYOUT_FRAGMENTPROFILEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(io.daltador.R.layout.fragment_setting_v2, LAYOUT_FRAGMENTSETTINGV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout id is not one of the three, and the method falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPROFILEEDITV2: {
          // Only the exact tag layout/fragment_profile_edit_v2_0 is accepted. Any other tag throws
          // IllegalArgumentException rather than returning null; the two cases below work the same
          // way.
          if ("layout/fragment_profile_edit_v2_0".equals(tag)) {
            return new FragmentProfileEditV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEV2: {
          if ("layout/fragment_profile_v2_0".equals(tag)) {
            return new FragmentProfileV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGV2: {
          if ("layout/fragment_setting_v2_0".equals(tag)) {
            return new FragmentSettingV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting_v2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here is bound from several root views, so there are no cases. A known layout
      // still passes the tag check and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is the only dependency this mapper reports.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so it is only built when first used; its ids and names match
   * the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "listener");
      sKeys.put(2, "profile");
      sKeys.put(3, "setting");
      sKeys.put(4, "vm");
    }
  }

  /**
   * Keys are the tag strings that getDataBinder checks, and values are the layout resource ids, so
   * this is the reverse of INTERNAL_LAYOUT_ID_LOOKUP's key side.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_profile_edit_v2_0", io.daltador.R.layout.fragment_profile_edit_v2);
      sKeys.put("layout/fragment_profile_v2_0", io.daltador.R.layout.fragment_profile_v2);
      sKeys.put("layout/fragment_setting_v2_0", io.daltador.R.layout.fragment_setting_v2);
    }
  }
}
