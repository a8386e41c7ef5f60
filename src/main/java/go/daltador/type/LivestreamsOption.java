/*
 * Holds eight optional arguments for a GraphQL input object and writes them out through Apollo's
 * InputFieldMarshaller. Callers get a Builder from builder(), set any fields through the plain
 * setters or the Input-taking setters, then call build(). Any field left unset stays
 * Input.absent(). marshaller() returns a callback that writes only the fields whose Input is
 * defined, so unset fields are left out of the written object entirely. equals and a memoized
 * hashCode compare the eight Input wrappers field by field.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class LivestreamsOption implements InputType {
  /**
   * Each field wraps its value in an Input whose defined flag records whether the caller set it.
   * The builder never supplies a null wrapper, which hashCode and equals rely on because they call
   * methods on every field.
   */
  private final Input<Integer> first;

  private final Input<String> after;

  private final Input<Integer> languageID;

  private final Input<Integer> categoryID;

  private final Input<Boolean> showNSFW;

  private final Input<LivestreamSortOrder> order;

  private final Input<String> userLanguageCode;

  private final Input<Boolean> showMatureContent;

  /**
   * Cached hash, valid only once $hashCodeMemoized is true. transient keeps it out of serialized
   * form, and volatile makes the stored value visible across threads.
   */
  private volatile transient int $hashCode;

  private volatile transient boolean $hashCodeMemoized;

  /**
   * Package-private so instances come from Builder.build(), which passes absent Inputs for unset
   * fields rather than nulls.
   */
  LivestreamsOption(Input<Integer> first, Input<String> after, Input<Integer> languageID,
      Input<Integer> categoryID, Input<Boolean> showNSFW, Input<LivestreamSortOrder> order,
      Input<String> userLanguageCode, Input<Boolean> showMatureContent) {
    this.first = first;
    this.after = after;
    this.languageID = languageID;
    this.categoryID = categoryID;
    this.showNSFW = showNSFW;
    this.order = order;
    this.userLanguageCode = userLanguageCode;
    this.showMatureContent = showMatureContent;
  }

  /**
   * These getters cannot tell an unset field from one set to null, because both return null. Only
   * the marshaller sees the defined flag.
   */
  public Integer first() {
    return this.first.value;
  }

  public String after() {
    return this.after.value;
  }

  public Integer languageID() {
    return this.languageID.value;
  }

  public Integer categoryID() {
    return this.categoryID.value;
  }

  public Boolean showNSFW() {
    return this.showNSFW.value;
  }

  public LivestreamSortOrder order() {
    return this.order.value;
  }

  public String userLanguageCode() {
    return this.userLanguageCode.value;
  }

  public Boolean showMatureContent() {
    return this.showMatureContent.value;
  }

  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // Each block writes its field only when defined, so an unset field is omitted, while a
            // field set through a plain setter with null is written as an explicit null.
            if (LivestreamsOption.this.first.defined) {
              writer.writeInt("first", (LivestreamsOption.this.first.value));
            }
            if (LivestreamsOption.this.after.defined) {
              writer.writeString("after", (LivestreamsOption.this.after.value));
            }
            if (LivestreamsOption.this.languageID.defined) {
              writer.writeInt("languageID", (LivestreamsOption.this.languageID.value));
            }
            if (LivestreamsOption.this.categoryID.defined) {
              writer.writeInt("categoryID", (LivestreamsOption.this.categoryID.value));
            }
            if (LivestreamsOption.this.showNSFW.defined) {
              writer.writeBoolean("showNSFW", (LivestreamsOption.this.showNSFW.value));
            }
            if (LivestreamsOption.this.order.defined) {
              // The enum goes out as its rawValue string. A defined but null order writes null
              // instead of calling rawValue on null.
              writer.writeString("order", (((LivestreamsOption.this.order.value) != null) ? (LivestreamsOption.this.order.value.rawValue()) : null));
            }
            if (LivestreamsOption.this.userLanguageCode.defined) {
              writer.writeString("userLanguageCode", (LivestreamsOption.this.userLanguageCode.value));
            }
            if (LivestreamsOption.this.showMatureContent.defined) {
              writer.writeBoolean("showMatureContent", (LivestreamsOption.this.showMatureContent.value));
            }
          }
        };
  }

  /**
   * Computed once: starting at 1, each step multiplies by 1000003 and XORs in the next field's
   * hash, so field order matters and int overflow simply wraps. The value is stored before the
   * flag, and both are volatile, so a thread that sees the flag true also sees the hash. Two
   * threads may both compute it and get the same number.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.first.hashCode();
      h *= 1000003;
      h ^= this.after.hashCode();
      h *= 1000003;
      h ^= this.languageID.hashCode();
      h *= 1000003;
      h ^= this.categoryID.hashCode();
      h *= 1000003;
      h ^= this.showNSFW.hashCode();
      h *= 1000003;
      h ^= this.order.hashCode();
      h *= 1000003;
      h ^= this.userLanguageCode.hashCode();
      h *= 1000003;
      h ^= this.showMatureContent.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Equal only to another LivestreamsOption whose eight Input wrappers are pairwise equal. Any
   * other type, including null, gives false.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LivestreamsOption) {
      LivestreamsOption that = (LivestreamsOption) o;
      return this.first.equals(that.first)
       && this.after.equals(that.after)
       && this.languageID.equals(that.languageID)
       && this.categoryID.equals(that.categoryID)
       && this.showNSFW.equals(that.showNSFW)
       && this.order.equals(that.order)
       && this.userLanguageCode.equals(that.userLanguageCode)
       && this.showMatureContent.equals(that.showMatureContent);
    }
    return false;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Every field starts absent, so build() with nothing set yields an object whose marshaller
     * writes no fields at all.
     */
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> languageID = Input.absent();

    private Input<Integer> categoryID = Input.absent();

    private Input<Boolean> showNSFW = Input.absent();

    private Input<LivestreamSortOrder> order = Input.absent();

    private Input<String> userLanguageCode = Input.absent();

    private Input<Boolean> showMatureContent = Input.absent();

    Builder() {
    }

    /**
     * Plain setters wrap the value with Input.fromNullable, which marks the field defined even
     * when the argument is null. Calling first(null) therefore sends an explicit null rather than
     * leaving the field out.
     */
    public Builder first(Integer first) {
      this.first = Input.fromNullable(first);
      return this;
    }

    public Builder after(String after) {
      this.after = Input.fromNullable(after);
      return this;
    }

    public Builder languageID(Integer languageID) {
      this.languageID = Input.fromNullable(languageID);
      return this;
    }

    public Builder categoryID(Integer categoryID) {
      this.categoryID = Input.fromNullable(categoryID);
      return this;
    }

    public Builder showNSFW(Boolean showNSFW) {
      this.showNSFW = Input.fromNullable(showNSFW);
      return this;
    }

    public Builder order(LivestreamSortOrder order) {
      this.order = Input.fromNullable(order);
      return this;
    }

    public Builder userLanguageCode(String userLanguageCode) {
      this.userLanguageCode = Input.fromNullable(userLanguageCode);
      return this;
    }

    public Builder showMatureContent(Boolean showMatureContent) {
      this.showMatureContent = Input.fromNullable(showMatureContent);
      return this;
    }

    /**
     * The Input-taking setters store the wrapper as given, so a caller can pass Input.absent() to
     * unset a field again. A null wrapper is rejected with a NullPointerException carrying the
     * message shown.
     */
    public Builder firstInput(Input<Integer> first) {
      this.first = Utils.<Input<Integer>>checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.<Input<String>>checkNotNull(after, "after == null");
      return this;
    }

    public Builder languageIDInput(Input<Integer> languageID) {
      this.languageID = Utils.<Input<Integer>>checkNotNull(languageID, "languageID == null");
      return this;
    }

    public Builder categoryIDInput(Input<Integer> categoryID) {
      this.categoryID = Utils.<Input<Integer>>checkNotNull(categoryID, "categoryID == null");
      return this;
    }

    public Builder showNSFWInput(Input<Boolean> showNSFW) {
      this.showNSFW = Utils.<Input<Boolean>>checkNotNull(showNSFW, "showNSFW == null");
      return this;
    }

    public Builder orderInput(Input<LivestreamSortOrder> order) {
      this.order = Utils.<Input<LivestreamSortOrder>>checkNotNull(order, "order == null");
      return this;
    }

    public Builder userLanguageCodeInput(Input<String> userLanguageCode) {
      this.userLanguageCode = Utils.<Input<String>>checkNotNull(userLanguageCode, "userLanguageCode == null");
      return this;
    }

    public Builder showMatureContentInput(Input<Boolean> showMatureContent) {
      this.showMatureContent = Utils.<Input<Boolean>>checkNotNull(showMatureContent, "showMatureContent == null");
      return this;
    }

    /**
     * Performs no checks, since every field is optional. Later setter calls replace the builder's
     * references and do not reach objects that were already built.
     */
    public LivestreamsOption build() {
      return new LivestreamsOption(first, after, languageID, categoryID, showNSFW, order, userLanguageCode, showMatureContent);
    }
  }
}
