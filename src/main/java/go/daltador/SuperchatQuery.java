/*
 * Builds and decodes one GraphQL query that sends a single SuperchatInput object and reads back a
 * list of superchat entries, each with __typename, id and message. The outer class supplies the
 * query text, the fixed operation id and Variables to the Apollo runtime. parse hands the JSON
 * response to Data.Mapper, which reads the superchat list and maps each element through
 * Superchat.Mapper. The list and every Superchat field are required: the constructors reject
 * nulls, so a response missing any of them fails during decoding rather than producing a partial
 * object.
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

import go.daltador.type.SuperchatInput;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SuperchatQuery implements Query<SuperchatQuery.Data, SuperchatQuery.Data, SuperchatQuery.Variables> {
  /**
   * Same literal as the one operationId returns, so both must change together.
   */
  public static final String OPERATION_ID = "80fc99990e3646832a869af875a7224f29f626eed29a68e2fef75365f8460ded";
  
  /**
   * Declares $input of type SuperchatInput!. Variables stores the value under the key input, and
   * Data.$responseFields binds the superchat argument to that variable.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query Superchat($input: SuperchatInput!) {\n  superchat(input: $input) {\n    __typename\n    id\n    message\n  }\n}");
  
  public static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
        return "Superchat";
      }
    };
  
  private final SuperchatQuery.Variables variables;
  
  /**
   * Only null is rejected here. The contents of the input object are not inspected by this class.
   */
  public SuperchatQuery(SuperchatInput input) {
    Utils.checkNotNull(input, "input == null");
    this.variables = new SuperchatQuery.Variables(input);
  }
  
  public String operationId() {
    return "80fc99990e3646832a869af875a7224f29f626eed29a68e2fef75365f8460ded";
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public SuperchatQuery.Variables variables() {
    return this.variables;
  }
  
  public ResponseFieldMapper<SuperchatQuery.Data> responseFieldMapper() {
    return new SuperchatQuery.Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Main parse path. The ByteString overloads reach it after copying the bytes into an okio
   * Buffer, and the one-argument overloads supply ScalarTypeAdapters.DEFAULT.
   */
  public Response<SuperchatQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<SuperchatQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public Response<SuperchatQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<SuperchatQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the query text is included. The
   * three-argument overload exposes both flags.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  /**
   * The data and wire types are the same in the Query signature, so the object is returned
   * unchanged.
   */
  public SuperchatQuery.Data wrapData(SuperchatQuery.Data data) {
    return data;
  }
  
  /**
   * Keeps the input object both as a field and in valueMap under input, the key the query text
   * uses.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    private final SuperchatInput input;
    
    Variables(SuperchatInput input) {
      this.input = input;
      this.valueMap.put("input", input);
    }
    
    public SuperchatInput input() {
      return this.input;
    }
    
    /**
     * Read-only view of the live map: callers cannot change the variables through it.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // The input is written as a nested object through its own marshaller, so its field
            // layout comes from SuperchatInput rather than from here.
            writer.writeObject("input", SuperchatQuery.Variables.this.input.marshaller());
          }
        };
    }
  }
  
  /**
   * Collects the input before build. The setter accepts null, and only build checks for it.
   */
  public static final class Builder {
    private SuperchatInput input;
    
    Builder() {}
    
    public Builder input(SuperchatInput input) {
      this.input = input;
      return this;
    }
    
    public SuperchatQuery build() {
      Utils.checkNotNull(this.input, "input == null");
      return new SuperchatQuery(this.input);
    }
  }
  
  /**
   * Root of the decoded response. The superchat list is required and the constructor rejects null,
   * though an empty list is accepted.
   */
  public static class Data implements Operation.Data {
    /**
     * A non-optional list field whose input argument is a Variable reference to $input, not a
     * literal value.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forList("superchat", "superchat", new UnmodifiableMapBuilder<String, Object>(1).put("input", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "input").build()).build(), false, Collections.emptyList()) };
    
    final List<SuperchatQuery.Superchat> superchat;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(List<SuperchatQuery.Superchat> superchat) {
      this.superchat = Utils.checkNotNull(superchat, "superchat == null");
    }
    
    public List<SuperchatQuery.Superchat> superchat() {
      return this.superchat;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Each element is written as an object through its own marshaller, in list order.
            writer.writeList(SuperchatQuery.Data.$responseFields[0], SuperchatQuery.Data.this.superchat, new ResponseWriter.ListWriter() {
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (SuperchatQuery.Superchat item : (List<SuperchatQuery.Superchat>) items)
                      listItemWriter.writeObject(item.marshaller()); 
                  }
                });
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = (new StringBuilder()).append("Data{superchat=").append(this.superchat).append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        // List equality compares elements pairwise in order, so the same entries in a different
        // order are not equal.
        return this.superchat.equals(that.superchat);
      } 
      return false;
    }
    
    /**
     * Worked value: for an empty list List.hashCode is 1, so h = (1 * 1000003) ^ 1 = 1000002.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.superchat.hashCode();
        // The hash is stored before the flag is set, so a thread that sees the flag true also
        // reads the finished value.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SuperchatQuery.Data> {
      /**
       * Child mapper created once and shared by every element of the list.
       */
      final SuperchatQuery.Superchat.Mapper superchatFieldMapper = new SuperchatQuery.Superchat.Mapper();
      
      public SuperchatQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element. Each element is read as an object and
        // passed to the shared superchatFieldMapper.
        List<SuperchatQuery.Superchat> superchat = reader.readList(SuperchatQuery.Data.$responseFields[0], new ResponseReader.ListReader<SuperchatQuery.Superchat>() {
              public SuperchatQuery.Superchat read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.<SuperchatQuery.Superchat>readObject(new ResponseReader.ObjectReader<SuperchatQuery.Superchat>() {
                      public SuperchatQuery.Superchat read(ResponseReader reader) {
                        return SuperchatQuery.Data.Mapper.this.superchatFieldMapper.map(reader);
                      }
                    });
              }
            });
        return new SuperchatQuery.Data(superchat);
      }
    }
  }
  
  /**
   * One superchat entry. All three strings are required and checked in the constructor.
   */
  public static class Superchat {
    /**
     * Indexes 0, 1 and 2 are __typename, id and message. The marshaller and the Mapper address
     * fields by these positions.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("id", "id", null, false, Collections.emptyList()), ResponseField.forString("message", "message", null, false, Collections.emptyList()) };
    
    final String __typename;
    
    final String id;
    
    final String message;
    
    /**
     * Lazily filled caches, volatile for cross-thread visibility. The fields they derive from are
     * final, so a race only recomputes the same value.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Superchat(String __typename, String id, String message) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.message = Utils.checkNotNull(message, "message == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String id() {
      return this.id;
    }
    
    public String message() {
      return this.message;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(SuperchatQuery.Superchat.$responseFields[0], SuperchatQuery.Superchat.this.__typename);
            writer.writeString(SuperchatQuery.Superchat.$responseFields[1], SuperchatQuery.Superchat.this.id);
            writer.writeString(SuperchatQuery.Superchat.$responseFields[2], SuperchatQuery.Superchat.this.message);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = (new StringBuilder()).append("Superchat{__typename=").append(this.__typename).append(", id=").append(this.id).append(", message=").append(this.message).append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Superchat) {
        Superchat that = (Superchat)o;
        // All three fields are non-null after construction, so they are compared without null
        // checks.
        return (this.__typename
          .equals(that.__typename) && this.id
          .equals(that.id) && this.message
          .equals(that.message));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        // Three multiply-then-XOR rounds in field order, so swapping id and message would
        // generally change the result.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.message.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SuperchatQuery.Superchat> {
      public SuperchatQuery.Superchat map(ResponseReader reader) {
        // Reads the three fields in array order. A null from the reader for any of them makes the
        // constructor throw.
        String __typename = reader.readString(SuperchatQuery.Superchat.$responseFields[0]);
        String id = reader.readString(SuperchatQuery.Superchat.$responseFields[1]);
        String message = reader.readString(SuperchatQuery.Superchat.$responseFields[2]);
        return new SuperchatQuery.Superchat(__typename, id, message);
      }
    }
  }
}
