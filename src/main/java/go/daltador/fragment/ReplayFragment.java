/*
 * Holds one past broadcast, as selected by the GraphQL fragment text below, and converts it to and
 * from Apollo response data. Mapper reads each field from a ResponseReader in $responseFields
 * order, then builds an immutable instance whose constructor rejects nulls; marshaller() writes
 * the same fields back out in the same order. The nested Category type repeats this pattern for
 * the category object, and ReplayFragment's mapper, marshaller, equality, hashing and text form
 * all delegate to it. toString and hashCode are computed once and cached, which works because
 * every field is final.
 */
package go.daltador.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.util.Collections;

public class ReplayFragment implements GraphqlFragment {
  /**
   * GraphQL source for this fragment; its selections line up one-to-one, in the same order, with
   * $responseFields and with Category.$responseFields.
   */
  public static final String FRAGMENT_DEFINITION = "fragment ReplayFragment on PastBroadcast {\n"
      + "  __typename\n"
      + "  id\n"
      + "  length\n"
      + "  thumbnailUrl\n"
      + "  title\n"
      + "  createdAt\n"
      + "  totalReward\n"
      + "  viewCount\n"
      + "  permlink\n"
      + "  playbackUrl\n"
      + "  category {\n"
      + "    __typename\n"
      + "    title\n"
      + "    backendID\n"
      + "  }\n"
      + "}";

  /**
   * Shared by Mapper and marshaller(), which address entries by position. Reordering this array
   * without also changing both of them pairs values with the wrong fields.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<Condition>emptyList()),
      ResponseField.forString("length", "length", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("thumbnailUrl", "thumbnailUrl", null, false, CustomType.URL, Collections.<Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("totalReward", "totalReward", null, false, CustomType.COIN, Collections.<Condition>emptyList()),
      ResponseField.forString("viewCount", "viewCount", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("permlink", "permlink", null, false, Collections.<Condition>emptyList()),
      ResponseField.forCustomType("playbackUrl", "playbackUrl", null, false, CustomType.URL, Collections.<Condition>emptyList()),
      ResponseField.forObject("category", "category", null, false, Collections.<Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String length;

  final String thumbnailUrl;

  final String title;

  /**
   * Declared with the DATETIME custom type, yet held as a Long. Mapper casts the decoded value to
   * Long to get it.
   */
  final Long createdAt;

  final String totalReward;

  final String viewCount;

  final String permlink;

  final String playbackUrl;

  final Category category;

