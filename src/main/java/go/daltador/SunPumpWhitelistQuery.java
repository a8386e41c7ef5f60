/*
 * Builds and decodes one GraphQL query that looks up a user by display name and reads whether that
 * user's private section has the sunPumpWhitelist flag set. The outer class holds the query text,
 * the fixed operation id and a Variables object made from the single display name, and the Apollo
 * runtime reads these when it composes a request body. parse turns a JSON response into Data.
 * Decoding runs top-down through three Mapper classes, Data to UserByDisplayName to Private, each
 * reading fields in the order of its $responseFields array, and the same arrays drive the
 * marshallers that write the objects back out.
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
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SunPumpWhitelistQuery implements Query<SunPumpWhitelistQuery.Data, SunPumpWhitelistQuery.Data, SunPumpWhitelistQuery.Variables> {
  /**
   * Fixed identifier for this operation. operationId returns the same literal, so a change here
   * must also be made there.
   */
  public static final String OPERATION_ID = "d632994b92d1e2c6c2470145495e9eee9ad19705ebe5c0099bdd3ab66e7ae240";
  
  /**
   * The query text is minified once, at class load. The $displayname variable declared here is
   * also the key Variables fills and the variable that the argument map in Data.$responseFields
   * refers to, so renaming it means changing all three.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query SunPumpWhitelist($displayname: String!) {\n  userByDisplayName(displayname: $displayname) {\n    __typename\n    private {\n      __typename\n      sunPumpWhitelist\n    }\n  }\n}");
  
  /**
   * Name reported through name(). It is shared by every instance because it holds no per-query
   * state.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
      public String name() {
        return "SunPumpWhitelist";
      }
    };
  
  /**
   * Set once in the constructor and never replaced, so a query instance always sends the same
   * display name.
   */
  private final SunPumpWhitelistQuery.Variables variables;
  
  /**
   * Rejects a null display name before Variables is built. An empty string is not checked and
   * passes through unchanged.
   */
  public SunPumpWhitelistQuery(String displayname) {
    Utils.checkNotNull(displayname, "displayname == null");
    this.variables = new SunPumpWhitelistQuery.Variables(displayname);
  }
  
  public String operationId() {
    return "d632994b92d1e2c6c2470145495e9eee9ad19705ebe5c0099bdd3ab66e7ae240";
  }
  
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  public SunPumpWhitelistQuery.Variables variables() {
    return this.variables;
  }
  
  /**
   * Returns a new Data.Mapper on each call, which reads the top-level response object.
   */
  public ResponseFieldMapper<SunPumpWhitelistQuery.Data> responseFieldMapper() {
    return new SunPumpWhitelistQuery.Data.Mapper();
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  /**
   * Main parse path. The ByteString overloads end here after copying the bytes into an okio
   * Buffer, and the one-argument overloads supply ScalarTypeAdapters.DEFAULT.
   */
  public Response<SunPumpWhitelistQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  public Response<SunPumpWhitelistQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  public Response<SunPumpWhitelistQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  public Response<SunPumpWhitelistQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes with
   * the request. The three-argument overload lets callers choose both flags.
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
   * Data is both the wire type and the returned type in the Query signature, so the object passes
   * through unchanged.
   */
  public SunPumpWhitelistQuery.Data wrapData(SunPumpWhitelistQuery.Data data) {
    return data;
  }
  
  /**
   * Holds the single display name twice: as a field, for the accessor and the marshaller, and in
   * valueMap under the GraphQL variable name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it. LinkedHashMap keeps the insertion order of the
     * variable names.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();
    
    private final String displayname;
    
    /**
     * Package-private, so callers go through the query constructor or the Builder, which are where
     * null is rejected.
     */
    Variables(String displayname) {
      this.displayname = displayname;
      this.valueMap.put("displayname", displayname);
    }
    
    public String displayname() {
      return this.displayname;
    }
    
    /**
     * Read-only view over the live map: callers cannot add or remove variables through it.
     */
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(this.valueMap);
    }
    
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
          public void marshal(InputFieldWriter writer) throws IOException {
            // Written under the same key as the $displayname variable in QUERY_DOCUMENT.
            writer.writeString("displayname", SunPumpWhitelistQuery.Variables.this.displayname);
          }
        };
    }
  }
  
  /**
   * Mutable helper that collects the display name before build. The setter accepts null, and the
   * check happens only in build.
   */
  public static final class Builder {
    private String displayname;
    
    Builder() {}
    
    public Builder displayname(String displayname) {
      this.displayname = displayname;
      return this;
    }
    
    public SunPumpWhitelistQuery build() {
      // Fails here on a missing display name, before the constructor's own check would run.
      Utils.checkNotNull(this.displayname, "displayname == null");
      return new SunPumpWhitelistQuery(this.displayname);
    }
  }
  
  /**
   * Root of the decoded response. userByDisplayName holds null when the response has null for that
   * field, which the field's optional flag allows.
   */
  public static class Data implements Operation.Data {
    /**
     * One entry: an optional object field whose displayname argument is a Variable reference to
     * $displayname. It is filled from Variables when the request is sent, not held as a literal.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forObject("userByDisplayName", "userByDisplayName", new UnmodifiableMapBuilder<String, Object>(1).put("displayname", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "displayname").build()).build(), true, Collections.emptyList()) };
    
    final SunPumpWhitelistQuery.UserByDisplayName userByDisplayName;
    
    /**
     * Lazily built caches, volatile so that a value written by one thread is seen by others.
     * Because the fields they derive from are final, a race between threads only recomputes the
     * same result.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(SunPumpWhitelistQuery.UserByDisplayName userByDisplayName) {
      this.userByDisplayName = userByDisplayName;
    }
    
    public SunPumpWhitelistQuery.UserByDisplayName userByDisplayName() {
      return this.userByDisplayName;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // A null child is written as a null object instead of calling its marshaller.
            writer.writeObject(SunPumpWhitelistQuery.Data.$responseFields[0], (SunPumpWhitelistQuery.Data.this.userByDisplayName != null) ? SunPumpWhitelistQuery.Data.this.userByDisplayName.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = (new StringBuilder()).append("Data{userByDisplayName=").append(this.userByDisplayName).append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Data) {
        Data that = (Data)o;
        return (((this.userByDisplayName == null) ? (that.userByDisplayName == null) : this.userByDisplayName.equals(that.userByDisplayName)));
      } 
      return false;
    }
    
    public int hashCode() {
      // Worked value: with userByDisplayName null, h = (1 * 1000003) ^ 0 = 1000003. Otherwise the
      // child's hash is XORed into 1000003.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ((this.userByDisplayName == null) ? 0 : this.userByDisplayName.hashCode());
        // The hash is stored before the flag is set. A thread that sees $hashCodeMemoized true
        // therefore also reads the finished hash.
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SunPumpWhitelistQuery.Data> {
      /**
       * Child mapper created once per Data.Mapper and reused for the nested object.
       */
      final SunPumpWhitelistQuery.UserByDisplayName.Mapper userByDisplayNameFieldMapper = new SunPumpWhitelistQuery.UserByDisplayName.Mapper();
      
      public SunPumpWhitelistQuery.Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested object to the child mapper. A JSON null
        // yields null here, which Data stores as is.
        SunPumpWhitelistQuery.UserByDisplayName userByDisplayName = reader.<SunPumpWhitelistQuery.UserByDisplayName>readObject(SunPumpWhitelistQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<SunPumpWhitelistQuery.UserByDisplayName>() {
              public SunPumpWhitelistQuery.UserByDisplayName read(ResponseReader reader) {
                return SunPumpWhitelistQuery.Data.Mapper.this.userByDisplayNameFieldMapper.map(reader);
              }
            });
        return new SunPumpWhitelistQuery.Data(userByDisplayName);
      }
    }
  }
  
  /**
   * The user object. __typename is required and checked in the constructor, while private_ may be
   * null.
   */
  public static class UserByDisplayName {
    /**
     * Index 0 is the required __typename string and index 1 the optional private object. The
     * marshaller and the Mapper use these indexes, so the three must stay in step.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("private", "private", null, true, Collections.emptyList()) };
    
    final String __typename;
    
    /**
     * Named with a trailing underscore because private is a Java keyword. The response name stays
     * private.
     */
    final SunPumpWhitelistQuery.Private private_;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public UserByDisplayName(String __typename, SunPumpWhitelistQuery.Private private_) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.private_ = private_;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public SunPumpWhitelistQuery.Private private_() {
      return this.private_;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(SunPumpWhitelistQuery.UserByDisplayName.$responseFields[0], SunPumpWhitelistQuery.UserByDisplayName.this.__typename);
            writer.writeObject(SunPumpWhitelistQuery.UserByDisplayName.$responseFields[1], (SunPumpWhitelistQuery.UserByDisplayName.this.private_ != null) ? SunPumpWhitelistQuery.UserByDisplayName.this.private_.marshaller() : null);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = (new StringBuilder()).append("UserByDisplayName{__typename=").append(this.__typename).append(", private_=").append(this.private_).append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof UserByDisplayName) {
        UserByDisplayName that = (UserByDisplayName)o;
        // __typename is never null after construction, so it is compared directly. Only private_
        // needs the null-aware branch.
        return (this.__typename
          .equals(that.__typename) && (
          (this.private_ == null) ? (that.private_ == null) : this.private_.equals(that.private_)));
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        // Two rounds of multiply-then-XOR, one per field in $responseFields order. Swapping the
        // rounds generally changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= ((this.private_ == null) ? 0 : this.private_.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SunPumpWhitelistQuery.UserByDisplayName> {
      final SunPumpWhitelistQuery.Private.Mapper privateFieldMapper = new SunPumpWhitelistQuery.Private.Mapper();
      
      public SunPumpWhitelistQuery.UserByDisplayName map(ResponseReader reader) {
        // Reads __typename first and then private, matching the array indexes. A null __typename
        // makes the constructor throw.
        String __typename = reader.readString(SunPumpWhitelistQuery.UserByDisplayName.$responseFields[0]);
        SunPumpWhitelistQuery.Private private_ = reader.<SunPumpWhitelistQuery.Private>readObject(SunPumpWhitelistQuery.UserByDisplayName.$responseFields[1], new ResponseReader.ObjectReader<SunPumpWhitelistQuery.Private>() {
              public SunPumpWhitelistQuery.Private read(ResponseReader reader) {
                return SunPumpWhitelistQuery.UserByDisplayName.Mapper.this.privateFieldMapper.map(reader);
              }
            });
        return new SunPumpWhitelistQuery.UserByDisplayName(__typename, private_);
      }
    }
  }
  
  /**
   * Innermost object. It carries the sunPumpWhitelist flag as a primitive boolean, so the flag has
   * no null state.
   */
  public static class Private {
    /**
     * Both fields are marked non-optional. The flag is declared with forBoolean and read back with
     * readBoolean.
     */
    static final ResponseField[] $responseFields = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("sunPumpWhitelist", "sunPumpWhitelist", null, false, Collections.emptyList()) };
    
    final String __typename;
    
    final boolean sunPumpWhitelist;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Private(String __typename, boolean sunPumpWhitelist) {
      // Rejects a null __typename. The flag needs no check because a primitive cannot be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.sunPumpWhitelist = sunPumpWhitelist;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public boolean sunPumpWhitelist() {
      return this.sunPumpWhitelist;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            writer.writeString(SunPumpWhitelistQuery.Private.$responseFields[0], SunPumpWhitelistQuery.Private.this.__typename);
            writer.writeBoolean(SunPumpWhitelistQuery.Private.$responseFields[1], SunPumpWhitelistQuery.Private.this.sunPumpWhitelist);
          }
        };
    }
    
    public String toString() {
      if (this.$toString == null)
        this.$toString = (new StringBuilder()).append("Private{__typename=").append(this.__typename).append(", sunPumpWhitelist=").append(this.sunPumpWhitelist).append("}").toString(); 
      return this.$toString;
    }
    
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Private) {
        Private that = (Private)o;
        return (this.__typename
          .equals(that.__typename) && this.sunPumpWhitelist == that.sunPumpWhitelist);
      } 
      return false;
    }
    
    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        // Boolean hash codes are 1231 for true and 1237 for false, so this step XORs one of those
        // two values into h.
        h ^= Boolean.valueOf(this.sunPumpWhitelist).hashCode();
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      } 
      return this.$hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<SunPumpWhitelistQuery.Private> {
      /**
       * Needs no child mappers, because both fields are scalars read straight from the reader.
       */
      public SunPumpWhitelistQuery.Private map(ResponseReader reader) {
        String __typename = reader.readString(SunPumpWhitelistQuery.Private.$responseFields[0]);
        boolean sunPumpWhitelist = reader.readBoolean(SunPumpWhitelistQuery.Private.$responseFields[1]);
        return new SunPumpWhitelistQuery.Private(__typename, sunPumpWhitelist);
      }
    }
  }
}
