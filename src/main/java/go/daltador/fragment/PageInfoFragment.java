/*
 * Holds the page cursor data for a GraphQL PageInfo fragment: a type name, an end cursor and a
 * next-page flag. Mapper reads the three fields by index from $responseFields and builds an
 * instance. marshaller() writes them back in the same order. toString and hashCode are computed
 * lazily and then cached, and all three fields are required.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;

public class PageInfoFragment implements GraphqlFragment {
  /**
   * All three fields are required. Their indices 0 to 2 are used directly by marshaller() and
   * Mapper.map.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("endCursor", "endCursor", null, false, Collections.emptyList()),
    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, Collections.emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment PageInfoFragment on PageInfo {\n"
      + "  __typename\n"
      + "  endCursor\n"
      + "  hasNextPage\n"
      + "}";

  final String __typename;

  final String endCursor;

  final boolean hasNextPage;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PageInfoFragment(String __typename, String endCursor,
      boolean hasNextPage) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    // endCursor is required, so a response without it fails here with a NullPointerException
    // instead of producing an instance.
    this.endCursor = Utils.checkNotNull(endCursor, "endCursor == null");
    this.hasNextPage = hasNextPage;
  }

  public String __typename() {
    return this.__typename;
  }

  public String endCursor() {
    return this.endCursor;
  }

  public boolean hasNextPage() {
    return this.hasNextPage;
  }

  /**
   * Builds a fresh marshaller that writes the three fields of this instance in table order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], endCursor);
        writer.writeBoolean($responseFields[2], hasNextPage);
      }
    };
  }

  @Override
  public String toString() {
    // Built once; safe to reuse because every field is final.
    if ($toString == null) {
      StringBuilder builder = new StringBuilder("PageInfoFragment{");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("endCursor=").append(endCursor).append(", ");
      builder.append("hasNextPage=").append(hasNextPage);
      builder.append("}");
      $toString = builder.toString();
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PageInfoFragment) {
      PageInfoFragment that = (PageInfoFragment) o;
      return this.__typename.equals(that.__typename)
       && this.endCursor.equals(that.endCursor)
       && this.hasNextPage == that.hasNextPage;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      // Same scheme as the other fragments. h goes 1 → 1000003 → XOR type name hash → multiply →
      // XOR cursor hash → multiply → XOR 1231 if hasNextPage is true, or 1237 if it is false. The
      // flag is set only after $hashCode is stored.
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= endCursor.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(hasNextPage).hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the fields in table order and passes them to the constructor, which performs the null
   * checks.
   */
  public static final class Mapper implements ResponseFieldMapper<PageInfoFragment> {
    @Override
    public PageInfoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String endCursor = reader.readString($responseFields[1]);
      final boolean hasNextPage = reader.readBoolean($responseFields[2]);
      return new PageInfoFragment(__typename, endCursor, hasNextPage);
    }
  }
}
