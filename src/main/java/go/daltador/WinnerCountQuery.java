/*
 * Defines a variable-free GraphQL query for globalInfo.happyHour(version: 2).winnerCount, along
 * with the immutable classes its answer is read into: Data holds a required GlobalInfo, which
 * holds an optional HappyHour carrying the count. Every parse overload ends in
 * SimpleOperationResponseParser with this query, which gets Data.Mapper from responseFieldMapper.
 * Each mapper reads its fields in $responseFields order and hands nested objects to the child
 * mapper. Marshallers walk the same field tables in the other direction, and toString and hashCode
 * are cached on first use because every field is final.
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

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class WinnerCountQuery implements Query<WinnerCountQuery.Data, WinnerCountQuery.Data, Operation.Variables> {
  /**
   * Constant returned by operationId(); nothing in this class derives it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "653457fd838b583fa229f08b854636945e3cc9a4a18b65fd469c91aa6f7cf1d5";

  /**
   * Minified once at class load. The version: 2 argument here is repeated in the argument map for
   * happyHour in GlobalInfo.$responseFields, and each selected field lines up with an entry in
   * those tables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query WinnerCount {\n"
        + "  globalInfo {\n"
        + "    __typename\n"
        + "    happyHour(version: 2) {\n"
        + "      __typename\n"
        + "      winnerCount\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it equals the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "WinnerCount";
    }
  };

  /**
   * The query takes no variables, so the shared empty instance is used and every request carries
   * the same variables.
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
  public ResponseFieldMapper<WinnerCountQuery.Data> responseFieldMapper() {
    // Returns a new root mapper on each call; the parser uses it to turn the response's data
    // object into Data.
    return new WinnerCountQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<WinnerCountQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here; the parser reads the response and calls back into
    // responseFieldMapper for the data part.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<WinnerCountQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that byte input reuses the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<WinnerCountQuery.Data> parse(BufferedSource source) throws IOException {
    // DEFAULT adapters suffice because the query selects only the built-in String and Int scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<WinnerCountQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false and true as the two flags, so this overload and the no-argument one give the
    // same body as composeRequestBody(false, true, adapters).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean b, boolean b1,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, b, b1, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public WinnerCountQuery.Data wrapData(WinnerCountQuery.Data data) {
    // Returns the data unchanged, since the query's data type and its wrapped type are both Data.
    return data;
  }

  public static final class Builder {
    /**
     * Package-private, so code outside go.daltador can get a Builder only through
     * WinnerCountQuery.builder().
     */
    Builder() {
    }

    public WinnerCountQuery build() {
      // Each call returns a fresh query; with no variables, all instances compose the same
      // request.
      return new WinnerCountQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * globalInfo is declared non-optional (the fourth argument is false) with no arguments or
     * conditions. Mapper and the marshaller index this array, so entry order matters.
     */
    static final ResponseField[] $responseFields = {
    ResponseField.forObject("globalInfo", "globalInfo", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final GlobalInfo globalInfo;

    /**
     * These caches are filled lazily; volatile lets other threads see a stored value, and a race
     * only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(GlobalInfo globalInfo) {
      // Rejects a null globalInfo with the message "globalInfo == null", including a null the
      // mapper reads from the response.
      this.globalInfo = Utils.<GlobalInfo>checkNotNull(globalInfo, "globalInfo == null");
    }

    public GlobalInfo globalInfo() {
      return this.globalInfo;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // No null check is needed because globalInfo is non-null by construction, unlike
          // happyHour in GlobalInfo.
          writer.writeObject($responseFields[0], globalInfo.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Building the text once is sound because every field is final; the nested toString calls
      // are cached in the same way.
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
      // Stores the value before the flag, so a thread that sees the flag as true also sees the
      // stored hash. Here the result is 1000003 ^ globalInfo.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= globalInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final GlobalInfo.Mapper globalInfoFieldMapper = new GlobalInfo.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject passes a nested reader positioned on the globalInfo object. The mapper built
        // once in the field above is reused on every map call.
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
    /**
     * happyHour is optional (true) and carries the argument version = 2, matching QUERY_DOCUMENT;
     * __typename is required.
     */
    static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("happyHour", "happyHour", new UnmodifiableMapBuilder<String, Object>(1)
          .put("version", 2)
        .build(), true, Collections.<ResponseField.Condition>emptyList())
  };

    final String __typename;

    final HappyHour happyHour;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GlobalInfo(String __typename, HappyHour happyHour) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      // No null check here: happyHour is optional, and equals, hashCode and the marshaller all
      // handle null.
      this.happyHour = happyHour;
    }

    public String __typename() {
      return this.__typename;
    }

    public HappyHour happyHour() {
      return this.happyHour;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes null for a missing happyHour instead of calling its marshaller.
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
        // Treats happyHour as equal when both sides are null.
        return this.__typename.equals(that.__typename)
         && (this.happyHour == null ? that.happyHour == null : this.happyHour.equals(that.happyHour));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the fields as ((1000003 ^ typename hash) * 1000003) ^ happyHour hash, where a null
      // happyHour contributes 0 and the product wraps as int arithmetic does.
      if (!$hashCodeMemoized) {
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
        // Reads the fields in table order: __typename first, then happyHour, which comes back null
        // when the response has null there.
        final String __typename = reader.readString($responseFields[0]);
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
     * Both fields are required; winnerCount is read and written as a GraphQL Int and stored in a
     * primitive int.
     */
    static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("winnerCount", "winnerCount", null, false, Collections.<ResponseField.Condition>emptyList())
  };

    final String __typename;

    final int winnerCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * winnerCount needs no check because a primitive int cannot be null.
     */
    public HappyHour(String __typename, int winnerCount) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.winnerCount = winnerCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public int winnerCount() {
      return this.winnerCount;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], winnerCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "HappyHour{"
          + "__typename=" + __typename + ", "
          + "winnerCount=" + winnerCount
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
        return this.__typename.equals(that.__typename)
         && this.winnerCount == that.winnerCount;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same scheme as GlobalInfo, with winnerCount as the last XOR. For the same
      // __typename, counts 4 and 5 give hashes that differ by 4 ^ 5 = 1, the lowest bit only.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= winnerCount;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<HappyHour> {
      @Override
      public HappyHour map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Reads winnerCount after __typename, keeping the order of $responseFields.
        final int winnerCount = reader.readInt($responseFields[1]);
        return new HappyHour(__typename, winnerCount);
      }
    }
  }
}
