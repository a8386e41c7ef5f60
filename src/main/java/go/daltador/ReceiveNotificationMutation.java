/*
 * Sends a message id to the server's receiveNotification field as a GraphQL mutation, always
 * passing device Android, and turns the JSON reply into value objects with final fields. A caller
 * builds the operation with a non-null msgid, either directly or through Builder, and Variables
 * holds that id for the request body that OperationRequestBodyComposer produces. On the way back,
 * parse hands the stream to SimpleOperationResponseParser with this operation's mapper.
 * Data.Mapper then descends through ReceiveNotification.Mapper, Err.Mapper and Fragments.Mapper,
 * and each one reads its own fields from the reader it is given. The marshallers write the same
 * tree back out through a ResponseWriter, starting at Data.
 */
package go.daltador;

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

public final class ReceiveNotificationMutation implements Mutation<ReceiveNotificationMutation.Data, ReceiveNotificationMutation.Data, ReceiveNotificationMutation.Variables> {
  /**
   * The id is handed to the request composer alongside or instead of the query text, depending on
   * the autoPersistQueries and withQueryDocument flags. operationId() returns its own copy of the
   * same literal, so the two must be changed together.
   */
  public static final String OPERATION_ID = "5907ec5a532a12f19bbabdb4b1cc7b00acbdd35ae2efcdde4bc94153241fbd94";
  
  /**
   * Minified once when the class loads. The ErrorFragment definition travels with the mutation
   * because err spreads it, and a GraphQL document that uses a fragment must also define it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation ReceiveNotification($msgid: String!) {\n  receiveNotification(msgid: $msgid, device: Android) {\n    __typename\n    err {\n      __typename\n      ...ErrorFragment\n    }\n  }\n}\nfragment ErrorFragment on Error {\n  __typename\n  code\n  message\n}");
  
  /**
   * Reports the same name that the mutation is given in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
        return "ReceiveNotification";
      }
    };
  
  private final Variables variables;
  
  /**
   * A null msgid fails here, so every instance carries a variable; an empty string still passes.
   */
  public ReceiveNotificationMutation(String msgid) {
    Utils.checkNotNull(msgid, "msgid == null");
    this.variables = new Variables(msgid);
  }
  
