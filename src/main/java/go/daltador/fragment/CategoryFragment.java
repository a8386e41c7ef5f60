/*
 * Holds one Category selection (type name, numeric backend id, title, image URL and watching
 * count) as an immutable value. `Mapper` builds it from a `ResponseReader`, and `marshaller()`
 * writes it back to a `ResponseWriter`. Both walk the shared `$responseFields` array by index, in
 * the same order. `toString` and `hashCode` are computed on first use and cached in volatile
 * fields.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.util.Collections;

public class CategoryFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment CategoryFragment on Category {\n"
      + "  __typename\n"
      + "  backendID\n"
      + "  title\n"
      + "  imgUrl\n"
      + "  watchingCount\n"
      + "}";

  /**
   * Mapper and marshaller address these entries by position. Reordering them means changing both,
   * and index 3 must stay the custom URL field because both sides cast it to `CustomTypeField`.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forInt("backendID", "backendID", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
    ResponseField.forCustomType("imgUrl", "imgUrl", null, false, CustomType.URL, Collections.emptyList()),
    ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.emptyList())
  };

  final String __typename;

  final int backendID;

  final String title;

  final String imgUrl;

  final int watchingCount;

  /**
   * Built on the first `toString` call and reused, which stays correct because every field is
   * final.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because a computed hash of 0 would look the same as "not computed
   * yet". Two threads may both compute the hash, but both store the same value.
   */
  private transient volatile boolean $hashCodeMemoized;

  public CategoryFragment(String __typename, int backendID, String title, String imgUrl,
      int watchingCount) {
    // Null is rejected here for the three reference fields, so `equals` and `hashCode` dereference
    // them without checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.backendID = backendID;
    this.title = Utils.checkNotNull(title, "title == null");
    this.imgUrl = Utils.checkNotNull(imgUrl, "imgUrl == null");
    this.watchingCount = watchingCount;
  }

  public String __typename() {
    return this.__typename;
  }

  public int backendID() {
    return this.backendID;
  }

  public String title() {
    return this.title;
  }

  public String imgUrl() {
    return this.imgUrl;
  }

  public int watchingCount() {
    return this.watchingCount;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], backendID);
        writer.writeString($responseFields[2], title);
        // `writeCustom` only accepts a `CustomTypeField`, which is the subtype `forCustomType`
        // created at index 3.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], imgUrl);
        writer.writeInt($responseFields[4], watchingCount);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "CategoryFragment{"
        + "__typename=" + __typename + ", "
        + "backendID=" + backendID + ", "
        + "title=" + title + ", "
        + "imgUrl=" + imgUrl + ", "
        + "watchingCount=" + watchingCount
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryFragment) {
      CategoryFragment that = (CategoryFragment) o;
      return this.__typename.equals(that.__typename)
       && this.backendID == that.backendID
       && this.title.equals(that.title)
       && this.imgUrl.equals(that.imgUrl)
       && this.watchingCount == that.watchingCount;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each step multiplies by 1000003 and then XORs in the next field, so field order affects
      // the result. The first step turns 1 into 1000003. Overflow simply wraps in int arithmetic.
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // Int fields are mixed in directly as their own hash.
      h ^= backendID;
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= imgUrl.hashCode();
      h *= 1000003;
      h ^= watchingCount;
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<CategoryFragment> {
    @Override
    public CategoryFragment map(ResponseReader reader) {
      // Reads follow the array order, matching the marshaller, and the constructor then enforces
      // non-null for the string fields.
      final String __typename = reader.readString($responseFields[0]);
      final int backendID = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String imgUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final int watchingCount = reader.readInt($responseFields[4]);
      return new CategoryFragment(__typename, backendID, title, imgUrl, watchingCount);
    }
  }
}
