/*
 * Holds the optional arguments of a category listing query as a GraphQL input object and
 * serializes them through Apollo's input marshaller. Each of the six fields is an Input wrapper,
 * which lets the code tell a field that was never set from one set to null. The Builder starts
 * every wrapper as absent. Its plain setters wrap a value with fromNullable, and its ...Input
 * setters store a caller's wrapper as given. build copies the wrappers into an immutable instance,
 * whose marshaller writes only the defined fields, and whose equals and hashCode work on the same
 * six wrappers.
 */
package go.daltador.type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

public final class CategoriesOption implements InputType {
  private final Input<Integer> first;

  private final Input<String> after;

  private final Input<Integer> languageID;

  private final Input<Boolean> showMatureContent;

  private final Input<Boolean> showNSFW;

  private final Input<String> userLanguageCode;

  /**
   * Lazily cached hash. The flag is written after the value, and both are volatile, so a thread
   * that sees the flag true also sees the stored hash. Two threads may both compute it, but they
   * get the same result because every field is final.
   */
  private volatile transient int $hashCode;
  private volatile transient boolean $hashCodeMemoized;

  CategoriesOption(Input<Integer> first, Input<String> after,
      Input<Integer> languageID, Input<Boolean> showMatureContent,
      Input<Boolean> showNSFW, Input<String> userLanguageCode) {
    this.first = first;
    this.after = after;
    this.languageID = languageID;
    this.showMatureContent = showMatureContent;
    this.showNSFW = showNSFW;
    this.userLanguageCode = userLanguageCode;
  }

  /**
   * Each accessor unwraps its Input, so a field left absent and a field set to null both return
   * null here; only the marshaller tells them apart.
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

  public Boolean showMatureContent() {
    return this.showMatureContent.value;
  }

  public Boolean showNSFW() {
    return this.showNSFW.value;
  }

  public String userLanguageCode() {
    return this.userLanguageCode.value;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // A field set to null is still defined and is written as an explicit null, while an absent
        // field leaves its key out of the serialized object altogether.
        if (first.defined) {
          writer.writeInt("first", first.value);
        }
        if (after.defined) {
          writer.writeString("after", after.value);
        }
        if (languageID.defined) {
          writer.writeInt("languageID", languageID.value);
        }
        if (showMatureContent.defined) {
          writer.writeBoolean("showMatureContent", showMatureContent.value);
        }
        if (showNSFW.defined) {
          writer.writeBoolean("showNSFW", showNSFW.value);
        }
        if (userLanguageCode.defined) {
          writer.writeString("userLanguageCode", userLanguageCode.value);
        }
      }
    };
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in by multiplying by 1000003 and then xoring in the field's hash, so
      // field order matters. With one field, h becomes 1 * 1000003 = 1000003 and is then xored
      // with that field's hash; the result is stored for later calls.
      int h = 1;
      h *= 1000003;
      h ^= first.hashCode();
      h *= 1000003;
      h ^= after.hashCode();
      h *= 1000003;
      h ^= languageID.hashCode();
      h *= 1000003;
      h ^= showMatureContent.hashCode();
      h *= 1000003;
      h ^= showNSFW.hashCode();
      h *= 1000003;
      h ^= userLanguageCode.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoriesOption) {
      CategoriesOption that = (CategoriesOption) o;
      // All six wrappers must be equal, the same fields hashCode mixes, so equal objects get equal
      // hashes.
      return this.first.equals(that.first)
       && this.after.equals(that.after)
       && this.languageID.equals(that.languageID)
       && this.showMatureContent.equals(that.showMatureContent)
       && this.showNSFW.equals(that.showNSFW)
       && this.userLanguageCode.equals(that.userLanguageCode);
    }
    return false;
  }

  public static final class Builder {
    /**
     * Every field starts absent, so a field never touched on the builder is omitted when the
     * object is marshalled.
     */
    private Input<Integer> first = Input.absent();

    private Input<String> after = Input.absent();

    private Input<Integer> languageID = Input.absent();

    private Input<Boolean> showMatureContent = Input.absent();

    private Input<Boolean> showNSFW = Input.absent();

    private Input<String> userLanguageCode = Input.absent();

    Builder() {
    }

    public Builder first(Integer first) {
      // fromNullable marks the field defined even for null, so first(null) sends an explicit null,
      // unlike never calling first at all.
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

    public Builder showMatureContent(Boolean showMatureContent) {
      this.showMatureContent = Input.fromNullable(showMatureContent);
      return this;
    }

    public Builder showNSFW(Boolean showNSFW) {
      this.showNSFW = Input.fromNullable(showNSFW);
      return this;
    }

    public Builder userLanguageCode(String userLanguageCode) {
      this.userLanguageCode = Input.fromNullable(userLanguageCode);
      return this;
    }

    public Builder firstInput(Input<Integer> first) {
      // Takes a prepared wrapper, e.g. Input.absent() to unset a field again; a null wrapper is
      // rejected by checkNotNull with a NullPointerException.
      this.first = Utils.checkNotNull(first, "first == null");
      return this;
    }

    public Builder afterInput(Input<String> after) {
      this.after = Utils.checkNotNull(after, "after == null");
      return this;
    }

    public Builder languageIDInput(Input<Integer> languageID) {
      this.languageID = Utils.checkNotNull(languageID, "languageID == null");
      return this;
    }

    public Builder showMatureContentInput(Input<Boolean> showMatureContent) {
      this.showMatureContent = Utils.checkNotNull(showMatureContent, "showMatureContent == null");
      return this;
    }

    public Builder showNSFWInput(Input<Boolean> showNSFW) {
      this.showNSFW = Utils.checkNotNull(showNSFW, "showNSFW == null");
      return this;
    }

    public Builder userLanguageCodeInput(Input<String> userLanguageCode) {
      this.userLanguageCode = Utils.checkNotNull(userLanguageCode, "userLanguageCode == null");
      return this;
    }

    public CategoriesOption build() {
      // No field is required, so build performs no checks; an untouched builder yields an object
      // that marshals to an empty input.
      return new CategoriesOption(first, after, languageID, showMatureContent, showNSFW, userLanguageCode);
    }
  }
}