  public String operationId() {
    return "5907ec5a532a12f19bbabdb4b1cc7b00acbdd35ae2efcdde4bc94153241fbd94";
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public Variables variables() {
    return this.variables;
  }
  
  /**
   * Each call returns a new Data.Mapper, which creates its nested mappers as its own fields.
   */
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
   * The other three parse overloads all end here, supplying ScalarTypeAdapters.DEFAULT when no
   * adapters are given. The parser reads the JSON from source and builds Data through this
   * operation's mapper.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so that they go through the same stream-based path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Both short overloads pass autoPersistQueries false and withQueryDocument true, so the body
    // carries the full query text. Only the three-argument overload lets a caller change either
    // flag.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }
  
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }
  
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }
  
  public Data wrapData(Data data) {
    // Data is already the type that callers receive, so the parsed value is returned unchanged.
    return data;
  }
  
  /**
   * Holds msgid twice: as a field that the marshaller writes into the request, and as an entry in
   * valueMap. Both are set in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept by LinkedHashMap. Because the field is transient, default Java
     * serialization skips the map, while the msgid field is still serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    private final String msgid;
    
    Variables(String msgid) {
      this.msgid = msgid;
      this.valueMap.put("msgid", msgid);
    }
    
    public String msgid() {
      return this.msgid;
    }
    
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // The key must match the $msgid variable declared in QUERY_DOCUMENT.
            writer.writeString("msgid", ReceiveNotificationMutation.Variables.this.msgid);
          }
        };
    }
  }
  
  /**
   * A mutable helper whose setter accepts null. The check is deferred to build, which fails if
   * msgid was never set or was set to null.
   */
  public static final class Builder {
    private String msgid;
    
    Builder() {}
    
    public Builder msgid(String msgid) {
      this.msgid = msgid;
      return this;
    }
    
    public ReceiveNotificationMutation build() {
      Utils.checkNotNull(this.msgid, "msgid == null");
      return new ReceiveNotificationMutation(this.msgid);
    }
  }
  
  /**
   * The object returned by receiveNotification: a required GraphQL type name and an optional err.
   */
  public static class ReceiveNotification {
    /**
     * The marshaller and the mapper address these fields by index, 0 for __typename and 1 for err.
     * err is declared nullable through the true flag, while __typename is not.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("err", "err", null, true, Collections.emptyList()) };
    
    final String __typename;
    
    final Err err;
    
    /**
     * Caches for toString and hashCode, filled lazily. volatile makes a value stored by one thread
     * visible to the others. A race can compute a value twice, but the result is the same each
     * time because the fields are final.
     */
    private volatile transient String $toString;
    
    private volatile transient int $hashCode;
    
    private volatile transient boolean $hashCodeMemoized;
    
    public ReceiveNotification(String __typename, Err err) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.err = err;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Err err() {
      return this.err;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ReceiveNotificationMutation.ReceiveNotification.$responseFields[0], ReceiveNotificationMutation.ReceiveNotification.this.__typename);
            // A missing err is written as a null object instead of calling a marshaller on null.
            writer.writeObject(ReceiveNotificationMutation.ReceiveNotification.$responseFields[1], (ReceiveNotificationMutation.ReceiveNotification.this.err != null) ? ReceiveNotificationMutation.ReceiveNotification.this.err.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "ReceiveNotification{__typename=" + this.__typename + ", " + "err=" + this.err + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ReceiveNotification) {
        ReceiveNotification that = (ReceiveNotification)o;
        // err is compared null-safely because it is optional: two nulls are equal, but null and an
        // Err are not.
        return (this.__typename.equals(that.__typename) && ((this.err == null) ? (that.err == null) : this.err.equals(that.err)));
      } 
      return false;
    }
    
    /**
     * Example: h starts at 1 and becomes 1000003 after the first multiply. It is then XORed with
     * the type name's hash, multiplied by 1000003 again, and XORed with err's hash, or with 0 when
     * err is null. Int overflow wraps silently, which is harmless for a hash.
     */
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.err == null) ? 0 : this.err.hashCode();
        this.$hashCode = h;
        // The flag is written after $hashCode, and both fields are volatile. A thread that sees
        // the flag as true therefore also sees the stored hash.
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<ReceiveNotification> {
      final ReceiveNotificationMutation.Err.Mapper errFieldMapper = new ReceiveNotificationMutation.Err.Mapper();
      
      public ReceiveNotificationMutation.ReceiveNotification map(ResponseReader reader) {
        String __typename = reader.readString(ReceiveNotificationMutation.ReceiveNotification.$responseFields[0]);
        // err is whatever readObject yields for the field, and the constructor accepts null for
        // it.
        ReceiveNotificationMutation.Err err = reader.readObject(ReceiveNotificationMutation.ReceiveNotification.$responseFields[1], new ResponseReader.ObjectReader<ReceiveNotificationMutation.Err>() {
              public ReceiveNotificationMutation.Err read(ResponseReader reader) {
                return ReceiveNotificationMutation.ReceiveNotification.Mapper.this.errFieldMapper.map(reader);
              }
            });
        return new ReceiveNotificationMutation.ReceiveNotification(__typename, err);
      }
    }
  }
  
  /**
   * The error object under err. Unlike ReceiveNotification, it requires both its type name and its
   * fragments, so a present err always carries ErrorFragment data.
   */
  public static class Err {
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };
    
    final String __typename;
    
    /**
     * Filled from the same JSON object as Err itself, not from a nested field.
     */
    private final Fragments fragments;
    
    private volatile transient String $toString;
    
    private volatile transient int $hashCode;
    
    private volatile transient boolean $hashCodeMemoized;
    
    public Err(String __typename, Fragments fragments) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.<Fragments>checkNotNull(fragments, "fragments == null");
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(ReceiveNotificationMutation.Err.$responseFields[0], ReceiveNotificationMutation.Err.this.__typename);
            // The fragment's fields are written straight into the same writer, so they land in the
            // err object beside __typename rather than under a key of their own.
            ReceiveNotificationMutation.Err.this.fragments.marshaller().marshal(writer);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Err{__typename=" + this.__typename + ", " + "fragments=" + this.fragments + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Err) {
        Err that = (Err)o;
        return (this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments));
      } 
      return false;
    }
    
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
    
    public static final class Mapper implements ResponseFieldMapper<Err> {
      final ReceiveNotificationMutation.Err.Fragments.Mapper fragmentsFieldMapper = new ReceiveNotificationMutation.Err.Fragments.Mapper();
      
      public ReceiveNotificationMutation.Err map(ResponseReader reader) {
        String __typename = reader.readString(ReceiveNotificationMutation.Err.$responseFields[0]);
        // The same reader is passed on without a field lookup, so the fragment's fields are read
        // from the err object itself.
        ReceiveNotificationMutation.Err.Fragments fragments = this.fragmentsFieldMapper.map(reader);
        return new ReceiveNotificationMutation.Err(__typename, fragments);
      }
    }
    
    /**
     * Wraps the ErrorFragment spread on err; this is the only fragment this operation defines.
     */
    public static class Fragments {
      final ErrorFragment errorFragment;
      
      private volatile transient String $toString;
      
      private volatile transient int $hashCode;
      
      private volatile transient boolean $hashCodeMemoized;
      
      public Fragments(ErrorFragment errorFragment) {
        // Rejects null, so fragments() always yields a usable ErrorFragment.
        this.errorFragment = Utils.<ErrorFragment>checkNotNull(errorFragment, "errorFragment == null");
      }
      
      public ErrorFragment errorFragment() {
        return this.errorFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
              writer.writeFragment(ReceiveNotificationMutation.Err.Fragments.this.errorFragment.marshaller());
            }
          };
      }
      
      public String toString() {
        if (this.$toString == null)
          this.$toString = "Fragments{errorFragment=" + this.errorFragment + "}"; 
        return this.$toString;
      }
      
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.errorFragment.equals(that.errorFragment);
        } 
        return false;
      }
      
      /**
       * Example with one field: h goes from 1 to 1000003 and is then XORed with the fragment's
       * hash, which becomes the stored value.
       */
      public int hashCode() {
        if (!this.$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.errorFragment.hashCode();
          this.$hashCode = h;
          this.$hashCodeMemoized = true;
        } 
        return this.$hashCode;
      }
      
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single fragment entry is keyed on __typename. readFragment receives this entry
         * together with the ErrorFragment mapper, which builds the fragment from the current
         * object.
         */
        static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };
        
        final ErrorFragment.Mapper errorFragmentFieldMapper = new ErrorFragment.Mapper();
        
        public ReceiveNotificationMutation.Err.Fragments map(ResponseReader reader) {
          ErrorFragment errorFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ErrorFragment>() {
                public ErrorFragment read(ResponseReader reader) {
                  // Delegates to the mapper created once per Fragments.Mapper instance rather than
                  // creating a new one for each read.
                  return ReceiveNotificationMutation.Err.Fragments.Mapper.this.errorFragmentFieldMapper.map(reader);
                }
              });
          return new ReceiveNotificationMutation.Err.Fragments(errorFragment);
        }
      }
    }
  }
  
  /**
   * The root of the reply, holding the required receiveNotification result.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map mirrors the call in the query: msgid refers to the variable named msgid,
     * and device is the fixed value Android. The false flag marks the field as non-nullable.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("receiveNotification", "receiveNotification", new UnmodifiableMapBuilder<String, Object>(2).put("msgid", new UnmodifiableMapBuilder<>(2).put("kind", "Variable").put("variableName", "msgid").build()).put("device", "Android").build(), false, Collections.emptyList()) };
    
    final ReceiveNotificationMutation.ReceiveNotification receiveNotification;
    
    private volatile transient String $toString;
    
    private volatile transient int $hashCode;
    
    private volatile transient boolean $hashCodeMemoized;
    
    public Data(ReceiveNotificationMutation.ReceiveNotification receiveNotification) {
      // A reply whose receiveNotification is null fails here instead of producing Data with a null
      // result.
      this.receiveNotification = Utils.<ReceiveNotificationMutation.ReceiveNotification>checkNotNull(receiveNotification, "receiveNotification == null");
    }
    
    public ReceiveNotificationMutation.ReceiveNotification receiveNotification() {
      return this.receiveNotification;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // The result's own marshaller writes its __typename and err inside the
            // receiveNotification object.
            writer.writeObject(ReceiveNotificationMutation.Data.$responseFields[0], ReceiveNotificationMutation.Data.this.receiveNotification.marshaller());
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = "Data{receiveNotification=" + this.receiveNotification + "}"; 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        // Equality depends only on the nested result, which in turn compares __typename and err.
        return this.receiveNotification.equals(that.receiveNotification);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.receiveNotification.hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    /**
     * Data.Mapper is the entry point of the mapper chain. It reads the receiveNotification object
     * and passes that object's reader to the nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final ReceiveNotificationMutation.ReceiveNotification.Mapper receiveNotificationFieldMapper = new ReceiveNotificationMutation.ReceiveNotification.Mapper();
      
      public ReceiveNotificationMutation.Data map(ResponseReader reader) {
        ReceiveNotificationMutation.ReceiveNotification receiveNotification = reader.readObject(ReceiveNotificationMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<ReceiveNotificationMutation.ReceiveNotification>() {
              public ReceiveNotificationMutation.ReceiveNotification read(ResponseReader reader) {
                return ReceiveNotificationMutation.Data.Mapper.this.receiveNotificationFieldMapper.map(reader);
              }
            });
        // Constructed only after the whole nested tree has been read, so each level is checked for
        // null from the bottom up.
        return new ReceiveNotificationMutation.Data(receiveNotification);
      }
    }
  }
}