  /**
   * Caches for toString and hashCode. Being volatile lets another thread see a finished value; a
   * race only means the same value may be computed twice.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode is written, so a thread that reads true also sees the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public ReplayFragment(String __typename, String id, String length, String thumbnailUrl,
      String title, Long createdAt, String totalReward, String viewCount, String permlink,
      String playbackUrl, Category category) {
    // Each checkNotNull fails with its message when the argument is null, so every getter and
    // equals/hashCode can dereference fields without null checks.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.length = Utils.checkNotNull(length, "length == null");
    this.thumbnailUrl = Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.totalReward = Utils.checkNotNull(totalReward, "totalReward == null");
    this.viewCount = Utils.checkNotNull(viewCount, "viewCount == null");
    this.permlink = Utils.checkNotNull(permlink, "permlink == null");
    this.playbackUrl = Utils.checkNotNull(playbackUrl, "playbackUrl == null");
    this.category = Utils.checkNotNull(category, "category == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String id() {
    return this.id;
  }

  public String length() {
    return this.length;
  }

  public String thumbnailUrl() {
    return this.thumbnailUrl;
  }

  public String title() {
    return this.title;
  }

  public Long createdAt() {
    return this.createdAt;
  }

  public String totalReward() {
    return this.totalReward;
  }

  public String viewCount() {
    return this.viewCount;
  }

  public String permlink() {
    return this.permlink;
  }

  public String playbackUrl() {
    return this.playbackUrl;
  }

  public Category category() {
    return this.category;
  }

  /**
   * Produces a fresh writer callback on each call. It reads this instance's final fields, so it
   * can run at any later time.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], ReplayFragment.this.__typename);
        // These casts hold only because entries 1, 3, 5, 6 and 9 are built with forCustomType; a
        // forString entry at one of these positions would throw ClassCastException here.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], ReplayFragment.this.id);
        writer.writeString($responseFields[2], ReplayFragment.this.length);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], ReplayFragment.this.thumbnailUrl);
        writer.writeString($responseFields[4], ReplayFragment.this.title);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], ReplayFragment.this.createdAt);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], ReplayFragment.this.totalReward);
        writer.writeString($responseFields[7], ReplayFragment.this.viewCount);
        writer.writeString($responseFields[8], ReplayFragment.this.permlink);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], ReplayFragment.this.playbackUrl);
        // The nested object is written through Category's own marshaller rather than field by
        // field here.
        writer.writeObject($responseFields[10], ReplayFragment.this.category.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    // Built at most once per instance, in the usual case; it embeds category's own cached toString
    // text.
    if ($toString == null) {
      $toString = "ReplayFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "length=" + length + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "title=" + title + ", "
        + "createdAt=" + createdAt + ", "
        + "totalReward=" + totalReward + ", "
        + "viewCount=" + viewCount + ", "
        + "permlink=" + permlink + ", "
        + "playbackUrl=" + playbackUrl + ", "
        + "category=" + category
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReplayFragment) {
      ReplayFragment that = (ReplayFragment) o;
      // Compares all eleven fields with equals, including category, which in turn compares its
      // three fields; the constructor's null checks keep these calls from failing.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.length.equals(that.length)
       && this.thumbnailUrl.equals(that.thumbnailUrl)
       && this.title.equals(that.title)
       && this.createdAt.equals(that.createdAt)
       && this.totalReward.equals(that.totalReward)
       && this.viewCount.equals(that.viewCount)
       && this.permlink.equals(that.permlink)
       && this.playbackUrl.equals(that.playbackUrl)
       && this.category.equals(that.category);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
    // wrapping silently. The first step turns h=1 into 1000003 before XORing __typename's hash, so
    // field order affects the result.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= length.hashCode();
      h *= 1000003;
      h ^= thumbnailUrl.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= totalReward.hashCode();
      h *= 1000003;
      h ^= viewCount.hashCode();
      h *= 1000003;
      h ^= permlink.hashCode();
      h *= 1000003;
      h ^= playbackUrl.hashCode();
      h *= 1000003;
      h ^= category.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ReplayFragment> {
    /**
     * Created once per Mapper and reused for every category read by that Mapper.
     */
    final Category.Mapper categoryFieldMapper = new Category.Mapper();

    @Override
    public ReplayFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String length = reader.readString($responseFields[2]);
      final String thumbnailUrl = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
      final String title = reader.readString($responseFields[4]);
      // readCustomType yields whatever the DATETIME adapter produced; this cast throws
      // ClassCastException unless that is a Long.
      final Long createdAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final String totalReward = (String)reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      final String viewCount = reader.readString($responseFields[7]);
      final String permlink = reader.readString($responseFields[8]);
      final String playbackUrl = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
      // The reader handed to the callback is the one passed in by readObject for the nested
      // category object; the Category mapper reads its three fields from it.
      final Category category = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Category>() {
        @Override
        public Category read(ResponseReader reader) {
          return categoryFieldMapper.map(reader);
        }
      });
      // A missing non-null field from the reader surfaces here as the constructor's null-check
      // failure, not as a silent null.
      return new ReplayFragment(__typename, id, length, thumbnailUrl, title, createdAt, totalReward, viewCount, permlink, playbackUrl, category);
    }
  }

  public static class Category {
    /**
     * Positions are used by Category's marshaller and Mapper in the same way as the outer array.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<Condition>emptyList()),
        ResponseField.forInt("backendID", "backendID", null, false, Collections.<Condition>emptyList())
    };

    final String __typename;

    final String title;

    final int backendID;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(String __typename, String title, int backendID) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = Utils.checkNotNull(title, "title == null");
      // A primitive int needs no null check; any value, zero or negative included, is stored as
      // given.
      this.backendID = backendID;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public int backendID() {
      return this.backendID;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Category.this.__typename);
          writer.writeString($responseFields[1], Category.this.title);
          // Written as an int field to match the forInt entry at position 2.
          writer.writeInt($responseFields[2], Category.this.backendID);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "backendID=" + backendID
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // backendID is compared with == because it is primitive, while the two strings use equals.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title)
         && this.backendID == that.backendID;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // The int value itself serves as its hash. For example, with backendID 7, h is XORed with
        // 7, which flips only the low three bits.
        h ^= backendID;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // Reads must follow the positions in Category.$responseFields so each value reaches the
        // matching constructor argument.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final int backendID = reader.readInt($responseFields[2]);
        return new Category(__typename, title, backendID);
      }
    }
  }
}
