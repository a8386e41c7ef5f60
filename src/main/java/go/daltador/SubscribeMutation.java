/*
 * Defines a GraphQL mutation that subscribes to a streamer with an optional month, composes its
 * request body through Apollo, and turns the JSON reply into immutable value objects. The
 * constructor or Builder fixes the variables once. composeRequestBody serializes the minified
 * document together with those variables. parse hands the reply to SimpleOperationResponseParser,
 * which runs Data.Mapper, then SubscribeWithCashback.Mapper, Err.Mapper and Err.Fragments.Mapper,
 * and finally ErrorFragment.Mapper. Each response class has a static field table that its Mapper
 * and its marshaller both index by position, so reading and writing must keep the same order.
 */
package go.daltador;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import go.daltador.fragment.ErrorFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SubscribeMutation implements Mutation<SubscribeMutation.Data, SubscribeMutation.Data, SubscribeMutation.Variables> {
  /**
   * Returned unchanged by operationId(); the request composer can use it as the operation's
   * identifier when persisted queries are enabled.
   */
  public static final String OPERATION_ID = "bf01e1497f0d19655ba5e47f1b3504bdc50fc84a0b0190da792167ede0c1b8be";
  
  /**
   * Minified once, when the class loads. The selections here must match the $responseFields tables
   * below, because the mappers look fields up by those response names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation Subscribe($streamer: String!, $month: Int) {\n"
        + "  subscribeWithCashback(streamer: $streamer, month: $month) {\n"
        + "    __typename\n"
        + "    err {\n"
        + "      __typename\n"
        + "      ...ErrorFragment\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment ErrorFragment on Error {\n"
        + "  __typename\n"
        + "  code\n"
        + "  message\n"
        + "}");
        
  /**
   * Must agree with the operation name "Subscribe" written in the document above.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    public String name() {
      return "Subscribe";
    }
  };
  
  private final SubscribeMutation.Variables variables;
  
  /**
   * Both arguments must be non-null. An omitted month is expressed as Input.absent(), not as null;
   * a null here throws before any Variables object exists.
   */
  public SubscribeMutation(String streamer, Input<Integer> month) {
    Utils.checkNotNull(streamer, "streamer == null");
    Utils.checkNotNull(month, "month == null");
    variables = new SubscribeMutation.Variables(streamer, month);
  }
  
  public String operationId() {
    return OPERATION_ID;
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public SubscribeMutation.Variables variables() {
    return variables;
  }
  
  /**
   * Returns a new mapper on each call; the mapper builds its child mappers as fields when it is
   * created.
   */
  public ResponseFieldMapper<SubscribeMutation.Data> responseFieldMapper() {
    return new SubscribeMutation.Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  public Response<SubscribeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the reply's data and errors sections and drives responseFieldMapper() over
    // the data object.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<SubscribeMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the stream overload does all the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public Response<SubscribeMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<SubscribeMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQueries false and withQueryDocument true, so the full document text is
    // always included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Passes both flags through unchanged; only this overload lets a caller leave out the document
    // or turn on persisted queries.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  @SuppressWarnings("Duplicates")
  public SubscribeMutation.Data wrapData(SubscribeMutation.Data data) {
    return data;
  }
  
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is left out of Java serialization. LinkedHashMap keeps insertion order, so
     * streamer always comes before month.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    
    private final String streamer;
    
    private final Input<Integer> month;
    
    Variables(String streamer, Input<Integer> month) {
      this.streamer = streamer;
      this.month = month;
      this.valueMap.put("streamer", streamer);
      // month is put only when defined. With Input.absent() the map holds just streamer. With
      // Input.fromNullable(null) month is defined with a null value, so the map holds "month"
      // mapped to null.
      if (month.defined) {
        this.valueMap.put("month", month.value);
      }
    }
    
    public String streamer() {
      return streamer;
    }
    
    public Input<Integer> month() {
      return month;
    }
    
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
    
    /**
     * Follows the same rule as valueMap. streamer is always written; month is written only when
     * defined, and then possibly as a null int.
     */
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("streamer", streamer);
          if (month.defined) {
            writer.writeInt("month", month.value);
          }
        }
      };
    }
  }
  
  /**
   * The mutation's payload object. Its err field is declared optional in the field table, so err
   * may be null while __typename may not.
   */
  public static class SubscribeWithCashback {
    /**
     * Index 0 is __typename and index 1 is err. The marshaller and the Mapper both use these
     * positions, so reordering this array breaks both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("err", "err", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final SubscribeMutation.Err err;
    
    /**
     * The lazily computed caches are volatile, so a value one thread stores is visible to the
     * others. Two threads racing may both compute the same value, which does no harm because every
     * input field is final.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public SubscribeWithCashback(String __typename, SubscribeMutation.Err err) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.err = err;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public SubscribeMutation.Err err() {
      return this.err;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString(SubscribeWithCashback.$responseFields[0], SubscribeWithCashback.this.__typename);
          // A null err is written as an explicit null object, not skipped.
          writer.writeObject(SubscribeWithCashback.$responseFields[1], SubscribeWithCashback.this.err != null ? SubscribeWithCashback.this.err.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SubscribeWithCashback{"
          + "__typename=" + __typename + ", "
          + "err=" + err
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeWithCashback) {
        SubscribeWithCashback that = (SubscribeWithCashback) o;
        // __typename can be dereferenced without a check because the constructor rejects null. err
        // is compared null-aware because it is optional.
        return this.__typename.equals(that.__typename)
         && (this.err == null ? that.err == null : this.err.equals(that.err));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash; the
      // int overflow wraps silently. The separate flag means a hash that works out to 0 is still
      // cached. $hashCode is written before the flag, so a thread that sees the flag set also sees
      // the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (err == null) ? 0 : err.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SubscribeMutation.SubscribeWithCashback> {
      final SubscribeMutation.Err.Mapper errFieldMapper = new SubscribeMutation.Err.Mapper();
      
      public SubscribeMutation.SubscribeWithCashback map(ResponseReader reader) {
        // Reads __typename first, then err through a nested reader positioned on the err object. A
        // JSON null for err comes back as a null Err.
        final String __typename = reader.readString($responseFields[0]);
        final SubscribeMutation.Err err = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<SubscribeMutation.Err>() {
          public SubscribeMutation.Err read(ResponseReader reader) {
            return errFieldMapper.map(reader);
          }
        });
        return new SubscribeMutation.SubscribeWithCashback(__typename, err);
      }
    }
  }
  
  /**
   * The error object. Its code and message are not fields here; they are reached through
   * fragments().
   */
  public static class Err {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    private final SubscribeMutation.Err.Fragments fragments;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Err(String __typename, SubscribeMutation.Err.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // fragments is required, so every Err carries a parsed ErrorFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public SubscribeMutation.Err.Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Writes __typename, then lets the fragment write its own fields into the same writer,
          // so the fragment fields sit flat on the err object rather than nested.
          writer.writeString(SubscribeMutation.Err.$responseFields[0], SubscribeMutation.Err.this.__typename);
          SubscribeMutation.Err.this.fragments.marshaller().marshal(writer);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Err{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeMutation.Err) {
        SubscribeMutation.Err that = (SubscribeMutation.Err) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SubscribeMutation.Err> {
      final SubscribeMutation.Err.Fragments.Mapper fragmentsFieldMapper = new SubscribeMutation.Err.Fragments.Mapper();
      
      public SubscribeMutation.Err map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment is read from the same reader, meaning the same JSON object as err, not from
        // a child object.
        final SubscribeMutation.Err.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new SubscribeMutation.Err(__typename, fragments);
      }
    }
    
    public static class Fragments {
      final ErrorFragment errorFragment;
      
      private transient volatile String $toString;
      
      private transient volatile int $hashCode;
      
      private transient volatile boolean $hashCodeMemoized;
      
      /**
       * A null ErrorFragment throws, so a reply whose err object cannot be read as ErrorFragment
       * fails at this point.
       */
      public Fragments(ErrorFragment errorFragment) {
        this.errorFragment = Utils.checkNotNull(errorFragment, "errorFragment == null");
      }
      
      public ErrorFragment errorFragment() {
        return this.errorFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // The fragment supplies its own marshaller; writeFragment lets it emit its fields
            // alongside those of the enclosing object.
            final ResponseFieldMarshaller $errorFragmentMarshaller = SubscribeMutation.Err.Fragments.this.errorFragment.marshaller();
            writer.writeFragment($errorFragmentMarshaller);
          }
        };
      }
      
      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "errorFragment=" + errorFragment
            + "}";
        }
        return $toString;
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SubscribeMutation.Err.Fragments) {
          SubscribeMutation.Err.Fragments that = (SubscribeMutation.Err.Fragments) o;
          return this.errorFragment.equals(that.errorFragment);
        }
        return false;
      }
      
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= errorFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<SubscribeMutation.Err.Fragments> {
        /**
         * A fragment field keyed on __typename, which readFragment uses to read the enclosing
         * object as ErrorFragment.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };
        
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();
        
        public SubscribeMutation.Err.Fragments map(ResponseReader reader) {
          // Whatever readFragment returns goes straight to the Fragments constructor, so a null
          // result raises an exception instead of producing a Fragments with no fragment.
          final ErrorFragment errorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
            public ErrorFragment read(ResponseReader reader) {
              return errorFragmentFieldMapper.map(reader);
            }
          });
          return new SubscribeMutation.Err.Fragments(errorFragment);
        }
      }
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * Each argument is described as {kind: Variable, variableName: ...}, so its value is resolved
     * from Variables.valueMap at read time rather than fixed here. For example, streamer "x" with
     * month 3 resolves to those two values. The false marks the field as non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("subscribeWithCashback", "subscribeWithCashback", new UnmodifiableMapBuilder<String, Object>(2)
        .put("streamer", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "streamer").build())
        .put("month", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "month").build())
        .build(), false, Collections.<ResponseField.Condition>emptyList())
    };
    
    final SubscribeMutation.SubscribeWithCashback subscribeWithCashback;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(SubscribeMutation.SubscribeWithCashback subscribeWithCashback) {
      // The payload is mandatory; a reply with a null subscribeWithCashback makes this constructor
      // throw.
      this.subscribeWithCashback = Utils.checkNotNull(subscribeWithCashback, "subscribeWithCashback == null");
    }
    
    public SubscribeMutation.SubscribeWithCashback subscribeWithCashback() {
      return this.subscribeWithCashback;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // No null check is needed here, because the constructor has already rejected a null
          // payload.
          writer.writeObject($responseFields[0], subscribeWithCashback.marshaller());
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "subscribeWithCashback=" + subscribeWithCashback
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SubscribeMutation.Data) {
        SubscribeMutation.Data that = (SubscribeMutation.Data) o;
        return this.subscribeWithCashback.equals(that.subscribeWithCashback);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= subscribeWithCashback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SubscribeMutation.Data> {
      final SubscribeMutation.SubscribeWithCashback.Mapper subscribeWithCashbackFieldMapper = new SubscribeMutation.SubscribeWithCashback.Mapper();
      
      public SubscribeMutation.Data map(ResponseReader reader) {
        // The nested reader is positioned on the subscribeWithCashback object, and the child
        // mapper reads its __typename and err from there.
        final SubscribeMutation.SubscribeWithCashback subscribeWithCashback = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SubscribeMutation.SubscribeWithCashback>() {
          public SubscribeMutation.SubscribeWithCashback read(ResponseReader reader) {
            return subscribeWithCashbackFieldMapper.map(reader);
          }
        });
        return new SubscribeMutation.Data(subscribeWithCashback);
      }
    }
  }
  
  /**
   * Collects arguments before building. streamer is required at build time, and month defaults to
   * absent.
   */
  public static final class Builder {
    private String streamer;
    
    /**
     * With the default absent value, month is left out of both valueMap and the marshalled
     * request.
     */
    private Input<Integer> month = Input.absent();
    
    Builder() {
    }
    
    public SubscribeMutation.Builder streamer(String streamer) {
      this.streamer = streamer;
      return this;
    }
    
    public SubscribeMutation.Builder month(Integer month) {
      // Input.fromNullable marks the value as defined even when it is null. So month(null) sends
      // an explicit null, while never calling month sends nothing.
      this.month = Input.fromNullable(month);
      return this;
    }
    
    public SubscribeMutation.Builder monthInput(Input<Integer> month) {
      // For callers that already hold an Input. Only the Input itself must be non-null; its value
      // may be null or absent.
      this.month = Utils.checkNotNull(month, "month == null");
      return this;
    }
    
    public SubscribeMutation build() {
      // streamer is checked here rather than in its setter, so setting it to null during chaining
      // fails only when build() is called.
      Utils.checkNotNull(streamer, "streamer == null");
      return new SubscribeMutation(streamer, month);
    }
  }
}
