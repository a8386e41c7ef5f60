/*
 * Builds and runs one Apollo GraphQL query named "benefit", which takes an optional
 * SearchBenefitReq variable and turns the reply into a Data object holding a nullable Benefit.
 * Builder collects the Input and build() passes it to the constructor, which wraps it in
 * Variables. composeRequestBody serializes the document and those variables through
 * OperationRequestBodyComposer. The parse overloads hand the reply to
 * SimpleOperationResponseParser, which uses responseFieldMapper(): Data.Mapper reads the "benefit"
 * object and passes it to Benefit.Mapper. Data and Benefit are immutable and compute toString and
 * hashCode once, then reuse them.
 */
package go.daltador;

import com.apollographql.apollo.api.Input;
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

import go.daltador.type.SearchBenefitReq;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class BenefitQuery implements Query<BenefitQuery.Data, BenefitQuery.Data, BenefitQuery.Variables> {
  /**
   * Constant identifier returned unchanged by operationId() for every instance of this query.
   */
  public static final String OPERATION_ID = "71e72e94a0e801a37aae801e204789f7119573f809c5d8fc82e75411cf69c974";

  /**
   * Minified once, at class load, so every request body built from queryDocument() carries the
   * compact form of this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query benefit($input: SearchBenefitReq) {\n"
        + "  benefit(input:$input) {\n"
        + "    __typename\n"
        + "    startTime\n"
        + "    endTime\n"
        + "    name\n"
        + "    inProgress\n"
        + "  }\n"
        + "}"
  );

  /**
   * Must match the operation name in QUERY_DOCUMENT, "benefit".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "benefit";
    }
  };

  private final BenefitQuery.Variables variables;

  /**
   * A null Input reference is rejected here, but Input.absent() is accepted and means the variable
   * is left out of the request.
   */
  public BenefitQuery(Input<SearchBenefitReq> input) {
    Utils.checkNotNull(input, "input == null");
    variables = new BenefitQuery.Variables(input);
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
  public BenefitQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BenefitQuery.Data> responseFieldMapper() {
    return new BenefitQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing needs no state from this query beyond what it already holds, so the parser gets this
   * instance to reach responseFieldMapper().
   */
  @SuppressWarnings("SimplifiableIfStatement")
  @Override public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override public Response<Data> parse(ByteString data, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio Buffer so that both byte forms go through the same BufferedSource
    // path.
    return parse(new Buffer().write(data), scalarTypeAdapters);
  }

  @Override
  public Response<BenefitQuery.Data> parse(BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT and then follow the
    // same route as the explicit ones.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BenefitQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The false and true arguments turn off automatic persisted queries and include the full query
    // document in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Identity, because the raw and wrapped data types are both Data.
   */
  @Override
  public BenefitQuery.Data wrapData(BenefitQuery.Data data) {
    return data;
  }

  /**
   * Carries the single optional "input" variable in two forms: a map of values and a marshaller
   * that writes JSON.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<SearchBenefitReq> input;

    /**
     * LinkedHashMap keeps insertion order. Since the field is transient, the map is not serialized
     * with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<SearchBenefitReq> input) {
      this.input = input;
      // An absent Input adds no key at all. A defined Input whose value is null stores "input"
      // mapped to null, so callers can tell "not sent" apart from "sent as null".
      if (input.defined) {
        this.valueMap.put("input", input.value);
      }
    }

    public Input<SearchBenefitReq> input() {
      return this.input;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same three cases as the map: undefined writes nothing, defined null writes an explicit
          // null, and otherwise SearchBenefitReq's own marshaller writes the object.
          if (input.defined) {
            writer.writeObject("input", input.value != null ? input.value.marshaller() : null);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Single nullable object field whose argument map sends the variable "input" as the "input"
     * argument, matching benefit(input:$input) in the document.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("benefit", "benefit", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<>(2)
        .put("kind", "Variable")
        .put("variableName", "input")
      .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Benefit benefit;

    /**
     * The memo fields are volatile, and two threads racing here compute the same value, so a
     * repeated computation does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(Benefit benefit) {
      this.benefit = benefit;
    }

    public Benefit benefit() {
      return this.benefit;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing benefit is written as JSON null instead of calling a marshaller.
          writer.writeObject($responseFields[0], benefit != null ? benefit.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Data{");
        builder.append("benefit=").append(benefit);
        $toString = builder.append("}").toString();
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
        return ((this.benefit == null) ? (that.benefit == null) : this.benefit.equals(that.benefit));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null benefit, h stays at 1000003 XOR 0 = 1000003, so every empty Data has the same
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= (benefit == null) ? 0 : benefit.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Benefit.Mapper benefitFieldMapper = new Benefit.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader delegates to the shared benefitFieldMapper. A null "benefit" in the
        // reply leaves Data holding null.
        final Benefit benefit = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Benefit>() {
          @Override
          public Benefit read(ResponseReader reader) {
            return benefitFieldMapper.map(reader);
          }
        });
        return new Data(benefit);
      }
    }
  }

  public static class Benefit {
    /**
     * Array order matters: both the marshaller and Mapper use indexes 0 to 4. Only __typename is
     * declared non-nullable (false); the other four fields may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("startTime", "startTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("endTime", "endTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("inProgress", "inProgress", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String startTime;

    final String endTime;

    final String name;

    final Boolean inProgress;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Benefit(String __typename, String startTime, String endTime, String name,
        Boolean inProgress) {
      // __typename is required, so a reply missing it makes construction fail. The other fields
      // accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.startTime = startTime;
      this.endTime = endTime;
      this.name = name;
      this.inProgress = inProgress;
    }

    public String __typename() {
      return this.__typename;
    }

    public String startTime() {
      return this.startTime;
    }

    public String endTime() {
      return this.endTime;
    }

    public String name() {
      return this.name;
    }

    public Boolean inProgress() {
      return this.inProgress;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], startTime);
          writer.writeString($responseFields[2], endTime);
          writer.writeString($responseFields[3], name);
          writer.writeBoolean($responseFields[4], inProgress);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder("Benefit{");
        builder.append("__typename=").append(__typename).append(", ");
        builder.append("startTime=").append(startTime).append(", ");
        builder.append("endTime=").append(endTime).append(", ");
        builder.append("name=").append(name).append(", ");
        builder.append("inProgress=").append(inProgress);
        $toString = builder.append("}").toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Benefit) {
        Benefit that = (Benefit) o;
        // __typename is compared without a null guard because the constructor guarantees it is
        // present. The remaining fields are null-safe, so two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.startTime == null) ? (that.startTime == null) : this.startTime.equals(that.startTime))
         && ((this.endTime == null) ? (that.endTime == null) : this.endTime.equals(that.endTime))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.inProgress == null) ? (that.inProgress == null) : this.inProgress.equals(that.inProgress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, counting null as
        // 0. Objects that are equal therefore always get equal hashes, and field order affects the
        // result.
        int h = 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (startTime == null) ? 0 : startTime.hashCode();
        h *= 1000003;
        h ^= (endTime == null) ? 0 : endTime.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (inProgress == null) ? 0 : inProgress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Benefit> {
      @Override
      public Benefit map(ResponseReader reader) {
        // Fields are read in the same index order as $responseFields. Keeping the two in line
        // avoids reading one field into another.
        final String __typename = reader.readString($responseFields[0]);
        final String startTime = reader.readString($responseFields[1]);
        final String endTime = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final Boolean inProgress = reader.readBoolean($responseFields[4]);
        return new Benefit(__typename, startTime, endTime, name, inProgress);
      }
    }
  }

  public static final class Builder {
    /**
     * Starts absent, so calling build() without setting input sends no "input" variable.
     */
    private Input<SearchBenefitReq> input = Input.absent();

    Builder() {
    }

    public BenefitQuery.Builder input(SearchBenefitReq input) {
      // Input.fromNullable marks the input as defined even when the value is null, so input(null)
      // sends an explicit null instead of leaving the variable out.
      this.input = Input.fromNullable(input);
      return this;
    }

    public BenefitQuery.Builder inputInput(Input<SearchBenefitReq> input) {
      // Allows passing Input.absent() or a prepared Input directly. Only a null Input reference is
      // rejected.
      this.input = Utils.checkNotNull(input, "input == null");
      return this;
    }

    public BenefitQuery build() {
      // Each call makes a new query from the Input held at that moment. Changing the builder
      // afterwards does not affect queries already built.
      return new BenefitQuery(input);
    }
  }
}
