/*
 * Holds one Livestream record selected by a GraphQL fragment, including two nested objects,
 * Language and Category, each a small immutable value class with the same structure. The outer
 * Mapper reads scalar and custom-typed fields in $responseFields order and hands each nested
 * object to the matching nested Mapper through readObject. marshaller() mirrors that: it writes
 * scalars directly and nested objects through their own marshallers. Every reference field is
 * checked non-null at construction, and toString and hashCode are computed once and then cached.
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

public class StreamFragment implements GraphqlFragment {
  /**
   * GraphQL text of the fragment. The nested selection sets for language and category match the
   * $responseFields tables of the Language and Category classes.
   */
  public static final String FRAGMENT_DEFINITION = "fragment StreamFragment on Livestream {\n"
      + "  __typename\n"
      + "  permlink\n"
      + "  thumbnailUrl\n"
      + "  title\n"
      + "  watchingCount\n"
      + "  totalReward\n"
      + "  createdAt\n"
      + "  language {\n"
      + "    __typename\n"
      + "    language\n"
      + "  }\n"
      + "  ageRestriction\n"
      + "  earnRestriction\n"
      + "  category {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "}";

  /**
   * marshaller() and Mapper use positions [0] to [10] directly, so entries must stay in this
   * order. thumbnailUrl, totalReward and createdAt are custom scalars tied to CustomType
   * constants, and they go through custom-type read and write calls. language and category are
   * object fields.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("permlink", "permlink", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("thumbnailUrl", "thumbnailUrl", null, false, CustomType.URL, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("watchingCount", "watchingCount", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("totalReward", "totalReward", null, false, CustomType.COIN, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("language", "language", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("ageRestriction", "ageRestriction", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("earnRestriction", "earnRestriction", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("category", "category", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String permlink;

  final String thumbnailUrl;

  final String title;

  /**
   * Stored unboxed, so the constructor has no null check for it.
   */
  final int watchingCount;

  final String totalReward;

  /**
   * Custom scalar kept as a Long. Mapper casts the custom-type result to Long, so a value of
   * another type would throw ClassCastException there.
   */
  final Long createdAt;

  final Language language;

  final boolean ageRestriction;

  final boolean earnRestriction;

  final Category category;

  /**
   * Cached toString() result. It is excluded from Java serialization and visible across threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is written, so seeing true guarantees the stored hash is complete.
   */
  private transient volatile boolean $hashCodeMemoized;

  public StreamFragment(String __typename, String permlink,
      String thumbnailUrl, String title, int watchingCount,
      String totalReward, Long createdAt, Language language,
      boolean ageRestriction, boolean earnRestriction, Category category) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.permlink = Utils.checkNotNull(permlink, "permlink == null");
    this.thumbnailUrl = Utils.checkNotNull(thumbnailUrl, "thumbnailUrl == null");
    this.title = Utils.checkNotNull(title, "title == null");
    // The three primitive fields are assigned without checks. Every reference field goes through
    // checkNotNull.
    this.watchingCount = watchingCount;
    this.totalReward = Utils.checkNotNull(totalReward, "totalReward == null");
    this.createdAt = Utils.checkNotNull(createdAt, "createdAt == null");
    this.language = Utils.checkNotNull(language, "language == null");
    this.ageRestriction = ageRestriction;
    this.earnRestriction = earnRestriction;
    this.category = Utils.checkNotNull(category, "category == null");
  }

  public String __typename() {
    return this.__typename;
  }

  public String permlink() {
    return this.permlink;
  }

  public String thumbnailUrl() {
    return this.thumbnailUrl;
  }

  public String title() {
    return this.title;
  }

  public int watchingCount() {
    return this.watchingCount;
  }

  public String totalReward() {
    return this.totalReward;
  }

  public Long createdAt() {
    return this.createdAt;
  }

  public Language language() {
    return this.language;
  }

  public boolean ageRestriction() {
    return this.ageRestriction;
  }

  public boolean earnRestriction() {
    return this.earnRestriction;
  }

  public Category category() {
    return this.category;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], permlink);
        // Custom scalars are written through writeCustom with the entry cast to CustomTypeField,
        // which matches how forCustomType declared them.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], thumbnailUrl);
        writer.writeString($responseFields[3], title);
        writer.writeInt($responseFields[4], watchingCount);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], totalReward);
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], createdAt);
        // Nested objects delegate to their own marshaller, which writes their fields beneath this
        // entry.
        writer.writeObject($responseFields[7], language.marshaller());
        writer.writeBoolean($responseFields[8], ageRestriction);
        writer.writeBoolean($responseFields[9], earnRestriction);
        writer.writeObject($responseFields[10], category.marshaller());
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "StreamFragment{"
        + "__typename=" + __typename + ", "
        + "permlink=" + permlink + ", "
        + "thumbnailUrl=" + thumbnailUrl + ", "
        + "title=" + title + ", "
        + "watchingCount=" + watchingCount + ", "
        + "totalReward=" + totalReward + ", "
        + "createdAt=" + createdAt + ", "
        + "language=" + language + ", "
        + "ageRestriction=" + ageRestriction + ", "
        + "earnRestriction=" + earnRestriction + ", "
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
    if (o instanceof StreamFragment) {
      StreamFragment that = (StreamFragment) o;
      // Primitives compare with == and reference fields with equals. The field set is the same as
      // in hashCode, which keeps the two methods consistent.
      return this.__typename.equals(that.__typename)
       && this.permlink.equals(that.permlink)
       && this.thumbnailUrl.equals(that.thumbnailUrl)
       && this.title.equals(that.title)
       && this.watchingCount == that.watchingCount
       && this.totalReward.equals(that.totalReward)
       && this.createdAt.equals(that.createdAt)
       && this.language.equals(that.language)
       && this.ageRestriction == that.ageRestriction
       && this.earnRestriction == that.earnRestriction
       && this.category.equals(that.category);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-then-XOR scheme over all eleven fields. watchingCount is XORed in as
    // its int value, so for 5 the step is h = (h * 1000003) ^ 5. Each flag contributes Boolean's
    // hash, which is 1231 for true and 1237 for false.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= permlink.hashCode();
      h *= 1000003;
      h ^= thumbnailUrl.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= watchingCount;
      h *= 1000003;
      h ^= totalReward.hashCode();
      h *= 1000003;
      h ^= createdAt.hashCode();
      h *= 1000003;
      h ^= language.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(ageRestriction).hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(earnRestriction).hashCode();
      h *= 1000003;
      h ^= category.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Value object for the nested language selection, with its own field table, marshaller and
   * Mapper, all used by the outer class.
   */
  public static class Language {
    /**
     * These indexes are local to Language and separate from the outer table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("language", "language", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String language;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Language(String __typename, String language) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.language = Utils.checkNotNull(language, "language == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String language() {
      return this.language;
    }

    /**
     * Invoked by the outer marshaller when it writes entry [7].
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], language);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Language{"
          + "__typename=" + __typename + ", "
          + "language=" + language
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Language) {
        Language that = (Language) o;
        return this.__typename.equals(that.__typename)
         && this.language.equals(that.language);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme over two fields: ((1000003 ^ typename hash) * 1000003) ^ language
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= language.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads from the reader scoped to the language object, which the outer Mapper supplies through
     * readObject.
     */
    public static final class Mapper implements ResponseFieldMapper<Language> {
      @Override
      public Language map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String language = reader.readString($responseFields[1]);
        return new Language(__typename, language);
      }
    }
  }

  /**
   * Value object for the nested category selection. Its id is a custom scalar kept as a String.
   */
  public static class Category {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(String __typename, String id, String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is declared as a custom type, so it is written through writeCustom, as in the outer
          // table.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all three fields, the same set that hashCode mixes.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title);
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type result is cast to String. A null then fails the constructor check.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        return new Category(__typename, id, title);
      }
    }
  }

  /**
   * Builds a StreamFragment from a reader positioned on a Livestream object.
   */
  public static final class Mapper implements ResponseFieldMapper<StreamFragment> {
    /**
     * Created once per Mapper and reused on every map call; neither nested mapper keeps any
     * fields.
     */
    final Language.Mapper languageFieldMapper = new Language.Mapper();

    final Category.Mapper categoryFieldMapper = new Category.Mapper();

    @Override
    public StreamFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String permlink = reader.readString($responseFields[1]);
      final String thumbnailUrl = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final int watchingCount = reader.readInt($responseFields[4]);
      final String totalReward = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
      final Long createdAt = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
      // readObject gives the callback a reader scoped to the nested object, which the Language
      // mapper reads with its own indexes.
      final Language language = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<Language>() {
        @Override
        public Language read(ResponseReader reader) {
          return languageFieldMapper.map(reader);
        }
      });
      final boolean ageRestriction = reader.readBoolean($responseFields[8]);
      final boolean earnRestriction = reader.readBoolean($responseFields[9]);
      // Same pattern as language, using index [10] and the Category mapper.
      final Category category = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Category>() {
        @Override
        public Category read(ResponseReader reader) {
          return categoryFieldMapper.map(reader);
        }
      });
      // Arguments must follow the constructor's parameter order. Several are Strings, so swapping
      // two of them would still compile but store values in the wrong fields.
      return new StreamFragment(__typename, permlink, thumbnailUrl, title, watchingCount, totalReward, createdAt, language, ageRestriction, earnRestriction, category);
    }
  }
}
