/*
 * Defines an Apollo GraphQL query that fetches one past broadcast by its permlink and turns the
 * reply into value objects with final fields. A caller builds the query, either directly or
 * through Builder, and the permlink is stored in Variables. composeRequestBody serializes the
 * operation and those variables into a request body. The parse methods hand the response to
 * Apollo's SimpleOperationResponseParser, which runs Data.Mapper. Data.Mapper reads the
 * pastBroadcastV2 object through PastBroadcastV2.Mapper, which reads __typename and then passes
 * the same reader, through Fragments.Mapper, to ReplayFragment.Mapper. The marshallers walk the
 * same tree in the other direction to write the data to a ResponseWriter.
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

import go.daltador.fragment.ReplayFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class ReplayDetailQuery implements Query<ReplayDetailQuery.Data, ReplayDetailQuery.Data, ReplayDetailQuery.Variables> {
  /**
   * Fixed identifier for this operation. operationId() returns its own copy of the same literal
   * rather than reading this constant, so the two must be edited together or they will disagree.
   */
  public static final String OPERATION_ID = "8e5252d568e94671295c3decb92f6bcf90ed4552f335cb2da7bf6ffd67d37c82";
  
  /**
   * The minifier strips the whitespace from this text before it is sent. The fragment definition
   * must be sent along with the query because the query spreads ReplayFragment. Both the query and
   * the fragment select __typename, which the mappers read first.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ReplayDetail($permlink: String!) {\n"
        + "  pastBroadcastV2(permlink: $permlink) {\n"
        + "    __typename\n"
        + "    ...ReplayFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment ReplayFragment on PastBroadcast {\n"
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
        + "}");
  
  /**
   * Returned by name(), and it matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "ReplayDetail";
    }
  };
  
  private final Variables variables;
  
  /**
   * Rejects a null permlink before it reaches Variables, so a request is never built without the
   * required String! argument.
   */
  public ReplayDetailQuery(String permlink) {
    Utils.checkNotNull(permlink, "permlink == null");
    this.variables = new Variables(permlink);
  }
  
  public String operationId() {
    return "8e5252d568e94671295c3decb92f6bcf90ed4552f335cb2da7bf6ffd67d37c82";
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public Variables variables() {
    return this.variables;
  }
  
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Apollo's parser reads the response envelope and applies responseFieldMapper() to the data
   * object. The scalarTypeAdapters decide how custom scalars are converted.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  /**
   * Wraps the bytes in an okio Buffer so that this overload reuses the streaming overload above.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  /**
   * Both single-argument overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * The arguments false and true mean the persisted-query flag is off and the full query document
   * is included in the body. The three-argument overload lets a caller choose both.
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
   * The data type and the wrapped type are the same here, so the data is returned unchanged.
   */
  public Data wrapData(Data data) {
    return data;
  }
  
  /**
   * Lets the permlink be set after construction. build() repeats the constructor's null check, so
   * a permlink that was never set makes build() fail rather than producing a query.
   */
  public static final class Builder {
    private String permlink;
    
    Builder() {}
    
    public Builder permlink(String permlink) {
      this.permlink = permlink;
      return this;
    }
    
    public ReplayDetailQuery build() {
      Utils.checkNotNull(this.permlink, "permlink == null");
      return new ReplayDetailQuery(this.permlink);
    }
  }
  
  /**
   * Holds the single permlink argument in two forms: the field that marshaller() writes, and a map
   * that valueMap() exposes.
   */
  public static final class Variables extends Operation.Variables {
    private final String permlink;
    
    /**
     * LinkedHashMap keeps the variables in insertion order. The map is filled only in the
     * constructor and is handed out only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    Variables(String permlink) {
      this.permlink = permlink;
      this.valueMap.put("permlink", permlink);
    }
    
    public String permlink() {
      return this.permlink;
    }
    
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    /**
     * Writes permlink as a string under the same key that valueMap uses and that the $permlink
     * variable in the document expects.
     */
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            writer.writeString("permlink", ReplayDetailQuery.Variables.this.permlink);
          }
        };
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * A single descriptor for pastBroadcastV2. Its permlink argument refers to the variable named
     * permlink rather than a literal value. The true flag makes the field optional, so a null in
     * the response is stored as null.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { 
        ResponseField.forObject("pastBroadcastV2", "pastBroadcastV2", (new UnmodifiableMapBuilder(1))
          .put("permlink", (new UnmodifiableMapBuilder(2)).put("kind", "Variable").put("variableName", "permlink").build())
          .build(), true, Collections.<ResponseField.Condition>emptyList()) };
    
    final PastBroadcastV2 pastBroadcastV2;
    
    /**
     * The toString and hashCode results are cached. The fields are volatile so other threads see a
     * finished value. A race only recomputes the same result, because every input field is final.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(PastBroadcastV2 pastBroadcastV2) {
      this.pastBroadcastV2 = pastBroadcastV2;
    }
    
    public PastBroadcastV2 pastBroadcastV2() {
      return this.pastBroadcastV2;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // A null pastBroadcastV2 is written as a null object, and no marshaller is requested
            // from it.
            writer.writeObject(ReplayDetailQuery.Data.$responseFields[0], (ReplayDetailQuery.Data.this.pastBroadcastV2 != null) ? ReplayDetailQuery.Data.this.pastBroadcastV2.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{pastBroadcastV2=" + this.pastBroadcastV2 + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        return (((this.pastBroadcastV2 == null) ? (that.pastBroadcastV2 == null) : this.pastBroadcastV2.equals(that.pastBroadcastV2)));
      } 
      return false;
    }
    
    /**
     * Mixes with a multiply and an xor. With a null broadcast, h = (1 * 1000003) ^ 0 = 1000003.
     * The flag is written after the value, so a thread that sees it true also reads the stored
     * hash.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ((this.pastBroadcastV2 == null) ? 0 : this.pastBroadcastV2.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ReplayDetailQuery.PastBroadcastV2.Mapper pastBroadcastV2FieldMapper = new ReplayDetailQuery.PastBroadcastV2.Mapper();
      
      /**
       * The ObjectReader is called only when the response holds an object for this field. Its
       * result, or null, is passed straight into the Data constructor.
       */
      public ReplayDetailQuery.Data map(ResponseReader reader) {
        ReplayDetailQuery.PastBroadcastV2 pastBroadcastV2 = reader.<ReplayDetailQuery.PastBroadcastV2>readObject(ReplayDetailQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<ReplayDetailQuery.PastBroadcastV2>() {
              public ReplayDetailQuery.PastBroadcastV2 read(ResponseReader reader) {
                return ReplayDetailQuery.Data.Mapper.this.pastBroadcastV2FieldMapper.map(reader);
              }
            });
        return new ReplayDetailQuery.Data(pastBroadcastV2);
      }
    }
  }
  
  public static class PastBroadcastV2 {
    /**
     * Index 0 is the __typename descriptor that both the mapper and the marshaller of this class
     * use.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { 
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };
    
    final String __typename;
    
    private final Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    /**
     * Both arguments are required and a null throws here. That guarantee is why equals, hashCode
     * and the marshaller use these fields without null checks.
     */
    public PastBroadcastV2(String __typename, Fragments fragments) {
      this.__typename = (String)Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = (Fragments)Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    /**
     * __typename is written first. The fragment's marshaller then writes its fields into the same
     * writer, so they sit flat in this object rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ReplayDetailQuery.PastBroadcastV2.$responseFields[0], ReplayDetailQuery.PastBroadcastV2.this.__typename);
            ReplayDetailQuery.PastBroadcastV2.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "PastBroadcastV2{__typename=" + this.__typename + ", fragments=" + this.fragments + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof PastBroadcastV2) {
        PastBroadcastV2 that = (PastBroadcastV2)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }
    
    /**
     * Two rounds of the same mixing: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^ fragmentsHash.
     * Both fields change the result, and swapping their order would change it too.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Groups the fragment spreads selected on this object. There is only ReplayFragment, and it is
     * required.
     */
    public static class Fragments {
      final ReplayFragment replayFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      public Fragments(ReplayFragment replayFragment) {
        this.replayFragment = (ReplayFragment)Utils.checkNotNull(replayFragment, "replayFragment == null");
      }
      
      public ReplayFragment replayFragment() {
        return this.replayFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              // writeFragment merges the fragment's fields into the current object instead of
              // adding them under a new key.
              writer.writeFragment(ReplayDetailQuery.PastBroadcastV2.Fragments.this.replayFragment.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{replayFragment=" + this.replayFragment + "}"; 
        return this.$toString;
      }
      
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.replayFragment.equals(that.replayFragment);
        } 
        return false;
      }
      
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.replayFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * A fragment descriptor keyed on __typename that carries no type conditions. It reads from
         * the same object as its parent.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList()) };
        
        final ReplayFragment.Mapper replayFragmentFieldMapper = new ReplayFragment.Mapper();
        
        /**
         * readFragment stays on the parent's object, so ReplayFragment.Mapper sees the broadcast's
         * fields directly. Its result goes to a constructor that rejects null.
         */
        public ReplayDetailQuery.PastBroadcastV2.Fragments map(ResponseReader reader) {
          ReplayFragment replayFragment = reader.<ReplayFragment>readFragment(ReplayDetailQuery.PastBroadcastV2.Fragments.Mapper.$responseFields[0], new ResponseReader.ObjectReader<ReplayFragment>() {
                public ReplayFragment read(ResponseReader reader) {
                  return ReplayDetailQuery.PastBroadcastV2.Fragments.Mapper.this.replayFragmentFieldMapper.map(reader);
                }
              });
          return new ReplayDetailQuery.PastBroadcastV2.Fragments(replayFragment);
        }
      }
    }
    
    public static final class Mapper implements ResponseFieldMapper<PastBroadcastV2> {
      final ReplayDetailQuery.PastBroadcastV2.Fragments.Mapper fragmentsFieldMapper = new ReplayDetailQuery.PastBroadcastV2.Fragments.Mapper();
      
      /**
       * Reads __typename first and then gives the same reader to the fragments mapper. Both read
       * fields of one response object, so no nested object is opened for the fragment.
       */
      public ReplayDetailQuery.PastBroadcastV2 map(ResponseReader reader) {
        String __typename = reader.readString(ReplayDetailQuery.PastBroadcastV2.$responseFields[0]);
        ReplayDetailQuery.PastBroadcastV2.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ReplayDetailQuery.PastBroadcastV2(__typename, fragments);
      }
    }
  }
}
