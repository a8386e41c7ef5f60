/*
 * Holds a content panel from a GraphQL Panel fragment: a type name plus an optional title, image
 * URL, image link URL and body. Mapper reads the five fields by index from $responseFields, taking
 * the two URLs as custom types, and builds an instance. marshaller() writes them back in the same
 * order. Only __typename is required, so equals and hashCode treat the other four fields as
 * possibly null. toString and hashCode are cached after the first call.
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

public class PanelFragment implements GraphqlFragment {
  /**
   * Only __typename is marked required; the other four are optional. The indices are used directly
   * by marshaller() and Mapper.map.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.emptyList()),
    ResponseField.forCustomType("imageURL", "imageURL", null, true, CustomType.URL, Collections.emptyList()),
    ResponseField.forCustomType("imageLinkURL", "imageLinkURL", null, true, CustomType.URL, Collections.emptyList()),
    ResponseField.forString("body", "body", null, true, Collections.emptyList())
  };

  public static final String FRAGMENT_DEFINITION = "fragment PanelFragment on Panel {\n"
      + "  __typename\n"
      + "  title\n"
      + "  imageURL\n"
      + "  imageLinkURL\n"
      + "  body\n"
      + "}";

  final String __typename;

  final String title;

  final String imageURL;

  final String imageLinkURL;

  final String body;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public PanelFragment(String __typename, String title,
      String imageURL, String imageLinkURL, String body) {
    // Only the type name is checked. A panel whose title, URLs and body are all null is still
    // valid.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.title = title;
    this.imageURL = imageURL;
    this.imageLinkURL = imageLinkURL;
    this.body = body;
  }

  public String __typename() {
    return this.__typename;
  }

  public String title() {
    return this.title;
  }

  public String imageURL() {
    return this.imageURL;
  }

  public String imageLinkURL() {
    return this.imageLinkURL;
  }

  public String body() {
    return this.body;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], title);
        // Both URL fields are declared with CustomType.URL, so they go through writeCustom while
        // being held as plain Strings.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], imageURL);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], imageLinkURL);
        writer.writeString($responseFields[4], body);
      }
    };
  }

  @Override
  public String toString() {
    // The string is built on the first call and reused. Null optional fields appear as "null" in
    // it.
    if ($toString == null) {
      StringBuilder builder = new StringBuilder("PanelFragment{");
      builder.append("__typename=").append(__typename).append(", ");
      builder.append("title=").append(title).append(", ");
      builder.append("imageURL=").append(imageURL).append(", ");
      builder.append("imageLinkURL=").append(imageLinkURL).append(", ");
      builder.append("body=").append(body);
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
    if (o instanceof PanelFragment) {
      PanelFragment that = (PanelFragment) o;
      // Each optional field is equal only if both sides are null or both values are equal. For
      // example, two panels that differ only in whether body is null are not equal.
      return this.__typename.equals(that.__typename)
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.imageURL == null ? that.imageURL == null : this.imageURL.equals(that.imageURL))
       && (this.imageLinkURL == null ? that.imageLinkURL == null : this.imageLinkURL.equals(that.imageLinkURL))
       && (this.body == null ? that.body == null : this.body.equals(that.body));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed once. The flag is written after $hashCode so that any thread that sees it set also
    // reads the stored value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // A null optional field contributes 0 to the XOR step, so a null title and an empty title
      // hash differently ("".hashCode() is also 0, but equals still tells them apart).
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (imageURL == null) ? 0 : imageURL.hashCode();
      h *= 1000003;
      h ^= (imageLinkURL == null) ? 0 : imageLinkURL.hashCode();
      h *= 1000003;
      h ^= (body == null) ? 0 : body.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Reads the fields in table order; only a missing __typename makes the constructor throw.
   */
  public static final class Mapper implements ResponseFieldMapper<PanelFragment> {
    @Override
    public PanelFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String title = reader.readString($responseFields[1]);
      // readCustomType returns Object, so the URL values are cast to String to match the fields.
      final String imageURL = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String imageLinkURL = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String body = reader.readString($responseFields[4]);
      return new PanelFragment(__typename, title, imageURL, imageLinkURL, body);
    }
  }
}
