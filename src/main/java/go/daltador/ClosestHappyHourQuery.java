/*
 * Defines a GraphQL query with no variables that asks for the global info object and its version 2
 * happy hour, with three datetime fields, and turns the response into value objects. Parsing hands
 * this operation to SimpleOperationResponseParser, which uses responseFieldMapper(): Data.Mapper
 * reads globalInfo through GlobalInfo.Mapper, which reads happyHour through HappyHour.Mapper. Each
 * marshaller() walks the same tree the other way to write it back out. At each level the mapper
 * and the marshaller share one $responseFields array by index, so the order of entries, reads and
 * writes must stay aligned. The value classes build toString and hashCode lazily and cache them.
 */
package go.daltador;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import go.daltador.type.CustomType;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClosestHappyHourQuery implements Query<ClosestHappyHourQuery.Data, ClosestHappyHourQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(). The request body composer can use it as the query's id; it has to
   * stay paired with the exact text of QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "563138d0404bc92ef775c9a7cce2f6c1b0ed13d414a91ce10ac17e7e80ed7bf9";

  /**
   * Minified once, when the class loads. The field names and the version: 2 argument here must
   * match the names and the argument map in the $responseFields arrays below, or the mappers will
   * look up keys the server never sent.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ClosestHappyHourQuery {\n"
        + "  globalInfo {\n"
        + "    __typename\n"
        + "    happyHour(version: 2) {\n"
        + "      __typename\n"
        + "      preStartTime\n"
        + "      startTime\n"
        + "      endTime\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "ClosestHappyHourQuery";
    }
  };

  /**
   * The document declares no variables, so the shared empty instance is used and the request
   * carries no variable values.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all funnel into this one. The parser gets this operation so it
   * can use responseFieldMapper() to build Data and wrapData() to produce the result.
   */
  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into an okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true sends the full query document and does not use persisted-query mode;
    // the three-argument overload lets the caller choose both.
    return OperationRequestBodyComposer.compose(
      this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries,
      boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(
      this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Identity, because the query uses Data for both the raw and the wrapped data type.
    return data;
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("globalInfo", "globalInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull GlobalInfo globalInfo;

    /**
     * transient volatile caches. Two threads may both compute a value, but they get equal results,
     * so either write is fine.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can be 0, so 0 cannot mean "not computed
     * yet".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@NotNull GlobalInfo globalInfo) {
      // Fails fast with the given message, so a Data never holds a null globalInfo.
      this.globalInfo = Utils.checkNotNull(globalInfo, "globalInfo == null");
    }

    public @NotNull GlobalInfo globalInfo() {
      return this.globalInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], globalInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "globalInfo=" + globalInfo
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
        return this.globalInfo.equals(that.globalInfo);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With one field, the hash is the seed XOR the field's hash; for example, a globalInfo
        // hash of 5 gives 1000003 ^ 5 = 1000006.
        int h = 1000003;
        h ^= globalInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on every map call.
       */
      final GlobalInfo.Mapper globalInfoFieldMapper = new GlobalInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback receives a reader scoped to the nested globalInfo object. A
        // null result here makes the Data constructor throw.
        final GlobalInfo globalInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GlobalInfo>() {
          @Override
          public GlobalInfo read(ResponseReader reader) {
            return globalInfoFieldMapper.map(reader);
          }
        });
        return new Data(globalInfo);
      }
    }
  }

  public static class GlobalInfo {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("happyHour", "happyHour", new UnmodifiableMapBuilder<String, Object>(1)
        .put("version", 2)
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable HappyHour happyHour;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GlobalInfo(@NotNull String __typename, @Nullable HappyHour happyHour) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Not checked: a response without a happy hour is valid and stores null.
      this.happyHour = happyHour;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable HappyHour happyHour() {
      return this.happyHour;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A missing happy hour is written as a null object rather than skipped, which keeps the
          // write order aligned with $responseFields.
          writer.writeObject($responseFields[1], happyHour != null ? happyHour.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GlobalInfo{"
          + "__typename=" + __typename + ", "
          + "happyHour=" + happyHour
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GlobalInfo) {
        GlobalInfo that = (GlobalInfo) o;
        // A null happyHour equals only another null happyHour.
        return this.__typename.equals(that.__typename)
         && (this.happyHour == null ? that.happyHour == null : this.happyHour.equals(that.happyHour));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, and int overflow
        // wraps silently. For example, with a __typename hash of t and a null happyHour the result
        // is (1000003 ^ t) * 1000003, because the final XOR with 0 changes nothing.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (happyHour == null) ? 0 : happyHour.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GlobalInfo> {
      final HappyHour.Mapper happyHourFieldMapper = new HappyHour.Mapper();

      @Override
      public GlobalInfo map(ResponseReader reader) {
        // Read before happyHour so the reads follow the index order of $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // May yield null, which the constructor accepts.
        final HappyHour happyHour = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<HappyHour>() {
          @Override
          public HappyHour read(ResponseReader reader) {
            return happyHourFieldMapper.map(reader);
          }
        });
        return new GlobalInfo(__typename, happyHour);
      }
    }
  }

  public static class HappyHour {
    /**
     * All three times are required fields of custom type DATETIME. The reader converts them
     * through the scalar type adapter, and the mapper then casts the result to Long. Any adapter
     * registered for this type must therefore produce Long values, or the casts throw
     * ClassCastException.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("preStartTime", "preStartTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endTime", "endTime", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull Long preStartTime;

    final @NotNull Long startTime;

    final @NotNull Long endTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public HappyHour(@NotNull String __typename, @NotNull Long preStartTime, @NotNull Long startTime,
        @NotNull Long endTime) {
      // All four fields are required, so any null from the response fails here with the field's
      // name in the message.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.preStartTime = Utils.checkNotNull(preStartTime, "preStartTime == null");
      this.startTime = Utils.checkNotNull(startTime, "startTime == null");
      this.endTime = Utils.checkNotNull(endTime, "endTime == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull Long preStartTime() {
      return this.preStartTime;
    }

    public @NotNull Long startTime() {
      return this.startTime;
    }

    public @NotNull Long endTime() {
      return this.endTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; forCustomType entries
          // are that subtype, while the array holds plain ResponseField.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], preStartTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], startTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], endTime);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HappyHour{"
          + "__typename=" + __typename + ", "
          + "preStartTime=" + preStartTime + ", "
          + "startTime=" + startTime + ", "
          + "endTime=" + endTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HappyHour) {
        HappyHour that = (HappyHour) o;
        // Times are compared with Long.equals, that is by value, not by reference.
        return this.__typename.equals(that.__typename)
         && this.preStartTime.equals(that.preStartTime)
         && this.startTime.equals(that.startTime)
         && this.endTime.equals(that.endTime);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The same multiply-and-XOR chain as in GlobalInfo, over the four fields in declaration
        // order. Changing that order changes every hash.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= preStartTime.hashCode();
        h *= 1000003;
        h ^= startTime.hashCode();
        h *= 1000003;
        h ^= endTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HappyHour> {
      @Override
      public HappyHour map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The reader returns Object for custom types, so the cast to Long depends on the DATETIME
        // adapter.
        final Long preStartTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Long startTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Long endTime = (Long) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new HappyHour(__typename, preStartTime, startTime, endTime);
      }
    }
  }

  public static final class Builder {
    /**
     * Package-private, so code outside the package gets a Builder only through
     * ClosestHappyHourQuery.builder().
     */
    Builder() {
    }

    public ClosestHappyHourQuery build() {
      // There is nothing to configure, so each call just returns a new query with empty variables.
      return new ClosestHappyHourQuery();
    }
  }
}
