/*
 * Builds and decodes a single GraphQL query that fetches a gift list for one language code,
 * fitting into the Apollo client through the Query interface. A caller creates the query with a
 * language code, either directly or through Builder. The code is kept in Variables and marshalled
 * into the request body along with the minified query text. Responses are parsed by
 * SimpleOperationResponseParser, which drives Data.Mapper and, for each list item, GiftList.Mapper
 * to build immutable value objects. Each $responseFields array is indexed by position both by the
 * mappers that read and by the marshallers that write, so those orders must stay in step.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class FetchGiftListQuery implements Query<FetchGiftListQuery.Data, FetchGiftListQuery.Data, FetchGiftListQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() and handed to the request body composer; it is
   * treated here as an opaque constant.
   */
  public static final String OPERATION_ID = "516ca2d13d3519a7c80d1ce81196df3e13dc49e487b3dd52a3de118ffaaeb3ae";

  /**
   * The text is minified once, when the class loads. The fields it selects mirror
   * GiftList.$responseFields, so adding a field here also needs a matching entry there, a
   * constructor parameter, and matching read and write calls.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query FetchGiftList($userLanguageCode: String!) {\n"
        + "  giftList(userLanguageCode: $userLanguageCode) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    iconUrl\n"
        + "    effectUrl\n"
        + "    price\n"
        + "    enableCombo\n"
        + "    barrageDuration\n"
        + "    badgeUrl\n"
        + "    effectPosition\n"
        + "  }\n"
        + "}"
  );

  /**
   * name() returns this one shared anonymous instance, so every query of this type reports the
   * same object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "FetchGiftList";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same instance on
   * every call.
   */
  private final FetchGiftListQuery.Variables variables;

  /**
   * Rejects a null language code before Variables is built, which lets Variables store the value
   * without checking it again.
   */
  public FetchGiftListQuery(@NotNull String userLanguageCode) {
    Utils.checkNotNull(userLanguageCode, "userLanguageCode == null");
    variables = new FetchGiftListQuery.Variables(userLanguageCode);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FetchGiftListQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<FetchGiftListQuery.Data> responseFieldMapper() {
    return new FetchGiftListQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload ends up here. The ByteString forms first wrap their bytes in an Okio
   * Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<FetchGiftListQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FetchGiftListQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<FetchGiftListQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<FetchGiftListQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, the same as the no-argument
   * overload, so the full query text goes into the body. The three-argument overload lets the
   * caller choose both flags.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Data is both the parsed type and the wrapped type of this query, so no conversion is needed
   * and the same object is returned.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Fluent alternative to the constructor. The setter accepts any value, and the null check waits
   * until build().
   */
  public static final class Builder {
    private String userLanguageCode;

    Builder() {
    }

    public Builder userLanguageCode(@NotNull String userLanguageCode) {
      this.userLanguageCode = userLanguageCode;
      return this;
    }

    /**
     * Fails here if userLanguageCode was never set, since the field starts as null. The
     * constructor then checks the same value a second time.
     */
    public FetchGiftListQuery build() {
      Utils.checkNotNull(userLanguageCode, "userLanguageCode == null");
      return new FetchGiftListQuery(userLanguageCode);
    }
  }

  /**
   * Holds the one operation variable in two forms: a typed field for the accessor and the
   * marshaller, and a name-keyed map for valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final String userLanguageCode;

    /**
     * Insertion-ordered and written only in the constructor. Its key matches the variableName that
     * Data.$responseFields refers to.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String userLanguageCode) {
      this.userLanguageCode = userLanguageCode;
      this.valueMap.put("userLanguageCode", userLanguageCode);
    }

    public String userLanguageCode() {
      return userLanguageCode;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the map rather than a copy, so callers cannot add or replace
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the value under the same name as the query's $userLanguageCode declaration. The
          // value is non-null because both construction paths check it.
          writer.writeString("userLanguageCode", userLanguageCode);
        }
      };
    }
  }

  /**
   * Root of the response: a single non-null list of gift entries under the giftList field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds giftList's userLanguageCode argument to the operation variable of
     * that name instead of a literal value. The false argument marks the list as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("giftList", "giftList", new UnmodifiableMapBuilder<String, Object>(1)
        .put("userLanguageCode", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userLanguageCode")
      .build())
      .build(), false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull List<GiftList> giftList;

    /**
     * Lazily filled caches. volatile makes a computed value visible to other threads, and because
     * every field is final, a recomputation during a race gives the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only the list reference is checked for null; its elements are not inspected.
     */
    public Data(@NotNull List<GiftList> giftList) {
      this.giftList = Utils.checkNotNull(giftList, "giftList == null");
    }

    public List<GiftList> giftList() {
      return this.giftList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each element through that element's own marshaller, so the nested field order
          // comes from GiftList.$responseFields.
          writer.writeList($responseFields[0], giftList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Iterator it = items.iterator(); it.hasNext(); ) {
                GiftList item = (GiftList) it.next();
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "giftList=" + giftList
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return this.giftList.equals(that.giftList);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-then-xor scheme as GiftList, with one field. For an empty list,
      // whose hashCode is 1, h becomes 1 * 1000003 = 1000003, and then 1000003 ^ 1 = 1000002. A
      // separate flag is needed because 0 is a valid hash and so cannot mean "not yet computed".
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= giftList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FetchGiftListQuery.Data> {
      /**
       * A single GiftList.Mapper is created for each Data.Mapper and reused for every list item;
       * it holds no per-item state.
       */
      final GiftList.Mapper giftListFieldMapper = new GiftList.Mapper();

      @Override
      public FetchGiftListQuery.Data map(ResponseReader reader) {
        // Each list item is read as a nested object and passed to the field mapper. The finished
        // list goes to the Data constructor, which rejects a null list.
        final List<GiftList> giftList = reader.readList($responseFields[0], new ResponseReader.ListReader<GiftList>() {
          @Override
          public GiftList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GiftList>() {
              @Override
              public GiftList read(ResponseReader reader) {
                return giftListFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(giftList);
      }
    }
  }

  /**
   * One gift entry with ten required fields. Strings are null-checked when the object is built,
   * while the int and boolean fields are primitives and cannot hold null.
   */
  public static class GiftList {
    /**
     * marshaller() and Mapper.map() both use these index positions. The declared type of each
     * entry (string, int or boolean) decides which read or write call that index uses, and false
     * marks every field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("iconUrl", "iconUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("effectUrl", "effectUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("enableCombo", "enableCombo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("barrageDuration", "barrageDuration", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("badgeUrl", "badgeUrl", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("effectPosition", "effectPosition", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int id;

    final @NotNull String name;

    final @NotNull String iconUrl;

    final @NotNull String effectUrl;

    final int price;

    final boolean enableCombo;

    final int barrageDuration;

    final @NotNull String badgeUrl;

    final int effectPosition;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GiftList(@NotNull String __typename, int id, @NotNull String name,
        @NotNull String iconUrl, @NotNull String effectUrl, int price, boolean enableCombo,
        int barrageDuration, @NotNull String badgeUrl, int effectPosition) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = Utils.checkNotNull(name, "name == null");
      this.iconUrl = Utils.checkNotNull(iconUrl, "iconUrl == null");
      this.effectUrl = Utils.checkNotNull(effectUrl, "effectUrl == null");
      this.price = price;
      this.enableCombo = enableCombo;
      this.barrageDuration = barrageDuration;
      this.badgeUrl = Utils.checkNotNull(badgeUrl, "badgeUrl == null");
      this.effectPosition = effectPosition;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String iconUrl() {
      return this.iconUrl;
    }

    public String effectUrl() {
      return this.effectUrl;
    }

    public int price() {
      return this.price;
    }

    public boolean enableCombo() {
      return this.enableCombo;
    }

    public int barrageDuration() {
      return this.barrageDuration;
    }

    public String badgeUrl() {
      return this.badgeUrl;
    }

    public int effectPosition() {
      return this.effectPosition;
    }

    /**
     * Writes the fields in index order, using the write method that matches each declared type.
     * Pairing an index with the wrong method or value would put data under the wrong field name.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], iconUrl);
          writer.writeString($responseFields[4], effectUrl);
          writer.writeInt($responseFields[5], price);
          writer.writeBoolean($responseFields[6], enableCombo);
          writer.writeInt($responseFields[7], barrageDuration);
          writer.writeString($responseFields[8], badgeUrl);
          writer.writeInt($responseFields[9], effectPosition);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first use and cached, which works because every field is final.
      if ($toString == null) {
        $toString = "GiftList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "iconUrl=" + iconUrl + ", "
          + "effectUrl=" + effectUrl + ", "
          + "price=" + price + ", "
          + "enableCombo=" + enableCombo + ", "
          + "barrageDuration=" + barrageDuration + ", "
          + "badgeUrl=" + badgeUrl + ", "
          + "effectPosition=" + effectPosition
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GiftList) {
        GiftList that = (GiftList) o;
        // Strings are compared with equals and primitives with ==, covering the same ten fields
        // that hashCode mixes.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.name.equals(that.name)
         && this.iconUrl.equals(that.iconUrl)
         && this.effectUrl.equals(that.effectUrl)
         && this.price == that.price
         && this.enableCombo == that.enableCombo
         && this.barrageDuration == that.barrageDuration
         && this.badgeUrl.equals(that.badgeUrl)
         && this.effectPosition == that.effectPosition;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field into h in declaration order by multiplying by 1000003 and then xoring.
      // Ints are mixed in directly and the boolean through Boolean.hashCode. Overflow wraps as
      // normal int arithmetic, and changing the order of the steps changes the resulting value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= iconUrl.hashCode();
        h *= 1000003;
        h ^= effectUrl.hashCode();
        h *= 1000003;
        h ^= price;
        h *= 1000003;
        h ^= Boolean.valueOf(enableCombo).hashCode();
        h *= 1000003;
        h ^= barrageDuration;
        h *= 1000003;
        h ^= badgeUrl.hashCode();
        h *= 1000003;
        h ^= effectPosition;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GiftList> {
      @Override
      public GiftList map(ResponseReader reader) {
        // Reads the fields in index order. If the reader returns null for any string field, the
        // constructor's null check rejects it.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String iconUrl = reader.readString($responseFields[3]);
        final String effectUrl = reader.readString($responseFields[4]);
        final int price = reader.readInt($responseFields[5]);
        final boolean enableCombo = reader.readBoolean($responseFields[6]);
        final int barrageDuration = reader.readInt($responseFields[7]);
        final String badgeUrl = reader.readString($responseFields[8]);
        final int effectPosition = reader.readInt($responseFields[9]);
        return new GiftList(__typename, id, name, iconUrl, effectUrl, price, enableCombo, barrageDuration, badgeUrl, effectPosition);
      }
    }
  }
}
